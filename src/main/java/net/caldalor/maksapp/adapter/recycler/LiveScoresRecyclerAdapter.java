/*
 * Builds a live-scores list from two sections: a premium ad banner first, then live scores whose
 * raw data is a list of tournament groups, each flattened into a header row followed by its match
 * rows. Match rows reuse the simple fixture row and add a favorite toggle switch. The switch's
 * visibility depends on the toggle type read in processAdapterParams, the global
 * ToggleSwitchSettings and the stored favorite team id; its checked state comes from
 * MatchSelectionManager. Callers push data with setLiveScoresData and
 * setLiveScoresPremiumBannerData, and refresh one match row with updateItem.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.caldalor.maksapp.adapter.recycler.dedicated.GoogleMobileAdsPremiumAdRecyclerAdapter;
import net.caldalor.maksapp.adapter.recycler.view.holder.PremiumBannerRowViewHolder;

import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.CommentItem;
import unnamed.LayoutRes;
import unnamed.MatchSelectionManager;
import unnamed.RecyclerItemInfo;
import unnamed.RowClickListener;
import unnamed.ToggleSwitchSettings;
import unnamed.ViewIds;

public class LiveScoresRecyclerAdapter extends GoogleMobileAdsPremiumAdRecyclerAdapter {

    /**
     * Key tagged onto every match item in processData and matched in onCreateViewHolder to inflate
     * the live score row.
     */
    private static final String LIVE_SCORES_ITEM_VIEW_TYPE = "live_score";
    /**
     * Matched in onCreateViewHolder to build a PremiumBannerRowViewHolder.
     */
    private static final String LIVE_SCORES_PREMIUM_BANNER_ITEM_VIEW_TYPE = "LiveScoresPremiumBanner";

    /**
     * Values for toggleSwitchEnableType. Only DISABLED is tested when binding, so ENABLED and
     * AUTOMATIC both go through the per-team check in isToggleSwitchEnabled.
     */
    public static final int LIVE_SCORE_RECYCLER_ADAPTER_TOGGLE_SWITCH_ENABLE_TYPE_ENABLED = 0;
    public static final int LIVE_SCORE_RECYCLER_ADAPTER_TOGGLE_SWITCH_ENABLE_TYPE_DISABLED = 1;
    public static final int LIVE_SCORE_RECYCLER_ADAPTER_TOGGLE_SWITCH_ENABLE_TYPE_AUTOMATIC = 2;

    /**
     * Index in adapterParams at which processAdapterParams reads the toggle type.
     */
    public static final int TOGGLE_SWITCH_ENABLE_TYPE_PARAM_ORDER = 0;

    /**
     * Section ids. getOrderedSections puts the banner before the live scores, and updateItem
     * relies on that order when it converts a section index into an adapter position.
     */
    public static final int SECTION_LIVE_SCORES_PREMIUM_BANNER = 0;
    public static final int SECTION_LIVE_SCORES = 1;

    /**
     * Read in onCreateViewHolder and attached to each new toggle switch, so it must be set before
     * rows are created; holders already built keep the listener they were given.
     */
    private RowClickListener listener;
    /**
     * Stays 0 (ENABLED) when no adapter params are supplied.
     */
    private int toggleSwitchEnableType;

    public LiveScoresRecyclerAdapter(Fragment fragment, Object... params) {
        super(fragment, params);
    }

    /**
     * Returns only the ad key and the match-row key; the list from the super call is not used.
     */
    @Override
    public List<String> getItemViewTypes() {
        super.getItemViewTypes();
        return Arrays.asList(
                "GoogleMobileAdsPremiumAd",
                LIVE_SCORES_ITEM_VIEW_TYPE
        );
    }

    /**
     * The banner section has no header. The live scores section shows headers and uses "matchId"
     * as its item id key.
     */
    @Override
    public List<RecyclerItemInfo> getOrderedSections() {
        return Arrays.asList(
                new RecyclerItemInfo.Builder(SECTION_LIVE_SCORES_PREMIUM_BANNER).setHeaderEnabled(false).build(),
                new RecyclerItemInfo.Builder(SECTION_LIVE_SCORES).setHeaderEnabled(true).setIdKey("matchId").build()
        );
    }

    /**
     * Returns null for null data or for an unhandled section. Example for the live scores section:
     * [{tournamentName:"A", matches:[m1, m2]}] becomes [headerA, m1, m2]. headerA is a copy of the
     * group without "matches", and m1 and m2 point back to headerA through "tournamentData".
     */
    @Override
    public ItemList processData(Object data, RecyclerItemInfo info, boolean isHeaderData, Object... optionalParams) {
        if (data != null) {
            switch (info.getSectionId()) {
                case SECTION_LIVE_SCORES:
                    ItemList generated = new ItemList();
                    // A null list leaves the ItemList empty rather than returning null.
                    ArrayList headers = JsonUtils.getList(null, data);
                    if (headers != null) {
                        for (Object header : headers) {
                            CommentItem headerItem = new CommentItem();
                            headerItem.putAllFrom(header);
                            // Drops the nested list so the header row carries only tournament
                            // fields, then tags the copy as a header row.
                            headerItem.remove("matches");
                            headerItem.put("ItemViewType", "HEADER_0");

                            generated.add(headerItem);

                            ArrayList matches = JsonUtils.getList("matches", header);
                            if (matches != null) for (Object match : matches) {
                                // Each match must already be a CommentItem, or the cast throws.
                                // The input objects are changed in place rather than copied.
                                CommentItem matchItem = (CommentItem) match;
                                matchItem.put("ItemViewType", LIVE_SCORES_ITEM_VIEW_TYPE);
                                matchItem.put("tournamentData", headerItem);
                                generated.add(matchItem);
                            }
                        }
                    }
                    return generated;

                case SECTION_LIVE_SCORES_PREMIUM_BANNER:
                    // The content of the banner data is ignored; any non-null value yields exactly
                    // one placeholder row tagged with the ad view type.
                    CommentItem dummyItem = new CommentItem();
                    dummyItem.put("ItemViewType", "GoogleMobileAdsPremiumAd");
                    generated = new ItemList();
                    generated.add(dummyItem);
                    return generated;

            }
        }
        return null;
    }

    @Override
    public void processAdapterParams(Object... adapterParams) {
        super.processAdapterParams(adapterParams);
        if (adapterParams != null && adapterParams.length > 0) {
            // The first param must be an Integer: another type throws ClassCastException, and null
            // fails when unboxed.
            toggleSwitchEnableType = Integer.class.cast(adapterParams[TOGGLE_SWITCH_ENABLE_TYPE_PARAM_ORDER]);
        }
    }

    /**
     * Only match rows get alternating backgrounds; headers and the banner do not.
     */
    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> viewHolderType) {
        return viewHolderType.equals(RowViewHolder.class);
    }

    @Override
    public String getGoogleMobileAdsPremiumAdContextName() {
        return "canliskorlar";
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The base holder is built first and is returned for predefined view types and for keys
        // not handled below.
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        if (!isPreDefinedViewWithViewType(viewType)) {
            switch (getItemViewTypeStringWithViewType(viewType)) {
                case LIVE_SCORES_PREMIUM_BANNER_ITEM_VIEW_TYPE:
                    return PremiumBannerRowViewHolder.onCreate(layoutInflater, parent, getFragmentActivity(), PremiumBannerRowViewHolder.PremiumBannerPlacement.BET_BULLETIN);
                case LIVE_SCORES_ITEM_VIEW_TYPE:
                    return onCreateLiveScoresRowViewHolder(layoutInflater.inflate(LayoutRes.recycler_row_live_scores, parent, false), listener);
            }
        }

        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int section, String displayName) {
        // Every section gets the same header layout; section and displayName are not used.
        return onCreateLiveScoresHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.recycler_header_live_scores, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header holders are filled in onBindHeaderViewHolder, so only the banner and match rows
        // are handled here.
        super.onBindViewHolder(holder, position);
        Object data = getItemData(position);
        if (holder instanceof PremiumBannerRowViewHolder) {
            PremiumBannerRowViewHolder.onBindViewHolder(holder, data);
        } else if (holder instanceof RowViewHolder)
            onBindSimpleFixtureRowViewHolder((RowViewHolder) holder, data);
    }

    public void setListener(RowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindHeaderViewHolder(holder, position);
        Object headerData = getItemData(position);

        if (holder instanceof HeaderViewHolder) {
            onBindLiveScoresHeaderViewHolder((HeaderViewHolder) holder, headerData);
        }
    }

    /**
     * Builds the simple fixture sub-holder on the same row view, then adds the switch. A null
     * listener leaves the switch without a click handler.
     */
    public static RowViewHolder onCreateLiveScoresRowViewHolder(View rowView, RowClickListener clickListener) {
        SimpleFixtureRecyclerAdapter.RowViewHolder simpleFixtureRowViewHolder = SimpleFixtureRecyclerAdapter.onCreateSimpleFixtureRowViewHolder(rowView);

        Switch toggleSwitch = rowView.findViewById(ViewIds.toggleSwitch);
        if (clickListener != null)
            toggleSwitch.setOnClickListener(clickListener);
        return new RowViewHolder(rowView, simpleFixtureRowViewHolder, toggleSwitch);
    }

    public static RecyclerView.ViewHolder onCreateLiveScoresHeaderViewHolder(View headerView) {
        ImageView tournamentLogo = headerView.findViewById(ViewIds.tournamentLogo);
        TextView tournamentName = headerView.findViewById(ViewIds.tournamentName);
        return new HeaderViewHolder(headerView, tournamentLogo, tournamentName);
    }

    /**
     * Fills the fixture fields first, then sets the switch to one of three states. DISABLED makes
     * it GONE, so it takes no space. A row involving the favorite team makes it INVISIBLE, so it
     * keeps its space. Otherwise it is VISIBLE and enabled. The tag holds the row data only while
     * the switch is usable and is cleared otherwise.
     */
    public void onBindSimpleFixtureRowViewHolder(@NonNull RowViewHolder viewHolder, Object data) {
        SimpleFixtureRecyclerAdapter.onBindSimpleFixtureRowViewHolder(viewHolder.subViewHolder, data);

        if (toggleSwitchEnableType != LIVE_SCORE_RECYCLER_ADAPTER_TOGGLE_SWITCH_ENABLE_TYPE_DISABLED) {
            // Example: with the setting on and favorite team "42", team1Id "42" gives false, so
            // the switch is hidden as INVISIBLE.
            boolean enabled = RowViewHolder.isToggleSwitchEnabled(JsonUtils.getString("team1Id", data), JsonUtils.getString("team2Id", data));
            if (enabled) {
                viewHolder.toggleSwitch.setTag(data);

                String matchId = JsonUtils.getString("matchId", data);
                // Without a matchId the checked state is left as the view already had it.
                if (matchId != null) {
                    boolean matchIdIsFavorite = MatchSelectionManager.getInstance().isFavorite(matchId);
                    viewHolder.toggleSwitch.setChecked(matchIdIsFavorite);
                }

                viewHolder.toggleSwitch.setEnabled(true);
                viewHolder.toggleSwitch.setVisibility(View.VISIBLE);
            } else {
                viewHolder.toggleSwitch.setEnabled(false);
                viewHolder.toggleSwitch.setVisibility(View.INVISIBLE);
                viewHolder.toggleSwitch.setTag(null);
            }
        } else {
            viewHolder.toggleSwitch.setEnabled(false);
            viewHolder.toggleSwitch.setVisibility(View.GONE);
            viewHolder.toggleSwitch.setTag(null);
        }
    }

    public static void onBindLiveScoresHeaderViewHolder(@NonNull HeaderViewHolder viewHolder, Object headerData) {
        // The "flag" value is loaded by Glide into the logo, scoped to the header's item view.
        com.bumptech.glide.Glide.with(viewHolder.itemView).load(JsonUtils.getString("flag", headerData)).into(viewHolder.tournamentLogo);
        viewHolder.tournamentName.setText(JsonUtils.getString("tournamentName", headerData));
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public ImageView tournamentLogo;
        public TextView tournamentName;

        public HeaderViewHolder(View itemView, ImageView tournamentLogo, TextView tournamentName) {
            super(itemView);
            this.tournamentLogo = tournamentLogo;
            this.tournamentName = tournamentName;
        }
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder {

        public SimpleFixtureRecyclerAdapter.RowViewHolder subViewHolder;
        public Switch toggleSwitch;

        public RowViewHolder(View itemView, SimpleFixtureRecyclerAdapter.RowViewHolder subViewHolder, Switch toggleSwitch) {
            super(itemView);
            this.subViewHolder = subViewHolder;
            this.toggleSwitch = toggleSwitch;
        }

        // Returns false only when one of the given team ids matches the stored team id
        public static boolean isToggleSwitchEnabled(String... teamIds) {
            // When the global setting is off, or no favorite is stored, the result is true.
            // Comparison ignores case and skips null or empty ids. Example: favorite "ab" with ids
            // ("AB", null) returns false.
            boolean enabled = ToggleSwitchSettings.getInstance().isEnabled();

            if (teamIds != null && teamIds.length > 0 && enabled) {
                String favoriteTeamId = ToggleSwitchSettings.getInstance().getFavoriteTeamId();
                if (favoriteTeamId != null && !favoriteTeamId.isEmpty()) {
                    for (String teamId : teamIds) {
                        if (teamId != null && !teamId.isEmpty()) {
                            if (favoriteTeamId.equalsIgnoreCase(teamId))
                                return false;
                        }
                    }
                    return true;
                }
            }
            return true;
        }
    }

    /**
     * Replaces the live scores data and refreshes only that section.
     */
    public void setLiveScoresData(Object data) {
        setData(data, SECTION_LIVE_SCORES);
        notifyDataSetChangedForSection(SECTION_LIVE_SCORES);
    }

    public void setLiveScoresPremiumBannerData(Object data) {
        setData(data, SECTION_LIVE_SCORES_PREMIUM_BANNER);
        notifyDataSetChangedForSection(SECTION_LIVE_SCORES_PREMIUM_BANNER);
    }

    /**
     * Scans the live scores section linearly and refreshes only the first row whose matchId equals
     * the given one, ignoring case. Each scanned item must carry a matchId, since its value is
     * dereferenced directly.
     */
    public void updateItem(CommentItem updateData) {
        String matchId = JsonUtils.getString("matchId", updateData);

        Integer liveScoresSectionId = SECTION_LIVE_SCORES;
        int sectionSize = getSectionData(liveScoresSectionId).size();
        for (int sectionItemId = 0; sectionItemId < sectionSize; sectionItemId++) {
            if (!isPreDefinedViewWithViewPosition(liveScoresSectionId, sectionItemId)) {
                Object sectionItemData = getItemDataWithinSection(liveScoresSectionId, sectionItemId);
                String sectionItemMatchId = JsonUtils.getString("matchId", sectionItemData);
                if (sectionItemMatchId.equalsIgnoreCase(matchId)) {
                    // Adapter position is offset by the banner section that precedes the live scores
                    int byPassedSectionSize = getSectionData(Integer.valueOf(SECTION_LIVE_SCORES_PREMIUM_BANNER)).size();
                    // Example: a banner section of size 1 and a match at index 3 within its
                    // section gives adapter position 4.
                    notifyItemChanged(byPassedSectionSize + sectionItemId);
                    break;
                }
            }
        }
    }
}
