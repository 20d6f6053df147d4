package unnamed;

import java.util.UUID;

/**
 * This installation's ids as the push SDK knows them, created once and kept in the app's
 * preferences.
 */
public class ObsalioSession {

    private static final ObsalioSession INSTANCE = new ObsalioSession();

    private ObsalioSession() {
    }

    /** Null before the preference store exists. */
    public static ObsalioSession getInstance() {
        return PreferenceStore.getInstance() != null ? INSTANCE : null;
    }

    /** The install id ("iid"). */
    public String getUserId() {
        return id("obsalio_iid");
    }

    public String getAppInstanceId() {
        return id("obsalio_app_instance_id");
    }

    private static synchronized String id(String key) {
        PreferenceStore preferences = PreferenceStore.getInstance();
        String id = preferences.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.putString(key, id, 0);
        }
        return id;
    }
}
