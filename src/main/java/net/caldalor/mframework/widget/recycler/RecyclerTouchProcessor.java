package net.caldalor.mframework.widget.recycler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.mframework.base.adapter.recycler.BaseJsonRecyclerAdapter;
import net.caldalor.mframework.base.adapter.recycler.BaseSectionRecyclerAdapter;

import unnamed.LongPressListener;
import unnamed.RecyclerItemInfo;
import unnamed.RecyclerItemTapListener;

/**
 * Turns touches on a RecyclerView's rows into single-tap and long-press callbacks. It never
 * intercepts, so the rows keep their own clicks; a touch on a clickable view of a row (a button, a
 * switch) is that view's click only. A tap on a row of a list nested in a row reports that nested
 * row's data, with the outer row's section and position.
 */
public class RecyclerTouchProcessor implements RecyclerView.OnItemTouchListener
{
    private final RecyclerView recyclerView;
    private final int touchSlop;
    private final Handler handler = new Handler( Looper.getMainLooper() );
    private final Runnable longPressRunnable = this::longPress;

    private RecyclerItemTapListener singleTapUpListener;
    private LongPressListener longPressListener;
    private View touchedChild;
    private float downX;
    private float downY;
    private boolean longPressed;

    public RecyclerTouchProcessor(Context context, RecyclerView recyclerView)
    {
        this.recyclerView = recyclerView;
        this.touchSlop = ViewConfiguration.get( context ).getScaledTouchSlop();
    }

    public void setSingleTapUpListener(RecyclerItemTapListener singleTapUpListener)
    {
        this.singleTapUpListener = singleTapUpListener;
    }

    public void setLongPressListener(LongPressListener longPressListener)
    {
        this.longPressListener = longPressListener;
    }

    /**
     * Cancels a pending long press, e.g. when a zoom or a dialog takes over the touch.
     */
    public void disposeLongPressTimerExternally()
    {
        handler.removeCallbacks( longPressRunnable );
        touchedChild = null;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e)
    {
        switch (e.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                longPressed = false;
                touchedChild = rv.findChildViewUnder( downX, downY );
                if (touchedChild != null && longPressListener != null)
                    handler.postDelayed( longPressRunnable, ViewConfiguration.getLongPressTimeout() );
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs( e.getX() - downX ) > touchSlop || Math.abs( e.getY() - downY ) > touchSlop)
                    disposeLongPressTimerExternally();
                break;
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks( longPressRunnable );
                if (touchedChild != null && !longPressed)
                {
                    float x = e.getX() - touchedChild.getLeft();
                    float y = e.getY() - touchedChild.getTop();
                    if (!isOnClickableView( touchedChild, x, y ))
                        singleTapUp( touchedChild, x, y );
                }
                touchedChild = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                disposeLongPressTimerExternally();
                break;
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e)
    {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept)
    {
        if (disallowIntercept)
            disposeLongPressTimerExternally();
    }

    /**
     * Whether the point (in the coordinates of the child's parent) falls on the shown child.
     */
    private static boolean isUnder(View child, float x, float y)
    {
        return child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom();
    }

    /**
     * Whether the point (in the view's coordinates) falls on a clickable view inside it, such as a
     * button or a switch of the row: that view's own click answers the touch, not the row's tap.
     */
    private static boolean isOnClickableView(View view, float x, float y)
    {
        if (!(view instanceof ViewGroup))
            return false;
        ViewGroup group = (ViewGroup) view;
        for (int i = group.getChildCount() - 1; i >= 0; i--)
        {
            View child = group.getChildAt( i );
            if (isUnder( child, x, y ))
            {
                if (child.isClickable() || isOnClickableView( child, x - child.getLeft(), y - child.getTop() ))
                    return true;
            }
        }
        return false;
    }

    /**
     * The data of the row that the point (in the view's coordinates) falls on in a list nested in
     * the view, such as a strip of flags in a row; else the given data.
     */
    private static Object nestedItemData(View view, float x, float y, Object data)
    {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof BaseJsonRecyclerAdapter)
        {
            RecyclerView list = (RecyclerView) view;
            View row = list.findChildViewUnder( x, y );
            int position = row != null ? list.getChildAdapterPosition( row ) : RecyclerView.NO_POSITION;
            return position != RecyclerView.NO_POSITION ? ((BaseJsonRecyclerAdapter) list.getAdapter()).getItemData( position ) : data;
        }
        if (!(view instanceof ViewGroup))
            return data;
        ViewGroup group = (ViewGroup) view;
        for (int i = group.getChildCount() - 1; i >= 0; i--)
        {
            View child = group.getChildAt( i );
            if (isUnder( child, x, y ))
                return nestedItemData( child, x - child.getLeft(), y - child.getTop(), data );
        }
        return data;
    }

    private void longPress()
    {
        int position = touchedChild != null ? recyclerView.getChildAdapterPosition( touchedChild ) : RecyclerView.NO_POSITION;
        if (position != RecyclerView.NO_POSITION && longPressListener != null)
        {
            longPressed = true;
            longPressListener.onLongPress( recyclerView, touchedChild, position, itemData( position ) );
        }
    }

    private void singleTapUp(View child, float x, float y)
    {
        int position = recyclerView.getChildAdapterPosition( child );
        if (position == RecyclerView.NO_POSITION || singleTapUpListener == null || !singleTapUpListener.isSingleTapEnabled())
            return;

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        boolean isHeader = false;
        RecyclerItemInfo section = null;
        int positionInSection = position;
        if (adapter instanceof BaseSectionRecyclerAdapter)
        {
            BaseSectionRecyclerAdapter sectionAdapter = (BaseSectionRecyclerAdapter) adapter;
            isHeader = sectionAdapter.isHeaderViewTypeWithPosition( position );
            section = sectionAdapter.getSectionWithPosition( position );
            positionInSection = sectionAdapter.getPositionWithinSection( position );
        }
        singleTapUpListener.onSingleTapUp( recyclerView, isHeader, child, position, section, positionInSection, nestedItemData( child, x, y, itemData( position ) ) );
    }

    private Object itemData(int position)
    {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return adapter instanceof BaseJsonRecyclerAdapter ? ((BaseJsonRecyclerAdapter) adapter).getItemData( position ) : null;
    }
}
