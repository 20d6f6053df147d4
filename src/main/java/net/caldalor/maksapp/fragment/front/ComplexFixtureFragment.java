/*
 * Drives a two-tab fixture screen, with a stage-style tab at position 0 and a cluster tab at
 * position 1, whose selections decide what fixture and standings data the list shows.
 * fetchFragmentData starts a chain of requests by asking for the active indexes. That reply is
 * kept so both tabs can be pre-selected, and it also triggers loading the stage-style items from
 * the screen parameters. selectorTabbarSelectionChanged reads each tab's data status to choose
 * between fetching the cluster list and fetching fixture data for the selected cluster. Every
 * request names this fragment as its listener, and onResponse tells replies apart by comparing the
 * tag against the request names.
 */
package net.caldalor.maksapp.fragment.front;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.ComplexFixtureRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;
import net.caldalor.mframework.base.adapter.recycler.BaseSectionRecyclerAdapter;
import net.caldalor.mframework.widget.SelectorTabbar;

import unnamed.FixtureParameters;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.RequestManager;
import unnamed.ApiRequest;
import unnamed.RequestQueue;
import unnamed.SelectorItem;

public class ComplexFixtureFragment extends LinearListingFragment {
    /**
     * Lists the two tab positions, so numberOfSelectorTabbarItems reports two tabs; only the
     * length of this array is read.
     */
    private static final int[] SELECTOR_ITEMS = new int[]{ComplexFixtureFragment.SELECTOR_POSITION_STAGE_STYLE, ComplexFixtureFragment.SELECTOR_POSITION_CLUSTER};
    private static final int SELECTOR_POSITION_CLUSTER = 1;
    private static final int SELECTOR_POSITION_STAGE_STYLE = 0;
    /**
     * Raw body of the GetComplexFixtureActiveIndexes reply. It stays null until that reply
     * arrives, and while it is null selectorTabbarItemPreSelectedPosition returns
     * Integer.MIN_VALUE for both tabs.
     */
    private Object GetComplexFixtureActiveIndexesResponse;
    /**
     * Cluster choices parsed from the GetComplexFixtureClusters reply; selectorTabbarItemData
     * serves them to tab 1.
     */
    private ItemList selectorItemClustersJsonArray;
    /**
     * Stage-style choices taken from the screen parameters rather than from a request, filled once
     * the active indexes have arrived.
     */
    private ItemList selectorItemStageStyleJsonArray;

