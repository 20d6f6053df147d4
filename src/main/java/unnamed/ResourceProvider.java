package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/**
 * App-wide lookups of drawables and colours, by resource id with a theme or by resource name.
 * Set up once with the application context (init); a null theme means the application's theme.
 */
public final class ResourceProvider {

    /** Colour answered for a colour name that is null or not a resource: dark text grey. */
    private static final int UNKNOWN_COLOR = 0xFF212121;

    private static ResourceProvider instance;

    private final Context context;

    private ResourceProvider(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context) {
        instance = new ResourceProvider(context.getApplicationContext());
    }

    /** Null until init has run. */
    public static synchronized ResourceProvider getInstance() {
        return instance;
    }

    public Drawable getDrawable(int drawableResId, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(context.getResources(), drawableResId, theme != null ? theme : context.getTheme());
    }

    public int getColor(int colorResId, Resources.Theme theme) {
        return ResourcesCompat.getColor(context.getResources(), colorResId, theme != null ? theme : context.getTheme());
    }

    /** Null when the name is null or names no drawable of the app. */
    public Drawable getDrawable(String drawableName) {
        int id = identifier(drawableName, "drawable");
        return id != 0 ? getDrawable(id, null) : null;
    }

    public int getColor(String colorName) {
        int id = identifier(colorName, "color");
        return id != 0 ? getColor(id, null) : UNKNOWN_COLOR;
    }

    private int identifier(String name, String type) {
        return name == null || name.isEmpty() ? 0 : context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
