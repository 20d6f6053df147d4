/*
 * Builds the app's internal helpers and singletons in onCreate, after the inherited SDK chain has
 * run. The ad zone helpers pick their resource ids from a provider name read from remote config,
 * which defaults to ADMOST. The class also gives RequestManager its default request parameters
 * through getDefaultParams, computed once and cached in a static map. It also starts a background
 * lookup of the advertising id, which is stored in PreferenceStore.
 */
package net.caldalor.maksapp.application;

import unnamed.ActivityAndFragmentAdZoneHelper;
import unnamed.AdZoneHelper;
import unnamed.FileManager;
import unnamed.InterstitialAdZonesHelper;
import unnamed.NetworkConstants;
import unnamed.PreferenceStore;
import unnamed.ProgressDialogManager;
import unnamed.RawFileManager;
import unnamed.RawIds;
import unnamed.RecyclerAdZonesHelper;
import unnamed.ResourceProvider;
import unnamed.RequestManager;
import unnamed.RequestQueue;
import unnamed.RSACipher;
import unnamed.RewardedAdZonesHelper;

import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.TreeMap;

import net.caldalor.maksapp.fragment.dialog.ProgressDialogFragment;
import net.caldalor.maksapp.helpers.AnalyticsHelper;
import net.caldalor.maksapp.helpers.GdprHelper;
import net.caldalor.maksapp.helpers.MaksAppHelper;
import net.caldalor.maksapp.manager.AdmostInterstitialManager;
import net.caldalor.maksapp.manager.RemoteConfigManager;
import net.caldalor.mframework.helper.content.ContentHelper;

/**
 * Implements DefaultParamsProvider so that initializeJsonRequestFactory can pass this application
 * to RequestManager.init.
 */
public abstract class BaseInternalStructuresInitializationApplication extends BaseEarlySDKInitializationApplication implements RequestManager.DefaultParamsProvider {
    /**
     * Static and filled lazily by getDefaultParams, so every caller shares one map.
     */
    protected static TreeMap<String, String> defaultParams;
    public final static String GAID_KEY = "gaid";

    private void fetchGaid() {
        // getAdvertisingIdInfo must not run on the main thread, so the lookup goes to AsyncTask's
        // shared executor. Any exception, including a missing advertising id service, leaves the
        // stored id unchanged.
        AsyncTask.execute(() -> {
            try {
                PreferenceStore sharedUserPrefManager = PreferenceStore.getInstance();
                if (sharedUserPrefManager != null) {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
                    String gaid = adInfo.getId();
                    if (gaid != null)
                        sharedUserPrefManager.putString(GAID_KEY, gaid, 0);
                }
            } catch (Exception advertisingIdNotAvailable) {
                // advertising id is not available; ignored

            }
        });
    }

    /**
     * Each call reads remote config again. ADMOST is returned when the manager or the value is
     * null, or when getEnum throws IllegalArgumentException.
     */
    private AdZoneHelper.ResourceName getAdZoneHelperResourceName() {
        AdZoneHelper.ResourceName adZoneHelperResourceName = AdZoneHelper.ResourceName.ADMOST;

        RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
        if (remoteConfigManager != null) {
            FirebaseRemoteConfigValue adZoneHelperResourceNameRemote = remoteConfigManager.getValue(RemoteConfigManager.ConfigKey.AD_ZONE_HELPER_RESOURCE_NAME);
            if (adZoneHelperResourceNameRemote != null) {
                String currentAdZoneHelperResourceName = adZoneHelperResourceNameRemote.asString();

                try {
                    adZoneHelperResourceName = AdZoneHelper.ResourceName.getEnum(currentAdZoneHelperResourceName);
                } catch (IllegalArgumentException e) {
                    // An unknown name keeps ADMOST.
                }
            }
        }
        return adZoneHelperResourceName;
    }

    private void initializeActivityAndFragmentAdZoneHelper() {
        int activityAndFragmentAdZoneResource = 2131886083;
        // Only ADMOB_UNDER_ADMOST changes the resource; ADMOST and any other constant keep the
        // initial value, since there is no default branch.
        switch (getAdZoneHelperResourceName()) {
            case ADMOST:
                activityAndFragmentAdZoneResource = 2131886083;
                break;
            case ADMOB_UNDER_ADMOST:
                activityAndFragmentAdZoneResource = 2131886080;
                break;
        }
        ActivityAndFragmentAdZoneHelper.init(activityAndFragmentAdZoneResource);
    }

    private void initializeAdmostInterstitialHelper() {
        // The returned instance is dropped; the call is made only for what getInstance sets up.
        AdmostInterstitialManager.getInstance();
    }

