/*
 * Builds a sectioned, paged list: a premium ad banner, a competition ticket, Bitexen token and
 * prize strips and then the content rows. Each section is filled by its own setter, which hands
 * the answer to the base adapter for that section and redraws only that section; processData turns
 * the answer into that section's rows, and onCreateViewHolder and onBindViewHolder pick a holder
 * by the item view type string each row was tagged with. The static content-row helpers let other
 * adapters build and bind the same row with their own layout.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.List;

import net.caldalor.maksapp.activity.dedicated.MemberActivity;
import net.caldalor.maksapp.adapter.recycler.dedicated.GoogleMobileAdsPremiumAdRecyclerAdapter;
import net.caldalor.maksapp.adapter.recycler.view.holder.BitexenPrizesRowHolder;
import net.caldalor.maksapp.adapter.recycler.view.holder.BitexenTokensRowHolder;
import net.caldalor.maksapp.adapter.recycler.view.holder.TicketRowViewHolder;
import net.caldalor.maksapp.fragment.dedicated.front.MemberFragment;

import unnamed.CommentItem;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.MemberActions;
import unnamed.R;
import unnamed.RecyclerItemInfo;

/**
 * Paged list of news or video rows, below an optional premium banner, the competition ticket and
 * the Bitexen token and prize strips. A content answer is a list, or an object whose "data" is
 * the list (paged answers name their "page").
 */
public class SimpleContentRecyclerAdapter extends GoogleMobileAdsPremiumAdRecyclerAdapter {
    /**
     * These strings must stay in the set getItemViewTypes lists, since processData tags rows with
     * them and onCreateViewHolder switches on them.
     */
    private static final String PREMIUM_BANNER_ITEM_VIEW_TYPE = "GoogleMobileAdsPremiumAd";
    private static final String BITEXEN_TOKENS_ITEM_VIEW_TYPE = "BitexenTokens";
    private static final String BITEXEN_PRIZES_ITEM_VIEW_TYPE = "BitexenPrizes";
    private static final String CONTENT_ITEM_VIEW_TYPE = "Content";

    /**
     * Section ids are the item types SimpleContentListFragment's tap listener reads: rows of 3 and
     * 4 carry the "url" a tap opens.
     */
    public static final int SECTION_PREMIUM_BANNER = 0;
    public static final int SECTION_COMPETITION_TICKET = 1;
    public static final int SECTION_BITEXEN_TOKENS = 2;
    public static final int SECTION_BITEXEN_PRIZES = 3;
    public static final int SECTION_CONTENT = 4;

    /**
     * Stays null when built with the activity constructor, so the premium ad context name is null
     * then.
     */
    private String location;

    /**
     * location: the list's "Location" parameter, its premium ad context.
     */
    public SimpleContentRecyclerAdapter(Fragment fragment, String location) {
        super(fragment);
        this.location = location;
    }

    public SimpleContentRecyclerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public String getGoogleMobileAdsPremiumAdContextName() {
        return location;
    }

    @Override
    public boolean isPaginationEnabled() {
        // Pagination is on for every instance of this adapter.
        return true;
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> holderClass) {
        // Only content rows alternate their background colors.
        return holderClass.equals(ContentRowViewHolder.class);
    }

    @Override
    public List<String> getItemViewTypes() {
        return Arrays.asList(PREMIUM_BANNER_ITEM_VIEW_TYPE, CompetitionRecyclerAdapter.TICKET_VIEW_TYPE,
                BITEXEN_TOKENS_ITEM_VIEW_TYPE, BITEXEN_PRIZES_ITEM_VIEW_TYPE, CONTENT_ITEM_VIEW_TYPE);
    }

