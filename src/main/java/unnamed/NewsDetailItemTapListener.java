/*
 * Adds url opening and analytics naming to the shared row touch handling of a news detail list.
 * After the inherited tap handling runs, a tapped row with a non-empty url is opened through
 * BrowserLauncher. The analytics event name and bundle are built from the tapped row's section.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Taps on the rows of a news detail list: a row with a "url" (a related news row) opens it. The
 * event is named after the row's section.
 */
public class NewsDetailItemTapListener extends RecyclerViewTouchListener
{
    /**
     * Urls are opened only when this activity is a FragmentActivity; for any other activity a tap
     * opens nothing.
     */
    private final Activity activity;

    public NewsDetailItemTapListener(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSingleTapUp(RecyclerView recyclerView, boolean isHeader, View child, int adapterPosition, RecyclerItemInfo section, int positionInSection, Object itemData)
    {
        // The inherited handling runs first, before any url is opened.
        super.onSingleTapUp( recyclerView, isHeader, child, adapterPosition, section, positionInSection, itemData );
        String url = JsonUtils.getString( "url", itemData );
        if (url != null && !url.isEmpty() && activity instanceof FragmentActivity)
            BrowserLauncher.openUrl( (FragmentActivity) activity, url );
    }

    @Override
    public String getAnalyticsEventName(int adapterPosition, boolean isHeader, RecyclerItemInfo section, int positionInSection, Object itemData)
    {
        // With no section or no label the name is null; a label of Related gives
        // RecyclerViewTouch_Related.
        return section != null && section.getLabel() != null ? "RecyclerViewTouch_" + section.getLabel() : null;
    }

    @Override
    public Bundle getAnalyticsBundle(int adapterPosition, boolean isHeader, RecyclerItemInfo section, int positionInSection, Object itemData)
    {
        Bundle bundle = new Bundle();
        // For example, section name Related at positionInSection 2 gives item_name Related_2, with
        // the label as item_category.
        bundle.putString( "item_name", section.getName() + "_" + positionInSection );
        bundle.putString( "item_category", section.getLabel() );
        return bundle;
    }
}
