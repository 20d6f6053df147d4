package net.caldalor.mframework.base.adapter.recycler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.transparent.AdRecyclerAdapter;

import unnamed.ItemList;
import unnamed.RecyclerItemInfo;

/**
 * Adapter over a JSON list: each row is one element of getData(). Data goes through the hooks
 * preProcessData, processData (JSON to rows) and postProcessData.
 */
public abstract class BaseJsonRecyclerAdapter<T extends RecyclerView.ViewHolder> extends AdRecyclerAdapter<T>
{
    private ItemList data;

    public BaseJsonRecyclerAdapter(Fragment fragment, Object... args)
    {
        super( fragment, args );
    }

    public BaseJsonRecyclerAdapter(RecyclerView.ViewHolder viewHolder, Object... args)
    {
        super( viewHolder, args );
    }

    public BaseJsonRecyclerAdapter(FragmentActivity fragmentActivity, Object... args)
    {
        super( fragmentActivity, args );
    }

    public ItemList getData()
    {
        return data;
    }

    protected void setRows(ItemList rows)
    {
        data = rows;
    }

    public Object getItemData(int position)
    {
        return data != null && position >= 0 && position < data.size() ? data.get( position ) : null;
    }

    @Override
    public int getItemCount()
    {
        return data != null ? data.size() : 0;
    }

    public void setData(Object data, Object... params)
    {
        preProcessData( data, null, false, params );
        setRows( processData( data, null, false, params ) );
        postProcessData( null, false, params );
    }

    /**
     * Turns the given JSON into rows; by default a JSON list is used as it is and anything else
     * gives no rows. section is null for adapters without sections.
     */
    public ItemList processData(Object data, RecyclerItemInfo section, boolean isAdding, Object... params)
    {
        return data instanceof ItemList ? (ItemList) data : null;
    }

    public void preProcessData(Object data, RecyclerItemInfo section, boolean isAdding, Object... params)
    {
    }

    public void postProcessData(RecyclerItemInfo section, boolean isAdding, Object... params)
    {
    }
}
