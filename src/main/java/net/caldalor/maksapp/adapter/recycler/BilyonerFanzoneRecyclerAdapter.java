/*
 * Shows a two-section screen: a single banner image at section index 0 and a list of video
 * thumbnails at index 1. Callers load each section separately through setStaticImageData and
 * setVideosData, which store the raw data under the section index and refresh only that section.
 * processData then pulls the "banner" map or the "videos" list out of that data and tags each item
 * with one of the view type strings from getItemViewTypes. onCreateViewHolder switches on those
 * same strings to pick a layout. onBindViewHolder dispatches by holder class to the public static
 * binders, which load an image URL with Glide and round its corners.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ironsource.sdk.utils.SDKUtils;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.List;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.CommentItem;
import unnamed.ImageRequestOptions;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.RoundedCornersTransformation;
import unnamed.ViewIds;

public class BilyonerFanzoneRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * These strings are written as ItemViewType by processData and matched by onCreateViewHolder,
     * so all three places must agree.
     */
    public static final String STATIC_IMAGE_VIEW_TYPE = "StaticImage";
    public static final String VIDEO_VIEW_TYPE = "Video";
    /**
     * Section indices must match the builders in getOrderedSections, the switch in processData and
     * the two setters.
     */
    public static final int SECTION_BILYONER_STATIC_IMAGE = 0;
    public static final int SECTION_VIDEOS = 1;


    public BilyonerFanzoneRecyclerAdapter(Fragment fragment, Object... objects) {
        super(fragment, objects);
    }

    public BilyonerFanzoneRecyclerAdapter(FragmentActivity activity, Object... objects) {
        super(activity, objects);
    }

    @Override
    public List<RecyclerItemInfo> getOrderedSections() {
        return Arrays.asList(
                new RecyclerItemInfo.Builder(SECTION_BILYONER_STATIC_IMAGE).setVisible(true).setTitle("StaticImage").setType("StaticImage").build(),
                new RecyclerItemInfo.Builder(SECTION_VIDEOS).setVisible(true).setTitle("Videos").setType("Videos").build()
        );
    }

    @Override
    public List<String> getItemViewTypes() {
        return Arrays.asList(STATIC_IMAGE_VIEW_TYPE, VIDEO_VIEW_TYPE);
    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo recyclerItemInfo, boolean shouldDoFiltering, Object... extendedDatas) {
        // Null data, a missing or empty banner or videos entry, or an unknown section index all
        // yield null instead of an empty list.
        if (data != null) {
            switch (recyclerItemInfo.getSectionIndex()) {
                case SECTION_BILYONER_STATIC_IMAGE: {
                    AbstractMap map = JsonUtils.getMap("banner", data);
                    if (map != null && !map.isEmpty()) {
                        // The type tag is written into the banner map itself, so the source data
                        // is changed in place.
                        map.put("ItemViewType", STATIC_IMAGE_VIEW_TYPE);
                        ItemList itemList = new ItemList();
                        itemList.add(map);
                        return itemList;
                    }
                    break;
                }
                case SECTION_VIDEOS: {
                    ItemList videos = JsonUtils.getList("videos", data);
                    if (videos != null && !videos.isEmpty()) {
                        ItemList itemList = new ItemList();
                        for (Object itemListItem : videos) {
                            // Entries that are not CommentItem are skipped. For example, videos
                            // [c1, "x", c2] gives [c1, c2], and a list holding no CommentItem
                            // gives an empty list rather than null.
                            if (itemListItem instanceof CommentItem) {
                                ((CommentItem) itemListItem).put("ItemViewType", VIDEO_VIEW_TYPE);
                                itemList.add(itemListItem);

                            }
                        }
                        return itemList;
                    }
                    break;
                }
            }
        }
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(viewGroup, viewType);
        // Types predefined by the superclass keep its holder. A type string matching neither case
        // falls through to that same holder at the end.
        if (isPreDefinedViewWithViewType(viewType)) {
            return viewHolder;
        }
        final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        switch (getItemViewTypeStringWithViewType(viewType)) {
            case STATIC_IMAGE_VIEW_TYPE: {
                View view = layoutInflater.inflate(LayoutRes.recycler_row_bilyoner_fanzone_static_image, viewGroup, false);
                ImageView simpleDraweeView = view.findViewById(ViewIds.prizesImageSimpleDrawee);

                return new BilyonerStaticImageViewHolder(view, simpleDraweeView);
            }
            case VIDEO_VIEW_TYPE: {

                View view = layoutInflater.inflate(LayoutRes.recycler_row_bilyoner_fanzone_video_item_2, viewGroup, false);
                ImageView simpleDraweeView = view.findViewById(ViewIds.prizesImageSimpleDrawee);

                return new BilyonerVideoViewHolder(view, simpleDraweeView);
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        final Object itemData = getItemData(i);
        // Dispatch is by holder class, and each branch hands off to a static binder that other
        // code can also call.
        if (viewHolder instanceof BilyonerStaticImageViewHolder) {
            onBindBilyonerStaticImageVewHolder((BilyonerStaticImageViewHolder) viewHolder, itemData);

        } else if (viewHolder instanceof BilyonerVideoViewHolder) {
            onBindBilyonerVideoVewHolder((BilyonerVideoViewHolder) viewHolder, itemData);
        }
    }


    /**
     * Reads "imageUrl" and draws it with corners rounded to 8 dp, converted to pixels by
     * SDKUtils.dpToPx.
     */
    public static void onBindBilyonerStaticImageVewHolder(@NonNull BilyonerStaticImageViewHolder viewHolder, Object itemData) {
        String imageUrl = JsonUtils.getValue("imageUrl", itemData);
        Glide.with(viewHolder.itemView)
                .load(imageUrl)
                .apply(ImageRequestOptions.of(new RoundedCornersTransformation(SDKUtils.dpToPx(8))))
                .into(viewHolder.thumb);
    }

    /**
     * Same loading path as the banner, but the URL comes from the "videoImage" key.
     */
    public static void onBindBilyonerVideoVewHolder(@NonNull BilyonerVideoViewHolder viewHolder, Object itemData) {
        String videoImage = JsonUtils.getValue("videoImage", itemData);
        Glide.with(viewHolder.itemView)
                .load(videoImage)
                .apply(ImageRequestOptions.of(new RoundedCornersTransformation(SDKUtils.dpToPx(8))))
                .into(viewHolder.thumb);
    }

    public void setStaticImageData(final Object staticImageData) {
        // Data is stored before the section is notified, so the refresh re-runs processData on the
        // new value.
        setData(staticImageData, SECTION_BILYONER_STATIC_IMAGE);
        notifyDataSetChangedForSection(SECTION_BILYONER_STATIC_IMAGE);
    }

    public void setVideosData(final Object videosData) {
        setData(videosData, SECTION_VIDEOS);
        notifyDataSetChangedForSection(SECTION_VIDEOS);
    }

    /**
     * Holds the single image view of the banner row.
     */
    public static class BilyonerStaticImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;

        public BilyonerStaticImageViewHolder(@NonNull View itemView, final ImageView thumb) {
            super(itemView);

            this.thumb = thumb;
        }
    }

    /**
     * Holds the thumbnail image view of a video row.
     */
    public static class BilyonerVideoViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;

        public BilyonerVideoViewHolder(@NonNull View itemView, final ImageView thumb) {
            super(itemView);

            this.thumb = thumb;
        }
    }
}
