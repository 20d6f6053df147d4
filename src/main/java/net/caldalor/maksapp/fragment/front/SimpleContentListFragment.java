/*
 * Shows a paginated news list whose request depends on the fragment's placement: selected-team
 * content, selected-team videos or league content. Each load queues the GetNewsByCategory request
 * (through getApiName) built from the QueryParameters parameter, adding a page index on load-more
 * and team or tag ids taken from TeamManager. League content can also fire a separate token
 * request. onResponse routes each answer to the SimpleContentRecyclerAdapter by sender name: news
 * either replaces the list or appends to it, and the token and prize responses go to their own
 * setters. A tap on an item of type 3, 4 or 5 opens its url.
 */
package net.caldalor.maksapp.fragment.front;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.SimpleContentRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;
import net.caldalor.mframework.base.adapter.recycler.BasePaginationRecyclerAdapter;

import unnamed.ApiRequest;
import unnamed.RequestManager;
import unnamed.RequestQueue;
import unnamed.BrowserLauncher;
import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.RecyclerItemTapListener;
import unnamed.RecyclerViewTouchListener;
import unnamed.TeamManager;

public class SimpleContentListFragment extends LinearListingFragment {

    /**
     * Read from the fragment's placement through getPlacement, with UNKNOWN as the fallback;
     * UNKNOWN adds no extra parameters or requests.
     */
    public static enum PlacementType{
        UNKNOWN,
        SELECTED_TEAM_CONTENT,
        SELECTED_TEAM_VIDEOS,
        LEAGUE_CONTENT;
    }

    @Override
    public boolean isLoadMoreRecyclerViewEnabled() {
        // Turns on load-more paging, so scrolling near the end calls onLoadMore.
        return true;
    }

    @Override
    public void onLoadMore(@NonNull RecyclerView recyclerView, int currentPage, int totalItemsCount) {
        super.onLoadMore(recyclerView, currentPage, totalItemsCount);

        // Requests the page after the one the scroll listener reports; for example, currentPage 2
        // fetches page 3.
        fetchFragmentData(currentPage + 1);
    }

    @Override
    public void onResponse(Object response, Object sender, Map<String, String> originalParams, Map<String, String> cookies) {
        super.onResponse(response, sender, originalParams, cookies);

        // The sender is the API name the request was created with; a null or empty sender is
        // ignored.
        final String apiName = (String)sender;

        if(apiName != null && !apiName.isEmpty()){
            final SimpleContentRecyclerAdapter adapter = getRecyclerAdapterAs(SimpleContentRecyclerAdapter.class);

            if(adapter != null){
                // Compared with getApiName's result, not the bare name, so news responses match
                // the name under which fetchFragmentData sent them.
                if(apiName.equalsIgnoreCase(getApiName("GetNewsByCategory"))){

                    // The adapter is changed only through runWhenRecyclerViewIdle, so the update
                    // waits until the list is idle.
                    runWhenRecyclerViewIdle(() -> {
                        // A first-page response replaces the content and, when
                        // IsPremiumBannerEnabled is true, sets the banner from the same response;
                        // later pages are appended.
                        if(BasePaginationRecyclerAdapter.isFirstPage(response)){
                            if(JsonUtils.getBoolean("IsPremiumBannerEnabled", getParameters())){
                                adapter.setPremiumBannerData(response);
                            }
                            adapter.setContentData(response);
                        }
                        else{
                            adapter.addContentData(response);
                        }
                    });

                } else if(apiName.equalsIgnoreCase("GetLeagueBitexenTokens")){
                    adapter.setBitexenTokensData(response);
                }
                else if(apiName.equalsIgnoreCase("GetTeamBitexenPrizes")){
                    adapter.setBitexenPrizesData(response);
                }
            }
        }
    }

    @Override
    public void fetchFragmentData() {
        // Integer.MIN_VALUE marks a load without a page index
        fetchFragmentData(Integer.MIN_VALUE);
    }

