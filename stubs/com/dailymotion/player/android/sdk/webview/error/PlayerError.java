// Stands in for the Dailymotion player SDK's error.
package com.dailymotion.player.android.sdk.webview.error;

public class PlayerError {
    private final String message;

    public PlayerError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
