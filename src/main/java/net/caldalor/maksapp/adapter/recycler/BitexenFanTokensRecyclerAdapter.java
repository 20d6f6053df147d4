/*
 * Lists fan tokens beneath a single banner header. processData puts a HEADER_0 marker item at the
 * front of the token list. onCreateHeaderViewHolder builds the banner holder for every header
 * type. Each time the banner is bound, it shows one of two drawables picked at random. Token rows
 * show the token image through Glide and a buy label with the price. The banner create and bind
 * helpers are public static, so other adapters can reuse the same header.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.CommentItem;
import unnamed.DrawableIds;
import unnamed.ItemList;
import unnamed.ItemWrapper;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.ResourceUtils;
import unnamed.ViewIds;

public class BitexenFanTokensRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {
    public static final String BITEXEN_GENERIC_HEADER_VIEW_TYPE = "HEADER_2";

    public BitexenFanTokensRecyclerAdapter(Fragment fragment, Object... objects) {
        super(fragment, objects);
    }

    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
        super.onBindHeaderViewHolder(holder, index);

        // Called for every header. The helper checks the holder class itself and leaves other
        // holders untouched.
        onBindBitexenGenericHeaderViewHolder(getContext(), holder);
    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo recyclerItemInfo, boolean shouldDoFiltering, Object... extendedDatas) {
        ItemList list = JsonUtils.getList(null, data);
        // When getList returns null, null is returned and no header is added.
        if (list != null) {
            Map itemCommentMap = new HashMap<>();
            itemCommentMap.put("ItemViewType", "HEADER_0");
            // The header is wrapped through ItemWrapper, unlike the rows. For example, [t1, t2]
            // becomes [header, t1, t2].
            list.add(0, ItemWrapper.wrap(CommentItem.fromMap(itemCommentMap)));
        }
        return list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType, String viewTypeString) {
        // viewType and viewTypeString are ignored and there is no superclass fallback, so every
        // header type gets the banner layout.
        return onCreateBitexenGenericHeaderViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // Only view types the superclass does not predefine get the token row layout.
        if (!isPreDefinedViewWithViewType(viewType)) {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            View denemeRecyclerRow = layoutInflater.inflate(LayoutRes.recycler_row_bitexen_fan_token, parent, false);
            ImageView tokenImage = denemeRecyclerRow.findViewById(ViewIds.icon);
            TextView buyNow = denemeRecyclerRow.findViewById(ViewIds.buyNow);
            return new RowViewHolder(denemeRecyclerRow, tokenImage, buyNow);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final Object row = getItemData(position);

        if (holder instanceof RowViewHolder) {
            RowViewHolder rowViewHolder = (RowViewHolder) holder;
            Glide.with(holder.itemView)
                    .load(JsonUtils.getValue("tokenImage", row))
                    .into(rowViewHolder.tokenImage);

            // A tokenPrice of 12.5 gives "SATIN AL (12.5₺)". A missing value is concatenated as
            // the text "null".
            rowViewHolder.buyNow.setText("SATIN AL (" + JsonUtils.getValue("tokenPrice", row) + "₺)");
        }
    }

    @Override
    public String getUnknownSectionCompareKey() {
        return "teamId";
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> superClass) {
        // An exact class match, so only token rows alternate background colours.
        return superClass.equals(RowViewHolder.class);
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public ImageView tokenImage;
        public TextView buyNow;

        public RowViewHolder(@NonNull View itemView, final ImageView tokenImage, final TextView buyNow) {
            super(itemView);
            this.tokenImage = tokenImage;
            this.buyNow = buyNow;
        }
    }

    /**
     * Holds the banner image view of the shared header.
     */
    public static class BitexenGenerixHeaderViewHolder extends RecyclerView.ViewHolder {
        public ImageView bitexenBanner;

        public BitexenGenerixHeaderViewHolder(@NonNull View itemView, final ImageView bitexenBanner) {
            super(itemView);
            this.bitexenBanner = bitexenBanner;
        }
    }

    public static void onBindBitexenGenericHeaderViewHolder(@NonNull Context context, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof BitexenGenerixHeaderViewHolder) {
            final int[] bitexenImageIds = {DrawableIds.ic_bitexen_banner_0, DrawableIds.ic_bitexen_banner_1};
            // nextInt(2) returns 0 or 1, and a new pick is made on every bind, so a rebound header
            // can switch between the two banners.
            int imageId = bitexenImageIds[new Random().nextInt(2)];
            ((BitexenGenerixHeaderViewHolder) viewHolder).bitexenBanner.setImageDrawable(ResourceUtils.getDrawable(context, imageId));
        }
    }

    public static RecyclerView.ViewHolder onCreateBitexenGenericHeaderViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        // Inflated with attachToRoot false, so the RecyclerView attaches the view itself.
        View recyclerHeader2BitexenGeneric = layoutInflater.inflate(LayoutRes.recycler_header_bitexen_generic, parent, false);
        ImageView bitexenBanner = recyclerHeader2BitexenGeneric.findViewById(ViewIds.bitexenBanner);
        return new BitexenGenerixHeaderViewHolder(recyclerHeader2BitexenGeneric, bitexenBanner);
    }
}
