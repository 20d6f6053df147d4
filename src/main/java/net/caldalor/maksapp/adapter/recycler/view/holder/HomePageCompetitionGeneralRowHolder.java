/*
 * Row holder for the home page competition strip. setCompetitionGeneralData takes the row's "data"
 * map and passes it to the nested CompetitionGeneralRecyclerAdapter, which is created on the first
 * call and reused afterwards. That adapter flattens the map into an ordered list of rows tagged
 * with view types. It then creates and binds each row through the static helpers of
 * CompetitionRecyclerAdapter.
 */
package net.caldalor.maksapp.adapter.recycler.view.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import net.caldalor.maksapp.adapter.recycler.CompetitionRecyclerAdapter;
import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.CommentItem;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;

/**
 * Home page strip of the competition's general data (the row's "data"): the mini prize, the lucky
 * wheel and one card per event type, made and bound by CompetitionRecyclerAdapter.
 */
public class HomePageCompetitionGeneralRowHolder extends RecyclerView.ViewHolder {
    private Context context;
    private RecyclerView recyclerView;

    public HomePageCompetitionGeneralRowHolder(View itemView, Context context, RecyclerView recyclerView, RecyclerItemInfo section) {
        super(itemView);

        this.context = context;
        this.recyclerView = recyclerView;
    }

    /**
     * The first call attaches the strip's adapter; nothing is attached unless context is a
     * FragmentActivity.
     */
    public void setCompetitionGeneralData(Object data) {
        // The nested adapter gets only this inner map; processData reads the prize, the lucky
        // wheel and the type list from it.
        CommentItem competitionGeneral = JsonUtils.getMap("data", data);

        // Reused on later binds of this recycled row, so only the data is swapped and the whole
        // strip is notified.
        if (recyclerView.getAdapter() instanceof CompetitionGeneralRecyclerAdapter) {
            CompetitionGeneralRecyclerAdapter adapter = (CompetitionGeneralRecyclerAdapter) recyclerView.getAdapter();
            adapter.setData(competitionGeneral);
            adapter.notifyDataSetChanged();
        } else if (context instanceof FragmentActivity) {
            CompetitionGeneralRecyclerAdapter adapter = new CompetitionGeneralRecyclerAdapter((FragmentActivity) context);
            adapter.setData(competitionGeneral);
            // setData runs before setAdapter, so the first layout already has the rows and needs
            // no notify call.
            recyclerView.setAdapter(adapter);
        }
    }

    public class CompetitionGeneralRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {

        public CompetitionGeneralRecyclerAdapter(FragmentActivity activity, Object... params) {
            super(activity, params);
        }

        @Override
        public List<String> getItemViewTypes() {
            // These are the three string view types this adapter can produce. In
            // onCreateViewHolder, getItemViewTypeStringWithViewType turns the int view type back
            // into one of them.
            return Arrays.asList(CompetitionRecyclerAdapter.PRIZE_VIEW_TYPE, CompetitionRecyclerAdapter.LUCKY_WHEEL_VIEW_TYPE,
                    CompetitionRecyclerAdapter.EVENT_PROGRESS_VIEW_TYPE);
        }

        /**
         * The prize, then the lucky wheel, then the event types; each part only when present.
         */
        @Override
        public ItemList processData(Object data, RecyclerItemInfo section, boolean isAdding, Object... params) {
            // Example: a prize map, no lucky wheel and a type list of three maps give four rows:
            // the prize, then three event cards.
            ItemList rows = new ItemList();
            addRow(rows, CompetitionRecyclerAdapter.extractGeneralDataType(data, CompetitionRecyclerAdapter.DataKey.PRIZE),
                    CompetitionRecyclerAdapter.PRIZE_VIEW_TYPE);
            addRow(rows, CompetitionRecyclerAdapter.extractGeneralDataType(data, CompetitionRecyclerAdapter.DataKey.LUCKY_WHEEL),
                    CompetitionRecyclerAdapter.LUCKY_WHEEL_VIEW_TYPE);
            // A missing type list adds no event rows, and the prize and wheel rows added above are
            // kept.
            ItemList types = JsonUtils.getList(CompetitionRecyclerAdapter.DataKey.TYPE.getDataKey(), data);
            if (types != null) {
                for (Object type : types) {
                    addRow(rows, type, CompetitionRecyclerAdapter.EVENT_PROGRESS_VIEW_TYPE);
                }
            }
            return rows;
        }

        private void addRow(ItemList rows, Object row, String itemViewType) {
            // Null entries and entries that are not maps are skipped. A kept map has the
            // "ItemViewType" key written into it in place, so the map inside the caller's data is
            // changed too.
            if (row instanceof CommentItem) {
                ((CommentItem) row).put("ItemViewType", itemViewType);
                rows.add(row);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The parent's holder is the fallback, returned as it is when the view type matches
            // none of the cases.
            RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            switch (getItemViewTypeStringWithViewType(viewType)) {
                case CompetitionRecyclerAdapter.PRIZE_VIEW_TYPE:
                    // The MINI prize variant is the one used for this home page strip.
                    holder = CompetitionRecyclerAdapter.onCreatePrizeRowViewHolder(inflater, LayoutRes.recycler_row_competition_prize, parent,
                            CompetitionRecyclerAdapter.PrizeRowViewHolder.PrizeVariant.MINI);
                    break;
                case CompetitionRecyclerAdapter.LUCKY_WHEEL_VIEW_TYPE:
                    holder = CompetitionRecyclerAdapter.onCreateCompetitionLuckyWheelRowViewHolder(inflater, LayoutRes.recycler_row_competition_lucky_wheel, parent);
                    break;
                case CompetitionRecyclerAdapter.EVENT_PROGRESS_VIEW_TYPE:
                    holder = CompetitionRecyclerAdapter.onCreateEventProgressRowViewHolder(inflater, LayoutRes.recycler_row_home_page_competition_events_progress_item, parent);
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            // Rows are told apart here by holder class, not by view type, so each holder class
            // must come from only one case above.
            Object data = getItemData(position);
            if (holder instanceof CompetitionRecyclerAdapter.PrizeRowViewHolder) {
                CompetitionRecyclerAdapter.onBindPrizeRowViewHolder((CompetitionRecyclerAdapter.PrizeRowViewHolder) holder, data);
            } else if (holder instanceof CompetitionRecyclerAdapter.LuckyWheelRowViewHolder) {
                CompetitionRecyclerAdapter.onBindLuckyWheelRowViewHolder((CompetitionRecyclerAdapter.LuckyWheelRowViewHolder) holder, data);
            } else if (holder instanceof CompetitionRecyclerAdapter.EventProgressRowViewHolder) {
                // The event card binder takes a third argument, passed here as null; the other two
                // binders have no such argument.
                CompetitionRecyclerAdapter.onBindEventProgressRowViewHolder((CompetitionRecyclerAdapter.EventProgressRowViewHolder) holder, data, null);
            }
        }
    }
}
