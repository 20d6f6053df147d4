// Stands in for the Dailymotion player SDK's fullscreen orientations.
package com.dailymotion.player.android.sdk;

public abstract class Orientation {
    public static final class Portrait extends Orientation {
        public static final Portrait INSTANCE = new Portrait();

        private Portrait() {
        }
    }
}
