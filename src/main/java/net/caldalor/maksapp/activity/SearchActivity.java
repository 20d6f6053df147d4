/*
 * Runs a GetSearch request for the query carried by a search intent and lists what comes back as
 * team and match rows. Both fetchActivityData and onNewIntent pass the current intent through
 * onSearchIntent to search, which trims the query, shows it as the title and queues the request
 * with this activity as listener. When the tag is GetSearch, onResponse hands the response to the
 * adapter through showResults, and onErrorResponse hands it null. The adapter's processData
 * flattens the answer into header-led groups, and the tap listener either searches a tapped team
 * again or opens a tapped match's url.
 */
package net.caldalor.maksapp.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.activity.dedicated.DetailActivity;
import net.caldalor.maksapp.adapter.recycler.SimpleFixtureRecyclerAdapter;
import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.ApiRequest;
import unnamed.BrowserLauncher;
import unnamed.CommentItem;
import unnamed.DrawableIds;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.R;
import unnamed.RecyclerItemInfo;
import unnamed.RecyclerItemTapListener;
import unnamed.RecyclerViewTouchListener;
import unnamed.RequestManager;
import unnamed.RequestQueue;

/**
 * Results of an Intent.ACTION_SEARCH (SearchManager.QUERY: a team name from a fixture row or the
 * toolbar's search): the teams and matches that GetSearch finds for the query. A tapped team is
 * searched in turn; a tapped match opens its page.
 */
public class SearchActivity extends DetailActivity {

    /**
     * Used both as the request name given to createRequest and as the tag that onResponse and
     * onErrorResponse compare against.
     */
    private static final String GetSearch = "GetSearch";
    /**
     * These two values are stamped onto rows as ItemViewType in addRows and are what
     * getItemViewTypes, onCreateViewHolder and the tap listener match on, so all four must use the
     * same strings.
     */
    private static final String TEAM_ITEM_VIEW_TYPE = "team";
    private static final String MATCH_ITEM_VIEW_TYPE = "match";

    @Override
    public int getContentViewResId() {
        return R.layout.act_search;
    }

    @Override
    public void fetchActivityData() {
        super.fetchActivityData();
        onSearchIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes getIntent return the newest search, so a later
        // fetchActivityData repeats this query rather than the one the screen started with.
        setIntent(intent);
        onSearchIntent(intent);
    }

