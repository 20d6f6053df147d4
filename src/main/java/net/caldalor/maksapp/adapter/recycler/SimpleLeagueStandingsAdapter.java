/*
 * Builds a league standings list for a RecyclerView. processData turns a response's "teams" array
 * into team rows, puts a header item in front of them and appends one legend row for each distinct
 * descId. The sport code passed as the first adapter parameter picks football or basketball
 * layouts for the header and team rows. Legend colors are loaded once into descColors and shared
 * by the team-row and legend-row binders through getColorForDesc, so a team's marker and its
 * legend swatch come from the same lookup. When the host is a LiveCommentaryDetailActivity, the
 * payload bind highlights the rows of the two teams in its fetched detail data.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.caldalor.maksapp.activity.detail.LiveCommentaryDetailActivity;
import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.ColorResources;
import unnamed.CommentItem;
import unnamed.ItemWrapper;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.PickerDataProvider;
import unnamed.RecyclerItemInfo;
import unnamed.ResourceProvider;
import unnamed.ArrayRes;
import unnamed.ViewIds;

public class SimpleLeagueStandingsAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder>{
    /**
     * These type strings are written under each item's ItemViewType key in processData, returned
     * by getItemViewTypes and switched on in onCreateViewHolder, so all three places must use the
     * same values.
     */
    public static final String LEAGUE_STANDINGS_ITEM_VIEW_TYPE = "leaguestandings";
    public static final String LEGENDARY_ITEM_VIEW_TYPE = "legendary";

    /**
     * Only BASKETBALL changes the layouts. Zero or any unknown code, for example 7, keeps the
     * default header and row layouts.
     */
    public static final int LEAGUE_STANDINGS_SPORT_FOOTBALL = 0;
    public static final int LEAGUE_STANDINGS_SPORT_BASKETBALL = 1;

    /**
     * Index into the adapter params where the sport code is read.
     */
    public static final int LEAGUE_STANDINGS_SPORT_PARAM_ORDER = 0;

    /**
     * Filled in processAdapterParams and read on every bind. getColorForDesc null-checks it, so if
     * it is null the color markers and swatches are hidden rather than failing.
     */
    private Object descColors;

    /**
     * Stays 0, and so uses the default layouts, when no params are passed.
     */
    private int leagueStandingsSport;

    public SimpleLeagueStandingsAdapter(Fragment fragment, Object... params) {
        super(fragment, params);
    }

    //<editor-fold desc="Overidden Methods">

    @Override
    public void processAdapterParams(Object... params) {
        super.processAdapterParams(params);

        // Lookup of legend colors keyed by descId
        descColors = PickerDataProvider.getInstance().getArray(ArrayRes.simple_league_standings_desc_colors);

        // The first param must be a boxed Integer. The cast throws ClassCastException for another
        // type, and a null element throws NullPointerException when it is unboxed.
        if (params != null && params.length > 0) {
            leagueStandingsSport = (int) params[LEAGUE_STANDINGS_SPORT_PARAM_ORDER];
        }
    }

    @Override
    public List<String> getItemViewTypes() {
        return Arrays.asList(LEAGUE_STANDINGS_ITEM_VIEW_TYPE, LEGENDARY_ITEM_VIEW_TYPE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType, String headerViewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        int headerViewLayoutRecyclerView = LayoutRes.recycler_header_simple_league_standings;
        // Example: sport 1 inflates the basketball header, while 0 or any other value keeps the
        // default header set just above.
        if (leagueStandingsSport == LEAGUE_STANDINGS_SPORT_FOOTBALL) {
        } else if (leagueStandingsSport == LEAGUE_STANDINGS_SPORT_BASKETBALL) {
            headerViewLayoutRecyclerView = LayoutRes.recycler_header_simple_league_standings_basketball;
        }

        // attachToRoot is false because RecyclerView attaches item views itself. The parent is
        // still passed so the layout params are resolved against it.
        View headerView = layoutInflater.inflate(headerViewLayoutRecyclerView,parent,false);
        return onCreateSimpleLeagueStandingsHeaderViewHolder(headerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The base holder is built first and returned for any type string the switch below does
        // not match.
        RecyclerView.ViewHolder defaultViewHolder = super.onCreateViewHolder(parent,viewType);

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        switch (getItemViewTypeStringWithViewType(viewType)) {
            case LEAGUE_STANDINGS_ITEM_VIEW_TYPE:{
                int recyclerViewRowLayoutRes = LayoutRes.recycler_row_simple_league_standings;
                if (leagueStandingsSport == LEAGUE_STANDINGS_SPORT_FOOTBALL) {
                } else if (leagueStandingsSport == LEAGUE_STANDINGS_SPORT_BASKETBALL) {
                    recyclerViewRowLayoutRes = LayoutRes.recycler_row_simple_league_standings_basketball;
                }

                View rowView = layoutInflater.inflate(recyclerViewRowLayoutRes, parent, false);
                return onCreateSimpleLeagueStandingsRowViewHolder(rowView);
            }

            case LEGENDARY_ITEM_VIEW_TYPE: {
                // The swatch and title views are looked up once here, so binding a recycled legend
                // row needs no view search.
                View rowView = layoutInflater.inflate(LayoutRes.recycler_row_simple_league_standings_lejant, parent, false);
                ImageView colorPreview = rowView.findViewById(ViewIds.colorPreview);
                TextView title = rowView.findViewById(ViewIds.title);
                return new LegendaryRowViewHolder(rowView, colorPreview, title);
            }
        }

        return defaultViewHolder;
    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo recyclerItemInfo, boolean downloadMore, Object... params) {
        ItemList resultItemList = new ItemList();

        // A response carrying an "error" object produces an empty list, with no header, team rows
        // or legend.
        CommentItem errorPayload = JsonUtils.getCommentItem("error",data);
        if (errorPayload == null) {

            ItemList itemList = JsonUtils.getItemList("teams",data);
            // Each team object is tagged in place as a standings row. The cast requires every
            // element of "teams" to be a CommentItem.
            for (Object team : itemList) ((CommentItem) team).put("ItemViewType", LEAGUE_STANDINGS_ITEM_VIEW_TYPE);
            resultItemList.addAll(itemList);

            /* header item */
            Map<String, Object> headerMap = new HashMap<>();
            headerMap.put("ItemViewType", "HEADER_0");
            // Inserted at index 0 after the teams are added, so it comes first. Example: three
            // teams with descIds "a", "b", "a" give [header, team1, team2, team3, legend a, legend
            // b], six items in total.
            resultItemList.add(0, ItemWrapper.wrap(CommentItem.fromMap(headerMap)));


            // Legend rows go after every team row, in the order their descIds first appear.
            resultItemList.addAll(extractDescIds(itemList));
        }


        return resultItemList;
    }

    @Override
    public String getUnknownSectionCompareKey() {
        return "teamId";
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Positions the base adapter reports as predefined views are skipped, so getItemData is
        // read only for data rows.
        if (!isPreDefinedViewWithViewPosition(position)) {
            Object itemData = getItemData(position);

            if (holder instanceof RowViewHolder) {
                onBindSimpleLeagueStandingsRowViewHolder((RowViewHolder) holder, itemData,descColors);
            } else if (holder instanceof  LegendaryRowViewHolder) {
                LegendaryRowViewHolder legendaryRowViewHolder = (LegendaryRowViewHolder) holder;
                legendaryRowViewHolder.title.setText(JsonUtils.getString("desc",itemData));
                // getColorForDesc returns Integer.MIN_VALUE when no color matches this descId, and
                // the swatch is then hidden.
                int color = getColorForDesc(itemData,descColors);
                if (color != Integer.MIN_VALUE) {
                    // VISIBLE is set again each time because a recycled holder may have been
                    // hidden by an earlier bind. INVISIBLE in the other branch keeps the swatch's
                    // space in the layout.
                    legendaryRowViewHolder.colorPreview.setBackgroundColor(color);
                    legendaryRowViewHolder.colorPreview.setVisibility(View.VISIBLE);
                } else {
                    legendaryRowViewHolder.colorPreview.setVisibility(View.INVISIBLE);
                }

            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        // This overload highlights rows only when the host activity is a
        // LiveCommentaryDetailActivity. In any other host it does nothing beyond the base call.
        LiveCommentaryDetailActivity liveCommentaryDetailActivity = getFragmentActivityAs(LiveCommentaryDetailActivity.class);
        if (liveCommentaryDetailActivity != null) {
            if (!isPreDefinedViewWithViewPosition(position)) {
                Object teamItem = getItemData(position);

                if (holder instanceof RowViewHolder) {
                    RowViewHolder rowViewHolder = (RowViewHolder) holder;

                    final String teamId = JsonUtils.getString("teamId", teamItem);
                    // A row without a teamId is never highlighted.
                    if (teamId != null && !teamId.isEmpty()) {

                        {
                            // team1Id is checked first, and a match returns at once, so team2Id is
                            // not read. The comparison ignores case, so "ab12" matches "AB12".
                            // Both ids come from the detail data fetched under
                            // "GetLiveCommentaryDetail".
                            String team1Id = JsonUtils.getString("team1Id",liveCommentaryDetailActivity.getFetchedDetailData("GetLiveCommentaryDetail"));
                            if (team1Id != null && !team1Id.isEmpty() && teamId.equalsIgnoreCase(team1Id)) {
                                rowViewHolder.itemView.setBackgroundColor(ResourceProvider.getInstance().getColor(ColorResources.recycler_row_simple_league_standings_row_highlight_color,null));
                                return;
                            }
                        }

                        {
                            String team2Id = JsonUtils.getString("team2Id",liveCommentaryDetailActivity.getFetchedDetailData("GetLiveCommentaryDetail"));
                            if (team2Id != null && !team2Id.isEmpty() && teamId.equalsIgnoreCase(team2Id)) {
                                rowViewHolder.itemView.setBackgroundColor(ResourceProvider.getInstance().getColor(ColorResources.recycler_row_simple_league_standings_row_highlight_color,null));
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> viewHolderClass) {
        // The check uses exact class equality, so header rows, legend rows and any subclass of
        // RowViewHolder get no alternating background.
        return viewHolderClass.equals(RowViewHolder.class);
    }

    //</editor-fold>

    //<editor-fold desc="Internal">

    private ItemList extractDescIds(ItemList itemList) {
        // Builds one legend item for each distinct non-empty descId and keeps first-seen order.
        // Example: descIds "1", "", "1", "2" give legend items "1" then "2", and the empty one is
        // skipped. A null list gives an empty result.
        ItemList descIdsItemList = new ItemList();

        List<String> encounteredDescIds = new ArrayList<>();

        if (itemList != null) {
            for (Object object : itemList) {
                String descId = JsonUtils.getString("descId",object);
                if (descId != null && !descId.isEmpty()) {
                    if (!encounteredDescIds.contains(descId)) {
                        encounteredDescIds.add(descId);

                        // The legend text comes from the first team that carries this descId.
                        // Later teams with the same descId do not change it.
                        String desc = JsonUtils.getString("desc",object);

                        CommentItem descItem= new CommentItem();
                        descItem.put("descId",descId);
                        descItem.put("desc", desc);
                        descItem.put("ItemViewType",LEGENDARY_ITEM_VIEW_TYPE);
                        descIdsItemList.add(descItem);
                    }
                }
            }
        }

        return descIdsItemList;
    }

    //</editor-fold>

    //<editor-fold desc="Class Methods">

    private static int getColorForDesc(Object itemData, Object descColors) {
        // descColors is looked up as an object keyed by descId, and the matching entry's
        // "color_hex_code" is parsed by Color.parseColor, which accepts forms such as "#RRGGBB"
        // and "#AARRGGBB". A missing descId, a null descColors or no matching entry all return the
        // Integer.MIN_VALUE sentinel that callers use to hide the marker.
        String descId = JsonUtils.getString("descId",itemData);
        if (descId != null && descColors != null) {
            CommentItem matchComment = JsonUtils.getCommentItem(descId,descColors);
            if (matchComment != null) {
                String colorHexCode = JsonUtils.getString("color_hex_code",matchComment);
                return Color.parseColor(colorHexCode);
            }
        }

        return Integer.MIN_VALUE;
    }

    /**
     * Binds one team row from its item. descColors may be null, and then the color marker is
     * hidden.
     */
    public static void onBindSimpleLeagueStandingsRowViewHolder(@NonNull RowViewHolder simpleLeagueStandingsRowViewHolder, Object teamItem, @Nullable Object descColors) {
        CommentItem teamLogoItem = JsonUtils.getCommentItem("teamLogo",teamItem);
        // The logo is loaded only when a teamLogo object is present, using its "96x96" entry.
        // Without one, any earlier load on this recycled row is cleared.
        if (teamLogoItem != null) {
            // Glide is keyed to the row's itemView, so the load follows that view's lifecycle.
            // into() on a recycled logo view replaces any earlier request.
            String logoUrl96x96 = JsonUtils.getString("96x96",teamLogoItem);

            Glide.with(simpleLeagueStandingsRowViewHolder.itemView)
                    .load(logoUrl96x96)
                    .into(simpleLeagueStandingsRowViewHolder.logo);
        } else {
            Glide.with(simpleLeagueStandingsRowViewHolder.itemView).clear(simpleLeagueStandingsRowViewHolder.logo);
        }

        // The marker view is optional. When the inflated layout has no legendary view, the color
        // lookup is skipped entirely.
        if (simpleLeagueStandingsRowViewHolder.legendary != null) {
            int color = getColorForDesc(teamItem, descColors);
            ImageView imageView = simpleLeagueStandingsRowViewHolder.legendary;
            if (color != Integer.MIN_VALUE) {
                imageView.setBackgroundColor(color);
                simpleLeagueStandingsRowViewHolder.legendary.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }

        // Each text view is set from the item key that shares its field name, except order, which
        // reads the "sira" key.
        simpleLeagueStandingsRowViewHolder.order.setText(JsonUtils.getString("sira",teamItem));
        simpleLeagueStandingsRowViewHolder.teamName.setText(JsonUtils.getString("teamName",teamItem));
        simpleLeagueStandingsRowViewHolder.O.setText(JsonUtils.getString("O",teamItem));
        simpleLeagueStandingsRowViewHolder.G.setText(JsonUtils.getString("G",teamItem));
        // B is null-checked because findViewById returns null when the inflated layout has no such
        // view. The other text views are used without a check.
        if (simpleLeagueStandingsRowViewHolder.B != null) {
            simpleLeagueStandingsRowViewHolder.B.setText(JsonUtils.getString("B",teamItem));
        }
        simpleLeagueStandingsRowViewHolder.M.setText(JsonUtils.getString("M",teamItem));
        simpleLeagueStandingsRowViewHolder.A.setText(JsonUtils.getString("A",teamItem));
        simpleLeagueStandingsRowViewHolder.Y.setText(JsonUtils.getString("Y",teamItem));
        simpleLeagueStandingsRowViewHolder.P.setText(JsonUtils.getString("P",teamItem));
    }

    public static HeaderViewHolder onCreateSimpleLeagueStandingsHeaderViewHolder(View itemView) {
        return new HeaderViewHolder(itemView);
    }

    /**
     * All child views are looked up once per holder. Any of them is null if the inflated layout
     * lacks that id, and the binder checks only legendary and B.
     */
    public static RowViewHolder onCreateSimpleLeagueStandingsRowViewHolder(View itemView) {

        ImageView legendary = itemView.findViewById(ViewIds.legendary);

        TextView order = itemView.findViewById(ViewIds.order);
        ImageView logo = itemView.findViewById(ViewIds.logo);
        TextView teamName = itemView.findViewById(ViewIds.teamName);
        TextView played = itemView.findViewById(ViewIds.O);
        TextView won = itemView.findViewById(ViewIds.G);
        TextView drawn = itemView.findViewById(ViewIds.B);
        TextView lost = itemView.findViewById(ViewIds.M);
        TextView goalsFor = itemView.findViewById(ViewIds.A);
        TextView goalsAgainst = itemView.findViewById(ViewIds.Y);
        TextView points = itemView.findViewById(ViewIds.P);

        return new RowViewHolder(itemView,legendary, order,logo,teamName,
                played,won,drawn,lost,goalsFor,goalsAgainst,points);
    }

    //</editor-fold>

    //<editor-fold desc="Definitions">

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds direct references to a team row's child views, so each bind only sets values and does
     * not search the view tree.
     */
    public static class RowViewHolder extends RecyclerView.ViewHolder {
        public ImageView legendary;
        public TextView order;
        public ImageView logo;
        public TextView teamName;
        public TextView O;
        public TextView G;
        public TextView B;
        public TextView M;
        public TextView A;
        public TextView Y;
        public TextView P;

        /**
         * The arguments are stored in parameter order: played through points go to O, G, B, M, A,
         * Y and P respectively.
         */
        public RowViewHolder(@NonNull View itemView, ImageView legendary, TextView order, ImageView logo, TextView teamName,
                             TextView played, TextView won, TextView drawn, TextView lost, TextView goalsFor,
                             TextView goalsAgainst, TextView points) {
            super(itemView);

            this.legendary = legendary;
            this.order = order;
            this.logo = logo;
            this.teamName = teamName;
            this.O = played;
            this.G = won;
            this.B = drawn;
            this.M = lost;
            this.A = goalsFor;
            this.Y = goalsAgainst;
            this.P = points;
        }
    }

    /**
     * Holds one legend entry's color swatch and title, which are filled from the descId items that
     * extractDescIds creates.
     */
    public static class LegendaryRowViewHolder extends RecyclerView.ViewHolder {
        public ImageView colorPreview;
        public TextView title;

        public LegendaryRowViewHolder(View itemView, ImageView colorPreview, TextView title) {
            super(itemView);

            this.colorPreview = colorPreview;
            this.title = title;
        }
    }

    //</editor-fold>
}
