/*
 * Adds a SelectorTabbar to the listing layout and hands the tabbar this fragment as its listener.
 * makeContentViewConnections() first lets ListingFragment wire the list, then finds the tabbar,
 * hides it unless isSelectorTabbarEnabled() is true and attaches the listener only when it is
 * shown. The data-source methods below return empty defaults (no items, no titles or keys, first
 * row preselected) for subclasses to override.
 */
package net.caldalor.maksapp.fragment.dedicated.front;

import android.view.View;

import net.caldalor.mframework.widget.SelectorTabbar;

import unnamed.ItemList;
import unnamed.LayoutRes;
import unnamed.SelectorTabbarListener;
import unnamed.ViewIds;

/**
 * Listing screen with an optional SelectorTabbar above its list; the fragment is the tabbar's
 * data source. The tabbar is set up before the first fetch, so fetchFragmentData() can read its
 * selections.
 */
public class LinearListingFragment extends ListingFragment implements SelectorTabbarListener
{
    /**
     * Stays null when the layout has no view with the selectorTabbar id.
     */
    protected SelectorTabbar selectorTabbar;

    @Override
    public int getContentViewResId()
    {
        return LayoutRes.frg_selector_tabbar_listing;
    }

    public boolean isSelectorTabbarEnabled()
    {
        // With the default false the tabbar is GONE and never gets a listener.
        return false;
    }

    @Override
    public void makeContentViewConnections()
    {
        // The list, swipe refresh and adapter are set up before the tabbar.
        super.makeContentViewConnections();

        selectorTabbar = getView().findViewById( ViewIds.selectorTabbar );
        if (selectorTabbar != null)
        {
            boolean enabled = isSelectorTabbarEnabled();
            // GONE rather than INVISIBLE, so a disabled tabbar takes no space above the list.
            selectorTabbar.setVisibility( enabled ? View.VISIBLE : View.GONE );
            if (enabled)
                selectorTabbar.setListener( this );
        }
    }

    @Override
    public int numberOfSelectorTabbarItems(SelectorTabbar selectorTabbar)
    {
        // With zero items the tabbar has nothing to show even when enabled.
        return 0;
    }

    @Override
    public ItemList selectorTabbarItemData(SelectorTabbar selectorTabbar, int position)
    {
        return null;
    }

    @Override
    public String selectorTabbarItemTitleTextKey(SelectorTabbar selectorTabbar, int position)
    {
        return null;
    }

    @Override
    public String selectorTabbarItemValueKey(SelectorTabbar selectorTabbar, int position)
    {
        return null;
    }

    @Override
    public String selectorTabbarItemSelectorDialogTitleText(SelectorTabbar selectorTabbar, int position)
    {
        return null;
    }

    @Override
    public int selectorTabbarItemSelectorDialogTitleIcon(SelectorTabbar selectorTabbar, int position)
    {
        return Integer.MIN_VALUE;
    }

    /**
     * The first row by default.
     */
    @Override
    public int selectorTabbarItemPreSelectedPosition(SelectorTabbar selectorTabbar, int position)
    {
        return 0;
    }

    @Override
    public void selectorTabbarSelectionChanged(SelectorTabbar selectorTabbar, int position)
    {
    }
}
