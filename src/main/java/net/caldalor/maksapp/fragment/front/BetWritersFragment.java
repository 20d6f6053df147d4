/*
 * Shows the writers list that one "GetBetWriters" request returns, sent without parameters and
 * with no tabs, swipe refresh or paging. fetchFragmentData queues the request after the base fetch
 * step, and onResponse hands a matching response to the adapter and rebinds every row. Tapping a
 * row logs analytics values and opens a detail page built from the row's "id".
 */
package net.caldalor.maksapp.fragment.front;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import net.caldalor.maksapp.adapter.recycler.BetWritersRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.RequestManager;
import unnamed.ApiRequest;
import unnamed.BrowserLauncher;
import unnamed.RecyclerItemTapListener;
import unnamed.RecyclerViewTouchListener;
import unnamed.RequestQueue;

public class BetWritersFragment extends LinearListingFragment {
    /* METHODS */

    @Override
    public void fetchFragmentData() {
        super.fetchFragmentData();
        // Null is passed for the parameter map, so no filter or paging values are sent.
        ApiRequest r = RequestManager.getInstance().createRequest("GetBetWriters",null,this);
        RequestQueue.getInstance().add(r);
    }

    /**
     * These three flags turn off the tabbar, swipe refresh and load-more, so the whole list
     * arrives in one response.
     */
    @Override
    public boolean isSelectorTabbarEnabled() {
        return false;
    }

    @Override
    public boolean isSwipeRefreshViewEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreRecyclerViewEnabled() {
        return false;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new BetWritersRecyclerAdapter(this);
    }

    @Override
    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener() {
        return new BetWritersTapListener();
    }

    @Override
    public void onResponse(Object response, Object requestCodeAndTypeKey, Map<String, String> requestParameters, Map<String, String> resultCodeAndMessage) {
        super.onResponse(response, requestCodeAndTypeKey, requestParameters, resultCodeAndMessage);

        String requestTypeKey = (String)requestCodeAndTypeKey;

        // The key is compared ignoring case; responses with other keys only reach the base class.
        if (requestTypeKey.equalsIgnoreCase("GetBetWriters")) {
            BetWritersRecyclerAdapter adapter = getRecyclerAdapterAs(BetWritersRecyclerAdapter.class);
            // A null adapter means the response is dropped without a redraw.
            if (adapter != null) {
                adapter.setData(response);
                adapter.notifyDataSetChanged();
            }
        }
    }


    /* GESTURE LISTENER CLASSES */

    public class BetWritersTapListener extends RecyclerViewTouchListener {
        @Override
        public Bundle getAnalyticsBundle(int recyclerViewId, boolean adapterIsTabbed, RecyclerItemInfo i, int p, Object item) {
            Bundle params = new Bundle();
            // Both ITEM_NAME and the item id use p as text, e.g. p = 4 logs "4", with the category
            // fixed to "BetWriters".
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, String.valueOf(p));
            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "BetWriters");
            return params;
        }

        @Override
        public String getAnalyticsEventName(int recyclerViewId, boolean adapterIsTabbed, RecyclerItemInfo i, int p, Object item) {
            return "RecyclerViewTouch_BetWriters";
        }

        @Override
        public String getAnalyticsItemId(int recyclerViewId, boolean adapterIsTabbed, RecyclerItemInfo i, int p, Object item) {
            return String.valueOf(p);
        }

        @Override
        public void onSingleTapUp(RecyclerView recyclerView, boolean adapterIsTabbed, View t, int recyclerViewId, RecyclerItemInfo i, int p, Object item) {
            super.onSingleTapUp(recyclerView, adapterIsTabbed, t, recyclerViewId, i, p, item);

            // The row's "id" is placed between a fixed prefix and suffix to form the page address,
            // which opens through the hosting FragmentActivity.
            String id = JsonUtils.getStringValue("id",item);

            String link = "https://www.sportnews.example/iddaa/yazar/detay/SXBW"+id+"SXQ";
            BrowserLauncher.openUrl(getActivityAs(FragmentActivity.class),link);
        }
    }
}
