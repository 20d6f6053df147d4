/*
 * Shows a paged bulletin list whose query comes from three selector tabs: status, sport and a
 * special filter. The picker data for the tabs is loaded from PickerDataProvider when the fragment
 * instance is created. fetchFragmentData and any tab change call fetchBetBulletinV2 with
 * Integer.MIN_VALUE, which asks for the first page, and onLoadMore asks for the page after the one
 * it is given. Each call reads the current selection of all three tabs into the request
 * parameters. onResponse routes the result through runWhenRecyclerViewIdle. A first page replaces
 * the banner data and the list, and a later page is appended. Tapping a row opens a link read from
 * the row, when there is one.
 */
package net.caldalor.maksapp.fragment.front;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.BetBulletinV2RecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;
import net.caldalor.mframework.base.adapter.recycler.BasePaginationRecyclerAdapter;
import net.caldalor.mframework.widget.SelectorTabbar;

import unnamed.ApiRequest;
import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.RequestManager;
import unnamed.BrowserLauncher;
import unnamed.RecyclerItemTapListener;
import unnamed.RegionManager;
import unnamed.RecyclerViewTouchListener;
import unnamed.PickerDataProvider;
import unnamed.RequestQueue;

public class BetBulletinV2Fragment extends LinearListingFragment {
    /* CONSTANTS */

    public static boolean isAbleToLinkBilyoner() {
        // Returns true only when a RegionManager instance exists and its region code equals "TR"
        // ignoring case; a null manager or a null code gives false.
        RegionManager rM = RegionManager.getInstance();
        if (rM != null) {
            String regionCode = rM.getRegionCode();
            if (regionCode != null && regionCode.equalsIgnoreCase("TR")) {
                return true;
            }
        }

        return false;
    }

    /**
     * These positions are the tabbarIdxInParent values that the tabbar callbacks below compare
     * against, and SELECTOR_ITEMS.length (3) is the tab count reported by
     * numberOfSelectorTabbarItems.
     */
    private static final int SELECTOR_POSITION_BET_STATUS = 0;
    private static final int SELECTOR_POSITION_BET_SPORT = 1;
    private static final int SELECTOR_POSITION_BET_SPECIAL = 2;
    private static final int[] SELECTOR_ITEMS = {SELECTOR_POSITION_BET_STATUS,SELECTOR_POSITION_BET_SPORT,SELECTOR_POSITION_BET_SPECIAL};

    /**
     * Instance fields, so the three lookups run each time a fragment is constructed, and the
     * ItemList cast fails at that moment if the stored data has another type.
     */
    private final ItemList SELECTOR_STATUS_DATA = (ItemList) PickerDataProvider.getInstance().getData("bet_bulletin_v2_picker_status_data");
    private final ItemList SELECTOR_SPORT_DATA = (ItemList)PickerDataProvider.getInstance().getData("bet_bulletin_v2_picker_sport_data");
    private final ItemList SELECTOR_SPECIAL_DATA = (ItemList)PickerDataProvider.getInstance().getData("bet_bulletin_v2_picker_sport_special");



    /* METHODS */

    @Override
    public ItemList selectorTabbarItemData(SelectorTabbar tabbar, int tabbarIdxInParent) {
        // Maps each tab index to its picker data; any index other than 0, 1 or 2 gets null.
        if (tabbarIdxInParent == SELECTOR_POSITION_BET_STATUS) {
            return SELECTOR_STATUS_DATA;
        } else if (tabbarIdxInParent == SELECTOR_POSITION_BET_SPORT) {
            return SELECTOR_SPORT_DATA;
        } else if (tabbarIdxInParent == SELECTOR_POSITION_BET_SPECIAL) {
            return SELECTOR_SPECIAL_DATA;
        } else {
            return null;
        }
    }

