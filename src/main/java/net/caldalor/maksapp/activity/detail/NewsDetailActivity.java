/*
 * Shows news articles as pages of a ViewPager. makeContentViewConnections installs a
 * NewsDetailFragmentPagerAdapter the first time. fetchActivityData clears the adapter data and
 * adds one page for the current content id, built from a raw blueprint with its NewsId parameter
 * set. addNewsFragmentToStack appends further pages and skips ids that are already present.
 * Selecting a page sends screen view and event analytics for the fragment at that position, and
 * the comments button opens the comments for the article currently shown.
 */
package net.caldalor.maksapp.activity.detail;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.AbstractMap;

import net.caldalor.maksapp.activity.dedicated.DetailActivity;
import net.caldalor.maksapp.activity.dedicated.FloatingActionButtonActivity;
import net.caldalor.maksapp.adapter.viewpager.NewsDetailFragmentPagerAdapter;
import net.caldalor.maksapp.adapter.viewpager.base.BaseFragmentPagerAdapter;
import net.caldalor.maksapp.adapter.viewpager.base.BaseTabLayoutFragmentPagerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.ObsalioFragment;
import net.caldalor.maksapp.fragment.detail.NewsDetailFragment;
import net.caldalor.maksapp.widgets.viewpager.interfaces.AnalyticsViewPagerOnPageChangeListener;

import unnamed.JsonUtils;
import unnamed.CommentItem;
import unnamed.PickerDataProvider;
import unnamed.LayoutRes;
import unnamed.RawIds;
import unnamed.ViewIds;

public class NewsDetailActivity extends DetailActivity {

    public ViewPager viewPager;

    /**
     * The blueprint data is loaded from a raw resource, and its "Parameters" map receives the news
     * id. If the blueprint has no such map, it is returned without a NewsId.
     */
    private CommentItem generateNewsDetailFragmentAdapterData(String newsId) {

        CommentItem newsDetailFragmentAdapterData =
                (CommentItem) PickerDataProvider.getInstance().getData(RawIds.news_detail_fragment_blueprint);
        AbstractMap parameters = JsonUtils.getMap("Parameters", newsDetailFragmentAdapterData);
        if (parameters != null) {
            parameters.put("NewsId", newsId);
        }

        return newsDetailFragmentAdapterData;
    }

    /**
     * Looks the fragment up in the adapter's list of active fragments by pager position. Returns
     * null when there is no pager or its adapter is not a BaseTabLayoutFragmentPagerAdapter.
     */
    private Fragment getActiveFragment(int position) {
        if (viewPager != null) {
            if (viewPager.getAdapter() instanceof BaseTabLayoutFragmentPagerAdapter) {
                BaseTabLayoutFragmentPagerAdapter adapter =
                        (BaseTabLayoutFragmentPagerAdapter) viewPager.getAdapter();
                return adapter.getActiveFragments().get(position);
            }
        }
        return null;
    }

