package unnamed;

import android.content.Context;

/**
 * NetworkConstants: the scheme and authority values that API definitions name by key.
 */
public final class NetworkConstants {

    private static CommentItem constants;

    private NetworkConstants() {
    }

    public static void init(Context context, int rawResId) {
        constants = JsonUtils.getCommentItem(null, RawFileManager.read(rawResId));
    }

    /** Key to value (e.g. "authorityTeam" to "127.0.0.1:18080"); null before initialisation. */
    public static CommentItem getConstants() {
        return constants;
    }
}
