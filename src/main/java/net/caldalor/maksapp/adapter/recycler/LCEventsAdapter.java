/*
 * Turns a list of event maps into a two-sided timeline where each event row puts its text and icon
 * on either the team-1 or the team-2 side and clears the other side. processData adds blank rows
 * at both ends and a separator after each event. It tags every row with an ItemViewType name,
 * which onCreateViewHolder maps to one of three holders. At bind time, the row's event key selects
 * a definition from the live_commentary_events map fetched through PickerDataProvider, and the
 * icon name and text template come from that definition.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.caldalor.maksapp.adapter.recycler.dedicated.AdmostRecyclerAdapter;

import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.ViewIds;
import unnamed.TemplateSpanBuilder;
import unnamed.CommentItem;
import unnamed.RawIds;
import unnamed.ResourceProvider;
import unnamed.PickerDataProvider;

public class LCEventsAdapter extends AdmostRecyclerAdapter {

    /**
     * These names are stored under ItemViewType by processData and matched in onCreateViewHolder;
     * getItemViewTypes must list the same three.
     */
    private static final String DATA_ITEM_VIEW_TYPE = "data";
    private static final String EMPTY_ITEM_VIEW_TYPE = "empty";
    private static final String SEPARATOR_ITEM_VIEW_TYPE = "seperator";

    public LCEventsAdapter(Fragment fragment, Object... params) {
        super(fragment, params);
    }

    @Override
    public List<String> getItemViewTypes() {

        return Arrays.asList(
                EMPTY_ITEM_VIEW_TYPE,
                SEPARATOR_ITEM_VIEW_TYPE,
                DATA_ITEM_VIEW_TYPE
        );
    }

    /**
     * For input of two event maps A and B, the result is empty, A, separator, B, separator, empty.
     * The blank rows are tied to the first and last indexes, so each appears only when that entry
     * is a CommentItem; entries of other types are skipped. Input that is not an ItemList, or is
     * empty, gives an empty list rather than null.
     */
    @Override
    public ItemList processData(Object data, RecyclerItemInfo i, boolean uiData, Object... customData) {

        ItemList itemList = new ItemList();

        if (data instanceof ItemList) {

            ItemList eventList = (ItemList) data;

            if (!eventList.isEmpty()) {

                for (int j = 0; j < eventList.size(); j++) {

                    Object item = eventList.get(j);

                    if (item instanceof CommentItem) {

                        CommentItem commentItem = (CommentItem) item;

                        if (j == 0) {
                            itemList.add(getEmptyItemViewType());
                        }

                        // The input map itself is tagged, so the caller's item gains the data view
                        // type in place.
                        commentItem.put("ItemViewType", DATA_ITEM_VIEW_TYPE);
                        itemList.add(commentItem);
                        itemList.add(getSeparatorItemViewType());

                        if (j == eventList.size() - 1) {
                            itemList.add(getEmptyItemViewType());
                        }
                    }
                }
            }
        }

        return itemList;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Predefined positions keep what super bound; only this adapter's event rows are filled
        // below.
        if (!isPreDefinedViewWithViewPosition(position)) {

            if (holder instanceof EventViewHolder) {

                TextView textTo = null;
                TextView textFrom = null;
                ImageView thumbTo = null;
                ImageView thumbFrom = null;

                Object data = getItemData(position);

                EventViewHolder eventViewHolder = (EventViewHolder) holder;

                // The minute gets an apostrophe appended, so "23" shows as 23'.
                eventViewHolder.eventMinute.setText(JsonUtils.getString("minute", data) + "'");

                String team = JsonUtils.getString("team", data);

                // Team "1" writes to the team-1 views and clears team 2, and "2" does the reverse.
                // A null team becomes an empty string because a String switch on null throws. Any
                // other value leaves all four targets null, so neither side changes.
                switch (team != null ? team : "") {

                    case "1": {
                        textTo = eventViewHolder.team1Event;
                        textFrom = eventViewHolder.team2Event;
                        thumbTo = eventViewHolder.team1EventThumb;
                        thumbFrom = eventViewHolder.team2EventThumb;
                    }
                    break;
                    case "2": {
                        textTo = eventViewHolder.team2Event;
                        textFrom = eventViewHolder.team1Event;
                        thumbTo = eventViewHolder.team2EventThumb;
                        thumbFrom = eventViewHolder.team1EventThumb;
                    }
                    break;
                }

                if (textTo != null) {

                    Spannable text = getEventText(data);

                    // With no event text, the target view is cleared.
                    if (text != null) {
                        textTo.setText(text);
                    } else {
                        textTo.setText(null);
                    }
                }

                // The opposite side is cleared because holders are recycled: a holder last used
                // for a team-2 event would otherwise still show that text beside this team-1
                // event.
                if (textFrom != null) {
                    textFrom.setText(null);
                }


                // The icon name is resolved once per row. It is null when the row has no event key
                // or its definition has no Thumb.
                String thumb = getEventThumbDrawableResName(data);


                if (thumbTo != null) {
                    thumbTo.setImageDrawable(ResourceProvider.getInstance().getDrawable(thumb));
                }
                if (thumbFrom != null) {
                    thumbFrom.setImageDrawable(null);
                }

            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);

        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        if (!isPreDefinedViewWithViewType(viewType)) {

            // Each name from getItemViewTypes has its own layout; a name not matched by the switch
            // leaves the holder from super.
            String viewTypeName = getItemViewTypeStringWithViewType(viewType);

            switch (viewTypeName) {

                case EMPTY_ITEM_VIEW_TYPE: {

                    View convertView = layoutInflater.inflate(LayoutRes.recycler_row_lc_event_empty, parent, false);

                    holder = new EmptyViewHolder(convertView);

                } break;

                case SEPARATOR_ITEM_VIEW_TYPE: {

                    View convertView = layoutInflater.inflate(LayoutRes.recycler_row_lc_event_separator, parent, false);

                    holder = new SeparatorViewHolder(convertView);

                } break;

                case DATA_ITEM_VIEW_TYPE: {

                    View convertView = layoutInflater.inflate(LayoutRes.recycler_row_lc_event_data, parent, false);

                    // Here the team-1 views are called "To" and the team-2 views "From";
                    // onBindViewHolder decides per row which side is the target.
                    TextView eventTo = convertView.findViewById(ViewIds.team1Event);
                    ImageView iconTo = convertView.findViewById(ViewIds.team1EventThumb);
                    TextView eventMinute = convertView.findViewById(ViewIds.eventMinute);
                    ImageView iconFrom = convertView.findViewById(ViewIds.team2EventThumb);
                    TextView eventFrom = convertView.findViewById(ViewIds.team2Event);

                    holder = new EventViewHolder(convertView, eventTo, iconTo, eventMinute, iconFrom, eventFrom);

                } break;
            }
        }

        return holder;
    }

    /**
     * Each call creates a new map, so every blank or separator row is a distinct item in the list.
     */
    private CommentItem getEmptyItemViewType() {
        CommentItem item = new CommentItem();
        item.put("ItemViewType", EMPTY_ITEM_VIEW_TYPE);
        return item;
    }

    private CommentItem getSeparatorItemViewType() {
        CommentItem item = new CommentItem();
        item.put("ItemViewType", SEPARATOR_ITEM_VIEW_TYPE);
        return item;
    }

    /**
     * The row's event value is used as a key into the live_commentary_events map from
     * PickerDataProvider; a missing event key returns null. Each helper below repeats this lookup,
     * so one bind performs it once for the text and once for the icon.
     */
    @Nullable
    private CommentItem getEventData(@NonNull Object data) {

        CommentItem commentItem = null;

        String eventKey = JsonUtils.getString("event", data);

        if (eventKey != null) {
            commentItem = JsonUtils.getMap(eventKey, (CommentItem) PickerDataProvider.getInstance().getData(RawIds.live_commentary_events));
        }

        return commentItem;
    }

    /**
     * Reads the Thumb resource name from the event's definition; the result is null when the row
     * has no event key or the definition lacks the field.
     */
    @Nullable
    private String getEventThumbDrawableResName(@NonNull Object data) {
        CommentItem eventData = getEventData(data);
        String thumb = null;

        if (eventData != null) {
            thumb = JsonUtils.getString("Thumb", eventData);
        }

        return thumb;
    }

    /**
     * Reads ThumbTintColor from the same definition, with the same null cases as the icon name.
     */
    @Nullable
    private String getEventThumbDrawableResTint(@NonNull Object data) {
        CommentItem eventData = getEventData(data);
        String thumbTint = null;

        if (eventData != null) {
            thumbTint = JsonUtils.getString("ThumbTintColor", eventData);
        }

        return thumbTint;
    }

    /**
     * Builds the row's text from the definition's Text template. Each placeholder token is paired
     * with a row field name, such as %%_PLAYER_NAME_IN_%% with playerNameIn, and the row is passed
     * in with the map. The cast means data must be a CommentItem, which every processData data row
     * is.
     */
    @Nullable
    private Spannable getEventText(@NonNull Object data) {
        CommentItem eventData = getEventData(data);
        Spannable text = null;

        if (eventData != null) {

            HashMap<String, String> replacements = new HashMap<>();

            String json = JsonUtils.getString("Text", eventData);

            replacements.put("%%_PLAYER_NAME_%%", "playerName");
            replacements.put("%%_PLAYER_NAME_OUT_%%", "playerNameOut");
            replacements.put("%%_PLAYER_NAME_IN_%%", "playerNameIn");
            replacements.put("%%_PLAYER_NAME_FROM_%%", "playerNameFrom");
            replacements.put("%%_PLAYER_NAME_TO_%%", "playerNameTo");

            text = new TemplateSpanBuilder(getContext(), json, (CommentItem) data, replacements, null).build();
        }

        return text;
    }

    /**
     * Holds the five row views in the order onCreateViewHolder finds them: team-1 text and icon,
     * minute, team-2 icon and text.
     */
    public static class EventViewHolder extends RecyclerView.ViewHolder {

        public TextView team1Event;
        public ImageView team1EventThumb;
        public TextView eventMinute;
        public ImageView team2EventThumb;
        public TextView team2Event;

        public EventViewHolder(View itemView, TextView team1Event, ImageView team1EventThumb, TextView eventMinute, ImageView team2EventThumb, TextView team2Event) {
            super(itemView);

            this.team1Event = team1Event;
            this.team1EventThumb = team1EventThumb;
            this.eventMinute = eventMinute;
            this.team2EventThumb = team2EventThumb;
            this.team2Event = team2Event;
        }
    }

    /**
     * Blank rows carry no data, so this holder keeps only the inflated view.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Separator rows also carry no data and bind nothing beyond what super does.
     */
    public static class SeparatorViewHolder extends RecyclerView.ViewHolder {
        public SeparatorViewHolder(View itemView) {
            super(itemView);
        }
    }
}
