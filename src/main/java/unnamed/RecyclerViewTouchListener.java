/*
 * Implements the single-tap callback by polling three groups of overridable hooks, for the event
 * name, the parameters bundle and the item label. Every hook returns null here, so an unmodified
 * instance never logs anything. The order of the arguments in each firstNonNull call decides which
 * hook wins when several return values. isSingleTapEnabled keeps the interface default of true.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tap listener that logs each tap as an analytics event. Subclasses override onSingleTapUp
 * (calling super) and any of the hooks below: the first non-null event name is logged, with the
 * first non-null bundle, to which the first non-null label is added as "item_id". No name, no
 * event.
 */
public class RecyclerViewTouchListener implements RecyclerItemTapListener
{
    @Override
    public void onSingleTapUp(RecyclerView recyclerView, boolean isHeader, View child, int adapterPosition, RecyclerItemInfo section, int positionInSection, Object itemData)
    {
        // Java evaluates every argument before firstNonNull runs. All five name hooks are called
        // on each tap, even when the first one already returns a name.
        String eventName = firstNonNull(
                getAnalyticsEventName( adapterPosition, isHeader, section, positionInSection, itemData ),
                getEventName( adapterPosition, isHeader, section, positionInSection, itemData ),
                getAnalyticsEvent( adapterPosition, isHeader, section, positionInSection, itemData ),
                getAnalyticsName( adapterPosition, isHeader, section, positionInSection, itemData ),
                getScreenName( adapterPosition, isHeader, section, positionInSection, itemData ) );
        // Returning here means no bundle or label hook runs for a tap that has no event name.
        if (eventName == null)
            return;

        // Six bundle hooks are tried in this order. The bundle returned by the winning hook is the
        // object that gets modified below, not a copy of it.
        Bundle bundle = firstNonNull(
                getAnalyticsBundle( adapterPosition, isHeader, section, positionInSection, itemData ),
                getBundle( adapterPosition, isHeader, section, positionInSection, itemData ),
                getEventParams( adapterPosition, isHeader, section, positionInSection, itemData ),
                getAnalyticsParams( adapterPosition, isHeader, section, positionInSection, itemData ),
                buildBundle( adapterPosition, isHeader, section, positionInSection, itemData ),
                getAnalyticsParameters( adapterPosition, isHeader, section, positionInSection, itemData ) );
        // With no bundle, the event still goes out, with only item_id when a label exists, or with
        // an empty bundle otherwise.
        if (bundle == null)
            bundle = new Bundle();
        String label = firstNonNull(
                getAnalyticsItemId( adapterPosition, isHeader, section, positionInSection, itemData ),
                getItemName( adapterPosition, isHeader, section, positionInSection, itemData ),
                getAnalyticsLabel( adapterPosition, isHeader, section, positionInSection, itemData ),
                getAnalyticsValue( adapterPosition, isHeader, section, positionInSection, itemData ),
                getLabel( adapterPosition, isHeader, section, positionInSection, itemData ),
                getEventLabel( adapterPosition, isHeader, section, positionInSection, itemData ),
                getAnalyticsItemName( adapterPosition, isHeader, section, positionInSection, itemData ) );
        // An item_id already in the bundle wins over the label. Example: getEventName returns
        // "tap_news", getBundle returns a bundle with section "top", and getLabel returns "42";
        // the event "tap_news" is sent with section "top" and item_id "42". A bundle that a hook
        // reuses keeps this item_id, so later labels will not replace it.
        if (label != null && !bundle.containsKey( "item_id" ))
            bundle.putString( "item_id", label );
        AnalyticsTrackers.sendEvent( eventName, bundle );
    }

    @SafeVarargs
    private static <V> V firstNonNull(V... values)
    {
        // Scans left to right and returns the first non-null value. An empty or all-null argument
        // list gives null.
        for (V value : values)
        {
            if (value != null)
                return value;
        }
        return null;
    }

    /**
     * First of the name hooks, in priority order: getAnalyticsEventName, getEventName,
     * getAnalyticsEvent, getAnalyticsName, getScreenName. Override one of them to make taps log an
     * event.
     */
    public String getAnalyticsEventName(int adapterPosition, boolean isHeader, RecyclerItemInfo section, int positionInSection, Object itemData)
    {
        return null;
    }

    public String getEventName(int adapterPosition, boolean isHeader, RecyclerItemInfo section, int positionInSection, Object itemData)
    {
        return null;
    }

    public String getAnalyticsEvent(int adapterPosition, boolean isHeader, RecyclerItemInfo section, int positionInSection, Object itemData)
    {
        return null;
    }

    public String getAnalyticsName(int adapterPosition, boolean isHeader, RecyclerItemInfo section, int positionInSection, Object itemData)
    {
        return null;
    }

    public String getScreenName(int adapterPosition, boolean isHeader, RecyclerItemInfo section, int positionInSection, Object itemData)
    {
        return null;
    }

    /**
     * First of the label hooks, in priority order down to getAnalyticsItemName. The chosen value
     * becomes "item_id".
     */
    public String getAnalyticsItemId(int adapterPosition, boolean isHeader, RecyclerItemInfo section, int positionInSection, Object itemData)
    {
        return null;
    }

    public String getItemName(int adapterPosition, boolean isHeader, RecyclerItemInfo section, int positionInSection, Object itemData)
    {
        return null;
    }

    public String getAnalyticsLabel(int adapterPosition, boolean isHeader, RecyclerItemInfo section, int positionInSection, Object itemData)
    {
        return null;
    }

    public String getAnalyticsValue(int adapterPosition, boolean isHeader, RecyclerItemInfo section, int positionInSection, Object itemData)
    {
        return null;
    }

    public String getLabel(int adapterPosition, boolean isHeader, RecyclerItemInfo section, int positionInSection, Object itemData)
    {
        return null;
    }

    public String getEventLabel(int adapterPosition, boolean isHeader, RecyclerItemInfo section, int positionInSection, Object itemData)
    {
        return null;
    }

    public String getAnalyticsItemName(int adapterPosition, boolean isHeader, RecyclerItemInfo section, int positionInSection, Object itemData)
    {
        return null;
    }

    /**
     * First of the bundle hooks, in priority order down to getAnalyticsParameters. A non-null
     * bundle from an earlier hook hides the later ones.
     */
    public Bundle getAnalyticsBundle(int adapterPosition, boolean isHeader, RecyclerItemInfo section, int positionInSection, Object itemData)
    {
        return null;
    }

    public Bundle getBundle(int adapterPosition, boolean isHeader, RecyclerItemInfo section, int positionInSection, Object itemData)
    {
        return null;
    }

    public Bundle getEventParams(int adapterPosition, boolean isHeader, RecyclerItemInfo section, int positionInSection, Object itemData)
    {
        return null;
    }

    public Bundle getAnalyticsParams(int adapterPosition, boolean isHeader, RecyclerItemInfo section, int positionInSection, Object itemData)
    {
        return null;
    }

    public Bundle buildBundle(int adapterPosition, boolean isHeader, RecyclerItemInfo section, int positionInSection, Object itemData)
    {
        return null;
    }

    /**
     * Lowest-priority bundle hook. It is used only when the five hooks above all return null.
     */
    public Bundle getAnalyticsParameters(int adapterPosition, boolean isHeader, RecyclerItemInfo section, int positionInSection, Object itemData)
    {
        return null;
    }
}