    private void initializeAnalyticsHelper() {
        AnalyticsHelper.init(getApplicationContext());
    }

    private void initializeContentHelper() {
        ContentHelper.init(getApplicationContext(), 2131886140);
    }

    private void initializeFileManager() {
        FileManager.init(getApplicationContext());
    }

    private void initializeGDPR() {
        GdprHelper.init(getApplicationContext());
    }

    private void initializeInterstitialAdZonesHelper() {
        int interstitialAdZonesResource = 2131886084;
        // Same provider choice as for activity and fragment zones, but with the interstitial
        // resource pair.
        switch (getAdZoneHelperResourceName()) {
            case ADMOST:
                interstitialAdZonesResource = 2131886084;
                break;
            case ADMOB_UNDER_ADMOST:
                interstitialAdZonesResource = 2131886081;
                break;
        }
        InterstitialAdZonesHelper.init(getApplicationContext(), interstitialAdZonesResource);
    }

    private void initializeJsonRequestFactory() {
        RequestManager.init(getApplicationContext(), this, RawIds.api_page_map);
    }

    private void initializeMaksAppHelper() {
        MaksAppHelper.init(getApplicationContext());
    }

    private void initializeNetworkConstants() {
        NetworkConstants.init(getApplicationContext(), 2131886127);
    }

    private void initializeProgressDialogManager() {
        ProgressDialogManager.init(new ProgressDialogFragment.ProgressDialogBuilder(2131558569));
    }

    private void initializeRSACipher() {
        RSACipher.init(getApplicationContext(), 2131952199, 2131952196);
    }

    private void initializeRawFileManager() {
        RawFileManager.init(getApplicationContext());
    }

    private void initializeRecyclerAdZonesHelper() {
        int recyclerAdZonesResource = 2131886085;
        // Same provider choice again, here for the recycler resource pair.
        switch (getAdZoneHelperResourceName()) {
            case ADMOST:
                recyclerAdZonesResource = 2131886085;
                break;
            case ADMOB_UNDER_ADMOST:
                recyclerAdZonesResource = 2131886082;
                break;
        }
        RecyclerAdZonesHelper.init(getApplicationContext(), recyclerAdZonesResource);
    }

    private void initializeResourceHelper() {
        ResourceProvider.init(getApplicationContext());
    }

    private void initializeRewardedAdZonesHelper() {
        // Rewarded zones use one resource whatever the provider name is.
        RewardedAdZonesHelper.init(getApplicationContext(), 2131886086);
    }

    private void initializeSharedUserPrefManager() {
        PreferenceStore.init(getApplicationContext());
    }

    private void initializeVolleySingletonQueue() {
        // The queue is discarded here; getInstance is called so the shared queue exists before
        // requests are made.
        RequestQueue.getInstance(getApplicationContext());
    }

    @Override
    public TreeMap<String, String> getDefaultParams() {
        // Built on the first call only; later calls return the same map, including any changes
        // callers made to it.
        if (defaultParams == null) {
            defaultParams = new TreeMap<>();

            PackageManager packageManager = getApplicationContext().getPackageManager();

            String versionName = null;

            try {
                // A failed lookup leaves versionName null, and null is then stored under
                // "version".
                versionName = packageManager.getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // TreeMap keeps keys sorted, so "os" always comes before "version" when the map is
            // iterated.
            defaultParams.put("os", "android");
            defaultParams.put("version", versionName);
        }

        return defaultParams;
    }

    public void initializeInternalStrutures() {
        initializeMaksAppHelper();
        initializeVolleySingletonQueue();
        initializeProgressDialogManager();
        initializeFileManager();
        initializeRawFileManager();
        initializeContentHelper();
        initializeJsonRequestFactory();
        initializeNetworkConstants();
        initializeAnalyticsHelper();
        initializeResourceHelper();
        initializeSharedUserPrefManager();
        // The three provider-dependent ad zone helpers rely on RemoteConfigManager having been set
        // up in the Firebase step of initializeSDKS.
        initializeActivityAndFragmentAdZoneHelper();
        initializeRecyclerAdZonesHelper();
        initializeInterstitialAdZonesHelper();
        initializeRewardedAdZonesHelper();
        initializeAdmostInterstitialHelper();
        // fetchGaid writes nothing when PreferenceStore.getInstance() yields null, so it stays after
        // initializeSharedUserPrefManager.
        fetchGaid();
        initializeRSACipher();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Because subclasses override initializeSDKS, super.onCreate runs the whole SDK chain,
        // including Adjust and Obsalio, before any internal structure here is built.
        initializeInternalStrutures();
    }

    public abstract void onResumeSDKS();

    public abstract void onPauseSDKS();

    public abstract void onDestroySDKS();
}