    @Override
    public String selectorTabbarItemValueKey(SelectorTabbar tabbar, int tabbarIdxInParent) {
        // All three tabs read their items' value and title from the same field names, "ValueKey"
        // and "TitleTextKey".
        if (tabbarIdxInParent == SELECTOR_POSITION_BET_STATUS) {
            return "ValueKey";
        } else if (tabbarIdxInParent == SELECTOR_POSITION_BET_SPORT) {
            return "ValueKey";
        } else if (tabbarIdxInParent == SELECTOR_POSITION_BET_SPECIAL) {
            return "ValueKey";
        } else {
            return null;
        }
    }

    @Override
    public String selectorTabbarItemTitleTextKey(SelectorTabbar tabbar, int tabbarIdxInParent) {
        if (tabbarIdxInParent == SELECTOR_POSITION_BET_STATUS) {
            return "TitleTextKey";
        } else if (tabbarIdxInParent == SELECTOR_POSITION_BET_SPORT) {
            return "TitleTextKey";
        } else if (tabbarIdxInParent == SELECTOR_POSITION_BET_SPECIAL) {
            return "TitleTextKey";
        } else {
            return null;
        }
    }

    @Override
    public String selectorTabbarItemSelectorDialogTitleText(SelectorTabbar tabbar, int tabbarIdxInParent) {
        if (tabbarIdxInParent == SELECTOR_POSITION_BET_STATUS) {
            return "Seçiniz";
        } else if (tabbarIdxInParent == SELECTOR_POSITION_BET_SPORT) {
            return "Seçiniz";
        } else if (tabbarIdxInParent == SELECTOR_POSITION_BET_SPECIAL) {
            return "Seçiniz";
        } else {
            return null;
        }
    }

    @Override
    public int selectorTabbarItemPreSelectedPosition(SelectorTabbar tabbar, int tabbarIdxInParent) {
        return Integer.MIN_VALUE;
    }

    @Override
    public int numberOfSelectorTabbarItems(SelectorTabbar tabbar) {
        return SELECTOR_ITEMS.length;
    }

    @Override
    public void selectorTabbarSelectionChanged(SelectorTabbar tabbar, int tabbarIdxInParent) {
        // A change on any of the three tabs refetches the first page at once, because
        // fetchBetBulletinV2 reads all three tabs each time.
        if (tabbarIdxInParent == SELECTOR_POSITION_BET_STATUS
                || tabbarIdxInParent == SELECTOR_POSITION_BET_SPORT
                || tabbarIdxInParent == SELECTOR_POSITION_BET_SPECIAL) {
            fetchBetBulletinV2(Integer.MIN_VALUE);
        }
    }

    @Override
    public void fetchFragmentData() {
        // Unlike the other list fragments here, this does not call super.fetchFragmentData; it
        // only requests the first page.
        fetchBetBulletinV2(Integer.MIN_VALUE);
    }

    @Override
    public boolean isSelectorTabbarEnabled() {
        return true;
    }

    @Override
    public boolean isLoadMoreRecyclerViewEnabled() {
        // With load-more enabled, later pages are requested through onLoadMore.
        return true;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new BetBulletinV2RecyclerAdapter(this);
    }

    @Override
    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener() {
        return new BetBulletinV2TapListener();
    }

    @Override
    public void onLoadMore(@NonNull RecyclerView recyclerView, int pageIdToLoadMore, int totalItemCount) {
        // Requests the page after the one given, e.g. pageIdToLoadMore 1 fetches page 2.
        fetchBetBulletinV2(pageIdToLoadMore + 1);
    }

