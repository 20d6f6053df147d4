package L6;

import android.content.Context;

import unnamed.RawFileManager;

/**
 * Ad zones of interstitial ads, from a raw JSON resource.
 */
public final class c_2 {

    private static Object zones;

    private c_2() {
    }

    public static void h(Context context, int rawResId) {
        zones = RawFileManager.read(rawResId);
    }
}
