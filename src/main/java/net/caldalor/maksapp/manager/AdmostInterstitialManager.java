package net.caldalor.maksapp.manager;

/**
 * Interstitial ads. The app creates the manager at start (getInstance()); no screen shows an interstitial.
 */
public final class AdmostInterstitialManager {

    private static AdmostInterstitialManager instance;

    private AdmostInterstitialManager() {
    }

    /** The manager, created on first call. */
    public static synchronized AdmostInterstitialManager getInstance() {
        if (instance == null) {
            instance = new AdmostInterstitialManager();
        }
        return instance;
    }
}
