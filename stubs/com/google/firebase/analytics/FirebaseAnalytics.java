// Stands in for Firebase Analytics (not served by any registry): nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private long sessionTimeoutMillis = 30 * 60 * 1000;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /** The inactivity, in milliseconds, after which a session ends. */
    public void setSessionTimeoutDuration(long millis) {
        sessionTimeoutMillis = millis;
    }

    /** No analytics backend here: the event is dropped. */
    public void logEvent(String name, Bundle params) {
    }

    public static class Param {
        public static final String ITEM_NAME = "item_name";
        public static final String ITEM_CATEGORY = "item_category";
    }
}
