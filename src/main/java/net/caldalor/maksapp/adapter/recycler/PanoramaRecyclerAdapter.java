/*
 * Shows a ranked player list whose rows hold an order number, a team logo, a player name and a
 * count text. processData walks the incoming items and inserts a header entry before each item
 * flagged needHeader. A header entry is a copy of the flagged item tagged with ItemViewType
 * HEADER_0, and its title is that item's type field. The adapter hands playerId to the base class
 * as its compare key, and only row holders take alternating background colors.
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

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.ViewIds;
import unnamed.CommentItem;
import unnamed.LayoutRes;

public class PanoramaRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * ItemViewType value written onto header copies in processData.
     */
    private static final String HEADER_0_VIEW_TYPE = "HEADER_0";

    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public TextView order;
        public ImageView logo;
        public TextView name;
        public TextView value;

        public RowViewHolder(View itemView, TextView order, ImageView logo, TextView name, TextView value) {
            super(itemView);

            this.order = order;
            this.logo = logo;
            this.name = name;
            this.value = value;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public HeaderViewHolder(View itemView, TextView title) {
            super(itemView);

            this.title = title;
        }
    }

    public PanoramaRecyclerAdapter(Fragment fragment, Object... adapterParams) {
        super(fragment, adapterParams);
    }

    @Override
    public ItemList processData(Object allData, RecyclerItemInfo itemInfo, boolean isAtBottomRound, Object... extras) {
        // The result is never null; an empty input yields an empty list.
        ItemList returnData = new ItemList();

        ItemList items = JsonUtils.getList(null, allData);

        for (Object item: items) {
            // The list grows by one entry per flagged item. For example, A(needHeader), B,
            // C(needHeader) becomes [header of A, A, B, header of C, C].
            if (JsonUtils.getBoolean("needHeader", item)) {
                CommentItem header = new CommentItem();
                // The header is a separate CommentItem that starts from the item's fields, so the
                // ItemViewType tag lands on the header and the original item stays a plain row.
                header.copyFrom(item);

                header.put("ItemViewType", HEADER_0_VIEW_TYPE);

                returnData.add(header);
            }

            returnData.add(item);
        }

        return returnData;
    }

    @Override
    public String getUnknownSectionCompareKey() {
        // Returns the field name playerId for the base class's item comparison.
        return "playerId";
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType, String itemViewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View view = layoutInflater.inflate(LayoutRes.recycler_header_panorama, parent, false);

        TextView title = view.findViewById(ViewIds.title);

        return new PanoramaRecyclerAdapter.HeaderViewHolder(view, title);
    }

    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindHeaderViewHolder(holder, position);

        Object data = getItemData(position);

        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder _holder = (HeaderViewHolder) holder;

            // Header text is the type field carried over from the flagged item.
            _holder.title.setText(JsonUtils.getString("type", data));
        }
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> viewHolderClass) {
        // Exact class equality: only RowViewHolder rows alternate, and headers or subclasses do
        // not.
        return viewHolderClass.equals(RowViewHolder.class);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (holder instanceof RowViewHolder) {
            Object data = getItemData(position);

            RowViewHolder _holder = (RowViewHolder) holder;

            // The int goes through String.valueOf because TextView.setText(int) would read it as a
            // string resource id.
            _holder.order.setText(String.valueOf(JsonUtils.getInt("order", data)));

            // The logo URL sits under the "96x96" key of the nested teamLogo item.
            CommentItem teamLogo = JsonUtils.getItem("teamLogo", data);

            // Glide.with(itemView) ties the load to the row's view, and into() replaces any
            // earlier request on the recycled ImageView.
            Glide.with(_holder.itemView)
                    .load(JsonUtils.getString("96x96", teamLogo))
                    .into(_holder.logo);

            _holder.name.setText(JsonUtils.getString("playerName", data));
            _holder.value.setText(JsonUtils.getString("count_text", data));
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        if (!isPreDefinedViewWithViewType(viewType)) {
            View view = layoutInflater.inflate(LayoutRes.recycler_row_panorama, parent, false);

            TextView order = view.findViewById(ViewIds.order);
            ImageView logo = view.findViewById(ViewIds.logo);
            TextView name = view.findViewById(ViewIds.name);
            TextView value = view.findViewById(ViewIds.value);

            holder = new RowViewHolder(view, order, logo, name, value);
        }

        return holder;
    }
}
