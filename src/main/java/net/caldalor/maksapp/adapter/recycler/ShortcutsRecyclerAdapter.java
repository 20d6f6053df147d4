/*
 * Shows a list of shortcut rows, each with a single title, and the adapter can be built from
 * either a fragment or an activity. processData returns the shortcuts list only while the data's
 * is_visible flag is true, and null otherwise. Rows that are not predefined view types get the
 * shortcut layout and show each item's title field.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.ViewIds;
import unnamed.LayoutRes;

public class ShortcutsRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {

    public ShortcutsRecyclerAdapter(Fragment fragment, Object... params) {

        super(fragment, params);
    }

    public ShortcutsRecyclerAdapter(FragmentActivity fragmentActivity, Object... params) {

        super(fragmentActivity, params);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        super.onBindViewHolder(holder, position);

        Object data = getItemData(position);

        // Holders other than shortcut rows get only the base binding above.
        if (holder instanceof RowViewHolder) {

            ((RowViewHolder)holder).title.setText(JsonUtils.getString("title", data));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Predefined view types keep the base holder; every other type becomes a shortcut row.
        if (!isPreDefinedViewWithViewType(viewType)) {

            View shortcutItem = layoutInflater.inflate(LayoutRes.recycler_row_shortcuts, parent, false);

            TextView title = shortcutItem.findViewById(ViewIds.title);

            holder = new ShortcutsRecyclerAdapter.RowViewHolder(shortcutItem, title);
        }

        return holder;
    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo sectionRecyclerItemInfo, boolean append, Object... params) {

        // Visibility wins over content: data with is_visible false gives null even when its
        // shortcuts list has entries.
        return (JsonUtils.getBoolean("is_visible", data)) ? JsonUtils.getList("shortcuts", data) : null;
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public RowViewHolder(@NonNull View itemView, TextView title) {

            super(itemView);

            this.title = title;
        }
    }
}
