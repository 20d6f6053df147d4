package unnamed;

import android.content.Context;

/**
 * Ad zones of rewarded ads, from a raw JSON resource.
 */
public final class RewardedAdZonesHelper {

    private static Object zones;

    private RewardedAdZonesHelper() {
    }

    public static void init(Context context, int rawResId) {
        zones = RawFileManager.read(rawResId);
    }
}
