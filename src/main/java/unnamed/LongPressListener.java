package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told by RecyclerTouchProcessor when a row is held down.
 */
public interface LongPressListener
{
    void onLongPress(RecyclerView recyclerView, View child, int adapterPosition, Object itemData);
}
