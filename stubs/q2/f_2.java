// Stands in for Firebase core's FirebaseApp (not served by any registry), under the obfuscated name the code uses.
package q2;

import android.content.Context;

public final class f_2 {
    private static f_2 instance;
    private final Context applicationContext;

    private f_2(Context context) {
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** FirebaseApp.initializeApp(Context): the first call creates the default app. */
    public static synchronized f_2 t(Context context) {
        if (instance == null) instance = new f_2(context);
        return instance;
    }

    /** FirebaseApp.getInstance(): throws until the default app is initialized. */
    public static synchronized f_2 getInstance() {
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized");
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
