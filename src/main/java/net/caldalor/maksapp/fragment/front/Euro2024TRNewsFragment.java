/*
 * Builds a news page from four independent API requests, all queued when the fragment fetches its
 * data. onResponse routes each answer by its request tag to a different setter on the news
 * adapter. Headlines fill three parts of the list, and week matches, videos and one group's
 * standings fill one part each. Since each answer fills only its own part, they can arrive in any
 * order. A nested tap listener reports analytics for each tapped row and opens a browser link for
 * the row types that carry one.
 */
package net.caldalor.maksapp.fragment.front;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.Euro2024TRNewsRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.ApiRequest;
import unnamed.BrowserLauncher;
import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.RecyclerItemTapListener;
import unnamed.RecyclerViewTouchListener;
import unnamed.RequestManager;
import unnamed.RequestQueue;

@SuppressWarnings({"unused", "PointlessBitwiseExpression", "FieldCanBeLocal"})
public class Euro2024TRNewsFragment extends LinearListingFragment {
    // Starts from the fragment's "QueryParameters" map and adds the standings filters: type
    // "week", the stage id and the group name. onResponse later looks up the same "name" key in
    // the request map it is handed, so the two keys must match.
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

    private void fetchHeadlines() {
        RequestManager requestManager = RequestManager.getInstance();
        ApiRequest request = requestManager.createRequest("GetEuro2024TRHeadlines", null, this);
        RequestQueue.getInstance().add(request);
    }

    private void fetchVideos() {
        RequestManager requestManager = RequestManager.getInstance();
        ApiRequest request = requestManager.createRequest("GetVideos", null, this);
        RequestQueue.getInstance().add(request);
    }

    private void fetchWeekMatches() {
        RequestManager requestManager = RequestManager.getInstance();
        ApiRequest request = requestManager.createRequest("GetWeekMatches", null, this);
        RequestQueue.getInstance().add(request);
    }

    @Override
    public void fetchFragmentData() {
        super.fetchFragmentData();
        // The four requests go out in this order, but each answer is handled on its own, so none
        // waits for another.
        fetchHeadlines();
        fetchWeekMatches();
        fetchVideos();
        // The stage id and group name are fixed here, so this page requests only that one group's
        // table.
        fetchEuro2024CountryLeagueStandings("894793", "D Grubu");
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new Euro2024TRNewsRecyclerAdapter(this);
    }

    @Override
    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener() {
        // Row taps on this page are handled by NewsItemTapListener below.
        return new NewsItemTapListener();
    }

    @Override
    public void onResponse(Object requestResult, Object requestTag, Map<String, String> responseHeaders, Map<String, String> requestHeaders) {
        super.onResponse(requestResult, requestTag, responseHeaders, requestHeaders);

        // Only string tags are routed, and all four requests here are named by strings.
        if (!(requestTag instanceof String)) { return; }

        String requestTagAsString = (String) requestTag;

        Euro2024TRNewsRecyclerAdapter recyclerAdapter = getRecyclerAdapterAs(Euro2024TRNewsRecyclerAdapter.class);

        // If the adapter is not a news adapter or is not there yet, the response is dropped.
        if (recyclerAdapter != null) {
            switch (requestTagAsString) {
                case "GetEuro2024TRHeadlines":
                    // The same headlines result is passed to three setters, which fill the banner,
                    // main headlines and other-news parts of the list.
                    recyclerAdapter.setPremiumBannerData(requestResult);
                    recyclerAdapter.setMainHeadlinesData(requestResult);
                    recyclerAdapter.setOtherNewsData(requestResult);
                    break;
                case "GetWeekMatches":
                    recyclerAdapter.setWeekMatchesData(requestResult);
                    break;
                case "GetVideos":
                    recyclerAdapter.setVideoBoxData(requestResult);
                    break;
                case "GetFootballLeagueStandings":
                    // The group name comes from the request map passed back with the response, not
                    // from the result body. A missing or empty name skips the table.
                    Map<String, String> leagueRequestParameters = requestHeaders;
                    String requestParameterLeagueGroupName = leagueRequestParameters.get("name");

                    if (requestParameterLeagueGroupName != null && !requestParameterLeagueGroupName.isEmpty()) {
                        recyclerAdapter.setTeamLeagueStandingsData(requestResult, requestParameterLeagueGroupName);
                    }
                    break;
            }
        }
    }

    // Gives each tapped row an analytics event name, id and parameters, then opens a link for the
    // row types that have one.
    public class NewsItemTapListener extends RecyclerViewTouchListener {
        @Override
        public String getAnalyticsEventName(int section, boolean sectionExpandState, RecyclerItemInfo item, int relativePosition, Object itemData) {
            // Every tap on this page is logged under one event name, and rows are told apart by
            // their id and parameters.
            return "RecyclerViewTouch_Euro2024TRNews";
        }

        @Override
        public String getAnalyticsItemId(int section, boolean sectionExpandState, RecyclerItemInfo item, int relativePosition, Object itemData) {
            // Joins the item id and its relative position, so item id "12" at position 3 gives
            // "12_3". Locale.US keeps the number formatting the same on any device locale.
            return String.format(Locale.US, "%s_%s", item.getId(), relativePosition);
        }

        @Override
        public Bundle getAnalyticsParams(int section, boolean sectionExpandState, RecyclerItemInfo item, int relativePosition, Object itemData) {
            Bundle analyticsBundle = new Bundle();
            // item_name is built the same way from the item name, and item_category is fixed for
            // this page.
            analyticsBundle.putString("item_name", String.format(Locale.US, "%s_%s", item.getName(), relativePosition));
            analyticsBundle.putString("item_category", "Euro2024TRNews");
            return analyticsBundle;
        }

        @Override
        public void onSingleTapUp(RecyclerView recyclerView, boolean headerOrFooter, View view, int section, RecyclerItemInfo item, int relativePosition, Object itemData) {
            // The base tap handling runs before the link lookup.
            super.onSingleTapUp(recyclerView, headerOrFooter, view, section, item, relativePosition, itemData);
            String url = null;

            // Item types 2, 4 and 6 keep their link under "url", type 3 under "GA"
            switch (item.getType()) {
                case 2:
                    url = JsonUtils.getString("url", itemData);
                    break;
                case 3:
                    url = JsonUtils.getString("GA", itemData);
                    break;
                case 4:
                    url = JsonUtils.getString("url", itemData);
                    break;
                case 6:
                    url = JsonUtils.getString("url", itemData);
                    break;
            }

            // Other item types, or rows with no value under the key, leave url null, so the tap
            // does nothing more.
            if (url != null) {
                // The link is opened through the fragment's host activity.
                FragmentActivity fragmentActivity = getActivityAs(FragmentActivity.class);
                BrowserLauncher.open(fragmentActivity, url);
            }
        }
    }
}
