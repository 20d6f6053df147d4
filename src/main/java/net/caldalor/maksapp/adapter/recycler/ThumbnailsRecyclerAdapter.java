/*
 * Shows a row of thumbnail images, each loaded with Glide from the item's card_media_circle value.
 * processData takes the item list from the list under the incoming data's data key.
 * onCreateViewHolder builds a PulseThumbnailViewHolder for every type the base adapter doesn't
 * predefine, and onBindViewHolder fills it.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.ViewIds;

public class ThumbnailsRecyclerAdapter extends BasePulseDetailFragmentAdapter {
    public ThumbnailsRecyclerAdapter(Fragment parentFragment, Object... adapterParams) {
        super(parentFragment, adapterParams);
    }

    @Override
    public String getUnknownSectionCompareKey() {
        // Items are keyed by their cid value.
        return "cid";
    }

    public static class PulseThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;

        public PulseThumbnailViewHolder(@NonNull View itemView, ImageView thumb) {
            super(itemView);

            this.thumb = thumb;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Predefined view types keep the holder from the base adapter; all others get the
        // thumbnail layout.
        if (!isPreDefinedViewWithViewType(viewType)) {
            View itemView = inflater.inflate(LayoutRes.recycler_view_pulse_thumbnail, parent, false);

            ImageView thumb = itemView.findViewById(ViewIds.thumb);

            viewHolder = new PulseThumbnailViewHolder(itemView, thumb);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        Context context = getContext();
        Object itemData = getItemData(position);

        if (holder instanceof PulseThumbnailViewHolder) {
            PulseThumbnailViewHolder pulseThumbnailViewHolder = (PulseThumbnailViewHolder)holder;

            String url = JsonUtils.getString("card_media_circle", itemData);

            // A null or empty URL empties the image, so a recycled view doesn't keep the previous
            // item's picture.
            if (url != null && !url.isEmpty()) {
                Glide.with(context)
                .load(url)
                .into(pulseThumbnailViewHolder.thumb);
            }
            else {
                pulseThumbnailViewHolder.thumb.setImageDrawable(null);
            }
        }
    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo recyclerItemInfo, boolean filter, Object... adapterParams) {
        // Section info, the filter flag and the params are ignored; whatever getList yields for
        // the data key, including null, becomes the item list.
        return
        JsonUtils.getList("data", data);
    }
}
