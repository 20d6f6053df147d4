/*
 * Lists teams as rows with a logo, a name and a switch. The switch either picks the selected team
 * or follows and unfollows teams, depending on which dialog class was passed as the first adapter
 * parameter. processAdapterParams stores that class and creates one shared click listener.
 * onBindViewHolder sets each switch from TeamManager state and stores the row position in the
 * switch tag. The listener reads that tag back to find the item, writes the new state to
 * TeamManager, saves it and rebinds every row.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;
import net.caldalor.maksapp.fragment.dialog.TeamFollowFragment;
import net.caldalor.maksapp.fragment.dialog.TeamSelectFragment;

import unnamed.TrackedClickListener;
import unnamed.CommentItem;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.TeamManager;
import unnamed.ViewIds;

public class TeamSelectRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Index in the adapter parameters where the dialog fragment class is expected; that class
     * decides between selection mode and follow mode.
     */
    private final static int RECYCLER_VIEW_HOLDER_FRAGMENT_CLASS_PARAM_ORDER = 0;

    public TeamSelectRecyclerAdapter(Fragment parentFragment, Object... adapterParams) {
        super(parentFragment, adapterParams);
    }

    /**
     * A single listener instance is shared by every row's switch, and it finds its item through
     * the position tag set in onBindViewHolder.
     */
    private TeamSelectRecyclerAdapter.ToggleSwitchClickListener toggleSwitchOnClickListener;
    /**
     * Must be set before any row is bound or clicked, because binding and the listener call equals
     * and getSimpleName on it. A class other than the two dialog classes leaves every switch off,
     * and clicks then change nothing in TeamManager.
     */
    private Class holderFragmentClass;

    @Override
    public void processAdapterParams(Object... adapterParams) {
        super.processAdapterParams(adapterParams);

        // With null or empty params the previously stored class is kept, but the listener is still
        // created if it is missing.
        if (adapterParams != null) {
            int paramsCount = adapterParams.length;

            if (paramsCount > 0) {
                holderFragmentClass = (Class)adapterParams[RECYCLER_VIEW_HOLDER_FRAGMENT_CLASS_PARAM_ORDER];
            }
        }

        // Created only once, so repeated calls keep the same listener on all rows.
        if (toggleSwitchOnClickListener == null) {
            toggleSwitchOnClickListener = new TeamSelectRecyclerAdapter.ToggleSwitchClickListener();
        }
    }

    @Override
    public String getUnknownSectionCompareKey() {
        return "teamId";
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public TextView title;
        public Switch toggleSwitch;

        public RowViewHolder(View itemView, ImageView thumb, TextView title, Switch toggleSwitch) {
            super(itemView);
            this.thumb = thumb;
            this.title = title;
            this.toggleSwitch = toggleSwitch;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Views the base adapter predefines keep the holder it returned; every other view type
        // becomes a team row.
        if (!isPreDefinedViewWithViewType(viewType)) {
            View itemView = inflater.inflate(LayoutRes.recycler_row_team, parent, false);
            ImageView thumb = itemView.findViewById(ViewIds.prizesImageSimpleDrawee);
            TextView title = itemView.findViewById(ViewIds.title);
            Switch toggleSwitch = itemView.findViewById(ViewIds.toggleSwitch);

            viewHolder = new TeamSelectRecyclerAdapter.RowViewHolder(itemView, thumb, title, toggleSwitch);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        Context context = getContext();
        Object itemData = getItemData(position);

        if (holder instanceof RowViewHolder) {
            RowViewHolder rowViewHolder = (RowViewHolder)holder;

            // The logo comes from the nested "logos" object under its "96x96" entry. Without that
            // entry any earlier load on this recycled row is cleared.
            String imageUrl = JsonUtils.getString("96x96", JsonUtils.getObject("logos", itemData));

            if (imageUrl != null) {
                Glide.with(context)
                .load(imageUrl)
                .into(rowViewHolder.thumb);
            }
            else {
                Glide.with(context).clear(rowViewHolder.thumb);
            }

            rowViewHolder.title.setText(JsonUtils.getString("teamName", itemData));


            boolean isChecked = false;

            // In selection mode a row is on only when its teamId matches the selected id ignoring
            // case, for example a selected id ABC turns on a row whose teamId is abc.
            if (holderFragmentClass.equals(TeamSelectFragment.class)) {
                String fn = TeamManager.getInstance().getSelectedTeamId();

                if (fn != null) {
                    isChecked = JsonUtils.getString("teamId", itemData).equalsIgnoreCase(fn);
                }
            }
            else if (holderFragmentClass.equals(TeamFollowFragment.class)) {
                // In follow mode each row reflects isFollowing for its own teamId, so several rows
                // can be on at once.
                isChecked = TeamManager.getInstance().isFollowing(JsonUtils.getString("teamId", itemData));
            }

            rowViewHolder.toggleSwitch.setChecked(isChecked);
            // The position tag is how the shared listener maps a click back to its item.
            rowViewHolder.toggleSwitch.setTag(position);

            rowViewHolder.toggleSwitch.setOnClickListener(this.toggleSwitchOnClickListener);
        }
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> viewHolderClass) {
        // Only team rows alternate background colours; predefined views keep their own background.
        return viewHolderClass.equals(RowViewHolder.class);
    }

    /**
     * Reports a tracked event named after the mode's class, for example
     * SwitchTouch_TeamFollowFragment, with the team name as the item and the class name as the
     * category.
     */
    public class ToggleSwitchClickListener extends TrackedClickListener
    {
        @Override
        public Bundle getEventParams(View view) {
            Bundle params = new Bundle();

            String holderFragmentClassName = holderFragmentClass.getSimpleName();
            Object itemData = getItemData((Integer)view.getTag());

            params.putString("item_name", JsonUtils.getString("teamName", itemData));
            params.putString("item_category", holderFragmentClassName);

            return params;
        }

        @Override
        public String getEventName(View view) {
            String holderFragmentClassName = holderFragmentClass.getSimpleName();
            return "SwitchTouch_".concat(holderFragmentClassName);
        }

        @Override
        public String getItemName(View view) {
            Object itemData = getItemData((Integer)view.getTag());
            return JsonUtils.getString("teamName", itemData);
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);

            Switch toggleSwitch = (Switch)v;

            // A Switch toggles itself before its click listener runs, so this is the state the
            // user just chose.
            boolean isChecked = toggleSwitch.isChecked();
            // The cast assumes the items in this adapter are CommentItem objects.
            CommentItem itemData = (CommentItem)getItemData((Integer)v.getTag());

            if (holderFragmentClass.equals(TeamSelectFragment.class)) {
                TeamManager.getInstance().setSelectedTeam(itemData, isChecked);
                TeamManager.getInstance().saveSelectedTeam();
            }
            else if (holderFragmentClass.equals(TeamFollowFragment.class)) {
                TeamManager.getInstance().setFollowing(itemData, isChecked);
                TeamManager.getInstance().saveFollowing();
            }

            // Rebinding every row recomputes all switches from the saved TeamManager state rather
            // than only the clicked one.
            TeamSelectRecyclerAdapter.this.notifyDataSetChanged();
        }
    }
}
