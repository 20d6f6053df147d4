package L6;

import android.content.Context;

import unnamed.RawFileManager;

/**
 * Ad zones of recycler view ads, from a raw JSON resource.
 */
public final class d_2 {

    private static Object zones;

    private d_2() {
    }

    public static void i(Context context, int rawResId) {
        zones = RawFileManager.read(rawResId);
    }
}
