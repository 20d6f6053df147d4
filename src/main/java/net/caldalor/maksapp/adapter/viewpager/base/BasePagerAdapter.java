/*
 * Base for view-based pagers: it keeps a context and an ItemList of page data and leaves page
 * creation to subclasses. setData runs the same preProcessData, processData, postProcessData
 * sequence as the fragment pager, and getCount and getItemData read the resulting list, treating a
 * null list as empty. Pages are identified by their own view, so destroyItem removes the object
 * directly and isViewFromObject compares by identity.
 */
package net.caldalor.maksapp.adapter.viewpager.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import unnamed.ItemList;

public abstract class BasePagerAdapter extends PagerAdapter
{
    private Context context;

    private ItemList data;

    /**
     * Leaves the list null, so the pager reports zero pages until setData is called.
     */
    public BasePagerAdapter(Context context)
    {
        this.context = context;
    }

    public BasePagerAdapter(Context context, Object dataSource, Object... params)
    {
        this.context = context;

        setData(dataSource, params);
    }

    public BasePagerAdapter(Context context, Object dataSource)
    {
        this.context = context;

        setData(dataSource);
    }

    public ItemList processData(Object dataSource, boolean isAddingData, Object... params)
    {
        if (dataSource instanceof ItemList)
        {
            return (ItemList) dataSource;
        }

        return null;
    }

    public void setData(Object dataSource, Object... params)
    {
        preProcessData(dataSource, false, params);
        data = processData(dataSource, false, params);
        postProcessData(false, params);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        // Relies on subclasses returning the added page view itself from instantiateItem; any
        // other key type fails this cast.
        container.removeView((View) object);
    }

    @Override
    public int getCount()
    {
        if (getData() != null)
        {
            return getData().size();
        } else
        {
            return 0;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
    {
        return view == object;
    }

    public void preProcessData(Object dataSource, boolean isAddingData, Object... params)
    {
    }

    public void processAdapterParams(Object... params)
    {
    }

    public void postProcessData(boolean isAddingData, Object... params)
    {
    }

    public ItemList getData()
    {
        return data;
    }

    public Object getItemData(int position)
    {
        if (data != null && position >= 0 && position < getCount())
        {
            return data.get(position);
        }

        return null;
    }

    public Context getContext()
    {
        return context;
    }
}
