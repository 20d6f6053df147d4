/*
 * Lists the day's TV broadcasts in two sections: a premium ad banner section and a section of
 * program rows, each showing an hour, a name, a channel logo and a toggle switch. Callers feed
 * each section through setTodayOnTvPremiumBannerData and setTodayOnTvData, which store the data
 * for that section and refresh only that section. processData then turns raw data into items
 * tagged with an ItemViewType string and puts a header in front of the program rows. When the
 * parent fragment is a Euro2024TabLayoutFragment, the header layout, row layout and row background
 * colours switch to their Euro 2024 variants. Switch state is read from and written to the
 * TodayOnTvToggles singleton, using the position stored in each switch's tag to find the item.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.caldalor.maksapp.adapter.recycler.dedicated.GoogleMobileAdsPremiumAdRecyclerAdapter;
import net.caldalor.maksapp.adapter.recycler.view.holder.PremiumBannerRowViewHolder;
import net.caldalor.maksapp.fragment.front.tablayout.Euro2024TabLayoutFragment;

import unnamed.TrackedClickListener;
import unnamed.ColorResources;
import unnamed.CommentItem;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.ItemWrapper;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.TodayOnTvToggles;
import unnamed.ViewIds;

public class TodayOnTvRecyclerAdapter extends GoogleMobileAdsPremiumAdRecyclerAdapter {
    final public static SimpleDateFormat
        readFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("tr", "TR"));

    private static final String TODAY_ON_TV_PREMIUM_BANNER_ITEM_VIEW_TYPE = "TodayOnTvPremiumBanner",
    TODAY_ON_TV_ITEM_VIEW_TYPE = "today_on_tv";
    /**
     * The section ids double as indexes into the array built in getOrderedSections, so they must
     * stay 0 and 1.
     */
    public static final int SECTION_TODAY_ON_TV_PREMIUM_BANNER = 0, SECTION_TODAY_ON_TV = 1;

    @Override
    public String getGoogleMobileAdsPremiumAdContextName() {
        return "tvdebugun";
    }

    @Override
    public int firstAlternatingBackgroundColor(Class<? extends RecyclerView.ViewHolder> viewHolderClass, int position) {
        // Starts from the base colour and overrides it only for program rows under the Euro 2024
        // tab; other holders and parents keep the base value.
        int colorResource = super.firstAlternatingBackgroundColor(viewHolderClass, position);

        if (isUnderParentFragment(Euro2024TabLayoutFragment.class)) {
            if (viewHolderClass.equals(RowViewHolder.class)) {
                colorResource = ColorResources.recycler_row_euro_2024_bg_alternate_color;
            }
        }

        return colorResource;
    }

    @Override
    public int secondAlternatingBackgroundColor(Class<? extends RecyclerView.ViewHolder> viewHolderClass, int position) {
        // Same rule as the first colour, giving the second colour of the Euro 2024 pair.
        int colorResource = super.secondAlternatingBackgroundColor(viewHolderClass, position);

        if (isUnderParentFragment(Euro2024TabLayoutFragment.class)) {
            if (viewHolderClass.equals(RowViewHolder.class)) {
                colorResource = ColorResources.recycler_row_euro_2024_bg_color;
            }
        }

        return colorResource;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType, String tag) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Headers follow the same Euro 2024 layout switch as the rows.
        int layoutRes = LayoutRes.recycler_header_today_on_tv;
        if (isUnderParentFragment(Euro2024TabLayoutFragment.class)) {
            layoutRes = LayoutRes.recycler_header_today_on_tv_euro_2024;
        }

        View itemView = inflater.inflate(layoutRes, parent, false);

        return new HeaderViewHolder(itemView);
    }

    public TodayOnTvRecyclerAdapter(Fragment parentFragment, Object... adapterParams) {
        super(parentFragment, adapterParams);
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> viewHolderClass) {
        return viewHolderClass.equals(RowViewHolder.class);
    }

    @Override
    public List<String> getItemViewTypes() {
        // The base call's result isn't used; this adapter's types are exactly these two strings,
        // in this order.
        super.getItemViewTypes();

        return Arrays.asList(new String[] {
            "GoogleMobileAdsPremiumAd",
            TODAY_ON_TV_ITEM_VIEW_TYPE,
        });
    }

    @Override
    public List<RecyclerItemInfo> getOrderedSections() {
        RecyclerItemInfo[] sections = new RecyclerItemInfo[2];

        RecyclerItemInfo.Builder sectionBuilder = new RecyclerItemInfo.Builder(SECTION_TODAY_ON_TV_PREMIUM_BANNER);
        // Items in the banner section are not compared, while program items are compared by their
        // id value.
        sectionBuilder.setComparable(false);
        sections[SECTION_TODAY_ON_TV_PREMIUM_BANNER] = sectionBuilder.build();

        sectionBuilder = new RecyclerItemInfo.Builder(SECTION_TODAY_ON_TV);
        sectionBuilder.setComparable(true)
        .setCompareKey("id");
        sections[SECTION_TODAY_ON_TV] = sectionBuilder.build();

        return Arrays.asList(sections);
    }

    public void setTodayOnTvPremiumBannerData(Object newData) {
        // Storing and refreshing a single section leaves the other section's rows untouched.
        setData(newData, SECTION_TODAY_ON_TV_PREMIUM_BANNER);
        notifyDataSetChangedForSection(SECTION_TODAY_ON_TV_PREMIUM_BANNER);
    }

    public void setTodayOnTvData(Object newData) {
        setData(newData, SECTION_TODAY_ON_TV);
        notifyDataSetChangedForSection(SECTION_TODAY_ON_TV);
    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo recyclerItemInfo, boolean filterProcessing, Object... adapterParams) {
        ItemList items = null;

        if (data != null) {
            int sectionId = recyclerItemInfo.getSectionId();

            // Any non-null data produces exactly one banner item, and the content of that data
            // isn't read.
            if (sectionId == SECTION_TODAY_ON_TV_PREMIUM_BANNER) {
                CommentItem jo = new CommentItem();
                jo.put("ItemViewType", "GoogleMobileAdsPremiumAd");

                items = new ItemList();
                items.add(jo);
            }
            else if (sectionId == SECTION_TODAY_ON_TV) {
                // Null entries are skipped, and every other entry is tagged with the today_on_tv
                // type before it is added.
                ItemList data_ = JsonUtils.getList(null, data);

                if (data_ != null) {
                    items = new ItemList();

                    for (Object item : data_) {
                        CommentItem jo = (CommentItem)item;
                        if (jo != null) {
                            jo.put("ItemViewType", TODAY_ON_TV_ITEM_VIEW_TYPE);
                            items.add(jo);
                        }
                    }

                    // The header is inserted at index 0 after the loop. A list of three programs
                    // therefore yields four items, and an empty list yields only the header.
                    Map<String, Object> header = new HashMap<>();
                    header.put("ItemViewType", "HEADER_0");
                    items.add(0, ItemWrapper.wrap(CommentItem.fromMap(header)));
                }
            }
        }

        // Null data, or data that getList can't read as a list, returns null.
        return items;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public TextView hour, title;
        public ImageView channelLogo;
        public SwitchCompat toggleSwitch;

        public RowViewHolder(@NonNull View itemView, TextView hour, TextView title, ImageView channelLogo, SwitchCompat toggleSwitch) {
            super(itemView);
            this.hour = hour;
            this.title = title;
            this.channelLogo = channelLogo;
            this.toggleSwitch = toggleSwitch;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        if (!isPreDefinedViewWithViewType(viewType)) {
            // The type string mapped from viewType picks the layout; a type with no matching case
            // keeps the base holder.
            String itemViewType = this.getItemViewTypeStringWithViewType(viewType);

            switch (itemViewType) {
                case TODAY_ON_TV_PREMIUM_BANNER_ITEM_VIEW_TYPE: {
                    viewHolder = PremiumBannerRowViewHolder.onCreate(inflater, parent, getFragmentActivity(), PremiumBannerRowViewHolder.PremiumBannerPlacement.BET_BULLETIN);
                    break;
                }

                case TODAY_ON_TV_ITEM_VIEW_TYPE: {
                    int resource = LayoutRes.recycler_row_today_on_tv_2;

                    if (isUnderParentFragment(Euro2024TabLayoutFragment.class)) {
                        resource = LayoutRes.recycler_row_today_on_tv_euro_2024;
                    }

                    View itemView = inflater.inflate(resource, parent, false);
                    TextView hour = itemView.findViewById(ViewIds.hour);
                    TextView title = itemView.findViewById(ViewIds.title);
                    ImageView channelLogo = itemView.findViewById(ViewIds.channelLogo);
                    SwitchCompat toggleSwitch = itemView.findViewById(ViewIds.toggleSwitch);
                    // One listener is created per row, and it resolves its item at click time
                    // through the tag set during binding.
                    toggleSwitch.setOnClickListener(new TodayOnTvSwitchClickListener());

                    viewHolder = new RowViewHolder(itemView, hour, title, channelLogo, toggleSwitch);
                    break;
                }
            }
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        Context context = getContext();
        Object itemData = getItemData(position);

        if (holder instanceof PremiumBannerRowViewHolder) {
            PremiumBannerRowViewHolder.onBindViewHolder(holder, itemData);
        }
        else if (holder instanceof RowViewHolder) {
            RowViewHolder rowViewHolder = (RowViewHolder)holder;

            rowViewHolder.hour.setText(JsonUtils.getString("hour", itemData));
            rowViewHolder.title.setText(JsonUtils.getString("name", itemData));

            // The logo view may not exist in the inflated layout, so every logo step is skipped
            // when it is null.
            if (rowViewHolder.channelLogo != null) {
                String imageUrl = JsonUtils.getString("image", itemData);

                if (imageUrl != null && !imageUrl.isEmpty()) {
                    Glide.with(context)
                    .load(imageUrl)
                    .into(rowViewHolder.channelLogo);
                }
                else {
                    // Clearing through Glide cancels any load still pending for the recycled view
                    // before its drawable is emptied.
                    Glide.with(context).clear(rowViewHolder.channelLogo);
                    rowViewHolder.channelLogo.setImageDrawable(null);
                }

                // The channel name serves as the logo's accessibility description.
                rowViewHolder.channelLogo.setContentDescription(JsonUtils.getString("channel", itemData));
            }

            // The checked state comes from TodayOnTvToggles for each item, so it is restored
            // correctly when a view is recycled for another program.
            boolean isChecked = TodayOnTvToggles.getInstance().isChecked(itemData);

            rowViewHolder.toggleSwitch.setChecked(isChecked);
            rowViewHolder.toggleSwitch.setTag(position);
        }
    }

    /**
     * The tracked event fields are fixed strings, so every toggle reports the same event name and
     * item whatever the program is.
     */
    public class TodayOnTvSwitchClickListener extends TrackedClickListener {
        @Override
        public Bundle getEventParams(View view) {
            Bundle params = new Bundle();

            params.putString("item_name", "Select");
            params.putString("item_category", "TodayOnTV");

            return params;
        }

        @Override
        public String getEventName(View view) {
            return "SwitchTouch_TodayOnTV";
        }

        @Override
        public String getItemName(View view) {
            return "Select";
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);

            // Clicks are ignored on views that lack an Integer tag or aren't a SwitchCompat. Only
            // this item's toggle is stored, and no rows are rebound afterwards.
            if (v != null && (v.getTag() instanceof Integer) && (v instanceof SwitchCompat)) {
                SwitchCompat toggleSwitch = (SwitchCompat) v;
                int position = (Integer)v.getTag();
                Object itemData = getItemData(position);

                TodayOnTvToggles.getInstance().setChecked(itemData, toggleSwitch.isChecked());
            }
        }
    }
}
