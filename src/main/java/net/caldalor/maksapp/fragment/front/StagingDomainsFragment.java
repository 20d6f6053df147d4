/*
 * Shows one selector of per-person staging domain entries and a list of the chosen person's
 * domains. The data comes only from the cached response for the staging-domains API path, read
 * once when the activity is created. Picking a person matches its "uId" against the cached list
 * and hands that whole entry to StagingDomainsRecyclerAdapter. Tapping a row that has a non-empty
 * "host" stores the row as text under SELECTED_DOMAIN_DATA_KEY, and the clear menu action removes
 * that key. Both of these then redraw the list. The selector starts on the entry whose "uId"
 * matches the signed-in user.
 */
package net.caldalor.maksapp.fragment.front;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.StagingDomainsRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;
import net.caldalor.mframework.base.adapter.recycler.BaseSectionRecyclerAdapter;
import net.caldalor.mframework.widget.SelectorTabbar;
import net.minidev.json.parser.ParseException;

import unnamed.JsonUtils;
import unnamed.RecyclerItemInfo;
import unnamed.ItemList;
import unnamed.ViewIds;
import unnamed.RecyclerItemTapListener;
import unnamed.MenuIds;
import unnamed.PreferenceStore;
import unnamed.JsonParserUtils;
import unnamed.LocalStorageController;
import unnamed.CacheRecord;
import unnamed.RecyclerViewTouchListener;
import unnamed.SessionManager;

public class StagingDomainsFragment extends LinearListingFragment
{
    public static final String EXCLUDE_CROSS_DOMAIN_FEEDS_KEY = "StagingDomainsFragment_excludeCrossDomainFeeds";

    //***SHARED STORAGE*************************************************************************************************
    public static final String SELECTED_DOMAIN_DATA_KEY = "StagingDomainsFragment_stagingSelectedDomainData";

    //***SELECTOR*******************************************************************************************************
    private ItemList stagingDomains;
    /**
     * Index of the only selector; numberOfSelectorTabbarItems returns 1, so 0 is the single valid
     * position.
     */
    private static final int SELECTOR_POSITION_PERSON = 0;

    @Override
    public void onActivityCreated (@Nullable Bundle savedInstanceState)
    {
        // The base setup runs first and loading comes after it, so the reload inside
        // loadStagingDomains can reach selectorTabbar if it already exists. If it is still null,
        // the list stays in stagingDomains and is served later through selectorTabbarItemData.
        super.onActivityCreated (savedInstanceState);

        this.loadStagingDomains();
    }

    /**
     * Reads only from the local cache, with no network request. Each failed step (no controller,
     * no record, a parse error, a root that is not a list) leaves stagingDomains as it was, which
     * is null on first load. The selector then gets null data, and pre-selection returns
     * Integer.MIN_VALUE.
     */
    private void loadStagingDomains ()
    {
        //---Check if we have the staging domains data in local storage.
        LocalStorageController localStorageController = LocalStorageController.getInstance();
        if(localStorageController != null)
        {
            //---We have local storage controller. Query the cache to see if we have any response comig from requesting this API path.
            CacheRecord cacheRecord = localStorageController.getCacheRecord(LocalStorageController.ApiPath.STAGING_DOMAINS);
            if(cacheRecord != null)
            {
                //---We have cache record.
                try
                {
                    //---Get and parse the response body.
                    String jsonPlainString = cacheRecord.getBody();
                    // May throw ParseException on a malformed body; that is caught below and
                    // ignored.
                    Object jsonParsedObject = JsonParserUtils.parse(jsonPlainString);

                    //---Verify that this parsed object is ItemList
                    if((jsonParsedObject instanceof ItemList) == true)
                    {
                        this.stagingDomains = (ItemList) jsonParsedObject;

                        //---After setting local value, refresh relevant UIs.
                        {
                            if(this.selectorTabbar != null)
                            {
                                // Reloading makes the selector ask again for
                                // selectorTabbarItemData and the preselected position, which now
                                // see the new list.
                                this.selectorTabbar.reloadSelectorAt(SELECTOR_POSITION_PERSON);
                            }
                        }
                    }
                }
                catch(ParseException parseException)
                {
                }
            }
        }
    }

