/*
 * Lists player search results as rows that each show a photo and a name. onCreateViewHolder
 * inflates one row layout for every view type that is not pre-defined. onBindViewHolder loads the
 * photo with Glide and sets the name, using the item's "photoUrl" and "name" fields.
 * setPlayerSearchResultsData swaps in new results and refreshes the unknown section.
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
import net.caldalor.mframework.base.adapter.recycler.BaseSectionRecyclerAdapter;

import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.ViewIds;

public class FirstElevenPlayerSearchResultsRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {

    public static class PlayerSearchResultViewHolder extends RecyclerView.ViewHolder {
        public ImageView playerPhotoView;
        public TextView playerNameView;

        public PlayerSearchResultViewHolder(View view, ImageView playerPhotoView, TextView playerNameView) {

            super(view);

            this.playerPhotoView = playerPhotoView;
            this.playerNameView = playerNameView;

        }
    }

    public FirstElevenPlayerSearchResultsRecyclerAdapter(Fragment fragment, Object... params) {
        super(fragment, params);
    }

    /**
     * Supplies "id" as the key the superclass uses to compare items of the unknown section.
     */
    @Override
    public String getUnknownSectionCompareKey() {
        return "id";
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        super.onBindViewHolder(viewHolder, position);

        Object data = getItemData(position);

        // The instanceof check limits binding to rows this class created; other holders keep what
        // the superclass bound.
        if (viewHolder instanceof PlayerSearchResultViewHolder) {
            Glide.with(viewHolder.itemView)
                    .load(JsonUtils.getString("photoUrl", data))
                    .into(((PlayerSearchResultViewHolder) viewHolder).playerPhotoView);
            ((PlayerSearchResultViewHolder) viewHolder).playerNameView.setText(JsonUtils.getString("name", data));
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(viewGroup, viewType);

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // Every view type that is not pre-defined gets the same search-result row, so no per-type
        // switch is needed.
        if (!isPreDefinedViewWithViewType(viewType)) {
            View view = inflater.inflate(LayoutRes.recycler_row_first_eleven_player_selector_dialog_player_search_result, viewGroup, false);

            ImageView playerPhotoView = view.findViewById(ViewIds.playerPhoto);
            TextView playerNameView = view.findViewById(ViewIds.playerName);

            viewHolder = new PlayerSearchResultViewHolder(view, playerPhotoView, playerNameView);
        }

        return viewHolder;
    }

    /**
     * Sets the data before refreshing, so the section is redrawn from the new results.
     */
    public void setPlayerSearchResultsData(Object data) {
        setData(data);
        notifyDataSetChangedForSection(BaseSectionRecyclerAdapter.SECTION_UNKNOWN);
    }

}
