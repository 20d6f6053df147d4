/*
 * Builds the sectioned list for one national team's page: a horizontal strip of teams, the coach,
 * group standings, the previous and next match, and the squad. Each public setter stores raw
 * response data under one section index and then refreshes only that section. processData turns
 * that data into flat item lists in which every entry carries an "ItemViewType" string, and header
 * entries are wrapped through ItemWrapper. The create methods map those strings to layouts and
 * holders, and the bind methods fill each holder according to its class. Fixture and standings
 * rows reuse static create and bind helpers from the adapters of those lists.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;
import net.caldalor.maksapp.adapter.recycler.view.holder.Euro2024CountriesRowHolder;

import unnamed.ColorResources;
import unnamed.DrawableIds;
import unnamed.ItemList;
import unnamed.ItemWrapper;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.CommentItem;
import unnamed.ResourceUtils;
import unnamed.ViewIds;

public class Euro2024TeamRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder>
{
    /**
     * Holder for the coach section header; it keeps no child views because onBindHeaderViewHolder
     * writes nothing into it, so the inflated layout is shown as it is.
     */
    public static class CoachHeaderViewHolder extends RecyclerView.ViewHolder
    {
        public CoachHeaderViewHolder(@NonNull View itemView)
        {
            super(itemView);
        }
    }

    /**
     * Header holder used above each of the two match rows; its text comes from the "title" entry
     * that processData puts into the header item, and it is upper-cased at bind time.
     */
    public static class TitleHeaderViewHolder extends RecyclerView.ViewHolder
    {
        public TextView title;

        public TitleHeaderViewHolder(View itemView, TextView title)
        {
            super(itemView);

            this.title = title;
        }
    }

    /**
     * Squad header holder; like the coach header it has no bound fields and only shows its layout.
     */
    public static class PlayerHeaderViewHolder extends RecyclerView.ViewHolder
    {
        public PlayerHeaderViewHolder(@NonNull View itemView)
        {
            super(itemView);
        }
    }

    /**
     * Row holder for one squad member; onCreateViewHolder finds the five text views and
     * onBindViewHolder fills them from the player map.
     */
    public static class PlayerRowViewHolder extends RecyclerView.ViewHolder
    {
        public TextView number;
        public TextView name;
        public TextView age;
        public TextView height;
        public TextView weight;

        public PlayerRowViewHolder(View itemView, TextView number, TextView name, TextView age, TextView height, TextView weight)
        {
            super(itemView);

            this.number = number;
            this.name = name;
            this.age = age;
            this.height = height;
            this.weight = weight;
        }
    }

    /**
     * Coach row holder; the photo is loaded by Glide from "photoUrl" and the name comes from
     * "nameSurname".
     */
    public static class CoachRowViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView photo;
        public TextView name;

        public CoachRowViewHolder(View itemView, ImageView photo, TextView name)
        {
            super(itemView);

            this.photo = photo;
            this.name = name;
        }
    }

    /**
     * Header view type strings. processData writes each one as "ItemViewType" on a header item,
     * and onCreateHeaderViewHolder matches it back, so the values must stay equal in both places.
     * Unlike the row types, these are private.
     */
    private static final String EURO_2024_TEAMS_HEADER_LS_ITEM_VIEW_TYPE = "HEADER_league_standings";
    private static final String EURO_2024_TEAMS_HEADER_TEAM_MATCHES_ITEM_VIEW_TYPE = "HEADER_team_match";
    private static final String EURO_2024_TEAMS_HEADER_TEAM_PLAYER_ITEM_VIEW_TYPE = "HEADER_team_player";
    private static final String EURO_2024_TEAMS_HEADER_TEAM_COACH_ITEM_VIEW_TYPE = "HEADER_coach";
    /**
     * Row view type strings, matched in onCreateViewHolder. The standings row uses the literal
     * "leaguestandings" instead of a constant, so that literal must be kept identical in
     * getItemViewTypes, processData and onCreateViewHolder.
     */
    public static final String TEAMS_ITEM_VIEW_TYPE = "teams";
    public static final String TEAM_MATCH_ITEM_VIEW_TYPE = "team_match";
    public static final String TEAM_PLAYER_ITEM_VIEW_TYPE = "team_player";
    public static final String TEAM_COACH_ITEM_VIEW_TYPE = "coach";
    /**
     * Section indexes. getOrderedSections lists its entries in this same order, and
     * onCreateViewHolder relies on that when it indexes the list with SECTION_EURO_2024_TEAMS;
     * reordering the list without renumbering would hand the wrong section info to the teams row.
     */
    public static final int SECTION_EURO_2024_TEAMS = 0;
    public static final int SECTION_EURO_2024_TEAM_COACH = 1;
    public static final int SECTION_EURO_2024_TEAM_LS = 2;
    public static final int SECTION_EURO_2024_TEAM_MATCHES = 3;
    public static final int SECTION_EURO_2024_TEAM_PLAYERS_LIST = 4;

    public Euro2024TeamRecyclerAdapter(Fragment fragment, Object... params)
    {
        super(fragment, params);
    }

    /**
     * Alternating backgrounds apply only to the four data-row holder classes (players, fixtures,
     * standings rows, coach), not to the teams strip or any header. The two colour methods check
     * the same four classes, so a new row holder must be added in all three places.
     */
    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> holderClass)
    {
        return holderClass.equals(PlayerRowViewHolder.class) || (holderClass.equals(SimpleFixtureRecyclerAdapter.RowViewHolder.class) || (holderClass.equals(SimpleLeagueStandingsAdapter.RowViewHolder.class) || holderClass.equals(CoachRowViewHolder.class)));
    }

    @Override
    public int firstAlternatingBackgroundColor(Class<? extends RecyclerView.ViewHolder> holderClass, int position)
    {
        // The base colour is fetched first and returned unchanged for any holder outside the four
        // row classes.
        int defaultBackgroundColor = super.firstAlternatingBackgroundColor(holderClass, position);

        return  (holderClass.equals(PlayerRowViewHolder.class) || (holderClass.equals(SimpleFixtureRecyclerAdapter.RowViewHolder.class) || (holderClass.equals(SimpleLeagueStandingsAdapter.RowViewHolder.class) || holderClass.equals(CoachRowViewHolder.class))))
                ? ColorResources.recycler_row_euro_2024_bg_color
                : defaultBackgroundColor;
    }

    @Override
    public List<String> getHeaderViewTypes()
    {
        // Header view type strings reported to the base adapter, listed as coach, standings,
        // matches, players.
        return Arrays.asList(EURO_2024_TEAMS_HEADER_TEAM_COACH_ITEM_VIEW_TYPE, EURO_2024_TEAMS_HEADER_LS_ITEM_VIEW_TYPE, EURO_2024_TEAMS_HEADER_TEAM_MATCHES_ITEM_VIEW_TYPE, EURO_2024_TEAMS_HEADER_TEAM_PLAYER_ITEM_VIEW_TYPE);
    }

    @Override
    public List<String> getItemViewTypes()
    {
        // Row view type strings, listed in the same order as section indexes 0 to 4.
        return Arrays.asList(TEAMS_ITEM_VIEW_TYPE, TEAM_COACH_ITEM_VIEW_TYPE, "leaguestandings", TEAM_MATCH_ITEM_VIEW_TYPE, TEAM_PLAYER_ITEM_VIEW_TYPE);
    }

    @Override
    public List<RecyclerItemInfo> getOrderedSections()
    {
        // Declares the five sections in display order. The flag is true only for the teams strip.
        // The standings and squad sections also get a key, "countryId" and "id", which is stored
        // on the section info and not read in this class.
        return Arrays.asList(
                new RecyclerItemInfo.Builder(SECTION_EURO_2024_TEAMS)
                        .setFlag(true)
                        .build(),
                new RecyclerItemInfo.Builder(SECTION_EURO_2024_TEAM_COACH)
                        .setFlag(false)
                        .build(),
                new RecyclerItemInfo.Builder(SECTION_EURO_2024_TEAM_LS)
                        .setFlag(false)
                        .setKey("countryId")
                        .build(),
                new RecyclerItemInfo.Builder(SECTION_EURO_2024_TEAM_MATCHES)
                        .setFlag(false)
                        .build(),
                new RecyclerItemInfo.Builder(SECTION_EURO_2024_TEAM_PLAYERS_LIST)
                        .setFlag(false)
                        .setKey("id")
                        .build()

        );
    }

    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // Base binding runs first. Only the two header kinds that carry text are then filled; the
        // coach and squad headers are left untouched.
        super.onBindHeaderViewHolder(holder, position);

        Object item = getItemData(position);

        // The standings header reads "name", which processData fills with the group name taken
        // from its params.
        if(holder instanceof Euro2024LeagueStandingsRecyclerAdapter.HeaderViewHolder)
        {
            ((Euro2024LeagueStandingsRecyclerAdapter.HeaderViewHolder) holder).countryName.setText(JsonUtils.getString("name", item));
        } else if(holder instanceof TitleHeaderViewHolder)
        {
            ((TitleHeaderViewHolder) holder).title.setText(JsonUtils.getString("title", item).toUpperCase());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // Each branch picks the holder by its class, not by view type. Standings and fixture rows
        // are bound by the static helpers of their own adapters, so they look the same as in those
        // lists; the standings helper gets null as its third argument.
        super.onBindViewHolder(holder, position);

        Object item = getItemData(position);

        if(holder instanceof Euro2024CountriesRowHolder)
        {
            ((Euro2024CountriesRowHolder) holder).setEuro2024CountiesData(item);
        } else if(holder instanceof SimpleLeagueStandingsAdapter.RowViewHolder)
        {
            SimpleLeagueStandingsAdapter.onBindSimpleLeagueStandingsRowViewHolder((SimpleLeagueStandingsAdapter.RowViewHolder) holder, item, null);
        } else if(holder instanceof SimpleFixtureRecyclerAdapter.RowViewHolder)
        {
            SimpleFixtureRecyclerAdapter.onBindSimpleFixtureRowViewHolder((SimpleFixtureRecyclerAdapter.RowViewHolder) holder, item);
        } else if(holder instanceof PlayerRowViewHolder)
        {
            PlayerRowViewHolder playerHolder = (PlayerRowViewHolder) holder;

            // "no" and "nameSurname" are set as returned, while age, height and weight fall back
            // to "-" when missing.
            playerHolder.number.setText(JsonUtils.getString("no", item));
            playerHolder.name.setText(JsonUtils.getString("nameSurname", item));
            playerHolder.age.setText(JsonUtils.getStringOrDefault("age", item, "-"));
            playerHolder.height.setText(JsonUtils.getStringOrDefault("height", item, "-"));
            playerHolder.weight.setText(JsonUtils.getStringOrDefault("weight", item, "-"));
        } else if(holder instanceof CoachRowViewHolder)
        {
            CoachRowViewHolder coachHolder = (CoachRowViewHolder) holder;

            Glide.with(coachHolder.itemView).load(JsonUtils.getString("photoUrl", item)).into(coachHolder.photo);
            coachHolder.name.setText(JsonUtils.getString("nameSurname", item));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType, String stringViewType)
    {
        // The base holder is the fallback: it is returned when the view type is not predefined or
        // its string matches none of the four header types.
        RecyclerView.ViewHolder holder = super.onCreateHeaderViewHolder(parent, viewType, stringViewType);

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (isPreDefinedViewWithViewType(viewType))
        {
            switch (getItemViewTypeStringWithViewType(viewType))
            {
                // The standings header reuses the header holder class of the standings adapter,
                // with the country name view as its only bound field.
                case EURO_2024_TEAMS_HEADER_LS_ITEM_VIEW_TYPE:
                {
                    View view = inflater.inflate(LayoutRes.recycler_header_euro_2024_league_standings_blue, parent, false);

                    return new Euro2024LeagueStandingsRecyclerAdapter.HeaderViewHolder(view, view.findViewById(ViewIds.countryName));
                }
                // The previous-match and next-match headers share this one layout and holder and
                // differ only in the title set at bind time.
                case EURO_2024_TEAMS_HEADER_TEAM_MATCHES_ITEM_VIEW_TYPE:
                {
                    View view = inflater.inflate(LayoutRes.recycler_header_euro_2024_team_match, parent, false);

                    return new TitleHeaderViewHolder(view, view.findViewById(ViewIds.title));
                }
                case EURO_2024_TEAMS_HEADER_TEAM_PLAYER_ITEM_VIEW_TYPE:
                {
                    View view = inflater.inflate(LayoutRes.recycler_header_euro_2024_team_player, parent, false);

                    return new PlayerHeaderViewHolder(view);
                }
                case EURO_2024_TEAMS_HEADER_TEAM_COACH_ITEM_VIEW_TYPE:
                {
                    View view = inflater.inflate(LayoutRes.recycler_header_euro_2024_team_coach, parent, false);

                    return new CoachHeaderViewHolder(view);
                }
            }
        }

        return holder;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // The base holder is returned for predefined view types; only non-predefined types are
        // mapped by their string below.
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (!isPreDefinedViewWithViewType(viewType))
        {
            switch (getItemViewTypeStringWithViewType(viewType))
            {
                case TEAM_PLAYER_ITEM_VIEW_TYPE:
                {
                    View view = inflater.inflate(LayoutRes.recycler_row_euro_2024_team_player, parent, false);

                    return new PlayerRowViewHolder(view, view.findViewById(ViewIds.no), view.findViewById(ViewIds.name), view.findViewById(ViewIds.age), view.findViewById(ViewIds.height), view.findViewById(ViewIds.weight));
                }
                case TEAM_MATCH_ITEM_VIEW_TYPE:
                {
                    View view = inflater.inflate(LayoutRes.recycler_row_simple_fixture_euro_2024, parent, false);

                    return SimpleFixtureRecyclerAdapter.onCreateSimpleFixtureRowViewHolder(view);
                }
                case TEAM_COACH_ITEM_VIEW_TYPE:
                {
                    View view = inflater.inflate(LayoutRes.recycler_row_euro_2024_team_coach, parent, false);

                    return new CoachRowViewHolder(view, view.findViewById(ViewIds.prizesImageSimpleDrawee), view.findViewById(ViewIds.name));
                }
                // The standings and fixture rows inflate layout variants for this screen, but
                // their holders are built by the other adapters' static helpers from the inflated
                // view.
                case "leaguestandings":
                {
                    View view = inflater.inflate(LayoutRes.recycler_row_simple_league_standings_euro_2024, parent, false);

                    return SimpleLeagueStandingsAdapter.onCreateSimpleLeagueStandingsRowViewHolder(view);
                }
                // All teams go into one row that holds its own horizontal RecyclerView. The
                // divider drawable spaces the items, and the teams section's RecyclerItemInfo is
                // handed to Euro2024CountriesRowHolder, which receives the list later through
                // setEuro2024CountiesData.
                case TEAMS_ITEM_VIEW_TYPE:
                {
                    View view = inflater.inflate(LayoutRes.recycler_row_euro_2024_teams, parent, false);
                    RecyclerView recyclerView = view.findViewById(ViewIds.recyclerView);

                    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                            DividerItemDecoration.HORIZONTAL);
                    dividerItemDecoration.setDrawable(ResourceUtils.getDrawable(getContext(), DrawableIds.divider_empty_4dp));
                    recyclerView.addItemDecoration(dividerItemDecoration);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

                    RecyclerItemInfo recyclerItem = getOrderedSections().get(SECTION_EURO_2024_TEAMS);

                    return new Euro2024CountriesRowHolder(view, getContext(), recyclerView,recyclerItem);
                }
                // A non-predefined view type whose string matches no case here yields no holder.
                default:
                    return null;
            }
        }

        return holder;
    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo recyclerInfo, boolean bInner, Object... params)
    {
        // Each case either returns an ItemList or breaks to the final return null, so a missing or
        // empty section adds no items. The section type from recyclerInfo selects the case, and
        // every item produced is tagged with the "ItemViewType" that the create methods switch on.
        if (data == null) return null;

        switch (recyclerInfo.getType())
        {
            case SECTION_EURO_2024_TEAMS:
            {
                // The whole team list goes into a single horizontally scrolling row
                Object item = JsonUtils.getList(null, data);

                // A missing or empty list gives null, so no empty strip is shown.
                if(item != null && !((List) item).isEmpty())
                {
                    CommentItem commentItem = new CommentItem();

                    commentItem.put("ItemViewType", TEAMS_ITEM_VIEW_TYPE);
                    commentItem.put("data", ((List) item));

                    ItemList resultData = new ItemList();
                    resultData.add(commentItem);

                    return resultData;
                }

                break;
            } case SECTION_EURO_2024_TEAM_COACH:
            {
                // The coach map itself becomes the row after being tagged with the coach type, and
                // a header item comes before it. A missing or empty map yields null.
                Map<String, Object> result = JsonUtils.getMap("coach", data);

                if(result != null && !result.isEmpty())
                {
                    ItemList resultData = new ItemList();

                    Map<String, Object> headerItem = new HashMap<>();
                    headerItem.put("ItemViewType", EURO_2024_TEAMS_HEADER_TEAM_COACH_ITEM_VIEW_TYPE);
                    resultData.add(ItemWrapper.wrap(CommentItem.of(headerItem)));

                    result.put("ItemViewType", TEAM_COACH_ITEM_VIEW_TYPE);
                    resultData.add(result);

                    return resultData;
                }

                break;
            } case SECTION_EURO_2024_TEAM_LS:
            {
                // Standings are shown only when the response carries no error
                Map<String, Object> error = JsonUtils.getMap("error", data);

                if(error == null)
                {
                    // The header is built before the team list is checked. If "teams" is missing,
                    // the break below drops this header too and the method returns null.
                    ItemList resultData = new ItemList();

                    Map<String, Object> headerItem = new HashMap<>();
                    headerItem.put("ItemViewType", EURO_2024_TEAMS_HEADER_LS_ITEM_VIEW_TYPE);
                    // The header name comes from the params passed to processData, read through
                    // the standings adapter's helper.
                    headerItem.put("name", Euro2024LeagueStandingsRecyclerAdapter.extractGroupNameFromParams(params));
                    resultData.add(ItemWrapper.wrap(CommentItem.of(headerItem)));

                    ArrayList<Object> teams = JsonUtils.getList("teams", data);

                    if (teams == null) break;

                    for (Object item : teams)
                    {
                        // Entries that are not CommentItem are skipped. A list with no such
                        // entries leaves only the header in the result.
                        if(!(item instanceof CommentItem)) continue;

                        CommentItem commentItem = (CommentItem) item;
                        commentItem.put("ItemViewType", "leaguestandings");

                        resultData.add(commentItem);
                    }

                    return resultData;
                }

                break;
            } case SECTION_EURO_2024_TEAM_MATCHES:
            {
                // Builds up to two header-plus-row pairs, the previous match first and then the
                // next. With only nextMatch present the result is [header, nextMatch]; with
                // neither present resultData stays null and null is returned.
                AbstractMap<String, Object> previousMatch = JsonUtils.getMap("prevMatch", data);
                ItemList resultData = null;

                if(previousMatch != null && !previousMatch.isEmpty())
                {
                    previousMatch.put("ItemViewType", TEAM_MATCH_ITEM_VIEW_TYPE);

                    resultData = new ItemList();

                    Map<String, Object> feedHeader = new HashMap<>();
                    feedHeader.put("ItemViewType", EURO_2024_TEAMS_HEADER_TEAM_MATCHES_ITEM_VIEW_TYPE);
                    // Each pair gets its own title header; the title set here is upper-cased at
                    // bind time.
                    feedHeader.put("title", "\u00d6NCEK\u0130 MA\u00c7");

                    resultData.add(ItemWrapper.wrap(CommentItem.of(feedHeader)));
                    resultData.add(previousMatch);
                }

                AbstractMap<String, Object> nextMatch = JsonUtils.getMap("nextMatch", data);

                if(nextMatch != null && !nextMatch.isEmpty())
                {
                    nextMatch.put("ItemViewType", TEAM_MATCH_ITEM_VIEW_TYPE);

                    // The list is created here only when the previous match did not already create
                    // it, so the next match can follow the previous one or stand alone.
                    if(resultData == null) resultData = new ItemList();

                    Map<String, Object> feedHeader = new HashMap<>();
                    feedHeader.put("ItemViewType", EURO_2024_TEAMS_HEADER_TEAM_MATCHES_ITEM_VIEW_TYPE);
                    feedHeader.put("title", "GELECEK MA\u00c7");

                    resultData.add(ItemWrapper.wrap(CommentItem.of(feedHeader)));
                    resultData.add(nextMatch);
                }

                return resultData;
            } case SECTION_EURO_2024_TEAM_PLAYERS_LIST:
            {
                // The squad is read from the "team" key; a missing or empty list yields null.
                ArrayList<Object> result = JsonUtils.getList("team", data);

                if(result != null && !result.isEmpty())
                {
                    ItemList resultData = new ItemList();

                    Map<String, Object> feedHeader = new HashMap<>();
                    feedHeader.put("ItemViewType", EURO_2024_TEAMS_HEADER_TEAM_PLAYER_ITEM_VIEW_TYPE);
                    resultData.add(ItemWrapper.wrap(CommentItem.of(feedHeader)));

                    for (Object item : result)
                    {
                        // Non-CommentItem entries are skipped, so a non-empty list with none of
                        // them returns only the header.
                        if (!(item instanceof CommentItem)) continue;

                        CommentItem commentItem = (CommentItem) item;
                        commentItem.put("ItemViewType", TEAM_PLAYER_ITEM_VIEW_TYPE);

                        resultData.add(commentItem);
                    }

                    return resultData;
                }

                break;
            }
        }

        // Reached after any break, and for any section type not handled above.
        return null;
    }

    @Override
    public int secondAlternatingBackgroundColor(Class<? extends RecyclerView.ViewHolder> holderClass, int position)
    {
        // Mirrors firstAlternatingBackgroundColor for the second colour of the pair, for the same
        // four row holder classes.
        int defaultBackgroundColor = super.secondAlternatingBackgroundColor(holderClass, position);

        return  (holderClass.equals(PlayerRowViewHolder.class) || (holderClass.equals(SimpleFixtureRecyclerAdapter.RowViewHolder.class) || (holderClass.equals(SimpleLeagueStandingsAdapter.RowViewHolder.class) || holderClass.equals(CoachRowViewHolder.class))))
                ? ColorResources.recycler_row_euro_2024_bg_alternate_color
                : defaultBackgroundColor;
    }

    /**
     * Each setter stores data for one section and then refreshes only that section, leaving the
     * other sections as they are.
     */
    public void setTeamCoachData(Object data)
    {
        setData(data, SECTION_EURO_2024_TEAM_COACH);
        notifyDataSetChangedForSection(SECTION_EURO_2024_TEAM_COACH);
    }

    /**
     * This is the only setter that also passes a key to setData; hashKey must not be null.
     */
    public void setTeamLeagueStandingsData(Object data, @NonNull String hashKey)
    {
        setData(data, SECTION_EURO_2024_TEAM_LS, hashKey);
        notifyDataSetChangedForSection(SECTION_EURO_2024_TEAM_LS);
    }

    public void setTeamMatchesData(Object data)
    {
        setData(data, SECTION_EURO_2024_TEAM_MATCHES);
        notifyDataSetChangedForSection(SECTION_EURO_2024_TEAM_MATCHES);
    }

    public void setTeamPlayersListData(Object data)
    {
        setData(data, SECTION_EURO_2024_TEAM_PLAYERS_LIST);
        notifyDataSetChangedForSection(SECTION_EURO_2024_TEAM_PLAYERS_LIST);
    }

    public void setTeamsData(Object data)
    {
        setData(data, SECTION_EURO_2024_TEAMS);
        notifyDataSetChangedForSection(SECTION_EURO_2024_TEAMS);
    }
}
