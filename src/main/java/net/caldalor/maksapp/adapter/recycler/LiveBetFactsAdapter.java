/*
 * Lists groups of live matches, each under a header row, where every match row shows a fixture
 * summary and a list of fact lines below it. processData flattens the input, a list of groups that
 * each hold a matches list, into header items followed by their matches. Header creation and
 * binding, and the fixture part of each row, reuse static helpers of LiveScoresRecyclerAdapter and
 * SimpleFixtureRecyclerAdapter. This class adds only the facts container, which is refilled from
 * the match's facts list on every bind.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.caldalor.maksapp.adapter.recycler.dedicated.AdmostRecyclerAdapter;

import unnamed.CommentItem;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.ViewIds;

public class LiveBetFactsAdapter extends AdmostRecyclerAdapter
{
	public LiveBetFactsAdapter(Fragment fragment, Object... params)
	{
		super(fragment, params);
	}

	@Override
	public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> holderClass)
	{
		// Only match rows take part in alternating backgrounds; holders of any other class do not.
		return holderClass.equals(RowViewHolder.class);
	}

	@Override
	public ItemList processData(Object data, RecyclerItemInfo ridModel, boolean isHeader, Object... extraArgs)
	{
		ItemList processedData = new ItemList();
		// When no list can be read from the data, an empty list is returned.
		ArrayList<Object> dataArr = JsonUtils.getArrayList(null, data);
		if (dataArr != null)
		{
			for (Object headerData : dataArr)
			{
				// Each group becomes a header row without its matches, followed by the matches themselves
				CommentItem headerItem = new CommentItem();
				// The group's fields go into a new item with matches removed from it, while
				// matches are still read from headerData itself. For example, two groups with 3
				// and 1 matches give 6 items: header, 3 matches, header, 1 match.
				headerItem.copyFrom(headerData);
				headerItem.remove("matches");
				headerItem.put("ItemViewType", "HEADER_0");
				processedData.add(headerItem);
				ArrayList<Object> matches = JsonUtils.getArrayList("matches", headerData);
				if (matches != null)
				{
					// A group without a matches list still gets its header, followed by no rows.
					processedData.addAll(matches);
				}
			}
		}
		return processedData;
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType, String viewName)
	{
		// Header layout and holder come from LiveScoresRecyclerAdapter, so headers here look and
		// bind like the live scores headers.
		return LiveScoresRecyclerAdapter.onCreateLiveScoresHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.recycler_header_live_scores, parent, false));
	}

	@Override
	public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		super.onBindHeaderViewHolder(holder, position);
		Object itemData = getItemData(position);
		if (holder instanceof LiveScoresRecyclerAdapter.HeaderViewHolder)
		{
			LiveScoresRecyclerAdapter.onBindLiveScoresHeaderViewHolder((LiveScoresRecyclerAdapter.HeaderViewHolder) holder, itemData);
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		if (!isPreDefinedViewWithViewType(viewType))
		{
			View mainView = inflater.inflate(LayoutRes.recycler_row_live_bet_facts, parent, false);
			// The fixture part is built by SimpleFixtureRecyclerAdapter's helper over the same
			// root view that also holds the facts container.
			SimpleFixtureRecyclerAdapter.RowViewHolder subViewHolder = SimpleFixtureRecyclerAdapter.onCreateSimpleFixtureRowViewHolder(mainView);
			LinearLayout facts = (LinearLayout) mainView.findViewById(ViewIds.facts);

			viewHolder = new RowViewHolder(mainView, subViewHolder, facts);
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		super.onBindViewHolder(holder, position);
		if (holder instanceof RowViewHolder)
		{
			Object itemData = getItemData(position);
			RowViewHolder rowViewHolder = (RowViewHolder) holder;
			SimpleFixtureRecyclerAdapter.onBindSimpleFixtureRowViewHolder(rowViewHolder.subViewHolder, itemData);

			LayoutInflater inflater = LayoutInflater.from(rowViewHolder.facts.getContext());

			ArrayList<Object> factsData = JsonUtils.getArrayList("facts", itemData);
			// Clearing first is needed because holders are reused; without it, the previous
			// match's facts would stay and the new ones would stack under them.
			rowViewHolder.facts.removeAllViews();
			if (factsData != null)
			{
				for (Object factData : factsData)
				{
					// Each fact view is inflated with attachToRoot false and added only after its
					// text is set. Entries that are not strings, or layouts lacking the fact view,
					// are inflated but never added.
					View factView = inflater.inflate(LayoutRes.recycler_row_live_bet_facts_fact, rowViewHolder.facts, false);

					if (factData instanceof String)
					{
						TextView fact = (TextView) factView.findViewById(ViewIds.fact);
						if (fact != null)
						{
							fact.setText((String) factData);
							rowViewHolder.facts.addView(factView);
						}
					}
				}
			}
		}
	}

	public static class RowViewHolder extends RecyclerView.ViewHolder
	{
		public SimpleFixtureRecyclerAdapter.RowViewHolder subViewHolder;
		public LinearLayout facts;

		public RowViewHolder(@NonNull View itemView, SimpleFixtureRecyclerAdapter.RowViewHolder subViewHolder, LinearLayout facts)
		{
			super(itemView);
			this.subViewHolder = subViewHolder;
			this.facts = facts;
		}
	}
}
