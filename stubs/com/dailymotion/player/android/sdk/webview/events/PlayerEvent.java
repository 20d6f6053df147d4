// Stands in for the Dailymotion player SDK's event payloads.
package com.dailymotion.player.android.sdk.webview.events;

public abstract class PlayerEvent {
    public static final class AdEnd extends PlayerEvent {
    }

    public static final class AdLoaded extends PlayerEvent {
    }

    public static final class AdReadyToFetch extends PlayerEvent {
    }

    public static final class PlaybackPermission extends PlayerEvent {
    }

    public static final class PlaybackSpeedChange extends PlayerEvent {
    }

    public static final class VideoChange extends PlayerEvent {
        private final String videoId;

        public VideoChange(String videoId) {
            this.videoId = videoId;
        }

        public String getVideoId() {
            return videoId;
        }
    }
}
