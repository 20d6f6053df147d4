/*
 * Shows a live match room as three sections, today, future and past games, in that order, each fed
 * separately through its own setter. processData puts a header item with a section title in front
 * of each non-empty list, and returns null for an empty or non-list input. Header rows use their
 * own layout and holder. All other rows reuse SimpleFixtureRecyclerAdapter's row holder and
 * binding helpers on the recycler_row_simple_fixture_2 layout.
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

import java.util.Arrays;
import java.util.List;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.CommentItem;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.ViewIds;

public class LiveMatchesRoomRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder>
{
	/**
	 * Section ids, used both as setData keys and as the switch cases in processData, while
	 * getOrderedSections fixes their display order.
	 */
	private static final int SECTION_TODAY_GAMES = 0;
	private static final int SECTION_FUTURE_GAMES = 1;
	private static final int SECTION_PAST_GAMES = 2;

	public LiveMatchesRoomRecyclerAdapter(Fragment fragment, Object... params)
	{
		super(fragment, params);
	}

	public void setTodayGamessData(Object data)
	{
		// Only this section is refreshed after its data is stored; the same pair of calls is
		// repeated for the other two sections.
		setData(data, SECTION_TODAY_GAMES);
		notifyDataSetChangedForSection(SECTION_TODAY_GAMES);
	}

	public void setFutureGamesData(Object data)
	{
		setData(data, SECTION_FUTURE_GAMES);
		notifyDataSetChangedForSection(SECTION_FUTURE_GAMES);
	}

	public void setPastGamesData(Object data)
	{
		setData(data, SECTION_PAST_GAMES);
		notifyDataSetChangedForSection(SECTION_PAST_GAMES);
	}

	@Override
	public List<RecyclerItemInfo> getOrderedSections()
	{
		// List order is display order, so today's games come first and past games last, whatever
		// order the setters are called in.
		return Arrays.asList(
				new RecyclerItemInfo.Builder(SECTION_TODAY_GAMES).build(),
				new RecyclerItemInfo.Builder(SECTION_FUTURE_GAMES).build(),
				new RecyclerItemInfo.Builder(SECTION_PAST_GAMES).build());
	}

	@Nullable
	@Override
	public ItemList processData(Object data, RecyclerItemInfo ridModel, boolean isHeader, Object... extraArgs)
	{
		if (data instanceof ItemList)
		{
			ItemList itemList = (ItemList) data;
			if (!itemList.isEmpty())
			{
				// A section id outside the three cases leaves the header without a Title entry.
				String headerTitle = null;
				CommentItem headerItem = new CommentItem();
				headerItem.put("ItemViewType", "HEADER_0");
				switch (ridModel.getSection())
				{
					case SECTION_FUTURE_GAMES:
						headerTitle = "GELECEK MAÇLAR";
						break;
					case SECTION_PAST_GAMES:
						headerTitle = "GEÇMİŞ MAÇLAR";
						break;
					case SECTION_TODAY_GAMES:
						headerTitle = "GÜNÜN MAÇLARI";
						break;
				}
				if (headerTitle != null)
				{
					headerItem.put("Title", headerTitle);
				}
				// The header is inserted at index 0 of the passed list itself, and that list is
				// returned, so the caller's list now starts with the header item.
				itemList.add(0, headerItem);
				return itemList;
			}
		}
		return null;
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType, String viewName)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.recycler_header_live_match_room, parent, false);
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
			// Reads the Title that processData stored on the header item.
			hldr.title.setText(JsonUtils.getString("Title", itemData));
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// Non-predefined types return the fixture holder directly, while predefined types keep the
		// holder created by the base class.
		if (!isPreDefinedViewWithViewType(viewType))
		{
			View view = inflater.inflate(LayoutRes.recycler_row_simple_fixture_2, parent, false);
			return SimpleFixtureRecyclerAdapter.onCreateSimpleFixtureRowViewHolder(view);
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
		super.onBindViewHolder(holder, position);
		Object itemData = getItemData(position);
		// Rows of any other holder class are left to the base class's binding.
		if (holder instanceof SimpleFixtureRecyclerAdapter.RowViewHolder)
		{
			SimpleFixtureRecyclerAdapter.onBindSimpleFixtureRowViewHolder((SimpleFixtureRecyclerAdapter.RowViewHolder) holder, itemData);
		}
	}

	public static class HeaderViewHolder extends RecyclerView.ViewHolder
	{
		public TextView title;

		public HeaderViewHolder(@NonNull View itemView, TextView titleTextView)
		{
			super(itemView);
			this.title = titleTextView;
		}
	}
}
