/*
 * Shows galleries as rows that each hold a thumbnail and a title. The thumbnail is loaded with
 * Glide from the gallery's "thumbnail" string. The gallery kind passed to the constructor is
 * parsed once and can be read back through getVisualContentType.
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
import unnamed.R;

/**
 * Photo or video galleries: one row per gallery of the answer list, its "thumbnail" and "title".
 */
public class VisualContentAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Integer.MIN_VALUE marks a missing or non-numeric value; for example " 1 " parses to 1 after
     * trimming, while "x" stays MIN_VALUE.
     */
    private final int visualContentType;

    /**
     * visualContentType: the "VisualContentType" parameter, "0" photo galleries, "1" video
     * galleries; another value or none gives Integer.MIN_VALUE.
     */
    public VisualContentAdapter(Fragment fragment, String visualContentType) {
        super(fragment);
        int type = Integer.MIN_VALUE;
        if (visualContentType != null) {
            try {
                type = Integer.parseInt(visualContentType.trim());
            } catch (NumberFormatException e) {
                // not a number: an unknown type
            }
        }
        this.visualContentType = type;
    }

    public int getVisualContentType() {
        return visualContentType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // View types that the base class predefines keep its holder; every other view type gets a
        // gallery row.
        if (!isPreDefinedViewWithViewType(viewType)) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_row_visual_content, parent, false);
            holder = new GalleryViewHolder(view, view.findViewById(R.id.prizesImageSimpleDrawee), view.findViewById(R.id.title));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Only gallery rows are filled here; the base bind has already run for every holder.
        if (holder instanceof GalleryViewHolder) {
            GalleryViewHolder galleryHolder = (GalleryViewHolder) holder;
            Object gallery = getItemData(position);
            // The "thumbnail" string is handed to Glide as the image source, and the picture goes
            // into the row's ImageView.
            Glide.with(holder.itemView).load(JsonUtils.getString("thumbnail", gallery)).into(galleryHolder.thumbnail);
            galleryHolder.title.setText(JsonUtils.getString("title", gallery));
        }
    }

    public static class GalleryViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView title;

        public GalleryViewHolder(@NonNull View itemView, ImageView thumbnail, TextView title) {
            super(itemView);

            this.thumbnail = thumbnail;
            this.title = title;
        }
    }
}
