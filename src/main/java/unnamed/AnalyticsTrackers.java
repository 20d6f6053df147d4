package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The app's analytics sink: screen views per tracker (1 the default one, 16 the operator's; a bit
 * mask of them enables trackers) and events, all logged to Firebase Analytics. Only trackers given
 * a config at init receive screen views.
 */
public final class AnalyticsTrackers {

    public static final int[] TRACKERS = {1, 16};

    private static Context context;
    private static final Set<Integer> initialized = new HashSet<>();

    private AnalyticsTrackers() {
    }

    /** trackerConfigs: tracker to its xml config resource. */
    public static synchronized void init(Context appContext, Map<Integer, Integer> trackerConfigs) {
        context = appContext.getApplicationContext();
        initialized.addAll(trackerConfigs.keySet());
    }

    /** data: the screen name (String) or the screen's parameters (Bundle); null sends nothing. */
    public static void sendScreenView(int tracker, Object data) {
        Context appContext = getContext(tracker);
        if (appContext == null || !(data instanceof String || data instanceof Bundle)) {
            return;
        }
        Bundle params = data instanceof Bundle ? new Bundle((Bundle) data) : new Bundle();
        if (data instanceof String) {
            params.putString("screen_name", (String) data);
        }
        params.putInt("tracker", tracker);
        FirebaseAnalytics.getInstance(appContext).logEvent("screen_view", params);
    }

    public static synchronized void sendEvent(String name, Bundle params) {
        if (context != null && name != null && !name.isEmpty()) {
            FirebaseAnalytics.getInstance(context).logEvent(name, params);
        }
    }

    private static synchronized Context getContext(int tracker) {
        return initialized.contains(tracker) ? context : null;
    }
}
