/*
 * Lists live commentary games for a month the user picks from a date selector. The first load only
 * builds six month entries, the current month and the five before it, and reloads the selector tab
 * bar, so this class sends no game request until a selection changes. Each change clears the
 * sectioned adapter data, records the chosen month in requestedDate and sends three
 * GetLiveCommentaryGameList requests, one per game time type. onResponse accepts only responses
 * whose date matches requestedDate and routes them by type to today, future or past data. Tapping
 * an item opens the URL in its "GA" field.
 */
package net.caldalor.maksapp.fragment.front;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.LiveMatchesRoomRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;
import net.caldalor.mframework.base.adapter.recycler.BaseSectionRecyclerAdapter;
import net.caldalor.mframework.widget.SelectorTabbar;

import unnamed.ApiRequest;
import unnamed.BrowserLauncher;
import unnamed.CommentItem;
import unnamed.DrawableIds;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.RecyclerItemTapListener;
import unnamed.RecyclerViewTouchListener;
import unnamed.RequestManager;
import unnamed.RequestQueue;
import unnamed.SelectorItem;

public class LiveMatchRoomFragment extends LinearListingFragment {

    public static final int GAME_TIME_TYPE_TODAY = 1;
    public static final int GAME_TIME_TYPE_FUTURE = 2;
    public static final int GAME_TIME_TYPE_PAST = 3;

    /**
     * Each value here produces one request per chosen date, and the switch in onResponse has a
     * case for all three.
     */
    public static final int[] GAME_TYPES = new int[] { GAME_TIME_TYPE_TODAY, GAME_TIME_TYPE_FUTURE, GAME_TIME_TYPE_PAST };

    private static final int SELECTOR_POSITION_DATE = 0;
    private static final int[] SELECTOR_ITEMS = new int[] { SELECTOR_POSITION_DATE };

    /**
     * Keys under which each month entry stores its display text and request value; the tab bar is
     * told these keys through the TitleTextKey and ValueKey callbacks.
     */
    private static final String selectorItemDateTitleTextKey = "TitleTextKey";
    private static final String selectorItemDateValueKey = "ValueKey";
    /**
     * Number of months offered, counting the current one: 6 gives the current month plus five
     * earlier ones.
     */
    private static final Integer selectorItemDateNumberOfMonthsToList = 6;

    private ItemList selectorTabbarItemDateData;
    /**
     * Month of the request round in progress; it is set when requests are sent and reset on each
     * selection change, so responses for any other month are ignored.
     */
    private String requestedDate;

    @Override
    public void fetchFragmentData() {
        super.fetchFragmentData();
        prepareSelectorTabbarItemDateData();
        // The entries are built before reloading so the tab bar reads the new list.
        selectorTabbar.reloadData();
    }

    private void fetchFragmentData(String date) {
        // Set before queuing because each response compares its date parameter against this value.
        requestedDate = date;
        for (int i = 0; i < GAME_TYPES.length; i++) {
            TreeMap<String, String> requestParams = new TreeMap<>();

            // Each request gets its own map, so type and date come back in requestParams for the
            // response filter.
            requestParams.put("type", String.valueOf(GAME_TYPES[i]));
            requestParams.put("date", date);
            ApiRequest request = RequestManager.getInstance().createRequest("GetLiveCommentaryGameList", requestParams, this);
            RequestQueue.getInstance().add(request);
        }
    }

