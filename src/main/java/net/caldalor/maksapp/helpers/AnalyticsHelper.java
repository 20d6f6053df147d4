package net.caldalor.maksapp.helpers;

import android.content.Context;

/**
 * Start-up hook of the app's analytics helpers; keeps the application context.
 */
public final class AnalyticsHelper {

    private static Context context;

    private AnalyticsHelper() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
