/*
 * Shows one national team's page. The team list is fetched first, and when it arrives its first
 * team drives up to three follow-up requests: group standings, matches and players. Their results
 * fill separate parts of the team adapter. Tapping a team row (item type 0) runs the same
 * follow-up requests for that team, so the page switches teams without fetching the list again.
 * onResponse routes each result by its request tag, and the standings result takes its group name
 * from the request map handed back with it.
 */
package net.caldalor.maksapp.fragment.front;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.Euro2024TeamRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.ApiRequest;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.RecyclerItemTapListener;
import unnamed.RecyclerViewTouchListener;
import unnamed.RequestManager;
import unnamed.RequestQueue;

@SuppressWarnings({"unused", "FieldCanBeLocal", "PointlessBitwiseExpression"})
public class Euro2024TeamFragment extends LinearListingFragment {
    // This name tags the team-list request and is a case label in onResponse, so it has to stay a
    // compile-time constant.
    public static final String GetEuro2024Teams = "GetEuro2024Teams";

    // Adds type "week", the stage id and the group name to the fragment's "QueryParameters" map.
    // onResponse reads the "name" key back from the request map to label the table.
    private void fetchEuro2024CountryLeagueStandings(String leagueStageId, String leagueGroupName) {
        Object parameters = getParameters();
        TreeMap<String, String> requestQueryParameters = JsonUtils.getTreeMap("QueryParameters", parameters);
        requestQueryParameters.put("type", "week");
        requestQueryParameters.put("stageId", leagueStageId);
        requestQueryParameters.put("name", leagueGroupName);
        RequestManager requestManager = RequestManager.getInstance();
        ApiRequest request = requestManager.createRequest("GetFootballLeagueStandings", requestQueryParameters, this);
        RequestQueue.getInstance().add(request);
    }

