/*
 * Builds a two-column line-up list for a match. processData takes a map of player groups, each
 * holding per-team lists under teamIndex1 and teamIndex2, and turns it into flat rows that pair
 * the i-th player of each team side by side. The main player group comes first with no header.
 * Each of the four other groups is preceded by a header item only when at least one team has
 * entries in it. Header items carry a HEADER_0 view type tag and a title, which
 * onBindHeaderViewHolder reads back; row items carry team1/team2 number and name keys, which
 * onBindViewHolder copies into RowViewHolder's four text views.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.dedicated.AdmostRecyclerAdapter;

import unnamed.CommentItem;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.ViewIds;

public class LCLineUpsAdapter extends AdmostRecyclerAdapter
{
	/**
	 * Private map key under which getHeader stores the title and onBindHeaderViewHolder reads it
	 * back, so both sides must keep using this same constant.
	 */
	private static final String HEADER_TITLE_KEY = "HEADER_TITLE_KEY";

	public LCLineUpsAdapter(Fragment fragment, Object... params)
	{
		super(fragment, params);
	}

	/**
	 * Creates a header item; the HEADER_0 value under ItemViewType is the same tag the other
	 * adapters here put on their header items.
	 */
	private CommentItem getHeader(String title)
	{
		CommentItem header = new CommentItem();
		header.put("ItemViewType", "HEADER_0");
		header.put(HEADER_TITLE_KEY, title);
		return header;
	}

	private ItemList mergeTeam1AndTeam2Data(@Nullable ItemList team1, @Nullable ItemList team2)
	{
		// Integer.MIN_VALUE marks the case where both lists are null; the loop is then skipped and
		// an empty list is returned. Otherwise the row count is the longer list's size, e.g. 11
		// and 9 players give 11 rows.
		int maxItemCount = Integer.MIN_VALUE;
		if (team1 != null && team2 != null)
		{
			maxItemCount = Math.max(team1.size(), team2.size());
		} else if (team1 != null)
		{
			maxItemCount = team1.size();
		} else if (team2 != null)
		{
			maxItemCount = team2.size();
		}

		ItemList processedData = new ItemList();
		if (maxItemCount != Integer.MIN_VALUE)
		{
			for (int i = 0; i < maxItemCount; i++)
			{
				CommentItem item = new CommentItem();
				// Size checks let the shorter team leave its side out: with 11 and 9 players, rows
				// 10 and 11 get only team1 keys.
				if (team1 != null && team1.size() > i)
				{
					// Each list element must be a CommentItem, or the cast throws
					// ClassCastException.
					CommentItem player = (CommentItem) team1.get(i);
					item.put("team1PlayerNo", JsonUtils.getString("playerNo", player));
					item.put("team1PlayerName", JsonUtils.getString("playerName", player));
				}
				if (team2 != null && team2.size() > i)
				{
					CommentItem player = (CommentItem) team2.get(i);
					item.put("team2PlayerNo", JsonUtils.getString("playerNo", player));
					item.put("team2PlayerName", JsonUtils.getString("playerName", player));
				}
				// Only rows that received at least one key are kept.
				if (!item.isEmpty())
				{
					processedData.add(item);
				}
			}
		}
		return processedData;
	}

	@Override
	public ItemList processData(Object data, RecyclerItemInfo ridModel, boolean isHeader, Object... extraArgs)
	{
		ItemList processedData = new ItemList();
		// Any input other than a non-empty CommentItem yields an empty list, not null.
		if (data instanceof CommentItem)
		{
			CommentItem dataItem = (CommentItem) data;
			if (!dataItem.isEmpty())
			{
				// Each group is optional; a missing one leaves both of its team lists null, which
				// mergeTeam1AndTeam2Data and the checks below accept. A value of another type
				// under these keys would make the cast throw ClassCastException.
				CommentItem playerData = (CommentItem) dataItem.get("player");
				CommentItem substituteData = (CommentItem) dataItem.get("substitute");
				CommentItem injuredData = (CommentItem) dataItem.get("injured");
				CommentItem suspendedData = (CommentItem) dataItem.get("suspended");
				CommentItem unlikelyData = (CommentItem) dataItem.get("doubtful");

				ItemList playerDataTeam1 = null, playerDataTeam2 = null;
				ItemList substituteDataTeam1 = null, substituteDataTeam2 = null;
				ItemList injuredDataTeam1 = null, injuredDataTeam2 = null;
				ItemList suspendedDataTeam1 = null, suspendedDataTeam2 = null;
				ItemList unlikelyDataTeam1 = null, unlikelyDataTeam2 = null;

				if (playerData != null)
				{
					playerDataTeam1 = (ItemList) playerData.get("teamIndex1");
					playerDataTeam2 = (ItemList) playerData.get("teamIndex2");
				}

				if (substituteData != null)
				{
					substituteDataTeam1 = (ItemList) substituteData.get("teamIndex1");
					substituteDataTeam2 = (ItemList) substituteData.get("teamIndex2");
				}

				if (injuredData != null)
				{
					injuredDataTeam1 = (ItemList) injuredData.get("teamIndex1");
					injuredDataTeam2 = (ItemList) injuredData.get("teamIndex2");
				}

				if (suspendedData != null)
				{
					suspendedDataTeam1 = (ItemList) suspendedData.get("teamIndex1");
					suspendedDataTeam2 = (ItemList) suspendedData.get("teamIndex2");
				}

				if (unlikelyData != null)
				{
					unlikelyDataTeam1 = (ItemList) unlikelyData.get("teamIndex1");
					unlikelyDataTeam2 = (ItemList) unlikelyData.get("teamIndex2");
				}

				// Main players are always added first and without a header; if both of their lists
				// are null or empty this adds nothing.
				processedData.addAll(mergeTeam1AndTeam2Data(playerDataTeam1, playerDataTeam2));

				// Each remaining group gets its header only when either team has at least one
				// entry, so no header appears over an empty section. The groups keep this fixed
				// order: substitute, injured, suspended, doubtful.
				if ((substituteDataTeam1 != null && !substituteDataTeam1.isEmpty()) || (substituteDataTeam2 != null && !substituteDataTeam2.isEmpty()))
				{
					/*
					[Yedekler]
					*/
					processedData.add(getHeader("Yedekler"));
					processedData.addAll(mergeTeam1AndTeam2Data(substituteDataTeam1, substituteDataTeam2));
				}

				if ((injuredDataTeam1 != null && !injuredDataTeam1.isEmpty()) || (injuredDataTeam2 != null && !injuredDataTeam2.isEmpty()))
				{
					/*
					[Sakatlar]
					*/
					processedData.add(getHeader("Sakatlar"));
					processedData.addAll(mergeTeam1AndTeam2Data(injuredDataTeam1, injuredDataTeam2));
				}

				if ((suspendedDataTeam1 != null && !suspendedDataTeam1.isEmpty()) || (suspendedDataTeam2 != null && !suspendedDataTeam2.isEmpty()))
				{
					/*
					[Cezalılar]
					*/
					processedData.add(getHeader("Cezalılar"));
					processedData.addAll(mergeTeam1AndTeam2Data(suspendedDataTeam1, suspendedDataTeam2));
				}

				if ((unlikelyDataTeam1 != null && !unlikelyDataTeam1.isEmpty()) || (unlikelyDataTeam2 != null && !unlikelyDataTeam2.isEmpty()))
				{
					/*
					[Şüpheliler]
					*/
					processedData.add(getHeader("Şüpheliler"));
					processedData.addAll(mergeTeam1AndTeam2Data(unlikelyDataTeam1, unlikelyDataTeam2));
				}
			}
		}
		return processedData;
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType, String viewName)
	{
		// Header rows use their own layout, separate from the player row layout.
		View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.recycler_header_lc_line_ups, parent, false);
		TextView titleTextView = (TextView) view.findViewById(ViewIds.title);
		return new HeaderViewHolder(view, titleTextView);
	}

	@Override
	public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		super.onBindHeaderViewHolder(holder, position);
		Object itemData = getItemData(position);
		if (holder instanceof HeaderViewHolder)
		{
			HeaderViewHolder hldr = (HeaderViewHolder) holder;
			// Reads the title that getHeader stored under the same key.
			hldr.title.setText(JsonUtils.getString(HEADER_TITLE_KEY, itemData));
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		// The base holder is kept for view types the base class predefines; every other type gets
		// the line-up row layout with its four text views.
		RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		if (!isPreDefinedViewWithViewType(viewType))
		{
			View view = inflater.inflate(LayoutRes.recycler_row_lc_line_ups, parent, false);
			TextView team1PlayerNo = (TextView) view.findViewById(ViewIds.team1PlayerNo);
			TextView team1PlayerName = (TextView) view.findViewById(ViewIds.team1PlayerName);
			TextView team2PlayerNo = (TextView) view.findViewById(ViewIds.team2PlayerNo);
			TextView team2PlayerName = (TextView) view.findViewById(ViewIds.team2PlayerName);
			viewHolder = new RowViewHolder(view, team1PlayerNo, team1PlayerName, team2PlayerNo, team2PlayerName);
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		super.onBindViewHolder(holder, position);
		if (holder instanceof RowViewHolder)
		{
			// Items reaching here are the merged rows from mergeTeam1AndTeam2Data, so a side with
			// no player at this index has no keys of its own.
			Object itemData = getItemData(position);
			RowViewHolder hldr = (RowViewHolder) holder;
			hldr.team1PlayerNo.setText(JsonUtils.getString("team1PlayerNo", itemData));
			hldr.team1PlayerName.setText(JsonUtils.getString("team1PlayerName", itemData));
			hldr.team2PlayerNo.setText(JsonUtils.getString("team2PlayerNo", itemData));
			hldr.team2PlayerName.setText(JsonUtils.getString("team2PlayerName", itemData));
		}
	}

	public class HeaderViewHolder extends RecyclerView.ViewHolder
	{
		public TextView title;

		public HeaderViewHolder(@NonNull View itemView, TextView titleTextView)
		{
			super(itemView);
			this.title = titleTextView;
		}
	}

	public class RowViewHolder extends RecyclerView.ViewHolder
	{
		public TextView team1PlayerNo, team1PlayerName, team2PlayerNo, team2PlayerName;

		public RowViewHolder(@NonNull View itemView, TextView team1PlayerNo, TextView team1PlayerName, TextView team2PlayerNo, TextView team2PlayerName)
		{
			super(itemView);
			this.team1PlayerNo = team1PlayerNo;
			this.team1PlayerName = team1PlayerName;
			this.team2PlayerNo = team2PlayerNo;
			this.team2PlayerName = team2PlayerName;
		}
	}
}
