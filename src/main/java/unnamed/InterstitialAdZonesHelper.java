package unnamed;

import android.content.Context;

/**
 * Ad zones of interstitial ads, from a raw JSON resource.
 */
public final class InterstitialAdZonesHelper {

    private static Object zones;

    private InterstitialAdZonesHelper() {
    }

    public static void init(Context context, int rawResId) {
        zones = RawFileManager.read(rawResId);
    }
}
