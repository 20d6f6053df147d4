/*
 * Drives a sectioned RecyclerView for a competition screen with four sections: the member's
 * tickets, a prize image, a lucky wheel countdown and a list of event progress rows.
 * setCompetitionGeneralData and setCompetitionTicketsData hand JSON to setData for each section,
 * and processData turns each section's JSON into an ItemList of row data. The lucky wheel
 * countdown travels separately: preProcessData stores it in the WheelAvailabilityManager
 * singleton, and the wheel row reads it back when bound. onCreateViewHolder maps view type strings
 * to static create helpers, and onBindViewHolder picks a static bind helper from the holder's
 * class.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.shuhart.stepview.StepView;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.caldalor.maksapp.adapter.recycler.dedicated.AdmostRecyclerAdapter;
import net.caldalor.maksapp.adapter.recycler.view.holder.EventVisualizerViewHolder;
import net.caldalor.maksapp.adapter.recycler.view.holder.TicketRowViewHolder;
import net.caldalor.maksapp.fragment.dedicated.front.MemberFragment;

import unnamed.DrawableIds;
import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.ViewIds;
import unnamed.CommentItem;
import unnamed.WheelAvailabilityManager;
import unnamed.LayoutRes;
import unnamed.MemberActions;
import unnamed.SessionManager;

/**
 * Adds no row state of its own beyond two optional click listeners; sections, view types and data
 * parsing are supplied through the overrides the base adapter calls.
 */
public class CompetitionRecyclerAdapter extends AdmostRecyclerAdapter {

    /**
     * The first four strings are what getItemViewTypes reports, and onCreateViewHolder switches on
     * them after converting the integer view type back to a string.
     */
    public static final String TICKET_VIEW_TYPE = "competition_ticket";
    public static final String PRIZE_VIEW_TYPE = "prize";
    public static final String LUCKY_WHEEL_VIEW_TYPE = "luckyWheel";
    public static final String EVENT_PROGRESS_VIEW_TYPE = "event_progress";
    public static final String EVENT_VISUALIZER_VIEW_TYPE = "competition_event_visualizer";

    /**
     * Section ids given to RecyclerItemInfo.Builder in getOrderedSections; processData,
     * preProcessData and the setData calls route on these same values.
     */
    public static final int SECTION_TICKET = 0;
    public static final int SECTION_PRIZE = 1;
    public static final int SECTION_LUCKY_WHEEL = 2;
    public static final int SECTION_EVENT_PROGRESS = 3;

    /**
     * Positions in the constructor's varargs where each click listener is expected.
     */
    public static final int TICKET_INFORMATION_BUTTON_ON_CLICK_LISTENER_PARAM_ORDER = 0;
    public static final int CONVERT_TO_TICKET_BUTTON_ON_CLICK_LISTENER_PARAM_ORDER = 1;

    /**
     * JSON keys read by extractGeneralDataType: "prize" and "luckyWheel" hold single objects,
     * while "types" holds the list of event progress entries.
     */
    public enum DataKey {
        TYPE("types"),
        LUCKY_WHEEL("luckyWheel"),
        PRIZE("prize");

        private final String dataKey;

        DataKey(String dataKey) {
            this.dataKey = dataKey;
        }

        public String getDataKey() {
            return dataKey;
        }
    }

    /**
     * Either listener stays null when not passed; a null convert listener makes the ticket row
     * fall back to WheelAvailabilityManager.convertToTickets, while the event progress button is
     * bound with null.
     */
    private View.OnClickListener ticketInformationOnClickListener;
    private View.OnClickListener convertTicketOnClickListener;