    private void onSearchIntent(Intent intent) {
        // Any other action, such as a start without ACTION_SEARCH, sends no request and leaves the
        // list as it is.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            search(intent.getStringExtra(SearchManager.QUERY));
        }
    }

    private void search(String query) {
        // A null or blank query, e.g. "   ", returns here, keeping the old title and results.
        if (query == null || query.trim().isEmpty()) {
            return;
        }
        setTitle(query.trim());
        TreeMap<String, String> params = new TreeMap<>();
        // The trimmed text is sent, so "  Ajax " goes out as "Ajax", the same string shown as the
        // title.
        params.put("query", query.trim());
        ApiRequest request = RequestManager.getInstance().createRequest(GetSearch, params, this);
        RequestQueue.getInstance().add(request);
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new SearchResultsRecyclerAdapter();
    }

    @Override
    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener() {
        return new SearchResultTapListener();
    }

    @Override
    public boolean isRecyclerEmbedMessageEnabled() {
        return true;
    }

    @Override
    public String recyclerEmbedMessageTitle() {
        return "Sonuç yok";
    }

    @Override
    public String recyclerEmbedMessage() {
        return "Aramanıza uyan takım ya da maç bulunamadı.";
    }

    @Override
    public int recyclerEmbedMessageImageResId() {
        return DrawableIds.recycler_embed_message_generic_no_content;
    }

    @Override
    public void onResponse(Object response, Object tag, Map<String, String> params, Map<String, String> sentParams) {
        super.onResponse(response, tag, params, sentParams);
        if (GetSearch.equals(tag)) {
            showResults(response);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, Object tag, Map<String, String> params, Map<String, String> sentParams) {
        super.onErrorResponse(error, tag, params, sentParams);
        if (GetSearch.equals(tag)) {
            // In place of a response the adapter gets null, going through the same showResults
            // path as a success.
            showResults(null);
        }
    }

    private void showResults(Object response) {
        SearchResultsRecyclerAdapter adapter = getRecyclerAdapterAs(SearchResultsRecyclerAdapter.class);
        // When no adapter of this type is attached, the response is dropped.
        if (adapter != null) {
            adapter.setData(response);
            // A whole-set refresh is used because headers and row counts can change completely
            // from one search to the next.
            adapter.notifyDataSetChanged();
        }
    }

    public class SearchResultTapListener extends RecyclerViewTouchListener {

        @Override
        public String getEventName(int viewType, boolean isHeader, RecyclerItemInfo item, int position, Object itemData) {
            return "RecyclerViewTouch_Search";
        }

        @Override
        public void onSingleTapUp(RecyclerView recyclerView, boolean singleTapConfirmed, View onView, int itemViewType, RecyclerItemInfo item, int position, Object itemData) {
            super.onSingleTapUp(recyclerView, singleTapConfirmed, onView, itemViewType, item, position, itemData);
            // Header rows carry "HEADER_0" from addRows and match neither branch, so tapping a
            // header only runs the superclass handling.
            String type = JsonUtils.getString("ItemViewType", itemData);
            if (TEAM_ITEM_VIEW_TYPE.equals(type)) {
                // A tapped team is searched in this same activity, replacing the title and results
                // instead of opening another screen.
                search(JsonUtils.getString("teamName", itemData));
            } else if (MATCH_ITEM_VIEW_TYPE.equals(type)) {
                BrowserLauncher.openUrl(SearchActivity.this, JsonUtils.getString("url", itemData));
            }
        }
    }

    /**
     * The teams under a "Takımlar" header, then the matches under a "Maçlar" header.
     */
    public class SearchResultsRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {

        public SearchResultsRecyclerAdapter() {
            super(SearchActivity.this);
        }

        @Override
        public List<String> getItemViewTypes() {
            return Arrays.asList(TEAM_ITEM_VIEW_TYPE, MATCH_ITEM_VIEW_TYPE);
        }

        @Override
        public ItemList processData(Object data, RecyclerItemInfo info, boolean adding, Object... params) {
            // Teams always come before matches. With 2 teams and no matches the list is 3 rows:
            // the "Takımlar" header and the two team rows.
            ItemList rows = new ItemList();
            addRows(rows, "Takımlar", JsonUtils.getItemList("teams", data), TEAM_ITEM_VIEW_TYPE);
            addRows(rows, "Maçlar", JsonUtils.getItemList("matches", data), MATCH_ITEM_VIEW_TYPE);
            return rows;
        }

        private void addRows(ItemList rows, String title, ItemList items, String itemViewType) {
            // A missing or empty group adds nothing, not even its header.
            if (items == null || items.isEmpty()) {
                return;
            }
            CommentItem header = new CommentItem();
            header.put("ItemViewType", "HEADER_0");
            header.put("Title", title);
            rows.add(header);
            for (Object item : items) {
                // Only a CommentItem can take the ItemViewType key, so other items are skipped;
                // the key is written onto the response's own item.
                if (item instanceof CommentItem) {
                    ((CommentItem) item).put("ItemViewType", itemViewType);
                    rows.add(item);
                }
            }
        }

        @Override
        public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> holderClass) {
            // Header rows keep a plain background while every other holder class takes the
            // alternating colours.
            return !holderClass.equals(SimpleFixtureRecyclerAdapter.HeaderViewHolder.class);
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType, String headerViewType) {
            // Headers are built here rather than in onCreateViewHolder, using the fixture list's
            // header layout and holder.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_header_simple_fixture, parent, false);
            return new SimpleFixtureRecyclerAdapter.HeaderViewHolder(view, view.findViewById(R.id.title));
        }

        @Override
        public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindHeaderViewHolder(holder, position);
            ((SimpleFixtureRecyclerAdapter.HeaderViewHolder) holder).title.setText(JsonUtils.getString("Title", getItemData(position)));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // A type other than team or match keeps the holder the superclass made.
            switch (getItemViewTypeStringWithViewType(viewType)) {
                case TEAM_ITEM_VIEW_TYPE:
                    View teamView = inflater.inflate(R.layout.recycler_row_search_team, parent, false);
                    return new TeamViewHolder(teamView, teamView.findViewById(R.id.logo), teamView.findViewById(R.id.name));
                case MATCH_ITEM_VIEW_TYPE:
                    return SimpleFixtureRecyclerAdapter.onCreateSimpleFixtureCompactRowViewHolder(inflater.inflate(R.layout.recycler_row_simple_fixture_compact, parent, false));
                default:
                    return holder;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            Object data = getItemData(position);
            if (holder instanceof TeamViewHolder) {
                TeamViewHolder teamHolder = (TeamViewHolder) holder;
                teamHolder.name.setText(JsonUtils.getString("teamName", data));
                // The logo is the "96x96" entry of the team's teamLogo item, loaded by Glide into
                // the row's ImageView.
                Glide.with(teamHolder.itemView).load(JsonUtils.getString("96x96", JsonUtils.getCommentItem("teamLogo", data))).into(teamHolder.logo);
            } else if (holder instanceof SimpleFixtureRecyclerAdapter.RowViewHolderCompact) {
                // search is passed to the fixture binder as its callback, so any query it reports
                // runs a new search on this screen.
                SimpleFixtureRecyclerAdapter.onBindSimpleFixtureCompactRowViewHolder(SearchActivity.this,
                        (SimpleFixtureRecyclerAdapter.RowViewHolderCompact) holder, data, SearchActivity.this::search);
            }
        }
    }

    /**
     * Holds the logo and name views found in recycler_row_search_team, so binding does not look
     * them up again.
     */
    public static class TeamViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView name;

        public TeamViewHolder(View itemView, ImageView logo, TextView name) {
            super(itemView);
            this.logo = logo;
            this.name = name;
        }
    }
}
