// Stands in for the Dailymotion player view: a plain black View that plays nothing but reports its lifecycle as the player does.
package com.dailymotion.player.android.sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.listeners.VideoListener;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;

public class PlayerView extends View {
    private final String videoId;
    private final PlayerParameters parameters;
    private PlayerListener playerListener;
    private VideoListener videoListener;
    private boolean started;
    private boolean paused;

    PlayerView(Context context, String videoId, PlayerParameters parameters, PlayerListener playerListener, VideoListener videoListener) {
        super(context);
        this.videoId = videoId;
        this.parameters = parameters;
        this.playerListener = playerListener;
        this.videoListener = videoListener;
        setBackgroundColor(Color.BLACK);
    }

    /** Once on screen the player is ready, loads the video and positions it at the start time; no media plays. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started || playerListener == null) return;
        started = true;
        playerListener.onPlayerCriticalPathReady(this);
        playerListener.onPlayerVideoChange(this, new PlayerEvent.VideoChange(videoId));
        playerListener.onPlayerStart(this);
        if (videoListener != null) {
            videoListener.onVideoStart(this);
            videoListener.onVideoTimeChange(this, parameters != null ? parameters.startTime : 0L);
        }
    }

    public void pause() {
        if (started && !paused && videoListener != null) {
            paused = true;
            videoListener.onVideoPause(this);
        }
    }

    /** Releases the player: no listener is called afterwards. */
    public void destroy() {
        playerListener = null;
        videoListener = null;
    }
}
