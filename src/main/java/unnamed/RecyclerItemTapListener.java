package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told by RecyclerTouchProcessor about a single tap on a recycler row.
 */
public interface RecyclerItemTapListener
{
    /**
     * isHeader is true for header rows; section is the row's section (null when the adapter has
     * none) and positionInSection its index there.
     */
    void onSingleTapUp(RecyclerView recyclerView, boolean isHeader, View child, int adapterPosition, RecyclerItemInfo section, int positionInSection, Object itemData);

    default boolean isSingleTapEnabled()
    {
        return true;
    }
}
