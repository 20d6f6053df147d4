/*
 * Turns a list of race-day entries into a flat list of race headers, each followed by its runners,
 * and shows them with one header layout and one row layout. processData walks each entry's
 * "kosular" list, marks every race map as a HEADER_0 item, takes its "yaris" list of runners out
 * and appends those runners after it. onBindHeaderViewHolder builds two title lines from the race
 * fields, cutting the start time down to hours and minutes. onBindViewHolder fills one runner row
 * from the "no", "adi", "yas", "jokey" and "kilo" fields.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.CommentItem;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.ViewIds;

public class HorseRacingBulletinRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Parses a race's full timestamp; runHourFormat then re-formats it to hours and minutes, so a
     * time part of 14:30:00 gives "14:30".
     */
    private static final SimpleDateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("tr", "TR"));
    private static final SimpleDateFormat runHourFormat = new SimpleDateFormat("HH:mm", new Locale("tr", "TR"));


    public HorseRacingBulletinRecyclerAdapter(Fragment fragment, Object... otherParams) {
        super(fragment, otherParams);
    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo recyclerItemInfo, boolean sectionExists, Object... otherParams) {

        ItemList newData = new ItemList();

        // Data that is not an ItemList yields an empty list. Race-day entries without "kosular",
        // and races that are not CommentItem maps, are skipped.
        if(data instanceof ItemList) {

            ItemList itemList = (ItemList) data;

            for(Object object : itemList) {

                ItemList kosular = JsonUtils.getList("kosular", object);

                if(kosular == null) continue;

                for(Object kosu : kosular) {

                    if(!(kosu instanceof CommentItem)) continue;

                    CommentItem commentItem = (CommentItem) kosu;

                    commentItem.put("ItemViewType", "HEADER_0");

                    // Removing "yaris" takes the runners out of the header map itself, so the
                    // header item carries only race fields. The runners are added right after
                    // their header, which keeps each race's rows together; processData sets no
                    // ItemViewType on them.
                    ItemList yaris = JsonUtils.getList(null, commentItem.remove("yaris"));

                    newData.add(commentItem);
                    if(yaris != null) newData.addAll(yaris);
                }
            }
        }

        return newData;
    }

    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        super.onBindHeaderViewHolder(viewHolder, position);

        Object itemData = getItemData(position);

        if(viewHolder instanceof HeaderViewHolder) {

            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;

            String date = JsonUtils.getString("date", itemData);
            String kosu = JsonUtils.getString("kosu", itemData);
            String cins = JsonUtils.getString("cinsAdi", itemData);
            String grup = JsonUtils.getString("grupAdi", itemData);
            String ikramiye = JsonUtils.getString("ikramiye", itemData);
            String mesafe = JsonUtils.getString("mesafe", itemData);
            String pist = JsonUtils.getString("pistAdi", itemData);

            // Shown when the date cannot be parsed as yyyy-MM-dd HH:mm:ss.
            String hour = "??:??";

            try {
                Date dateObject = readFormat.parse(date);

                hour = runHourFormat.format(dateObject);
            }

            catch(ParseException e) {
                // nothing to do
            }

            // With kosu "3", hour "14:30", cins "A" and grup "B" this gives "3.Koşu 14:30  A - B",
            // with two spaces before the race type.
            String upperTitle = kosu + ".Koşu " + hour + "  " + cins + " - " + grup;
            headerViewHolder.upperTitle.setText(upperTitle);

            // With mesafe "1400", pist "P" and ikramiye "50000" this gives "1400m(P)
            // İkramiye:50000".
            String lowerTitle = mesafe + "m(" + pist + ") İkramiye:" + ikramiye;
            headerViewHolder.lowerTitle.setText(lowerTitle);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int recyclerViewId, String headerType) {

        // Every header type gets the same layout and holder, since headerType is never read;
        // processData only produces HEADER_0 headers.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View headerView;

        headerView = layoutInflater.inflate(LayoutRes.recycler_header_horse_racing_bulletin, parent, false);

        TextView upperTitle;
        TextView lowerTitle;

        upperTitle = headerView.findViewById(ViewIds.upperTitle);
        lowerTitle = headerView.findViewById(ViewIds.lowerTitle);

        return new HeaderViewHolder(headerView, upperTitle, lowerTitle);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View rowView;

        // Any view type that isPreDefinedViewWithViewType does not claim is treated as a runner
        // row; otherwise the base class holder is returned.
        if(!isPreDefinedViewWithViewType(viewType)) {

            rowView = layoutInflater.inflate(LayoutRes.recycler_row_horse_racing_bulletin, parent, false);

            TextView number;
            TextView horseName;
            TextView age;
            TextView jockeyName;
            TextView weight;

            number = rowView.findViewById(ViewIds.no);
            horseName = rowView.findViewById(ViewIds.horseName);
            age = rowView.findViewById(ViewIds.age);
            jockeyName = rowView.findViewById(ViewIds.jockeyName);
            weight = rowView.findViewById(ViewIds.weight);

            return new RowViewHolder(rowView, number, horseName, age, jockeyName, weight);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        super.onBindViewHolder(viewHolder, position);

        Object itemData = getItemData(position);

        if(viewHolder instanceof RowViewHolder) {

            RowViewHolder rowViewHolder = (RowViewHolder) viewHolder;

            String number = JsonUtils.getString("no", itemData);
            String horseName = JsonUtils.getString("adi", itemData);
            String age = JsonUtils.getString("yas", itemData);
            String jockeyName = JsonUtils.getString("jokey", itemData);
            String weight = JsonUtils.getString("kilo", itemData);

            rowViewHolder.number.setText(number);
            rowViewHolder.horseName.setText(horseName);
            rowViewHolder.age.setText(age);
            rowViewHolder.jockeyName.setText(jockeyName);
            rowViewHolder.weight.setText(weight);
        }
    }

    @Override
    public String getUnknownSectionCompareKey() {
        // Returns "id" to the base class as the compare key for unknown sections.
        return "id";
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> classType) {
        // Only runner rows alternate backgrounds; race headers do not.
        return classType.equals(RowViewHolder.class);
    }


    /**
     * The fields are private but the enclosing adapter reads them directly, which Java allows for
     * nested classes.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView upperTitle;
        private TextView lowerTitle;

        public HeaderViewHolder(View itemView, TextView upperTitle, TextView lowerTitle) {
            super(itemView);

            this.upperTitle = upperTitle;
            this.lowerTitle = lowerTitle;
        }
    }

    /**
     * Caches the five runner text views found in onCreateViewHolder, so binding needs no view
     * lookups.
     */
    public static class RowViewHolder extends RecyclerView.ViewHolder {

        private TextView number;
        private TextView horseName;
        private TextView age;
        private TextView jockeyName;
        private TextView weight;

        public RowViewHolder(View itemView, TextView number, TextView horseName, TextView age, TextView jockeyName, TextView weight) {
            super(itemView);

            this.number = number;
            this.horseName = horseName;
            this.age = age;
            this.jockeyName = jockeyName;
            this.weight = weight;
        }
    }
}