    @Override
    public void onResponse(Object response, Object requestCodeAndTypeKey, Map<String, String> requestParameters, Map<String, String> resultCodeAndMessage) {
        super.onResponse(response, requestCodeAndTypeKey, requestParameters, resultCodeAndMessage);

        // Keys that are not Strings are ignored before any cast is made.
        if (!(requestCodeAndTypeKey instanceof String))
            return;

        BetBulletinV2RecyclerAdapter adapter = getRecyclerAdapterAs(BetBulletinV2RecyclerAdapter.class);
        if (adapter == null)
            return;

        // The comparison is case-sensitive, so the key must match the one used in
        // fetchBetBulletinV2 exactly.
        if (((String) requestCodeAndTypeKey).equals("GetBetBulletinV2")) {
            // The adapter changes run inside runWhenRecyclerViewIdle rather than inline; the
            // lambda captures both the response and the adapter.
            runWhenRecyclerViewIdle(()->{
                // isFirstPage decides from the response itself, not from the request parameters;
                // only a first page sets the banner data, and it replaces the list instead of
                // appending to it.
                boolean firstPage = BasePaginationRecyclerAdapter.isFirstPage(response);
                if (firstPage) {
                    adapter.setBetBulletinPremiumBannerData(response);
                    adapter.setBetBulletinData(response);
                } else {
                    adapter.addBetBulletinData(response);
                }
            });
        }
    }

    private void fetchBetBulletinV2(int pageId) {
        RequestQueue rq = RequestQueue.getInstance();
        // With no queue or no request manager the fetch ends silently and no request is made.
        if (rq == null)
            return;

        RequestManager rm = RequestManager.getInstance();
        if (rm == null)
            return;

        // Starts from the base class's parameters, passed to JsonUtils.createParamMap with the
        // "QueryParameters" key; the tab values below are added to that map.
        Map<String,String> params = JsonUtils.createParamMap("QueryParameters",super.getParameters());

        // Integer.MIN_VALUE marks a first-page fetch, which sends neither "page" nor
        // "isLoadingMore"; onLoadMore with 3 sends page "4" and isLoadingMore "true".
        if (pageId != Integer.MIN_VALUE) {
            params.put("page", String.valueOf(pageId));
            params.put("isLoadingMore", String.valueOf(true));
        }

        // selectorTabbar comes from the base class; a tab with no selection returns null and its
        // key is left out.
        String liveFilterValue = (String) selectorTabbar.getTabbarItem(SELECTOR_POSITION_BET_STATUS).getSelectedValue();
        if (liveFilterValue != null) {
            params.put("live",liveFilterValue);
        }

        String sportTypeValue = (String) selectorTabbar.getTabbarItem(SELECTOR_POSITION_BET_SPORT).getSelectedValue();
        if (sportTypeValue != null) {
            params.put("sportId",sportTypeValue);
        }

        String specialFilterValue = (String) selectorTabbar.getTabbarItem(SELECTOR_POSITION_BET_SPECIAL).getSelectedValue();
        if (specialFilterValue != null) {
            // The special tab chooses the parameter name as well as the value: the name is read
            // from "Parameter_Key" in the selected data, so a selection holding Parameter_Key "x"
            // and value "1" adds x=1. A missing or empty name drops the value.
            String specialFilterKey = JsonUtils.getStringValue("Parameter_Key",selectorTabbar.getTabbarItem(SELECTOR_POSITION_BET_SPECIAL).getSelectedData());
            if (specialFilterKey != null && !specialFilterKey.isEmpty()) {
                params.put(specialFilterKey,specialFilterValue);
            }
        }

        ApiRequest r = rm.createRequest("GetBetBulletinV2",params,this);
        rq.add(r);
    }




    /* GESTURE LISTENER CLASSES */

    public class BetBulletinV2TapListener extends RecyclerViewTouchListener {
        @Override
        public Bundle getAnalyticsBundle(int recyclerViewId, boolean adapterIsTabbed, RecyclerItemInfo i, int p, Object item) {
            // These analytics values are the same as in BetBulletinFragment's listener, so taps in
            // both lists log under one category and one event name.
            Bundle params = new Bundle();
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

            // Asks getFirstStringValue for "iddaaUrl" and "url", in that order.
            String link = JsonUtils.getFirstStringValue(Arrays.asList("iddaaUrl", "url"),item);
            // A missing or empty link leaves only the base tap handling run by super; no browser
            // is opened.
            if (link != null && !link.isEmpty()) {
                BrowserLauncher.openUrl(getActivityAs(FragmentActivity.class),link);
            }

        }
    }
}
