/*
 * Builds the tabs of the live commentary detail pager from the "GetLiveCommentaryDetail" response
 * held by the host activity. fetchFragmentData reads that response's "openTabs" list and passes it
 * to setActiveTabTags. When the tags have changed, the tab list is rebuilt by matching them
 * against the picker entries for live_commentary_detail_fragments and the pager is updated. When
 * they are unchanged, the pages already active are asked to reload instead. A single reused
 * ItemList holds the tabs and is handed to the base class as pager adapter data.
 */
package net.caldalor.maksapp.fragment.detail;

import android.app.Activity;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import net.caldalor.maksapp.activity.detail.LiveCommentaryDetailActivity;
import net.caldalor.maksapp.fragment.dedicated.front.TabLayoutFragment;
import net.caldalor.maksapp.fragment.transparent.JsonRequestFragment;

import unnamed.ArrayRes;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.PickerDataProvider;

public class LiveCommentaryDetailTabLayoutFragment extends TabLayoutFragment
{
    private ItemList activeTabTags;
    private ItemList tabLayoutItems;

    /**
     * Returns null when the fragment is hosted by any other activity, so callers must check the
     * result before reading it.
     */
    private Object getGetLiveCommentaryDetailResponse()
    {
        Activity activity = getActivity();
        if(activity instanceof LiveCommentaryDetailActivity)
        {
            LiveCommentaryDetailActivity liveCommentaryDetailActivity = (LiveCommentaryDetailActivity)activity;
            String apiName = "GetLiveCommentaryDetail";
            return liveCommentaryDetailActivity.getFetchedDetailData(apiName);
        }
        return null;
    }

    /**
     * Only pages the base class reports as active are reloaded, and pages that are not
     * JsonRequestFragment instances are skipped.
     */
    private void notifyViewPagerActiveFragments()
    {
        SparseArray<Fragment> activeFragments = getActiveFragments();
        for(int i = 0; i < activeFragments.size(); i++)
        {
            Fragment fragment = activeFragments.valueAt(i);
            if(fragment instanceof JsonRequestFragment)
            {
                ((JsonRequestFragment)fragment).fetchFragmentData();
            }
        }
    }

    private void updateTabLayoutItems()
    {
        // The same list instance is cleared rather than replaced, so any reference already
        // returned by tabLayoutFragmentPagerAdapterData sees the new contents.
        if(tabLayoutItems == null)
        {
            tabLayoutItems = new ItemList();
        }
        else
        {
            tabLayoutItems.clear();
        }
        ItemList pickerSourceItems = (ItemList)PickerDataProvider.getInstance().getData(ArrayRes.live_commentary_detail_fragments);
        // Tab order follows openTabs, not picker order, and matching ignores case. For example,
        // tags "stats" and "summary" against picker tags "Summary" and "Stats" give the Stats tab
        // first. Non-string tags and picker entries with no or an empty "Tag" match nothing, and a
        // tag repeated in openTabs adds its tab again.
        for (Object activeTabTag : activeTabTags)
        {
            String activeTabTagString = activeTabTag instanceof String ? (String) activeTabTag : null;
            if (activeTabTagString != null)
            {
                for(Object pickerSourceItem : pickerSourceItems)
                {
                    String key = "Tag";
                    String pickerItemStringTag = JsonUtils.getString(key, pickerSourceItem);
                    if(pickerItemStringTag != null && !pickerItemStringTag.isEmpty())
                    {
                        if(pickerItemStringTag.equalsIgnoreCase(activeTabTagString))
                        {
                            tabLayoutItems.add(pickerSourceItem);
                        }
                    }
                }
            }
        }
        // Runs even when no tag matched, which leaves the pager with an empty tab list.
        updateViewPagerAndTabLayout();
    }

    @Override
    public void fetchFragmentData()
    {
        super.fetchFragmentData();
        Object okListResponse = getGetLiveCommentaryDetailResponse();
        if(okListResponse != null)
        {
            // A response without "openTabs" leaves the current tags and tabs untouched.
            ItemList openTabs = JsonUtils.getItemList("openTabs", okListResponse);
            if(openTabs != null)
            {
                setActiveTabTags(openTabs);
            }
        }
    }

    public void setActiveTabTags(@NonNull ItemList activeTabTags)
    {
        // Unchanged tags only refresh the visible pages; changed tags rebuild the tabs.
        boolean shouldRefreshCurrentPagerData = this.activeTabTags == null || !this.activeTabTags.equals(activeTabTags);
        // Stored before either branch runs because updateTabLayoutItems iterates this field.
        this.activeTabTags = activeTabTags;
        if(shouldRefreshCurrentPagerData)
        {
            updateTabLayoutItems();
        }
        else
        {
            notifyViewPagerActiveFragments();
        }
    }

    @Override
    public Object tabLayoutFragmentPagerAdapterData()
    {
        // Stays null until the first call to setActiveTabTags.
        return tabLayoutItems;
    }

    @Override
    public String tabLayoutFragmentTabMode()
    {
        return "MODE_SCROLLABLE";
    }
}
