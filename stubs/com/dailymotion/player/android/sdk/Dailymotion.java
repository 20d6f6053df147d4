// Stands in for the Dailymotion player SDK's entry object (not served by any registry).
package com.dailymotion.player.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dailymotion.player.android.sdk.listeners.AdListener;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.listeners.VideoListener;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;

public final class Dailymotion {
    public static final Dailymotion INSTANCE = new Dailymotion();

    private Dailymotion() {
    }

    /** Sets the player up asynchronously on the main thread, as the SDK does, and reports to setupListener. */
    public void createPlayer(Context context, String playerId, String videoId, String playlistId, PlayerParameters parameters,
                             PlayerListener playerListener, VideoListener videoListener, AdListener adListener,
                             PlayerSetupListener setupListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (playerId == null || playerId.isEmpty()) {
                setupListener.onPlayerSetupFailed(new PlayerError("A player id is required"));
            } else if ((videoId == null || videoId.isEmpty()) && (playlistId == null || playlistId.isEmpty())) {
                setupListener.onPlayerSetupFailed(new PlayerError("A video id or a playlist id is required"));
            } else {
                // The ad listener is dropped here, so no ad callback ever fires; the real SDK
                // reports ads through it.
                setupListener.onPlayerSetupSuccess(new PlayerView(context, videoId != null ? videoId : playlistId,
                        parameters, playerListener, videoListener));
            }
        });
    }

    public interface PlayerSetupListener {
        void onPlayerSetupFailed(PlayerError error);

        void onPlayerSetupSuccess(PlayerView playerView);
    }
}
