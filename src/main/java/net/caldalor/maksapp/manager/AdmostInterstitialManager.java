package net.caldalor.maksapp.manager;

/**
 * Interstitial ads. The app creates the manager at start (k()); no screen shows an interstitial.
 */
public final class AdmostInterstitialManager {

    private static AdmostInterstitialManager instance;

    private AdmostInterstitialManager() {
    }

    /** The manager, created on first call. */
    public static synchronized AdmostInterstitialManager k() {
        if (instance == null) {
            instance = new AdmostInterstitialManager();
        }
        return instance;
    }
}
