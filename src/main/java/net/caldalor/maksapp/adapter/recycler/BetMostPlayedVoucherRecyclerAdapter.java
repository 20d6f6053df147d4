/*
 * Lists most-played vouchers as plain rows without headers. processData uses the "matches" array
 * from the source as the item list. onCreateViewHolder inflates the same row layout for every
 * non-predefined view type. onBindViewHolder fills each row's team names, bet type and odd from
 * the item map.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.AbstractList;

import net.caldalor.maksapp.adapter.recycler.dedicated.AdmostRecyclerAdapter;

import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.ViewIds;
import unnamed.LayoutRes;

public class BetMostPlayedVoucherRecyclerAdapter extends AdmostRecyclerAdapter {

    public BetMostPlayedVoucherRecyclerAdapter(Fragment fragment, Object... args) {
        super(fragment, args);
    }

    /**
     * Only voucher rows alternate background colours.
     */
    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> viewHolderClass) {
        return MostPlayedViewHolder.class.equals(viewHolderClass);
    }

    /**
     * Returns false for every item view type.
     */
    @Override
    public boolean isAdZoneEnabledForAdmostViews(String itemViewType) {
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        Object itemData = this.getItemData(position);

        if(holder instanceof MostPlayedViewHolder) {
            MostPlayedViewHolder rowHolder = (MostPlayedViewHolder) holder;
            // Fixed placeholder names stay unless "name" splits into at least two parts on " - ".
            // "A - B" shows A and B, and "A - B - C" also shows A and B. A name without the
            // separator, or a missing name, keeps the placeholders.
            rowHolder.team1Name.setText("Galatasaray");
            rowHolder.team2Name.setText("Fenerbahçe");

            String teamNamesStr = JsonUtils.getString("name", itemData);
            String[] teamNamesStrArr = teamNamesStr == null ? new String[0] : teamNamesStr.split(" - ");
            if(teamNamesStrArr.length > 1) {
                rowHolder.team1Name.setText(teamNamesStrArr[0]);
                rowHolder.team2Name.setText(teamNamesStrArr[1]);
            }

            // The "bet" list is read by position: index 0 is the bet type, index 1 the odd. Both
            // must be strings. A missing list or one with fewer than two entries shows no bet.
            AbstractList betInfo = JsonUtils.getItemList("bet", itemData);
            if(betInfo != null && betInfo.size() > 1) {
                rowHolder.betType.setText((String) betInfo.get(0));
                rowHolder.odd.setText((String) betInfo.get(1));
            } else {
                rowHolder.betType.setText("");
                rowHolder.odd.setText("");
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemViewType) {
        RecyclerView.ViewHolder mViewHolder = super.onCreateViewHolder(parent, itemViewType);
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());

        // Every non-predefined view type maps to the voucher row, with no check of which type it
        // is.
        if(!this.isPreDefinedViewWithViewType(itemViewType)) {
            View mMainView = mInflater.inflate(LayoutRes.recycler_row_bet_most_played_voucher, parent, false);
            TextView code = mMainView.findViewById(ViewIds.code);
            TextView team1Name = mMainView.findViewById(ViewIds.team1Name);
            TextView team2Name = mMainView.findViewById(ViewIds.team2Name);
            TextView betType = mMainView.findViewById(ViewIds.betType);
            TextView odd = mMainView.findViewById(ViewIds.odd);

            mViewHolder = new MostPlayedViewHolder(mMainView, code, team1Name, team2Name, betType, odd);
        }

        return mViewHolder;
    }

    @Override
    public ItemList processData(Object sourceObj, RecyclerItemInfo sectionItem, boolean isFirstFetch, Object... processParams) {
        // The "matches" list is used as the items unchanged; a missing list gives an empty list
        // rather than null.
        ItemList itemList = JsonUtils.getItemList("matches", sourceObj);
        if(itemList == null) {
            itemList = new ItemList();
        }

        return itemList;
    }

    /**
     * Holds the voucher row's text views, looked up once in onCreateViewHolder and rebound on each
     * onBindViewHolder.
     */
    public class MostPlayedViewHolder extends RecyclerView.ViewHolder {
        public TextView code;
        public TextView team1Name;
        public TextView team2Name;
        public TextView betType;
        public TextView odd;

        public MostPlayedViewHolder(View itemView, TextView code, TextView team1Name, TextView team2Name, TextView betType, TextView odd) {
            super(itemView);

            this.code = code;
            this.team1Name = team1Name;
            this.team2Name = team2Name;
            this.betType = betType;
            this.odd = odd;
        }
    }
}
