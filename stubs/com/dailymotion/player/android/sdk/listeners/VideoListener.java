// Stands in for the Dailymotion player SDK's video listener.
package com.dailymotion.player.android.sdk.listeners;

import com.dailymotion.player.android.sdk.PlayerView;

import java.util.List;

/**
 * The stub player calls only onVideoStart, onVideoTimeChange with the start time and onVideoPause;
 * no progress or end ever comes.
 */
public interface VideoListener {
    void onVideoBuffering(PlayerView playerView);

    void onVideoDurationChange(PlayerView playerView, long duration);

    void onVideoEnd(PlayerView playerView);

    void onVideoPause(PlayerView playerView);

    void onVideoPlay(PlayerView playerView);

    void onVideoPlaying(PlayerView playerView);

    void onVideoProgress(PlayerView playerView, long progress);

    void onVideoQualitiesReady(PlayerView playerView, List<String> qualities);

    void onVideoQualityChange(PlayerView playerView, String quality);

    void onVideoSeekEnd(PlayerView playerView, long time);

    void onVideoSeekStart(PlayerView playerView, long time);

    void onVideoStart(PlayerView playerView);

    void onVideoSubtitlesChange(PlayerView playerView, String subtitles);

    void onVideoSubtitlesReady(PlayerView playerView, List<String> subtitles);

    void onVideoTimeChange(PlayerView playerView, long time);
}
