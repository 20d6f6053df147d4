package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The rewarded-ad zones named by the app's resources, read once at application start. No ad SDK
 * preloads them: rewarded ads are shown through AdmostRewardedAdManager.
 */
public final class RewardedAds {

    private static List<String> zones = Collections.emptyList();

    private RewardedAds() {
    }

    public static void init(Context context, int zonesArrayResId) {
        zones = Arrays.asList(context.getResources().getStringArray(zonesArrayResId));
    }
}
