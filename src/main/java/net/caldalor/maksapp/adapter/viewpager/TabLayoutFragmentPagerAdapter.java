package net.caldalor.maksapp.adapter.viewpager;

import androidx.fragment.app.FragmentManager;

import net.caldalor.maksapp.adapter.viewpager.base.BaseTabLayoutFragmentPagerAdapter;

/**
 * Pager of tab fragments over a list of tab items.
 */
public class TabLayoutFragmentPagerAdapter extends BaseTabLayoutFragmentPagerAdapter
{
    public TabLayoutFragmentPagerAdapter(FragmentManager fm, Object data)
    {
        super( fm, data );
    }
}
