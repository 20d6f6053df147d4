/*
 * Turns fixture data into recycler rows. processData flattens a list of weeks into one item list,
 * where each week becomes a header entry followed by its matches, and it records where the active
 * week's header sits. The adapter creates a week header for header entries and a compact match row
 * for any view type the superclass does not predefine. Each compact row is bound through public
 * static helpers that read team names, logos, scores, status and date from the item data. Started
 * matches show scores and status, other matches show a formatted date and time, and finished
 * matches involving the session's favourite team get a coloured legand.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import net.caldalor.maksapp.activity.SearchActivity;
import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;

import unnamed.JsonUtils;
import unnamed.ResourceProvider;
import unnamed.RecyclerItemInfo;
import unnamed.OnBetClickListener;
import unnamed.OnTeamClickListener;
import unnamed.ItemList;
import unnamed.ViewIds;
import unnamed.CommentItem;
import unnamed.ColorResources;
import unnamed.ResourceUtils;
import unnamed.SessionManager;
import unnamed.LayoutRes;

/**
 * Builds on the item-decorating base adapter, whose methods used here give the predefined view
 * type check, item data by position and the context; this class adds week headers and fixture
 * rows.
 */
public class SimpleFixtureRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Parses the raw "date" field, which must match year-month-day followed by 24-hour time with
     * seconds; the three formats below render what it parses.
     */
    public static final SimpleDateFormat readFormat         = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("tr", "TR"));
    public static final SimpleDateFormat matchDateFormat        = new SimpleDateFormat("dd.MM.yyyy", new Locale("tr", "TR"));
    /**
     * "dd MMM" gives the day and an abbreviated month name in the Turkish locale, and only the
     * compact row uses it.
     */
    public static final SimpleDateFormat matchDateCompactFormat = new SimpleDateFormat("dd MMM", new Locale("tr", "TR"));
    /**
     * "HH:mm" drops the seconds, so a parsed time part of 19:30:45 shows as 19:30.
     */
    public static final SimpleDateFormat matchTimeFormat        = new SimpleDateFormat("HH:mm", new Locale("tr", "TR"));

    /**
     * Index in the processed item list of the active week's header, set by processData; it keeps
     * its previous value when no week matches the active week.
     */
    private int activeViewPosition;

    /**
     * Holds the title view of a week header row; onBindHeaderViewHolder sets its text.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public HeaderViewHolder(View itemView, TextView title) {
            super(itemView); this.title = title;
        }
    }

    /**
     * Full match row holder whose views are looked up once by onCreateSimpleFixtureRowViewHolder
     * and passed in, so binding avoids repeated lookups; binding tolerates only the bet button
     * being absent from the layout.
     */
    public static class RowViewHolder extends RecyclerView.ViewHolder {
        private final ImageView   team1Logo;
        private final ImageView   team2Logo;
        private final TextView    team1Name;
        private final TextView    team2Name;
        private final TextView    minuteOrStatus;
        private final TextView    team1Score;
        private final TextView    team2Score;
        private final TextView    date;
        private final TextView    hour;
        private final ImageButton playBetNow;

        public RowViewHolder(View       itemView, ImageView team1Logo, ImageView team2Logo, TextView team1Name, TextView team2Name,
                             TextView minuteOrStatus,
                             TextView team1Score, TextView team2Score,
                             TextView date, TextView hour,
                             ImageButton playBetNow) {
            super(itemView);
            this.team1Logo = team1Logo;
            this.team2Logo = team2Logo;
            this.team1Name = team1Name;
            this.team2Name = team2Name;
            this.minuteOrStatus = minuteOrStatus;
            this.team1Score = team1Score;
            this.team2Score = team2Score;
            this.date = date;
            this.hour = hour;
            this.playBetNow = playBetNow;
        }

        public TextView  getTeam1Score()    { return team1Score;  }
        public TextView  getTeam2Score()    { return team2Score;  }
        public TextView  getDate()          { return date;        }
        public TextView  getHour()          { return hour;        }
        public TextView  getMinuteOrStatus(){ return minuteOrStatus;}
        public TextView  getTeam1Name()     { return team1Name; }
        public TextView  getTeam2Name()     { return team2Name; }
        public ImageView getTeam1Logo()     { return team1Logo; }
        public ImageView getTeam2Logo()     { return team2Logo; }
        public ImageButton getPlayBetNow()  { return playBetNow;}
    }

    /**
     * Compact match row holder: a legand frame coloured by result, one text that shows either date
     * or status, one that shows either score or hour, and a name text plus a clickable button for
     * each team.
     */
    public static class RowViewHolderCompact extends RecyclerView.ViewHolder {
        private final FrameLayout legand;
        private final TextView    dateOrStatus;
        private final ImageView   teamOneThumb;
        private final TextView    teamOneName;
        private final Button      teamOneNameButton;
        private final TextView    scoreOrHour;
        private final TextView    teamTwoName;
        private final Button      teamTwoNameButton;
        private final ImageView   teamTwoThumb;

        public RowViewHolderCompact(@NonNull View      itemView,
                                    FrameLayout legand, TextView dateOrStatus,
                                    ImageView teamOneThumb,
                                    TextView teamOneName,   Button teamOneNameButton,
                                    TextView   scoreOrHour,
                                    TextView teamTwoName,   Button teamTwoNameButton,
                                    ImageView   teamTwoThumb) {
            super(itemView);
            this.legand = legand;
            this.dateOrStatus = dateOrStatus;
            this.teamOneThumb = teamOneThumb;
            this.teamOneName = teamOneName;
            this.teamOneNameButton = teamOneNameButton;
            this.scoreOrHour = scoreOrHour;
            this.teamTwoName = teamTwoName;
            this.teamTwoNameButton = teamTwoNameButton;
            this.teamTwoThumb = teamTwoThumb;
        }

        public FrameLayout getLegand()              { return legand; }
        public TextView  getDateOrStatus()          { return dateOrStatus; }
        public ImageView getTeamOneThumb()          { return teamOneThumb; }
        public TextView  getTeamOneName()           { return teamOneName;  }
        public Button    getTeamOneNameButton()     { return teamOneNameButton;}
        public TextView  getScoreOrHour()           { return scoreOrHour;  }
        public TextView  getTeamTwoName()           { return teamTwoName;  }
        public Button    getTeamTwoNameButton()     { return teamTwoNameButton;}
        public ImageView getTeamTwoThumb()          { return teamTwoThumb; }
    }

    /**
     * Looks up each compact-row view by id; the view found under the scoreOrMinute id is stored as
     * the holder's scoreOrHour field.
     */
    public static RowViewHolderCompact onCreateSimpleFixtureCompactRowViewHolder(View view) {
        FrameLayout legand = (FrameLayout) view.findViewById(ViewIds.legand);
        TextView dateOrStatus = (TextView) view.findViewById(ViewIds.dateOrStatus);
        ImageView teamOneThumb = (ImageView) view.findViewById(ViewIds.teamOneThumb);
        TextView teamOneName = (TextView) view.findViewById(ViewIds.teamOneName);
        Button teamOneNameButton = (Button) view.findViewById(ViewIds.teamOneNameButton);
        TextView scoreOrMinute = (TextView) view.findViewById(ViewIds.scoreOrMinute);
        TextView teamTwoName = (TextView) view.findViewById(ViewIds.teamTwoName);
        Button teamTwoNameButton = (Button) view.findViewById(ViewIds.teamTwoNameButton);
        ImageView teamTwoThumb = (ImageView) view.findViewById(ViewIds.teamTwoThumb);
        return new RowViewHolderCompact(view, legand, dateOrStatus, teamOneThumb, teamOneName, teamOneNameButton,
                scoreOrMinute, teamTwoName, teamTwoNameButton, teamTwoThumb);
    }

    /**
     * Same lookup for the full row layout, in the order the RowViewHolder constructor expects.
     */
    public static RowViewHolder onCreateSimpleFixtureRowViewHolder(View view) {
        ImageView team1Logo = (ImageView) view.findViewById(ViewIds.team1Logo);
        ImageView team2Logo = (ImageView) view.findViewById(ViewIds.team2Logo);
        TextView team1Name = (TextView) view.findViewById(ViewIds.team1Name);
        TextView team2Name = (TextView) view.findViewById(ViewIds.team2Name);
        TextView minuteOrStatus = (TextView) view.findViewById(ViewIds.minuteOrStatus);
        TextView team1Score = (TextView) view.findViewById(ViewIds.team1Score);
        TextView team2Score = (TextView) view.findViewById(ViewIds.team2Score);
        TextView date = (TextView) view.findViewById(ViewIds.date);
        TextView hour = (TextView) view.findViewById(ViewIds.hour);
        ImageButton playBetNow = (ImageButton) view.findViewById(ViewIds.playBetNow);
        return new RowViewHolder(view, team1Logo, team2Logo, team1Name, team2Name, minuteOrStatus, team1Score,
                team2Score, date, hour, playBetNow);
    }

    /**
     * Binds a full row with no bet listener, so the bet button gets no click action.
     */
    public static void onBindSimpleFixtureRowViewHolder(@NonNull RowViewHolder viewHolder, Object itemData) {
        onBindSimpleFixtureRowViewHolder(viewHolder, itemData, null);
    }

    /**
     * Binds a compact row with no team listener, so neither team button reacts to clicks.
     */
    public static void onBindSimpleFixtureCompactRowViewHolder(@NonNull Context context, @NonNull RowViewHolderCompact viewHolder, Object itemData) {
        onBindSimpleFixtureCompactRowViewHolder(context, viewHolder, itemData, null);
    }

    /**
     * Fills a full row: logos and names first, then either the live score block or the scheduled
     * date block depending on matchIsStarted, and finally the bet button. Because holders are
     * recycled, each branch clears the views the other branch fills.
     */
    public static void onBindSimpleFixtureRowViewHolder(@NonNull final RowViewHolder viewHolder, Object itemData, @Nullable final OnBetClickListener onBetClickListener) {
        // Logos come from the nested "logo1" and "logo2" objects under the "96x96" key and are
        // loaded by Glide into the image views.
        CommentItem logo1 = JsonUtils.getJsonObject("logo1", itemData);
        Glide.with(viewHolder.itemView).load(JsonUtils.getString("96x96", logo1)).into(viewHolder.getTeam1Logo());

        CommentItem logo2 = JsonUtils.getJsonObject("logo2", itemData);
        Glide.with(viewHolder.itemView).load(JsonUtils.getString("96x96", logo2)).into(viewHolder.getTeam2Logo());

        Glide.with(viewHolder.itemView).load(JsonUtils.getString("96x96", logo1)).into(viewHolder.getTeam1Logo());

        viewHolder.getTeam1Name().setText(JsonUtils.getString("team1", itemData));
        viewHolder.getTeam2Name().setText(JsonUtils.getString("team2", itemData));

        // True for "Y" or "1" in any letter case, so "y" also counts; any other value means not
        // started.
        boolean matchIsStarted = false;
        if (JsonUtils.getString("matchIsStarted", itemData).equalsIgnoreCase("Y") ||
            JsonUtils.getString("matchIsStarted", itemData).equalsIgnoreCase("1")   ) matchIsStarted = true;
        // A missing status falls back to "?", which in the not-started case takes the default
        // branch of the switch below.
        String statusText = JsonUtils.getStringOrDefault("statusText", itemData, "?");

        String  team1Score;
        String  team2Score;
        String  minute;
        String  hour;
        String  date;
        // Date and hour are cleared here because a recycled row may still show a previous match's
        // schedule.
        if (matchIsStarted) {
            viewHolder.getDate().setText(null);
            viewHolder.getHour().setText(null);
            team1Score = JsonUtils.getString("score1", itemData);
            team2Score = JsonUtils.getString("score2", itemData);
            minute  = JsonUtils.getString("minute", itemData);
            viewHolder.getTeam1Score().setText(team1Score);
            viewHolder.getTeam2Score().setText(team2Score);

            // Two colour resources: the normal score colour and a highlight for the leading side.
            int defColor = ResourceProvider.getInstance().getColor(ColorResources.recycler_row_simple_fixture_score_text_color, null),
                highlightColor = ResourceProvider.getInstance().getColor(ColorResources.recycler_row_simple_fixture_score_text_highlight_color, null);

            // Integer.MIN_VALUE marks "not compared": Integer.compareTo only returns -1, 0 or 1
            // here, so a real result never equals it.
            int result = Integer.MIN_VALUE;

            try {
                // The pattern allows an optional minus and digits only, so "2" against "1"
                // compares to 1 and highlights team 1. A value too large for int still throws
                // NumberFormatException, which is caught below and leaves the marker.
                if (team1Score != null && team1Score.matches("-?\\d+") && team2Score != null && team2Score.matches("-?\\d+")) {
                    result = Integer.valueOf(team1Score).compareTo(Integer.valueOf(team2Score));
                }
            } catch (final NumberFormatException nfe) {
                // scores stay uncompared
            }
            // A result above 0 highlights team 1 and one below 0 highlights team 2. A draw and the
            // uncompared case both use the default colour. Both colours are set every time, so a
            // recycled row loses its old highlighting.
            if (result != Integer.MIN_VALUE) {
                if (result > 0) {
                    viewHolder.getTeam1Score().setTextColor(highlightColor);
                    viewHolder.getTeam2Score().setTextColor(defColor);
                }
                else if (result < 0) {
                    viewHolder.getTeam1Score().setTextColor(defColor);
                    viewHolder.getTeam2Score().setTextColor(highlightColor);
                }
                else {
                    viewHolder.getTeam1Score().setTextColor(defColor);
                    viewHolder.getTeam2Score().setTextColor(defColor);
                }
            }
            else {
                viewHolder.getTeam1Score().setTextColor(defColor);
                viewHolder.getTeam2Score().setTextColor(defColor);
            }


            // With no status text, the minute gets an apostrophe appended, so minute "67" shows as
            // 67'.
            if (statusText == null || statusText.isEmpty()) statusText = minute + "'";
            viewHolder.getMinuteOrStatus().setText(statusText);
        }
        else {
            // Scores are cleared for a match not yet started, and the time and date come from
            // parsing "date".
            viewHolder.getTeam1Score().setText(null);
            viewHolder.getTeam2Score().setText(null);

            // A value that fails to parse leaves the "??:??" and "??:??:????" placeholders instead
            // of a time and date.
            String dateRaw = JsonUtils.getString("date", itemData);
            try {
                Date d1 = readFormat.parse(dateRaw);
                    hour = matchTimeFormat.format(d1);
                    date = matchDateFormat.format(d1);
            } catch (ParseException e) {
                hour = "??:??";
                date = "??:??:????";
            }

            // Only the "ERT" status is shown in this branch, and it replaces the schedule by
            // nulling hour and date. Any other status, including the "?" fallback, hides the
            // status text.
            switch (statusText) {
                case "ERT":
                    viewHolder.getMinuteOrStatus().setText(statusText);
                    hour = null;
                    date = null;
                    break;
                default:
                    viewHolder.getMinuteOrStatus().setText(null);
                break;
            }

            viewHolder.getHour().setText(hour);
            viewHolder.getDate().setText(date);
        }

        // bet link is read from iddaa.url.m
        if (viewHolder.getPlayBetNow() != null) viewHolder.getPlayBetNow().setOnClickListener(null);
        // The listener is set only when the nested link is non-empty, the layout has the button
        // and a listener was given; otherwise the button stays without action after the clear
        // above.
        CommentItem iddaa = JsonUtils.getJsonObject("iddaa", itemData);
        if (iddaa != null) {
            CommentItem url = JsonUtils.getJsonObject("url", iddaa);
            if (url != null) {
                final String resultUrl = JsonUtils.getString("m", url);
                if (resultUrl != null && !resultUrl.isEmpty() && viewHolder.getPlayBetNow() != null && onBetClickListener != null) {
                    viewHolder.getPlayBetNow().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onBetClickListener.onBetClick(resultUrl);
                        }
                    });
                }
            }
        }


    }


    /**
     * Fills a compact row: resets the legand, loads logos, sets names and team buttons, picks the
     * score-or-hour and date-or-status texts from the match state, then colours the legand for
     * finished matches of the favourite team.
     */
    public static void onBindSimpleFixtureCompactRowViewHolder(@NonNull Context context, @NonNull RowViewHolderCompact viewHolder, Object itemData, @Nullable final OnTeamClickListener onTeamClickListener) {
        View l = viewHolder.getLegand();
        // Reset first because holders are recycled; only the finished-match block at the end sets
        // a colour again.
        l.setBackgroundColor(Color.TRANSPARENT);



        CommentItem logo1 = JsonUtils.getJsonObject("logo1", itemData);
        Glide.with(viewHolder.itemView).load(JsonUtils.getString("96x96", logo1)).into(viewHolder.getTeamOneThumb());

        CommentItem logo2 = JsonUtils.getJsonObject("logo2", itemData);
        Glide.with(viewHolder.itemView).load(JsonUtils.getString("96x96", logo2)).into(viewHolder.getTeamTwoThumb());

        final String team1 = JsonUtils.getString("team1", itemData);
        // Clearing before the conditional set keeps a recycled button from calling back with a
        // previous row's team, and a null or empty name leaves the button inert. The listener
        // receives the team name, not an id.
        viewHolder.getTeamOneNameButton().setOnClickListener(null);
        if (team1 != null && !team1.isEmpty() && onTeamClickListener != null) {
            viewHolder.getTeamOneNameButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTeamClickListener.onTeamClick(team1);
                }
            });
        }
        viewHolder.getTeamOneName().setText(team1);

        final String team2 = JsonUtils.getString("team2", itemData);
        viewHolder.getTeamTwoNameButton().setOnClickListener(null);
        if (team2 != null && !team2.isEmpty() && onTeamClickListener != null) {
            viewHolder.getTeamTwoNameButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTeamClickListener.onTeamClick(team2);
                }
            });
        }
        viewHolder.getTeamTwoName().setText(team2);

        // Same case-insensitive "Y"/"1" rule as the full row, applied separately to the started
        // and finished flags; a match can have both set.
        boolean matchIsStarted = false;
        if (JsonUtils.getString("matchIsStarted", itemData).equalsIgnoreCase("Y") ||
                JsonUtils.getString("matchIsStarted", itemData).equalsIgnoreCase("1")   ) matchIsStarted = true;

        boolean matchIsFinished = false;
        if (JsonUtils.getString("matchIsFinished", itemData).equalsIgnoreCase("Y") ||
                JsonUtils.getString("matchIsFinished", itemData).equalsIgnoreCase("1")   ) matchIsFinished = true;

        String statusText = JsonUtils.getStringOrDefault("statusText", itemData, "?");

        // Missing scores default to "-", both for display and for the integer parse in the legand
        // block, where "-" fails and leaves no colour.
        String scoreTeam1 = JsonUtils.getStringOrDefault("score1", itemData, "-");
        String scoreTeam2 = JsonUtils.getStringOrDefault("score2", itemData, "-");
        if (matchIsStarted) {
            // Joins the scores with a hyphen, so "2" and "1" give "2-1".
            viewHolder.getScoreOrHour().setText(MessageFormat.format("{0}-{1}", scoreTeam1, scoreTeam2));
            // An empty status is replaced by the minute, or by "?" if that is missing; unlike the
            // full row, no apostrophe is added.
            if (statusText.isEmpty()) statusText = JsonUtils.getStringOrDefault("minute", itemData, "?");
            viewHolder.getDateOrStatus().setText(statusText);
        }
        else {
            // "ERT" shows the status with "?-?" as the score; otherwise the parsed date and time
            // fill the two texts, or placeholders do if parsing fails.
            switch (statusText) {
                case "ERT":
                    viewHolder.getDateOrStatus().setText(statusText);
                    viewHolder.getScoreOrHour().setText("?-?");
                    break;
                default:
                    String date = "?? ???";
                    String hour = "??:??";

                    String dateRaw = JsonUtils.getString("date", itemData);
                    try {
                        Date d1 = readFormat.parse(dateRaw);
                        // Placeholders set before parsing survive both a null result and a
                        // ParseException, so the two texts are never left unset.
                        if (d1 != null) {
                            date = matchDateCompactFormat.format(d1);
                            hour = matchTimeFormat.format(d1);
                        }
                    } catch (ParseException e) {
                        date = "?? ???";
                        hour = "??:??";
                    }

                    viewHolder.getDateOrStatus().setText(date);
                    viewHolder.getScoreOrHour().setText(hour);
                    break;
            }

        }


        // For finished matches of the favourite team, colour the legend by the result
        if (matchIsFinished) {
            // The favourite team comes from the session and is compared case-insensitively with
            // the row's team ids, not with its names.
            String favTeam = SessionManager.getInstance().getFavoriteTeamId();
            String team1Id = JsonUtils.getString("team1Id", itemData);
            String team2Id = JsonUtils.getString("team2Id", itemData);


            // Holds a colour resource id, with Color.TRANSPARENT (0) meaning "no highlight", so
            // the resource lookup below is skipped.
            int highLightLegandColorId = Color.TRANSPARENT;
            if (favTeam != null && (favTeam.equalsIgnoreCase(team1Id) || (favTeam.equalsIgnoreCase(team2Id)))) {
                try {
                    Integer team1ScoreAsInt = Integer.parseInt(scoreTeam1);
                    Integer team2ScoreAsInt = Integer.parseInt(scoreTeam2);

                    // Equal scores pick the draw resource whichever side is the favourite;
                    // otherwise the favourite's win or loss resource is chosen. Example: the
                    // favourite is team2Id with scores 1 and 3, so team 2 leads and FF64CA64 is
                    // chosen.
                    if (team1ScoreAsInt.equals(team2ScoreAsInt)) {
                        highLightLegandColorId = ColorResources.FFE8C753;
                    } else if (favTeam.equalsIgnoreCase(team1Id)) {
                        if (team1ScoreAsInt > team2ScoreAsInt)
                            highLightLegandColorId = ColorResources.FF64CA64;
                        else
                            highLightLegandColorId = ColorResources.FFC05356;
                    } else if (favTeam.equalsIgnoreCase(team2Id)) {
                        if (team2ScoreAsInt > team1ScoreAsInt)
                            highLightLegandColorId = ColorResources.FF64CA64;
                        else
                            highLightLegandColorId = ColorResources.FFC05356;
                    }
                } catch (NumberFormatException e) {
                    // Any non-numeric score, such as the "-" default, drops the highlight.
                    highLightLegandColorId = Color.TRANSPARENT;
                }
            }

            int highLightLegandColor = Color.TRANSPARENT;
            // A resource that cannot be found also falls back to transparent, and the bind goes
            // on.
            if (highLightLegandColorId != Color.TRANSPARENT) {
                try {
                    highLightLegandColor = ResourceUtils.getColor(context, highLightLegandColorId);
                } catch (Resources.NotFoundException nfe) {
                    highLightLegandColor = Color.TRANSPARENT;
                }
            }

            // Set only for finished matches; other rows keep the transparent colour applied at the
            // start of the method.
            l.setBackgroundColor(highLightLegandColor);
        }
    }

    /**
     * Passes the owning fragment and any extra parameters straight to the base adapter.
     */
    public SimpleFixtureRecyclerAdapter(Fragment requestingFragment, Object ...params) {
        super(requestingFragment, params);
    }

    /**
     * The superclass is always asked first, and its holder is kept only for predefined view types.
     * Every other type gets a freshly inflated compact row, and the superclass result is dropped.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        RecyclerView.ViewHolder toReturn = null;

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (!isPreDefinedViewWithViewType(viewType)) {
            toReturn = onCreateSimpleFixtureCompactRowViewHolder(inflater.inflate(LayoutRes.recycler_row_simple_fixture_compact, parent, false));
        }
        else {
            toReturn = viewHolder;
        }

        return toReturn;
    }

    /**
     * Only compact rows get alternating backgrounds; headers and any other holder class do not.
     */
    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> viewHolderClass) {
        if (viewHolderClass.equals(RowViewHolderCompact.class))
            return true;
        else return false;
    }

    /**
     * After the base binding, compact rows are bound with a listener that opens the search screen;
     * other holder types get only the base binding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof RowViewHolderCompact) {
            RowViewHolderCompact simpleFixtureCompactRowViewHolder = (RowViewHolderCompact) holder;
            Object itemData = getItemData(position);
            onBindSimpleFixtureCompactRowViewHolder(getContext(), simpleFixtureCompactRowViewHolder, itemData, new OnTeamClickListener() {
                @Override
                public void onTeamClick(String teamName) {
                    // Starts the search activity with ACTION_SEARCH and the tapped team's name as
                    // SearchManager.QUERY, so tapping a team name runs a search for it.
                    Intent intent = new Intent(getContext(), SearchActivity.class);
                    intent.setAction(Intent.ACTION_SEARCH);
                    intent.putExtra(SearchManager.QUERY, teamName);
                    getContext().startActivity(intent);
                }
            });
        }
    }

    /**
     * Every view type gets the same week header layout, since the switch has only a default case.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType, String key) {
        RecyclerView.ViewHolder viewHolder = null;

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            default:
                View v = inflater.inflate(LayoutRes.recycler_header_simple_fixture, parent, false);
                TextView title = v.findViewById(ViewIds.title);
                viewHolder = new HeaderViewHolder(v, title);
                break;
        }

        return viewHolder;
    }

    /**
     * Gives "id" to the base adapter as the field name for its section comparison.
     */
    @Override
    public String getUnknownSectionCompareKey() {
        return "id";
    }

    /**
     * The title uses the week's "hafta" field, so a value of "5" yields "5. Hafta".
     */
    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindHeaderViewHolder(holder, position);

        // Header entries are the week objects built in processData, so the "hafta" field is still
        // present on them.
        final Object data = getItemData(position);

        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder)holder).title.setText(MessageFormat.format("{0}. Hafta", JsonUtils.getString("hafta", data)));
        }
    }

    /**
     * Meaningful only after processData has run; before that it holds the int default 0.
     */
    public int getActiveViewPosition() {
        return activeViewPosition;
    }

    /**
     * Flattens the "weeks" list. For each week, its matches are taken out, the week object itself
     * becomes a header entry and is added, and then the matches are appended right after it. A
     * null or empty "weeks" gives an empty list.
     */
    @Override
    public ItemList processData(Object data, RecyclerItemInfo is, boolean appendNewData, Object... parms) {
        ItemList toReturn = new ItemList();

        AbstractCollection weeks = JsonUtils.getList("weeks", data);
        if (weeks != null) {
            if (!weeks.isEmpty()) {
                String activeWeek = JsonUtils.getString("activeWeek", data);
                // The same "weeks" field is read again, this time as an ArrayList, for iteration.
                ArrayList weekList = JsonUtils.getList("weeks", data);
                for (Object w: weekList) {
                    String         hafta = JsonUtils.getString("hafta", w);
                    // Records the list size before the header is added, which is the header's
                    // index; if several weeks match, the last one wins. Example: if the first week
                    // added one header and nine match entries, a matching second week gets
                    // position 10.
                    if (activeWeek != null && activeWeek.equalsIgnoreCase(hafta)) activeViewPosition = toReturn.size();
                    // Matches must be read before the key is removed from the week below; in the
                    // reverse order the list would already be gone.
                    ItemList matches = JsonUtils.getList("matches", w);
                    // Each week must be a CommentItem that can be used as a map, because it is
                    // edited in place and reused as the header item.
                    AbstractMap    hm    = (CommentItem)w;
                    // Removing "matches" keeps the header entry from carrying its child list; this
                    // also changes the caller's week object.
                    hm.remove("matches");
                    // Tags the entry with the header view type "HEADER_0", which sets it apart
                    // from the match rows that follow.
                    hm.put("ItemViewType", "HEADER_" + 0);
                    toReturn.add(hm);
                    // Matches follow their header directly, so each week's rows stay grouped under
                    // it.
                    toReturn.appendItems(matches);
                }
            }
        }
        // The returned list holds headers and matches in input order.
        return toReturn;
    }
}
