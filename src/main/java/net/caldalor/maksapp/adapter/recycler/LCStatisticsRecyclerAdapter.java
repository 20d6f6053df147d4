/*
 * Shows one row per statistic comparing two teams: the statistic name, each team's value as text,
 * and two proportional bars. processData passes a non-empty list through unchanged and returns
 * null otherwise. onBindViewHolder parses both values as floats and sizes each bar by its value
 * against the rounded sum. It then colors the higher side with the better color and the lower side
 * with the worse one, and both sides get the better color on a tie.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.dedicated.AdmostRecyclerAdapter;

import unnamed.ColorResources;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.ResourceProvider;
import unnamed.ViewIds;

public class LCStatisticsRecyclerAdapter extends AdmostRecyclerAdapter
{
	public LCStatisticsRecyclerAdapter(Fragment fragment, Object... params)
	{
		super(fragment, params);
	}

	@Nullable
	@Override
	public ItemList processData(Object data, RecyclerItemInfo ridModel, boolean isHeader, Object... extraArgs)
	{
		if (data instanceof ItemList)
		{
			ItemList list = (ItemList) data;
			if (!list.isEmpty())
			{
				return list;
			}
		}
		// Non-list input and an empty list both give null rather than an empty list.
		return null;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		// Only view types the base class does not predefine get the statistics row layout and its
		// seven views.
		if (!isPreDefinedViewWithViewType(viewType))
		{
			View view = inflater.inflate(LayoutRes.recycler_row_lc_statistics, parent, false);
			TextView team1Data = (TextView) view.findViewById(ViewIds.team1Data);
			TextView team2Data = (TextView) view.findViewById(ViewIds.team2Data);
			TextView statisticName = (TextView) view.findViewById(ViewIds.statisticName);
			LinearLayout team1BarContainer = (LinearLayout) view.findViewById(ViewIds.team1BarContainer);
			LinearLayout team2BarContainer = (LinearLayout) view.findViewById(ViewIds.team2BarContainer);
			FrameLayout team1Bar = (FrameLayout) view.findViewById(ViewIds.team1Bar);
			FrameLayout team2Bar = (FrameLayout) view.findViewById(ViewIds.team2Bar);
			viewHolder = new RowViewHolder(view, team1Data, team2Data, statisticName, team1BarContainer, team2BarContainer, team1Bar, team2Bar);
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
			RowViewHolder hldr = (RowViewHolder) holder;

			hldr.statisticName.setText(JsonUtils.getString("type", itemData));
			String team1Data = JsonUtils.getString("team1", itemData);
			String team2Data = JsonUtils.getString("team2", itemData);
			hldr.team1Data.setText(team1Data);
			hldr.team2Data.setText(team2Data);

			// Both values must be numeric text: Float.parseFloat throws NumberFormatException on
			// other text and NullPointerException on null, and either would abort binding.
			Float team1DataNum = Float.parseFloat(team1Data);
			Float team2DataNum = Float.parseFloat(team2Data);

			// The same rounded total is the weight sum of both containers, so each bar fills its
			// value's share of its own container. For example, with 6 and 4 the sum is 10, so
			// team1's bar takes 6/10 and team2's takes 4/10.
			int totalDataNumRounded = Math.round(team1DataNum) + Math.round(team2DataNum);
			hldr.team1BarContainer.setWeightSum(totalDataNumRounded);
			hldr.team2BarContainer.setWeightSum(totalDataNumRounded);
			// Width 0 with a weight lets LinearLayout size the bar by weight, and -1 is
			// MATCH_PARENT for the height.
			hldr.team1Bar.setLayoutParams(new LinearLayout.LayoutParams(0, -1, team1DataNum));
			hldr.team2Bar.setLayoutParams(new LinearLayout.LayoutParams(0, -1, team2DataNum));
			int team1BarBgColorRes;
			int team2BarBgColorRes;
			// compareTo on the boxed floats picks the colors; equal values fall to the last
			// branch, where both bars get the better color.
			if (team1DataNum.compareTo(team2DataNum) > 0)
			{
				team1BarBgColorRes = ColorResources.recycler_row_lc_statistics_better_team_bar_bg_color;
				team2BarBgColorRes = ColorResources.recycler_row_lc_statistics_worse_team_bar_bg_color;
			} else if (team1DataNum.compareTo(team2DataNum) < 0)
			{
				team1BarBgColorRes = ColorResources.recycler_row_lc_statistics_worse_team_bar_bg_color;
				team2BarBgColorRes = ColorResources.recycler_row_lc_statistics_better_team_bar_bg_color;
			} else
			{
				team1BarBgColorRes = ColorResources.recycler_row_lc_statistics_better_team_bar_bg_color;
				team2BarBgColorRes = ColorResources.recycler_row_lc_statistics_better_team_bar_bg_color;
			}
			// Colors are set again on every bind, because a recycled holder would otherwise keep
			// the previous row's bar colors.
			hldr.team1Bar.setBackgroundColor(ResourceProvider.getInstance().getColor(team1BarBgColorRes, null));
			hldr.team2Bar.setBackgroundColor(ResourceProvider.getInstance().getColor(team2BarBgColorRes, null));
		}
	}

	public class RowViewHolder extends RecyclerView.ViewHolder
	{
		public TextView team1Data, team2Data, statisticName;
		public LinearLayout team1BarContainer, team2BarContainer;
		public FrameLayout team1Bar, team2Bar;

		public RowViewHolder(@NonNull View itemView, TextView team1Data, TextView team2Data, TextView statisticName, LinearLayout team1BarContainer, LinearLayout team2BarContainer, FrameLayout team1Bar, FrameLayout team2Bar)
		{
			super(itemView);
			this.team1Data = team1Data;
			this.team2Data = team2Data;
			this.statisticName = statisticName;
			this.team1BarContainer = team1BarContainer;
			this.team2BarContainer = team2BarContainer;
			this.team1Bar = team1Bar;
			this.team2Bar = team2Bar;
		}
	}
}
