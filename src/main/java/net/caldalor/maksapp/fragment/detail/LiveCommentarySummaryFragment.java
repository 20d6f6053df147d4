/*
 * Fills the match summary screen from the "GetLiveCommentaryDetail" response held by the host
 * LiveCommentaryDetailActivity: team logos, kick-off date, score, status, the favourite switch,
 * team names and recent-form badges. makeContentViewConnections binds the view fields.
 * fetchFragmentData then reads the stored response and passes it to updateUI, which writes the
 * views and hands both form rows to updateLastFiveMatchesIcons. When there is no such host or no
 * response, updateUI is not called and the views keep their previous content.
 */
package net.caldalor.maksapp.fragment.detail;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.caldalor.maksapp.activity.dedicated.FloatingActionButtonActivity;
import net.caldalor.maksapp.activity.detail.LiveCommentaryDetailActivity;
import net.caldalor.maksapp.adapter.recycler.LiveScoresRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.DetailFragment;

import unnamed.ResourceUtils;
import unnamed.ColorResources;
import unnamed.MatchSelectionManager;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.SwitchClickListener;
import unnamed.ViewIds;

public class LiveCommentarySummaryFragment extends DetailFragment
{
    /**
     * Both formatters are shared by all instances and use a Turkish locale. The read pattern must
     * match the "matchDate2" text exactly, and the write pattern reorders it to day.month.year and
     * drops the seconds.
     */
    private static final SimpleDateFormat matchDateReadFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("tr", "TR"));
    private static final SimpleDateFormat matchDateWriteFormatter = new SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale("tr", "TR"));
    private ImageView team1Logo;
    private ImageView team2Logo;
    private TextView date;
    private TextView score;
    private TextView status;
    private Switch toggleSwitch;
    private TextView team1Name;
    private TextView team2Name;
    private LinearLayout team1LastFiveMatchesContainer;
    private LinearLayout team2LastFiveMatchesContainer;

    /**
     * Returns null unless the host is LiveCommentaryDetailActivity.
     */
    private Object getGetLiveCommentaryDetailResponse()
    {
        Activity activity = getActivity();
        if(activity instanceof LiveCommentaryDetailActivity)
        {
            LiveCommentaryDetailActivity liveCommentaryDetailActivity = (LiveCommentaryDetailActivity)activity;
            String apiName = "GetLiveCommentaryDetail";
            return liveCommentaryDetailActivity.getFetchedDetailData(apiName);
        }
        return null;
    }

    /**
     * Each child of the container must be a TextView, and slot i shows formTable entry i. "W", "D"
     * and "L" become "G", "B" and "M" with their colours. Any other value leaves that slot as it
     * was. Slots past the end of formTable, or all of them without one, are cleared and hidden.
     */
    private void updateLastFiveMatchesIcons(LinearLayout container, ItemList formTable)
    {
        // Example: with five badge children and formTable ["W", "L"], slot 0 shows G on the win
        // colour and slot 1 shows M on the loss colour. Slots 2 to 4 are emptied and made
        // INVISIBLE, so they still keep their space in the row.
        for(int i = 0; i < container.getChildCount(); i++)
        {
            TextView textView = (TextView)container.getChildAt(i);
            if(textView != null)
            {
                String match = null;
                if(formTable != null && i < formTable.size())
                {
                    // Entries are cast to String, so formTable must hold strings; any other
                    // element type throws ClassCastException here.
                    match = (String)formTable.get(i);
                }
                if(match != null)
                {
                    switch(match)
                    {
                        case "W":
                        {
                            textView.setText("G");
                            textView.setVisibility(View.VISIBLE);
                            textView.setBackgroundColor(ResourceUtils.getColor(getContext(), ColorResources.frg_live_commentary_detail_summary_v2_last_five_win_bg_color));
                            break;
                        }
                        case "D":
                        {
                            textView.setText("B");
                            textView.setVisibility(View.VISIBLE);
                            textView.setBackgroundColor(ResourceUtils.getColor(getContext(), ColorResources.frg_live_commentary_detail_summary_v2_last_five_draw_bg_color));
                            break;
                        }
                        case "L":
                        {
                            textView.setText("M");
                            textView.setVisibility(View.VISIBLE);
                            textView.setBackgroundColor(ResourceUtils.getColor(getContext(), ColorResources.frg_live_commentary_detail_summary_v2_last_five_loose_bg_color));
                            break;
                        }
                    }
                }
                else
                {
                    textView.setText(null);
                    textView.setBackgroundColor(ResourceUtils.getColor(getContext(), android.R.color.transparent));
                    textView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private void updateUI(Object response)
    {
        // Glide loads the logos asynchronously from the URL strings in "team1Logo" and
        // "team2Logo".
        Glide.with(getContext()).load(JsonUtils.getString("team1Logo", response)).into(team1Logo);
        Glide.with(getContext()).load(JsonUtils.getString("team2Logo", response)).into(team2Logo);
        String dateString = JsonUtils.getString("matchDate2", response);
        // The date label is rewritten only when "matchDate2" is non-empty and parses. A missing or
        // empty value, or a parse failure, keeps the old text.
        if(dateString != null && !dateString.isEmpty())
        {
            try
            {
                Date date = matchDateReadFormatter.parse(dateString);
                dateString = matchDateWriteFormatter.format(date);
                this.date.setText(dateString);
            }
            catch(Exception exception)
            {
                // an unparsable date leaves the previous text
            }
        }
        // Missing scores fall back to "-", so a response with team1Score "2" and no team2Score
        // shows "2  -  -".
        String team1Score = JsonUtils.getString("team1Score", response);
        if(team1Score == null || team1Score.isEmpty())
        {
            team1Score = "-";
        }
        String team2Score = JsonUtils.getString("team2Score", response);
        if(team2Score == null || team2Score.isEmpty())
        {
            team2Score = "-";
        }
        score.setText(new StringBuilder(team1Score).append("  -  ").append(team2Score).toString());
        // A non-empty "matchStatus" takes precedence; otherwise the minute is shown with an
        // apostrophe, so "67" becomes "67'". If both are missing, the status text is set to null.
        String statusString = JsonUtils.getString("matchStatus", response);
        if(statusString == null || statusString.isEmpty())
        {
            statusString = JsonUtils.getString("matchMinute", response);
            if(statusString != null)
            {
                statusString += "'";
            }
        }
        status.setText(statusString);
        // LiveScoresRecyclerAdapter.RowViewHolder.isToggleSwitchEnabled decides from the two team
        // ids whether the switch is shown, and the block below reads that visibility back.
        String[] teamIds = {JsonUtils.getString("team1Id", response), JsonUtils.getString("team2Id", response)};
        toggleSwitch.setVisibility(LiveScoresRecyclerAdapter.RowViewHolder.isToggleSwitchEnabled(teamIds) ? View.VISIBLE : View.GONE);
        if(toggleSwitch.getVisibility() == View.VISIBLE)
        {
            String matchId = JsonUtils.getString("matchId", response);
            if(matchId != null)
            {
                // Without a "matchId" the checked state is left as it was.
                toggleSwitch.setChecked(MatchSelectionManager.getInstance().isFavorite(matchId));
            }
            // The whole response is attached as the switch's tag, and a new listener without
            // arguments is set on every redraw.
            toggleSwitch.setTag(response);
            toggleSwitch.setOnClickListener(new SwitchClickListener());
        }
        team1Name.setText(JsonUtils.getString("team1Name", response));
        team2Name.setText(JsonUtils.getString("team2Name", response));
        // A missing form table reaches updateLastFiveMatchesIcons as null, which empties and hides
        // all of that team's badges.
        ItemList team1FormTable = JsonUtils.getItemList("team1FormTable", response);
        ItemList team2FormTable = JsonUtils.getItemList("team2FormTable", response);
        updateLastFiveMatchesIcons(team1LastFiveMatchesContainer, team1FormTable);
        updateLastFiveMatchesIcons(team2LastFiveMatchesContainer, team2FormTable);
    }

    @Override
    public void fetchFragmentData()
    {
        super.fetchFragmentData();
        Object getLiveCommentaryDetail = getGetLiveCommentaryDetailResponse();
        // The base fetch always runs first; the summary is redrawn only when the host already
        // holds the detail response.
        if(getLiveCommentaryDetail != null)
        {
            updateUI(getLiveCommentaryDetail);
        }
    }

    @Override
    public int getContentViewResId()
    {
        return LayoutRes.frg_live_commentary_detail_summary_v2;
    }

    /**
     * No floating action button is used here, which is why the click listener below is null.
     */
    @Override
    public FloatingActionButtonActivity.FloatingActionButtonType getFloatingActionButtonType()
    {
        return FloatingActionButtonActivity.FloatingActionButtonType.NONE;
    }

    @Override
    public View.OnClickListener getFloatingActionButtonOnClickListener()
    {
        return null;
    }

    /**
     * updateUI uses these fields directly, so this binding has to happen before any data is drawn.
     */
    @Override
    public void makeContentViewConnections()
    {
        super.makeContentViewConnections();
        team1Logo = (ImageView)getView().findViewById(ViewIds.team1Logo);
        team2Logo = (ImageView)getView().findViewById(ViewIds.team2Logo);
        date = (TextView)getView().findViewById(ViewIds.date);
        score = (TextView)getView().findViewById(ViewIds.score);
        status = (TextView)getView().findViewById(ViewIds.status);
        toggleSwitch = (Switch)getView().findViewById(ViewIds.toggleSwitch);
        team1Name = (TextView)getView().findViewById(ViewIds.team1Name);
        team2Name = (TextView)getView().findViewById(ViewIds.team2Name);
        team1LastFiveMatchesContainer = (LinearLayout)getView().findViewById(ViewIds.team1LastFiveMatchesContainer);
        team2LastFiveMatchesContainer = (LinearLayout)getView().findViewById(ViewIds.team2LastFiveMatchesContainer);
    }

    /**
     * Reports ad zones as disabled for this fragment whatever config is passed.
     */
    @Override
    public boolean isAdZoneEnabledForAdmostViews(String config)
    {
        return false;
    }
}
