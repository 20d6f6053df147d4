/*
 * Shows lineups for a team chosen in a selector bar. fetchFragmentData requests the team list,
 * whose "teams" array is stored and the bar reloaded. The bar reads team names and ids from that
 * array through the selectorTabbar callbacks. When the selection changes and the tab's data status
 * is 4, the chosen id is sent as a lineup request. Its result replaces the list and scrolls it
 * back to the top.
 */
package net.caldalor.maksapp.fragment.front;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.FirstElevenLineupsRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;
import net.caldalor.mframework.widget.SelectorTabbar;

import unnamed.ApiRequest;
import unnamed.DrawableIds;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.RequestManager;
import unnamed.RequestQueue;
import unnamed.SelectorItem;

public class FirstElevenTeamLineupsFragment extends LinearListingFragment {
    private static final String GetFirstElevenTeamSelect = "GetFirstElevenTeamSelect";
    private static final String GetFirstElevenTeamLineups = "GetFirstElevenTeamLineups";

    /**
     * Holds the section index of each bar tab. It has one entry, 0, so the bar has one tab.
     */
    private static final int[] SELECTOR_ITEMS = new int[]{
            0,
    };

    /**
     * Index into SELECTOR_ITEMS for the team tab. Each section check compares against
     * SELECTOR_ITEMS[0], which is 0.
     */
    private static final int SELECTOR_POSITION_TEAM = 0;

    /**
     * Team array from the latest team-select response. It is null until that response arrives and
     * is handed to the bar as the team tab's items.
     */
    private ItemList selectorTeamsJsonArray;

    private void fetchTeamLineups(String teamId) {
        Object parameters = getParameters();
        TreeMap<String, String> requestQueryParameters = JsonUtils.getTreeMap("QueryParameters", parameters);
        // The lineup query is the fragment's query map plus team_id. Unlike fetchTeams, it does
        // not add the package name.
        requestQueryParameters.put("team_id", teamId);
        RequestManager requestManager = RequestManager.getInstance();
        if (requestManager != null) {
            ApiRequest request = requestManager.createRequest(GetFirstElevenTeamLineups, requestQueryParameters, this);
            if (request != null) { RequestQueue.getInstance().add(request); }
        }
    }

    private void fetchTeams() {
        Object parameters = getParameters();
        TreeMap<String, String> requestQueryParameters = JsonUtils.getTreeMap("QueryParameters", parameters);
        Context context = requireContext();
        // The team list request carries the app package name under "app".
        requestQueryParameters.put("app", context.getPackageName());
        RequestManager requestManager = RequestManager.getInstance();
        if (requestManager != null) {
            ApiRequest request = requestManager.createRequest(GetFirstElevenTeamSelect, requestQueryParameters, this);
            if (request != null) { RequestQueue.getInstance().add(request); }
        }
    }

    @Override
    public void fetchFragmentData() {
        super.fetchFragmentData();
        fetchTeams();
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new FirstElevenLineupsRecyclerAdapter(this);
    }

    @Override
    public boolean isSelectorTabbarEnabled() { return true; }

    @Override
    public int numberOfSelectorTabbarItems(SelectorTabbar selectorTabbar) {
        return SELECTOR_ITEMS.length;
    }

    @Override
    public void onResponse(Object requestResult, Object requestTag, Map<String, String> responseHeaders, Map<String, String> requestHeaders) {
        super.onResponse(requestResult, requestTag, responseHeaders, requestHeaders);

        if (!(requestTag instanceof String)) { return; }

        String requestTagAsString = (String) requestTag;

        switch (requestTagAsString) {
            case GetFirstElevenTeamSelect:
                // The array is stored before reloadData, so the bar sees the new teams when it
                // calls selectorTabbarItemData again.
                selectorTeamsJsonArray = JsonUtils.getArray("teams", requestResult);
                selectorTabbar.reloadData();
                break;
            case GetFirstElevenTeamLineups:
                FirstElevenLineupsRecyclerAdapter recyclerAdapter = getRecyclerAdapterAs(FirstElevenLineupsRecyclerAdapter.class);
                if (recyclerAdapter != null) {
                    recyclerAdapter.setData(requestResult);
                    // The list scrolls to the top before the redraw, so a newly chosen team's
                    // lineup starts from its first row.
                    recyclerView.scrollToPosition(0);
                    recyclerAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public ItemList selectorTabbarItemData(SelectorTabbar selectorTabbar, int section) {
        // Only section 0 has items. Any other section gets null.
        if (section == SELECTOR_ITEMS[SELECTOR_POSITION_TEAM]) {
            return selectorTeamsJsonArray;
        }
        return null;
    }

    @Override
    public int selectorTabbarItemPreSelectedPosition(SelectorTabbar selectorTabbar, int section) {
        // Returns Integer.MIN_VALUE for every section, the same value this class returns elsewhere
        // when it has nothing to give.
        return Integer.MIN_VALUE;
    }

    @Override
    public int selectorTabbarItemSelectorDialogTitleIcon(SelectorTabbar selectorTabbar, int section) {
        if (section == SELECTOR_ITEMS[SELECTOR_POSITION_TEAM]) {
            // The team tab's selection dialog shows the turf icon and the title "Takımlar".
            return DrawableIds.frg_selector_dialog_turf_icon;
        }
        return Integer.MIN_VALUE;
    }

    @Override
    public String selectorTabbarItemSelectorDialogTitleText(SelectorTabbar selectorTabbar, int section) {
        if (section == SELECTOR_ITEMS[SELECTOR_POSITION_TEAM]) {
            return "Takımlar";
        }
        return null;
    }

    @Override
    public String selectorTabbarItemTitleTextKey(SelectorTabbar selectorTabbar, int section) {
        if (section == SELECTOR_ITEMS[SELECTOR_POSITION_TEAM]) {
            // The bar labels each team object with its "teamName" field and, through
            // selectorTabbarItemValueKey below, takes its value from "teamId".
            return "teamName";
        }
        return null;
    }

    @Override
    public String selectorTabbarItemValueKey(SelectorTabbar selectorTabbar, int section) {
        if (section == SELECTOR_ITEMS[SELECTOR_POSITION_TEAM]) {
            return "teamId";
        }
        return null;
    }

    @Override
    public void selectorTabbarSelectionChanged(SelectorTabbar selectorTabbar, int section) {
        selectorTabbar.getTabItem(SELECTOR_ITEMS[SELECTOR_POSITION_TEAM]);
        SelectorItem selectorTabItem = selectorTabbar.getTabItem(SELECTOR_ITEMS[SELECTOR_POSITION_TEAM]);
        int dataStatus = selectorTabItem.getDataStatus();

        // Only data status 4 sends a request, and any other status ignores the change.
        if(dataStatus == 4) {
            Object currentSelectedTeamId = selectorTabItem.getSelectedValue();

            // A null or non-string selected value sends no request.
            if(currentSelectedTeamId != null && currentSelectedTeamId instanceof String) {
                String currentSelectedTeamIdAsString = (String) currentSelectedTeamId;
                fetchTeamLineups(currentSelectedTeamIdAsString);
            }
        }
    }
}
