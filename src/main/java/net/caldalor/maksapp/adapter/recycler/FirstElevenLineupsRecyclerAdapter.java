/*
 * Shows a list of user-made first-eleven lineups, each row with a team logo, a lineup image, team
 * and creator names, like and dislike counts, and four share buttons. onCreateViewHolder gives
 * every non-predefined view type this one row layout and wires all four buttons to a single
 * ShareClickListener. onBindViewHolder stores the row's position as each button's tag. On a click,
 * the listener reads that tag back, looks up the row data and passes its "shareUrl" to
 * DetailActivity.shareAction. setLineupsData loads all rows into the base adapter's unknown
 * section.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import net.caldalor.maksapp.activity.dedicated.DetailActivity;
import net.caldalor.maksapp.adapter.recycler.dedicated.AdmostRecyclerAdapter;
import net.caldalor.mframework.base.adapter.recycler.BaseSectionRecyclerAdapter;

import unnamed.JsonUtils;
import unnamed.TrackedClickListener;
import unnamed.ViewIds;
import unnamed.LayoutRes;

public class FirstElevenLineupsRecyclerAdapter extends AdmostRecyclerAdapter
{
    /**
     * Holds the child views of one lineup row; all of them are found once in onCreateViewHolder.
     */
    public static class RowViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView teamLogo;
        public ImageView lineUpImage;
        public TextView teamName;
        public TextView creatorName;
        public ImageButton shareWhatsapp;
        public ImageButton shareFacebook;
        public ImageButton shareX;
        public ImageButton shareTelegram;
        public TextView likeNumber;
        public TextView dislikeNumber;

        public RowViewHolder(@NonNull View itemView,
                             ImageView teamLogo,
                             ImageView lineup,
                             TextView teamName,
                             TextView creatorName,
                             ImageButton shareWhatsapp,
                             ImageButton shareFacebook,
                             ImageButton shareX,
                             ImageButton shareTelegram,
                             TextView likeNumber,
                             TextView dislikeNumber)
        {
            super(itemView);
            this.teamLogo = teamLogo;
            this.lineUpImage = lineup;
            this.teamName = teamName;
            this.creatorName = creatorName;
            this.shareWhatsapp = shareWhatsapp;
            this.shareFacebook = shareFacebook;
            this.shareX = shareX;
            this.shareTelegram = shareTelegram;
            this.likeNumber = likeNumber;
            this.dislikeNumber = dislikeNumber;
        }
    }

    /**
     * Declared as an inner class, not a static one, so it can call the adapter's getItemData and
     * getFragmentActivity. One instance sits on four buttons, so the button's tag, not the button
     * itself, tells which row was clicked.
     */
    public class ShareClickListener extends TrackedClickListener
    {
        @Override
        public void onClick(View v)
        {
            // The base listener's handling runs before the share, even when the click later turns
            // out to have no usable tag or URL.
            super.onClick(v);

            if(v instanceof ImageButton)
            {
                Object tag = ((ImageButton) v).getTag();

                // The tag holds the adapter position of the row
                if(tag instanceof Integer)
                {
                    Object data = getItemData((Integer) tag);

                    String url = JsonUtils.getString("shareUrl", data);

                    // Nothing is shared when the URL is missing or empty, or when the fragment has
                    // no activity.
                    if(url != null && !url.isEmpty())
                    {
                        FragmentActivity activity = getFragmentActivity();
                        if(activity != null) DetailActivity.shareAction(activity, url);
                    }
                }
            }
        }

        /**
         * The event name, item name and analytics bundle are fixed values, so all four share
         * buttons report the same event and do not tell which one was pressed.
         */
        @Override
        public String getButtonTouchEventName(View view)
        {
            return "ButtonTouch_FirstElevenLineUps";
        }

        @Override
        public String getItemName(View view)
        {
            return "Share";
        }

        @Override
        public Bundle buildAnalyticsBundle(View view)
        {
            Bundle analyticsBundle = new Bundle();
            analyticsBundle.putString("item_name", "Share");
            analyticsBundle.putString("item_category", "FirstElevenLineUps");

            return analyticsBundle;
        }
    }

    public FirstElevenLineupsRecyclerAdapter(Fragment fragment, Object... params)
    {
        super(fragment, params);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        super.onBindViewHolder(holder, position);

        // Positions that the base adapter fills with its own views are left to it; only data rows
        // are bound here.
        if (isPreDefinedViewWithViewPosition(position)) return;

        Object item = getItemData(position);

        // The position stored as each share button's tag is what ShareClickListener later reads to
        // find this row's data. It is rewritten on every bind, so a recycled row points at its new
        // position. Missing like and dislike counts show as 0, and missing names as "-".
        if(holder instanceof RowViewHolder)
        {
            Glide.with(getContext()).load(JsonUtils.getString("teamLogo", item)).into(((RowViewHolder) holder).teamLogo);
            Glide.with(getContext()).load(JsonUtils.getString("lineUpImage", item)).into(((RowViewHolder) holder).lineUpImage);
            ((RowViewHolder) holder).shareWhatsapp.setTag(position);
            ((RowViewHolder) holder).shareFacebook.setTag(position);
            ((RowViewHolder) holder).shareX.setTag(position);
            ((RowViewHolder) holder).shareTelegram.setTag(position);
            ((RowViewHolder) holder).teamName.setText(JsonUtils.getStringOrDefault("teamName", item, "-"));
            ((RowViewHolder) holder).creatorName.setText(JsonUtils.getStringOrDefault("teamCreatorName", item, "-"));
            ((RowViewHolder) holder).dislikeNumber.setText(String.valueOf(JsonUtils.getIntOrDefault("dislikeCount", item, 0)));
            ((RowViewHolder) holder).likeNumber.setText(String.valueOf(JsonUtils.getIntOrDefault("likeCount", item, 0)));
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());


        // Every view type that the base adapter does not predefine gets the same lineup row; there
        // is no branching on the view type.
        if (!isPreDefinedViewWithViewType(viewType))
        {
            {
                View view = inflater.inflate(LayoutRes.recycler_row_first_eleven_lineup, parent, false);
                ImageView teamLogo = view.findViewById(ViewIds.team_logo);
                ImageView lineUpImage = view.findViewById(ViewIds.lineup_image);
                TextView teamName = view.findViewById(ViewIds.team_name);
                TextView creatorName = view.findViewById(ViewIds.creator_name);
                ImageButton shareWhatsapp = view.findViewById(ViewIds.share_whatsapp);
                ImageButton shareFacebook = view.findViewById(ViewIds.share_facebook);
                ImageButton sharedX = view.findViewById(ViewIds.share_x);
                ImageButton shareTelegram = view.findViewById(ViewIds.share_telegram);
                // One listener instance serves all four share buttons of this row.
                ShareClickListener shareClickListener = new ShareClickListener();
                shareWhatsapp.setOnClickListener(shareClickListener);
                shareFacebook.setOnClickListener(shareClickListener);
                sharedX.setOnClickListener(shareClickListener);
                shareTelegram.setOnClickListener(shareClickListener);
                TextView likeNumber = view.findViewById(ViewIds.like_number);
                TextView dislikeNumber = view.findViewById(ViewIds.dislike_number);

                return new RowViewHolder(view, teamLogo, lineUpImage, teamName, creatorName, shareWhatsapp, shareFacebook, sharedX, shareTelegram, likeNumber, dislikeNumber);
            }
        }

        return holder;
    }

    /**
     * Gives "lineUpId" as the compare key for items in the unknown section, the only section this
     * adapter fills.
     */
    @Override
    public String getUnknownSectionCompareKey()
    {
        return "lineUpId";
    }

    /**
     * Stores all lineups in the base adapter's unknown section and refreshes only that section.
     */
    public void setLineupsData(Object data)
    {
        setData(data);
        notifyDataSetChangedForSection(BaseSectionRecyclerAdapter.SECTION_UNKNOWN);
    }

}
