/*
 * Shows a team's fixture as a flat list of compact fixture rows, using the row layout, holder and
 * bind logic from SimpleFixtureRecyclerAdapter. After each data load it scans the rows for the
 * first match marked as not started and stores that index, moved two rows earlier, for callers to
 * read through getFirstNotStartedMatchPosition. Tapping a result tag in a row starts
 * SearchActivity with that tag as the search query.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.app.SearchManager;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.activity.SearchActivity;
import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.JsonUtils;
import unnamed.ItemList;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;

public class TeamFixtureRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder>
{
    /**
     * Subtracted from the index of the first not-started match, so the stored position is two rows
     * earlier.
     */
    private static final int NOT_START_MATCH_OFFSET = 2;
    /**
     * Starts at 0 and keeps its previous value when a load has no not-started match.
     */
    private int firstNotStartedMatchPosition;

    public TeamFixtureRecyclerAdapter(Fragment fragment, Object... initialData)
    {
        super(fragment, initialData);
    }

    @Override
    public ItemList processData(Object data, RecyclerItemInfo sectionInfo, boolean isFirstBatch, Object... requestParams)
    {
        // The "matches" list becomes the rows as it is; no headers are added.
        return JsonUtils.getList("matches", data);
    }

    @Override
    public void postProcessData(RecyclerItemInfo sectionInfo, boolean mergeRequestStrategy, Object... requestParams)
    {
        super.postProcessData(sectionInfo, mergeRequestStrategy, requestParams);

        if (getData() != null)
        {
            // Stops at the first row whose "matchIsStarted" equals "N" in any case: if rows 0 to 4
            // have started and row 5 has not, the stored value is 3, and if row 0 has not started
            // it is -2.
            for (int i = 0; i < getData().size(); i++)
            {
                Object m = getItemData(i);

                if (JsonUtils.getString("matchIsStarted", m).equalsIgnoreCase("N"))
                {
                    firstNotStartedMatchPosition = i - NOT_START_MATCH_OFFSET;
                    break;
                }
            }
        }
    }

    public int getFirstNotStartedMatchPosition()
    {
        return firstNotStartedMatchPosition;
    }

    @Override
    public String getUnknownSectionCompareKey()
    {
        // Sections without their own compare key match rows by "id".
        return "id";
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> holderType)
    {
        return holderType.equals(SimpleFixtureRecyclerAdapter.RowViewHolderCompact.class);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewTypeAsInt)
    {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewTypeAsInt);

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (!isPreDefinedViewWithViewType(viewTypeAsInt))
        {
            View v = inflater.inflate(LayoutRes.recycler_row_simple_fixture_compact, parent, false);
            // Every view type that is not predefined gets the same compact fixture row.
            holder = SimpleFixtureRecyclerAdapter.onCreateSimpleFixtureCompactRowViewHolder(v);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        super.onBindViewHolder(holder, position);

        Object data = getItemData(position);

        if (holder instanceof SimpleFixtureRecyclerAdapter.RowViewHolderCompact)
        {
            SimpleFixtureRecyclerAdapter.RowViewHolderCompact vh = (SimpleFixtureRecyclerAdapter.RowViewHolderCompact) holder;
            // A tap on a result tag starts SearchActivity with ACTION_SEARCH and the tag as the
            // query.
            SimpleFixtureRecyclerAdapter.onBindSimpleFixtureCompactRowViewHolder(getContext(), vh, data, (resultTag) ->
            {
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.setAction(Intent.ACTION_SEARCH);
                intent.putExtra(SearchManager.QUERY, resultTag);
                getContext().startActivity(intent);
            });
        }
    }
}
