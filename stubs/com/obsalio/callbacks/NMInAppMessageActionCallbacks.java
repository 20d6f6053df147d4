// Stands in for the Obsalio push SDK's in-app message callbacks.
package com.obsalio.callbacks;

import android.content.Context;

import com.obsalio.ObsalioInAppMessage;

public interface NMInAppMessageActionCallbacks {
    void onInAppMessageOpen(Context context, ObsalioInAppMessage message);

    void onInAppMessageDismissed(Context context, ObsalioInAppMessage message);

    void onInAppMessageShown(Context context, ObsalioInAppMessage message);
}
