package unnamed;

/**
 * Ad zones of activities and fragments, from a raw JSON resource.
 */
public final class ActivityAndFragmentAdZoneHelper {

    private static Object zones;

    private ActivityAndFragmentAdZoneHelper() {
    }

    public static void init(int rawResId) {
        zones = RawFileManager.read(rawResId);
    }
}
