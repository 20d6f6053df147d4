/*
 * Sets up Firebase during application creation: the Firebase app first, then analytics, realtime
 * database and remote config, and finally FirebaseHelper if an instance exists. onCreate calls
 * initializeSDKS, which subclasses override and extend after calling super, so Firebase always
 * comes first in the SDK chain.
 */
package net.caldalor.maksapp.application;

import android.content.res.Resources;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import net.caldalor.maksapp.helpers.FirebaseHelper;
import net.caldalor.maksapp.manager.RealtimeDatabaseManager;
import net.caldalor.maksapp.manager.RemoteConfigManager;

abstract public class BaseEarlySDKInitializationApplication extends EmptyBaseApplication {
    private void initializeFirebase() {
        // initializeApp runs before initializeFirebaseComponents so that the default Firebase app
        // exists when the components are set up.
        FirebaseApp.initializeApp(this);
        initializeFirebaseComponents();
    }

    private void initializeFirebaseAnalytics() {
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        // The timeout is given in milliseconds: 180 * 1000 = 180000 ms, which is three minutes.
        firebaseAnalytics.setSessionTimeoutDuration(180 * 1000);
    }

    private void initializeFirebaseComponents() {
        initializeFirebaseAnalytics();
        initializeFirebaseRealtimeDatabase();
        initializeFirebaseRemoteConfig();

        FirebaseHelper firebaseHelper = FirebaseHelper.getInstance();
        if (firebaseHelper != null)
            firebaseHelper.init(getApplicationContext());
    }

    private void initializeFirebaseRealtimeDatabase() {
        Resources resources = this.getResources();
        // Realtime database setup is skipped when getResources yields null.
        if (resources != null)
            RealtimeDatabaseManager.init(resources);
    }

    private void initializeFirebaseRemoteConfig() {
        RemoteConfigManager.init(2132148230);
    }

    abstract public void onResumeSDKS();

    abstract public void onPauseSDKS();

    abstract public void onDestroySDKS();

    @Override
    public void onCreate() {
        super.onCreate();
        initializeSDKS();
    }

    public void initializeSDKS() {
        initializeFirebase();
    }
}