    @Override
    public boolean isSwipeRefreshViewEnabled ()
    {
        // Pull-to-refresh is off, since this screen never requests the data itself.
        return (false);
    }

    @Override
    public boolean isSelectorTabbarEnabled ()
    {
        return (true);
    }

    @Override
    public int numberOfSelectorTabbarItems (SelectorTabbar pickerTabbar)
    {
        return (1);
    }

    @Override
    public ItemList selectorTabbarItemData (SelectorTabbar pickerTabbar, int selectorPosition)
    {
        // The same list is returned for any position; it is null until a cached list has loaded.
        return (this.stagingDomains);
    }

    @Override
    public String selectorTabbarItemTitleTextKey (SelectorTabbar pickerTabbar, int selectorPosition)
    {
        return ("pickerTabbarTitle");
    }

    /**
     * Gives the index of the first entry whose "uId" equals the session user's id. Example: for
     * user "u2" and entries [{uId:"u1"},{uId:"u2"}], the loop returns 1. Integer.MIN_VALUE is
     * returned when there is no list, no session manager, no user id, or no matching entry.
     */
    @Override
    public int selectorTabbarItemPreSelectedPosition (SelectorTabbar selectorTabbar, int selectorPosition)
    {
        if(this.stagingDomains == null)
        {
            return (Integer.MIN_VALUE);
        }

        SessionManager sessionManager = SessionManager.getInstance();
        if(sessionManager != null)
        {
            //---Get the current user.
            String currentUserUid = (String) sessionManager.getValue(SessionManager.Key.uID, String.class);
            if(currentUserUid != null)
            {
                for(int i = 0; i < this.stagingDomains.size(); i++)
                {
                    Object eligibleUserData = this.stagingDomains.get(i);

                    // An entry whose uId comes back null never matches, because equals on the
                    // non-null user id returns false for null.
                    String eligibleUserUid = JsonUtils.getString("uId", eligibleUserData);
                    if(currentUserUid.equals(eligibleUserUid) == true)
                    {
                        return (i);
                    }
                }
            }
        }

        return (Integer.MIN_VALUE);
    }

    @Override
    public String selectorTabbarItemValueKey (SelectorTabbar pickerTabbar, int selectorPosition)
    {
        // The selected value is each entry's "uId", which is why selectorTabbarSelectionChanged
        // casts it to String and updateAdapterForSelectedPerson can match on the same key.
        return ("uId");
    }

    @Override
    public void selectorTabbarSelectionChanged (SelectorTabbar selectorTabbar, int selectorPosition)
    {
        // The cast holds only while the value key above points at a string field.
        String selectedValue = (String) selectorTabbar.getSelectorAt(SELECTOR_POSITION_PERSON).getSelectedValue();

        this.updateAdapterForSelectedPerson(selectedValue);
    }

    /**
     * Searches the list in order and gives the first entry with a matching "uId" to the adapter,
     * then redraws the section. With a null list, a null uid or no match, the adapter keeps its
     * previous row. Later duplicates of the same uId are never reached.
     */
    private void updateAdapterForSelectedPerson(String uid)
    {
        if(this.stagingDomains != null)
        {
            if(uid != null)
            {
                for(int i = 0; i < this.stagingDomains.size(); i++)
                {
                    Object rowData = this.stagingDomains.get(i);
                    String dataUid = JsonUtils.getString("uId", rowData);
                    if(uid.equals(dataUid) == true)
                    {
                        StagingDomainsRecyclerAdapter homeRecyclerAdapter = this.getRecyclerAdapterAs(StagingDomainsRecyclerAdapter.class);
                        if(homeRecyclerAdapter != null)
                        {
                            homeRecyclerAdapter.setData(rowData);
                            homeRecyclerAdapter.notifyDataSetChangedForSection(BaseSectionRecyclerAdapter.SECTION_UNKNOWN);
                        }

                        // Stops at the first match, even when no adapter was found.
                        return;
                    }
                }
            }
        }
    }

