/*
 * Shows a league standings table from whichever API the fragment's parameters name. The adapter is
 * built with the LeagueStandingsSport parameter, and each response replaces its data in full. When
 * the fragment sits inside a SelectedTeamTabLayoutFragment, the request also carries the selected
 * team's league id from TeamManager.
 */
package net.caldalor.maksapp.fragment.front;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.SimpleLeagueStandingsAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;
import net.caldalor.maksapp.fragment.front.tablayout.SelectedTeamTabLayoutFragment;

import unnamed.ApiRequest;
import unnamed.RequestManager;
import unnamed.RequestQueue;
import unnamed.JsonUtils;
import unnamed.TeamManager;

public class SimpleLeagueStandingsFragment extends LinearListingFragment {

    @Override
    public void onResponse(Object response, Object sender, Map<String, String> originalParams, Map<String, String> cookies) {
        super.onResponse(response, sender, originalParams, cookies);

        SimpleLeagueStandingsAdapter adapter = getRecyclerAdapterAs(SimpleLeagueStandingsAdapter.class);

        if(adapter != null){
            adapter.setData(response);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // LeagueStandingsSport defaults to 0 when the parameter is absent.
        Integer leagueSportType = JsonUtils.getInteger("LeagueStandingsSport", getParameters(), 0);
        return new SimpleLeagueStandingsAdapter(this, leagueSportType);
    }

    @Override
    public void fetchFragmentData() {
        // The base class's fetch runs before this fragment queues its own request.
        super.fetchFragmentData();

        TreeMap<String, String> queryParameters = JsonUtils.getTreeMap("QueryParameters", getParameters());

        // Only inside the selected-team tabs is ligId set, overriding any configured value; a null
        // league id leaves the configured parameters as they are.
        if(getParentFragment() instanceof SelectedTeamTabLayoutFragment) {
            String leagueId = TeamManager.getInstance().getLeagueId();

            if(leagueId != null) {
                queryParameters.put("ligId", leagueId);
            }
        }

        String apiName = JsonUtils.getString("ApiName", getParameters());

        // Without an ApiName parameter no request is made and the table keeps its current data.
        if(apiName != null){
            ApiRequest request = RequestManager.getInstance().createRequest(apiName, queryParameters, this);
            RequestQueue.getInstance().add(request);
        }
    }
}
