package W6;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import unnamed.JsonParserUtils;

/**
 * RawFileManager: reads the app's raw JSON resources.
 */
public final class b_2 {

    private static Context context;

    private b_2() {
    }

    public static void i(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** The parsed JSON of a raw resource (CommentItem / ItemList), or null if it can't be read. */
    public static Object read(int rawResId) {
        if (context == null) {
            return null;
        }
        try (InputStream in = context.getResources().openRawResource(rawResId)) {
            return JsonParserUtils.decode(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
