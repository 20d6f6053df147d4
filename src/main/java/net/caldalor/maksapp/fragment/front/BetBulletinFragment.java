/*
 * Shows the bulletin list that one "GetBetBulletin" request returns, with no tabs, swipe refresh
 * or paging. The request is filtered by league and date values taken from a public static
 * BetBulletinFilter, so every instance of this fragment shares one filter state. fetchFragmentData
 * builds the parameters from that filter and queues the request, and onResponse hands a matching
 * response to the adapter. The filter menu item opens BetBulletinFilterActivity with request code
 * 2310. onActivityResult refetches only when that screen returns RESULT_OK and a filter reports a
 * change. Tapping a row logs analytics values and opens a detail page built from the row's "id".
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

import net.caldalor.maksapp.activity.filter.BetBulletinFilterActivity;
import net.caldalor.maksapp.adapter.recycler.BetBulletinRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.RequestManager;
import unnamed.ViewIds;
import unnamed.ApiRequest;
import unnamed.BrowserLauncher;
import unnamed.RecyclerItemTapListener;
import unnamed.MenuIds;
import unnamed.BetBulletinFilter;
import unnamed.RecyclerViewTouchListener;
import unnamed.RequestQueue;

public class BetBulletinFragment extends LinearListingFragment {
    /* STATIC FIELDS */

    public static BetBulletinFilter betBulletinFilter = new BetBulletinFilter();




    /* METHODS */

    @Override
    public void fetchFragmentData() {
        // Runs the base class's fetch step before this fragment queues its own request.
        super.fetchFragmentData();

        // A TreeMap keeps the keys sorted, so the parameters come out as date, league, order
        // whatever order they were put in.
        Map<String,String> params = new TreeMap<>();

        String leagueFilterIdValue = betBulletinFilter.leagueFilter.getValue();
        // Null and empty values are both skipped, so an unset league filter sends no "league" key
        // at all rather than an empty one.
        if (leagueFilterIdValue != null && !leagueFilterIdValue.isEmpty()) {
            params.put("league",leagueFilterIdValue);
        }

        String dateFilterValue = betBulletinFilter.dateFilter.getValue();
        if (dateFilterValue != null && !dateFilterValue.isEmpty()) {
            params.put("date",dateFilterValue);
        }

        // "order" is always "date", whatever the filters hold.
        params.put("order","date");

        // Passing this as the listener routes the result back to onResponse, which only acts when
        // the key is "GetBetBulletin".
        ApiRequest r = RequestManager.getInstance().createRequest("GetBetBulletin",params,this);
        RequestQueue.getInstance().add(r);
    }

    @Override
    public boolean supressActivityOptionsMenu() {
        return true;
    }

    @Override
    public int getOptionsMenuResId() {
        return MenuIds.frg_bet_bulletin;
    }

    /**
     * Gives the base class the first chance at the item; the filter action is checked only when
     * the base class returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = super.onOptionsItemSelected(item);
        if (!flag) {
            if (item.getItemId() == ViewIds.action_select_filter) {
                // 2310 is the request code that onActivityResult matches; the two values must stay
                // equal or a confirmed filter will not trigger a refetch.
                startActivityForResult(new Intent(getContext(), BetBulletinFilterActivity.class), 2310);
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
        return new BetBulletinRecyclerAdapter(this);
    }

    @Override
    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener() {
        return new BetBulletinTapListener();
    }

    @Override
    public void onResponse(Object response, Object requestCodeAndTypeKey, Map<String, String> requestParameters, Map<String, String> resultCodeAndMessage) {
        super.onResponse(response, requestCodeAndTypeKey, requestParameters, resultCodeAndMessage);

        String requestTypeKey = (String)requestCodeAndTypeKey;

        // The key is compared ignoring case; responses to any other request are left to the base
        // class alone.
        if (requestTypeKey.equalsIgnoreCase("GetBetBulletin")) {
            BetBulletinRecyclerAdapter adapter = getRecyclerAdapterAs(BetBulletinRecyclerAdapter.class);
            // When getRecyclerAdapterAs gives null the response is dropped and nothing is redrawn.
            if (adapter != null) {
                // The whole response goes to setData, then notifyDataSetChanged makes the list
                // rebind every row.
                adapter.setData(response);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the request code and RESULT_OK must match, so a cancelled filter screen leaves the
        // current list in place.
        if (requestCode == 2310 &&
                resultCode == Activity.RESULT_OK) {
            // Confirming the filter screen with neither filter changed costs no request.
            if (betBulletinFilter.leagueFilter.hasChanged() ||
                    betBulletinFilter.dateFilter.hasChanged()) {
                fetchFragmentData();
            }

        }
    }


    /* LISTENER CLASSES */

    public class BetBulletinTapListener extends RecyclerViewTouchListener {
        @Override
        public Bundle getAnalyticsBundle(int recyclerViewId, boolean adapterIsTabbed, RecyclerItemInfo i, int p, Object item) {
            Bundle params = new Bundle();
            // ITEM_NAME and the item id both carry the value p as text, e.g. p = 2 logs "2".
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, String.valueOf(p));
            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "BetBulletin");
            return params;
        }

        @Override
        public String getAnalyticsEventName(int recyclerViewId, boolean adapterIsTabbed, RecyclerItemInfo i, int p, Object item) {
            return "RecyclerViewTouch_BetBulletin";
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

            String link = "https://www.sportnews.example/iddaa/bulten/detay/SXBB"+id+"SXQ";
            BrowserLauncher.openUrl(getActivityAs(FragmentActivity.class),link);
        }
    }
}
