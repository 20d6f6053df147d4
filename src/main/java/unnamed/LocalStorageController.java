package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stored API responses, one file per API path under the app's files folder (cache/PATH.json).
 */
public class LocalStorageController {

    public enum ApiPath {
        STAGING_DOMAINS
    }

    private static final LocalStorageController INSTANCE = new LocalStorageController();

    private LocalStorageController() {
    }

    /** Null before the file manager knows the files folder. */
    public static LocalStorageController getInstance() {
        return FileManager.getDirectory() != null ? INSTANCE : null;
    }

    /** The stored response of the path, or null when there is none. */
    public CacheRecord getCacheRecord(ApiPath path) {
        File file = new File(FileManager.getDirectory(), "cache/" + path.name() + ".json");
        try {
            return file.isFile() ? new CacheRecord(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Keeps the body as the path's response; a body that cannot be written leaves the old one. */
    public void putCacheRecord(ApiPath path, String body) {
        File file = new File(FileManager.getDirectory(), "cache/" + path.name() + ".json");
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // The screens then read the previous response, if any.
        }
    }
}
