/*
 * Turns per-group standings answers into one list of group headers and team rows. Each answer
 * arrives separately through setGroupData and is stored in a sorted map keyed by group name; the
 * whole map is handed to setData, so processData rebuilds every row from all groups seen so far.
 * Team rows reuse SimpleLeagueStandingsAdapter's row holder and binder with a tournament layout.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.CommentItem;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.R;
import unnamed.RecyclerItemInfo;

/**
 * Group standings of the tournament: for each group, in name order, a header with the group name
 * and its team rows. A group whose standings answer carries an "error" shows nothing.
 */
public class Euro2024LeagueStandingsRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {

    private static final String LEAGUE_STANDINGS_ITEM_VIEW_TYPE = "leaguestandings";

    /**
     * Sorted by the group names' natural String order, which sets the order the groups appear in.
     */
    private final TreeMap<String, Object> groups = new TreeMap<>();

    public Euro2024LeagueStandingsRecyclerAdapter(Fragment fragment, Object... params) {
        super(fragment, params);
    }

    /**
     * The group name given with a group's data (the first param), or null.
     */
    public static String extractGroupNameFromParams(Object... params) {
        // Only a String first param counts; empty, null or non-String params give null.
        return params != null && params.length > 0 && params[0] instanceof String ? (String) params[0] : null;
    }

    /**
     * Keeps the group's standings answer, replacing an earlier one of the same group.
     */
    public void setGroupData(Object response, String groupName) {
        // groupName must not be null: a TreeMap with natural ordering rejects null keys with a
        // NullPointerException.
        groups.put(groupName, response);
        setData(groups);
        notifyDataSetChanged();
    }

    @Override
    public List<String> getItemViewTypes() {
        return Arrays.asList(LEAGUE_STANDINGS_ITEM_VIEW_TYPE);
    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo info, boolean adding, Object... params) {
        ItemList rows = new ItemList();
        // Anything but a Map yields an empty list.
        if (data instanceof Map) {
            for (Map.Entry<?, ?> group : ((Map<?, ?>) data).entrySet()) {
                ItemList teams = JsonUtils.getItemList("teams", group.getValue());
                // A group is skipped when its answer has an "error" object or lacks a "teams"
                // list, so it shows neither header nor rows.
                if (JsonUtils.getCommentItem("error", group.getValue()) != null || teams == null) {
                    continue;
                }
                CommentItem header = new CommentItem();
                // The header is a new item carrying the group key as "name", which
                // onBindHeaderViewHolder shows.
                header.put("ItemViewType", "HEADER_0");
                header.put("name", group.getKey());
                rows.add(header);
                // Entries that are not CommentItem are dropped; kept ones are tagged in place with
                // the standings view type, which changes the stored answer objects.
                for (Object team : teams) {
                    if (team instanceof CommentItem) {
                        ((CommentItem) team).put("ItemViewType", LEAGUE_STANDINGS_ITEM_VIEW_TYPE);
                        rows.add(team);
                    }
                }
            }
        }
        return rows;
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> holderClass) {
        // Only standings rows alternate backgrounds; headers keep theirs.
        return holderClass.equals(SimpleLeagueStandingsAdapter.RowViewHolder.class);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType, String headerViewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_header_euro_2024_league_standings_blue, parent, false);
        return new HeaderViewHolder(view, view.findViewById(R.id.countryName));
    }

    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindHeaderViewHolder(holder, position);
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).countryName.setText(JsonUtils.getString("name", getItemData(position)));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The base holder is built first and kept for every type but the standings one.
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (LEAGUE_STANDINGS_ITEM_VIEW_TYPE.equals(getItemViewTypeStringWithViewType(viewType))) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_row_simple_league_standings_euro_2024, parent, false);
            return SimpleLeagueStandingsAdapter.onCreateSimpleLeagueStandingsRowViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof SimpleLeagueStandingsAdapter.RowViewHolder) {
            // Passes null as the shared binder's third argument.
            SimpleLeagueStandingsAdapter.onBindSimpleLeagueStandingsRowViewHolder((SimpleLeagueStandingsAdapter.RowViewHolder) holder, getItemData(position), null);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView countryName;

        public HeaderViewHolder(View itemView, TextView countryName) {
            super(itemView);
            this.countryName = countryName;
        }
    }
}
