/*
 * Builds a fixed-shape screen for one horse racing prediction: a name and title header, a headline
 * row, an optional sweepstake text row, a date header and a grid of up to six prediction columns.
 * processData lays these out as typed items and turns the "ekkupon" map of column lists keyed "1"
 * to "6" into one row per index. The header and row create methods map the HEADER_0 and HEADER_1
 * tags and the three row type strings to layouts and holders, and the bind methods copy the
 * matching fields into their text views. processData does not read its section argument, so each
 * of the three declared sections takes this same shape.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.CommentItem;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.ViewIds;

public class HorseRacingPredictionsRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {

    public static final String HEADLINE_ITEM_VIEW_TYPE = "headline";
    public static final String SWEEPSTAKE_ITEM_VIEW_TYPE = "sweepstake";
    public static final String SWEEPSTAKE_TEXT_ITEM_VIEW_TYPE = "sweepstake_text";

    /**
     * Section ids passed to RecyclerItemInfo.Builder in getOrderedSections, listed there in the
     * order 0, 1, 2.
     */
    public static final int SECTION_THE_FOX = 0;
    public static final int SECTION_EDITORS_CHOICE = 1;
    public static final int SECTION_TRUF_BEAUTY = 2;

    public HorseRacingPredictionsRecyclerAdapter(Fragment fragment, Object... otherParams) {
        super(fragment, otherParams);
    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo recyclerItemInfo, boolean sectionExists, Object... otherParams) {

        ItemList newData = new ItemList();

        // The HEADER_0 and HEADER_1 tags match the cases in onCreateHeaderViewHolder; the other
        // items use the row type strings.
        CommentItem commentItem = new CommentItem();
        commentItem.put("ItemViewType", "HEADER_0");
        commentItem.put("name", JsonUtils.getString("name", data));
        commentItem.put("title", JsonUtils.getString("title", data));
        newData.add(commentItem);

        commentItem = new CommentItem();
        commentItem.put("ItemViewType", HEADLINE_ITEM_VIEW_TYPE);
        commentItem.put("headline", JsonUtils.getString("headline", data));
        newData.add(commentItem);

        String ekkuponText = JsonUtils.getString("ekkuponText", data);

        // The sweepstake text row is left out when ekkuponText is missing or empty, so the
        // headline is followed directly by the date header.
        if(ekkuponText != null && !ekkuponText.isEmpty()) {

            commentItem = new CommentItem();
            commentItem.put("ItemViewType", SWEEPSTAKE_TEXT_ITEM_VIEW_TYPE);
            commentItem.put("ekkuponText", ekkuponText);
            newData.add(commentItem);
        }

        commentItem = new CommentItem();
        commentItem.put("ItemViewType", "HEADER_1");
        commentItem.put("date", JsonUtils.getString("date", data));
        newData.add(commentItem);

        CommentItem ekkupon = JsonUtils.getMap("ekkupon", data);
        // MIN_VALUE remains only when none of the columns "1" to "6" is a list, and then no
        // sweepstake rows are added. Columns that exist but are all empty give 0, which likewise
        // adds no rows.
        int maxEntry = Integer.MIN_VALUE;

        // The longest column sets the row count; for example, columns "1", "2" and "3" of sizes 3,
        // 1 and 2 give 3 rows.
        for(int i = 1; i <= 6; ++i) {
            String key = String.valueOf(i);
            ItemList value = JsonUtils.getList(key, ekkupon);

            if(value != null)
                maxEntry = Math.max(maxEntry, value.size());
        }

        if(maxEntry != Integer.MIN_VALUE) {

            for(int i = 0; i < maxEntry; ++i) {

                commentItem = new CommentItem();
                commentItem.put("ItemViewType", SWEEPSTAKE_ITEM_VIEW_TYPE);

                // Row i takes the i-th entry of each column long enough to have one. In the
                // example above, row 0 has keys 1 to 3, row 1 has 1 and 3, and row 2 has only 1.
                for(int j = 1; j <= 6; ++j) {
                    String key = String.valueOf(j);
                    ItemList value = JsonUtils.getList(key, ekkupon);

                    if(value != null && value.size() > i)
                        commentItem.put(key, value.get(i));
                }

                newData.add(commentItem);
            }
        }

        return newData;
    }

    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        super.onBindHeaderViewHolder(viewHolder, position);

        Object itemData = getItemData(position);

        if(viewHolder instanceof Header0ViewHolder) {

            Header0ViewHolder header0ViewHolder = (Header0ViewHolder) viewHolder;

            header0ViewHolder.name.setText(JsonUtils.getString("name", itemData));
            header0ViewHolder.title.setText(JsonUtils.getString("title", itemData));
        }

        else if(viewHolder instanceof Header1ViewHolder) {

            Header1ViewHolder header1ViewHolder = (Header1ViewHolder) viewHolder;

            header1ViewHolder.date.setText(JsonUtils.getString("date", itemData));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int recyclerViewId, String headerType) {

        RecyclerView.ViewHolder viewHolder = super.onCreateHeaderViewHolder(parent, recyclerViewId, headerType);

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View headerView;

        // Header types other than HEADER_0 and HEADER_1 fall through to the base holder.
        switch (headerType) {

            case "HEADER_0":
                headerView = layoutInflater.inflate(LayoutRes.recycler_header_0_horse_racing_prediction, parent, false);

                TextView name;
                TextView title;

                name = headerView.findViewById(ViewIds.name);
                title = headerView.findViewById(ViewIds.title);

                return new Header0ViewHolder(headerView, name, title);

            case "HEADER_1":
                headerView = layoutInflater.inflate(LayoutRes.recycler_header_1_horse_racing_prediction, parent, false);

                TextView date;

                date = headerView.findViewById(ViewIds.date);

                return new Header1ViewHolder(headerView, date);
        }

        return viewHolder;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View rowView;

        // Pre-defined view types keep the base holder; of the rest, only the three type strings
        // below get their own layouts.
        if(!isPreDefinedViewWithViewType(viewType)) {

            switch (getItemViewTypeStringWithViewType(viewType)) {

                case HEADLINE_ITEM_VIEW_TYPE:

                    rowView = layoutInflater.inflate(LayoutRes.recycler_row_horse_racing_prediction_headline, parent, false);

                    TextView headline;

                    headline = rowView.findViewById(ViewIds.headline);

                    return new HeadlineViewHolder(rowView, headline);


                case SWEEPSTAKE_TEXT_ITEM_VIEW_TYPE:

                    rowView = layoutInflater.inflate(LayoutRes.recycler_row_horse_racing_prediction_sweepstake_text, parent, false);

                    TextView sweepstakeText;

                    sweepstakeText = rowView.findViewById(ViewIds.sweepstake);

                    return new SweepstakeTextViewHolder(rowView, sweepstakeText);


                case SWEEPSTAKE_ITEM_VIEW_TYPE:

                    rowView = layoutInflater.inflate(LayoutRes.recycler_row_horse_racing_prediction_sweepstake, parent, false);

                    // No views are cached here; onBindViewHolder finds the six column text views
                    // by their tags on each bind.
                    return new SweepstakeViewHolder(rowView);
            }
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        super.onBindViewHolder(viewHolder, position);

        Object itemData = getItemData(position);

        if(viewHolder instanceof HeadlineViewHolder) {

            HeadlineViewHolder headlineViewHolder = (HeadlineViewHolder) viewHolder;

            String headline = JsonUtils.getString("headline", itemData);

            headlineViewHolder.headline.setText(headline);
        }

        else if(viewHolder instanceof SweepstakeTextViewHolder) {

            SweepstakeTextViewHolder textView = (SweepstakeTextViewHolder) viewHolder;

            String sweepstakeText = JsonUtils.getString("ekkuponText", itemData);

            textView.sweepstakeText.setText(sweepstakeText);
        }

        else if(viewHolder instanceof SweepstakeViewHolder) {

            SweepstakeViewHolder sweepstakeVh = (SweepstakeViewHolder) viewHolder;

            for(int i = 1; i <= 6; ++i) {

                String key = String.valueOf(i);
                String value = JsonUtils.getString(key, itemData);

                // Absent entries are written as "" rather than skipped, so a recycled row clears
                // any numbers left from a longer row.
                if(value == null || value.isEmpty())
                    value = "";

                // findViewWithTag compares tags with equals, so the layout's column views need the
                // string tags "1" to "6"; a column with no such view is skipped.
                TextView textView = sweepstakeVh.itemView.findViewWithTag(key);

                if(textView != null) {
                    textView.setText(value);
                }
            }
        }
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> classType) {
        // Only the sweepstake grid rows alternate backgrounds.
        return classType.equals(SweepstakeViewHolder.class);
    }

    @Override
    public List<String> getItemViewTypes() {
        // Lists the three row type strings that onCreateViewHolder handles; the two header tags
        // are not among them.
        return Arrays.asList(HEADLINE_ITEM_VIEW_TYPE, SWEEPSTAKE_TEXT_ITEM_VIEW_TYPE, SWEEPSTAKE_ITEM_VIEW_TYPE);
    }

    @Override
    public List<RecyclerItemInfo> getOrderedSections() {
        // Three sections, each built from just its id.
        return Arrays.asList(new RecyclerItemInfo.Builder(SECTION_THE_FOX).build(),
                                new RecyclerItemInfo.Builder(SECTION_EDITORS_CHOICE).build(),
                                new RecyclerItemInfo.Builder(SECTION_TRUF_BEAUTY).build());
    }


    public static class Header0ViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView title;

        public Header0ViewHolder(View itemView, TextView name, TextView title) {
            super(itemView);

            this.name = name;
            this.title = title;
        }
    }

    public static class Header1ViewHolder extends RecyclerView.ViewHolder {

        private TextView date;

        public Header1ViewHolder(View itemView, TextView date) {
            super(itemView);

            this.date = date;
        }
    }

    public static class HeadlineViewHolder extends RecyclerView.ViewHolder {

        private TextView headline;

        public HeadlineViewHolder(View itemView, TextView headline) {
            super(itemView);

            this.headline = headline;
        }
    }

    public static class SweepstakeTextViewHolder extends RecyclerView.ViewHolder {

        private TextView sweepstakeText;

        public SweepstakeTextViewHolder(View itemView, TextView sweepstakeText) {
            super(itemView);

            this.sweepstakeText = sweepstakeText;
        }
    }

    /**
     * Holds no view references; its column text views are found by tag each time it is bound.
     */
    public static class SweepstakeViewHolder extends RecyclerView.ViewHolder {

        public SweepstakeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
