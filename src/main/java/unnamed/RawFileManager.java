package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * RawFileManager: reads the app's raw JSON resources.
 */
public final class RawFileManager {

    private static Context context;

    private RawFileManager() {
    }

    public static void init(Context appContext) {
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
