/*
 * Builds the group standings list from two kinds of requests. fetchFragmentData asks
 * GetComplexFixtureClusters for the groups with type G, using the QueryParameters map from the
 * screen parameters. Each returned group with a non-empty id and a non-null name then gets its own
 * GetFootballLeagueStandings request. Every standings reply goes to the adapter under the group
 * name read from that reply's parameters, so the replies can arrive separately and each one fills
 * its own group.
 */
package net.caldalor.maksapp.fragment.front;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.Euro2024LeagueStandingsRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.JsonUtils;
import unnamed.RequestManager;
import unnamed.ApiRequest;
import unnamed.RequestQueue;

public class EURO2024LeagueStandingsFragment extends LinearListingFragment {

    /**
     * Adds type=week, the group's id as stageId and its name to the map read from QueryParameters.
     * onResponse later reads the name back from the reply's parameters to tell the groups apart.
     */
    private void fetchEuro2024GroupLeagueStandings(String stageId, String groupName) {
        TreeMap<String, String> parameters = JsonUtils.getTreeMap("QueryParameters", getParameters());
        parameters.put("type", "week");
        parameters.put("stageId", stageId);
        parameters.put("name", groupName);
        ApiRequest req = RequestManager.getInstance().createRequest("GetFootballLeagueStandings", parameters, this);
        RequestQueue.getInstance().add(req);
    }

    private void fetchEuro2024Groups() {
        TreeMap<String, String> parameters = JsonUtils.getTreeMap("QueryParameters", getParameters());
        // Type G selects the group clusters; the rest of the query comes from QueryParameters.
        parameters.put("type", "G");
        ApiRequest req = RequestManager.getInstance().createRequest("GetComplexFixtureClusters", parameters, this);
        RequestQueue.getInstance().add(req);
    }

    @Override
    public void fetchFragmentData() {
        super.fetchFragmentData();
        fetchEuro2024Groups();
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new Euro2024LeagueStandingsRecyclerAdapter(this);
    }

    @Override
    public void onResponse(Object response, Object tag, Map<String, String> headers, Map<String, String> parameters) {
        // Replies are ignored when the tag is not a String or when the adapter lookup returns
        // null; any request name other than the two handled here is also ignored.
        super.onResponse(response, tag, headers, parameters);
        if (tag instanceof String) {
            String requestName = (String) tag;
            Euro2024LeagueStandingsRecyclerAdapter adapter = getRecyclerAdapterAs(Euro2024LeagueStandingsRecyclerAdapter.class);
            if (adapter != null) {
                switch (requestName) {
                    case "GetFootballLeagueStandings":
                        // A group requested with an empty name is dropped here, so its standings
                        // never reach the adapter.
                        String groupName = parameters.get("name");
                        if (groupName != null && groupName.isEmpty() == false) {
                            adapter.setGroupData(response, groupName);
                        }
                        break;
                    case "GetComplexFixtureClusters":
                        // Sends one standings request per usable group; for example, six groups
                        // that all have ids and names give six requests.
                        ArrayList groupArray = JsonUtils.getItemList(null, response);
                        if (groupArray != null) {
                            for (Object groupObject : groupArray) {
                                String stageId = JsonUtils.getString("id", groupObject);
                                if (stageId != null && stageId.isEmpty() == false) {
                                    String name = JsonUtils.getString("name", groupObject);
                                    if (name != null) {
                                        fetchEuro2024GroupLeagueStandings(stageId, name);
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        }
    }
}
