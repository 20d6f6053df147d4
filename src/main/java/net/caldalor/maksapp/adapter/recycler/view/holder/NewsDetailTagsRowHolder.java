/*
 * Lists the tags of a news detail in a nested RecyclerView, each row a TextView showing the item's
 * "tag" string. setRecyclerViewData installs a TagsRecyclerAdapter or refreshes the one already
 * present, and processData takes the items from the "data" key. Every view type the base adapter
 * does not predefine uses the same tag layout.
 */
package net.caldalor.maksapp.adapter.recycler.view.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.ViewIds;
import unnamed.LayoutRes;

public class NewsDetailTagsRowHolder extends RecyclerView.ViewHolder {
    private Context context;
    private RecyclerView recyclerView;
    private RecyclerItemInfo section;

    public NewsDetailTagsRowHolder(@NonNull View itemView, Context context, RecyclerView recyclerView, RecyclerItemInfo section) {
        super(itemView);

        this.context = context;
        this.recyclerView = recyclerView;
        this.section = section;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * An existing TagsRecyclerAdapter is refreshed in place with setData and notifyDataSetChanged.
     * Otherwise a new one is created only when the context is a FragmentActivity, and setAdapter
     * alone makes the RecyclerView draw it. With any other context nothing is shown. recyclerView
     * must be non-null.
     */
    public void setRecyclerViewData(Object data) {
        TagsRecyclerAdapter adapter;

        if (recyclerView.getAdapter() instanceof TagsRecyclerAdapter) {
            adapter = (TagsRecyclerAdapter)recyclerView.getAdapter();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        } else {
            if (context instanceof FragmentActivity) {
                adapter = new TagsRecyclerAdapter(((FragmentActivity) context));

                adapter.setData(data);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    public class TagsRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter {

        public TagsRecyclerAdapter(FragmentActivity activity, Object... params) {
            super(activity, params);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            LayoutInflater inflater;
            View view;
            TextView tagView;

            // The base class's holder covers its predefined view types and is returned unchanged
            // for them.
            viewHolder = super.onCreateViewHolder(parent, viewType);

            inflater = LayoutInflater.from(parent.getContext());

            if (!isPreDefinedViewWithViewType(viewType)) {
                view = inflater.inflate(LayoutRes.recycler_row_news_detail_tags_item, parent, false);
                // The tag text goes into the view with the ID named title in the tag layout.
                tagView = view.findViewById(ViewIds.title);

                viewHolder = new TagViewHolder(view, tagView);
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            Object data = getItemData(position);

            // Holders from predefined view types fail this check and keep whatever the base class
            // bound.
            if (holder instanceof TagViewHolder) {
                TagViewHolder viewHolder = (TagViewHolder)holder;

                // A missing "tag" key leaves the text as whatever JsonUtils.getString returns for
                // it, replacing text from an earlier binding of a recycled row.
                viewHolder.tagTextView.setText( JsonUtils.getString( "tag", data ) );
            }
        }

        @Override
        public ItemList processData(Object data, RecyclerItemInfo section, boolean isPipeLine, Object... params) {
            // processData returns the "data" list without per-item changes, so each item becomes
            // one tag row in the same order.
            return JsonUtils.getList("data", data);
        }
    }

    /**
     * Keeps the tag TextView found at creation so binding can set text without a lookup.
     */
    public static class TagViewHolder extends RecyclerView.ViewHolder {
        public TextView tagTextView;

        public TagViewHolder(View itemView, TextView tagTextView) {
            super(itemView);

            this.tagTextView = tagTextView;
        }
    }
}
