package net.caldalor.maksapp.fragment.dedicated.front;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.caldalor.maksapp.activity.dedicated.FloatingActionButtonActivity;

import unnamed.AdContextProvider;
import unnamed.JsonUtils;

/**
 * A screen shown in the main container. Its view is the getContentViewResId() layout; once it
 * is made, makeContentViewConnections() looks up its views and fetchFragmentData() loads its
 * data. Persistent listeners live from create to destroy, temporary ones from resume to pause.
 */
public class FrontFragment extends ObsalioFragment implements AdContextProvider
{
    public int getContentViewResId()
    {
        return 0;
    }

    public void makeContentViewConnections()
    {
    }

    public void addFragmentPersistantListeners()
    {
    }

    public void removeFragmentPersistantListeners()
    {
    }

    public void addFragmentTemporaryListeners()
    {
    }

    public void removeFragmentTemporaryListeners()
    {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );
        setHasOptionsMenu( getOptionsMenuResId() != 0 || supressActivityOptionsMenu() );
        addFragmentPersistantListeners();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        int layout = getContentViewResId();
        return layout != 0 ? inflater.inflate( layout, container, false ) : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated( view, savedInstanceState );
        makeContentViewConnections();
        if (getParameters() != null)
            parametersChanged( getParameters() );
        fetchFragmentData();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        addFragmentTemporaryListeners();
    }

    @Override
    public void onPause()
    {
        removeFragmentTemporaryListeners();
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        removeFragmentPersistantListeners();
        super.onDestroy();
    }

    public <A> A getActivityAs(Class<A> activityClass)
    {
        return activityClass.isInstance( getActivity() ) ? activityClass.cast( getActivity() ) : null;
    }

    /**
     * When true, the activity's own menu items are hidden while this fragment is shown.
     */
    public boolean supressActivityOptionsMenu()
    {
        return false;
    }

    public int getOptionsMenuResId()
    {
        return 0;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater)
    {
        if (supressActivityOptionsMenu())
            menu.clear();
        if (getOptionsMenuResId() != 0)
            inflater.inflate( getOptionsMenuResId(), menu );
        super.onCreateOptionsMenu( menu, inflater );
    }

    public FloatingActionButtonActivity.FloatingActionButtonType getFloatingActionButtonType()
    {
        return FloatingActionButtonActivity.FloatingActionButtonType.NONE;
    }

    public View.OnClickListener getFloatingActionButtonOnClickListener()
    {
        return null;
    }

    /**
     * No Admost ads are shown, so no zone is enabled.
     */
    public boolean isAdZoneEnabledForAdmostViews(String zone)
    {
        return false;
    }

    @Override
    public String getAdContextName()
    {
        return getClass().getSimpleName();
    }

    /**
     * The "ApiName" parameter, or the given default.
     */
    public String getApiName(String defaultApiName)
    {
        String apiName = JsonUtils.getString( "ApiName", getParameters() );
        return apiName != null ? apiName : defaultApiName;
    }

    /**
     * The constant of the enum named by the "Placement" parameter, or the one named by the given
     * default when the parameter is missing or names no constant.
     */
    public <E extends Enum<E>> E getPlacement(Class<E> placementClass, String defaultPlacement)
    {
        String placement = JsonUtils.getString( "Placement", getParameters() );
        try
        {
            return Enum.valueOf( placementClass, placement != null ? placement : defaultPlacement );
        }
        catch (IllegalArgumentException e)
        {
            return Enum.valueOf( placementClass, defaultPlacement );
        }
    }
}
