package net.caldalor.maksapp.widgets.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.LoadMoreListener;

/**
 * RecyclerView that asks its LoadMoreListener for the next page when the last rows come into
 * view. The page given is the last one loaded: 1 for the first request, then 2, and so on.
 */
public class ScrollEventRecyclerView extends RecyclerView
{
    private static final int VISIBLE_THRESHOLD = 3;

    private LoadMoreListener loadMoreListener;
    private int currentPage = 1;
    private int previousTotal;
    private boolean loading;

    public ScrollEventRecyclerView(@NonNull Context context)
    {
        super( context );
    }

    public ScrollEventRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super( context, attrs );
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener)
    {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onScrolled(int dx, int dy)
    {
        super.onScrolled( dx, dy );

        if (loadMoreListener == null || !(getLayoutManager() instanceof LinearLayoutManager) || getAdapter() == null)
            return;

        int total = getAdapter().getItemCount();
        if (total < previousTotal)
        {
            // The list was replaced by a first page.
            currentPage = 1;
            previousTotal = total;
            loading = false;
        }
        if (loading && total > previousTotal)
        {
            loading = false;
            previousTotal = total;
        }

        // Only a scroll towards the end asks, not the layout pass of new rows.
        int lastVisible = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (!loading && (dx > 0 || dy > 0) && total > 0 && lastVisible + VISIBLE_THRESHOLD >= total)
        {
            // Stays loading until the list grows, so an empty last page ends the paging.
            loading = true;
            previousTotal = total;
            loadMoreListener.onLoadMore( this, currentPage++, total );
        }
    }
}
