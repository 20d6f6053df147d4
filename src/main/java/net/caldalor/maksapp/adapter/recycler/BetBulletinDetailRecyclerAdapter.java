/*
 * Turns one match object into a RecyclerView list for a bet bulletin detail screen: a match header
 * row followed by bet rows whose layout comes from row definitions held by PickerDataProvider.
 * processData runs first and tags every item with an ItemViewType string. onCreateViewHolder reads
 * that string back through getItemViewTypeStringWithViewType and builds either a match holder or a
 * bet-row holder with a fixed number of bet cells. onBindViewHolder then fills those cells by
 * index. The row definitions are changed in place: each bet gets its current odd written into it
 * before the rows are appended to the result.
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

import java.util.Arrays;
import java.util.List;

import net.caldalor.maksapp.adapter.recycler.dedicated.AdmostRecyclerAdapter;

import unnamed.DataKeys;
import unnamed.ItemList;
import unnamed.CommentItem;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.PickerDataProvider;
import unnamed.RecyclerItemInfo;
import unnamed.ViewIds;

public class BetBulletinDetailRecyclerAdapter extends AdmostRecyclerAdapter {

    /**
     * These strings must match the ItemViewType values processData writes. Bet rows get "bet_"
     * plus their bet count, so the switch below builds a bet holder only for rows of 2, 3, 4 or 9
     * bets.
     */
    private static final String MATCH_ITEM_VIEW_TYPE = "match";
    private static final String BET_2_ITEM_VIEW_TYPE = "bet_2";
    private static final String BET_3_ITEM_VIEW_TYPE = "bet_3";
    private static final String BET_4_ITEM_VIEW_TYPE = "bet_4";
    private static final String BET_9_ITEM_VIEW_TYPE = "bet_9";

    public BetBulletinDetailRecyclerAdapter(FragmentActivity activity, Object... params) {
        super(activity, params);
    }

    @Override
    public List<String> getItemViewTypes() {
        return Arrays.asList(MATCH_ITEM_VIEW_TYPE, BET_2_ITEM_VIEW_TYPE, BET_3_ITEM_VIEW_TYPE, BET_4_ITEM_VIEW_TYPE, BET_9_ITEM_VIEW_TYPE);
    }

    @Override
    public boolean isAdZoneEnabledForAdmostViews(String viewType) {
        // Ad zones are turned off for every view type of this adapter.
        return false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The base class builds its holder first. That holder is returned for the base class's own
        // predefined view types and for any string the switch does not handle.
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        boolean isPredefinedViewType = isPreDefinedViewWithViewType(viewType);
        if (!isPredefinedViewType) {
            String itemViewTypeString = getItemViewTypeStringWithViewType(viewType);

            // Each bet type's number sets how many bet cells the row gets. For example, "bet_3"
            // builds a row whose cells are tagged bet_text_0 to bet_text_2 and odd_0 to odd_2.
            switch (itemViewTypeString) {
                case MATCH_ITEM_VIEW_TYPE:
                    return createMatchViewHolder(parent, inflater);
                case BET_2_ITEM_VIEW_TYPE:
                    return createBetViewHolder(parent, inflater, 2);
                case BET_3_ITEM_VIEW_TYPE:
                    return createBetViewHolder(parent, inflater, 3);
                case BET_4_ITEM_VIEW_TYPE:
                    return createBetViewHolder(parent, inflater, 4);
                case BET_9_ITEM_VIEW_TYPE:
                    return createBetViewHolder(parent, inflater, 9);
                default:
                    break;
            }
        }

        return viewHolder;
    }

    private MatchViewHolder createMatchViewHolder(ViewGroup parent, LayoutInflater inflater) {
        // The code view is looked up and stored, but onBindViewHolder sets only name, league and
        // date.
        final View view = inflater.inflate(LayoutRes.recycler_row_bulletin_detail_match, parent, false);
        TextView name = view.findViewById(ViewIds.name);
        TextView code = view.findViewById(ViewIds.code);
        TextView league = view.findViewById(ViewIds.league);
        TextView date = view.findViewById(ViewIds.date);

        MatchViewHolder matchViewHolder = new MatchViewHolder(view, name, code, league, date);

        return matchViewHolder;

    }

    private BetsViewHolder createBetViewHolder(ViewGroup parent, LayoutInflater inflater, int betCount) {
        final View view = inflater.inflate(LayoutRes.recycler_row_bulletin_detail_bet_row_blueprint, parent, false);
        TextView title = view.findViewById(ViewIds.title);
        LinearLayout betsContainer = view.findViewById(ViewIds.betsContainer);

        // Cells are added once, when the holder is built, so a recycled holder keeps its cell
        // count. Putting the count in the view type keeps a 3-bet row from being bound to a 2-cell
        // holder.
        addBetViewstoBetsContainer(view, betCount);


        BetsViewHolder betsViewHolder = new BetsViewHolder(view, title, betsContainer);

        return betsViewHolder;
    }

    // Indexed tags let onBindViewHolder find each bet's views by position
    private void addBetViewstoBetsContainer(@NonNull View blueprintView, int betCount) {
        LinearLayout betsContainer = blueprintView.findViewById(ViewIds.betsContainer);
        // If the blueprint has no container, the row keeps no cells and onBindViewHolder finds no
        // tagged views to fill.
        if (betsContainer != null) {
            final LayoutInflater inflater = LayoutInflater.from(betsContainer.getContext());

            for (int i = 0; i < betCount; i++) {
                View betView = inflater.inflate(LayoutRes.recycler_row_bulletin_detail_bet_blueprint, betsContainer, false);

                TextView betText = betView.findViewById(ViewIds.betText);
                betText.setTag("bet_text_" + String.valueOf(i));

                TextView odd = betView.findViewById(ViewIds.odd);
                odd.setTag("odd_" + String.valueOf(i));

                // Width 0 with weight 1 makes the cells share the row's width equally, so three
                // cells each take a third.
                betsContainer.addView(betView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The item is the object tagged by processData: the match object for the header, or one
        // row definition for a bet row.
        Object jsonObject = getItemData(position);

        if (holder instanceof MatchViewHolder) {
            final MatchViewHolder matchViewHolder = (MatchViewHolder) holder;
            matchViewHolder.name.setText(JsonUtils.getString("name", jsonObject));
            matchViewHolder.league.setText(JsonUtils.getString("lig", jsonObject));
            matchViewHolder.date.setText(JsonUtils.getString("dateText", jsonObject));
        } else if (holder instanceof BetsViewHolder) {
            final BetsViewHolder betsViewHolder = (BetsViewHolder) holder;
            betsViewHolder.title.setText(JsonUtils.getString("title", jsonObject));

            ItemList bets = JsonUtils.getItemList("bets", jsonObject);

            // With no bets only the title is set, and the cell texts are not touched.
            if (bets == null || bets.isEmpty()) {
                return;
            }


            // Bets are matched to cells by index. A bet beyond the row's cell count finds no
            // tagged view and is passed over by the null check.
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
        // The result stays empty when the input is not a CommentItem or is an empty one.
        ItemList classifiedList = new ItemList();

        if (jsonOrigin instanceof CommentItem) {
            CommentItem jsonObject = (CommentItem) jsonOrigin;

            if (!jsonObject.isEmpty()) {
                // Both keys are removed from the input, so the header row added next carries only
                // the remaining match fields. The removed bets map is kept for the odd lookup
                // below.
                CommentItem match = (CommentItem) jsonObject.remove("match");
                CommentItem bets = (CommentItem) jsonObject.remove("bets");
                jsonObject.put("ItemViewType", MATCH_ITEM_VIEW_TYPE);

                // The input object itself becomes the first row, of the match type.
                classifiedList.add(jsonOrigin);

                // Row layout comes from bundled data; each bet's odd is looked up in the match's bets by its betKey
                ItemList betRows = (ItemList) PickerDataProvider.getInstance().getData(DataKeys.bet_bulletin_detail_bet_rows);
                for (Object betRow : betRows) {

                    ItemList betRowBets = JsonUtils.getItemList("bets", betRow);
                    // Skipping here only leaves the row untagged and its odds unset; the row is
                    // still appended by addAll below.
                    if (betRowBets == null || betRowBets.isEmpty()) {
                        continue;
                    }

                    // The row's view type comes from its bet count, so a row with 9 bets becomes
                    // "bet_9".
                    if (betRow instanceof CommentItem) {
                        ((CommentItem) betRow).put("ItemViewType", "bet_" + String.valueOf(betRowBets.size()));

                    }

                    for (Object bet : betRowBets) {
                        if (bet instanceof CommentItem) {
                            String betKey = JsonUtils.getString("betKey", bet);
                            String odd = JsonUtils.getString(betKey, bets);
                            ((CommentItem) bet).put("odd", odd);
                        }
                    }

                }

                classifiedList.addAll(betRows);
            }
        }

        return classifiedList;
    }

    public static class MatchViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView code;
        public TextView league;
        public TextView date;

        public MatchViewHolder(View view, TextView name, TextView code, TextView league, TextView date) {
            super(view);
            this.name = name;
            this.code = code;
            this.league = league;
            this.date = date;
        }
    }

    /**
     * Holds the bet row's title and container. The bet cells are not stored here; they are found
     * by tag at bind time.
     */
    public static class BetsViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public LinearLayout betsContainer;

        public BetsViewHolder(View view, TextView title, LinearLayout betsContainer) {
            super(view);
            this.title = title;
            this.betsContainer = betsContainer;
        }
    }
}
