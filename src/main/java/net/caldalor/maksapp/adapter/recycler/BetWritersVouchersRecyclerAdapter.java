/*
 * Turns a flat list of writer entries and their vouchers into recycler rows, where each writer
 * entry becomes a name header followed by a vouchers section header. processData tags items with
 * an ItemViewType string. The two header names returned by getHeaderViewTypes are the cases
 * onCreateHeaderViewHolder matches. Any other non-predefined view type becomes a voucher row.
 * Voucher rows reuse the view holder classes and static binder of
 * BetWriterMatchDetailRecyclerAdapter, so their layout and binding stay in step with that screen.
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

import net.caldalor.maksapp.adapter.recycler.dedicated.AdmostRecyclerAdapter;

import unnamed.CommentItem;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.ViewIds;

public class BetWritersVouchersRecyclerAdapter extends AdmostRecyclerAdapter {

    public BetWritersVouchersRecyclerAdapter(Fragment fragment, Object... extendedDatas) {
        super(fragment, extendedDatas);

    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo recyclerItemInfo, boolean shouldDoFiltering, Object... extendedDatas) {
        ItemList itemList = new ItemList();
        // Data that is not an ItemList, or is empty, yields an empty list rather than null.
        if (data instanceof ItemList
                && !((ItemList) data).isEmpty()) {
            for (Object parsedItem : (ItemList) data) {
                // A writer entry becomes its name header followed by a vouchers section header
                if (JsonUtils.getValue("writerId", parsedItem) != null) {
                    // A writer entry that is not a CommentItem cannot take the type tag, so it is
                    // left out and only the vouchers header is emitted for it.
                    if (parsedItem instanceof CommentItem) {
                        ((CommentItem) parsedItem).put("ItemViewType", "HEADER_0");
                        itemList.add(parsedItem);
                    }
                    // For example, input [writerA, v1, v2, writerB, v3] becomes
                    // [writerA(HEADER_0), vouchersHeader, v1, v2, writerB(HEADER_0),
                    // vouchersHeader, v3]; the inserted header carries only its type.
                    CommentItem commentItem = new CommentItem();
                    commentItem.put("ItemViewType", "HEADER__vouchers_1");
                    itemList.add(commentItem);
                } else {
                    // Non-writer items keep whatever ItemViewType they already have and are
                    // expected to reach the voucher row path in onCreateViewHolder.
                    itemList.add(parsedItem);
                }
            }
        }
        return itemList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(viewGroup, viewType);
        // View types the superclass already handles are returned untouched, so the voucher layout
        // below only covers types it does not know.
        if (isPreDefinedViewWithViewType(viewType)) {
            return viewHolder;
        }
        final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Every remaining view type gets the voucher row layout, whatever its type string.
        View view = layoutInflater.inflate(LayoutRes.recycler_row_writer_match_detail_voucher, viewGroup, false);
        TextView voucherName = view.findViewById(ViewIds.voucherName);
        TextView totalOdd = view.findViewById(ViewIds.totalOdd);
        return new BetWriterMatchDetailRecyclerAdapter.VoucherViewHolder(view, voucherName, totalOdd);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup viewGroup, int viewType, String name) {
        RecyclerView.ViewHolder viewHolder = super.onCreateHeaderViewHolder(viewGroup, viewType, name);
        final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        switch (getItemViewTypeStringWithViewType(viewType)) {
            case "HEADER_0": {
                View view = layoutInflater.inflate(LayoutRes.recycler_header_0_writers_vouchers, viewGroup, false);
                TextView commonWritersHeaderTextView = view.findViewById(ViewIds.title);
                return new Header0ViewHolder(view, commonWritersHeaderTextView);
            }
            case "HEADER__vouchers_1": {
                View view = layoutInflater.inflate(LayoutRes.recycler_header_1_writer_match_detail_vouchers, viewGroup, false);
                return new BetWriterMatchDetailRecyclerAdapter.VouchersHeader1ViewHolder(view);
            }
        }
        // A header type name not matched above falls back to the holder built by the superclass.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        Object itemData = getItemData(i);
        // Dispatch goes by holder class, so a row of any other holder type gets only the
        // superclass binding.
        if (viewHolder instanceof BetWriterMatchDetailRecyclerAdapter.VoucherViewHolder) {
            BetWriterMatchDetailRecyclerAdapter.onBindVoucherViewHolder((BetWriterMatchDetailRecyclerAdapter.VoucherViewHolder) viewHolder, itemData);
        }
    }

    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        super.onBindHeaderViewHolder(viewHolder, i);
        Object itemData = getItemData(i);
        // Only the writer-name header reads data; the vouchers header has nothing to bind.
        if (viewHolder instanceof Header0ViewHolder) {
            ((Header0ViewHolder) viewHolder).title.setText(JsonUtils.getValue("writerName", itemData));
        }
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> superClass) {
        // This is an exact class match, so only voucher rows alternate colours, and subclasses of
        // that holder do not.
        return superClass.equals(BetWriterMatchDetailRecyclerAdapter.VoucherViewHolder.class);
    }

    @Override
    public List<String> getHeaderViewTypes() {
        return Arrays.asList("HEADER_0", "HEADER__vouchers_1");
    }

    /**
     * Holds the title view that shows the writer's name.
     */
    public static class Header0ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public Header0ViewHolder(@NonNull View itemView, TextView title) {
            super(itemView);
            this.title = title;
        }
    }
}
