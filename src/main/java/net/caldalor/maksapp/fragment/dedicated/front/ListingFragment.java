/*
 * Wires a RecyclerView, an optional SwipeRefreshLayout and an optional empty-list message from
 * overridable hooks. makeContentViewConnections() builds the list once from those hooks; pulling
 * down calls fetchFragmentData(), and onResponse or onErrorResponse stop the refresh spinner. When
 * enabled, auto refresh repeats the fetch on the main thread from onResume until onPause. The
 * message container is shown or hidden by an adapter observer as the item count changes, and after
 * each error.
 */
package net.caldalor.maksapp.fragment.dedicated.front;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;

import java.util.List;
import java.util.Map;

import net.caldalor.maksapp.widgets.recycler.ScrollEventRecyclerView;
import net.caldalor.mframework.widget.recycler.RecyclerTouchProcessor;

import unnamed.LayoutRes;
import unnamed.LoadMoreListener;
import unnamed.RecyclerItemTapListener;
import unnamed.RecyclerScrollToTopListener;
import unnamed.ViewIds;

/**
 * Screen built around a RecyclerView: its adapter, layout manager, decorations and tap listener
 * come from the hooks below. Pulling down fetches the data again, the end of the list can ask for
 * the next page, and an empty list can show a message.
 */
public class ListingFragment extends TabFragment implements LoadMoreListener
{
    /**
     * 60000 ms, one fetch per minute.
     */
    private static final long AUTO_REFRESH_PERIOD_MS = 60000L;

    protected RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Bound to the main looper, so fetchFragmentData() runs on the UI thread.
     */
    private final Handler autoRefreshHandler = new Handler( Looper.getMainLooper() );
    private final Runnable autoRefresh = new Runnable()
    {
        @Override
        public void run()
        {
            fetchFragmentData();
            // Reposts itself after each fetch, so the refresh keeps repeating until onPause
            // removes the callback.
            autoRefreshHandler.postDelayed( this, AUTO_REFRESH_PERIOD_MS );
        }
    };

    @Override
    public int getContentViewResId()
    {
        return LayoutRes.frg_listing;
    }

    public RecyclerView.Adapter getRecyclerViewAdapter()
    {
        return null;
    }

    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener()
    {
        return null;
    }

    public RecyclerView.LayoutManager getLayoutManager()
    {
        // Called once, in makeContentViewConnections(); a subclass returning another manager
        // replaces the vertical linear list.
        return new LinearLayoutManager( getContext() );
    }

    public List<RecyclerView.ItemDecoration> getItemDecorations()
    {
        return null;
    }

    public boolean isSwipeRefreshViewEnabled()
    {
        return true;
    }

    public boolean isLoadMoreRecyclerViewEnabled()
    {
        return false;
    }

    /**
     * When true, the data is fetched again every minute while the fragment is resumed.
     */
    public Boolean isAutoRefresingEnabledIfAvabible()
    {
        // A Boolean object: onResume treats null the same as false.
        return false;
    }

    public boolean isRecyclerEmbedMessageEnabled()
    {
        return false;
    }

    public int recyclerEmbedMessageContainerId()
    {
        return ViewIds.recyclerViewEmbedMessageContainer;
    }

    public String recyclerEmbedMessageTitle()
    {
        return null;
    }

    public String recyclerEmbedMessage()
    {
        return null;
    }

    public int recyclerEmbedMessageImageResId()
    {
        return 0;
    }

    @Override
    public void makeContentViewConnections()
    {
        super.makeContentViewConnections();

        View view = getView();
        // Stays null when the layout has no swipeRefresh view, and every later use checks for
        // that.
        swipeRefresh = view.findViewById( ViewIds.swipeRefresh );
        if (swipeRefresh != null)
        {
            swipeRefresh.setEnabled( isSwipeRefreshViewEnabled() );
            // A pull fetches the data again; the spinner is stopped only when a response or an
            // error arrives.
            swipeRefresh.setOnRefreshListener( this::fetchFragmentData );
        }

        recyclerView = view.findViewById( ViewIds.recyclerView );
        // Without a list nothing below is set up, so getRecyclerAdapterAs() and the embed message
        // also find no adapter.
        if (recyclerView == null)
            return;

        recyclerView.setLayoutManager( getLayoutManager() );
        List<RecyclerView.ItemDecoration> decorations = getItemDecorations();
        if (decorations != null)
        {
            for (RecyclerView.ItemDecoration decoration : decorations)
                recyclerView.addItemDecoration( decoration );
        }

        // The hook is called once here; later code reads the adapter back from the RecyclerView
        // instead of calling the hook again.
        RecyclerView.Adapter adapter = getRecyclerViewAdapter();
        if (adapter != null)
        {
            recyclerView.setAdapter( adapter );
            // The observer is registered only when there is an adapter and the message is enabled,
            // so the message follows later item count changes.
            if (isRecyclerEmbedMessageEnabled())
                adapter.registerAdapterDataObserver( new EmbedMessageObserver() );
        }

        RecyclerItemTapListener tapListener = getRecyclerViewOnItemSingleTapUpListener();
        if (tapListener != null)
        {
            RecyclerTouchProcessor touchProcessor = new RecyclerTouchProcessor( getContext(), recyclerView );
            touchProcessor.setSingleTapUpListener( tapListener );
            recyclerView.addOnItemTouchListener( touchProcessor );
        }

        // Paging needs both a ScrollEventRecyclerView in the layout and the hook returning true;
        // otherwise onLoadMore is never wired.
        if (recyclerView instanceof ScrollEventRecyclerView && isLoadMoreRecyclerViewEnabled())
            ((ScrollEventRecyclerView) recyclerView).setLoadMoreListener( this );
    }

