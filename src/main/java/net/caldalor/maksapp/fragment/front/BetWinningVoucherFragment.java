/*
 * Shows the winning-voucher list that one "GetBetWiningVoucher" request returns, with no tabs,
 * swipe refresh or paging. The request is filtered by month, year and order values held in a
 * public static BetVoucherFilter, whose state is shared by every instance of this fragment.
 * fetchFragmentData turns the set filter values into parameters and queues the request, and
 * onResponse hands a matching response to the adapter. The filter menu item opens
 * BetVoucherFilterActivity with request code 2311. onActivityResult refetches when that screen
 * returns RESULT_OK and any of the three filters reports a change. Tapping a row logs analytics
 * values and opens a detail page built from the row's "id".
 */
package net.caldalor.maksapp.fragment.front;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.activity.filter.BetVoucherFilterActivity;
import net.caldalor.maksapp.adapter.recycler.BetWinningVoucherRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.JsonUtils;
import unnamed.BetVoucherFilter;
import unnamed.RecyclerItemInfo;
import unnamed.RequestManager;
import unnamed.ViewIds;
import unnamed.ApiRequest;
import unnamed.BrowserLauncher;
import unnamed.RecyclerItemTapListener;
import unnamed.MenuIds;
import unnamed.RecyclerViewTouchListener;
import unnamed.RequestQueue;

public class BetWinningVoucherFragment extends LinearListingFragment {
    /* STATIC FIELDS */

    public static BetVoucherFilter betVoucherFilter = new BetVoucherFilter();




    /* METHODS */

    @Override
    public void fetchFragmentData() {
        // Runs the base class's fetch step before this fragment queues its own request.
        super.fetchFragmentData();

        // A TreeMap keeps the keys sorted: month, order, year.
        Map<String,String> params = new TreeMap<>();

        String monthFilterValue = betVoucherFilter.monthFilter.getValue();
        // Null and empty values are skipped alike, so an unset month sends no "month" key.
        if (monthFilterValue != null && !monthFilterValue.isEmpty()) {
            params.put("month",monthFilterValue);
        }

        String yearFilterValue = betVoucherFilter.yearFilter.getValue();
        if (yearFilterValue != null && !yearFilterValue.isEmpty()) {
            params.put("year",yearFilterValue);
        }

        // Here "order" comes from the filter and is left out when unset, so with no filter set at
        // all the request carries an empty map.
        String orderFilterValue = betVoucherFilter.orderFilter.getValue();
        if (orderFilterValue != null && !orderFilterValue.isEmpty()) {
            params.put("order",orderFilterValue);
        }

        // This key must stay identical to the one checked in onResponse, or the response will
        // never reach the adapter.
        ApiRequest r = RequestManager.getInstance().createRequest("GetBetWiningVoucher",params,this);
        RequestQueue.getInstance().add(r);
    }

    @Override
    public boolean supressActivityOptionsMenu() {
        return true;
    }

    @Override
    public int getOptionsMenuResId() {
        return MenuIds.frg_bet_voucher;
    }

    /**
     * The base class handles the item first; only when it returns false is the filter action
     * checked.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = super.onOptionsItemSelected(item);
        if (!flag) {
            if (item.getItemId() == ViewIds.action_select_filter) {
                // 2311 must match the request code tested in onActivityResult for a confirmed
                // filter to trigger a refetch.
                startActivityForResult(new Intent(getContext(), BetVoucherFilterActivity.class), 2311);
                return true;
            }
        }

        return flag;
    }

    /**
     * These three flags turn off the tabbar, swipe refresh and load-more, so the list comes from
     * one request.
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
        return new BetWinningVoucherRecyclerAdapter(this);
    }

    @Override
    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener() {
        return new BetWinningVoucherTapListener();
    }

    @Override
    public void onResponse(Object response, Object requestCodeAndTypeKey, Map<String, String> requestParameters, Map<String, String> resultCodeAndMessage) {
        super.onResponse(response, requestCodeAndTypeKey, requestParameters, resultCodeAndMessage);

        String requestTypeKey = (String)requestCodeAndTypeKey;

        if (requestTypeKey.equalsIgnoreCase("GetBetWiningVoucher")) {
            BetWinningVoucherRecyclerAdapter adapter = getRecyclerAdapterAs(BetWinningVoucherRecyclerAdapter.class);
            // When no adapter of this type is found, the response is dropped.
            if (adapter != null) {
                // The whole response goes to setData, then every row is rebound.
                adapter.setData(response);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the request code and RESULT_OK must match; cancelling the filter screen keeps the
        // current list.
        if (requestCode == 2311 &&
                resultCode == Activity.RESULT_OK) {
            // Any one of the three filters changing is enough to refetch; if none changed, no
            // request is sent.
            if (betVoucherFilter.monthFilter.hasChanged() ||
                    betVoucherFilter.yearFilter.hasChanged() ||
                    betVoucherFilter.orderFilter.hasChanged()) {
                fetchFragmentData();
            }

        }
    }


    /* GESTURE LISTENER CLASSES */

    public class BetWinningVoucherTapListener extends RecyclerViewTouchListener {
        @Override
        public Bundle getAnalyticsBundle(int recyclerViewId, boolean adapterIsTabbed, RecyclerItemInfo i, int p, Object item) {
            Bundle params = new Bundle();
            // ITEM_NAME and the item id both use p as text, e.g. p = 0 logs "0".
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, String.valueOf(p));
            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "BetWiningVoucher");
            return params;
        }

        @Override
        public String getAnalyticsEventName(int recyclerViewId, boolean adapterIsTabbed, RecyclerItemInfo i, int p, Object item) {
            return "RecyclerViewTouch_BetWiningVoucher";
        }

        @Override
        public String getAnalyticsItemId(int recyclerViewId, boolean adapterIsTabbed, RecyclerItemInfo i, int p, Object item) {
            return String.valueOf(p);
        }

        @Override
        public void onSingleTapUp(RecyclerView recyclerView, boolean adapterIsTabbed, View t, int recyclerViewId, RecyclerItemInfo i, int p, Object item) {
            super.onSingleTapUp(recyclerView, adapterIsTabbed, t, recyclerViewId, i, p, item);

            // The row's "id" sits between a fixed prefix and suffix to form the page address,
            // which opens through the hosting FragmentActivity.
            String id = JsonUtils.getStringValue("id",item);

            String link = "https://www.sportnews.example/iddaa/kupon/detay/SXBV"+id+"SXQ";
            BrowserLauncher.openUrl(getActivityAs(FragmentActivity.class),link);
        }
    }
}
