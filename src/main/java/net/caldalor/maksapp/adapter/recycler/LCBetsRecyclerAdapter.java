/*
 * Lists bets as rows that show a name and a horizontal nested list of odds. Each LCBetRowHolder
 * owns its own inner RecyclerView, which is set up once in onCreateViewHolder. onBindViewHolder
 * only swaps the name and the odd list, so a recycled row keeps its inner decoration and layout
 * manager.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.dedicated.AdmostRecyclerAdapter;
import net.caldalor.maksapp.adapter.recycler.layout.LinearLayoutPagerManager;
import net.caldalor.maksapp.adapter.recycler.view.holder.LCBetRowHolder;

import unnamed.DrawableIds;
import unnamed.JsonUtils;
import unnamed.ViewIds;
import unnamed.LayoutRes;
import unnamed.ResourceUtils;

public class LCBetsRecyclerAdapter extends AdmostRecyclerAdapter {

    public LCBetsRecyclerAdapter(Fragment fragment, Object... params) {
        super(fragment, params);
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> viewHolder) {
        // The class literal comes first, so a null argument yields false instead of throwing.
        return LCBetRowHolder.class.equals(viewHolder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        Object data = getItemData(position);

        if (holder instanceof LCBetRowHolder) {

            LCBetRowHolder betRowHolder = (LCBetRowHolder) holder;

            betRowHolder.title.setText(JsonUtils.getString("name", data));

            // The item's odd list goes to the holder through setRecyclerViewData; the odds
            // themselves are not bound in this adapter.
            betRowHolder.setRecyclerViewData(JsonUtils.getList("odd", data));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);

        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        if (!isPreDefinedViewWithViewType(viewType)) {
            View convertView = layoutInflater.inflate(LayoutRes.recycler_row_lc_bet, parent, false);
            TextView title = convertView.findViewById(ViewIds.title);
            RecyclerView recyclerView = convertView.findViewById(ViewIds.recyclerView);
            // Decoration and layout manager are attached here rather than in onBindViewHolder,
            // because addItemDecoration appends to a list and would stack another divider on every
            // rebind.
            DividerItemDecoration itemDecorator = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.HORIZONTAL);
            Drawable dividerDrawable = ResourceUtils.getDrawable(getContext(), DrawableIds.divider_empty_4dp);
            itemDecorator.setDrawable(dividerDrawable);
            // One divider drawable sets the decoration's gap and, through its intrinsic width, the
            // value passed to the layout manager, so swapping the drawable changes both together.
            LinearLayoutPagerManager dailyManager = new LinearLayoutPagerManager(getContext(), RecyclerView.HORIZONTAL, false, 3, dividerDrawable.getIntrinsicWidth());
            recyclerView.addItemDecoration(itemDecorator);
            recyclerView.setLayoutManager(dailyManager);
            holder = new LCBetRowHolder(convertView, getContext(), title, recyclerView);
        }

        return holder;
    }
}