    /**
     * Builds and queues the news request for one load; pageIndex is Integer.MIN_VALUE for the
     * initial load and the page number for load-more.
     */
    private void fetchFragmentData(int pageIndex) {
        TreeMap<String, String> queryParameters = JsonUtils.getTreeMap("QueryParameters", getParameters());

        // Only paged loads carry page and isLoadingMore=true; for example, page 3 adds page=3 and
        // isLoadingMore=true.
        if(pageIndex != Integer.MIN_VALUE){
            queryParameters.put("page", String.valueOf(pageIndex));
            queryParameters.put("isLoadingMore", String.valueOf(true));
        }

        // The placement decides which extra parameter, if any, is added before the news request.
        PlacementType type = (PlacementType) getPlacement(PlacementType.class, PlacementType.UNKNOWN.toString());

        switch (type){
            case SELECTED_TEAM_CONTENT :
                // A missing team category id leaves catId out, so the request is sent with the
                // configured parameters alone.
                String teamCategoryId = TeamManager.getInstance().getCategoryId();
                if(teamCategoryId != null) {
                    queryParameters.put("catId", teamCategoryId);
                }
                break;
            case SELECTED_TEAM_VIDEOS:
                String teamTagId = TeamManager.getInstance().getTagId();
                if(teamTagId != null) {
                    queryParameters.put("tagId", teamTagId);
                }
                break;

            case LEAGUE_CONTENT:
                // League content fetches tokens only when LeagueBitexenTokensEnabled is true and
                // the configured query parameters hold a non-empty catId; the token request
                // carries that catId alone and is sent on every load, including load-more pages.
                boolean elemented = JsonUtils.getBoolean("LeagueBitexenTokensEnabled", getParameters());
                if(elemented) {
                    String leagueCategoryId = queryParameters.get("catId");

                    if(leagueCategoryId != null && !leagueCategoryId.isEmpty()) {
                        TreeMap<String, String> parameters = new TreeMap<>();
                        parameters.put("catId", leagueCategoryId);
                        ApiRequest request = RequestManager.getInstance().createRequest("GetLeagueBitexenTokens", parameters, this);
                        RequestQueue.getInstance().add(request);
                    }
                }
                break;
        }

        // The news request is queued last, after any token request.
        String apiName = getApiName("GetNewsByCategory");
        ApiRequest request = RequestManager.getInstance().createRequest(apiName, queryParameters, this);
        RequestQueue.getInstance().add(request);
    }

    @Override
    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener() {
        return new ContentTapListener();
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // The adapter receives the Location parameter, which may be null when absent.
        return new SimpleContentRecyclerAdapter(this, JsonUtils.getString("Location", getParameters()));
    }

    public class ContentTapListener extends RecyclerViewTouchListener {

        @Override
        public String getEventName(int viewType, boolean isHeader, RecyclerItemInfo item, int position, Object itemData) {
            return "RecyclerViewTouch_SimpleContent";
        }

        @Override
        public String getItemName(int viewType, boolean isHeader, RecyclerItemInfo item, int position, Object itemData) {
            // The item name combines the subtitle with the position, for example subtitle "Sports"
            // at position 2 gives "Sports_2", while the analytics bundle below uses the title
            // instead.
            return item.getSubtitle() + "_" + position;
        }

        @Override
        public Bundle getAnalyticsBundle(int viewType, boolean isHeader, RecyclerItemInfo item, int position, Object itemData) {
            Bundle bundle = new Bundle();
            bundle.putString("item_name", item.getTitle() + "_" + position);
            bundle.putString("item_category", "SimpleContent");
            return bundle;
        }

        @Override
        public void onSingleTapUp(RecyclerView recyclerView, boolean singleTapConfirmed, View onView, int itemViewType, RecyclerItemInfo item, int position, Object itemData) {
            super.onSingleTapUp(recyclerView, singleTapConfirmed, onView, itemViewType, item, position, itemData);

            int type = item.getType();

            // only item types 3, 4 and 5 open their url
            String url = null;
            if(type == 3 || type == 4 || type == 5){
                url = JsonUtils.getString("url", itemData);
            }

            // A null or empty url, including every other item type, leaves the tap with only the
            // base listener's handling.
            if(url != null && !url.isEmpty()){
                BrowserLauncher.openUrl(getActivityAs(FragmentActivity.class), url);
            }
        }
    }
}
