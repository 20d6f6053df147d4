package unnamed;

import android.content.Context;

/**
 * The rewarded-ad zones named by the app's resources, read once at application start. No ad SDK
 * preloads them: rewarded ads are shown through AdmostRewardedAdManager.
 */
public final class RewardedAds {

    private static Object zones;

    private RewardedAds() {
    }

    /**
     * zonesResId is a raw JSON resource of the zones.
     */
    public static void init(Context context, int zonesResId) {
        zones = PickerDataProvider.getInstance().getData(zonesResId);
    }
}
