/*
 * Lists a day's news and matches in one SummaryOfTheDayRecyclerAdapter. fetchFragmentData sends
 * two requests with the same date parameter. onResponse feeds each answer into the adapter
 * according to its tag, so the two halves fill in independently and in any order. Changing the
 * date through changeCurrentDate fetches both again. Tapping a row opens its url in the browser.
 */
package net.caldalor.maksapp.fragment.front;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.SummaryOfTheDayRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.BrowserLauncher;
import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.RecyclerItemTapListener;
import unnamed.RecyclerViewTouchListener;
import unnamed.RequestManager;
import unnamed.RequestQueue;

/**
 * Summary of a day: its news and its matches, asked for the current date ("date", yyyy-MM-dd;
 * today at first). The news header's date picker changes the day.
 */
public class SummaryOfTheDayFragment extends LinearListingFragment {
    private static final String NEWS_API_NAME = "GetSummaryOfTheDayNews";
    private static final String MATCHES_API_NAME = "GetSummaryOfTheDayMatches";

    /**
     * Starts as the moment the fragment is created and is replaced only through changeCurrentDate.
     */
    private Date currentDate = new Date();

    /**
     * Re-fetches at once, so both lists are requested again for the new day.
     */
    public void changeCurrentDate(Date date) {
        currentDate = date;
        fetchFragmentData();
    }

    @Override
    public void fetchFragmentData() {
        super.fetchFragmentData();

        TreeMap<String, String> params = new TreeMap<>();
        // Locale.US keeps the digits and separators ASCII whatever the device locale is, so the
        // value is always a zero-padded year-month-day.
        params.put("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(currentDate));
        RequestQueue.getInstance().add(RequestManager.getInstance().createRequest(NEWS_API_NAME, params, this));
        // The matches request gets its own copy of the map, so the two requests never share a
        // params object.
        RequestQueue.getInstance().add(RequestManager.getInstance().createRequest(MATCHES_API_NAME, new TreeMap<>(params), this));
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new SummaryOfTheDayRecyclerAdapter(this);
    }

    /**
     * Answers with any other tag, or answers arriving while the adapter is not a
     * SummaryOfTheDayRecyclerAdapter, are ignored after the base class handles them.
     */
    @Override
    public void onResponse(Object response, Object requestTag, Map<String, String> params, Map<String, String> sentParams) {
        super.onResponse(response, requestTag, params, sentParams);

        SummaryOfTheDayRecyclerAdapter adapter = getRecyclerAdapterAs(SummaryOfTheDayRecyclerAdapter.class);
        if (adapter != null) {
            if (NEWS_API_NAME.equals(requestTag)) {
                adapter.setNewsData(response);
            } else if (MATCHES_API_NAME.equals(requestTag)) {
                adapter.setMatchesData(response);
            }
        }
    }

    @Override
    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener() {
        return new SummaryOfTheDayTapListener();
    }

    /**
     * A news or match row opens its "url".
     */
    public class SummaryOfTheDayTapListener extends RecyclerViewTouchListener {

        @Override
        public void onSingleTapUp(RecyclerView recyclerView, boolean isHeader, View child, int position, RecyclerItemInfo section, int positionInSection, Object itemData) {
            super.onSingleTapUp(recyclerView, isHeader, child, position, section, positionInSection, itemData);

            // Headers never open anything. Rows without a "url", or with an empty one, are ignored
            // as well.
            String url = isHeader ? null : JsonUtils.getString("url", itemData);
            if (url != null && !url.isEmpty()) {
                BrowserLauncher.openUrl(getActivityAs(FragmentActivity.class), url);
            }
        }

        /**
         * Every tap reports the same event name, whatever the row or section.
         */
        @Override
        public String getEventName(int position, boolean isHeader, RecyclerItemInfo section, int positionInSection, Object itemData) {
            return "RecyclerViewTouch_SummaryOfTheDay";
        }
    }
}
