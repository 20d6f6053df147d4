package net.caldalor.maksapp.helpers;

import android.content.Context;

/**
 * Start-up hook of the app's Firebase helpers; keeps the application context.
 */
public final class FirebaseHelper {

    private static final FirebaseHelper INSTANCE = new FirebaseHelper();
    private Context context;

    private FirebaseHelper() {
    }

    public static FirebaseHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
