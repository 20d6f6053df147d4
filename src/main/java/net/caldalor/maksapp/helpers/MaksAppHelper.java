package net.caldalor.maksapp.helpers;

import android.content.Context;

/**
 * Start-up hook of the app's app-wide helpers; keeps the application context.
 */
public final class MaksAppHelper {

    private static Context context;

    private MaksAppHelper() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
