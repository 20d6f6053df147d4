package unnamed;

import admost.sdk.listener.AdMostAdListener;

/**
 * Base of the screens' rewarded-ad listeners: each callback does nothing unless overridden
 * (subclasses call super first).
 */
public abstract class BaseAdmostRewardedAdListener implements AdMostAdListener {

    @Override
    public void onReady(String zoneId, int ecpm) {
    }

    @Override
    public void onFail(int errorCode) {
    }

    @Override
    public void onDismiss(String zoneId) {
    }

    @Override
    public void onComplete(String zoneId) {
    }
}
