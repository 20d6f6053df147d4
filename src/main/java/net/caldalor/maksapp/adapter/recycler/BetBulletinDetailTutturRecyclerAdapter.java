/*
 * Builds a bet bulletin detail list from one match object whose bets map already carries the odds.
 * The list starts with a match header row, followed by one or more rows per bet. Each row is
 * created fresh as a CommentItem with a title, an ItemViewType of "bet_" plus its cell count, and
 * a bets list of betText and odd pairs. processData must run before binding: onCreateViewHolder
 * picks the holder from that ItemViewType string, and onBindViewHolder fills cells only through
 * their index tags.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.caldalor.maksapp.adapter.recycler.dedicated.AdmostRecyclerAdapter;

import unnamed.BetKeyComparator;
import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.ViewIds;
import unnamed.CommentItem;
import unnamed.LayoutRes;

public class BetBulletinDetailTutturRecyclerAdapter extends AdmostRecyclerAdapter {

    /**
     * bet_6 is accepted here as well, so the switch below handles rows of 2, 3, 4, 6 or 9 entries.
     * A row of any other size is not matched by it.
     */
    private static final String MATCH_ITEM_VIEW_TYPE = "match";
    private static final String BET_2_ITEM_VIEW_TYPE = "bet_2";
    private static final String BET_3_ITEM_VIEW_TYPE = "bet_3";
    private static final String BET_4_ITEM_VIEW_TYPE = "bet_4";
    private static final String BET_6_ITEM_VIEW_TYPE = "bet_6";
    private static final String BET_9_ITEM_VIEW_TYPE = "bet_9";

    public BetBulletinDetailTutturRecyclerAdapter(FragmentActivity activity, Object... params) {
        super(activity, params);
    }

    @Override
    public List<String> getItemViewTypes() {
        return Arrays.asList(MATCH_ITEM_VIEW_TYPE, BET_2_ITEM_VIEW_TYPE, BET_3_ITEM_VIEW_TYPE, BET_4_ITEM_VIEW_TYPE, BET_6_ITEM_VIEW_TYPE, BET_9_ITEM_VIEW_TYPE);
    }

    @Override
    public boolean isAdZoneEnabledForAdmostViews(String viewType) {
        // Ad zones are turned off for every view type of this adapter.
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The base class holder is kept for the base class's predefined types and for any string
        // the switch does not match.
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        boolean isPredefinedViewType = isPreDefinedViewWithViewType(viewType);
        if (!isPredefinedViewType) {
            String itemViewTypeString = getItemViewTypeStringWithViewType(viewType);

            // The number sets the cell count, so "bet_6" builds six cells tagged bet_text_0 to
            // bet_text_5 and odd_0 to odd_5.
            switch (itemViewTypeString) {
                case MATCH_ITEM_VIEW_TYPE:
                    return createMatchViewHolder(parent, inflater);
                case BET_2_ITEM_VIEW_TYPE:
                    return createBetViewHolder(parent, inflater, 2);
                case BET_3_ITEM_VIEW_TYPE:
                    return createBetViewHolder(parent, inflater, 3);
                case BET_4_ITEM_VIEW_TYPE:
                    return createBetViewHolder(parent, inflater, 4);
                case BET_6_ITEM_VIEW_TYPE:
                    return createBetViewHolder(parent, inflater, 6);
                case BET_9_ITEM_VIEW_TYPE:
                    return createBetViewHolder(parent, inflater, 9);
                default:
                    break;
            }
        }

        return viewHolder;
    }

    private TutturMatchViewHolder createMatchViewHolder(ViewGroup parent, LayoutInflater inflater) {
        final View view = inflater.inflate(LayoutRes.recycler_row_bulletin_detail_match, parent, false);
        TextView name = view.findViewById(ViewIds.name);
        TextView code = view.findViewById(ViewIds.code);
        TextView league = view.findViewById(ViewIds.league);
        TextView date = view.findViewById(ViewIds.date);

        TutturMatchViewHolder TutturMatchViewHolder = new TutturMatchViewHolder(view, name, code, league, date);

        return TutturMatchViewHolder;

    }

    private TutturBetsViewHolder createBetViewHolder(ViewGroup parent, LayoutInflater inflater, int betCount) {
        final View view = inflater.inflate(LayoutRes.recycler_row_bulletin_detail_bet_row_blueprint, parent, false);
        TextView title = view.findViewById(ViewIds.title);
        LinearLayout betsContainer = view.findViewById(ViewIds.betsContainer);

        // Cells are added once per holder, so a recycled holder keeps its cell count; the count in
        // the view type keeps row sizes and holders apart.
        addBetViewstoBetsContainer(view, betCount);


        TutturBetsViewHolder TutturBetsViewHolder = new TutturBetsViewHolder(view, title, betsContainer);

        return TutturBetsViewHolder;
    }

    // Indexed tags let onBindViewHolder find each bet's views by position
    private void addBetViewstoBetsContainer(@NonNull View blueprintView, int betCount) {
        LinearLayout betsContainer = blueprintView.findViewById(ViewIds.betsContainer);
        // Without a container the holder gets no cells, and binding finds no tagged views.
        if (betsContainer != null) {
            final LayoutInflater inflater = LayoutInflater.from(betsContainer.getContext());

            for (int i = 0; i < betCount; i++) {
                View betView = inflater.inflate(LayoutRes.recycler_row_bulletin_detail_bet_blueprint, betsContainer, false);

                TextView betText = betView.findViewById(ViewIds.betText);
                betText.setTag("bet_text_" + String.valueOf(i));

                TextView odd = betView.findViewById(ViewIds.odd);
                odd.setTag("odd_" + String.valueOf(i));

                // Width 0 with weight 1 splits the row evenly, so six cells each take a sixth.
                betsContainer.addView(betView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The item is either the header object or one of the rows built in processData.
        Object jsonObject = getItemData(position);

        if (holder instanceof TutturMatchViewHolder) {
            final TutturMatchViewHolder matchViewHolder = (TutturMatchViewHolder) holder;
            matchViewHolder.name.setText(JsonUtils.getString("name", jsonObject));
            matchViewHolder.league.setText(JsonUtils.getString("lig", jsonObject));
            matchViewHolder.date.setText(JsonUtils.getString("dateText", jsonObject));
        } else if (holder instanceof TutturBetsViewHolder) {
            final TutturBetsViewHolder betsViewHolder = (TutturBetsViewHolder) holder;
            betsViewHolder.title.setText(JsonUtils.getString("title", jsonObject));

            ItemList bets = JsonUtils.getItemList("bets", jsonObject);

            // Rows built without entries carry no "bets" key, so binding stops after the title.
            if (bets == null || bets.isEmpty()) {
                return;
            }


            // Entries map to cells by index. An entry past the last cell finds no tagged view and
            // is passed over.
            for (int i = 0; i < bets.size(); i++) {
                TextView betText = betsViewHolder.itemView.findViewWithTag("bet_text_" + String.valueOf(i));
                TextView odd = betsViewHolder.itemView.findViewWithTag("odd_" + String.valueOf(i));
                CommentItem data = (CommentItem) bets.get(i);

                if (data == null || betText == null || odd == null) {
                    continue;
                }

                betText.setText(JsonUtils.getString("betText", data));
                odd.setText(JsonUtils.getString("odd", data));
            }
        }
    }

    @Override
    public ItemList processData(Object jsonOrigin, RecyclerItemInfo itemInfo, boolean justOneObject, Object... params) {
        // The result stays empty for input that is not a CommentItem or is empty.
        ItemList classifiedList = new ItemList();

        if (jsonOrigin instanceof CommentItem) {
            CommentItem jsonObject = (CommentItem) jsonOrigin;

            if (!jsonObject.isEmpty()) {
                // Removing bets leaves only match fields on the header row. Each key of the
                // removed map is one bet, handled in the map's key order.
                CommentItem bets = (CommentItem) jsonObject.remove("bets");
                List<String> betKeyList = new ArrayList<>(bets.keySet());
                jsonObject.put("ItemViewType", MATCH_ITEM_VIEW_TYPE);

                classifiedList.add(jsonOrigin);


                for (String key : betKeyList) {
                    CommentItem betItem = JsonUtils.getCommentItem(key, bets);
                    // The type of "odd" decides how many rows a bet produces. A value of any other
                    // type produces no row.
                    Object odd = JsonUtils.getObject("odd", betItem);

                    // A list holds a single row of odds; a map holds one row per sorted key
                    if (odd instanceof ItemList) {
                        ItemList oddList = (ItemList) odd;
                        CommentItem betsItem = new CommentItem();
                        // Only the first element of the list is read, and its entries become the
                        // cells. For example, a first element with three entries gives one "bet_3"
                        // row titled with the bet's name.
                        CommentItem oddList1 = (CommentItem) oddList.get(0);
                        betsItem.put("ItemViewType", "bet_" + String.valueOf(oddList1.size()));
                        betsItem.put("title", JsonUtils.getString("name", betItem));
                        ItemList bets1 = new ItemList();
                        for (Object key1 : oddList1.keySet()) {
                            CommentItem item = (CommentItem) oddList1.get(key1);
                            CommentItem bet1 = new CommentItem();
                            // List entries take their cell label from "name", while map-shaped
                            // odds below take it from "code".
                            bet1.put("betText", JsonUtils.getString("name", item));
                            bet1.put("odd", JsonUtils.getString("value", item));
                            bets1.add(bet1);
                        }
                        // With no entries the row is still added, tagged "bet_0" and with no bets
                        // key.
                        if (!bets1.isEmpty()) {
                            betsItem.put("bets", bets1);
                        }
                        classifiedList.add(betsItem);
                    } else if (odd instanceof CommentItem) {
                        CommentItem oddList = (CommentItem) odd;
                        List<String> oddKeyList = new ArrayList<>(oddList.keySet());
                        // Sub-keys are put in BetKeyComparator order, so one bet's rows appear in
                        // that order. Each of those rows gets the same title, the bet's name.
                        Collections.sort(oddKeyList, new BetKeyComparator());
                        for (String oddKey : oddKeyList) {
                            CommentItem betsItem = new CommentItem();
                            CommentItem bets2 = JsonUtils.getCommentItem(oddKey, oddList);
                            // For example, two sub-keys each holding two entries give two
                            // consecutive "bet_2" rows, both titled with the bet name.
                            betsItem.put("ItemViewType", "bet_" + String.valueOf(bets2.size()));
                            betsItem.put("title", JsonUtils.getString("name", betItem));
                            ItemList betList = new ItemList();
                            for (Object key2 : bets2.keySet()) {
                                CommentItem betItem2 = (CommentItem) bets2.get(key2);
                                CommentItem bet1 = new CommentItem();
                                bet1.put("betText", JsonUtils.getString("code", betItem2));
                                bet1.put("odd", JsonUtils.getString("value", betItem2));
                                betList.add(bet1);
                            }
                            // An empty sub-map still adds a row, tagged "bet_0" and without a bets
                            // list.
                            if (!betList.isEmpty()) {
                                betsItem.put("bets", betList);
                            }
                            classifiedList.add(betsItem);
                        }
                    }
                }

            }
        }

        return classifiedList;
    }

    /**
     * Holds the header row's views. code is stored but not set by onBindViewHolder.
     */
    public static class TutturMatchViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView code;
        public TextView league;
        public TextView date;

        public TutturMatchViewHolder(View view, TextView name, TextView code, TextView league, TextView date) {
            super(view);
            this.name = name;
            this.code = code;
            this.league = league;
            this.date = date;
        }
    }

    /**
     * Holds the bet row's title and container. The cells are found by tag at bind time.
     */
    public static class TutturBetsViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout betsContainer;

        public TutturBetsViewHolder(View view, TextView title, LinearLayout betsContainer) {
            super(view);
            this.title = title;
            this.betsContainer = betsContainer;
        }
    }
}
