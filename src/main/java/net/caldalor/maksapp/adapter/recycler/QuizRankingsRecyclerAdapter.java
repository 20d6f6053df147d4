/*
 * Shows a quiz leaderboard. processData takes the globalRankings list from the data. Each row that
 * is not a predefined type is inflated with ranking, name and points text views. Binding copies
 * the order, name and points fields into those views as strings, and ranking rows opt into the
 * base adapter's alternating background colors.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.ViewIds;
import unnamed.LayoutRes;

public class QuizRankingsRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {

    public QuizRankingsRecyclerAdapter(Fragment fragment, Object... params) {

        super(fragment, params);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        super.onBindViewHolder(holder, position);

        Object data = getItemData(position);

        // The order field fills the ranking column; all three fields are read through getString,
        // so numbers appear as that method renders them.
        if (holder instanceof RowViewHolder) {

            ((RowViewHolder) holder).ranking.setText(JsonUtils.getString("order", data));
            ((RowViewHolder) holder).name.setText(JsonUtils.getString("name", data));
            ((RowViewHolder) holder).points.setText(JsonUtils.getString("points", data));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Predefined view types keep the base holder; every other type becomes a ranking row.
        if (!isPreDefinedViewWithViewType(viewType)) {

            View row = layoutInflater.inflate(LayoutRes.recycler_row_quiz_ranking, parent, false);

            TextView ranking = row.findViewById(ViewIds.ranking);
            TextView name = row.findViewById(ViewIds.name);
            TextView points = row.findViewById(ViewIds.points);

            holder = new RowViewHolder(row, ranking, name, points);
        }

        return holder;
    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo sectionRecyclerItemInfo, boolean append, Object... params) {

        // Returns the globalRankings list directly, whatever the section, the append flag or
        // params.
        return JsonUtils.getList("globalRankings", data);
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> itemViewHolderClass) {

        // Only ranking rows alternate colors; any other holder class answers false.
        return itemViewHolderClass.equals(RowViewHolder.class);
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder {

        public TextView ranking;
        public TextView name;
        public TextView points;

        public RowViewHolder(@NonNull View itemView, TextView ranking, TextView name, TextView points) {

            super(itemView);

            this.ranking = ranking;
            this.name = name;
            this.points = points;
        }
    }
}
