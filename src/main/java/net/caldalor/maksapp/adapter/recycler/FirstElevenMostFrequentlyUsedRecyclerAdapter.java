/*
 * Shows a ranked list of players with a photo, a name and a total count. The first four positions
 * use a vertical layout and the rest use a horizontal one. getItemViewType maps a position to an
 * index in getItemViewTypes. onCreateViewHolder turns that index back into a type string to choose
 * the layout, and onBindViewHolder fills the holder from the item data. Pre-defined views are left
 * to the superclass, and new data arrives through setMostFrequentlyUsedData.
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

import java.util.Arrays;
import java.util.List;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;
import net.caldalor.mframework.base.adapter.recycler.BaseSectionRecyclerAdapter;

import unnamed.JsonUtils;
import unnamed.ViewIds;
import unnamed.LayoutRes;

public class FirstElevenMostFrequentlyUsedRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {

    public static final String VERTICAL_ITEM_VIEW_TYPE = "vertical";
    public static final String HORIZONTAL_ITEM_VIEW_TYPE = "horizontal";
    /**
     * Positions 0 to 3 are vertical; position 4 and onward are horizontal.
     */
    private static final Integer NUMBER_OF_VERTICAL_ITEMS = 4;

    /**
     * Holds the four views that each row layout provides, so binding works the same way for both
     * item types.
     */
    public static class MostFrequentlyUsedViewHolder extends RecyclerView.ViewHolder {

        public TextView orderView;
        public ImageView playerPhotoView;
        public TextView playerNameView;
        public TextView totalView;

        public MostFrequentlyUsedViewHolder(View view,
                                            TextView orderView,
                                            ImageView playerPhotoView,
                                            TextView playerNameView,
                                            TextView totalView) {

            super(view);

            this.orderView = orderView;
            this.playerPhotoView = playerPhotoView;
            this.playerNameView = playerNameView;
            this.totalView = totalView;
        }

    }

    public FirstElevenMostFrequentlyUsedRecyclerAdapter(Fragment fragment, Object... params) {
        super(fragment, params);
    }

    /**
     * Returns the index of the type string in getItemViewTypes, so reordering that list changes
     * the numbers. Example: position 2 is below 4 and gives index 0 (vertical), while position 6
     * gives index 1 (horizontal).
     */
    @Override
    public int getItemViewType(int i) {
        return i < NUMBER_OF_VERTICAL_ITEMS ? getItemViewTypes().indexOf(VERTICAL_ITEM_VIEW_TYPE) : getItemViewTypes().indexOf(HORIZONTAL_ITEM_VIEW_TYPE);
    }

    @Override
    public List<String> getItemViewTypes() {
        return Arrays.asList(VERTICAL_ITEM_VIEW_TYPE, HORIZONTAL_ITEM_VIEW_TYPE);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        super.onBindViewHolder(viewHolder, position);

        // Pre-defined views are bound only by the superclass call above.
        if (!isPreDefinedViewWithViewPosition(position)) {

            Object data = getItemData(position);

            if (viewHolder instanceof MostFrequentlyUsedViewHolder) {

                MostFrequentlyUsedViewHolder holder = (MostFrequentlyUsedViewHolder) viewHolder;

                // The rank starts at one, so position 0 shows "1".
                holder.orderView.setText(String.valueOf(position + 1));

                String playerPhotoUrl = JsonUtils.getString("playerImage", data);
                if (playerPhotoUrl != null && !playerPhotoUrl.isEmpty()) {
                    Glide.with(viewHolder.itemView)
                            .load(playerPhotoUrl)
                            .into(holder.playerPhotoView);
                } else {
                    // Clears the image when there is no URL, so a recycled holder does not keep
                    // the previous player's photo.
                    holder.playerPhotoView.setImageDrawable(null);
                }

                holder.playerNameView.setText(JsonUtils.getString("playerName", data));

                // The count is read as an int and shown as decimal text.
                holder.totalView.setText(String.valueOf(JsonUtils.getInt("totalCount", data)));

            }

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(viewGroup, viewType);

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        if (!isPreDefinedViewWithViewType(viewType)) {

            View view;

            TextView orderView;
            ImageView playerPhotoView;
            TextView playerNameView;
            TextView totalView;

            // Integer.MIN_VALUE means no layout was chosen. If the type string matches neither
            // case, the holder from the superclass is returned unchanged.
            int layoutRes = Integer.MIN_VALUE;

            String viewTypeString = getItemViewTypeStringWithViewType(viewType);
            switch (viewTypeString) {

                case VERTICAL_ITEM_VIEW_TYPE: {
                    layoutRes = LayoutRes.recycler_view_first_elven_most_frequently_used_vertical;
                } break;

                case HORIZONTAL_ITEM_VIEW_TYPE: {
                    layoutRes = LayoutRes.recycler_view_first_elven_most_frequently_used_horizontal;
                } break;

                default: {
                } break;

            }

            if (layoutRes != Integer.MIN_VALUE) {

                view = inflater.inflate(layoutRes, viewGroup, false);

                orderView = view.findViewById(ViewIds.order);
                playerPhotoView = view.findViewById(ViewIds.playerPhoto);
                playerNameView = view.findViewById(ViewIds.playerName);
                totalView = view.findViewById(ViewIds.total);

                // Both layouts need the order, playerPhoto, playerName and total ids, because the
                // same holder class serves each type.
                viewHolder = new MostFrequentlyUsedViewHolder(view,
                        orderView,
                        playerPhotoView,
                        playerNameView,
                        totalView);

            }

        }

        return viewHolder;
    }

    /**
     * Sets the data before refreshing the unknown section, so the list redraws from the new
     * ranking.
     */
    public void setMostFrequentlyUsedData(Object data) {
        setData(data);
        notifyDataSetChangedForSection(BaseSectionRecyclerAdapter.SECTION_UNKNOWN);
    }

}
