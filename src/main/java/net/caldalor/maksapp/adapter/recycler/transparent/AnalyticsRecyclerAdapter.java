/*
 * Adds screen-view analytics to the transparent adapter chain by deferring to the hosting
 * AnalyticsFragment or AnalyticsActivity. The tracker bitmask comes from the fragment when there
 * is one, otherwise from the activity. Each enabled tracker then gets its payload from
 * screenViewDataForTracker, and the activity sends it.
 */
package net.caldalor.maksapp.adapter.recycler.transparent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.activity.transparent.AnalyticsActivity;
import net.caldalor.maksapp.fragment.transparent.AnalyticsFragment;

import unnamed.AnalyticsTrackers;

public class AnalyticsRecyclerAdapter<T extends RecyclerView.ViewHolder> extends EmptyTransparentRecyclerAdapter<T>
{
    public AnalyticsRecyclerAdapter(Fragment fragment, Object... args)
    {
        super( fragment, args );
    }

    public AnalyticsRecyclerAdapter(RecyclerView.ViewHolder viewHolder, Object... args)
    {
        super( viewHolder, args );
    }

    public AnalyticsRecyclerAdapter(FragmentActivity fragmentActivity, Object... args)
    {
        super( fragmentActivity, args );
    }

    public boolean autoScreenViewEnabled()
    {
        return false;
    }

    public int enabledTrackersForScreenView()
    {
        AnalyticsFragment analyticsFragment = getFragmentAs( AnalyticsFragment.class );
        if (analyticsFragment != null)
        {
            return analyticsFragment.enabledTrackersForScreenView();
        }
        else
        {
            AnalyticsActivity analyticsActivity = getFragmentActivityAs( AnalyticsActivity.class );
            if (analyticsActivity != null)
            {
                return analyticsActivity.enabledTrackersForScreenView();
            }
        }

        // Zero when neither host is an analytics type, so no tracker that has any bit set is
        // eligible for sending.
        return 0;
    }

    /**
     * Hook for subclasses. By default, null is passed on for every tracker, whatever data was
     * given.
     */
    public Object screenViewDataForTracker(int tracker, @Nullable Object data)
    {
        return null;
    }

    public void sendScreenViewDataOnEnabledTrackers(@Nullable Object data)
    {
        int enabledTrackers = enabledTrackersForScreenView();

        for (int tracker : AnalyticsTrackers.TRACKERS)
        {
            // A tracker is sent only when all of its bits are set in the mask: with mask 0b101,
            // tracker 0b100 passes and tracker 0b010 is skipped.
            if ((enabledTrackers & tracker) == tracker)
            {
                sendScreenViewDataOnTracker( tracker, screenViewDataForTracker( tracker, data ) );
            }
        }
    }

    public void sendScreenViewDataOnTracker(int tracker, Object data)
    {
        AnalyticsActivity analyticsActivity = getFragmentActivityAs( AnalyticsActivity.class );

        // Sending always goes through the activity, even when the mask came from a fragment;
        // without an AnalyticsActivity host the call does nothing.
        if (analyticsActivity != null)
            analyticsActivity.sendScreenViewDataOnTracker( tracker, data );
    }
}