    // The team requests send only the team id under "teamId", without the fragment's query
    // parameters.
    private void fetchEuro2024TeamMatches(String id) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("teamId", id);
        RequestManager requestManager = RequestManager.getInstance();
        ApiRequest request = requestManager.createRequest("GetEuro2024TeamMatches", map, this);
        RequestQueue.getInstance().add(request);
    }

    private void fetchEuro2024TeamPlayersList(String id) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("teamId", id);
        RequestManager requestManager = RequestManager.getInstance();
        ApiRequest request = requestManager.createRequest("GetEuro2024TeamPlayersList", map, this);
        RequestQueue.getInstance().add(request);
    }

    private void fetchEuro2024Teams() {
        RequestManager requestManager = RequestManager.getInstance();
        ApiRequest request = requestManager.createRequest(GetEuro2024Teams, null, this);
        RequestQueue.getInstance().add(request);
    }

    // Takes the first team in the list as the default. An absent or empty array, or a null first
    // element, sends no follow-up requests.
    private void fetchFirstTeamData(Object requestResult) {
        ItemList matchesJsonArray = JsonUtils.getArray(null, requestResult);

        if (matchesJsonArray != null && !matchesJsonArray.isEmpty()) {
            Object firstItem = matchesJsonArray.get(0);

            if (firstItem != null) {
                fetchTeamData(firstItem);
            }
        }
    }

    // Reads a team object and fires up to three requests. Standings need a stageId and a non-empty
    // groupName, while matches and players need a non-empty countryId, and each group is sent
    // independently. For example, stageId 5, groupName "A" and an empty countryId send only the
    // standings request.
    private void fetchTeamData(Object jsonObject) {
        Integer leagueStageId = JsonUtils.getInt("stageId", jsonObject);

        // Integer.MIN_VALUE is treated as a missing stageId here, so no standings request is sent.
        if(leagueStageId != Integer.MIN_VALUE) {
            String leagueGroupName = JsonUtils.getString("groupName", jsonObject);

            if(leagueGroupName != null && !leagueGroupName.isEmpty()) {
                // The numeric stage id is turned back into a string for the query map.
                fetchEuro2024CountryLeagueStandings(String.valueOf(leagueStageId), leagueGroupName);
            }
        }

        String id = JsonUtils.getString("countryId", jsonObject);

        if (id != null && !id.isEmpty()) {
            fetchEuro2024TeamMatches(id);
            fetchEuro2024TeamPlayersList(id);
        }
    }

    @Override
    public void fetchFragmentData() {
        super.fetchFragmentData();
        // Only the team list is requested up front. The other requests wait for its response.
        fetchEuro2024Teams();
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new Euro2024TeamRecyclerAdapter(this);
    }

    @Override
    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener() {
        return new TeamItemTapListener();
    }

    @Override
    public void onResponse(Object requestResult, Object requestTag, Map<String, String> responseHeaders, Map<String, String> requestHeaders) {
        super.onResponse(requestResult, requestTag, responseHeaders, requestHeaders);

        if (!(requestTag instanceof String)) { return; }

        String requestTagAsString = (String) requestTag;

        Euro2024TeamRecyclerAdapter recyclerAdapter = getRecyclerAdapterAs(Euro2024TeamRecyclerAdapter.class);

        if (recyclerAdapter != null) {
            switch (requestTagAsString) {
                case GetEuro2024Teams:
                    // The follow-up requests for the first team are queued before the list itself
                    // is handed to the adapter. Both steps read the same result.
                    fetchFirstTeamData(requestResult);
                    recyclerAdapter.setTeamsData(requestResult);
                    break;
                case "GetEuro2024TeamMatches":
                    recyclerAdapter.setTeamMatchesData(requestResult);
                    break;
                case "GetEuro2024TeamPlayersList":
                    // One players response fills both the coach part and the player-list part.
                    recyclerAdapter.setTeamCoachData(requestResult);
                    recyclerAdapter.setTeamPlayersListData(requestResult);
                    break;
                case "GetFootballLeagueStandings":
                    // The group name comes from the request map passed back with the response. A
                    // missing or empty name leaves the standings part unchanged.
                    Map<String, String> leagueRequestParameters = requestHeaders;
                    String requestParameterLeagueGroupName = leagueRequestParameters.get("name");

                    if (requestParameterLeagueGroupName != null && !requestParameterLeagueGroupName.isEmpty()) {
                        recyclerAdapter.setTeamLeagueStandingsData(requestResult, requestParameterLeagueGroupName);
                    }
                    break;
            }
        }
    }

    // Reports analytics for each tap the same way the news page does, but under team names. Only
    // team rows load new data.
    public class TeamItemTapListener extends RecyclerViewTouchListener {
        @Override
        public String getAnalyticsEventName(int section, boolean sectionExpandState, RecyclerItemInfo item, int itemRelativePosition, Object itemData) {
            return "RecyclerViewTouch_Euro2024Teams";
        }

        @Override
        public String getAnalyticsItemId(int section, boolean sectionExpandState, RecyclerItemInfo item, int itemRelativePosition, Object itemData) {
            // Joins the item id and its relative position, so id "7" at position 0 gives "7_0".
            return String.format(Locale.US, "%s_%s", item.getId(), itemRelativePosition);
        }

        @Override
        public Bundle getAnalyticsParams(int section, boolean sectionExpandState, RecyclerItemInfo item, int itemRelativePosition, Object itemData) {
            Bundle analyticsBundle = new Bundle();
            analyticsBundle.putString("item_name", String.format(Locale.US, "%s_%s", item.getName(), itemRelativePosition));
            analyticsBundle.putString("item_category", "Euro2024Teams");
            return analyticsBundle;
        }

        @Override
        @SuppressWarnings("ResultOfMethodCallIgnored")
        public void onSingleTapUp(RecyclerView recyclerView, boolean headerOrFooter, View view, int section, RecyclerItemInfo item, int relativePosition, Object itemData) {
            super.onSingleTapUp(recyclerView, headerOrFooter, view, section, item, relativePosition, itemData);
            Integer itemType = item.getType();
            // Rows of any type other than 0 get only the base tap handling.
            if (itemType != 0) { return; }
            Objects.toString(itemData);

            // The tapped row's data is read as a team object with the same fields as the default
            // first team, so all three follow-up requests run for it.
            fetchTeamData(itemData);
        }
    }
}
