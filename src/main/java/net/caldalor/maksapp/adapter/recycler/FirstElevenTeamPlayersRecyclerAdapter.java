/*
 * Shows a team's players grouped by position, with a title header above each group. processData
 * reads one player list per TeamPlayersGroup key and flattens them into a single ItemList of
 * header and player items. It tags each item with an "ItemViewType" string. Headers are built and
 * bound through the header methods, and players through onCreateViewHolder and onBindViewHolder.
 * setTeamPlayersData feeds in new data and refreshes the unknown section.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.List;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;
import net.caldalor.mframework.base.adapter.recycler.BaseSectionRecyclerAdapter;

import unnamed.CommentItem;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.ViewIds;

public class FirstElevenTeamPlayersRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {

    public static final String TEAM_PLAYERS_ITEM_VIEW_TYPE = "team_player";
    /**
     * processData writes this into header items and getHeaderViewTypes lists it, so both must use
     * this same constant.
     */
    private static final String TEAM_PLAYERS_HEADER_0_ITEM_VIEW_TYPE = "HEADER_team_players";

    /**
     * Declaration order sets the order of the groups in the list. getTitle switches on ordinals,
     * so adding or reordering constants changes the titles shown.
     */
    public enum TeamPlayersGroup {

        UNKNOWN("unknown"),
        GOALKEEPER("kaleci"),
        DEFENCE("defans"),
        MIDFIELDER("orta_saha"),
        STRIKER("forvet");

        /**
         * Key under which the data holds this group's player list.
         */
        private final String dataKey;

        TeamPlayersGroup(String dataKey) {
            this.dataKey = dataKey;
        }

        public String getDataKey() {
            return dataKey;
        }

        /**
         * Chooses the title by ordinal: GOALKEEPER (1) gives "Kaleci", and UNKNOWN (0) falls to
         * the default "Diğer".
         */
        public String getTitle() {

            int ordinal = ordinal();

            switch (ordinal) {

                case 1: {
                    return "Kaleci";
                }

                case 2: {
                    return "Defans";
                }

                case 3: {
                    return "Orta Saha";
                }

                case 4: {
                    return "Forvet";
                }

                default: {
                    return "Diğer";
                }

            }

        }

    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public HeaderViewHolder(View view, TextView titleView) {

            super(view);

            this.titleView = titleView;

        }
    }

    public static class PlayerViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoView;
        public TextView nameView;

        public PlayerViewHolder(View view, ImageView photoView, TextView nameView) {

            super(view);

            this.photoView = photoView;
            this.nameView = nameView;

        }
    }

    public FirstElevenTeamPlayersRecyclerAdapter(Fragment fragment, Object... params) {
        super(fragment, params);
    }

    @Override
    public List<String> getHeaderViewTypes() {
        return Arrays.asList(TEAM_PLAYERS_HEADER_0_ITEM_VIEW_TYPE);
    }

    @Override
    public List<String> getItemViewTypes() {
        return Arrays.asList(TEAM_PLAYERS_ITEM_VIEW_TYPE);
    }

    @Override
    public String getUnknownSectionCompareKey() {
        // Supplies "playerId" as the key the superclass uses to compare items of the unknown
        // section.
        return "playerId";
    }

    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        super.onBindHeaderViewHolder(viewHolder, position);

        // The "title" read here is the one processData put into each header item.
        Object data = getItemData(position);

        if (viewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
            holder.titleView.setText(JsonUtils.getString("title", data));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        super.onBindViewHolder(viewHolder, position);

        Object data = getItemData(position);

        if (viewHolder instanceof PlayerViewHolder) {
            Glide.with(viewHolder.itemView)
                    .load(JsonUtils.getString("photoUrl", data))
                    .into(((PlayerViewHolder) viewHolder).photoView);
            ((PlayerViewHolder) viewHolder).nameView.setText(JsonUtils.getString("name", data));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup viewGroup, int position, String viewType) {

        RecyclerView.ViewHolder viewHolder = super.onCreateHeaderViewHolder(viewGroup, position, viewType);

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // Only the header type string inflates the header layout; any other string keeps the
        // holder from the superclass.
        String viewTypeString = getItemViewTypeStringWithViewType(position);

        switch (viewTypeString) {

            case TEAM_PLAYERS_HEADER_0_ITEM_VIEW_TYPE: {

                View view = inflater.inflate(LayoutRes.recycler_header_0_first_eleven_player_selector_dialog_team_player, viewGroup, false);

                TextView titleView = view.findViewById(ViewIds.title);

                viewHolder = new HeaderViewHolder(view, titleView);

            } break;

            default: {
            } break;

        }

        return viewHolder;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(viewGroup, viewType);

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // Only TEAM_PLAYERS_ITEM_VIEW_TYPE gets a player row; other types that are not pre-defined
        // keep the superclass holder.
        if (!isPreDefinedViewWithViewType(viewType)) {

            String viewTypeString = getItemViewTypeStringWithViewType(viewType);

            switch (viewTypeString) {

                case TEAM_PLAYERS_ITEM_VIEW_TYPE: {

                    View view = inflater.inflate(LayoutRes.recycler_view_first_eleven_player_selector_dialog_team_player, viewGroup, false);

                    ImageView photoView = view.findViewById(ViewIds.playerPhoto);
                    TextView nameView = view.findViewById(ViewIds.playerName);

                    viewHolder = new PlayerViewHolder(view, photoView, nameView);

                } break;

                default: {
                } break;

            }

        }

        return viewHolder;
    }

    /**
     * Walks the groups in declaration order and, for each non-empty list, adds a header item
     * followed by that group's players. Example: one player under "kaleci" and two under "forvet"
     * give five items: header "Kaleci", the goalkeeper, header "Forvet", then the two strikers.
     * Returns null when no group has a player, because the list is only created at the first
     * non-empty group.
     */
    @Override
    public ItemList processData(Object data, RecyclerItemInfo recyclerItemInfo, boolean keepOldCacheIfDataSetIsDifferent, Object... params) {

        ItemList processedData = null;

        for (TeamPlayersGroup group : TeamPlayersGroup.values()) {

            ItemList groupItems = JsonUtils.getItemList(group.getDataKey(), data);

            if (groupItems != null && !groupItems.isEmpty()) {

                if (processedData == null) {
                    processedData = new ItemList();
                }

                CommentItem headerItem = new CommentItem();
                headerItem.put("title", group.getTitle());
                // The "ItemViewType" value is what matches each item to the header or player view
                // type.
                headerItem.put("ItemViewType", TEAM_PLAYERS_HEADER_0_ITEM_VIEW_TYPE);

                processedData.add(headerItem);

                for (Object item: groupItems) {

                    // Entries that are not CommentItem are skipped, because only a CommentItem can
                    // be tagged with a view type.
                    if (!(item instanceof CommentItem)) {
                        continue;
                    }

                    CommentItem playerItem = (CommentItem) item;
                    // Marks the player item for the player row type before adding it after its
                    // header.
                    playerItem.put("ItemViewType", TEAM_PLAYERS_ITEM_VIEW_TYPE);

                    processedData.add(playerItem);

                }

            }

        }

        return processedData;
    }

    /**
     * Sets the data first, so the refresh of the unknown section rebuilds the grouped list through
     * processData.
     */
    public void setTeamPlayersData(Object data) {
        setData(data);
        notifyDataSetChangedForSection(BaseSectionRecyclerAdapter.SECTION_UNKNOWN);
    }

}
