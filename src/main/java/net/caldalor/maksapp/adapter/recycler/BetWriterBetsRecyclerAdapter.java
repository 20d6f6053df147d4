/*
 * Turns a "bets" map from the data source into a list of bet-name and odd rows, one per odd code
 * configured in PickerDataProvider under ConfigKeys.bet_odd_codes. processData builds CommentItems
 * with "betText" and "odd" keys. onBindViewHolder reads those same keys back into the row.
 * onCreateViewHolder inflates the blueprint row only for view types the base adapter does not
 * predefine, so predefined decorator views keep the base holder.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.CommentItem;
import unnamed.ConfigKeys;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.PickerDataProvider;
import unnamed.RecyclerItemInfo;
import unnamed.ViewIds;

public class BetWriterBetsRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {

    public BetWriterBetsRecyclerAdapter(FragmentActivity activity, Object... parameters) {
        super(activity, parameters);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The base binding runs first, and only BetOddViewHolder rows get text here; any other
        // holder is left entirely to the superclass.
        super.onBindViewHolder(holder, position);

        Object data = getItemData(position);

        if (holder instanceof BetOddViewHolder) {
            BetOddViewHolder betOddViewHolder = ((BetOddViewHolder) holder);
            betOddViewHolder.betText.setText(JsonUtils.getString("betText", data));
            betOddViewHolder.odd.setText(JsonUtils.getString("odd", data));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View rowView;

        // Predefined view types fall through to the holder the superclass already created; every
        // other type gets the bet blueprint row.
        if (!isPreDefinedViewWithViewType(viewType)) {
            rowView = layoutInflater.inflate(LayoutRes.recycler_row_bulletin_detail_bet_blueprint, parent, false);

            // The 64dp minimum width is converted to pixels with the display density, e.g. 64dp at
            // density 2.0 gives 128px, and is only applied when the inflated root is a
            // LinearLayout.
            if (rowView instanceof LinearLayout) {
                float minWidthDp = 64f;
                rowView.setMinimumWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minWidthDp, getContext().getResources().getDisplayMetrics()));
            }

            TextView betText = rowView.findViewById(ViewIds.betText);
            TextView odd = rowView.findViewById(ViewIds.odd);


            return new BetOddViewHolder(rowView, betText, odd);
        }
        return viewHolder;
    }

    @Override
    public ItemList processData(Object dataSource, RecyclerItemInfo type, boolean viewArrangementRequested, Object... contentIdentifiers) {
        ItemList itemList = new ItemList();
        // When the source has no "bets" map, the loop is skipped and an empty list is returned.
        CommentItem contentItems = JsonUtils.getMap("bets", dataSource);

        if (contentItems != null) {
            // Row order follows the configured odd codes, not the key order of the bets map.
            ItemList odds = (ItemList) PickerDataProvider.getInstance().getData(ConfigKeys.bet_odd_codes);

            // One row per configured odd code, with its value taken from the bets map
            for (Object oddObj : odds) {
                String type1 = JsonUtils.getString("code", oddObj);
                String name = JsonUtils.getString("name", oddObj);
                // The code doubles as the key into the bets map, so code "1" shows the value
                // stored under bets["1"] next to that code's name.
                String value = JsonUtils.getString(type1, contentItems);

                CommentItem oddItem = new CommentItem();
                oddItem.put("betText", name);
                oddItem.put("odd", value);
                itemList.add(oddItem);
            }
        }
        return itemList;
    }

    /**
     * Note the constructor order: the second argument is stored as betText and the third as odd,
     * matching the call in onCreateViewHolder.
     */
    public class BetOddViewHolder extends RecyclerView.ViewHolder {
        private TextView betText;
        private TextView odd;

        public BetOddViewHolder(@NonNull View rowView, TextView viewById, TextView betOdd) {
            super(rowView);
            this.betText = viewById;
            this.odd = betOdd;
        }
    }
}
