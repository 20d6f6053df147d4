package net.caldalor.maksapp.helpers;

import android.content.Context;

/**
 * Start-up hook of the app's consent (GDPR) helpers; keeps the application context.
 */
public final class GdprHelper {

    private static Context context;

    private GdprHelper() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
