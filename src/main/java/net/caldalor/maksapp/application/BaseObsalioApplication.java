/*
 * Adds Obsalio push and in-app messaging to the SDK chain, started after every SDK set up by the
 * superclasses. A subclass supplies the API key and the Firebase sender id. From these, a
 * configuration is built with logging on and with callback objects for in-app messages and push
 * events. The supporting components are then started, the configuration is built with this
 * context, and Obsalio.init is called with a session listener.
 */
package net.caldalor.maksapp.application;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.AppInitializer;

import com.obsalio.NMInitializer;
import com.obsalio.Obsalio;
import com.obsalio.ObsalioCarouselObject;
import com.obsalio.ObsalioConfiguration;
import com.obsalio.ObsalioInAppMessage;
import com.obsalio.ObsalioPushObject;
import com.obsalio.callbacks.NMInAppMessageActionCallbacks;
import com.obsalio.callbacks.NMInitSessionListener;
import com.obsalio.callbacks.NMPushActionCallbacks;
import com.obsalio.nmfcm.NMFCMProviderInitializer;

public abstract class BaseObsalioApplication extends BaseSDKInitializationApplication {
    /**
     * Obsalio starts only when both the sender id and the API key are non-null. Empty strings
     * still pass.
     */
    private void initializeObsalio() {
        String appIdentifier = obsalioGCMSenderId();
        // A null sender id skips all Obsalio setup, and so does a null API key.
        if (appIdentifier != null) {
            final String apiKey = obsalioApiKey();

            if (apiKey != null) {
                ObsalioConfiguration.Builder configBuilder = new ObsalioConfiguration.Builder();
                // The sender id from obsalioGCMSenderId is passed as the Firebase sender id, and
                // logging is turned on unconditionally.
                configBuilder.apiKey(apiKey)
                        .firebaseSenderId(appIdentifier).logging(true)
                        .nmInAppMessageActionCallbacks(new NMInAppMessageActionCallbacks() {
                            @Override
                            public void onInAppMessageOpen(Context context, ObsalioInAppMessage obsalioInAppMessage) {

                            }

                            @Override
                            public void onInAppMessageDismissed(Context context, ObsalioInAppMessage obsalioInAppMessage) {

                            }

                            @Override
                            public void onInAppMessageShown(Context context, ObsalioInAppMessage obsalioInAppMessage) {

                            }
                        })
                        .nmPushActionCallbacks(new NMPushActionCallbacks() {
                            @Override
                            public void onPushRegister(Context context, String token, String serviceType) {
                            }

                            @Override
                            public void onPushReceive(Context context, Bundle bundle, ObsalioPushObject obsalioPushObject) {

                            }

                            @Override
                            public void onPushOpen(Context context, Bundle bundle, ObsalioPushObject obsalioPushObject) {
                            }

                            @Override
                            public void onPushButtonClicked(Context context, Bundle bundle, ObsalioPushObject obsalioPushObject) {
                            }

                            @Override
                            public void onCarouselObjectSelected(Context context, Bundle bundle, ObsalioPushObject obsalioPushObject, int i, ObsalioCarouselObject obsalioCarouselObject) {

                            }

                            @Override
                            public void onPushDismiss(Context context, Bundle bundle, ObsalioPushObject obsalioPushObject) {

                            }
                        });
                // Components are set up here, before the configuration is built and Obsalio.init
                // runs. Keep this order.
                NMInitializer.initializeComponents(this);
                // Runs the androidx startup initializer for the FCM provider by hand, along with
                // any dependencies it declares.
                AppInitializer.getInstance(this).initializeComponent(NMFCMProviderInitializer.class);
                // build takes the application context, so it stays inside this instance method,
                // after the components above are set up.
                ObsalioConfiguration configuration = configBuilder.build(this);
                // The listener receives the outcome of session setup; onFailure gets a message
                // string.
                Obsalio.init(configuration, new NMInitSessionListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure(String s) {

                    }
                });
            }
        }
    }

    /**
     * Subclasses return the Obsalio API key, or null to skip Obsalio.
     */
    public abstract String obsalioApiKey();

    /**
     * Subclasses return the Firebase sender id, or null to skip Obsalio.
     */
    public abstract String obsalioGCMSenderId();

    public abstract String obsalioHuaweiAppId();


    @Override
    public void initializeSDKS() {
        super.initializeSDKS();
        // super runs first, so Obsalio starts after Firebase, Fresco, Adjust and MemberHelper.
        initializeObsalio();
    }

    abstract public String adjustAppToken();
}
