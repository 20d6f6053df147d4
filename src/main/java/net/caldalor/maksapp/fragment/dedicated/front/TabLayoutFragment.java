/*
 * Builds a TabLayout over a ViewPager whose pages are child fragments made by a
 * TabLayoutFragmentPagerAdapter from tabLayoutFragmentPagerAdapterData(). Setup runs once in
 * makeContentViewConnections(): the adapter is attached, page selection is forwarded to the page
 * fragment's tabFragmentSelected(), then tabs are linked to the pager and given custom views.
 * updateViewPagerAndTabLayout() reloads the data later and sets the custom views again.
 */
package net.caldalor.maksapp.fragment.dedicated.front;

import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.caldalor.maksapp.adapter.viewpager.TabLayoutFragmentPagerAdapter;

import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.ViewIds;

/**
 * Screen of tabs: a TabLayout over a ViewPager of the tab items' fragments. The items come from
 * the "Tabs" parameter unless a subclass gives them; the tab whose "Tag" is the "TabTag"
 * parameter is selected first.
 */
public class TabLayoutFragment extends TabFragment
{
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Null until makeContentViewConnections() runs; the public methods check for that.
     */
    private TabLayoutFragmentPagerAdapter pagerAdapter;

    @Override
    public int getContentViewResId()
    {
        return LayoutRes.frg_tab_layout;
    }

    public Object tabLayoutFragmentPagerAdapterData()
    {
        return JsonUtils.getItemList( "Tabs", getParameters() );
    }

    /**
     * "MODE_SCROLLABLE" or "MODE_FIXED".
     */
    public String tabLayoutFragmentTabMode()
    {
        return "MODE_FIXED";
    }

    @Override
    public void makeContentViewConnections()
    {
        super.makeContentViewConnections();

        View view = getView();
        tabLayout = view.findViewById( ViewIds.tabLayout );
        viewPager = view.findViewById( ViewIds.viewPager );
        // The child fragment manager nests the page fragments inside this fragment.
        pagerAdapter = new TabLayoutFragmentPagerAdapter( getChildFragmentManager(), tabLayoutFragmentPagerAdapterData() );
        viewPager.setAdapter( pagerAdapter );
        viewPager.addOnPageChangeListener( new ViewPager.SimpleOnPageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                // Pages are looked up by position; a page with no fragment yet gives null and is
                // skipped.
                Fragment fragment = getActiveFragments().get( position );
                if (fragment instanceof TabFragment)
                    ((TabFragment) fragment).tabFragmentSelected();
            }
        } );
        // Any value other than "MODE_SCROLLABLE" gives fixed tabs.
        tabLayout.setTabMode( "MODE_SCROLLABLE".equals( tabLayoutFragmentTabMode() ) ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED );
        tabLayout.setupWithViewPager( viewPager );
        // Custom views are set after setupWithViewPager, once the tabs exist.
        updateTabViews();

        int position = pagerAdapter.getPositionWithTag( JsonUtils.getString( "TabTag", getParameters() ) );
        // Integer.MIN_VALUE means no tab matched; otherwise the tab is selected without a page
        // animation.
        if (position != Integer.MIN_VALUE)
            viewPager.setCurrentItem( position, false );
    }

    /**
     * Reads the tab items again and rebuilds the pages and tabs.
     */
    public void updateViewPagerAndTabLayout()
    {
        // Before the view is set up there is no adapter and nothing to refresh.
        if (pagerAdapter == null)
            return;
        pagerAdapter.setData( tabLayoutFragmentPagerAdapterData() );
        pagerAdapter.notifyDataSetChanged();
        // Custom views are set again because the tabs are rebuilt from the adapter after the data
        // changes.
        updateTabViews();
    }

    public SparseArray<Fragment> getActiveFragments()
    {
        // An empty array before setup, so callers never get null.
        return pagerAdapter != null ? pagerAdapter.getActiveFragments() : new SparseArray<>();
    }

    private void updateTabViews()
    {
        for (int i = 0; i < tabLayout.getTabCount(); i++)
        {
            TabLayout.Tab tab = tabLayout.getTabAt( i );
            if (tab != null)
                tab.setCustomView( pagerAdapter.getTabCustomView( requireContext(), i ) );
        }
    }
}
