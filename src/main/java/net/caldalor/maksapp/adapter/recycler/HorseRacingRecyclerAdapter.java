/*
 * Builds a grouped result list from a map of maps. processData flattens each inner map into a
 * header row, up to six leg rows and one ticket row, and tags each row with an ItemViewType name.
 * onCreateViewHolder turns those names into holders, and header holders come from a separate
 * method. The two bind methods copy the row's stored strings into the views, so they read back
 * only the keys that processData wrote.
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

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.CommentItem;
import unnamed.RecyclerItemInfo;
import unnamed.ViewIds;
import unnamed.LayoutRes;

public class HorseRacingRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * These names are written to each row's ItemViewType in processData, listed by
     * getItemViewTypes and matched in onCreateViewHolder; all three uses must agree.
     */
    public static final String WINING_TICKET_ITEM_VIEW_TYPE = "wining_ticket";
    public static final String RUN_ITEM_VIEW_TYPE = "run";

    public HorseRacingRecyclerAdapter(Fragment fragment, Object... params) {
        super(fragment, params);
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> viewHolder) {
        // Only leg and ticket rows alternate backgrounds; header rows never do, because their
        // holder is neither of these classes.
        return viewHolder.equals(RunViewHolder.class) || viewHolder.equals(WiningTicketViewHolder.class);
    }

    /**
     * Header rows hold just the hipodrom value set by processData, so the title is the only field
     * bound; holders of any other type are ignored here.
     */
    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Object data = getItemData(position);

        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder)holder;

            headerHolder.title.setText(JsonUtils.getString("hipodrom", data));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // super binds first; the code below overwrites only this adapter's own holders and leaves
        // any other holder as super bound it.
        super.onBindViewHolder(holder, position);

        Object data = getItemData(position);

        if (holder instanceof RunViewHolder) {

            RunViewHolder runHolder = (RunViewHolder) holder;
            // column0 is the leg number j as text, column1 the ayak value and column2 the ganyan
            // value, as stored in processData.
            runHolder.column0.setText(JsonUtils.getString("column0", data));
            runHolder.column1.setText(JsonUtils.getString("column1", data));
            runHolder.column2.setText(JsonUtils.getString("column2", data));

        } else if (holder instanceof WiningTicketViewHolder) {

            WiningTicketViewHolder winingTicketViewHolder = (WiningTicketViewHolder) holder;
            winingTicketViewHolder.title.setText(JsonUtils.getString("altili", data));
        }

    }

    /**
     * headerViewType and viewTypeName are not read: every header uses the same layout with one
     * title view.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int headerViewType, String viewTypeName) {

        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View convertView = layoutInflater.inflate(LayoutRes.recycler_header_horse_racing_results, parent, false);
        TextView title = convertView.findViewById(ViewIds.title);

        return new HeaderViewHolder(convertView, title);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder from super is returned unchanged for predefined view types and for any name
        // the switch does not match.
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);

        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        if (!isPreDefinedViewWithViewType(viewType)) {

            String viewTypeName = getItemViewTypeStringWithViewType(viewType);

            switch (viewTypeName) {
                case RUN_ITEM_VIEW_TYPE: {
                    View convertView = layoutInflater.inflate(LayoutRes.recycler_row_horse_racing_result_run, parent, false);
                    TextView column0 = convertView.findViewById(ViewIds.column0);
                    TextView column1 = convertView.findViewById(ViewIds.column1);
                    TextView column2 = convertView.findViewById(ViewIds.column2);
                    holder = new RunViewHolder(convertView, column0, column1, column2);
                } break;
                case WINING_TICKET_ITEM_VIEW_TYPE: {
                    View convertView = layoutInflater.inflate(LayoutRes.recycler_row_horse_racing_result_wining_ticket, parent, false);
                    TextView title = convertView.findViewById(ViewIds.title);
                    holder = new WiningTicketViewHolder(convertView, title);
                } break;
            }

        }

        return holder;
    }

    /**
     * Flattens a map whose values are maps into rows, in the order the outer key set yields. For
     * example, an inner map with hipodrom "H", ayak1 "a", ganyan1 "g" and altili "t" gives a
     * header with H, a leg row ("1", "a", "g") and a ticket row with t. Input that is not a
     * CommentItem returns an empty list.
     */
    @Override
    public ItemList processData(Object data, RecyclerItemInfo i, boolean uiData, Object... customData) {
        ItemList dataList = new ItemList();

        if (data instanceof CommentItem) {
            CommentItem commentItem = (CommentItem) data;

            for (String key : (Set<String>) commentItem.keySet()) {

                CommentItem o = JsonUtils.getMap(key, data);

                String hipodrom = JsonUtils.getString("hipodrom", o);

                if (hipodrom != null) {
                    CommentItem headerItem = new CommentItem();
                    // The tag HEADER_0, rather than a name from getItemViewTypes, marks this as a
                    // header row.
                    headerItem.put("ItemViewType", "HEADER_0");
                    headerItem.put("hipodrom", hipodrom);
                    dataList.add(headerItem);
                }

                // Only legs 1 to 6 are read. A leg is emitted only when both its ayak and ganyan
                // values exist, and column0 keeps j, so a missing leg 2 gives rows numbered 1 and
                // 3.
                for (int j = 1; j <= 6; j++) {

                    String endString = "ayak" + j;
                    String child = JsonUtils.getString(endString, o);

                    if (child != null) {

                        String ganyanEndString = "ganyan" + j;
                        String ganyan = JsonUtils.getString(ganyanEndString, o);

                        if (ganyan != null) {
                            CommentItem runItem = new CommentItem();
                            runItem.put("column0", String.valueOf(j));
                            runItem.put("column1", child);
                            runItem.put("column2", ganyan);
                            runItem.put("ItemViewType", RUN_ITEM_VIEW_TYPE);

                            dataList.add(runItem);
                        }

                    }
                }

                String altili = JsonUtils.getString("altili", o);

                // The ticket row follows the legs of the same inner map and appears only when
                // altili is present.
                if (altili != null) {
                    CommentItem winingTicketItem = new CommentItem();
                    winingTicketItem.put("altili", altili);
                    winingTicketItem.put("ItemViewType", WINING_TICKET_ITEM_VIEW_TYPE);
                    dataList.add(winingTicketItem);
                }

            }

        }

        return dataList;
    }

    @Override
    public List<String> getItemViewTypes() {

        return Arrays.asList(
                RUN_ITEM_VIEW_TYPE,
                WINING_TICKET_ITEM_VIEW_TYPE
        );
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView title;

        public HeaderViewHolder(View itemView, TextView title) {
            super(itemView);

            this.title = title;
        }
    }

    /**
     * Fields are package-private and are set once at creation, then rewritten on every bind.
     */
    public static class RunViewHolder extends RecyclerView.ViewHolder {

        TextView column0;
        TextView column1;
        TextView column2;

        public RunViewHolder(View itemView, TextView column0, TextView column1, TextView column2) {
            super(itemView);
            this.column0 = column0;
            this.column1 = column1;
            this.column2 = column2;
        }
    }

    public static class WiningTicketViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        public WiningTicketViewHolder(View itemView, TextView title) {
            super(itemView);

            this.title = title;
        }
    }

}