    @Override
    public void onLoadMore(@NonNull RecyclerView recyclerView, int page, int totalItemCount)
    {
    }

    public <A> A getRecyclerAdapterAs(Class<A> adapterClass)
    {
        RecyclerView.Adapter adapter = recyclerView != null ? recyclerView.getAdapter() : null;
        // Null when there is no list, no adapter, or an adapter of another class.
        return adapterClass.isInstance( adapter ) ? adapterClass.cast( adapter ) : null;
    }

    /**
     * Runs now when the list is neither scrolling nor laying out, otherwise once it is.
     */
    public void runWhenRecyclerViewIdle(Runnable runnable)
    {
        // Three cases: with no list, or an idle list not in a layout pass, the runnable runs at
        // once; an idle list in a layout pass gets it posted for after that pass; a scrolling list
        // runs it only once scrolling stops.
        if (recyclerView == null || recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.isComputingLayout())
        {
            runnable.run();
        }
        else if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE)
        {
            recyclerView.post( runnable );
        }
        else
        {
            recyclerView.addOnScrollListener( new RecyclerView.OnScrollListener()
            {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView view, int newState)
                {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE)
                    {
                        // The listener removes itself, so the runnable is posted only once even if
                        // the list scrolls and stops again.
                        view.removeOnScrollListener( this );
                        view.post( runnable );
                    }
                }
            } );
        }
    }

    @Override
    public void onResponse(Object response, Object requestTag, Map<String, String> params, Map<String, String> sentParams)
    {
        // The superclasses handle the answer before the spinner stops and the list scrolls.
        super.onResponse( response, requestTag, params, sentParams );
        if (swipeRefresh != null)
            swipeRefresh.setRefreshing( false );

        if (this instanceof RecyclerScrollToTopListener && recyclerView != null)
        {
            RecyclerScrollToTopListener scrollToTop = (RecyclerScrollToTopListener) this;
            // Scrolls only for the request whose tag equals
            // recyclerViewScrollToTopJsonRequestApiName() ignoring case, and only when this
            // fragment also implements RecyclerScrollToTopListener.
            if (scrollToTop.isRecyclerViewScrollToTopEnabled() && requestTag instanceof String
                    && ((String) requestTag).equalsIgnoreCase( scrollToTop.recyclerViewScrollToTopJsonRequestApiName() ))
                recyclerView.post( () -> recyclerView.scrollToPosition( 0 ) );
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, Object requestTag, Map<String, String> params, Map<String, String> sentParams)
    {
        super.onErrorResponse( error, requestTag, params, sentParams );
        if (swipeRefresh != null)
            swipeRefresh.setRefreshing( false );
        // An error may leave the adapter untouched, so no observer call would follow; the message
        // is updated here instead.
        updateEmbedMessage();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (Boolean.TRUE.equals( isAutoRefresingEnabledIfAvabible() ))
            autoRefreshHandler.postDelayed( autoRefresh, AUTO_REFRESH_PERIOD_MS );
    }

    @Override
    public void onPause()
    {
        // Removed before super.onPause(), so no fetch runs while the fragment is paused.
        autoRefreshHandler.removeCallbacks( autoRefresh );
        super.onPause();
    }

    /**
     * Shows the message container while an enabled list is empty.
     */
    private void updateEmbedMessage()
    {
        View view = getView();
        // Nothing happens when there is no view, the message is disabled, or the layout lacks the
        // container id.
        View container = view != null && isRecyclerEmbedMessageEnabled() ? view.findViewById( recyclerEmbedMessageContainerId() ) : null;
        if (container == null)
            return;

        RecyclerView.Adapter adapter = recyclerView != null ? recyclerView.getAdapter() : null;
        // A missing adapter counts as empty, so the message shows even when no list exists.
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        container.setVisibility( empty ? View.VISIBLE : View.GONE );
        if (empty)
        {
            ImageView image = container.findViewById( ViewIds.recyclerViewEmbedMessageImage );
            if (image != null)
                image.setImageResource( recyclerEmbedMessageImageResId() );
            TextView title = container.findViewById( ViewIds.recyclerViewEmbedMessageTitle );
            if (title != null)
                title.setText( recyclerEmbedMessageTitle() );
            TextView message = container.findViewById( ViewIds.recyclerViewEmbedMessage );
            if (message != null)
                message.setText( recyclerEmbedMessage() );
        }
    }

    /**
     * Only these three callbacks update the message; range changes and moves keep the default
     * empty handling.
     */
    private class EmbedMessageObserver extends RecyclerView.AdapterDataObserver
    {
        @Override
        public void onChanged()
        {
            updateEmbedMessage();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount)
        {
            updateEmbedMessage();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount)
        {
            updateEmbedMessage();
        }
    }
}