    public void addNewsFragmentToStack(String newsId) {
        CommentItem newsData = generateNewsDetailFragmentAdapterData(newsId);
        if (newsData != null) {
            if (viewPager != null) {
                if (viewPager.getAdapter() instanceof NewsDetailFragmentPagerAdapter) {
                    NewsDetailFragmentPagerAdapter adapter =
                            (NewsDetailFragmentPagerAdapter) viewPager.getAdapter();

                    // An id that is already in the adapter is not added again.
                    // notifyDataSetChanged is what makes the pager show a new page.
                    if (!adapter.checkIfDataContainsNewsId(newsId)) {
                        adapter.addData(newsData);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Multiplies by the screen density and rounds: 10 dp at density 2.75 gives 27.5, which rounds
     * to 28 px.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int px = Math.round(dp * displayMetrics.density);
        return px;
    }

    @Override
    public void fetchActivityData() {
        super.fetchActivityData();

        // The data is cleared before adding, so each fetch leaves a single page for the current
        // article. viewPager must already be set by makeContentViewConnections.
        if (contentDetail != null) {
            String newsId = contentDetail.id;
            if (newsId != null) {
                if (viewPager.getAdapter() instanceof BaseFragmentPagerAdapter) {
                    ((BaseFragmentPagerAdapter) viewPager.getAdapter()).clearData();
                }
                addNewsFragmentToStack(newsId);
            }
        }
    }

    @Override
    public int getContentViewResId() {
        return LayoutRes.act_news_detail;
    }

    @Override
    public View.OnClickListener getFloatingActionButtonOnClickListener() {
        return new CommentsClickListener();
    }

    @Override
    public FloatingActionButtonActivity.FloatingActionButtonType getFloatingActionButtonType() {
        return FloatingActionButtonActivity.FloatingActionButtonType.COMMENTS;
    }

    @Override
    public boolean isAdZoneEnabledForAdmostViews(String zoneName) {
        return false;
    }

    @Override
    public boolean isShareActionEnabled() {
        return false;
    }

    @Override
    public boolean isShortcutsEnabled() {
        return true;
    }

    @Override
    public void makeContentViewConnections() {
        super.makeContentViewConnections();

        viewPager = findViewById(ViewIds.viewPager);
        if (viewPager != null) {
            // Setup runs only while there is no adapter, so a repeated call neither adds a second
            // page change listener nor replaces the adapter.
            if (viewPager.getAdapter() == null) {
                viewPager.addOnPageChangeListener(new PageChangeListener());
                FragmentManager fragmentManager = getSupportFragmentManager();
                NewsDetailFragmentPagerAdapter adapter = new NewsDetailFragmentPagerAdapter(fragmentManager, null);
                viewPager.setPageMargin(dpToPx(10));
                // Keeps two pages on each side of the current one alive in memory.
                viewPager.setOffscreenPageLimit(2);
                viewPager.setAdapter(adapter);
            }
        }
    }

    //Calling methods of data carrier fragments
    public class CommentsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The comments are opened with the "cid" value from the fragment's own GetNewsDetail
            // data. Nothing happens when the current page is not a NewsDetailFragment.
            int position = viewPager.getCurrentItem();
            Fragment activeFragment = getActiveFragment(position);
            if (activeFragment instanceof NewsDetailFragment) {
                NewsDetailFragment newsDetailFragment = (NewsDetailFragment) activeFragment;
                Object jsonResponse = newsDetailFragment.getFetchedDetailData("GetNewsDetail");
                String contentId = JsonUtils.getString("cid", jsonResponse);
                startReadCommentsActivity(contentId);
            }
        }
    }

    public class PageChangeListener extends AnalyticsViewPagerOnPageChangeListener {
        @Override
        public Bundle firebaseAnalyticsEventBundleOnPageSelected(int position) {
            //Locals
            Bundle firebaseEventBundle = new Bundle();

            //Bundle
            firebaseEventBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, NewsDetailActivity.class.getSimpleName() + "_" + position);

            return firebaseEventBundle;
        }

        @Override
        public String googleAnalyticsEventCategoryOnPageSelected(int position) {
            // The name is the class name joined to the position, so position 3 gives
            // "NewsDetailActivity_3".
            return NewsDetailActivity.class.getSimpleName() + "_" + position;
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

            // The same fragment is checked against two types. A NewsDetailFragment sends a screen
            // view with its fetched data, and an ObsalioFragment sends its event. A fragment that
            // matches both types gets both calls.
            Fragment activeFragment = getActiveFragment(position);
            if (activeFragment instanceof NewsDetailFragment) {
                NewsDetailFragment newsDetailFragment = (NewsDetailFragment) activeFragment;
                Object newsDetailJSONResponse =
                        newsDetailFragment.getFetchedDetailData("GetNewsDetail");
                newsDetailFragment.sendScreenViewDataOnEnabledTrackers(newsDetailJSONResponse);
            }
            Fragment obsalioFragment = getActiveFragment(position);
            if (obsalioFragment instanceof ObsalioFragment) {
                ObsalioFragment newsDetailFragment = (ObsalioFragment) obsalioFragment;
                newsDetailFragment.sendObsalioEvent();
            }
        }
    }
}
