package net.caldalor.maksapp.manager;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import unnamed.LocalStorageController;

/**
 * The app's remote config: values by key, with the defaults of the app's xml resource.
 */
public class RemoteConfigManager {

    /** Remote config keys; each key's name is its entry key in the defaults xml. */
    public enum ConfigKey {
        AD_ZONE_HELPER_RESOURCE_NAME, STAGING_DOMAINS, SUPPORT_EMAIL, FORCE_DARK, COMPETITION
    }

    private static RemoteConfigManager instance;

    private RemoteConfigManager() {
    }

    /** Sets the defaults from the xml resource; the manager exists from then on. */
    public static synchronized void init(int xmlDefaultsResId) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(xmlDefaultsResId);
        instance = new RemoteConfigManager();
        // The values count as activated once the application has started (its file folder is known
        // then): the staging screen reads the testers' domains from the local storage.
        new Handler(Looper.getMainLooper()).post(instance::keepStagingDomains);
    }

    private void keepStagingDomains() {
        LocalStorageController storage = LocalStorageController.getInstance();
        if (storage != null) {
            storage.putCacheRecord(LocalStorageController.ApiPath.STAGING_DOMAINS, getValue(ConfigKey.STAGING_DOMAINS).asString());
        }
    }

    /** The manager, or null before init(...) ran. */
    public static synchronized RemoteConfigManager getInstance() {
        return instance;
    }

    public FirebaseRemoteConfigValue getValue(ConfigKey key) {
        return FirebaseRemoteConfig.getInstance().getValue(key.name());
    }

    public String getSupportEmail() {
        return getValue(ConfigKey.SUPPORT_EMAIL).asString();
    }
}
