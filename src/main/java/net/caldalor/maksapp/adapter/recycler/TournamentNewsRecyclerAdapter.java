/*
 * Turns tournament answers into rows of a sectioned list, for subclasses that choose which
 * sections appear by passing one id per Section. getOrderedSections registers every section whose
 * id is not NO_SECTION. Each set…Data method stores an answer under its section's id and refreshes
 * that section. processData maps the id back to a Section and turns the answer into rows tagged
 * with an "ItemViewType" string. onCreateViewHolder picks a holder from that string, and
 * onBindViewHolder fills the holder by its class, mostly through static helpers of other adapters.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.caldalor.maksapp.adapter.recycler.dedicated.GoogleMobileAdsPremiumAdRecyclerAdapter;
import net.caldalor.maksapp.adapter.recycler.view.holder.HeadlineRowHolder;
import net.caldalor.maksapp.adapter.recycler.view.holder.HomePageVideoBoxRowHolder;
import net.caldalor.maksapp.adapter.recycler.view.holder.WeekMatchesRowHolder;

import unnamed.CommentItem;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.R;
import unnamed.RecyclerItemInfo;

/**
 * Front page of a tournament, built like the home page from the tournament's headlines (premium
 * banner, headline pager of the "anamanset" rows, other news), week matches, videos and one
 * group's standings. Each page gives its sections the ids its fragment's tap listener reads.
 */
public abstract class TournamentNewsRecyclerAdapter extends GoogleMobileAdsPremiumAdRecyclerAdapter {
    /** Section id of a part the page does not show. */
    public static final int NO_SECTION = -1;

    /**
     * Order matters: each constant's ordinal indexes sectionIds, so a subclass passes its ids in
     * this order, and getOrderedSections adds sections in this order too.
     */
    public enum Section {
        PREMIUM_BANNER,
        MAIN_HEADLINE,
        WEEK_MATCHES,
        VIDEO_BOX,
        LEAGUE_STANDINGS,
        OTHER_NEWS
    }

    /**
     * Strings written into each row's "ItemViewType" key; getItemViewTypes lists all of them
     * except the standings header, which goes through onCreateHeaderViewHolder instead.
     */
    private static final String PREMIUM_BANNER_ITEM_VIEW_TYPE = "GoogleMobileAdsPremiumAd";
    private static final String MAIN_HEADLINE_ITEM_VIEW_TYPE = "MainHeadline";
    private static final String WEEK_MATCHES_ITEM_VIEW_TYPE = "WeekMatches";
    private static final String VIDEO_BOX_ITEM_VIEW_TYPE = "VideoBox";
    private static final String LEAGUE_STANDINGS_ITEM_VIEW_TYPE = "leaguestandings";
    private static final String OTHER_NEWS_ITEM_VIEW_TYPE = "OtherNews";
    private static final String LEAGUE_STANDINGS_HEADER_ITEM_VIEW_TYPE = "HEADER_0";

    private final HeadlineRowHolder.Type headlineType;
    private final WeekMatchesRowHolder.WeekMatchesLocation weekMatchesLocation;
    /**
     * Must hold one id for each of the six Sections, indexed by ordinal, with NO_SECTION for any
     * part the page leaves out.
     */
    private final int[] sectionIds;

    /**
     * sectionIds: the id of each Section, in Section order (NO_SECTION for a part not shown).
     */
    protected TournamentNewsRecyclerAdapter(Fragment fragment, HeadlineRowHolder.Type headlineType,
                                            WeekMatchesRowHolder.WeekMatchesLocation weekMatchesLocation, int... sectionIds) {
        super(fragment);
        this.headlineType = headlineType;
        this.weekMatchesLocation = weekMatchesLocation;
        this.sectionIds = sectionIds;
    }

    private int idOf(Section section) {
        return sectionIds[section.ordinal()];
    }

    /**
     * Linear search over the Sections; the first Section holding the id wins, and null comes back
     * when none matches, which makes processData return null.
     */
    private Section sectionOf(int id) {
        for (Section section : Section.values()) {
            if (idOf(section) == id) {
                return section;
            }
        }
        return null;
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> holderClass) {
        // Only plain news rows and standings rows get alternating backgrounds; the base class
        // counts the alternation from each row's position within its own section.
        return holderClass.equals(SimpleContentRecyclerAdapter.ContentRowViewHolder.class)
                || holderClass.equals(SimpleLeagueStandingsAdapter.RowViewHolder.class);
    }

    @Override
    public List<String> getItemViewTypes() {
        return Arrays.asList(PREMIUM_BANNER_ITEM_VIEW_TYPE, MAIN_HEADLINE_ITEM_VIEW_TYPE, WEEK_MATCHES_ITEM_VIEW_TYPE,
                VIDEO_BOX_ITEM_VIEW_TYPE, LEAGUE_STANDINGS_ITEM_VIEW_TYPE, OTHER_NEWS_ITEM_VIEW_TYPE);
    }

