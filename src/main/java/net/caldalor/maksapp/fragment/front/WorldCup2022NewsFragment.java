/*
 * Fills a linear listing with World Cup 2022 news from two API requests. fetchFragmentData queues
 * a headlines request and a week-matches request, with this fragment as the listener for both.
 * onResponse accepts only String tags and only when the current adapter is a
 * WorldCup2022RecyclerAdapter, then routes each payload by tag to that adapter's setters. The
 * nested touch listener opens a link in the browser for taps on some view types and supplies the
 * analytics name, parameters and label for each tap.
 */
package net.caldalor.maksapp.fragment.front;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import net.caldalor.maksapp.adapter.recycler.WorldCup2022RecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.RequestManager;
import unnamed.ApiRequest;
import unnamed.BrowserLauncher;
import unnamed.RecyclerItemTapListener;
import unnamed.RecyclerViewTouchListener;
import unnamed.RequestQueue;

public class WorldCup2022NewsFragment extends LinearListingFragment {
    /**
     * Sends no request data; the request name is the same string as the headlines case in
     * onResponse, so the two must change together.
     */
    private void fetchHeadlines() {
        final ApiRequest request = RequestManager.getInstance().createRequest("GetHeadlinesWorldCup2022", null, this);
        RequestQueue.getInstance().add(request);
    }

    private void fetchWeekMatches() {
        final ApiRequest request = RequestManager.getInstance().createRequest("GetWeekMatchesWorldCup2022", null, this);
        RequestQueue.getInstance().add(request);
    }

    @Override
    public void fetchFragmentData() {
        // The base class's fetch runs first, then both requests are queued.
        super.fetchFragmentData();

        fetchHeadlines();
        fetchWeekMatches();
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new WorldCup2022RecyclerAdapter(this);
    }

    @Override
    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener() {
        return new WorldCup2022NewsTouchListener();
    }

    @Override
    public void onResponse(Object response, Object tag, Map<String, String> queryParameters, Map<String, String> requestParameters) {
        // The base class sees every response, including those this fragment then ignores.
        super.onResponse(response, tag, queryParameters, requestParameters);

        // The switch below casts the tag to String, so any other tag type is dropped here.
        if (tag instanceof String == false) {
            return;
        }

        // A null result means there is no adapter of this type to fill yet, so the response is
        // discarded rather than applied.
        final WorldCup2022RecyclerAdapter adapter = getRecyclerAdapterAs(WorldCup2022RecyclerAdapter.class);

        if (adapter == null) {
            return;
        }

        switch ((String) tag) {
            case "GetHeadlinesWorldCup2022":
                // One headlines payload feeds three setters: the premium banner, the main
                // headlines and the other news.
                adapter.setPremiumBannerData(response);
                adapter.setMainHeadlinesData(response);
                adapter.setOtherNewsData(response);
                break;

            case "GetWeekMatchesWorldCup2022":
                adapter.setWeekMatchesData(response);
                break;
            default:
                break;
        }
    }

    /**
     * Maps taps to browser links and builds the analytics data for each tap.
     */
    public class WorldCup2022NewsTouchListener extends RecyclerViewTouchListener {
        @Override
        public void onSingleTapUp(RecyclerView rv, boolean isChild, View childView, int pos, RecyclerItemInfo info, int section, Object sectionData) {
            super.onSingleTapUp(rv, isChild, childView, pos, info, section, sectionData);

            final String link;

            // The view type of the tapped item decides which field holds the link
            switch (info.getViewType()) {
                // View types 1 and 3 read "url" and type 2 reads "GA"; for example, a tap on a
                // type-2 item opens whatever its "GA" field holds.
                case 1:
                case 3:
                    link = JsonUtils.getString("url", sectionData);
                    break;
                case 2:
                    link = JsonUtils.getString("GA", sectionData);
                    break;
                default:
                    link = null;
                    break;
            }

            // Unlisted view types leave link null, so those taps open nothing.
            if (link != null) {
                BrowserLauncher.open(getActivityAs(FragmentActivity.class), link);
            }
        }

        @Override
        public String getEventName(int pos, boolean isChild, RecyclerItemInfo itemInfo, int section, Object sectionData) {
            return "RecyclerViewTouch_WorldCup2022";
        }

        @Override
        public Bundle getEventParams(int pos, boolean isChild, RecyclerItemInfo itemInfo, int section, Object sectionData) {
            final Bundle bundle = new Bundle();

            // The item name is joined to the section index; for example, name "headline" in
            // section 2 gives "headline_2".
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemInfo.getName() + "_" + section);
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "WorldCup2022");

            return bundle;
        }

        @Override
        public String getEventLabel(int pos, boolean isChild, RecyclerItemInfo itemInfo, int section, Object sectionData) {
            // Built the same way as ITEM_NAME, but from the item's label.
            return itemInfo.getLabel() + "_" + section;
        }
    }
}
