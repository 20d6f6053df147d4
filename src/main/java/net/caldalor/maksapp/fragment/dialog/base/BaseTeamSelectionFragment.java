package net.caldalor.maksapp.fragment.dialog.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.TeamSelectRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.ApiRequest;
import unnamed.JsonUtils;
import unnamed.RequestManager;
import unnamed.RequestQueue;

/**
 * Team list with a switch per row, fetched from the "ApiName" parameter with its
 * "QueryParameters". What the switch means (the selected team or a followed one) depends on the
 * subclass, which the adapter is given.
 */
public class BaseTeamSelectionFragment extends LinearListingFragment
{
    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter()
    {
        return new TeamSelectRecyclerAdapter( this, getClass() );
    }

    @Override
    public void fetchFragmentData()
    {
        super.fetchFragmentData();
        String apiName = getApiName( null );
        if (apiName != null)
        {
            TreeMap<String, String> params = JsonUtils.getTreeMap( "QueryParameters", getParameters() );
            ApiRequest request = RequestManager.getInstance().createRequest( apiName, params, this );
            RequestQueue.getInstance().add( request );
        }
    }

    @Override
    public void onResponse(Object response, Object requestTag, Map<String, String> params, Map<String, String> sentParams)
    {
        super.onResponse( response, requestTag, params, sentParams );
        TeamSelectRecyclerAdapter adapter = getRecyclerAdapterAs( TeamSelectRecyclerAdapter.class );
        if (adapter != null && requestTag != null && requestTag.equals( getApiName( null ) ))
        {
            adapter.setData( response );
            adapter.notifyDataSetChanged();
        }
    }
}
