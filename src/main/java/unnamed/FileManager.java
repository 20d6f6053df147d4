package unnamed;

import android.content.Context;

import java.io.File;

/**
 * FileManager: the folder of the app's stored files.
 */
public final class FileManager {

    private static File directory;

    private FileManager() {
    }

    public static void init(Context context) {
        directory = context.getFilesDir();
    }

    /** Null before init(...) ran. */
    public static File getDirectory() {
        return directory;
    }
}
