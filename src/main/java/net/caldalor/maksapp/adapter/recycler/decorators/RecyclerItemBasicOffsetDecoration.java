/*
 * Adds an equal gap on all four sides of each row of a RecyclerView, using a dimension resource
 * converted once to whole pixels.
 */
package net.caldalor.maksapp.adapter.recycler.decorators;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same offset, read from a dimension resource, on every side of every row.
 */
public class RecyclerItemBasicOffsetDecoration extends RecyclerView.ItemDecoration
{
    private final int offset;

    public RecyclerItemBasicOffsetDecoration(Context context, int dimenResId)
    {
        // Read once at construction; getDimensionPixelSize gives whole pixels for the current
        // configuration.
        offset = context.getResources().getDimensionPixelSize( dimenResId );
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
    {
        // The gaps of neighbouring rows add up, so two adjacent rows end up separated by twice the
        // offset.
        outRect.set( offset, offset, offset, offset );
    }
}
