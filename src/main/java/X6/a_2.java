package X6;

import android.content.Context;

import unnamed.CommentItem;
import unnamed.JsonUtils;
import unnamed.RawFileManager;

/**
 * NetworkConstants: the scheme and authority values that API definitions name by key.
 */
public final class a_2 {

    private static CommentItem constants;

    private a_2() {
    }

    public static void b(Context context, int rawResId) {
        constants = JsonUtils.getCommentItem(null, RawFileManager.read(rawResId));
    }

    /** Key to value (e.g. "authorityTeam" to "127.0.0.1:18080"); null before initialisation. */
    public static CommentItem getConstants() {
        return constants;
    }
}
