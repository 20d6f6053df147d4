package W6;

import android.content.Context;

import java.io.File;

/**
 * FileManager: the folder of the app's stored files.
 */
public final class a_2 {

    private static File directory;

    private a_2() {
    }

    public static void e(Context context) {
        directory = context.getFilesDir();
    }

    /** Null before e(...) ran. */
    public static File getDirectory() {
        return directory;
    }
}
