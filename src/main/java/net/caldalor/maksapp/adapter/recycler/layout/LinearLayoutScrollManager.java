/*
 * Linear layout manager whose vertical scrolling can be switched off at run time by a
 * ScrollListener, supplied through a constructor or setScrollListener. Only canScrollVertically
 * consults the listener; layout and horizontal scrolling are left to LinearLayoutManager.
 */
package net.caldalor.maksapp.adapter.recycler.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

import unnamed.ScrollListener;

public class LinearLayoutScrollManager extends LinearLayoutManager
{
    /**
     * Optional; while it is null, vertical scrolling depends on LinearLayoutManager alone. It can
     * be replaced at any time through setScrollListener.
     */
    private ScrollListener scrollListener;

    public LinearLayoutScrollManager(Context context)
    {
        super( context );
    }

    public LinearLayoutScrollManager(Context context, int orientation, boolean reverseLayout)
    {
        super( context, orientation, reverseLayout );
    }

    public LinearLayoutScrollManager(Context context, int orientation, boolean reverseLayout, ScrollListener scrollListener)
    {
        super( context, orientation, reverseLayout );
        this.scrollListener = scrollListener;
    }

    public LinearLayoutScrollManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super( context, attrs, defStyleAttr, defStyleRes );
    }

    public LinearLayoutScrollManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, ScrollListener scrollListener)
    {
        super( context, attrs, defStyleAttr, defStyleRes );
        this.scrollListener = scrollListener;
    }

    public LinearLayoutScrollManager(Context context, ScrollListener scrollListener)
    {
        super( context );
        this.scrollListener = scrollListener;
    }

    @Override
    public boolean canScrollVertically()
    {
        // The listener can only veto. Super still requires a vertical orientation, so a listener
        // returning true never makes a horizontal layout scroll vertically.
        return (scrollListener == null || scrollListener.isVerticalScrollEnabled()) && super.canScrollVertically();
    }

    public void setScrollListener(ScrollListener scrollListener)
    {
        this.scrollListener = scrollListener;
    }
}
