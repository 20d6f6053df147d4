/*
 * Shows a match fixture list from whichever API the fragment's parameters name, then scrolls to
 * the fixture the adapter marks as active. fetchFragmentData queues the request from ApiName and
 * QueryParameters, onResponse replaces the adapter data and scrolls, and FixtureTapListener
 * reports taps by position and opens the tapped item's url.
 */
package net.caldalor.maksapp.fragment.front;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.SimpleFixtureRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.ApiRequest;
import unnamed.RequestManager;
import unnamed.RequestQueue;
import unnamed.BrowserLauncher;
import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.RecyclerItemTapListener;
import unnamed.RecyclerViewTouchListener;

public class SimpleFixtureFragment extends LinearListingFragment {

    @Override
    public void onResponse(Object response, Object sender, Map<String, String> originalParams, Map<String, String> cookies) {
        super.onResponse(response, sender, originalParams, cookies);

        SimpleFixtureRecyclerAdapter adapter = getRecyclerAdapterAs(SimpleFixtureRecyclerAdapter.class);

        // The response replaces all data before the scroll below, so the active position refers to
        // the new list.
        if(adapter != null){
            adapter.setData(response);
            adapter.notifyDataSetChanged();
        }

        // Scrolling happens only with a LinearLayoutManager and an adapter that reports an active
        // position.
        if(recyclerView.getLayoutManager() instanceof LinearLayoutManager){
            LinearLayoutManager lm = (LinearLayoutManager)recyclerView.getLayoutManager();
            // Integer.MIN_VALUE means there is no active item to scroll to
            if(adapter != null && adapter.getActiveViewPosition() != Integer.MIN_VALUE){
                lm.scrollToPosition(adapter.getActiveViewPosition());
            }
        }
    }

    @Override
    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener() {
        return new FixtureTapListener();
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new SimpleFixtureRecyclerAdapter(this);
    }

    @Override
    public void fetchFragmentData() {
        TreeMap<String, String> queryParameters = JsonUtils.getTreeMap("QueryParameters", getParameters());
        String apiName = JsonUtils.getString("ApiName", getParameters());

        // Without an ApiName parameter no request is made.
        if(apiName != null){
            ApiRequest request = RequestManager.getInstance().createRequest(apiName, queryParameters, this);
            RequestQueue.getInstance().add(request);
        }
    }

    public class FixtureTapListener extends RecyclerViewTouchListener {

        @Override
        public String getEventName(int viewType, boolean isHeader, RecyclerItemInfo item, int position, Object itemData) {
            return "RecyclerViewTouch_SimpleFixture";
        }

        @Override
        public String getItemName(int viewType, boolean isHeader, RecyclerItemInfo item, int position, Object itemData) {
            // Fixtures are named in analytics by their list position only, for example "4" for the
            // fifth row.
            return String.valueOf(position);
        }

        @Override
        public Bundle getAnalyticsBundle(int viewType, boolean isHeader, RecyclerItemInfo item, int position, Object itemData) {
            Bundle bundle = new Bundle();
            bundle.putString("item_name", String.valueOf(position));
            bundle.putString("item_category", "SimpleFixture");
            return bundle;
        }

        @Override
        public void onSingleTapUp(RecyclerView recyclerView, boolean singleTapConfirmed, View onView, int itemViewType, RecyclerItemInfo item, int position, Object itemData) {
            super.onSingleTapUp(recyclerView, singleTapConfirmed, onView, itemViewType, item, position, itemData);
            // The url is read from the tapped item's data and passed straight to the browser
            // launcher.
            String data = JsonUtils.getString("url", itemData);
            BrowserLauncher.openUrl(getActivityAs(FragmentActivity.class), data);
        }

    }
}
