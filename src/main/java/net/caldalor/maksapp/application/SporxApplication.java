/*
 * Application entry point that, after the base initialization, sets up analytics trackers and then
 * the rewarded ad zones, both with the application context. The sender id and API key overrides
 * return fixed strings.
 */
package net.caldalor.maksapp.application;

import java.util.HashMap;
import java.util.Map;

import net.caldalor.maksapp.manager.AdmostRewardedAdManager;

import unnamed.AnalyticsTrackers;
import unnamed.ArrayRes;
import unnamed.BaseApplication;
import unnamed.XmlRes;

public class SporxApplication extends BaseApplication {

    @Override
    public void initialize() {
        super.initialize();
        initAnalytics();
        initRewardedAdZones();
    }

    @Override
    public String getSenderId() {
        return "YOUR_SENDER_ID";
    }

    @Override
    public String getApiKey() {
        return "YOUR_API_KEY";
    }

    public final void initAnalytics() {
        // Maps integer keys to tracker configuration XML resources; AnalyticsTrackers.init
        // receives the whole map at once.
        final Map<Integer, Integer> analyticsTrackersMap = new HashMap<>();
        analyticsTrackersMap.put(1, XmlRes.analytics_default_tracker_config);
        analyticsTrackersMap.put(16, XmlRes.analytics_turkcell_tracker_config);
        AnalyticsTrackers.init(getApplicationContext(), analyticsTrackersMap);
    }

    public final void initRewardedAdZones() {
        AdmostRewardedAdManager.init(getApplicationContext(), ArrayRes.mopub_rewarded_ad_zones);
    }
}