    /** <code>rest</code>: <code>ticketInformationOnClickListener, convertTicketOnClickListener</code> */
    public CompetitionRecyclerAdapter(Fragment fragment, Object... rest) {
        // The same varargs also reach the base adapter; this class then reads only the first two
        // slots.
        super(fragment, rest);

        if (rest != null) {

            // Each slot is read only when the array is long enough and kept only when it is a
            // View.OnClickListener, so a short array, a null or a wrong type leaves that field
            // null. Passing one listener sets only the ticket information listener.
            if (rest.length > 0) {
                Object arg = rest[TICKET_INFORMATION_BUTTON_ON_CLICK_LISTENER_PARAM_ORDER];

                if (arg instanceof View.OnClickListener) {
                    this.ticketInformationOnClickListener = (View.OnClickListener) arg;
                }
            }

            if (rest.length > 1) {
                Object arg = rest[CONVERT_TO_TICKET_BUTTON_ON_CLICK_LISTENER_PARAM_ORDER];

                if (arg instanceof View.OnClickListener) {
                    this.convertTicketOnClickListener = (View.OnClickListener) arg;
                }
            }
        }
    }

    /**
     * Looks up the enum's JSON key in data; callers cast the result to CommentItem or ItemList
     * depending on which key they asked for.
     */
    public static Object extractGeneralDataType(Object data, DataKey dataKey) {
        return JsonUtils.getObject(dataKey.getDataKey(), data);
    }

    /**
     * Maps an event type to its icon; any other string yields Integer.MIN_VALUE, which the bind
     * helper checks before applying. A null type would throw NullPointerException in the String
     * switch, so the caller checks it first.
     */
    public static int getCompetitionProgressIconResId(String type) {
        switch (type) {
            case "Comment":
                return DrawableIds.ic_competition_summary_event_comment;

            case "News":
                return DrawableIds.ic_competition_summary_event_news;

            case "Video":
                return DrawableIds.ic_competition_summary_event_video;

            default:
                return Integer.MIN_VALUE;
        }
    }

    /**
     * Same mapping for the row background, with the same Integer.MIN_VALUE marker for unknown
     * types.
     */
    public static int getCompetitionProgressItemViewBgResId(String type) {
        switch (type) {
            case "Comment":
                return DrawableIds.recycler_row_competition_summary_event_progress_comment_bg;

            case "News":
                return DrawableIds.recycler_row_competition_summary_event_progress_news_bg;

            case "Video":
                return DrawableIds.recycler_row_competition_summary_event_progress_video_bg;

            default:
                return Integer.MIN_VALUE;
        }
    }

    /**
     * Commits a new step count only when it differs, so rebinding a recycled row that already has
     * the right count skips rebuilding the StepView state.
     */
    private static void setTotalMilestones(StepView stepView, int totalMilestones) {
        if (stepView.getStepCount() != totalMilestones) {
            stepView.getState().stepsNumber(totalMilestones).commit();
        }
    }

    private static void markAchievedMilestones(StepView stepView, int achievedMilestones, int totalMilestones) {
        // Once achieved reaches or passes the total, the last index (step count minus 1) is passed
        // and done(true) is called. Otherwise achieved itself is the index, so 3 of 5 passes 3.
        if (achievedMilestones >= totalMilestones) {
            stepView.go(stepView.getStepCount() - 1, false);
            stepView.done(true);
        } else {
            stepView.go(achievedMilestones, false);
        }
    }

    /**
     * The base adapter gives out integer view types for these strings, and onCreateViewHolder
     * turns them back with getItemViewTypeStringWithViewType.
     */
    @Override
    public List<String> getItemViewTypes() {
        return Arrays.asList(
                TICKET_VIEW_TYPE,
                PRIZE_VIEW_TYPE,
                LUCKY_WHEEL_VIEW_TYPE,
                EVENT_PROGRESS_VIEW_TYPE
        );
    }

    @Override
    public List<RecyclerItemInfo> getOrderedSections() {
        // Sections appear in this order; the ticket section is marked not requestable and carries
        // no name or tag, and it is filled here by setCompetitionTicketsData instead.
        return Arrays.asList(
                new RecyclerItemInfo.Builder(SECTION_TICKET)
                        .setRequestable(false)
                        .build(),

                new RecyclerItemInfo.Builder(SECTION_PRIZE)
                        .setName("CompetitionPrize")
                        .setTag("CompetitionPrize")
                        .build(),

                new RecyclerItemInfo.Builder(SECTION_LUCKY_WHEEL)
                        .setName("CompetitionLuckyWheel")
                        .setTag("CompetitionLuckyWheel")
                        .build(),

                new RecyclerItemInfo.Builder(SECTION_EVENT_PROGRESS)
                        .setName("CompetitionEventProgress")
                        .setTag("CompetitionEventProgress")
                        .build()
        );
    }

