/*
 * Shows a masthead page as a list of static rows of three kinds: text that can be plain or HTML, a
 * drawable looked up by resource name, or an image with text above and below it. Section headers
 * show a title. onCreateViewHolder picks the layout from the item's view type key, and
 * onBindViewHolder fills it from named keys in the item data. Every Admost zone is reported as
 * disabled.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import net.caldalor.maksapp.adapter.recycler.dedicated.AdmostRecyclerAdapter;

import unnamed.ResourceProvider;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.ViewIds;

public class MastheadRecyclerAdapter extends AdmostRecyclerAdapter {
    /**
     * Keys returned by getItemViewTypes and matched in onCreateViewHolder to choose a layout.
     */
    private static final String TEXT_ITEM_VIEW_TYPE = "text";
    private static final String IMAGE_ITEM_VIEW_TYPE = "image";
    private static final String TEXT_IMAGE_TEXT_ITEM_VIEW_TYPE = "text_image_text";

    public MastheadRecyclerAdapter(Fragment fragment, Object... params) {
        super(fragment, params);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Only text rows alternate background colors.
     */
    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> viewHolderType) {
        return viewHolderType.equals(TextRowViewHolder.class);
    }

    @Override
    public List<String> getItemViewTypes() {
        return Arrays.asList(IMAGE_ITEM_VIEW_TYPE, TEXT_ITEM_VIEW_TYPE, TEXT_IMAGE_TEXT_ITEM_VIEW_TYPE);
    }

    @Override
    public boolean isAdZoneEnabledForAdmostViews(String admostZone) {
        // Returns false for every zone name.
        return false;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The base holder is returned for predefined view types and for any key not listed below.
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        if (!isPreDefinedViewWithViewType(viewType))
            switch (getItemViewTypeStringWithViewType(viewType)) {
                case IMAGE_ITEM_VIEW_TYPE:
                    View imageView = layoutInflater.inflate(LayoutRes.recycler_row_masthead_image, parent, false);
                    ImageView image = imageView.findViewById(ViewIds.imageView);
                    return new ImageRowViewHolder(imageView, image);
                case TEXT_ITEM_VIEW_TYPE:
                    // The text row layout is inflated into the same local variable used by the
                    // image case.
                    imageView = layoutInflater.inflate(LayoutRes.recycler_row_masthead_text, parent, false);
                    TextView textView = imageView.findViewById(ViewIds.textView);
                    return new TextRowViewHolder(imageView, textView);
                case TEXT_IMAGE_TEXT_ITEM_VIEW_TYPE:
                    View textImageTextView = layoutInflater.inflate(LayoutRes.recycler_row_masthead_text_image_text, parent, false);
                    TextView upperTextView = textImageTextView.findViewById(ViewIds.upperTextView);
                    image = textImageTextView.findViewById(ViewIds.imageView);
                    TextView lowerTextView = textImageTextView.findViewById(ViewIds.lowerTextView);
                    return new TextImageTextRowViewHolder(textImageTextView, upperTextView, image, lowerTextView);

            }
        return viewHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int section, String displayName) {
        // All sections share one header layout; section and displayName are not used.
        View headerView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.recycler_header_masthead, parent, false);
        TextView title = headerView.findViewById(ViewIds.title);
        return new HeaderViewHolder(headerView, title);
    }


    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindHeaderViewHolder(holder, position);
        Object headerData = getItemData(position);

        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).title.setText(JsonUtils.getString("Title", headerData));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Predefined positions are left entirely to the base class binding.
        if (!isPreDefinedViewWithViewPosition(position)) {
            Object data = getItemData(position);

            if (holder instanceof ImageRowViewHolder) {
                ImageRowViewHolder viewHolder = (ImageRowViewHolder) holder;
                // "DrawableResourceId" holds a resource name, which ResourceProvider resolves to a
                // Drawable.
                String resourceName = JsonUtils.getString("DrawableResourceId", data);
                Drawable drawable = ResourceProvider.getInstance().getDrawable(resourceName);
                viewHolder.imageView.setImageDrawable(drawable);
            } else if (holder instanceof TextRowViewHolder) {
                TextRowViewHolder viewHolder = (TextRowViewHolder) holder;
                String html = JsonUtils.getString("Text", data);
                // When "IsHtml" is true the text is parsed with Html.fromHtml using flags 0, the
                // legacy mode. Otherwise the raw string is shown as is.
                boolean isHtml = JsonUtils.getBoolean("IsHtml", data);
                if (isHtml)
                    viewHolder.textView.setText(Html.fromHtml(html, 0));
                else
                    viewHolder.textView.setText(html);
            } else if (holder instanceof TextImageTextRowViewHolder) {
                TextImageTextRowViewHolder viewHolder = (TextImageTextRowViewHolder) holder;
                // Reads three keys: "UpperText", "DrawableResourceId" (resolved as in the image
                // row) and "LowerText".
                viewHolder.upperTextView.setText(JsonUtils.getString("UpperText", data));
                String resourceName = JsonUtils.getString("DrawableResourceId", data);
                Drawable drawable = ResourceProvider.getInstance().getDrawable(resourceName);
                viewHolder.imageView.setImageDrawable(drawable);
                viewHolder.lowerTextView.setText(JsonUtils.getString("LowerText", data));
            }
        }
    }

    /**
     * Holds the title view that onBindHeaderViewHolder fills.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public HeaderViewHolder(View itemView, TextView title) {
            super(itemView);
            this.title = title;
        }
    }

    /**
     * Only this holder type alternates background, per alternateBackgroundColors.
     */
    public static class TextRowViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;

        public TextRowViewHolder(View itemView, TextView textView) {
            super(itemView);
            this.textView = textView;
        }
    }

    public static class ImageRowViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageRowViewHolder(View itemView, ImageView imageView) {
            super(itemView);
            this.imageView = imageView;
        }
    }

    /**
     * Views are looked up once at creation and reused on each bind.
     */
    public static class TextImageTextRowViewHolder extends RecyclerView.ViewHolder {

        public TextView upperTextView;
        public ImageView imageView;
        public TextView lowerTextView;

        public TextImageTextRowViewHolder(View itemView, TextView upperTextView, ImageView imageView, TextView lowerTextView) {
            super(itemView);
            this.upperTextView = upperTextView;
            this.imageView = imageView;
            this.lowerTextView = lowerTextView;
        }
    }
}
