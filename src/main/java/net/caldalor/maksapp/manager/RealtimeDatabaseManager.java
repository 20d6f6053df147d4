package net.caldalor.maksapp.manager;

import android.content.res.Resources;

/**
 * Start-up hook of the realtime database; keeps the app's resources.
 */
public final class RealtimeDatabaseManager {

    private static Resources resources;

    private RealtimeDatabaseManager() {
    }

    public static void init(Resources appResources) {
        resources = appResources;
    }
}
