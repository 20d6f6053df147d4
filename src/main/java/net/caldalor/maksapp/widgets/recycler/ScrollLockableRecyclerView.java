/*
 * The ScrollListener is held by this view and handed to the layout manager whenever either of them
 * is set, so setListener and setLayoutManager may be called in any order. Only a
 * LinearLayoutScrollManager receives it; any other layout manager is left alone.
 */
package net.caldalor.maksapp.widgets.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.layout.LinearLayoutScrollManager;

import unnamed.ScrollListener;

/**
 * RecyclerView whose vertical scrolling a ScrollListener can lock, through its
 * LinearLayoutScrollManager.
 */
public class ScrollLockableRecyclerView extends RecyclerView
{
    private ScrollListener listener;

    public ScrollLockableRecyclerView(@NonNull Context context)
    {
        super( context );
    }

    public ScrollLockableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super( context, attrs );
    }

    /**
     * Null unlocks the list.
     */
    public void setListener(ScrollListener listener)
    {
        this.listener = listener;
        // The manager present now gets the listener at once; a later manager gets it in
        // setLayoutManager.
        applyListener( getLayoutManager() );
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout)
    {
        super.setLayoutManager( layout );
        applyListener( layout );
    }

    private void applyListener(LayoutManager layout)
    {
        if (layout instanceof LinearLayoutScrollManager)
            ((LinearLayoutScrollManager) layout).setScrollListener( listener );
    }
}
