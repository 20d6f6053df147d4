package L6;

import android.content.Context;

import unnamed.RawFileManager;

/**
 * Ad zones of rewarded ads, from a raw JSON resource.
 */
public final class e_2 {

    private static Object zones;

    private e_2() {
    }

    public static void h(Context context, int rawResId) {
        zones = RawFileManager.read(rawResId);
    }
}