    /**
     * Sends ligId from the screen parameters, sportId only when one is set, and the app's package
     * name as app. onResponse stores the reply and then loads the stage-style items.
     */
    private void fetchComplexFixtureActiveIndexes() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("ligId", FixtureParameters.getLeagueId(getParameters()));
        String sportId = FixtureParameters.getSportId(getParameters());
        if (sportId != null) {
            params.put("sportId", sportId);
        }
        params.put("app", getContext().getPackageName());
        ApiRequest req = RequestManager.getInstance().createRequest("GetComplexFixtureActiveIndexes", params, this);
        RequestQueue.getInstance().add(req);
    }

    /**
     * Sends nothing unless both tabs hold a non-empty String selected value: the cluster's value
     * becomes stageId and the stage style's value becomes stageType. The stage style's Code then
     * chooses the requests. LGE, GRP and SZN send GetComplexFixture plus the standings request.
     * QLF and FNL send only GetComplexFixture. Any other Code, or none at all, sends nothing.
     */
    private void fetchComplexFixtureClusterData() {
        TreeMap<String, String> params = new TreeMap<>();
        SelectorItem selectorItemStageStyle = this.selectorTabbar.getSelectorItem(SELECTOR_POSITION_STAGE_STYLE);
        SelectorItem selectorItemClusters = this.selectorTabbar.getSelectorItem(SELECTOR_POSITION_CLUSTER);
        Object stageIdObj = selectorItemClusters.getSelectedValue();
        if (stageIdObj != null && stageIdObj instanceof String) {
            String stageId = (String) stageIdObj;
            if (stageId.isEmpty() == false) {
                Object cupStageTypeObj = selectorItemStageStyle.getSelectedValue();
                if (cupStageTypeObj != null && cupStageTypeObj instanceof String) {
                    String stageType = (String) cupStageTypeObj;
                    if (stageType.isEmpty() == false) {
                        params.put("stageId", stageId);
                        Object selectedItem = selectorItemClusters.getSelectedData();
                        // ligId here comes from the selected cluster's own data, not from the
                        // screen parameters, and it is left out when that data lacks it.
                        String leagueId = JsonUtils.getString("ligId", selectedItem);
                        if (leagueId != null && leagueId.isEmpty() == false) {
                            params.put("ligId", leagueId);
                        }
                        String sportId = FixtureParameters.getSportId(getParameters());
                        if (sportId != null) {
                            params.put("sportId", sportId);
                        }
                        String stageStyleCode = getStageStyleCode();
                        if (stageStyleCode != null && stageStyleCode.isEmpty() == false) {
                            switch (stageStyleCode) {
                                case "LGE":
                                case "GRP":
                                case "SZN":
                                    // fixture and standings are both requested for these stage styles
                                    TreeMap<String, String> allParams = new TreeMap<>();
                                    // Both request maps are copies of params. Only the fixture
                                    // request gets stageType; the standings request instead gets
                                    // type=week with the same stageId, ligId and sportId.
                                    allParams.putAll(params);
                                    allParams.put("stageType", stageType);
                                    ApiRequest req2 = RequestManager.getInstance().createRequest("GetComplexFixture", allParams, this);
                                    RequestQueue.getInstance().add(req2);
                                    TreeMap<String, String> searchParamsLeague = new TreeMap<>();
                                    searchParamsLeague.putAll(params);
                                    searchParamsLeague.put("type", "week");
                                    // The standings request name is configured in the screen
                                    // parameters, and onResponse matches its reply against that
                                    // same name.
                                    String standingsRequest = FixtureParameters.getStandingsRequest(getParameters());
                                    ApiRequest req3 = RequestManager.getInstance().createRequest(standingsRequest, searchParamsLeague, this);
                                    RequestQueue.getInstance().add(req3);
                                    return;
                                case "QLF":
                                case "FNL":
                                    TreeMap<String, String> searchParamsKnockOut = new TreeMap<>();
                                    searchParamsKnockOut.putAll(params);
                                    searchParamsKnockOut.put("stageType", stageType);
                                    ApiRequest req = RequestManager.getInstance().createRequest("GetComplexFixture", searchParamsKnockOut, this);
                                    RequestQueue.getInstance().add(req);
                                    return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the stage-style tab's selected value as type, together with ligId and sportId from the
     * screen parameters. Nothing is sent when the tab or its selection is missing. onResponse
     * turns the reply into the cluster tab's items.
     */
    private void fetchComplexFixtureClusters() {
        SelectorItem selectorItemClusterData = selectorTabbar.getSelectorItem(SELECTOR_POSITION_STAGE_STYLE);
        if (selectorItemClusterData != null) {
            Object stageStyleCodeObj = selectorItemClusterData.getSelectedValue();
            if (stageStyleCodeObj != null) {
                String stageStyleCode = (String) stageStyleCodeObj;
                TreeMap<String, String> params = new TreeMap<>();
                params.put("ligId", FixtureParameters.getLeagueId(getParameters()));
                String sportId = FixtureParameters.getSportId(getParameters());
                if (sportId != null) {
                    params.put("sportId", sportId);
                }
                params.put("type", stageStyleCode);
                ApiRequest req = RequestManager.getInstance().createRequest("GetComplexFixtureClusters", params, this);
                RequestQueue.getInstance().add(req);
            }
        }
    }

    /**
     * Fills the stage-style list from the screen parameters and then reloads tab 0, which
     * selectorTabbarItemData serves from this field.
     */
    private void fetchSelectorItemStageStyleData() {
        selectorItemStageStyleJsonArray = FixtureParameters.getStageStyleItems(getParameters());
        selectorTabbar.reloadItem(SELECTOR_POSITION_STAGE_STYLE);
    }

    /**
     * Reads the Code field from the selected stage style's data. This is separate from the
     * selected value that is sent as stageType, and it decides which requests
     * fetchComplexFixtureClusterData sends.
     */
    private String getStageStyleCode() {
        String stageStyleCode;
        SelectorItem selectorItem = selectorTabbar.getSelectorItem(SELECTOR_POSITION_STAGE_STYLE);
        Object data = selectorItem.getSelectedData();
        stageStyleCode = JsonUtils.getString("Code", data);
        return stageStyleCode;
    }

    @Override
    public void fetchFragmentData() {
        // The base fetch runs first; the active-indexes request then starts the tab-loading chain.
        super.fetchFragmentData();
        fetchComplexFixtureActiveIndexes();
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // LeagueStandingsSport defaults to 0 when the parameters lack it, and the value is passed
        // to the adapter.
        Integer leagueStandingsSport = JsonUtils.getInteger("LeagueStandingsSport", getParameters(), 0);
        return new ComplexFixtureRecyclerAdapter(this, leagueStandingsSport);
    }

    @Override
    public boolean isSelectorTabbarEnabled() {
        return true;
    }

    @Override
    public boolean isSwipeRefreshViewEnabled() {
        return true;
    }

    @Override
    public int numberOfSelectorTabbarItems(SelectorTabbar tabbar) {
        return SELECTOR_ITEMS.length;
    }

    @Override
    public void onResponse(Object response, Object tag, Map<String, String> headers, Map<String, String> parameters) {
        super.onResponse(response, tag, headers, parameters);
        String requestName = (String) tag;

        // Tags are compared case-insensitively. The fixed names are checked before the configured
        // standings name, so a standings name equal to one of them would be handled by the earlier
        // branch.
        String leagueRequestType = FixtureParameters.getStandingsRequest(getParameters());
        if (requestName.equalsIgnoreCase("GetComplexFixtureActiveIndexes")) {
            // The reply is stored before the stage-style reload, so the tab's pre-selected
            // position can read typeIndex from it.
            GetComplexFixtureActiveIndexesResponse = response;
            fetchSelectorItemStageStyleData();
        } else if (requestName.equalsIgnoreCase("GetComplexFixtureClusters")) {
            // The list is stored before tab 1 reloads, so selectorTabbarItemData can return it.
            selectorItemClustersJsonArray = JsonUtils.getItemList(null, response);
            selectorTabbar.reloadItem(SELECTOR_POSITION_CLUSTER);
        } else if (requestName.equalsIgnoreCase("GetComplexFixture")) {
            // Fixture and standings replies each update their own part of the adapter and then
            // scroll again. Whichever reply is handled last decides the final scroll.
            ComplexFixtureRecyclerAdapter adapter = getRecyclerAdapterAs(ComplexFixtureRecyclerAdapter.class);
            if (adapter != null) {
                adapter.setFixtureData(response);
                scrollToActivePosition(adapter.getActiveViewPosition());
            }
        } else if (requestName.equalsIgnoreCase(leagueRequestType)) {
            ComplexFixtureRecyclerAdapter adapter = getRecyclerAdapterAs(ComplexFixtureRecyclerAdapter.class);
            if (adapter != null) {
                adapter.setLeagueStandingsData(response);
                scrollToActivePosition(adapter.getActiveViewPosition());
            }
        }
    }

    /**
     * Scrolls only when the ScrollToActiveWeek flag is true and the adapter reported a position
     * other than Integer.MIN_VALUE, which stands for no active position. An offset of 0 puts that
     * row at the top. The cast expects the list to use a LinearLayoutManager.
     */
    public void scrollToActivePosition(int activePosition) {
        boolean scrollToActivePosition = JsonUtils.getBoolean("ScrollToActiveWeek", getParameters());
        if (scrollToActivePosition && activePosition != Integer.MIN_VALUE) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(activePosition, 0);
            }
        }
    }

    @Override
    public ItemList selectorTabbarItemData(SelectorTabbar tabbar, int pos) {
        ItemList itemList = null;
        switch (pos) {
            case SELECTOR_POSITION_STAGE_STYLE:
                itemList = this.selectorItemStageStyleJsonArray;
                break;
            case SELECTOR_POSITION_CLUSTER:
                itemList = this.selectorItemClustersJsonArray;
                break;
        }
        return itemList;
    }

    @Override
    public int selectorTabbarItemPreSelectedPosition(SelectorTabbar tabbar, int pos) {
        String activePathKey = null;
        switch (pos) {
            case SELECTOR_POSITION_STAGE_STYLE:
                activePathKey = "typeIndex";
                break;
            case SELECTOR_POSITION_CLUSTER:
                activePathKey = "stageIndex";
                break;
        }
        if (activePathKey != null) {
            Object jsonObject = GetComplexFixtureActiveIndexesResponse;
            if (jsonObject != null) {
                String activeIndex = JsonUtils.getString(activePathKey, jsonObject);
                if (activeIndex != null && !activeIndex.isEmpty()) {
                    try {
                        int activeIndexInt = Integer.valueOf(activeIndex);
                        return activeIndexInt;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return Integer.MIN_VALUE;
    }

    @Override
    public int selectorTabbarItemSelectorDialogTitleIcon(SelectorTabbar tabbar, int pos) {
        return super.selectorTabbarItemSelectorDialogTitleIcon(tabbar, pos);
    }

    @Override
    public String selectorTabbarItemSelectorDialogTitleText(SelectorTabbar tabbar, int pos) {
        String selectorDialogTitleText = null;
        switch (pos) {
            case SELECTOR_POSITION_STAGE_STYLE:
                selectorDialogTitleText = "Seviye";
                break;
            case SELECTOR_POSITION_CLUSTER:
                selectorDialogTitleText = "Bölüm";
                break;
        }
        return selectorDialogTitleText;
    }

    @Override
    public String selectorTabbarItemTitleTextKey(SelectorTabbar tabbar, int pos) {
        String titleTextKey = null;
        switch (pos) {
            case SELECTOR_POSITION_STAGE_STYLE:
                titleTextKey = "TitleTextKey";
                break;
            case SELECTOR_POSITION_CLUSTER:
                titleTextKey = "name";
                break;
        }
        return titleTextKey;
    }

    @Override
    public String selectorTabbarItemValueKey(SelectorTabbar tabbar, int pos) {
        String valueKey = null;
        switch (pos) {
            case SELECTOR_POSITION_STAGE_STYLE:
                valueKey = "ValueKey";
                break;
            case SELECTOR_POSITION_CLUSTER:
                valueKey = "id";
                break;
        }
        return valueKey;
    }

    @Override
    public void selectorTabbarSelectionChanged(SelectorTabbar tabbar, int pos) {
        SelectorItem selectorItemStageStyle = tabbar.getSelectorItem(SELECTOR_POSITION_STAGE_STYLE);
        SelectorItem selectorItemClusters = tabbar.getSelectorItem(SELECTOR_POSITION_CLUSTER);
        if (selectorItemStageStyle.getDataStatus() == 4) {
            fetchComplexFixtureClusters();
        } else if (selectorItemClusters.getDataStatus() == 4) {
            BaseSectionRecyclerAdapter recyclerAdapterAs = getRecyclerAdapterAs(BaseSectionRecyclerAdapter.class);
            if (recyclerAdapterAs != null) {
                recyclerAdapterAs.clearAllSectionedData();
                if (selectorItemClusters.getSelectedValue() != null) {
                    fetchComplexFixtureClusterData();
                } else {
                    recyclerAdapterAs.notifyDataSetChanged();
                }
            }
        }
    }
}
