package N6;

import android.content.Context;

/**
 * RSACipher: holds the two key texts of the app's string resources.
 */
public final class c_2 {

    private static String firstKey;
    private static String secondKey;

    private c_2() {
    }

    public static void e(Context context, int firstKeyResId, int secondKeyResId) {
        firstKey = context.getString(firstKeyResId);
        secondKey = context.getString(secondKeyResId);
    }
}
