/*
 * Holds the page list for a fragment state pager and lets subclasses shape how raw input becomes
 * that list. setData and addData both run preProcessData, then processData, then postProcessData,
 * passing isAddingData so the hooks can tell a replace from an append. By default only an ItemList
 * input is accepted; anything else yields null, which leaves the adapter with zero pages.
 */
package net.caldalor.maksapp.adapter.viewpager.base;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import unnamed.ItemList;

public abstract class BaseFragmentPagerAdapter extends FragmentStatePagerAdapter
{
    protected ItemList data;

    /**
     * setData runs from this constructor, so a subclass's hook overrides execute before that
     * subclass's own field initializers.
     */
    public BaseFragmentPagerAdapter(FragmentManager fm, Object dataSource, Object... params)
    {
        super(fm);

        setData(dataSource, params);
    }

    public ItemList processData(Object dataSource, boolean isAddingData, Object... params)
    {
        if (dataSource instanceof ItemList)
        {
            return (ItemList) dataSource;
        }

        return null;
    }

    /**
     * With no current list the append falls back to setData, so the hooks see isAddingData as
     * false for the first batch.
     */
    public void addData(final Object dataSource, final Object... params)
    {
        if (data != null)
        {
            preProcessData(dataSource, true, params);
            data.addAll(processData(dataSource, true, params));
            postProcessData(true, params);
        } else
        {
            setData(dataSource, params);
        }
    }

    public void setData(final Object dataSource, final Object... params)
    {
        preProcessData(dataSource, false, params);
        data = processData(dataSource, false, params);
        postProcessData(false, params);
    }

    public void clearData()
    {
        data = null;
    }

    public Object getData()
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

    @Override
    public int getCount()
    {
        if (data != null)
        {
            return data.size();
        }

        return 0;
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
}