    @Override
    public List<RecyclerItemInfo> getOrderedSections() {
        // The list order here is the order the sections appear on screen. Banner and ticket turn
        // tracking off; the others name their screen and tracking entries.
        return Arrays.asList(
                new RecyclerItemInfo.Builder(SECTION_PREMIUM_BANNER).setTrackingEnabled(false).build(),
                new RecyclerItemInfo.Builder(SECTION_COMPETITION_TICKET).setTrackingEnabled(false).build(),
                new RecyclerItemInfo.Builder(SECTION_BITEXEN_TOKENS).setScreenName("BitexenTokens").setTrackingName("BitexenTokens").build(),
                new RecyclerItemInfo.Builder(SECTION_BITEXEN_PRIZES).setScreenName("BitexenPrizes").setTrackingName("BitexenPrizes").build(),
                // Rows already shown are not added again by a later page.
                new RecyclerItemInfo.Builder(SECTION_CONTENT).setIdKey("id").setScreenName("SimpleContent").setTrackingName("SimpleContent").build()
        );
    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo section, boolean isAdding, Object... params) {
        // A null answer gives no rows for any section.
        if (data == null) {
            return null;
        }
        switch (section.getSection()) {
            case SECTION_PREMIUM_BANNER:
                // Any answer gives the one banner row.
                return singleRow(new CommentItem(), PREMIUM_BANNER_ITEM_VIEW_TYPE);
            case SECTION_COMPETITION_TICKET: {
                CommentItem ticket = JsonUtils.getMap(null, data);
                // The whole answer, taken by JsonUtils.getMap with a null key, is the ticket row;
                // a null or empty map hides the section.
                return ticket != null && !ticket.isEmpty() ? singleRow(ticket, CompetitionRecyclerAdapter.TICKET_VIEW_TYPE) : null;
            }
            case SECTION_BITEXEN_TOKENS:
                // A strip appears only when the answer has a "tokens" list, and its row is the
                // whole answer so the holder sees that list; prizes work the same way with
                // "prizes".
                return JsonUtils.getList("tokens", data) != null ? singleRow(JsonUtils.getMap(null, data), BITEXEN_TOKENS_ITEM_VIEW_TYPE) : null;
            case SECTION_BITEXEN_PRIZES:
                return JsonUtils.getList("prizes", data) != null ? singleRow(JsonUtils.getMap(null, data), BITEXEN_PRIZES_ITEM_VIEW_TYPE) : null;
            case SECTION_CONTENT: {
                // Accepts the list itself or an object's "data" list; entries that are not
                // CommentItem are dropped and kept ones are tagged in place. Unlike the other
                // sections, an empty list rather than null comes back when nothing is found.
                ItemList contents = data instanceof ItemList ? (ItemList) data : JsonUtils.getList("data", data);
                ItemList rows = new ItemList();
                if (contents != null) {
                    for (Object content : contents) {
                        if (content instanceof CommentItem) {
                            ((CommentItem) content).put("ItemViewType", CONTENT_ITEM_VIEW_TYPE);
                            rows.add(content);
                        }
                    }
                }
                return rows;
            }
        }
        // An unknown section id gives no rows.
        return null;
    }

    private static ItemList singleRow(CommentItem row, String itemViewType) {
        // Tags the given item itself, so the answer object passed in is changed.
        row.put("ItemViewType", itemViewType);
        ItemList rows = new ItemList();
        rows.add(row);
        return rows;
    }

    public void setContentData(Object data) {
        setContentData(data, false);
    }

    /**
     * isAdding appends the answer's rows as a next page; otherwise they replace the list.
     */
    public void setContentData(Object data, boolean isAdding) {
        if (isAdding) {
            addData(data, SECTION_CONTENT);
        } else {
            setData(data, SECTION_CONTENT);
        }
        // Only the content section is redrawn, leaving banner, ticket and strips as bound.
        notifyDataSetChangedForSection(SECTION_CONTENT);
    }

    public void addContentData(Object data) {
        setContentData(data, true);
    }

    public void setPremiumBannerData(Object data) {
        // Each setter replaces its section's answer and redraws that section alone.
        setData(data, SECTION_PREMIUM_BANNER);
        notifyDataSetChangedForSection(SECTION_PREMIUM_BANNER);
    }

    public void setSimpleContentCompetitionTicketData(Object data) {
        setData(data, SECTION_COMPETITION_TICKET);
        notifyDataSetChangedForSection(SECTION_COMPETITION_TICKET);
    }

    public void setBitexenTokensData(Object data) {
        setData(data, SECTION_BITEXEN_TOKENS);
        notifyDataSetChangedForSection(SECTION_BITEXEN_TOKENS);
    }