    private void prepareSelectorTabbarItemDateData() {
        selectorTabbarItemDateData = new ItemList();
        // Display text is the standalone month name and four-digit year in Turkish; the request
        // value is a four-digit year, a dash and a two-digit month.
        DateFormat selectorItemDateTextDateFormat = new SimpleDateFormat("LLLL yyyy", new Locale("tr", "TR"));
        DateFormat selectorItemDateRequestDateFormat = new SimpleDateFormat("yyyy-MM", new Locale("tr", "TR"));

        Calendar calendar;
        for (int i = 0; i < selectorItemDateNumberOfMonthsToList; i++) {
            // A fresh Calendar each pass, moved back i months: i = 0 is the current month and i =
            // 5 is five months back. Calendar.add clamps the day to the target month's length, so
            // no month is skipped or repeated.
            calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, (i * -1));

            CommentItem item = new CommentItem();
            item.put(selectorItemDateTitleTextKey, selectorItemDateTextDateFormat.format(calendar.getTime()));
            item.put(selectorItemDateValueKey, selectorItemDateRequestDateFormat.format(calendar.getTime()));
            selectorTabbarItemDateData.add(item);
        }
    }

    @Override
    public boolean isSelectorTabbarEnabled() {
        return true;
    }

    @Override
    public int numberOfSelectorTabbarItems(SelectorTabbar selectorTabbar) {
        return SELECTOR_ITEMS.length;
    }

    @Override
    public String selectorTabbarItemTitleTextKey(SelectorTabbar selectorTabbar, int selectorPosition) {
        if (selectorPosition == SELECTOR_POSITION_DATE) return selectorItemDateTitleTextKey;
        return null;
    }

    @Override
    public String selectorTabbarItemValueKey(SelectorTabbar selectorTabbar, int selectorPosition) {
        if (selectorPosition == SELECTOR_POSITION_DATE) return selectorItemDateValueKey;
        return null;
    }

    @Override
    public String selectorTabbarItemSelectorDialogTitleText(SelectorTabbar selectorTabbar, int selectorPosition) {
        if (selectorPosition == SELECTOR_POSITION_DATE) return "Tarih";
        return null;
    }

    @Override
    public int selectorTabbarItemSelectorDialogTitleIcon(SelectorTabbar selectorTabbar, int selectorPosition) {
        if (selectorPosition == SELECTOR_POSITION_DATE) return DrawableIds.frg_selector_dialog_date_icon;
        return Integer.MIN_VALUE;
    }

    @Override
    public ItemList selectorTabbarItemData(SelectorTabbar selectorTabbar, int selectorPosition) {
        if (selectorPosition == SELECTOR_POSITION_DATE) return selectorTabbarItemDateData;
        return null;
    }

    @Override
    public void selectorTabbarSelectionChanged(SelectorTabbar selectorTabbar, int selectorPosition) {
        // Existing sections are cleared first so the previous month's data is dropped before new
        // requests are sent.
        if (recyclerView != null && recyclerView.getAdapter() instanceof BaseSectionRecyclerAdapter) {
            ((BaseSectionRecyclerAdapter) recyclerView.getAdapter()).clearAllSectionedData();
        }
        // Cleared before fetching: if the item's status is not 4 or no value is selected,
        // requestedDate stays null and every later game response is ignored.
        requestedDate = null;
        SelectorItem dateSelectorItem = selectorTabbar.getItem(SELECTOR_POSITION_DATE);
        if (dateSelectorItem.getDataStatus() == 4) {
            Object selectedTurfValue = dateSelectorItem.getSelectedValue();
            if (selectedTurfValue != null) fetchFragmentData((String) selectedTurfValue);
        }
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new LiveMatchesRoomRecyclerAdapter(this);
    }

    @Override
    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener() {
        return new LiveMatchRoomTouchListener();
    }

    @Override
    public void onResponse(Object object, Object requestTag, Map<String, String> responseHeaders, Map<String, String> requestParams) {
        super.onResponse(object, requestTag, responseHeaders, requestParams);
        if (((String) requestTag).equalsIgnoreCase("GetLiveCommentaryGameList")) {
            LiveMatchesRoomRecyclerAdapter recyclerAdapter = getRecyclerAdapterAs(LiveMatchesRoomRecyclerAdapter.class);
            if (recyclerAdapter != null) {
                // The date filter drops responses from an earlier selection, because a late reply
                // carrying the old month no longer equals requestedDate; a null requestedDate
                // drops all replies.
                if (requestParams.containsKey("type") && requestedDate != null && requestedDate.equals(requestParams.get("date"))) {
                    // type always holds one of the GAME_TYPES values set in
                    // fetchFragmentData(String), so the parse gets a numeric string from these
                    // requests.
                    int type = Integer.valueOf(requestParams.get("type"));
                    switch (type) {
                        case GAME_TIME_TYPE_TODAY:
                            recyclerAdapter.setTodayGamessData(object);
                            break;
                        case GAME_TIME_TYPE_PAST:
                            recyclerAdapter.setPastGamesData(object);
                            break;
                        case GAME_TIME_TYPE_FUTURE:
                            recyclerAdapter.setFutureGamesData(object);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Tap handling for the game list: analytics report the tapped position under the BetBulletin
     * category, and a tap opens the row's "GA" value through BrowserLauncher in the host activity.
     */
    public class LiveMatchRoomTouchListener extends RecyclerViewTouchListener {

        @Override
        public String getAnalyticsName(int recyclerViewId, boolean isIndependent, RecyclerItemInfo recyclerItemInfo, int itemPosition, Object data) {
            return "RecyclerViewTouch_LiveMatchRoom";
        }

        @Override
        public Bundle getAnalyticsBundle(int recyclerViewId, boolean isIndependent, RecyclerItemInfo recyclerItemInfo, int itemPosition, Object data) {
            Bundle bundle = new Bundle();
            bundle.putString("item_name", String.valueOf(itemPosition));
            bundle.putString("item_category", "BetBulletin");
            return bundle;
        }

        @Override
        public String getAnalyticsValue(int recyclerViewId, boolean isIndependent, RecyclerItemInfo recyclerItemInfo, int itemPosition, Object data) {
            return String.valueOf(itemPosition);
        }

        @Override
        public void onSingleTapUp(RecyclerView recyclerView, boolean isIndependent, View view, int adapterSection, RecyclerItemInfo recyclerItemInfo, int itemPosition, Object data) {
            super.onSingleTapUp(recyclerView, isIndependent, view, adapterSection, recyclerItemInfo, itemPosition, data);
            String liveMatchRoomUrl = JsonUtils.getString("GA", data);
            BrowserLauncher.open(getActivityAs(FragmentActivity.class), liveMatchRoomUrl);
        }
    }
}
