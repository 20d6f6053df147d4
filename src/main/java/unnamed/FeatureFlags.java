package unnamed;

import net.caldalor.maksapp.manager.RemoteConfigManager;

/**
 * On/off switches read from remote config.
 */
public final class FeatureFlags {

    private FeatureFlags() {
    }

    /** True when the remote config value of the flag (a RemoteConfigManager.b_2 name) is "true". */
    public static boolean isEnabled(String flag) {
        RemoteConfigManager remoteConfig = RemoteConfigManager.c();
        return remoteConfig != null && Boolean.parseBoolean(remoteConfig.d(RemoteConfigManager.b_2.valueOf(flag)).b());
    }
}
