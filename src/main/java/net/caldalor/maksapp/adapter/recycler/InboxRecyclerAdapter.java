/*
 * Shows inbox entries as rows with an hour and a title, each read from the item returned by
 * getItemData. onCreateViewHolder makes a RowViewHolder for every view type the base does not
 * predefine. onBindViewHolder then fills that holder after the base has bound it.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.JsonUtils;
import unnamed.ViewIds;
import unnamed.LayoutRes;

public class InboxRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {

    public static final String HOUR_KEY = "hour";
    public static final String CONTENT_TITLE_KEY = "contentTitle";
    public static final String CONTENT_TEXT_KEY = "contentText";
    public static final String SUB_TEXT_KEY = "subText";
    public static final String DEEP_LINK_KEY = "deeplink";

    /**
     * One formatter is shared by every adapter instance; it prints 24-hour time in the device's
     * default time zone with Turkish locale rules.
     */
    public static final SimpleDateFormat hourFormatter = new SimpleDateFormat("HH:mm", new Locale("tr", "TR"));

    public InboxRecyclerAdapter(Fragment fragment, Object... params) {
        super(fragment, params);
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> viewHolder) {
        // Only RowViewHolder rows alternate background; holders returned by super do not.
        return viewHolder.equals(RowViewHolder.class);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        Object data = getItemData(position);

        if (holder instanceof RowViewHolder) {

            RowViewHolder rowViewHolder = (RowViewHolder) holder;

            // Long.MIN_VALUE is treated as "no hour". In that case the hour view is cleared.
            long time = JsonUtils.getLong(HOUR_KEY, data);

            if (time != Long.MIN_VALUE) {
                // format takes the Long as epoch milliseconds, so a value falling at 14:05 local
                // time prints 14:05.
                rowViewHolder.hour.setText(hourFormatter.format(time));
            } else {
                rowViewHolder.hour.setText(null);
            }

            String contentTitle = JsonUtils.getString(CONTENT_TITLE_KEY, data);

            // A null or empty contentTitle falls back to contentText, so an entry with only body
            // text still shows a title line; if both are missing the title is set to null.
            if (contentTitle == null || contentTitle.isEmpty()) {

                contentTitle = JsonUtils.getString(CONTENT_TEXT_KEY, data);

            }

            rowViewHolder.title.setText(contentTitle);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);

        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // Every non-predefined view type gets the same row layout; the view type number is not
        // otherwise inspected.
        if (!isPreDefinedViewWithViewType(viewType)) {
            View convertView = layoutInflater.inflate(LayoutRes.recycler_row_inbox, parent, false);
            TextView hour = convertView.findViewById(ViewIds.hour);
            TextView title = convertView.findViewById(ViewIds.title);
            holder = new RowViewHolder(convertView, hour, title);
        }

        return holder;
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder {

        public TextView hour;
        public TextView title;

        public RowViewHolder(View itemView, TextView hour, TextView title) {
            super(itemView);

            this.hour = hour;
            this.title = title;
        }
    }

}
