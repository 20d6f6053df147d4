package unnamed;

import android.content.Context;

/**
 * Ad zones of recycler view ads, from a raw JSON resource.
 */
public final class RecyclerAdZonesHelper {

    private static Object zones;

    private RecyclerAdZonesHelper() {
    }

    public static void init(Context context, int rawResId) {
        zones = RawFileManager.read(rawResId);
    }
}
