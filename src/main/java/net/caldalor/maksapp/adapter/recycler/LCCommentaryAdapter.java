/*
 * Shows a commentary list where each row has a minute or status label, an icon for the action code
 * and HTML text with tappable links. processData accepts a non-empty ItemList unchanged.
 * onCreateViewHolder builds one CommentaryViewHolder for every view type the base does not
 * predefine, and onBindViewHolder fills it after super has bound the holder.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.dedicated.AdmostRecyclerAdapter;

import unnamed.DrawableIds;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.ViewIds;
import unnamed.ResourceProvider;

public class LCCommentaryAdapter extends AdmostRecyclerAdapter {

    public LCCommentaryAdapter(Fragment fragment, Object... params) {
        super(fragment, params);
    }

    /**
     * Names the item field "id" as the compare key that the base class asks for.
     */
    @Override
    public String getUnknownSectionCompareKey() {
        return "id";
    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo i, boolean uiData, Object... customData) {

        if (data instanceof ItemList) {

            ItemList itemList = (ItemList) data;

            // An empty list or any other input yields null rather than an empty list; accepted
            // items pass through untouched.
            if (!itemList.isEmpty()) {
                return itemList;
            }
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (holder instanceof CommentaryViewHolder) {

            Object data = getItemData(position);

            CommentaryViewHolder commentaryViewHolder = (CommentaryViewHolder) holder;

            String action = JsonUtils.getString("action", data);
            String minuteOrStatus = JsonUtils.getString("minute", data);

            // A non-empty action code replaces the minute. For example, action "GL" with minute
            // "45" shows GL, while a null or empty action shows 45.
            minuteOrStatus = (action == null || action.isEmpty()) ? minuteOrStatus : action;

            commentaryViewHolder.minuteOrStatus.setText(minuteOrStatus);

            String actionTextHtml = JsonUtils.getString("actiontext", data);

            // A missing actiontext becomes an empty string, so fromHtml gets a value and the view
            // is cleared instead of keeping a recycled row's text.
            Spanned html = Html.fromHtml(actionTextHtml == null ? "" : actionTextHtml, Html.FROM_HTML_MODE_LEGACY);

            commentaryViewHolder.actionText.setText(html);
            // LinkMovementMethod lets anchor tags in the HTML react to taps; without it the links
            // are drawn but do nothing.
            commentaryViewHolder.actionText.setMovementMethod(LinkMovementMethod.getInstance());

            Drawable drawable = null;

            // Integer.MIN_VALUE marks that no icon was chosen. A null action is mapped to an empty
            // string before the switch, because a String switch on null throws.
            @DrawableRes
            int drawableRes = Integer.MIN_VALUE;

            switch (action == null ? "" : action) {

                case "GL":
                    drawableRes = DrawableIds.ic_live_commentary_event_ball;
                    break;

                case "SK":
                    drawableRes = DrawableIds.ic_live_commentary_event_yellow_card;
                    break;

                case "KK":
                    drawableRes = DrawableIds.ic_live_commentary_event_red_card;
                    break;

                case "MS":
                    drawableRes = DrawableIds.ic_live_commentary_event_whistle_4;
                    break;

                case "OD":
                    drawableRes = DrawableIds.ic_live_commentary_event_in_out;
                    break;

            }

            // Unmatched codes keep the sentinel, so drawable stays null and setImageDrawable
            // clears any icon left from a recycled row.
            if (drawableRes != Integer.MIN_VALUE) {
                drawable = ResourceProvider.getInstance().getDrawable(drawableRes, null);
            }

            commentaryViewHolder.actionThumb.setImageDrawable(drawable);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);

        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        if (!isPreDefinedViewWithViewType(viewType)) {

            View convertView = layoutInflater.inflate(LayoutRes.recycler_row_lc_commentary, parent, false);
            TextView minuteOrStatus = convertView.findViewById(ViewIds.minuteOrStatus);
            ImageView actionThumb = convertView.findViewById(ViewIds.actionThumb);
            // The view found at ViewIds.action is passed as actionText and receives the HTML text.
            TextView action = convertView.findViewById(ViewIds.action);

            holder = new CommentaryViewHolder(convertView, minuteOrStatus, actionThumb, action);
        }

        return holder;
    }

    /**
     * Holds the three views so each bind avoids repeated findViewById calls.
     */
    public class CommentaryViewHolder extends RecyclerView.ViewHolder {

        public TextView minuteOrStatus;
        public ImageView actionThumb;
        public TextView actionText;


        public CommentaryViewHolder(View itemView, TextView minuteOrStatus, ImageView actionThumb, TextView actionText) {
            super(itemView);

            this.minuteOrStatus = minuteOrStatus;
            this.actionThumb = actionThumb;
            this.actionText = actionText;
        }
    }

}
