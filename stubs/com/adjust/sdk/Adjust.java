// Stands in for the Adjust v4 SDK (not served by any registry): it tracks the session state locally, sends nothing.
package com.adjust.sdk;

public final class Adjust {
    private static AdjustConfig config;
    private static boolean resumed;

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        if (adjustConfig == null || !adjustConfig.isValid()) return;
        config = adjustConfig;
    }

    public static synchronized void onResume() {
        if (config != null) resumed = true;
    }

    public static synchronized void onPause() {
        resumed = false;
    }
}
