/*
 * Shows a feed of transfer items, each row holding an hour and HTML-formatted text, under a header
 * whose text blinks. processData passes a non-empty list through with a header item inserted
 * first. onCreateHeaderViewHolder and onBindHeaderViewHolder build and animate that header, while
 * onCreateViewHolder and onBindViewHolder handle the rows. Row hours are parsed with the shared
 * readFormat and printed with hourFormat.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.caldalor.maksapp.adapter.recycler.dedicated.AdmostRecyclerAdapter;

import unnamed.CommentItem;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.ViewIds;

public class TransferRoomRecyclerAdapter extends AdmostRecyclerAdapter {
    final public static SimpleDateFormat
        readFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("tr", "TR")),
        hourFormat = new SimpleDateFormat("HH:mm", new Locale("tr", "TR"));

    public TransferRoomRecyclerAdapter(Fragment parentFragment, Object... adapterParams) {
        super(parentFragment, adapterParams);
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> viewHolderClass) {
        return viewHolderClass.equals(RowViewHolder.class);
    }

    @Override
    public String getUnknownSectionCompareKey() {
        // Items are keyed by their id value.
        return "id";
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType, String tag) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View itemView = inflater.inflate(LayoutRes.recycler_header_transfer_room, parent, false);

        TextView textView = itemView.findViewById(ViewIds.textView);

        return new HeaderViewHolder(itemView, textView);
    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo recyclerItemInfo, boolean filterProcessing, Object... adapterParams) {
        ItemList ri = null;

        // Anything other than a non-empty ItemList yields null, so no header appears when there is
        // no data.
        if (data instanceof ItemList) {

            ItemList data_ = (ItemList)data;

            if (!data_.isEmpty()) {
                // The incoming list itself receives the header, so the caller's list grows by one
                // item.
                ri = data_;

                CommentItem jo = new CommentItem();
                jo.put("ItemViewType", "HEADER_0");
                ri.add(0, jo);
            }
        }

        return ri;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public HeaderViewHolder(@NonNull View itemView, TextView textView) {
            super(itemView);

            this.textView = textView;
        }
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public TextView hour, text;

        public RowViewHolder(@NonNull View itemView, TextView hour, TextView text) {
            super(itemView);
            this.hour = hour;
            this.text = text;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Predefined view types keep the base holder; every other type gets the transfer row
        // layout.
        if (!isPreDefinedViewWithViewType(viewType)) {
            View itemView = inflater.inflate(LayoutRes.recycler_row_transfer_room, parent, false);

            TextView
                hour = itemView.findViewById(ViewIds.hour),
                text = itemView.findViewById(ViewIds.text);

            viewHolder = new RowViewHolder(itemView, hour, text);
        }

        return viewHolder;
    }

    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindHeaderViewHolder(holder, position);

        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;

            // Blink the header text until an animation is already running
            if (headerViewHolder.textView.getAnimation() == null) {
                // Alpha runs from 1 down to 0.1 over 400 ms and then back, so one fade-out and
                // fade-in cycle takes 800 ms and repeats forever.
                Animation animation = new AlphaAnimation(1, 0.1f);
                animation.setDuration(400);
                animation.setInterpolator(new LinearInterpolator());
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);

                headerViewHolder.textView.startAnimation(animation);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        Object itemData = getItemData(position);

        if (holder instanceof RowViewHolder) {
            RowViewHolder rowViewHolder = (RowViewHolder)holder;

            String date_ = JsonUtils.getString("date", itemData);
            // This fallback is shown when the date can't be parsed; the finally block sets
            // whichever value was reached.
            String result_ = "??:??";

            try {
                // For example, a value whose time part is 14:05:30 is shown as 14:05.
                Date date = readFormat.parse(date_);
                result_ = hourFormat.format(date);
            }
            catch (ParseException ignored) {
            }
            finally {
                rowViewHolder.hour.setText(result_);
            }

            // Legacy mode separates block-level HTML elements with blank lines in the resulting
            // text.
            Spanned result = Html.fromHtml(JsonUtils.getString("text", itemData), Html.FROM_HTML_MODE_LEGACY);

            rowViewHolder.text.setText(result);

        }
    }
}
