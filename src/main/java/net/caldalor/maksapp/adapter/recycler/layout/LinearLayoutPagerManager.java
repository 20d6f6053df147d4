/*
 * Makes a linear list show a fixed number of rows per visible length. Before each row is measured,
 * its width or height, depending on orientation, is set from the space inside the padding.
 */
package net.caldalor.maksapp.adapter.recycler.layout;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager that sizes its rows so that itemsPerPage of them, with the given spacing
 * between them, fill the visible length.
 */
public class LinearLayoutPagerManager extends LinearLayoutManager
{
    private final int itemsPerPage;
    private final int spacing;

    public LinearLayoutPagerManager(Context context, int orientation, boolean reverseLayout, int itemsPerPage, int spacing)
    {
        super( context, orientation, reverseLayout );
        // Forces at least one row per page, which also keeps the divisor in
        // measureChildWithMargins from being zero.
        this.itemsPerPage = Math.max( 1, itemsPerPage );
        this.spacing = spacing;
    }

    @Override
    public void measureChildWithMargins(@NonNull View child, int widthUsed, int heightUsed)
    {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int length = getOrientation() == HORIZONTAL
                ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        // For example, a length of 1000 px with spacing 20 and 3 rows per page gives (1000 - 40) /
        // 3 = 320 px; the integer division drops the remainder.
        int size = (length - spacing * (itemsPerPage - 1)) / itemsPerPage;
        // Before the first layout the length is 0, so size is not positive and the row keeps its
        // own layout size.
        if (size > 0)
        {
            if (getOrientation() == HORIZONTAL)
                params.width = size;
            else
                params.height = size;
        }
        // The base measure then applies the changed layout params together with margins and
        // decorations.
        super.measureChildWithMargins( child, widthUsed, heightUsed );
    }
}
