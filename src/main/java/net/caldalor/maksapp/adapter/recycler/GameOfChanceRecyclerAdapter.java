/*
 * Flattens a game-of-chance result object into one typed list for a RecyclerView and shows it with
 * three row layouts. processData reads the "numbers", "cities", "counts" and "prizes" lists in
 * that fixed order and tags each item with its ItemViewType. It also wraps each raw ball value in
 * a new item, which it keeps in the numbers field. onCreateViewHolder maps each type string to a
 * layout and holder class, and onBindViewHolder fills that holder's text views from the item's
 * text1 and text2 entries. The numbers field is rebuilt on each processData call, so
 * getNumbersSize reflects the latest data.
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
import java.util.Map;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.CommentItem;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.ViewIds;

public class GameOfChanceRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {

    public static final String BALL_ITEM_VIEW_TYPE = "numbers";
    public static final String CITY_ITEM_VIEW_TYPE = "cities";
    public static final String COUNTS_ITEM_VIEW_TYPE = "counts";
    public static final String PRIZES_ITEM_VIEW_TYPE = "prizes";

    private static final String TEXT_1 = "text1";
    private static final String TEXT_2 = "text2";

    public static final int OTHER_PARAMS_PARAM_ORDER = 0;

    /**
     * Fixes the order of sections in the output whatever the key order in the data, so ball
     * numbers come first.
     */
    static final List<String> keyOrderList = Arrays.asList(BALL_ITEM_VIEW_TYPE, CITY_ITEM_VIEW_TYPE,
                                                    COUNTS_ITEM_VIEW_TYPE, PRIZES_ITEM_VIEW_TYPE);

    /**
     * Ball items from the last processData call, including any "+" marker; each call replaces this
     * list rather than adding to it.
     */
    private ItemList numbers;

    public GameOfChanceRecyclerAdapter(Fragment fragment, Object... otherParams) {
        super(fragment, otherParams);
    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo recyclerItemInfo, boolean sectionExists, Object... otherParams) {

        ItemList newData = new ItemList();

        numbers = new ItemList();
        // Reads the game name from a Map passed as the first extra parameter. No params, a non-Map
        // value or a missing "game" key all leave it null, which turns off the "+" marker.
        String game = otherParams != null && otherParams.length > OTHER_PARAMS_PARAM_ORDER &&
                        otherParams[OTHER_PARAMS_PARAM_ORDER] instanceof Map &&
                        ((Map<?, ?>) otherParams[OTHER_PARAMS_PARAM_ORDER]).containsKey("game") ?
                        ((Map<?, ?>) otherParams[OTHER_PARAMS_PARAM_ORDER]).get("game").toString() : null;


        for(String key : keyOrderList) {

            // Missing lists are skipped, so a result holding only numbers and prizes yields just
            // those two sections.
            ItemList itemList = JsonUtils.getList(key, data);

            if(itemList == null) {
                continue;
            }

            for(Object object : itemList) {

                // Items of the other three lists are tagged in place on the incoming maps and then
                // appended as a whole list below; the cast assumes they are CommentItem instances.
                if(!key.equalsIgnoreCase(BALL_ITEM_VIEW_TYPE)) {
                    ((CommentItem) object).put("ItemViewType", key);
                    continue;
                }

                // Ball entries are plain values, so each becomes a new item whose text1 is the
                // value's string form; for example, 7 becomes "7".
                CommentItem commentItem = new CommentItem();
                commentItem.put("ItemViewType", key);
                commentItem.put(TEXT_1, String.valueOf(object));
                numbers.add(commentItem);
            }

            if(!key.equalsIgnoreCase(BALL_ITEM_VIEW_TYPE)) {
                newData.appendList(itemList);
                continue;
            }

            // The "+" marker goes in front of the last ball
            if(game != null && game.equalsIgnoreCase("sanstopu") && numbers.size() > 0) {

                CommentItem commentItem = new CommentItem();
                commentItem.put("ItemViewType", BALL_ITEM_VIEW_TYPE);
                commentItem.put(TEXT_1, "+");
                // Inserts before the last ball, so balls 3,7,12,25,30,41 become 3,7,12,25,30,+,41.
                // No marker is added when no ball is present.
                numbers.add(numbers.size() - 1, commentItem);
            }

            // The ball list is appended only after the optional marker is inserted, so the marker
            // is part of the output.
            newData.appendList(numbers);
        }

        return newData;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Kept as the fallback holder for type strings that the switch below does not match.
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View rowView;

        switch (getItemViewTypeStringWithViewType(viewType)) {

            case BALL_ITEM_VIEW_TYPE:
                rowView = layoutInflater.inflate(LayoutRes.recycler_view_game_of_chance_ball, parent, false);

                TextView textView;
                textView = rowView.findViewById(ViewIds.textView);

                return new BallViewHolder(rowView, textView);


            case CITY_ITEM_VIEW_TYPE:

                rowView = layoutInflater.inflate(LayoutRes.recycler_row_game_of_chance_city, parent, false);

                TextView textView1;
                TextView textView2;

                textView1 = rowView.findViewById(ViewIds.textView1);
                textView2 = rowView.findViewById(ViewIds.textView2);


                return new CityViewHolder(rowView, textView1, textView2);


            // Counts and prizes share one layout and holder class, so only their ItemViewType tag
            // tells them apart.
            case COUNTS_ITEM_VIEW_TYPE:
            case PRIZES_ITEM_VIEW_TYPE:

                    rowView = layoutInflater.inflate(LayoutRes.recycler_row_game_of_chance_regular, parent, false);

                    // Reuses the textView1 and textView2 variables declared in the CITY case,
                    // which Java allows because a switch shares one block scope; they are assigned
                    // here before use.
                    textView1 = rowView.findViewById(ViewIds.textView1);
                    textView2 = rowView.findViewById(ViewIds.textView2);


                    return new RegularViewHolder(rowView, textView1, textView2);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        super.onBindViewHolder(holder, position);

        Object itemData = getItemData(position);

        // Dispatches on the holder class chosen in onCreateViewHolder. Counts and prizes rows read
        // text1 and text2 straight from the maps that came in the data, since processData only
        // tags them.
        if(holder instanceof BallViewHolder) {

            BallViewHolder ballVh = (BallViewHolder) holder;

            ballVh.getTextView().setText(JsonUtils.getString(TEXT_1, itemData));
        }

        else if(holder instanceof CityViewHolder) {

            CityViewHolder cityVh = (CityViewHolder) holder;

            cityVh.getTextView1().setText(JsonUtils.getString(TEXT_1, itemData));
            cityVh.getTextView2().setText(JsonUtils.getString(TEXT_2, itemData));
        }

        else if(holder instanceof RegularViewHolder) {

            RegularViewHolder regularVh = (RegularViewHolder) holder;

            regularVh.getTextView1().setText(JsonUtils.getString(TEXT_1, itemData));
            regularVh.getTextView2().setText(JsonUtils.getString(TEXT_2, itemData));
        }
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> classType) {
        // Only the counts and prizes rows get alternating backgrounds; balls and cities do not.
        return classType.equals(RegularViewHolder.class);
    }

    @Override
    public List<String> getItemViewTypes() {
        // Lists the same four type strings as keyOrderList; onCreateViewHolder handles only these
        // four.
        return Arrays.asList(BALL_ITEM_VIEW_TYPE, CITY_ITEM_VIEW_TYPE, COUNTS_ITEM_VIEW_TYPE, PRIZES_ITEM_VIEW_TYPE);
    }


    /**
     * Counts ball items including the "+" marker; for example, six balls for sanstopu give 7.
     */
    public int getNumbersSize() {
        return numbers.size();
    }

    /**
     * Holds the single text view of a ball layout, bound from text1.
     */
    public static class BallViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public BallViewHolder(View itemView, TextView textView) {
            super(itemView);
            this.textView = textView;
        }

        public TextView getTextView() {
            return textView;
        }
    }

    /**
     * Has the same shape as RegularViewHolder, but as a separate class it stays out of the
     * alternating backgrounds, which match RegularViewHolder exactly.
     */
    public static class CityViewHolder extends RecyclerView.ViewHolder {

        private TextView textView1;
        private TextView textView2;

        public CityViewHolder(View itemView, TextView textView1, TextView textView2) {
            super(itemView);

            this.textView1 = textView1;
            this.textView2 = textView2;
        }

        public TextView getTextView1() {
            return textView1;
        }

        public TextView getTextView2() {
            return textView2;
        }
    }

    /**
     * Row holder for both counts and prizes, with two text views bound from text1 and text2.
     */
    public static class RegularViewHolder extends RecyclerView.ViewHolder {

        private TextView textView1;
        private TextView textView2;

        public RegularViewHolder(View itemView, TextView textView1, TextView textView2) {
            super(itemView);

            this.textView1 = textView1;
            this.textView2 = textView2;
        }

        public TextView getTextView1() {
            return textView1;
        }

        public TextView getTextView2() {
            return textView2;
        }
    }
}
