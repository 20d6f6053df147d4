package unnamed;

import android.os.Build;
import android.webkit.WebSettings;

/**
 * Sets a WebView's force-dark mode (WebSettings.FORCE_DARK_OFF 0, AUTO 1, ON 2) where the platform
 * has it (Android 10 and later).
 */
public final class ForceDarkHelper {

    private ForceDarkHelper() {
    }

    @SuppressWarnings("deprecation")
    public static void apply(WebSettings settings, int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            settings.setForceDark(mode);
        }
    }
}