    @Override
    public void preProcessData(Object json, RecyclerItemInfo recyclerItemInfo, boolean isGetAll, Object... additionalParams) {
        // Only the lucky wheel section does work here; every other section passes through
        // untouched.
        int section = recyclerItemInfo.getSection();

        if (section == SECTION_LUCKY_WHEEL) {

            // The countdown is stored only when "success" is true and a "luckyWheel" object
            // exists, so a failed response leaves the previous countdown in the manager for
            // onBindLuckyWheelRowViewHolder to use.
            if (JsonUtils.getBoolean("success", json)) {
                CommentItem wheelData =
                        (CommentItem) extractGeneralDataType(json, DataKey.LUCKY_WHEEL);

                if (wheelData != null) {
                    int countDownToWheelAvaibility = JsonUtils.getInt("countDownToWheelAvaibility", wheelData);
                    WheelAvailabilityManager.getInstance().setCountDownToWheelAvailability(countDownToWheelAvaibility);
                }
            }
        }
    }

    @Override
    public ItemList processData(Object json, RecyclerItemInfo recyclerItemInfo, boolean isGetAll, Object... additionalParams) {
        // Stays null when json is null, the section is unknown, "success" is false or the payload
        // is missing or empty; otherwise holds at least one item.
        ItemList list = null;

        if (json != null) {
            int section = recyclerItemInfo.getSection();

            switch (section) {
                case SECTION_TICKET:
                    // The whole response is read as one map (null key), and a missing or empty map
                    // produces no ticket row.
                    AbstractMap ticketItem = JsonUtils.getMap(null, json);

                    if (ticketItem != null && !ticketItem.isEmpty()) {
                        list = new ItemList();

                        // Tags the map with "ItemViewType" so the row is shown with
                        // TICKET_VIEW_TYPE.
                        ticketItem.put("ItemViewType", TICKET_VIEW_TYPE);
                        list.add(ticketItem);
                    }
                    break;

                case SECTION_PRIZE:

                    // The prize object becomes exactly one row; no view type key is added to it
                    // here.
                    if (JsonUtils.getBoolean("success", json)) {
                        CommentItem prizeItem = (CommentItem) extractGeneralDataType(json, DataKey.PRIZE);

                        if (prizeItem != null) {
                            list = new ItemList();

                            list.add(prizeItem);
                        }
                    }
                    break;

                case SECTION_LUCKY_WHEEL:

                    // Uses the same "success" check and "luckyWheel" key that preProcessData read,
                    // and yields one row.
                    if (JsonUtils.getBoolean("success", json)) {
                        CommentItem wheelData = (CommentItem) extractGeneralDataType(json, DataKey.LUCKY_WHEEL);

                        if (wheelData != null) {
                            list = new ItemList();
                            list.add(wheelData);
                        }
                    }
                    break;

                case SECTION_EVENT_PROGRESS:

                    if (JsonUtils.getBoolean("success", json)) {
                        // Each element of the "types" list becomes its own event progress row;
                        // appendAll copies them into a fresh list.
                        ItemList eventItems = (ItemList) extractGeneralDataType(json, DataKey.TYPE);

                        if (eventItems != null && !eventItems.isEmpty()) {
                            list = new ItemList();
                            list.appendAll(eventItems);
                        }
                    }
                    break;
            }
        }

        return list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The base holder is kept for predefined view types and for any string matching no case
        // below; only the four known strings replace it.
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        if (!isPreDefinedViewWithViewType(viewType)) {
            String itemViewType = getItemViewTypeStringWithViewType(viewType);

            switch (itemViewType) {
                case TICKET_VIEW_TYPE:
                    viewHolder = onCreateTicketRowViewHolder(layoutInflater, parent);
                    break;

                case PRIZE_VIEW_TYPE:
                    // Prize rows here always use the NORMAL variant, so binding reads "imageUrl"
                    // rather than "imageUrl_mini".
                    viewHolder = onCreatePrizeRowViewHolder(
                            layoutInflater,
                            LayoutRes.recycler_row_competition_prize,
                            parent,
                            PrizeRowViewHolder.PrizeVariant.NORMAL
                    );
                    break;

                case LUCKY_WHEEL_VIEW_TYPE:
                    viewHolder = onCreateCompetitionLuckyWheelRowViewHolder(
                            layoutInflater,
                            LayoutRes.recycler_row_competition_lucky_wheel,
                            parent
                    );
                    break;

                case EVENT_PROGRESS_VIEW_TYPE:
                    viewHolder = onCreateEventProgressRowViewHolder(
                            layoutInflater,
                            LayoutRes.recycler_row_competition_summary_event_progress,
                            parent
                    );
                    break;
            }
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Row data is looked up once by position and passed to whichever bind helper matches the
        // holder's class.
        Object data = getItemData(position);

        if (holder instanceof TicketRowViewHolder) {
            // The result may be null, and then the ticket row gets no sign-in listener.
            MemberActions memberActions = (MemberActions) getFragmentAs(MemberFragment.class);

            onBindTicketRowViewHolder((TicketRowViewHolder) holder, data, memberActions,
                    ticketInformationOnClickListener, convertTicketOnClickListener);

        } else if (holder instanceof PrizeRowViewHolder) {
            onBindPrizeRowViewHolder((PrizeRowViewHolder) holder, data);

        } else if (holder instanceof LuckyWheelRowViewHolder) {
            onBindLuckyWheelRowViewHolder((LuckyWheelRowViewHolder) holder, data);

        } else if (holder instanceof EventProgressRowViewHolder) {
            // The event progress button reuses the ticket row's convert listener, so both do the
            // same thing when clicked.
            onBindEventProgressRowViewHolder((EventProgressRowViewHolder) holder, data, convertTicketOnClickListener);
        }
    }

    /**
     * The same JSON goes to three sections, and each section's processData picks out its own key
     * ("prize", "luckyWheel" or "types"); all three are set before any section is refreshed.
     */
    public void setCompetitionGeneralData(Object json) {
        setData(json, SECTION_PRIZE);
        setData(json, SECTION_LUCKY_WHEEL);
        setData(json, SECTION_EVENT_PROGRESS);

        notifyDataSetChangedForSection(SECTION_PRIZE);
        notifyDataSetChangedForSection(SECTION_LUCKY_WHEEL);
        notifyDataSetChangedForSection(SECTION_EVENT_PROGRESS);
    }

    /**
     * Ticket data arrives in its own response and refreshes only the ticket section.
     */
    public void setCompetitionTicketsData(Object json) {
        setData(json, SECTION_TICKET);
        notifyDataSetChangedForSection(SECTION_TICKET);
    }

    public static RecyclerView.ViewHolder onCreateTicketRowViewHolder(LayoutInflater layoutInflater, @NonNull ViewGroup parent) {

        // Looks up every child view once at creation so binding only touches the holder's fields.
        View view = layoutInflater.inflate(LayoutRes.recycler_row_competition_summary_ticket_v2, parent, false);

        ImageView avatar = view.findViewById(ViewIds.avatar);
        TextView staticAnonymousTicketNotificationStaticTextView = view.findViewById(ViewIds.staticAnonymousTicketNotificationStaticTextView);
        TextView nickname = view.findViewById(ViewIds.nickname);
        TextView staticCurrentPointsNotificationTextView = view.findViewById(ViewIds.staticCurrentPointsNotificationTextView);
        TextView points = view.findViewById(ViewIds.points);
        Button signInAndUp = view.findViewById(ViewIds.signInAndUp);
        Button convertToTickets = view.findViewById(ViewIds.convertToTickets);
        TextView totalTickets = view.findViewById(ViewIds.totalTickets);
        Button ticketsInformation = view.findViewById(ViewIds.ticketsInformation);

        return new TicketRowViewHolder(
                view, avatar, staticAnonymousTicketNotificationStaticTextView,
                nickname, staticCurrentPointsNotificationTextView, points,
                signInAndUp, convertToTickets, totalTickets, ticketsInformation
        );
    }

    public static void onBindTicketRowViewHolder(TicketRowViewHolder vh, Object data,
                                                 MemberActions memberActions,
                                                 View.OnClickListener ticketInformationOnClickListener,
                                                 View.OnClickListener convertTicketOnClickListener) {

        // When no SessionManager instance exists, the row is left unbound.
        SessionManager sessionManager = SessionManager.getInstance();

        if (sessionManager != null) {
            TicketRowViewHolder.ViewState viewState =
                    sessionManager.isLoggedIn() ? TicketRowViewHolder.ViewState.MEMBER : TicketRowViewHolder.ViewState.ANONYMOUS;

            // Login state picks MEMBER or ANONYMOUS, and the holder's setViewState switches the
            // row layout before the state's own fields are filled.
            vh.setViewState(viewState);

            // The information button gets its listener in both states, even when that listener is
            // null.
            vh.ticketsInformation.setOnClickListener(ticketInformationOnClickListener);

            switch (viewState) {
                case ANONYMOUS:
                    vh.avatar.setImageResource(DrawableIds.ic_competition_ananonymous_profile);

                    // The sign-in button is wired only when memberActions exists; otherwise its
                    // listener is left as it was.
                    if (memberActions != null) {
                        vh.signInAndUpButton.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                memberActions.startLoginProcessWithRequestCode(2311);
                            }
                        });
                    }
                    break;

                case MEMBER:
                    // Avatar and nickname come from the session, not from the row data; Glide
                    // loads the stored photo URI into the avatar.
                    Uri photoUrl = (Uri) sessionManager.getValue(SessionManager.Key.PHOTO_URL, Uri.class);

                    Glide.with(vh.itemView)
                            .load(photoUrl).into(vh.avatar);

                    vh.nickname.setText((CharSequence) sessionManager.getValue(SessionManager.Key.NICKNAME, String.class));
                    // A missing "point" shows 0.
                    vh.points.setText(String.valueOf(
                            JsonUtils.getIntOrDefault("point", data, 0)));

                    // "%03d" pads to at least three digits: 7 shows "007" and 1234 shows "1234"; a
                    // missing "total_ticket" shows "000".
                    vh.totalTickets.setText(
                            String.format(Locale.getDefault(), "%03d",
                                    JsonUtils.getIntOrDefault("total_ticket", data, 0)));

                    View convertToTicketsView = vh.convertToTickets;

                    // Without a supplied listener, the button converts points through
                    // WheelAvailabilityManager, doing nothing when no instance exists.
                    if (convertTicketOnClickListener == null) {
                        convertToTicketsView.setOnClickListener(v -> {
                            WheelAvailabilityManager wheelAvailabilityManager =
                                    WheelAvailabilityManager.getInstance();

                            if (wheelAvailabilityManager != null) {
                                wheelAvailabilityManager.convertToTickets();
                            }
                        });
                    } else {
                        convertToTicketsView.setOnClickListener(convertTicketOnClickListener);
                    }
                    break;
            }
        }
    }

    /**
     * The variant is fixed when the holder is created and decides which image key is read at each
     * bind.
     */
    public static class PrizeRowViewHolder extends RecyclerView.ViewHolder {

        public PrizeVariant type;
        public ImageView image;

        public PrizeRowViewHolder(@NonNull View itemView, PrizeVariant type, ImageView image) {
            super(itemView);

            this.type = type;
            this.image = image;
        }

        public enum PrizeVariant {
            NORMAL,
            MINI
        }
    }

    /**
     * Takes both the layout and the variant as arguments so one holder class can serve layouts of
     * different sizes.
     */
    public static RecyclerView.ViewHolder onCreatePrizeRowViewHolder(LayoutInflater inflater, int layoutRes,
                                                                    @NonNull ViewGroup parent,
                                                                    PrizeRowViewHolder.PrizeVariant type) {

        View view = inflater.inflate(layoutRes, parent, false);
        ImageView image = view.findViewById(ViewIds.imageView);

        return new PrizeRowViewHolder(view, type, image);
    }

    public static void onBindPrizeRowViewHolder(PrizeRowViewHolder vh, Object data) {
        String imageUrlKey = null;

        // NORMAL reads "imageUrl" and MINI reads "imageUrl_mini".
        switch (vh.type) {
            case NORMAL:
                imageUrlKey = "imageUrl";
                break;

            case MINI:
                imageUrlKey = "imageUrl_mini";
                break;
        }

        if (imageUrlKey != null) {
            String imageUrl = JsonUtils.getString(imageUrlKey, data);

            // A null or empty URL skips the load, so the image keeps whatever it showed before.
            if (imageUrl != null && !imageUrl.isEmpty()) {
                Glide.with(vh.itemView).load(imageUrl).into(vh.image);
            }
        }
    }

    /**
     * Holds the wheel image and the countdown timer shown beside it.
     */
    public static class LuckyWheelRowViewHolder extends RecyclerView.ViewHolder {

        public ImageView luckyWheelImageView;
        public CountdownView countDownToWheelAvailability;

        public LuckyWheelRowViewHolder(@NonNull View itemView, ImageView luckyWheelImageView, CountdownView countDownToWheelAvailability) {
            super(itemView);

            this.luckyWheelImageView = luckyWheelImageView;
            this.countDownToWheelAvailability = countDownToWheelAvailability;
        }
    }

    public static RecyclerView.ViewHolder onCreateCompetitionLuckyWheelRowViewHolder(LayoutInflater layoutInflater, int layoutRes,
                                                                                    @NonNull ViewGroup parent) {

        // Expects ViewIds.imageView and ViewIds.countDownToWheelAvailability in the given layout.
        View view = layoutInflater.inflate(layoutRes, parent, false);
        ImageView imageView = view.findViewById(ViewIds.imageView);
        CountdownView countDownToWheelAvailability = view.findViewById(ViewIds.countDownToWheelAvailability);

        return new LuckyWheelRowViewHolder(view, imageView, countDownToWheelAvailability);
    }

    public static void onBindLuckyWheelRowViewHolder(LuckyWheelRowViewHolder vh, Object data) {
        String luckyWheelImageUrl = JsonUtils.getString("luckyWheelImageUrl", data);

        // The image loads only for a non-empty URL; the countdown below is restarted on every bind
        // whether or not it loads.
        if (luckyWheelImageUrl != null && !luckyWheelImageUrl.isEmpty()) {
            Glide.with(vh.itemView).load(luckyWheelImageUrl).into(vh.luckyWheelImageView);
        }

        // Remaining time is kept in seconds, the countdown expects milliseconds
        vh.countDownToWheelAvailability.start(
                WheelAvailabilityManager.getInstance().getCountDownToWheelAvailability() * 1000L);
    }

    /**
     * The second milestone line may be absent from the layout, and then binding puts all
     * milestones on the first line.
     */
    public static class EventProgressRowViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public TextView points;
        public Button convertToTicket;
        public StepView milestonesFirstLine;
        public StepView milestonesSecondLine;

        public EventProgressRowViewHolder(@NonNull View itemView, ImageView icon, TextView title, TextView points,
                                          Button convertToTicket, StepView milestonesFirstLine,
                                          StepView milestonesSecondLine) {
            super(itemView);

            this.icon = icon;
            this.title = title;
            this.points = points;
            this.convertToTicket = convertToTicket;
            this.milestonesFirstLine = milestonesFirstLine;
            this.milestonesSecondLine = milestonesSecondLine;
        }
    }

    public static RecyclerView.ViewHolder onCreateEventProgressRowViewHolder(LayoutInflater inflater, int layout,
                                                                            @NonNull ViewGroup parent) {

        // findViewById yields null for an id the layout lacks, which is how milestonesSecondLine
        // ends up null in single-line layouts.
        View view = inflater.inflate(layout, parent, false);

        ImageView icon = view.findViewById(ViewIds.icon);
        TextView titleTextView = view.findViewById(ViewIds.titleTextView);
        TextView pointsTextView = view.findViewById(ViewIds.pointsTextView);
        Button convertToTicketButton = view.findViewById(ViewIds.convertToTicketButton);
        StepView milestonesStepViewFirstLine = view.findViewById(ViewIds.milestonesStepViewFirstLine);
        StepView milestonesStepViewSecondLine = view.findViewById(ViewIds.milestonesStepViewSecondLine);

        return new EventProgressRowViewHolder(
                view, icon, titleTextView, pointsTextView, convertToTicketButton,
                milestonesStepViewFirstLine, milestonesStepViewSecondLine
        );
    }

    public static void onBindEventProgressRowViewHolder(
            EventProgressRowViewHolder vh,
            Object data,
            View.OnClickListener convertToTicketButtonOnClickListener
    ) {

        // Background and icon are set only for a non-empty type that maps to a resource; otherwise
        // the row keeps its previous ones.
        String type = JsonUtils.getString("type", data);

        if (type != null && !type.isEmpty()) {
            int itemViewBgResId = getCompetitionProgressItemViewBgResId(type);

            if (itemViewBgResId != Integer.MIN_VALUE) {
                vh.itemView.setBackgroundResource(itemViewBgResId);
            }

            int progressIconResId = getCompetitionProgressIconResId(type);

            if (progressIconResId != Integer.MIN_VALUE) {
                vh.icon.setImageResource(progressIconResId);
            }
        }

        vh.title.setText(JsonUtils.getString("title", data));

        // Points come from getInt here, while the ticket row uses getIntOrDefault with 0.
        vh.points.setText(String.valueOf(JsonUtils.getInt("point", data)));

        // The button gets this listener even when it is null.
        vh.convertToTicket.setOnClickListener(convertToTicketButtonOnClickListener);

        int totalMilestones = JsonUtils.getInt("totalMilestones", data);
        // Reads "achivedMilestones", spelled as in the JSON.
        int achievedMilestones = JsonUtils.getInt("achivedMilestones", data);

        StepView milestonesStepViewFirstLine = vh.milestonesFirstLine;
        StepView milestonesStepViewSecondLine = vh.milestonesSecondLine;

        // In two-line mode the first line always has 5 steps and the second shows the rest,
        // visible only when the total exceeds 5. For total 8 and achieved 7, the first line is
        // marked complete and the second gets 3 steps with index 2 reached.
        if (milestonesStepViewSecondLine != null) {
            milestonesStepViewSecondLine.setVisibility(totalMilestones > 5 ? View.VISIBLE : View.GONE);

            setTotalMilestones(milestonesStepViewFirstLine, 5);

            int totalMilestonesSecondLine = totalMilestones - 5;
            int achievedMilestonesSecondLine = achievedMilestones - 5;

            setTotalMilestones(milestonesStepViewSecondLine, totalMilestonesSecondLine);

            // Exactly 5 achieved takes the else branch: markAchievedMilestones(first, 5, 5) marks
            // the first line done and leaves the second line's progress untouched. For achieved 3,
            // the first line goes to index 3.
            if (achievedMilestones > 5) {
                markAchievedMilestones(milestonesStepViewFirstLine, 5, 5);

                markAchievedMilestones(milestonesStepViewSecondLine,
                        achievedMilestonesSecondLine, totalMilestonesSecondLine);
            } else {
                markAchievedMilestones(milestonesStepViewFirstLine,
                        achievedMilestones, 5);
            }

        } else {
            // Single-line layouts show every milestone on the first line, with the same completion
            // rule as above.
            setTotalMilestones(milestonesStepViewFirstLine, totalMilestones);

            markAchievedMilestones(milestonesStepViewFirstLine, achievedMilestones, totalMilestones);
        }
    }

    public static RecyclerView.ViewHolder onCreateEventVisualizerRowViewHolder(LayoutInflater inflater,
                                                                              @NonNull ViewGroup parent) {

        // Inflates the visualizer row and hands its ProgressBar to EventVisualizerViewHolder.
        View view = inflater.inflate(LayoutRes.recycler_row_competition_event_visualizer, parent, false);

        ProgressBar eventVisualizerProgressBar = view.findViewById(ViewIds.eventVisualizer);

        return new EventVisualizerViewHolder(view, eventVisualizerProgressBar);
    }

    public static void onBindEventVisualizerRowViewHolder(EventVisualizerViewHolder vh, Object data) {
        // Ignores data and only starts the holder's visualizer animation.
        vh.startVisualizer(true);
    }
}