    @Override
    public List<RecyclerItemInfo> getOrderedSections() {
        List<RecyclerItemInfo> sections = new ArrayList<>();
        for (Section section : Section.values()) {
            if (idOf(section) != NO_SECTION) {
                // Screen and tracking names join the runtime class with the section, e.g.
                // "WorldCup2022RecyclerAdapter_OTHER_NEWS", so each subclass reports its own
                // names.
                String name = getClass().getSimpleName() + "_" + section.name();
                sections.add(new RecyclerItemInfo.Builder(idOf(section)).setScreenName(name).setTrackingName(name).build());
            }
        }
        return sections;
    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo sectionInfo, boolean isAdding, Object... params) {
        Section section = sectionOf(sectionInfo.getSection());
        // A null answer, or an id that matches no Section, adds no rows for this call.
        if (data == null || section == null) {
            return null;
        }
        switch (section) {
            case PREMIUM_BANNER:
                // Any answer gives the one banner row.
                return wrap(PREMIUM_BANNER_ITEM_VIEW_TYPE, null);
            case MAIN_HEADLINE: {
                // The headline pager is a single row carrying all main headlines under "data";
                // with no main headline the section gets no row, so no empty pager is shown.
                ItemList headlines = headlines(data, true);
                return headlines.isEmpty() ? null : wrap(MAIN_HEADLINE_ITEM_VIEW_TYPE, headlines);
            }
            case OTHER_NEWS:
                // Other news keep one row per headline, each retagged; an answer without headlines
                // gives an empty list rather than null.
                return tag(headlines(data, false), OTHER_NEWS_ITEM_VIEW_TYPE);
            case WEEK_MATCHES: {
                ItemList matches = JsonUtils.getList("matches", data);
                // Week matches appear only when "visible" equals "Y" in any letter case and a
                // "matches" list exists; the whole list goes into one row.
                return "Y".equalsIgnoreCase(JsonUtils.getString("visible", data)) && matches != null
                        ? wrap(WEEK_MATCHES_ITEM_VIEW_TYPE, matches) : null;
            }
            case VIDEO_BOX: {
                // The videos become one row holding the list read with a null key, the same read
                // that headlines uses.
                ItemList videos = JsonUtils.getList(null, data);
                return videos != null ? wrap(VIDEO_BOX_ITEM_VIEW_TYPE, videos) : null;
            }
            case LEAGUE_STANDINGS: {
                // An answer with an "error" shows no standings; the header names the group asked for.
                ItemList teams = JsonUtils.getList("teams", data);
                if (JsonUtils.getMap("error", data) != null || teams == null) {
                    return null;
                }
                // Team rows are tagged first, then the header is inserted at index 0 so it sits
                // above them; its name is pulled from params by the Euro 2024 adapter's helper.
                ItemList rows = tag(teams, LEAGUE_STANDINGS_ITEM_VIEW_TYPE);
                CommentItem header = new CommentItem();
                header.put("ItemViewType", LEAGUE_STANDINGS_HEADER_ITEM_VIEW_TYPE);
                header.put("name", Euro2024LeagueStandingsRecyclerAdapter.extractGroupNameFromParams(params));
                rows.add(0, header);
                return rows;
            }
        }
        // Fallback after the switch; each Section shown has its own case above.
        return null;
    }

