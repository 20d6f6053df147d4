// Stands in for AdMost's interstitial/rewarded ad (vendor-only SDK): no ad is shown; show() reports a watched, closed ad.
package admost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import admost.sdk.listener.AdMostAdListener;

public class AdMostInterstitial {
    private final String zoneId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdMostAdListener listener;
    private boolean loaded;

    public AdMostInterstitial(Context context, String zoneId, AdMostAdListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public void setListener(AdMostAdListener listener) {
        this.listener = listener;
    }

    /** Loads the zone's ad: it is ready at once. */
    public void refreshAd(boolean autoShow) {
        handler.post(() -> {
            loaded = true;
            if (listener != null) listener.onReady(zoneId, 0);
            if (autoShow) show();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** The ad "plays" to its end: the reward is reported, then the ad closes. */
    public void show() {
        handler.post(() -> {
            loaded = false;
            if (listener != null) {
                listener.onComplete(zoneId);
                listener.onDismiss(zoneId);
            }
        });
    }
}
