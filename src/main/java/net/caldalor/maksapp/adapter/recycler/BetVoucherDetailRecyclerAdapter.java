/*
 * Shows the detail of one bet voucher as a short list: a title header, a separator header, one row
 * per match and a closing total-odd row. processData flattens the voucher item into that sequence
 * and tags each entry with an "ItemViewType". onCreateHeaderViewHolder builds the HEADER_0 and
 * HEADER_1 tags, and onCreateViewHolder builds the match and total_odd tags, so the tag strings in
 * these three methods must stay in step. The bind methods then read "title", "result", "teams",
 * "betText", "odd" and "total" from the same item maps.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import net.caldalor.maksapp.adapter.recycler.dedicated.AdmostRecyclerAdapter;

import unnamed.DrawableIds;
import unnamed.JsonUtils;
import unnamed.ResourceProvider;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.ViewIds;
import unnamed.CommentItem;
import unnamed.LayoutRes;

public class BetVoucherDetailRecyclerAdapter extends AdmostRecyclerAdapter {

    /**
     * Row tags shared by getItemViewTypes, onCreateViewHolder and processData.
     */
    private static final String MATCH_ITEM_VIEW_TYPE = "match";
    private static final String TOTAL_ODD_ITEM_VIEW_TYPE = "total_odd";

    public BetVoucherDetailRecyclerAdapter(FragmentActivity activity, Object... args) {
        super(activity, args);
    }

    /**
     * Title, separator and match rows alternate backgrounds; the total-odd row does not.
     */
    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> viewHolderClass) {
        return TitleViewHolder.class.equals(viewHolderClass) || SeparatorViewHolder.class.equals(viewHolderClass) || MatchViewHolder.class.equals(viewHolderClass);
    }

    /**
     * Registers only the two row tags; the header tags go through the header path instead.
     */
    @Override
    public List<String> getItemViewTypes() {
        return Arrays.asList(MATCH_ITEM_VIEW_TYPE, TOTAL_ODD_ITEM_VIEW_TYPE);
    }

    /**
     * Returns false for every item view type.
     */
    @Override
    public boolean isAdZoneEnabledForAdmostViews(String itemViewType) {
        return false;
    }

    /**
     * Only title headers carry data; the separator header has nothing to bind.
     */
    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindHeaderViewHolder(holder, position);

        Object itemData = this.getItemData(position);

        if(holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;

            titleViewHolder.title.setText(JsonUtils.getString("title", itemData));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        Object itemData = this.getItemData(position);

        if(holder instanceof MatchViewHolder) {
            MatchViewHolder matchViewHolder = (MatchViewHolder) holder;

            // Picks the icon from "result": "N" gives the negative icon, "W" the neutral one and
            // "Y" the positive one. A missing result or any other code keeps the negative default,
            // so the "N" case only restates it.
            int drawableId = DrawableIds.ic_negative;
            String result = JsonUtils.getString("result", itemData);
            if(result != null) {
                switch (result) {
                    case "N":
                        drawableId = DrawableIds.ic_negative;
                        break;

                    case "W":
                        drawableId = DrawableIds.ic_neutral;
                        break;

                    case "Y":
                        drawableId = DrawableIds.ic_positive;
                        break;
                }
            }
            matchViewHolder.result.setImageDrawable(ResourceProvider.getInstance().getDrawable(drawableId, null));

            String teams = JsonUtils.getString("teams", itemData);
            if(teams != null) {
                // Team names are split on " - ", so "A - B" fills both names. With fewer than two
                // parts, neither text is set on this bind.
                String[] splitList = teams.split(" - ");
                if (splitList.length > 1) {
                    matchViewHolder.team1Name.setText(splitList[0]);
                    matchViewHolder.team2Name.setText(splitList[1]);
                }
            }
            matchViewHolder.betText.setText(JsonUtils.getString("betText", itemData));
            matchViewHolder.odd.setText(JsonUtils.getString("odd", itemData));
        } else if(holder instanceof TotalOddViewHolder) {
            TotalOddViewHolder totalOddViewHolder = (TotalOddViewHolder) holder;
            // The total is shown after a fixed label, so a "total" of "4.50" shows "Toplam Oran:
            // 4.50".
            totalOddViewHolder.totalOdd.setText("Toplam Oran: " + JsonUtils.getString("total", itemData));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int headerViewType, String sectionType) {
        // Keeps the base holder unless the header type is predefined and its string is HEADER_0 or
        // HEADER_1, the two tags processData writes.
        RecyclerView.ViewHolder mViewHolder = super.onCreateHeaderViewHolder(parent, headerViewType, sectionType);
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());

        if(this.isPreDefinedViewWithViewType(headerViewType)) {
            switch (this.getItemViewTypeStringWithViewType(headerViewType)) {
                case "HEADER_0": {
                    View mMainView = mInflater.inflate(LayoutRes.recycler_header_0_bet_voucher_detail, parent, false);
                    TextView title = mMainView.findViewById(ViewIds.title);

                    mViewHolder = new TitleViewHolder(mMainView, title);
                }
                break;

                // The separator layout is static, so its holder keeps no views.
                case "HEADER_1": {
                    View mMainView = mInflater.inflate(LayoutRes.recycler_header_1_bet_voucher_detail, parent, false);

                    mViewHolder = new SeparatorViewHolder(mMainView);
                }
                break;
            }
        }

        return mViewHolder;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemViewType) {
        // Unlike the header path there is no predefined check here. Any type whose string is
        // total_odd or match is rebuilt, and every other type keeps the base holder.
        RecyclerView.ViewHolder mViewHolder = super.onCreateViewHolder(parent, itemViewType);
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());

        switch (this.getItemViewTypeStringWithViewType(itemViewType)) {
            case TOTAL_ODD_ITEM_VIEW_TYPE: {
                View mMainView = mInflater.inflate(LayoutRes.recycler_row_voucher_detail_total_odd, parent, false);
                TextView totalOdd = mMainView.findViewById(ViewIds.totalOdd);

                mViewHolder = new TotalOddViewHolder(mMainView, totalOdd);
            }
            break;

            case MATCH_ITEM_VIEW_TYPE: {
                View mMainView = mInflater.inflate(LayoutRes.recycler_row_voucher_detail_match, parent, false);
                ImageView result = mMainView.findViewById(ViewIds.result);
                TextView team1Name = mMainView.findViewById(ViewIds.team1Name);
                TextView team2Name = mMainView.findViewById(ViewIds.team2Name);
                TextView betText = mMainView.findViewById(ViewIds.betText);
                TextView odd = mMainView.findViewById(ViewIds.odd);

                mViewHolder = new MatchViewHolder(mMainView, result, team1Name, team2Name, betText, odd);
            }
            break;
        }

        return mViewHolder;
    }

    @Override
    public ItemList processData(Object sourceObj, RecyclerItemInfo sectionItem, boolean isFirstFetch, Object... processParams) {
        // Expects an ItemList whose first element is the voucher CommentItem; any other source, or
        // an empty voucher map, yields an empty list.
        if(sourceObj instanceof ItemList) {
            ItemList itemList = (ItemList) sourceObj;
            CommentItem commentItem = (CommentItem) itemList.get(0);

            if(commentItem != null && !commentItem.isEmpty()) {
                // "matches" is read from the voucher item and left in place, so running this
                // again on the same object finds the same list. A missing list gives no match rows.
                ItemList matches = (ItemList) commentItem.get("matches");
                // As an example, a voucher whose "matches" holds four entries, one of them not a
                // CommentItem, produces six items in this order: title, separator, three matches,
                // total odd.
                ItemList processedItemList = new ItemList();

                CommentItem titleItem = new CommentItem();
                titleItem.put("ItemViewType", "HEADER_0");
                titleItem.put("title", JsonUtils.getString("title", commentItem));
                processedItemList.add(titleItem);

                CommentItem separatorItem = new CommentItem();
                separatorItem.put("ItemViewType", "HEADER_1");
                processedItemList.add(separatorItem);

                // Entries that are not a CommentItem are skipped. The kept ones are tagged in
                // place, so the source match maps gain the match tag.
                for(int i = 0, count = matches != null ? matches.size() : 0; i < count; i++) {
                    Object match = matches.get(i);
                    if(match instanceof CommentItem) {
                        CommentItem matchItem = (CommentItem) match;
                        matchItem.put("ItemViewType", MATCH_ITEM_VIEW_TYPE);

                        processedItemList.add(matchItem);
                    }
                }

                CommentItem totalOddItem = new CommentItem();
                totalOddItem.put("ItemViewType", TOTAL_ODD_ITEM_VIEW_TYPE);
                // The total is copied as a string into its own item so onBindViewHolder can read
                // it under the same key.
                totalOddItem.put("total", JsonUtils.getString("total", commentItem));
                processedItemList.add(totalOddItem);

                return processedItemList;
            }
        }

        return new ItemList();
    }

    /**
     * Header holder whose title text is set in onBindHeaderViewHolder.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public TitleViewHolder(View itemView, TextView title) {
            super(itemView);

            this.title = title;
        }
    }

    public class SeparatorViewHolder extends RecyclerView.ViewHolder {
        public SeparatorViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Match row holder with the result icon, two team names, bet text and odd, all filled in
     * onBindViewHolder.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder {
        public ImageView result;
        public TextView team1Name;
        public TextView team2Name;
        public TextView betText;
        public TextView odd;

        public MatchViewHolder(View itemView, ImageView result, TextView team1Name, TextView team2Name, TextView betText, TextView odd) {
            super(itemView);

            this.result = result;
            this.team1Name = team1Name;
            this.team2Name = team2Name;
            this.betText = betText;
            this.odd = odd;
        }
    }

    /**
     * Holder for the closing row that shows the voucher's total odd.
     */
    public class TotalOddViewHolder extends RecyclerView.ViewHolder {
        public TextView totalOdd;

        public TotalOddViewHolder(View itemView, TextView totalOdd) {
            super(itemView);

            this.totalOdd = totalOdd;
        }
    }
}
