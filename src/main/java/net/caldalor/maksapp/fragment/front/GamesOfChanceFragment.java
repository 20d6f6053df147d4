/*
 * Lists games-of-chance results in a 42-span grid, with a single date selector in the tab bar. The
 * first fetch sends no date, and its response supplies both the selector's date list and the
 * adapter's results. Picking a date sends the same request with frm_date, and that response only
 * refreshes the adapter. DateGridSpanSizeLookup gives number items a sixth or a seventh of a row
 * and every other item a full row.
 */
package net.caldalor.maksapp.fragment.front;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.GameOfChanceRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;
import net.caldalor.mframework.widget.SelectorTabbar;

import unnamed.ApiRequest;
import unnamed.DrawableIds;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.RequestManager;
import unnamed.RequestQueue;

public class GamesOfChanceFragment extends LinearListingFragment {

    //Selector Tabbar
    private static final int SELECTOR_POSITION_DATE = 0;
    /**
     * The tab bar has exactly one item, the date selector at position 0;
     * numberOfSelectorTabbarItems returns this array's length.
     */
    private static final int[] SELECTOR_ITEMS = {SELECTOR_POSITION_DATE};
    /**
     * Filled from the dates list of a response without frm_date and handed to the tab bar through
     * selectorTabbarItemData.
     */
    private ItemList SELECTOR_DATE_DATA;
    private GridLayoutManager gridLayoutManager;

    private void GetGamesOfChanceResult(String date) {
        TreeMap<String, Object> apiParameters = JsonUtils.toTreeMap("QueryParameters", getParameters());
        // A null date sends only the base parameters, which is how fetchFragmentData asks for the
        // first results.
        if (date != null) {
            apiParameters.put("frm_date", date);
        }
        ApiRequest request = RequestManager.getInstance().createRequest("GetGamesOfChanceResult", apiParameters, this);
        RequestQueue.getInstance().add(request);
    }

    @Override
    public void fetchFragmentData() {
        super.fetchFragmentData();
        GetGamesOfChanceResult(null);
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new GameOfChanceRecyclerAdapter(this);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // 42 is divisible by both 6 and 7, so a row of either count of numbers fills the grid
        // width exactly.
        gridLayoutManager = new GridLayoutManager(getContext(), 42);
        gridLayoutManager.setSpanSizeLookup(new DateGridSpanSizeLookup());
        return gridLayoutManager;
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
    public void onResponse(Object serverResponse, Object requestTag, Map<String, String> response, Map<String, String> requestHeaders) {
        super.onResponse(serverResponse, requestTag, response, requestHeaders);
        if (requestTag.toString().equalsIgnoreCase("GetGamesOfChanceResult")) {
            // Only a response whose requestHeaders lack frm_date replaces the date list and
            // reloads the selector, so a date-filtered response keeps the current options.
            if (!requestHeaders.containsKey("frm_date")) {
                SELECTOR_DATE_DATA = JsonUtils.getList("dates", serverResponse);
                selectorTabbar.reloadItem(SELECTOR_POSITION_DATE);
            }

            GameOfChanceRecyclerAdapter recyclerAdapter = getRecyclerAdapterAs(GameOfChanceRecyclerAdapter.class);
            if (recyclerAdapter != null) {
                recyclerAdapter.setData(serverResponse, requestHeaders);
                // Redrawing every row matters because the span lookup reads the adapter's numbers
                // size, which the new data can change.
                recyclerAdapter.notifyDataSetChanged();
            }
        }
    }

    //Selector Tabbar

    @Override
    public ItemList selectorTabbarItemData(SelectorTabbar selectorTabbar, int position) {
        // Any position other than the date returns null, since no other item exists.
        if (position == SELECTOR_POSITION_DATE) {
            return SELECTOR_DATE_DATA;
        }
        return null;
    }

    @Override
    public String selectorTabbarItemTitleTextKey(SelectorTabbar selectorTabbar, int position) {
        if (position == SELECTOR_POSITION_DATE) {
            // Each date entry shows its formated field as the title and sends its date field as
            // the selected value.
            return "formated";
        }
        return null;
    }

    @Override
    public String selectorTabbarItemValueKey(SelectorTabbar selectorTabbar, int position) {
        if (position == SELECTOR_POSITION_DATE) {
            return "date";
        }
        return null;
    }

    @Override
    public int selectorTabbarItemSelectorDialogTitleIcon(SelectorTabbar selectorTabbar, int position) {
        if (position == SELECTOR_POSITION_DATE) {
            return DrawableIds.frg_selector_dialog_date_icon;
        }
        // Integer.MIN_VALUE is returned for any position other than the date.
        return Integer.MIN_VALUE;
    }

    @Override
    public String selectorTabbarItemSelectorDialogTitleText(SelectorTabbar selectorTabbar, int position) {
        if (position == SELECTOR_POSITION_DATE) {
            return "Tarih Seçiniz";
        }
        return null;
    }

    @Override
    public void selectorTabbarSelectionChanged(SelectorTabbar selectorTabbar, int position) {
        if (position == SELECTOR_POSITION_DATE) {
            // The selected value is cast to String, so the date field of each entry must hold a
            // string.
            GetGamesOfChanceResult(((String) selectorTabbar.getItem(SELECTOR_POSITION_DATE).getSelectedValue()));
        }
    }

    @Override
    public int selectorTabbarItemPreSelectedPosition(SelectorTabbar selectorTabbar, int position) {
        // Returns Integer.MIN_VALUE for every position, the same value used here for positions
        // with no answer.
        return Integer.MIN_VALUE;
    }


    public class DateGridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        // 42 spans split evenly into rows of 6 or 7 numbers
        @Override
        public int getSpanSize(int index) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // Rows that are not of the numbers type, or any row when the adapter has another
            // class, take all 42 spans. For numbers rows, a size of 7 gives 42 / 7 = 6 spans each;
            // any other size, such as 6 or 5, gives 42 / 6 = 7 spans each.
            int spanSize = 42;
            if (adapter instanceof GameOfChanceRecyclerAdapter) {
                GameOfChanceRecyclerAdapter gameOfChanceRecyclerAdapter = (GameOfChanceRecyclerAdapter) adapter;
                String itemViewType = gameOfChanceRecyclerAdapter.getItemViewTypeStringWithPosition(index);
                if (itemViewType.equalsIgnoreCase("numbers")) {
                    spanSize = 42 / (gameOfChanceRecyclerAdapter.getNumbersSize() == 7 ? 7 : 6);
                }
            }
            return spanSize;
        }
    }

}
