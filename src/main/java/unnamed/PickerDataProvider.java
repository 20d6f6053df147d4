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

    private static final PickerDataProvider INSTANCE = new PickerDataProvider();

    private PickerDataProvider() {
    }

    /**
     * The provider; null while no application runs.
     */
    public static PickerDataProvider getInstance() {
        return currentApplication() != null ? INSTANCE : null;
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
        Context context = currentApplication();
        if (context == null) {
            return null;
        }
        Resources resources = context.getResources();
        try {
            if ("string".equals(resources.getResourceTypeName(resId))) {
                return JsonParserUtils.decode(resources.getString(resId));
            }
            try (InputStream in = resources.openRawResource(resId)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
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
        Context context = currentApplication();
        if (context == null || name == null) {
            return null;
        }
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
