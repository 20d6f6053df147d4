// Stands in for the Obsalio push SDK's push callbacks.
package com.obsalio.callbacks;

import android.content.Context;
import android.os.Bundle;

import com.obsalio.ObsalioCarouselObject;
import com.obsalio.ObsalioPushObject;

public interface NMPushActionCallbacks {
    void onPushRegister(Context context, String token, String serviceType);

    void onPushReceive(Context context, Bundle bundle, ObsalioPushObject push);

    void onPushOpen(Context context, Bundle bundle, ObsalioPushObject push);

    void onPushButtonClicked(Context context, Bundle bundle, ObsalioPushObject push);

    void onCarouselObjectSelected(Context context, Bundle bundle, ObsalioPushObject push, int index, ObsalioCarouselObject carouselObject);

    void onPushDismiss(Context context, Bundle bundle, ObsalioPushObject push);
}
