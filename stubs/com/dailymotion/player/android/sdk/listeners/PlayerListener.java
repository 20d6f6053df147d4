// Stands in for the Dailymotion player SDK's player listener.
package com.dailymotion.player.android.sdk.listeners;

import androidx.fragment.app.DialogFragment;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

/**
 * The stub player calls only three of these, once on its first attach: critical path ready, video
 * change, then start.
 */
public interface PlayerListener {
    void onFullscreenExit(PlayerView playerView);

    void onFullscreenRequested(DialogFragment fullscreenFragment);

    void onPlayerCriticalPathReady(PlayerView playerView);

    void onPlayerEnd(PlayerView playerView);

    void onPlayerError(PlayerView playerView, PlayerError error);

    void onPlayerPlaybackPermission(PlayerView playerView, PlayerEvent.PlaybackPermission event);

    void onPlayerPlaybackSpeedChange(PlayerView playerView, PlayerEvent.PlaybackSpeedChange event);

    void onPlayerScaleModeChange(PlayerView playerView, String scaleMode);

    void onPlayerStart(PlayerView playerView);

    void onPlayerVideoChange(PlayerView playerView, PlayerEvent.VideoChange event);

    void onPlayerVolumeChange(PlayerView playerView, long volume, boolean muted);
}
