/*
 * Lists winning bets under one header. processData takes the "bets" array from the source and puts
 * a HEADER_0 item at its front. onCreateHeaderViewHolder inflates a header layout that has nothing
 * to bind. Each row shows the bet's reformatted date, name and odd.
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
import java.util.Locale;

import net.caldalor.maksapp.adapter.recycler.dedicated.AdmostRecyclerAdapter;

import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.ViewIds;
import unnamed.CommentItem;
import unnamed.LayoutRes;

public class BetWinningVoucherRecyclerAdapter extends AdmostRecyclerAdapter {

    /**
     * Parses the row's "date" value in yyyy-MM-dd form, which dateFormatter rewrites as
     * dd.MM.yyyy. Because parse(String) reads from the start of the string, any trailing text
     * after the day is ignored.
     */
    public static final SimpleDateFormat readFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("tr", "TR"));
    private static final SimpleDateFormat dateFormatter = new SimpleDateFormat("dd.MM.yyyy", new Locale("tr", "TR"));

    public BetWinningVoucherRecyclerAdapter(Fragment fragment, Object... args) {
        super(fragment, args);
    }

    /**
     * The header and the bet rows alternate backgrounds.
     */
    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> viewHolderClass) {
        return WinningHeaderViewHolder.class.equals(viewHolderClass) || WinningRowViewHolder.class.equals(viewHolderClass);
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

        if(holder instanceof WinningRowViewHolder) {
            WinningRowViewHolder rowHolder = (WinningRowViewHolder) holder;

            String dateStr = JsonUtils.getString("date", itemData);
            // This placeholder is shown when parsing fails with a ParseException. Any other
            // failure clears the date text and is rethrown, so the rest of the bind does not run.
            String formatted = "??:??:????";
            try {
                formatted = dateFormatter.format(readFormat.parse(dateStr));
            } catch (ParseException e) {
                // keep the placeholder text
            } catch (Throwable t) {
                rowHolder.date.setText(null);
                throw t;
            }
            rowHolder.date.setText(formatted);

            rowHolder.name.setText(JsonUtils.getString("name", itemData));
            rowHolder.odd.setText(JsonUtils.getString("odd", itemData));
        }
    }

    /**
     * Every header type gets the same static header layout; nothing is bound into it later.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int headerViewType, String sectionType) {
        View mMainView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.recycler_header_bet_winning_voucher, parent, false);

        return new WinningHeaderViewHolder(mMainView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemViewType) {
        RecyclerView.ViewHolder mViewHolder = super.onCreateViewHolder(parent, itemViewType);
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());

        // Every non-predefined view type maps to the winning-bet row.
        if(!this.isPreDefinedViewWithViewType(itemViewType)) {
            View mMainView = mInflater.inflate(LayoutRes.recycler_row_bet_winning_voucher, parent, false);
            TextView date = mMainView.findViewById(ViewIds.date);
            TextView name = mMainView.findViewById(ViewIds.name);
            TextView odd = mMainView.findViewById(ViewIds.odd);

            mViewHolder = new WinningRowViewHolder(mMainView, date, name, odd);
        }

        return mViewHolder;
    }

    @Override
    public ItemList processData(Object sourceObj, RecyclerItemInfo sectionItem, boolean isFirstFetch, Object... processParams) {
        // A present "bets" list gets the header item inserted at index 0 of that same list, so
        // five bets give the adapter six items with the header first. An empty list still gets the
        // header, and a missing list gives an empty list with no header.
        ItemList itemList = JsonUtils.getItemList("bets", sourceObj);

        if(itemList != null) {
            CommentItem commentItem = new CommentItem();
            commentItem.put("ItemViewType", "HEADER_0");

            itemList.add(0, commentItem);
        } else {
            itemList = new ItemList();
        }

        return itemList;
    }

    public class WinningHeaderViewHolder extends RecyclerView.ViewHolder {
        public WinningHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Row holder for one winning bet; its date, name and odd are set in onBindViewHolder.
     */
    public class WinningRowViewHolder extends RecyclerView.ViewHolder {
        public TextView date;
        public TextView name;
        public TextView odd;

        public WinningRowViewHolder(View itemView, TextView date, TextView name, TextView odd) {
            super(itemView);

            this.date = date;
            this.name = name;
            this.odd = odd;
        }
    }
}
