package unnamed;

import net.caldalor.maksapp.manager.RemoteConfigManager;

/**
 * On/off switches read from remote config.
 */
public final class FeatureFlags {

    private FeatureFlags() {
    }

    /** True when the remote config value of the flag (a RemoteConfigManager.ConfigKey name) is "true". */
    public static boolean isEnabled(String flag) {
        RemoteConfigManager remoteConfig = RemoteConfigManager.getInstance();
        return remoteConfig != null && Boolean.parseBoolean(remoteConfig.getValue(RemoteConfigManager.ConfigKey.valueOf(flag)).asString());
    }
}
