package L6;

import unnamed.RawFileManager;

/**
 * Ad zones of activities and fragments, from a raw JSON resource.
 */
public final class a_2 {

    private static Object zones;

    private a_2() {
    }

    public static void i(int rawResId) {
        zones = RawFileManager.read(rawResId);
    }
}
