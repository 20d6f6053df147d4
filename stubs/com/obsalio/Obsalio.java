// Stands in for the Obsalio push SDK's entry point (not published in any registry); keeps its state in memory.
package com.obsalio;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.obsalio.callbacks.NMInitSessionListener;
import com.obsalio.nmfcm.FcmProviderComponent;
import com.obsalio.nmfcm.ProviderCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Obsalio {
    private static Context context;
    private static ObsalioConfiguration configuration;
    private static final List<FcmProviderComponent> providers = new ArrayList<>();
    private static final List<ObsalioPushObject> inbox = new ArrayList<>();
    private static final Map<String, Object> profile = new HashMap<>();
    private static final List<ObsalioEvent> sentEvents = new ArrayList<>();
    private static String userId;

    private Obsalio() {
    }

    static synchronized void attach(Context ctx) {
        if (context == null && ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static void init(ObsalioConfiguration config, NMInitSessionListener listener) {
        String error = null;
        if (config == null) {
            error = "configuration is null";
        } else if (config.apiKey == null || config.apiKey.isEmpty()) {
            error = "api key is empty";
        }
        synchronized (Obsalio.class) {
            if (error == null) {
                configuration = config;
                attach(config.context);
            }
        }
        if (listener != null) {
            if (error == null) listener.onSuccess();
            else listener.onFailure(error);
        }
    }

    public static synchronized void registerProviderComponent(FcmProviderComponent component, ProviderCallback callback) {
        component.attach(callback);
        providers.add(component);
    }

    /** A push delivered by a provider: kept in the inbox and passed to the app's push callbacks. */
    public static void onPushReceived(Context ctx, Bundle data) {
        ObsalioPushObject push = ObsalioPushObject.fromBundle(data);
        ObsalioConfiguration config;
        synchronized (Obsalio.class) {
            inbox.add(push);
            config = configuration;
        }
        if (config != null && config.logging) Log.d("Obsalio", "push received: " + data);
        if (config != null && config.pushActionCallbacks != null) {
            config.pushActionCallbacks.onPushReceive(ctx, data, push);
        }
    }

    public static void fetchInbox(ObsalioInboxFilter filter, ObsalioInbox.ObsalioInboxFetchCallback callback) {
        ObsalioInbox result = null;
        ObsalioError error = null;
        synchronized (Obsalio.class) {
            if (configuration == null) {
                error = new ObsalioError("Obsalio is not initialized");
            } else {
                result = new ObsalioInbox(filter.apply(inbox, System.currentTimeMillis()));
            }
        }
        final ObsalioInbox inboxResult = result;
        final ObsalioError fetchError = error;
        new Handler(Looper.getMainLooper()).post(() -> callback.onFetchInbox(inboxResult, fetchError));
    }

    /** Merges the attributes that were set on the given profile into the kept user profile. */
    public static void updateUserProfile(NMUserProfile userProfile) {
        if (userProfile == null) return;
        Map<String, Object> changed = userProfile.attributes();
        synchronized (Obsalio.class) {
            profile.putAll(changed);
        }
    }

    public static synchronized Map<String, Object> getUserProfile() {
        return Collections.unmodifiableMap(new HashMap<>(profile));
    }

    public static synchronized void identifyUser(NMUser user) {
        if (user != null) userId = user.userId;
    }

    public static synchronized String getUserId() {
        return userId;
    }

    public static void sendEvent(ObsalioEvent event) {
        if (event == null || event.eventCode() == null || event.eventCode().isEmpty()) return;
        synchronized (Obsalio.class) {
            sentEvents.add(event);
            if (configuration != null && configuration.logging) Log.d("Obsalio", "event " + event.eventCode());
        }
    }

    public static synchronized List<ObsalioEvent> getSentEvents() {
        return Collections.unmodifiableList(new ArrayList<>(sentEvents));
    }
}
