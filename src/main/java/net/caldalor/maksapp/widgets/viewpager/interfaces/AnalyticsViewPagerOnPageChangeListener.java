package net.caldalor.maksapp.widgets.viewpager.interfaces;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import unnamed.AnalyticsTrackers;

/**
 * Page change listener that logs each selected page as an event: the Google Analytics style
 * category names the event, the Firebase bundle carries its parameters.
 */
public abstract class AnalyticsViewPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {

    public abstract Bundle firebaseAnalyticsEventBundleOnPageSelected(int position);

    public abstract String googleAnalyticsEventCategoryOnPageSelected(int position);

    @Override
    public void onPageSelected(int position) {
        String category = googleAnalyticsEventCategoryOnPageSelected(position);
        if (category != null && !category.isEmpty()) {
            AnalyticsTrackers.sendEvent(category, firebaseAnalyticsEventBundleOnPageSelected(position));
        }
    }
}
