package net.caldalor.maksapp.fragment.transparent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import net.caldalor.mframework.base.fragment.BaseParameterFragment;

import unnamed.AnalyticsTrackers;

/**
 * Fragment that sends screen views to the trackers whose bits are set in
 * enabledTrackersForScreenView(), with the data screenViewDataForTracker() gives each of them.
 */
public class AnalyticsFragment extends BaseParameterFragment
{
    /**
     * Bit mask of trackers; none by default.
     */
    public int enabledTrackersForScreenView()
    {
        return 0;
    }

    public Object screenViewDataForTracker(int tracker, @Nullable Object data)
    {
        return null;
    }

    /**
     * When true, a screen view is sent each time the fragment resumes.
     */
    public boolean autoScreenViewEnabled()
    {
        return false;
    }

    public void sendScreenViewDataOnEnabledTrackers(@Nullable Object data)
    {
        int enabledTrackers = enabledTrackersForScreenView();
        for (int tracker : AnalyticsTrackers.TRACKERS)
        {
            if ((enabledTrackers & tracker) == tracker)
                AnalyticsTrackers.sendScreenView( tracker, screenViewDataForTracker( tracker, data ) );
        }
    }

    /**
     * The fragment's screen name, after its parent fragment's one: e.g. "HomeTabs#HomePageNews".
     */
    public CharSequence getCompositeScreenViewName(int tracker, @Nullable Object data)
    {
        String name = getClass().getSimpleName().replaceFirst( "Fragment$", "" );
        Fragment parent = getParentFragment();
        if (parent instanceof AnalyticsFragment)
            return ((AnalyticsFragment) parent).getCompositeScreenViewName( tracker, data ) + "#" + name;
        return name;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (autoScreenViewEnabled())
            sendScreenViewDataOnEnabledTrackers( null );
    }
}
