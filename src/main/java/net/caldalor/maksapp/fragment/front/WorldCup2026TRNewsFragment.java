/*
 * Fills a linear listing with World Cup 2026 content by queuing four API requests: headlines, week
 * matches, videos and one group's league standings. The headlines and week-matches requests carry
 * a "tr" flag set to "true". The videos request filters by type "12" and a tagId. onResponse
 * routes each String-tagged payload to the WorldCup2026TRNewsRecyclerAdapter and passes the group
 * name from the standings request's parameters along with that table. The nested touch listener
 * turns taps on selected view types into browser links and names the analytics events.
 */
package net.caldalor.maksapp.fragment.front;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.WorldCup2026TRNewsRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.RequestManager;
import unnamed.ApiRequest;
import unnamed.BrowserLauncher;
import unnamed.RecyclerItemTapListener;
import unnamed.RecyclerViewTouchListener;
import unnamed.RequestQueue;

public class WorldCup2026TRNewsFragment extends LinearListingFragment {
    private void fetchHeadlines() {
        TreeMap requestData = new TreeMap();
        // String.valueOf(true) yields the text "true", so the flag is sent as a string like every
        // other request value.
        requestData.put("tr", String.valueOf(true));

        final ApiRequest request = RequestManager.getInstance().createRequest("GetWorldCup2026Headlines", requestData, this);
        RequestQueue.getInstance().add(request);
    }

    private void fetchWeekMatches() {
        TreeMap requestData = new TreeMap();
        // Along with the "tr" flag, the "loc" parameter picks this competition's matches from the
        // general GetWeekMatches request.
        requestData.put("loc", "world_cup_2026");
        requestData.put("tr", String.valueOf(true));

        final ApiRequest request = RequestManager.getInstance().createRequest("GetWeekMatches", requestData, this);
        RequestQueue.getInstance().add(request);
    }

    private void fetchVideos() {
        TreeMap requestData = new TreeMap();
        // This videos request filters by tagId rather than catId; both values are strings.
        requestData.put("type", "12");
        requestData.put("tagId", "34");
        final ApiRequest request = RequestManager.getInstance().createRequest("GetVideos", requestData, this);
        RequestQueue.getInstance().add(request);
    }

    private void fetchEuro2024CountryLeagueStandings(String stageId, String groupName) {
        final Map queryParameters = getParameters();
        // The request data starts from the TreeMap JsonUtils.getTreeMap returns for the fragment's
        // "QueryParameters" entry, and the standings fields are added to it.
        TreeMap requestData = JsonUtils.getTreeMap("QueryParameters", queryParameters);
        requestData.put("type", "week");
        requestData.put("stageId", stageId);
        // The group label stored under "name" is read back in onResponse to tell the adapter which
        // group this table is for.
        requestData.put("name", groupName);
        final ApiRequest request = RequestManager.getInstance().createRequest("GetFootballLeagueStandings", requestData, this);
        RequestQueue.getInstance().add(request);
    }

    @Override
    public void fetchFragmentData() {
        super.fetchFragmentData();

        fetchHeadlines();
        fetchWeekMatches();
        fetchVideos();
        // Requests a single stage and group; the label travels through the request and is reused
        // when the response arrives.
        fetchEuro2024CountryLeagueStandings("894793", "D Grubu");
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new WorldCup2026TRNewsRecyclerAdapter(this);
    }

    @Override
    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener() {
        return new WorldCup2026TRNewsTouchListener();
    }

    @Override
    public void onResponse(Object response, Object tag, Map<String, String> queryParameters, Map<String, String> requestParameters) {
        // The base class handles every response first, including ones this method goes on to
        // ignore.
        super.onResponse(response, tag, queryParameters, requestParameters);

        // Non-String tags cannot be matched by the switch, so they return early.
        if (tag instanceof String == false) {
            return;
        }

        final WorldCup2026TRNewsRecyclerAdapter adapter = getRecyclerAdapterAs(WorldCup2026TRNewsRecyclerAdapter.class);

        // If no adapter of this type exists, the payload has nowhere to go and is discarded.
        if (adapter == null) {
            return;
        }

        switch ((String) tag) {
            case "GetWorldCup2026Headlines":
                // A single headlines payload supplies three sections: premium banner, main
                // headlines and other news.
                adapter.setPremiumBannerData(response);
                adapter.setMainHeadlinesData(response);
                adapter.setOtherNewsData(response);
                break;

            case "GetWeekMatches":
                adapter.setWeekMatchesData(response);
                break;
            case "GetVideos":
                adapter.setVideoBoxData(response);
                break;
            case "GetFootballLeagueStandings":
                // A null or empty group name means the standings cannot be labelled, so the
                // adapter is left unchanged.
                String groupName = requestParameters.get("name");
                if (groupName != null && !groupName.isEmpty()) {
                    adapter.setTeamLeagueStandingsData(response, groupName);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Turns taps into browser links and analytics events for this screen.
     */
    public class WorldCup2026TRNewsTouchListener extends RecyclerViewTouchListener {
        @Override
        public void onSingleTapUp(RecyclerView rv, boolean isChild, View childView, int pos, RecyclerItemInfo info, int section, Object sectionData) {
            super.onSingleTapUp(rv, isChild, childView, pos, info, section, sectionData);

            final String link;

            // The view type of the tapped item decides which field holds the link
            switch (info.getViewType()) {
                // Types 2, 4 and 6 take the link from "url" and type 3 from "GA"; a tap on a
                // type-3 item, for example, opens its "GA" value.
                case 2:
                    link = JsonUtils.getString("url", sectionData);
                    break;
                case 4:
                    link = JsonUtils.getString("url", sectionData);
                    break;
                case 3:
                    link = JsonUtils.getString("GA", sectionData);
                    break;
                case 6:
                    link = JsonUtils.getString("url", sectionData);
                    break;
                default:
                    link = null;
                    break;
            }

            // View types not listed above leave link null, and the tap opens nothing.
            if (link != null) {
                BrowserLauncher.open(getActivityAs(FragmentActivity.class), link);
            }
        }

        @Override
        public String getEventName(int pos, boolean isChild, RecyclerItemInfo itemInfo, int section, Object sectionData) {
            return "RecyclerViewTouch_WorldCup2026TRNews";
        }

        @Override
        public Bundle getEventParams(int pos, boolean isChild, RecyclerItemInfo itemInfo, int section, Object sectionData) {
            final Bundle bundle = new Bundle();

            // The item name is suffixed with the section index; for example, "match" in section 1
            // gives "match_1".
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemInfo.getName() + "_" + section);
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "WorldCup2026TRNews");

            return bundle;
        }

        @Override
        public String getEventLabel(int pos, boolean isChild, RecyclerItemInfo itemInfo, int section, Object sectionData) {
            // Joins the label to the section index in the same way as ITEM_NAME.
            return itemInfo.getLabel() + "_" + section;
        }
    }
}
