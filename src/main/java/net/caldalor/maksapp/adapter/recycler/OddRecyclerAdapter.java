/*
 * Shows betting odds as rows, each with a name, an up/down change icon and a value. The int
 * location field selects how processData turns the raw data into a flat list; it comes from the
 * first adapter parameter and defaults to LC bets. For any view type the base class does not
 * predefine, onCreateViewHolder inflates an OddViewHolder, and onBindViewHolder fills it from the
 * item at that position.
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

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.ResourceUtils;
import unnamed.DrawableIds;
import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.ViewIds;
import unnamed.CommentItem;
import unnamed.LayoutRes;

public class OddRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Index in adapterParams where the location value is read.
     */
    public static final int LOCATION_PARAM_ORDER = 0;

    /**
     * Values of location that pick the processData branch; an unset location is 0, which selects
     * LC bets.
     */
    public static final int ODD_RECYCLER_LOCATION_LC_BETS = 0;
    public static final int ODD_RECYCLER_LOCATION_BET_BULLETIN_V2 = 1;

    private int location;

    public OddRecyclerAdapter(FragmentActivity fragmentActivity, Object... adapterParams) {
        super(fragmentActivity, adapterParams);
    }

    /**
     * Keeps the three row views found once in onCreateViewHolder, so each bind skips the
     * findViewById lookups.
     */
    public static class OddViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public TextView odd;

        public OddViewHolder(@NonNull View itemView, TextView title, ImageView icon, TextView odd) {
            super(itemView);

            this.title = title;
            this.icon = icon;
            this.odd = odd;
        }
    }

    @Override
    public void processAdapterParams(Object... adapterParams) {
        super.processAdapterParams(adapterParams);

        // The cast unboxes, so the first parameter must be an Integer: any other type throws
        // ClassCastException, and null throws NullPointerException.
        if (adapterParams != null && adapterParams.length > 0)
            this.location = (int) adapterParams[LOCATION_PARAM_ORDER];
    }

    @Override
    public ItemList processData(Object allData, RecyclerItemInfo itemInfo, boolean isAtBottomRound, Object... extras) {
        ItemList dataList = null;

        // A location matching neither constant leaves dataList null.
        switch (this.location) {
            case ODD_RECYCLER_LOCATION_LC_BETS:
                dataList = JsonUtils.getList(null, allData);
                break;
            case ODD_RECYCLER_LOCATION_BET_BULLETIN_V2:
                dataList = JsonUtils.getList(null, allData);

                if (dataList != null && !dataList.isEmpty()) {
                    // tabır dagılımlarından olusan data
                    ItemList returnData = new ItemList();

                    // bire_iki, handicap vs. her bir tahmin turu
                    for (Object topLevelData: dataList) {
                        // Each top-level entry must be a CommentItem or the cast throws. For
                        // example, two groups holding 3 and 2 odds give one flat list of 5 rows.
                        ItemList oddList = JsonUtils.getList("odd", ((CommentItem) topLevelData));

                        // tek bir tip tahmin icindeki tum bahis bilgilerinin cinsleri (ms, alt, üst vs...)
                        returnData.addAll(oddList);
                    }

                    dataList = returnData;
                } else
                    dataList = null;
                break;
        }

        return dataList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        Object data = getItemData(position);

        if (holder instanceof OddViewHolder) {
            OddViewHolder _holder = (OddViewHolder) holder;

            _holder.title.setText(JsonUtils.getString("name", data));

            String change = JsonUtils.getString("change", data);

            // A case-insensitive "u" shows the up arrow and "d" the down arrow; any other
            // non-empty value shows the icon with no image.
            if (change != null && !change.isEmpty()) {
                if (change.equalsIgnoreCase("u"))
                    _holder.icon.setImageDrawable(ResourceUtils.getDrawable(getContext(), DrawableIds.ic_odd_up));
                else if (change.equalsIgnoreCase("d"))
                    _holder.icon.setImageDrawable(ResourceUtils.getDrawable(getContext(), DrawableIds.ic_odd_down));
                else
                    _holder.icon.setImageDrawable(null);

                _holder.icon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the icon's space, so row content does not shift between rows
                // with and without a change.
                _holder.icon.setVisibility(View.INVISIBLE);
                // Clearing the image keeps a recycled holder from holding a previous row's arrow.
                _holder.icon.setImageDrawable(null);
            }

            _holder.odd.setText(JsonUtils.getString("value", data));
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The base class creates a holder first; it is returned unchanged for predefined view
        // types and replaced for all others.
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        if (!isPreDefinedViewWithViewType(viewType)) {
            View view = layoutInflater.inflate(LayoutRes.recycler_row_odd, parent, false);

            TextView title = view.findViewById(ViewIds.title);
            ImageView icon = view.findViewById(ViewIds.icon);
            TextView odd = view.findViewById(ViewIds.odd);

            holder = new OddViewHolder(view, title, icon, odd);
        }

        return holder;
    }
}
