package net.caldalor.maksapp.manager;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import admost.sdk.AdMostInterstitial;

import unnamed.CommentItem;
import unnamed.JsonUtils;
import unnamed.RawFileManager;

/**
 * Rewarded ads: the zone of each ad context (a raw JSON resource, {"<ad context name>": "<zone
 * id>"}, given at application start) and one ad loaded ahead per zone.
 */
public final class AdmostRewardedAdManager {

    private static final AdmostRewardedAdManager INSTANCE = new AdmostRewardedAdManager();

    private Context context;
    private CommentItem zones = new CommentItem();
    private final Map<String, AdMostInterstitial> ads = new HashMap<>();

    private AdmostRewardedAdManager() {
    }

    public static AdmostRewardedAdManager getInstance() {
        return INSTANCE;
    }

    /** Reads the zones of the raw resource and loads an ad for each. */
    public static void init(Context context, int zonesResId) {
        CommentItem zones = JsonUtils.getCommentItem(null, RawFileManager.read(zonesResId));
        synchronized (INSTANCE) {
            INSTANCE.context = context.getApplicationContext();
            INSTANCE.zones = zones != null ? zones : new CommentItem();
        }
        INSTANCE.requestAd();
    }

    /** The zone of the ad context, null when it has none. */
    public synchronized String getRewardedAdZoneId(String adContextName) {
        return JsonUtils.getString(adContextName, zones);
    }

    /** Starts loading an ad for each zone that has none. */
    public synchronized void requestAd() {
        if (context == null) {
            return;
        }
        for (Object zone : zones.values()) {
            if (zone instanceof String && !ads.containsKey(zone)) {
                AdMostInterstitial ad = new AdMostInterstitial(context, (String) zone, null);
                ads.put((String) zone, ad);
                ad.refreshAd(false);
            }
        }
    }

    /** Takes the zone's loaded ad (null when none is loaded yet) and starts loading the next. */
    public synchronized AdMostInterstitial pollRewardedAd(String zoneId) {
        AdMostInterstitial ad = ads.get(zoneId);
        if (ad == null || !ad.isLoaded()) {
            return null;
        }
        ads.remove(zoneId);
        requestAd();
        return ad;
    }

    /** Shows the loaded ad of the context's zone, if there is one. */
    public void showAd(String adContextName) {
        AdMostInterstitial ad = pollRewardedAd(getRewardedAdZoneId(adContextName));
        if (ad != null) {
            ad.show();
        }
    }
}