    //==================================================================================================================
    //
    //
    //
    // ##     ## ######## ##    ## ##     ## #### ######## ######## ##     ##
    // ###   ### ##       ###   ## ##     ##  ##     ##    ##       ###   ###
    // #### #### ##       ####  ## ##     ##  ##     ##    ##       #### ####
    // ## ### ## ######   ## ## ## ##     ##  ##     ##    ######   ## ### ##
    // ##     ## ##       ##  #### ##     ##  ##     ##    ##       ##     ##
    // ##     ## ##       ##   ### ##     ##  ##     ##    ##       ##     ##
    // ##     ## ######## ##    ##  #######   ##     ##    ######## ##     ##
    //
    //
    //
    //==================================================================================================================

    @Override
    public int getOptionsMenuResId ()
    {
        return (MenuIds.staging_domains_fragment);
    }

    @Override
    public boolean supressActivityOptionsMenu ()
    {
        return (true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The base class gets the first chance; only items it leaves unhandled are checked here.
        boolean handled = super.onOptionsItemSelected(item);
        if(handled == false)
        {
            int itemId = item.getItemId();
            if(itemId == ViewIds.action_clear_staging_domain)
            {
                //===Clear the session for selected domain.
                PreferenceStore.getInstance().remove(SELECTED_DOMAIN_DATA_KEY);

                //===Notify the list recycler.
                StagingDomainsRecyclerAdapter homeRecyclerAdapter = this.getRecyclerAdapterAs(StagingDomainsRecyclerAdapter.class);
                if(homeRecyclerAdapter != null)
                {
                    homeRecyclerAdapter.notifyDataSetChanged();
                }

                handled = true;
            }
        }

        return (handled);
    }

    /**
     * Reports each row tap to analytics under the row's "name" value and records the tapped domain
     * as the current selection.
     */
    public class StagingDomainTapListener extends RecyclerViewTouchListener
    {
        @Override
        public String getAnalyticsItemName (int viewId, boolean shortPress, RecyclerItemInfo info, int position, Object data)
        {
            return (JsonUtils.getString("name", data));
        }

        @Override
        public String getAnalyticsEventName (int viewId, boolean shortPress, RecyclerItemInfo info, int position, Object data)
        {
            return ("RecyclerViewTouch_StagingDomains");
        }

        @Override
        public Bundle getAnalyticsParameters(int action, boolean loggedIn, RecyclerItemInfo info, int rowIndex, Object item)
        {
            Bundle parameters = new Bundle();
            parameters.putString("item_name", JsonUtils.getString("name", item));
            parameters.putString("item_category", "StagingDomains");

            return (parameters);
        }

        @Override
        public void onSingleTapUp (RecyclerView recyclerView, boolean loggedIn, View view, int viewId, RecyclerItemInfo info, int position, Object data)
        {
            // The base tap handling runs first, even for rows that are skipped below.
            super.onSingleTapUp(recyclerView, loggedIn, view, viewId, info, position, data);

            {
                String domain = JsonUtils.getString("host", data);
                // Rows with a missing or empty "host" are ignored: nothing is stored and the list
                // is not redrawn.
                if((domain == null) || (domain.isEmpty() == true))
                {
                    return;
                }
            }

            //===Set the session for selected domain.
            PreferenceStore.getInstance().putString(SELECTED_DOMAIN_DATA_KEY, data.toString(), 0);

            //===Notify the list recycler.
            StagingDomainsRecyclerAdapter homeRecyclerAdapter = StagingDomainsFragment.this.getRecyclerAdapterAs(StagingDomainsRecyclerAdapter.class);
            if(homeRecyclerAdapter != null)
            {
                homeRecyclerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener ()
    {
        return (new StagingDomainTapListener());
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter ()
    {
        // The adapter gets this fragment, so adapter and fragment are tied one to one.
        return (new StagingDomainsRecyclerAdapter(this));
    }

    @Override
    public boolean isAdZoneEnabledForAdmostViews (String pageType)
    {
        // Ad zones are off for every page type on this screen.
        return (false);
    }
}
