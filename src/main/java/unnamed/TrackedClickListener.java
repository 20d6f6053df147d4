package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Click listener that logs one analytics event per click; subclasses call super.onClick first.
 * The event is built from whichever hooks a subclass overrides, under any of their spellings:
 * the event name (Google Analytics style: the category, else the action), the item label (else
 * the action, when it is not the name) and the parameters. Without a name nothing is logged.
 */
public abstract class TrackedClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        String action = getEventAction(v);
        String name = firstString(getAnalyticsEventName(v), getEventName(v), getTrackingEventName(v),
                getAnalyticsEvent(v), getButtonTouchEventName(v), getEventCategory(v), action);
        if (name == null) {
            return;
        }
        String item = firstString(getAnalyticsItemName(v), getItemName(v), getTrackingItemName(v), getLabel(v),
                getEventLabel(v), getAnalyticsLabel(v), name.equals(action) ? null : action);
        Bundle bundle = new Bundle();
        for (Bundle parameters : new Bundle[]{getAnalyticsBundle(v), getParams(v), getBundle(v), getEventBundle(v),
                getEventParams(v), getTrackingBundle(v), getAnalyticsParameters(v), buildAnalyticsParams(v),
                buildAnalyticsBundle(v)}) {
            if (parameters != null) {
                bundle = parameters;
                break;
            }
        }
        if (item != null && !bundle.containsKey(FirebaseAnalytics.Param.ITEM_NAME)) {
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, item);
        }
        FirebaseAnalytics.getInstance(v.getContext()).logEvent(name, bundle);
    }

    private static String firstString(String... values) {
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    // Event name: a Firebase event name, or Google Analytics style a category (else the action).
    public String getAnalyticsEventName(View v) {
        return null;
    }

    public String getEventName(View v) {
        return null;
    }

    public String getTrackingEventName(View v) {
        return null;
    }

    public String getAnalyticsEvent(View v) {
        return null;
    }

    public String getButtonTouchEventName(View v) {
        return null;
    }

    public String getEventCategory(View v) {
        return null;
    }

    public String getEventAction(View v) {
        return null;
    }

    // Item label (item_name).
    public String getAnalyticsItemName(View v) {
        return null;
    }

    public String getItemName(View v) {
        return null;
    }

    public String getTrackingItemName(View v) {
        return null;
    }

    public String getLabel(View v) {
        return null;
    }

    public String getEventLabel(View v) {
        return null;
    }

    public String getAnalyticsLabel(View v) {
        return null;
    }

    // Event parameters.
    public Bundle getAnalyticsBundle(View v) {
        return null;
    }

    public Bundle getParams(View v) {
        return null;
    }

    public Bundle getBundle(View v) {
        return null;
    }

    public Bundle getEventBundle(View v) {
        return null;
    }

    public Bundle getEventParams(View v) {
        return null;
    }

    public Bundle getTrackingBundle(View v) {
        return null;
    }

    public Bundle getAnalyticsParameters(View v) {
        return null;
    }

    public Bundle buildAnalyticsParams(View v) {
        return null;
    }

    public Bundle buildAnalyticsBundle(View v) {
        return null;
    }
}