    public void setBitexenPrizesData(Object data) {
        setData(data, SECTION_BITEXEN_PRIZES);
        notifyDataSetChangedForSection(SECTION_BITEXEN_PRIZES);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The base adapter builds the holder first; it is kept for the premium banner type and any
        // type the switch does not name.
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (getItemViewTypeStringWithViewType(viewType)) {
            case CompetitionRecyclerAdapter.TICKET_VIEW_TYPE:
                holder = CompetitionRecyclerAdapter.onCreateTicketRowViewHolder(inflater, parent);
                break;
            case BITEXEN_TOKENS_ITEM_VIEW_TYPE: {
                View view = inflater.inflate(R.layout.recycler_row_bitexen, parent, false);
                // Token and prize strips share one layout; both get its inner RecyclerView already
                // set to scroll horizontally.
                holder = new BitexenTokensRowHolder(view, parent.getContext(), horizontalList(view));
                break;
            }
            case BITEXEN_PRIZES_ITEM_VIEW_TYPE: {
                View view = inflater.inflate(R.layout.recycler_row_bitexen, parent, false);
                holder = new BitexenPrizesRowHolder(view, parent.getContext(), horizontalList(view));
                break;
            }
            case CONTENT_ITEM_VIEW_TYPE:
                holder = onCreateSimpleContentViewHolder(inflater, parent, null);
                break;
        }
        return holder;
    }

    private static RecyclerView horizontalList(View view) {
        // Looks up the row's inner list by R.id.recyclerView and returns it configured.
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        return recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        Object data = getItemData(position);
        if (holder instanceof TicketRowViewHolder) {
            // The ticket's member actions come from the hosting fragment as MemberFragment when
            // the adapter was built with a fragment, otherwise from the activity as
            // MemberActivity.
            MemberActions memberActions = getFragment() != null ? getFragmentAs(MemberFragment.class) : getFragmentActivityAs(MemberActivity.class);
            CompetitionRecyclerAdapter.onBindTicketRowViewHolder((TicketRowViewHolder) holder, data, memberActions, null, null);
        } else if (holder instanceof BitexenTokensRowHolder) {
            ((BitexenTokensRowHolder) holder).setRecyclerViewData(data);
        } else if (holder instanceof BitexenPrizesRowHolder) {
            ((BitexenPrizesRowHolder) holder).setRecyclerViewData(data);
        } else if (holder instanceof ContentRowViewHolder) {
            // The banner holder gets no binding here beyond the base class's.
            onBindSimpleContentViewHolder((ContentRowViewHolder) holder, data);
        }
    }

    /**
     * layoutResId: the row layout, null for the plain content row.
     */
    public static RecyclerView.ViewHolder onCreateSimpleContentViewHolder(LayoutInflater inflater, ViewGroup parent, Integer layoutResId) {
        // Any layout passed must hold the title and the view with id prizesImageSimpleDrawee; the
        // headline view may be absent.
        View view = inflater.inflate(layoutResId != null ? layoutResId : R.layout.recycler_row_simple_content, parent, false);
        return new ContentRowViewHolder(view, view.findViewById(R.id.prizesImageSimpleDrawee),
                view.findViewById(R.id.title), view.findViewById(R.id.headline));
    }

    public static void onBindSimpleContentViewHolder(ContentRowViewHolder holder, Object data) {
        // Glide ties the load to the row view, and loading into a reused ImageView replaces its
        // earlier request.
        Glide.with(holder.itemView).load(JsonUtils.getString("image", data)).into(holder.thumb);
        holder.title.setText(JsonUtils.getString("title", data));
        // Null when the layout has no headline view.
        if (holder.headline != null) {
            holder.headline.setText(JsonUtils.getString("headline", data));
        }
    }

    /**
     * Holds the thumbnail, title and optional headline of one content row.
     */
    public static class ContentRowViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public TextView title;
        public TextView headline;

        public ContentRowViewHolder(@NonNull View itemView, ImageView thumb, TextView title, TextView headline) {
            super(itemView);

            this.thumb = thumb;
            this.title = title;
            this.headline = headline;
        }
    }
}
