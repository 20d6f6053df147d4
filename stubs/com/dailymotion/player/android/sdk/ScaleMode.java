// Stands in for the Dailymotion player SDK's scale modes.
package com.dailymotion.player.android.sdk;

public abstract class ScaleMode {
    public static final class Fit extends ScaleMode {
        public static final Fit INSTANCE = new Fit();

        private Fit() {
        }
    }
}
