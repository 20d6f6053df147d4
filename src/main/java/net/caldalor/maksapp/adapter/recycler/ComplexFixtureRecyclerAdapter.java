/*
 * Turns two payloads, a league standings object and a fixture object, into one list with sections:
 * standings first, then fixtures grouped under one header per week. Each setter stores its payload
 * in its own section and refreshes only that section. processData flattens each payload into
 * header and row items tagged with an ItemViewType string, and the create and bind methods map
 * those tags to layouts and to the shared binders of the simple standings and fixture adapters.
 * preProcessData clears the remembered scroll position and postProcessData recomputes it from the
 * active week read during fixture processing, and the sport code from the constructor parameters
 * switches the standings layouts to their basketball variants.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.app.SearchManager;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import net.caldalor.maksapp.activity.SearchActivity;
import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.CommentItem;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.ViewIds;

public class ComplexFixtureRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Row tags that processData writes into each item's ItemViewType; getItemViewTypes registers
     * the same strings so onCreateViewHolder can map them back to layouts.
     */
    private static final String LEAGUESTANDINGS_ITEM_VIEW_TYPE = "LeagueStandings";
    private static final String FIXTURE_ITEM_VIEW_TYPE = "Fixture";

    /**
     * Section indexes; getOrderedSections lists them in this order, so standings sit above
     * fixtures.
     */
    private static final int SECTION_LEAGUESTANDINGS = 0;
    private static final int SECTION_FIXTURE = 1;

    /**
     * Sport code read from the first adapter parameter; 1 selects the basketball standings
     * layouts, and any other value, including the default 0, selects the regular ones.
     */
    private int leagueStandingsSport;
    /**
     * Set from the fixture payload's activeWeek while the fixture section is processed, then
     * matched against the week header titles in postProcessData.
     */
    private String activeViewDataSearchString;
    /**
     * Position of the active week's header; Integer.MIN_VALUE means none was found, so a caller
     * must check for it before scrolling.
     */
    private int activeViewPosition = Integer.MIN_VALUE;

    public ComplexFixtureRecyclerAdapter(Fragment fragment, Object... adapterParams) {
        super(fragment, adapterParams);
    }

    /**
     * Replaces the fixture section and notifies only that section, so the standings rows are not
     * rebound.
     */
    public void setFixtureData(Object data) {
        setData(data, SECTION_FIXTURE);

        notifyDataSetChangedForSection(SECTION_FIXTURE);
    }

    public void setLeagueStandingsData(Object data) {
        setData(data, SECTION_LEAGUESTANDINGS);

        notifyDataSetChangedForSection(SECTION_LEAGUESTANDINGS);
    }

    @Override
    public void postProcessData(RecyclerItemInfo section, boolean setData, Object... additionalObjects) {
        super.postProcessData(section, setData, additionalObjects);

        // With no data there is nothing to scan, so activeViewPosition keeps the MIN_VALUE set in
        // preProcessData.
        if (getData() == null) {
            return;
        }

        Object itemDataObject;

        for (int i = 0; i < getData().size(); i++) {
            if (isHeaderViewTypeWithPosition(i)) {
                itemDataObject = getItemData(i);

                if (itemDataObject instanceof CommentItem) {
                    String scrollString = activeViewDataSearchString;
                    String titleString;
                    CommentItem item = (CommentItem) itemDataObject;

                    // the first header whose title contains the active week becomes the scroll anchor
                    if (scrollString != null && !scrollString.isEmpty()) {
                        titleString = JsonUtils.getString("Title", item);
                        if (titleString != null && titleString.contains(activeViewDataSearchString)) {
                            this.activeViewPosition = i;
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns Integer.MIN_VALUE when no header matched, or when the active week was missing or
     * empty.
     */
    public int getActiveViewPosition() {
        return activeViewPosition;
    }

    @Override
    public void preProcessData(Object data, RecyclerItemInfo section, boolean setData, Object... additionalObjects) {
        super.preProcessData(data, section, setData, additionalObjects);

        activeViewPosition = Integer.MIN_VALUE;
    }

    @Override
    public void processAdapterParams(Object... adapterParams) {
        super.processAdapterParams(adapterParams);

        if (adapterParams != null && adapterParams.length > 0) {
            leagueStandingsSport = (int) adapterParams[0];
        }
    }

    @Override
    public List<RecyclerItemInfo> getOrderedSections() {
        RecyclerItemInfo.Builder leagueStandingsBuilder = new RecyclerItemInfo.Builder(SECTION_LEAGUESTANDINGS);
        leagueStandingsBuilder.setKey("teamId");

        RecyclerItemInfo.Builder fixtureBuilder = new RecyclerItemInfo.Builder(SECTION_FIXTURE);
        fixtureBuilder.setKey("id");

        return Arrays.asList(
                leagueStandingsBuilder.build(),
                fixtureBuilder.build()
        );
    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo section, boolean setData, Object... additionalObjects) {
        int sectionNumber = section.getSectionIndex();

        switch (sectionNumber) {
            case SECTION_LEAGUESTANDINGS:
                // Standings become one HEADER_0 header followed by each team that is a
                // CommentItem, tagged as a standings row; other entries are dropped. Two teams
                // give three items.
                ItemList teams = JsonUtils.getList("teams", data);

                if (teams != null && !teams.isEmpty()) {
                    ItemList itemList = new ItemList();

                    CommentItem headerViewItem = new CommentItem();
                    headerViewItem.put("ItemViewType", "HEADER_0");

                    itemList.add(headerViewItem);

                    for (Object team : teams) {
                        if (team instanceof CommentItem) {
                            ((CommentItem) team).put("ItemViewType", LEAGUESTANDINGS_ITEM_VIEW_TYPE);
                            itemList.add(team);
                        }
                    }

                    return itemList;
                }
                break;
            case SECTION_FIXTURE:
                // Read before the weeks are checked, so the active week changes even when the
                // payload has no weeks.
                activeViewDataSearchString = JsonUtils.getString("activeWeek", data);

                ItemList weeks = JsonUtils.getList("weeks", data);

                if (weeks != null && !weeks.isEmpty()) {
                    ItemList itemList = new ItemList();

                    ItemList matchesList;
                    CommentItem headerViewItem;

                    // Each week adds a header titled with its haftaText even when it has no
                    // matches. Example: weeks with 2 and 0 matches yield a header, two rows and a
                    // header, four items in all.
                    for (Object week : weeks) {
                        headerViewItem = new CommentItem();
                        headerViewItem.put("Title", JsonUtils.getString("haftaText", week));
                        headerViewItem.put("ItemViewType", "HEADER_1");

                        itemList.add(headerViewItem);

                        matchesList = JsonUtils.getList("matches", week);

                        if (matchesList != null && !matchesList.isEmpty()) {
                            for (Object match : matchesList) {
                                if (match instanceof CommentItem) {
                                    ((CommentItem) match).put("ItemViewType", FIXTURE_ITEM_VIEW_TYPE);
                                    itemList.add(match);
                                }
                            }
                        }
                    }

                    return itemList;
                }
                break;
        }

        return null;
    }

    @Override
    public List<String> getItemViewTypes() {
        // Registers the two row tags only; items tagged HEADER_0 and HEADER_1 are built by
        // onCreateHeaderViewHolder instead.
        return Arrays.asList(LEAGUESTANDINGS_ITEM_VIEW_TYPE, FIXTURE_ITEM_VIEW_TYPE);
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> viewHolderClass) {
        return viewHolderClass.equals(SimpleFixtureRecyclerAdapter.RowViewHolder.class)
            || viewHolderClass.equals(SimpleFixtureRecyclerAdapter.RowViewHolderCompact.class)
            || viewHolderClass.equals(SimpleLeagueStandingsAdapter.RowViewHolder.class);
    }

    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindHeaderViewHolder(holder, position);

        Object data = getItemData(position);

        if (holder instanceof SimpleLeagueStandingsAdapter.HeaderViewHolder) {
            // the league standings header needs no binding
        } else if (holder instanceof Header1ViewHolder) {
            ((Header1ViewHolder) holder).title.setText(JsonUtils.getString("Title", data));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        Object data = getItemData(position);

        if (holder instanceof SimpleLeagueStandingsAdapter.RowViewHolder) {
            SimpleLeagueStandingsAdapter.onBindSimpleLeagueStandingsRowViewHolder((SimpleLeagueStandingsAdapter.RowViewHolder) holder, data, null);
        } else if (holder instanceof SimpleFixtureRecyclerAdapter.RowViewHolderCompact) {
            SimpleFixtureRecyclerAdapter.RowViewHolderCompact rowViewHolderCompact = (SimpleFixtureRecyclerAdapter.RowViewHolderCompact) holder;

            SimpleFixtureRecyclerAdapter.onBindSimpleFixtureCompactRowViewHolder(getContext(),
                    rowViewHolderCompact, data, matchId -> {
                        Intent intent = new Intent(getContext(), SearchActivity.class);
                        intent.setAction(Intent.ACTION_SEARCH);
                        intent.putExtra(SearchManager.QUERY, matchId);
                        getContext().startActivity(intent);
                    });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Predefined view types keep the holder the base class created, and a tag string matching
        // neither case falls through to it as well.
        if (!isPreDefinedViewWithViewType(viewType)) {
            String itemViewTypeString = getItemViewTypeStringWithViewType(viewType);

            switch (itemViewTypeString) {
                case LEAGUESTANDINGS_ITEM_VIEW_TYPE:
                    int position = LayoutRes.recycler_row_simple_league_standings;

                    // Only sport 1 changes the layout; 0, 2 or any other code keeps the regular
                    // standings row.
                    if (leagueStandingsSport != 0) {
                        if (leagueStandingsSport == 1) {
                            position = LayoutRes.recycler_row_simple_league_standings_basketball;
                        }
                    }

                    View rowView = layoutInflater.inflate(position, parent, false);

                    return SimpleLeagueStandingsAdapter.onCreateSimpleLeagueStandingsRowViewHolder(rowView);
                case FIXTURE_ITEM_VIEW_TYPE:
                    View compactRowView = layoutInflater.inflate(LayoutRes.recycler_row_simple_fixture_compact, parent, false);

                    return SimpleFixtureRecyclerAdapter.onCreateSimpleFixtureCompactRowViewHolder(compactRowView);
            }
        }

        return holder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType, String headerViewType) {
        RecyclerView.ViewHolder holder = super.onCreateHeaderViewHolder(parent, viewType, headerViewType);

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Header tags are the ItemViewType strings set in processData. The standings header
        // follows the same sport rule as its rows.
        switch (headerViewType) {
            case "HEADER_0":
                int position = LayoutRes.recycler_header_simple_league_standings;

                if (leagueStandingsSport != 0) {
                    if (leagueStandingsSport == 1) {
                        position = LayoutRes.recycler_header_simple_league_standings_basketball;
                    }
                }

                View headerView = layoutInflater.inflate(position, parent, false);

                return SimpleLeagueStandingsAdapter.onCreateSimpleLeagueStandingsHeaderViewHolder(headerView);
            case "HEADER_1":
                View header1View = layoutInflater.inflate(LayoutRes.recycler_header_1_complex_fixture, parent, false);

                // The title view is looked up once here and kept in the holder, so binding needs
                // no further lookup.
                TextView title = header1View.findViewById(ViewIds.title);

                return new Header1ViewHolder(header1View, title);
            default:
                return holder;
        }
    }

    /**
     * Holder for week headers; it caches the title TextView that onBindHeaderViewHolder fills from
     * the item's Title.
     */
    public static class Header1ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public Header1ViewHolder(View itemView, TextView title) {
            super(itemView);

            this.title = title;
        }
    }
}
