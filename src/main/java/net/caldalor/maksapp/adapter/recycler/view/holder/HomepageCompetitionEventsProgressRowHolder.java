/*
 * Shows a nested list of competition event progress rows. setRecyclerViewData installs a
 * HomepageCompetitionEventsProgressRecyclerAdapter on the given RecyclerView or refreshes the one
 * already there. That adapter takes its items from the "data" key. Row holders come from the
 * shared factory CompetitionRecyclerAdapter.onCreateEventProgressRowViewHolder, called with this
 * file's home page layout.
 */
package net.caldalor.maksapp.adapter.recycler.view.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.CompetitionRecyclerAdapter;
import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.LayoutRes;

public class HomepageCompetitionEventsProgressRowHolder extends RecyclerView.ViewHolder {
    private Context context;
    private RecyclerView recyclerView;
    private RecyclerItemInfo section;

    public HomepageCompetitionEventsProgressRowHolder(View itemView,Context context, RecyclerView recyclerView, RecyclerItemInfo section) {
        super(itemView);

        this.context = context;
        this.recyclerView = recyclerView;
        this.section = section;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * A fresh adapter is built only when the context is a FragmentActivity; otherwise the call has
     * no effect. A reused adapter needs notifyDataSetChanged after setData, but a newly set one
     * does not, because setAdapter already forces a full layout. recyclerView must be non-null.
     */
    public void setRecyclerViewData(Object data) {
        HomepageCompetitionEventsProgressRecyclerAdapter adapter;

        if (recyclerView.getAdapter() instanceof HomepageCompetitionEventsProgressRecyclerAdapter) {
            adapter = (HomepageCompetitionEventsProgressRecyclerAdapter)recyclerView.getAdapter();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        } else {
            if (context instanceof FragmentActivity) {
                adapter = new HomepageCompetitionEventsProgressRecyclerAdapter(((FragmentActivity) context));

                adapter.setData(data);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    public class HomepageCompetitionEventsProgressRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {
        public HomepageCompetitionEventsProgressRecyclerAdapter(FragmentActivity activity, Object... params) {
            super(activity, params);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder rowViewHolder;
            LayoutInflater inflater;

            // Predefined view types keep the holder the base class builds; only the remaining
            // types get an event progress row.
            rowViewHolder = super.onCreateViewHolder(parent, viewType);

            inflater = LayoutInflater.from(parent.getContext());
            if (!isPreDefinedViewWithViewType(viewType)) {
                // The shared factory builds the holder from the layout passed in, so this home
                // page variant keeps its own layout while reusing the same holder type.
                rowViewHolder = CompetitionRecyclerAdapter.onCreateEventProgressRowViewHolder(inflater, LayoutRes.recycler_row_home_page_competition_events_progress_item, parent);
            }

            return rowViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            getItemData(position);
        }

        @Override
        public ItemList processData(Object data, RecyclerItemInfo section, boolean isPipeLine, Object... params) {
            // Items come straight from the "data" key with no per-item tagging, so every item
            // takes the same non-predefined path in onCreateViewHolder.
            return JsonUtils.getList("data", data);
        }
    }
}
