package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key/value store on SharedPreferences. The int argument of the setters is always 0 in
 * the app and is not used.
 */
public class PreferenceStore {

    private static PreferenceStore instance;
    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("shared_user_prefs", Context.MODE_PRIVATE);
    }

    /** Binds the store to the application's preferences (a new application, as in each test, gets its own). */
    public static synchronized void init(Context context) {
        instance = new PreferenceStore(context.getApplicationContext());
    }

    /** The store, or null before the application initialised it. */
    public static synchronized PreferenceStore getInstance() {
        return instance;
    }

    public String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public void putString(String key, String value, int flags) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, Boolean def) {
        return preferences.getBoolean(key, def != null && def);
    }

    public void putBoolean(String key, boolean value, int flags) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
