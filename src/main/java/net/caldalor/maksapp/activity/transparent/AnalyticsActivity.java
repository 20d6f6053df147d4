package net.caldalor.maksapp.activity.transparent;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.AnalyticsTrackers;

/**
 * Screen views of an activity. enabledTrackersForScreenView is a bit mask of AnalyticsTrackers
 * values; each enabled tracker gets what screenViewDataForTracker makes of the data (null sends
 * nothing). With autoScreenViewEnabled, every resume sends a screen view with null data.
 */
public class AnalyticsActivity extends TransparentActivity {

    public int enabledTrackersForScreenView() {
        return 0;
    }

    public boolean autoScreenViewEnabled() {
        return true;
    }

    public Object screenViewDataForTracker(int tracker, @Nullable Object data) {
        return null;
    }

    public void sendScreenViewDataOnEnabledTrackers(@Nullable Object data) {
        int enabledTrackers = enabledTrackersForScreenView();
        for (int tracker : AnalyticsTrackers.TRACKERS) {
            if ((enabledTrackers & tracker) == tracker) {
                sendScreenViewDataOnTracker(tracker, screenViewDataForTracker(tracker, data));
            }
        }
    }

    public void sendScreenViewDataOnTracker(int tracker, Object data) {
        if (data != null) {
            AnalyticsTrackers.sendScreenView(tracker, data);
        }
    }

    public void logEventOnFireBase(String event, Bundle parameters) {
        FirebaseAnalytics.getInstance(this).logEvent(event, parameters);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (autoScreenViewEnabled()) {
            sendScreenViewDataOnEnabledTrackers(null);
        }
    }
}
