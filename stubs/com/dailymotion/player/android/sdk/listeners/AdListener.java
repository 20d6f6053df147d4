// Stands in for the Dailymotion player SDK's ad listener (the stand-in plays no ads).
package com.dailymotion.player.android.sdk.listeners;

import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

public interface AdListener {
    void onAdClick(PlayerView playerView);

    void onAdCompanionsReady(PlayerView playerView);

    void onAdDurationChange(PlayerView playerView, long duration);

    void onAdEnd(PlayerView playerView, PlayerEvent.AdEnd event);

    void onAdImpression(PlayerView playerView);

    void onAdLoaded(PlayerView playerView, PlayerEvent.AdLoaded event);

    void onAdPause(PlayerView playerView);

    void onAdPlay(PlayerView playerView);

    void onAdReadyToFetch(PlayerView playerView, PlayerEvent.AdReadyToFetch event);

    void onAdStart(PlayerView playerView, String adId, String type);

    void onAdTimeChange(PlayerView playerView, double time);
}
