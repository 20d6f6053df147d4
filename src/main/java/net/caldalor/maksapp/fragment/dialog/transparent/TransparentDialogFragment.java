/*
 * Adds automatic screen views on onStart to BaseJsonRequestDialogFragment, driven by three methods
 * that subclasses override.
 */
package net.caldalor.maksapp.fragment.dialog.transparent;

import androidx.annotation.Nullable;

import net.caldalor.mframework.base.dialog.BaseJsonRequestDialogFragment;

import unnamed.AnalyticsTrackers;

/**
 * Dialog with screen views: with autoScreenViewEnabled, each start sends screenViewDataForTracker
 * to every tracker enabled in the enabledTrackersForScreenView bit mask.
 */
public class TransparentDialogFragment extends BaseJsonRequestDialogFragment {

    /**
     * With the default mask of 0, no tracker passes the bit test, so subclasses must override this
     * as well as enable the feature.
     */
    public int enabledTrackersForScreenView() {
        return 0;
    }

    public boolean autoScreenViewEnabled() {
        return false;
    }

    public Object screenViewDataForTracker(int tracker, @Nullable Object data) {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (autoScreenViewEnabled()) {
            int enabledTrackers = enabledTrackersForScreenView();
            for (int tracker : AnalyticsTrackers.TRACKERS) {
                // All bits of tracker must be set: with mask 0b011, tracker 0b010 is sent, while
                // tracker 0b100 is skipped.
                if ((enabledTrackers & tracker) == tracker) {
                    Object data = screenViewDataForTracker(tracker, null);
                    // A tracker for which the subclass returns null data gets no screen view.
                    if (data != null) {
                        AnalyticsTrackers.sendScreenView(tracker, data);
                    }
                }
            }
        }
    }
}
