package unnamed;

import android.content.Context;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Bundled JSON data: parses a raw resource, given by id or by name, into CommentItem / ItemList.
 * Each call parses anew, so callers may change what they get.
 */
public final class PickerDataProvider {

    private static PickerDataProvider instance;

    private final Context context;

    private PickerDataProvider(Context context) {
        this.context = context;
    }

    /**
     * The provider of the running application; null while there is none.
     */
    public static synchronized PickerDataProvider getInstance() {
        if (instance == null) {
            Context application = currentApplication();
            if (application != null) {
                instance = new PickerDataProvider(application);
            }
        }
        return instance;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /**
     * The parsed JSON of a raw resource (a string resource is read as its text); null when the
     * resource is missing or is not JSON.
     */
    public Object getData(int resId) {
        Resources resources = context.getResources();
        try {
            if ("string".equals(resources.getResourceTypeName(resId))) {
                return JsonParserUtils.decode(resources.getString(resId));
            }
            try (InputStream in = resources.openRawResource(resId)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return JsonParserUtils.decode(new String(out.toByteArray(), StandardCharsets.UTF_8));
            }
        } catch (Resources.NotFoundException | IOException e) {
            return null;
        }
    }

    /**
     * The parsed JSON of the raw resource with this name.
     */
    public Object getData(String name) {
        int resId = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        return resId != 0 ? getData(resId) : null;
    }

    public Object get(String name) {
        return getData(name);
    }

    public Object getArray(int resId) {
        return getData(resId);
    }
}
