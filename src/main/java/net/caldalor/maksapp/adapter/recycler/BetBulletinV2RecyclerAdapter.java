/*
 * Shows a paged bulletin of matches in two sections: a single premium ad banner item, then match
 * rows grouped under date-time headers. Callers push raw data through
 * setBetBulletinPremiumBannerData, setBetBulletinData or addBetBulletinData. processData turns the
 * banner source into one ad item and turns the "matches" array into header and match items, each
 * tagged with an "ItemViewType". onCreateViewHolder and onCreateHeaderViewHolder build holders for
 * those tags. The two bind methods fill them from the same item maps, and the header reads back
 * the "date" that processData copied into it.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import net.caldalor.maksapp.adapter.recycler.dedicated.GoogleMobileAdsPremiumAdRecyclerAdapter;
import net.caldalor.maksapp.adapter.recycler.layout.LinearLayoutPagerManager;
import net.caldalor.maksapp.adapter.recycler.view.holder.BetBulletinV2RowHolder;
import net.caldalor.maksapp.adapter.recycler.view.holder.PremiumBannerRowViewHolder;

import unnamed.DrawableIds;
import unnamed.ResourceUtils;
import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.ViewIds;
import unnamed.CommentItem;
import unnamed.LayoutRes;

public class BetBulletinV2RecyclerAdapter extends GoogleMobileAdsPremiumAdRecyclerAdapter {

    /**
     * Section ids that getOrderedSections lists and processData switches on; the banner section is
     * listed before the bulletin section.
     */
    public static final int SECTION_BET_BULLETIN_PREMIUM_BANNER = 0;
    public static final int SECTION_BET_BULLETIN = 1;

    private static final String BET_BULLETIN_PREMIUM_BANNER_ITEM_VIEW_TYPE = "BetBulletinPremiumBanner";
    /**
     * Tag that processData writes into each match item; onCreateViewHolder matches it to build a
     * BetBulletinV2RowHolder.
     */
    private static final String MATCH_ITEM_VIEW_TYPE = "match";

    /**
     * Parses a match's "date" value, which carries both day and time in yyyy-MM-dd HH:mm:ss form.
     * The two write formats below split the parsed Date into the header's date text and time text.
     * All three formatters are static and shared by every instance.
     */
    private static final SimpleDateFormat matchDateReadFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("tr", "TR"));
    private static final SimpleDateFormat dateWriteFormatter = new SimpleDateFormat("dd.MM.yyyy", new Locale("tr", "TR"));
    private static final SimpleDateFormat timeWriteFormatter = new SimpleDateFormat("HH:mm", new Locale("tr", "TR"));

    public BetBulletinV2RecyclerAdapter(Fragment fragment, Object... args) {
        super(fragment, args);
    }

    /**
     * Hands more bulletin data to addData, where setBetBulletinData uses setData instead, and
     * refreshes only the bulletin section; the banner is left untouched.
     */
    public void addBetBulletinData(Object sourceObj) {
        addData(sourceObj, SECTION_BET_BULLETIN);
        notifyDataSetChangedForSection(SECTION_BET_BULLETIN);
    }

    /**
     * Only match rows take part in alternating backgrounds; headers and the banner do not.
     */
    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> viewHolderClass) {
        return BetBulletinV2RowHolder.class.equals(viewHolderClass);
    }

    @Override
    public String getGoogleMobileAdsPremiumAdContextName() {
        return "iddaa";
    }

    /**
     * Returns the two item view type strings this adapter produces: the ad tag that processData
     * writes for the banner section, and the match tag.
     */
    @Override
    public List<String> getItemViewTypes() {
        super.getItemViewTypes();

        return Arrays.asList("GoogleMobileAdsPremiumAd", MATCH_ITEM_VIEW_TYPE);
    }

    /**
     * The banner section is flagged non-sticky and the bulletin section sticky.
     */
    @Override
    public List<RecyclerItemInfo> getOrderedSections() {
        return Arrays.asList(
                new RecyclerItemInfo.Builder(SECTION_BET_BULLETIN_PREMIUM_BANNER)
                        .setSticky(false)
                        .build(),
                new RecyclerItemInfo.Builder(SECTION_BET_BULLETIN)
                        .setSticky(true)
                        .build()
        );
    }

    @Override
    public boolean isPaginationEnabled() {
        return true;
    }

    /**
     * Fills a date header from the header item built in processData. Its "date" string is parsed
     * once and written out as a day text and a time text. A ParseException is only printed, so
     * neither text is set on that bind.
     */
    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindHeaderViewHolder(holder, position);

        Object itemData = this.getItemData(position);

        if(holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            try {
                String dateStrRead = JsonUtils.getString("date", itemData);
                Date date = matchDateReadFormatter.parse(dateStrRead);

                headerViewHolder.date.setText(dateWriteFormatter.format(date));
                headerViewHolder.time.setText(timeWriteFormatter.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds the ad banner through PremiumBannerRowViewHolder's static helper, and binds match rows
     * from the match item map.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        Object itemData = this.getItemData(position);

        if(holder instanceof PremiumBannerRowViewHolder) {
            PremiumBannerRowViewHolder.onBindViewHolder(holder, itemData);
        } else if(holder instanceof BetBulletinV2RowHolder) {
            BetBulletinV2RowHolder rowHolder = (BetBulletinV2RowHolder) holder;

            rowHolder.leagueAbbreviation.setText(JsonUtils.getString("league", itemData));
            rowHolder.teamNames.setText(JsonUtils.getString("team1", itemData) + " - " + JsonUtils.getString("team2", itemData));
            // The king icon is always hidden; the live icon shows only when "live" equals "1",
            // ignoring case.
            rowHolder.kingBet.setVisibility(View.INVISIBLE);
            rowHolder.liveBet.setVisibility(JsonUtils.getString("live", itemData).equalsIgnoreCase("1") ? View.VISIBLE : View.INVISIBLE);
            // The nested "bets" list goes to the row's own horizontal RecyclerView. The total is
            // prefixed with a plus sign, so an odd_count of "12" shows "+12".
            rowHolder.setRecyclerViewData(JsonUtils.getItemList("bets", itemData));
            rowHolder.totalBet.setText("+" + JsonUtils.getString("odd_count", itemData));
        }
    }

    /**
     * Every header type gets the same date/time header layout; headerViewType and sectionType are
     * not consulted.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int headerViewType, String sectionType) {
        View mMainView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.recycler_header_bet_bulletin_v2, parent, false);
        TextView date = mMainView.findViewById(ViewIds.date);
        TextView time = mMainView.findViewById(ViewIds.time);

        return new HeaderViewHolder(mMainView, date, time);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemViewType) {
        // Starts from the base holder and replaces it only for the match type, so predefined types
        // and any other types keep whatever the base adapter built.
        RecyclerView.ViewHolder mViewHolder = super.onCreateViewHolder(parent, itemViewType);
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());

        if(!this.isPreDefinedViewWithViewType(itemViewType)) {
            switch (this.getItemViewTypeStringWithViewType(itemViewType)) {
                case MATCH_ITEM_VIEW_TYPE:
                    View mMainView = mInflater.inflate(LayoutRes.recycler_row_bet_bulletin_v2, parent, false);
                    TextView leagueAbbreviation = mMainView.findViewById(ViewIds.leagueAbbreviation);
                    TextView teamNames = mMainView.findViewById(ViewIds.teamNames);
                    ImageView kingBet = mMainView.findViewById(ViewIds.kingBet);
                    ImageView liveBet = mMainView.findViewById(ViewIds.liveBet);
                    RecyclerView recyclerView = mMainView.findViewById(ViewIds.recyclerView);
                    TextView totalBet = mMainView.findViewById(ViewIds.totalBet);

                    // Each match row gets a horizontal list of bets separated by an empty divider
                    // drawable. The divider's intrinsic width is also handed to the pager layout
                    // manager, so both see the same width.
                    DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.HORIZONTAL);
                    Drawable dividerDrawable = ResourceUtils.getDrawable(getContext(), DrawableIds.divider_empty_4dp);
                    divider.setDrawable(dividerDrawable);

                    // Horizontal pager showing three bets per page
                    LinearLayoutPagerManager layoutManager = new LinearLayoutPagerManager(this.getContext(), 0, false, 3, dividerDrawable.getIntrinsicWidth());

                    recyclerView.addItemDecoration(divider);
                    recyclerView.setLayoutManager(layoutManager);

                    mViewHolder = new BetBulletinV2RowHolder(mMainView, this.getContext(), leagueAbbreviation, teamNames, kingBet, liveBet, totalBet, recyclerView);
                    break;
            }
        }

        return mViewHolder;
    }

    /**
     * Returns null for a null source or an unknown section. For the banner section the content of
     * the source is ignored: any non-null value yields one item tagged "GoogleMobileAdsPremiumAd".
     */
    @Override
    public ItemList processData(Object sourceObj, RecyclerItemInfo sectionItem, boolean isFirstFetch, Object... processParams) {
        if(sourceObj != null) {
            switch (sectionItem.getSection()) {
                case SECTION_BET_BULLETIN_PREMIUM_BANNER:
                    CommentItem commentItem = new CommentItem();
                    commentItem.put("ItemViewType", "GoogleMobileAdsPremiumAd");

                    ItemList itemList = new ItemList();
                    itemList.add(commentItem);

                    return itemList;
                // Source match items are tagged in place and added in their original order.
                case SECTION_BET_BULLETIN:
                    itemList = new ItemList();
                    String previousDateStr = null;

                    List matches = JsonUtils.getItemList("matches", sourceObj);
                    if(matches != null && !matches.isEmpty()) {
                        // Each element must be a CommentItem, since it is cast directly.
                        for(Iterator iter = matches.iterator(); iter.hasNext();) {
                            commentItem = (CommentItem) iter.next();

                            // Insert a date header whenever the match date changes
                            String dateStr = JsonUtils.getString("date", commentItem);
                            // The comparison is on the whole date-time string, so two matches on
                            // the same day at different times get separate headers. Only
                            // consecutive equal values share a header: dates A, A, B, A give
                            // header A and two matches, then header B and one match, then header A
                            // and one match. A match with no date adds no header and falls under
                            // the previous one.
                            if(dateStr != null && (previousDateStr == null || (!previousDateStr.equalsIgnoreCase(dateStr)))) {
                                previousDateStr = dateStr;

                                CommentItem dateItem = new CommentItem();
                                // HEADER_0 marks the item as a header; the item keeps the raw date
                                // string for onBindHeaderViewHolder to parse.
                                dateItem.put("ItemViewType", "HEADER_0");
                                dateItem.put("date", dateStr);

                                itemList.add(dateItem);
                            }

                            commentItem.put("ItemViewType", MATCH_ITEM_VIEW_TYPE);

                            itemList.add(commentItem);
                        }
                    }

                    return itemList;
            }
        }

        return null;
    }

    /**
     * Replaces the bulletin section's data through setData and refreshes only that section.
     */
    public void setBetBulletinData(Object sourceObj) {
        setData(sourceObj, SECTION_BET_BULLETIN);
        notifyDataSetChangedForSection(SECTION_BET_BULLETIN);
    }

    /**
     * Replaces the banner section's data; processData only checks that data for null.
     */
    public void setBetBulletinPremiumBannerData(Object sourceObj) {
        setData(sourceObj, SECTION_BET_BULLETIN_PREMIUM_BANNER);
        notifyDataSetChangedForSection(SECTION_BET_BULLETIN_PREMIUM_BANNER);
    }

    /**
     * Holds the date and time text views of the bulletin date header, which onBindHeaderViewHolder
     * fills.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView date;
        public TextView time;

        public HeaderViewHolder(View itemView, TextView date, TextView time) {
            super(itemView);

            this.date = date;
            this.time = time;
        }
    }
}
