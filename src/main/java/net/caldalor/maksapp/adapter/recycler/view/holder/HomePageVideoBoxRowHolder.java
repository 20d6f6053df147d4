/*
 * Fills a nested RecyclerView with video cards, each showing a thumbnail from "thumbnail" and a
 * title from "title". setRecyclerViewData reuses the VideoBoxRecyclerAdapter already on the
 * RecyclerView or creates one. The adapter's processData takes the item list from the "data" key.
 * Every view type the base adapter does not predefine is inflated from the same video box layout.
 */
package net.caldalor.maksapp.adapter.recycler.view.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.ViewIds;
import unnamed.LayoutRes;

public class HomePageVideoBoxRowHolder extends RecyclerView.ViewHolder {
    private Context context;
    private RecyclerView recyclerView;
    private RecyclerItemInfo section;

    public HomePageVideoBoxRowHolder(View itemView, Context context, RecyclerView recyclerView, RecyclerItemInfo section) {
        super(itemView);

        this.context = context;
        this.recyclerView = recyclerView;
        this.section = section;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * On the first call a new adapter is created only when the context is a FragmentActivity;
     * otherwise the RecyclerView gets no adapter and the data is dropped. An existing adapter gets
     * setData and notifyDataSetChanged, while a fresh one needs no notify because setAdapter makes
     * the RecyclerView lay out from scratch. recyclerView must be non-null.
     */
    public void setRecyclerViewData(Object data) {
        VideoBoxRecyclerAdapter adapter;

        if (recyclerView.getAdapter() instanceof VideoBoxRecyclerAdapter) {
            adapter = (VideoBoxRecyclerAdapter)recyclerView.getAdapter();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        } else {
            if (context instanceof FragmentActivity) {
                adapter = new VideoBoxRecyclerAdapter(((FragmentActivity) context));

                adapter.setData(data);
                recyclerView.setAdapter(adapter);
            }
        }
    }

    public class VideoBoxRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter {

        public VideoBoxRecyclerAdapter(FragmentActivity activity, Object... params) {
            super(activity, params);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            LayoutInflater inflater;
            View view;
            ImageView thumbnailView;
            TextView titleView;

            viewHolder = super.onCreateViewHolder(parent, viewType);

            inflater = LayoutInflater.from(parent.getContext());

            // Any view type the base class does not predefine maps to the single video layout,
            // with no per-type switch.
            if (!isPreDefinedViewWithViewType(viewType)) {
                view = inflater.inflate(LayoutRes.recycler_row_home_page_video_box_item, parent, false);
                thumbnailView = view.findViewById(ViewIds.prizesImageSimpleDrawee);
                titleView = view.findViewById(ViewIds.title);

                // The thumbnail and title views are looked up once here, so binding does not
                // search the view tree again.
                viewHolder = new VideoBoxViewHolder(view, thumbnailView, titleView);
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            Object data = getItemData(position);

            if (holder instanceof VideoBoxViewHolder) {
                VideoBoxViewHolder viewHolder = (VideoBoxViewHolder)holder;

                // Loading into the same ImageView replaces any earlier Glide request for that
                // view, so a recycled holder does not show a previous card's thumbnail once this
                // load lands.
                Glide.with(holder.itemView).load(JsonUtils.getString("thumbnail", data)).into(viewHolder.thumbnailView);

                viewHolder.titleView.setText( JsonUtils.getString( "title", data ) );
            }
        }

        @Override
        public ItemList processData(Object data, RecyclerItemInfo section, boolean isPipeLine, Object... params) {
            // The "data" list is returned as is, with no ItemViewType tagging, so
            // onCreateViewHolder needs no type switch.
            return JsonUtils.getList("data", data);
        }
    }

    public static class VideoBoxViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;
        public TextView titleView;

        public VideoBoxViewHolder(View itemView, ImageView thumbnailView, TextView titleView) {
            super(itemView);

            this.thumbnailView = thumbnailView;
            this.titleView = titleView;
        }
    }
}
