package unnamed;

import android.content.Context;

/**
 * RSACipher: holds the two key texts of the app's string resources.
 */
public final class RSACipher {

    private static String firstKey;
    private static String secondKey;

    private RSACipher() {
    }

    public static void init(Context context, int firstKeyResId, int secondKeyResId) {
        firstKey = context.getString(firstKeyResId);
        secondKey = context.getString(secondKeyResId);
    }
}
