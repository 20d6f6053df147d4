/*
 * Extends the SDK chain: after the Firebase setup in super, it starts Fresco, then Adjust if a
 * token is supplied, then the session manager. Adjust gets activity lifecycle callbacks that
 * forward resume and pause, and the pause, resume and destroy SDK hooks are given empty bodies.
 */
package net.caldalor.maksapp.application;

import android.app.Activity;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.facebook.drawee.backends.pipeline.Fresco;

import unnamed.SessionManager;

abstract public class BaseSDKInitializationApplication extends BaseInternalStructuresInitializationApplication {
    private void initializeFacebook() {
    }

    private void initializeFresco() {
        Fresco.initialize(getApplicationContext());
    }

    private void initializeAdjust() {
        String adjustAppToken = adjustAppToken();
        // A null or empty token skips Adjust entirely, including the lifecycle callbacks.
        if (adjustAppToken != null && !adjustAppToken.isEmpty()) {
            // The production environment is always used, and logging is limited to warnings and
            // above.
            AdjustConfig config = new AdjustConfig(this, adjustAppToken, AdjustConfig.ENVIRONMENT_PRODUCTION);
            config.setLogLevel(LogLevel.WARN);
            Adjust.onCreate(config);

            // Registered only after Adjust.onCreate, so the forwarded resume and pause calls reach
            // a configured Adjust.
            registerActivityLifecycleCallbacks(new AdjustActivityLifecycleCallbacks());

        }
    }

    private void initializeMemberHelper() {
        // The instance is dropped; the call is made only for what getInstance sets up.
        SessionManager.getInstance();
    }

    abstract public String adjustAppToken();

    public abstract String obsalioApiKey();

    public abstract String obsalioGCMSenderId();

    public abstract String obsalioHuaweiAppId();

    @Override
    public void onResumeSDKS() {

    }

    @Override
    public void onPauseSDKS() {

    }

    @Override
    public void onDestroySDKS() {

    }

    @Override
    public void initializeSDKS() {
        // Firebase is set up first, through super, and then Fresco, Adjust and the session manager
        // follow in that order.
        super.initializeSDKS();
        initializeFacebook();
        initializeFresco();
        initializeAdjust();
        initializeMemberHelper();
    }

    /**
     * Forwards only activity resume and pause to Adjust, which is how Adjust follows the app's
     * foreground state.
     */
    public static final class AdjustActivityLifecycleCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

}
