package net.caldalor.mframework.base.adapter.recycler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.JsonUtils;

/**
 * Adapter whose rows arrive page by page. A paged response names its page under "page"; a
 * response without one is a first page.
 */
public abstract class BasePaginationRecyclerAdapter<T extends RecyclerView.ViewHolder> extends BaseJsonRecyclerAdapter<T>
{
    public BasePaginationRecyclerAdapter(Fragment fragment, Object... args)
    {
        super( fragment, args );
    }

    public BasePaginationRecyclerAdapter(RecyclerView.ViewHolder viewHolder, Object... args)
    {
        super( viewHolder, args );
    }

    public BasePaginationRecyclerAdapter(FragmentActivity fragmentActivity, Object... args)
    {
        super( fragmentActivity, args );
    }

    public static boolean isFirstPage(Object response)
    {
        String page = JsonUtils.getString( "page", response );
        try
        {
            return page == null || Integer.parseInt( page.trim() ) <= 1;
        }
        catch (NumberFormatException e)
        {
            return true;
        }
    }

    /**
     * When false, addData replaces the rows instead of appending a page to them.
     */
    public boolean isPaginationEnabled()
    {
        return false;
    }
}
