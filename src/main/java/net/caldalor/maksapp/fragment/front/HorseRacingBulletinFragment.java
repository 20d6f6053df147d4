/*
 * Loads a selector list and then a bulletin for the chosen entry, using two rounds of the same
 * GetHorseRacingBulletin API call. The first load asks with list=hipodrom, keeps the parsed result
 * and reloads the single-item selector tab bar. Entries in that tab bar show their "adi" field and
 * carry their "hipodromId" field as value. Picking an entry sends a second request with that
 * hipodromId, and its response goes to the recycler adapter. onResponse matches both rounds on one
 * tag and tells them apart only by their request parameters.
 */
package net.caldalor.maksapp.fragment.front;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.HorseRacingBulletinRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;
import net.caldalor.mframework.widget.SelectorTabbar;

import unnamed.DrawableIds;
import unnamed.ApiRequest;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.RequestManager;
import unnamed.RequestQueue;
import unnamed.SelectorItem;

public class HorseRacingBulletinFragment extends LinearListingFragment {

    private static final int SELECTOR_POSITION_TURF = 0;
    /**
     * Only one selector item exists, so numberOfSelectorTabbarItems reports 1 and each
     * per-position callback answers only for position 0.
     */
    private static final int[] SELECTOR_ITEMS = new int[] { SELECTOR_POSITION_TURF };

    /**
     * Parsed selector list from the list=hipodrom response; it is null until that response
     * arrives, so selectorTabbarItemData returns null before then.
     */
    private ItemList selectorTurfJsonArray;

    @Override
    public void fetchFragmentData() {
        super.fetchFragmentData();

        TreeMap<String, String> requestParams = new TreeMap<>();
        // This parameter marks the request as the list round; onResponse checks for it to send the
        // result to the selector instead of the adapter.
        requestParams.put("list", "hipodrom");

        ApiRequest request = RequestManager.getInstance().createRequest("GetHorseRacingBulletin", requestParams, this);
        RequestQueue.getInstance().add(request);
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
        if (selectorPosition == SELECTOR_POSITION_TURF) return "adi";
        return null;
    }

    @Override
    public String selectorTabbarItemValueKey(SelectorTabbar selectorTabbar, int selectorPosition) {
        if (selectorPosition == SELECTOR_POSITION_TURF) return "hipodromId";
        return null;
    }

    @Override
    public String selectorTabbarItemSelectorDialogTitleText(SelectorTabbar selectorTabbar, int selectorPosition) {
        if (selectorPosition == SELECTOR_POSITION_TURF) return "Hipodrom";
        return null;
    }

    @Override
    public int selectorTabbarItemSelectorDialogTitleIcon(SelectorTabbar selectorTabbar, int selectorPosition) {
        if (selectorPosition == SELECTOR_POSITION_TURF) return DrawableIds.frg_selector_dialog_turf_icon;
        // Integer.MIN_VALUE is the answer for any position other than the single selector item.
        return Integer.MIN_VALUE;
    }

    @Override
    public ItemList selectorTabbarItemData(SelectorTabbar selectorTabbar, int selectorPosition) {
        if (selectorPosition == SELECTOR_POSITION_TURF) return selectorTurfJsonArray;
        return null;
    }

    @Override
    public int selectorTabbarItemPreSelectedPosition(SelectorTabbar selectorTabbar, int selectorPosition) {
        // Always Integer.MIN_VALUE for every position, the same value the other int callbacks
        // return for positions they do not serve.
        return Integer.MIN_VALUE;
    }

    @Override
    public void selectorTabbarSelectionChanged(SelectorTabbar selectorTabbar, int selectorPosition) {
        SelectorItem turfSelectorItem = selectorTabbar.getItem(SELECTOR_POSITION_TURF);
        // Fetching goes ahead only when the item's data status is 4 and a value is selected; the
        // value is cast to String, so selector values must be strings.
        if (turfSelectorItem.getDataStatus() == 4) {
            Object selectedTurfValue = turfSelectorItem.getSelectedValue();
            if (selectedTurfValue != null) fetchTurfBulletinData((String)selectedTurfValue);
        }
    }

    public void fetchTurfBulletinData(String hipodromId) {
        TreeMap<String, String> requestParams = new TreeMap<>();
        // Only hipodromId is sent, with no list key, which is what routes the response to the
        // adapter branch of onResponse.
        requestParams.put("hipodromId", hipodromId);

        ApiRequest request = RequestManager.getInstance().createRequest("GetHorseRacingBulletin", requestParams, this);
        RequestQueue.getInstance().add(request);
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new HorseRacingBulletinRecyclerAdapter(this);
    }

    @Override
    public void onResponse(Object object, Object requestTag, Map<String, String> responseHeaders, Map<String, String> requestParams) {
        super.onResponse(object, requestTag, responseHeaders, requestParams);

        // The super call runs for every response; the rest applies only to string tags equal to
        // the API name, ignoring case.
        if (requestTag instanceof String && ((String) requestTag).equalsIgnoreCase("GetHorseRacingBulletin")) {
            if (requestParams.containsKey("list") && requestParams.get("list").equalsIgnoreCase("hipodrom")) {
                // The parsed list replaces any earlier one, and reloadData makes the tab bar read
                // it again through selectorTabbarItemData.
                selectorTurfJsonArray = JsonUtils.parseItemList(null, object);
                selectorTabbar.reloadData();
            } else {
                if (requestParams.containsKey("hipodromId")) {
                    // When no adapter of this type is available, the bulletin response is dropped.
                    HorseRacingBulletinRecyclerAdapter recyclerAdapter = getRecyclerAdapterAs(HorseRacingBulletinRecyclerAdapter.class);
                    if (recyclerAdapter != null) {
                        recyclerAdapter.setData(object);
                        recyclerAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
}