    /**
     * The headline rows whose "ctype" is "anamanset" (main) or another type (not main).
     */
    private static ItemList headlines(Object data, boolean main) {
        // A row whose "ctype" is missing goes to neither list. Comparing the match result with
        // main lets one loop serve both sides: main keeps the "anamanset" rows, not main keeps
        // every other type.
        ItemList rows = new ItemList();
        ItemList all = JsonUtils.getList(null, data);
        if (all != null) {
            for (Object row : all) {
                String ctype = JsonUtils.getString("ctype", row);
                if (ctype != null && ctype.equalsIgnoreCase("anamanset") == main) {
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /**
     * Builds a one-row list whose single entry names the view type and, when data is given,
     * carries it under "data"; the banner passes null, so its entry holds only the type.
     */
    private static ItemList wrap(String itemViewType, ItemList data) {
        CommentItem entry = new CommentItem();
        entry.put("ItemViewType", itemViewType);
        if (data != null) {
            entry.put("data", data);
        }
        ItemList rows = new ItemList();
        rows.add(entry);
        return rows;
    }

    /**
     * Writes ItemViewType into the source rows themselves and copies only CommentItem rows into
     * the new list; rows of any other kind are dropped.
     */
    private static ItemList tag(ItemList source, String itemViewType) {
        ItemList rows = new ItemList();
        for (Object row : source) {
            if (row instanceof CommentItem) {
                ((CommentItem) row).put("ItemViewType", itemViewType);
                rows.add(row);
            }
        }
        return rows;
    }

    private void setSectionData(Section section, Object data, Object param) {
        // The answer is stored first, so the refresh that follows rebuilds the section from the
        // new data.
        setData(data, idOf(section), param);
        notifyDataSetChangedForSection(idOf(section));
    }

    public void setPremiumBannerData(Object data) {
        setSectionData(Section.PREMIUM_BANNER, data, null);
    }

    public void setMainHeadlinesData(Object data) {
        setSectionData(Section.MAIN_HEADLINE, data, null);
    }

    public void setOtherNewsData(Object data) {
        setSectionData(Section.OTHER_NEWS, data, null);
    }

    public void setWeekMatchesData(Object data) {
        setSectionData(Section.WEEK_MATCHES, data, null);
    }

    public void setVideoBoxData(Object data) {
        setSectionData(Section.VIDEO_BOX, data, null);
    }

    /**
     * groupName travels as the param and ends up as the "name" of the standings header row.
     */
    public void setTeamLeagueStandingsData(Object data, String groupName) {
        setSectionData(Section.LEAGUE_STANDINGS, data, groupName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType, String headerViewType) {
        // The header layout is the same whatever headerViewType asks for; the standings header row
        // built in processData is the one header this class creates.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_header_euro_2024_league_standings_blue, parent, false);
        return new Euro2024LeagueStandingsRecyclerAdapter.HeaderViewHolder(view, view.findViewById(R.id.countryName));
    }

    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindHeaderViewHolder(holder, position);
        // The text is the "name" that processData put into the header row.
        if (holder instanceof Euro2024LeagueStandingsRecyclerAdapter.HeaderViewHolder) {
            ((Euro2024LeagueStandingsRecyclerAdapter.HeaderViewHolder) holder).countryName.setText(JsonUtils.getString("name", getItemData(position)));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types the switch below does not name, such as the premium banner, keep the holder
        // the base class made.
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (getItemViewTypeStringWithViewType(viewType)) {
            case MAIN_HEADLINE_ITEM_VIEW_TYPE:
                holder = HomePageNewsRecyclerAdapter.onCreateHeadlineViewHolder(inflater, parent, getContext(), headlineType);
                break;
            case WEEK_MATCHES_ITEM_VIEW_TYPE:
                holder = HomePageNewsRecyclerAdapter.onCreateWeekMatchesViewHolder(inflater, parent, getContext(), weekMatchesLocation);
                break;
            case VIDEO_BOX_ITEM_VIEW_TYPE: {
                View view = inflater.inflate(R.layout.recycler_row_home_page_video_box, parent, false);
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                // Videos scroll sideways inside the row, and the snap helper settles the nearest
                // video in place after a fling.
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                new LinearSnapHelper().attachToRecyclerView(recyclerView);
                holder = new HomePageVideoBoxRowHolder(view, getContext(), recyclerView, null);
                break;
            }
            case LEAGUE_STANDINGS_ITEM_VIEW_TYPE:
                holder = SimpleLeagueStandingsAdapter.onCreateSimpleLeagueStandingsRowViewHolder(
                        inflater.inflate(R.layout.recycler_row_simple_league_standings_euro_2024, parent, false));
                break;
            case OTHER_NEWS_ITEM_VIEW_TYPE:
                holder = SimpleContentRecyclerAdapter.onCreateSimpleContentViewHolder(inflater, parent, null);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        Object data = getItemData(position);
        // Binding goes by holder class rather than view type, which matches the holder
        // onCreateViewHolder chose; the standings header is filled in onBindHeaderViewHolder
        // instead.
        if (holder instanceof HeadlineRowHolder) {
            HomePageNewsRecyclerAdapter.onBindMainHeadlineViewHolder((HeadlineRowHolder) holder, data);
        } else if (holder instanceof WeekMatchesRowHolder) {
            HomePageNewsRecyclerAdapter.onBindWeekMatchesViewHolder((WeekMatchesRowHolder) holder, data);
        } else if (holder instanceof HomePageVideoBoxRowHolder) {
            ((HomePageVideoBoxRowHolder) holder).setRecyclerViewData(data);
        } else if (holder instanceof SimpleLeagueStandingsAdapter.RowViewHolder) {
            SimpleLeagueStandingsAdapter.onBindSimpleLeagueStandingsRowViewHolder((SimpleLeagueStandingsAdapter.RowViewHolder) holder, data, null);
        } else if (holder instanceof SimpleContentRecyclerAdapter.ContentRowViewHolder) {
            SimpleContentRecyclerAdapter.onBindSimpleContentViewHolder((SimpleContentRecyclerAdapter.ContentRowViewHolder) holder, data);
        }
    }
}
