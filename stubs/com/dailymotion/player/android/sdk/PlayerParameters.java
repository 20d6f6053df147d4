// Stands in for the Dailymotion player SDK's player parameters; the stand-in uses only the start time.
package com.dailymotion.player.android.sdk;

import java.util.Map;

public class PlayerParameters {
    final long startTime;

    public PlayerParameters(Map<String, String> customConfig, ScaleMode scaleMode, boolean mute, long startTime,
                            boolean loop, boolean flag, Orientation defaultFullscreenOrientation) {
        this.startTime = startTime;
    }
}
