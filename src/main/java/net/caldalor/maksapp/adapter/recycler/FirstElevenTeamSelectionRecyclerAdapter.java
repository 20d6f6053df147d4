/*
 * Shows selectable teams as logo tiles. processData uses the "teams" list from the data as the
 * items. onCreateViewHolder inflates one logo layout for every view type that is not pre-defined.
 * onBindViewHolder loads each logo with Glide and sets the team name as the image's content
 * description. setTeamsData replaces the data and refreshes the unknown section.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;
import net.caldalor.mframework.base.adapter.recycler.BaseSectionRecyclerAdapter;

import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.ViewIds;

public class FirstElevenTeamSelectionRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {

    public static class TeamViewHolder extends RecyclerView.ViewHolder {

        public ImageView logoView;

        public TeamViewHolder(View view,
                              ImageView logoView) {

            super(view);

            this.logoView = logoView;

        }

    }

    public FirstElevenTeamSelectionRecyclerAdapter(Fragment fragment, Object... params) {
        super(fragment, params);
    }

    /**
     * Supplies "teamId" as the key the superclass uses to compare items of the unknown section.
     */
    @Override
    public String getUnknownSectionCompareKey() {
        return "teamId";
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        super.onBindViewHolder(viewHolder, position);

        Object data = getItemData(position);

        if (viewHolder instanceof TeamViewHolder) {

            // The team name becomes the logo's content description, so a screen reader has text
            // for a tile that shows only an image.
            String logoUrl = JsonUtils.getString("teamLogo", data);
            ((TeamViewHolder) viewHolder).logoView.setContentDescription(JsonUtils.getString("teamName", data));
            if (logoUrl != null && !logoUrl.isEmpty()) {
                Glide.with(viewHolder.itemView)
                        .load(logoUrl)
                        .into(((TeamViewHolder) viewHolder).logoView);
            } else {
                // Cancels any pending Glide load and clears the drawable, so a recycled tile
                // neither keeps nor later receives another team's logo.
                Glide.with(viewHolder.itemView).clear(((TeamViewHolder) viewHolder).logoView);
                ((TeamViewHolder) viewHolder).logoView.setImageDrawable(null);
            }

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(viewGroup, viewType);

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // Every view type that is not pre-defined gets the same logo tile.
        if (!isPreDefinedViewWithViewType(viewType)) {

            View view = inflater.inflate(LayoutRes.recycler_view_first_eleven_team_selection, viewGroup, false);

            ImageView logoView = view.findViewById(ViewIds.team_logo);

            viewHolder = new TeamViewHolder(view,logoView);

        }

        return viewHolder;
    }

    /**
     * Does no reshaping: whatever JsonUtils.getItemList returns for "teams" becomes the item list
     * as it is.
     */
    @Override
    public ItemList processData(Object data, RecyclerItemInfo recyclerItemInfo, boolean keepOldCacheIfDataSetIsDifferent, Object... params) {
        return JsonUtils.getItemList("teams", data);
    }

    /**
     * Sets the data before refreshing, so the unknown section redraws from the new "teams" list.
     */
    public void setTeamsData(Object data) {
        setData(data);
        notifyDataSetChangedForSection(BaseSectionRecyclerAdapter.SECTION_UNKNOWN);
    }

}
