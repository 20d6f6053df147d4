// Stands in for the Obsalio push SDK's FCM provider module.
package com.obsalio.nmfcm;

import android.content.Context;
import android.os.Bundle;

public class FcmProviderComponent {
    private final Context context;
    private ProviderCallback callback;

    public FcmProviderComponent(Context context) {
        this.context = context;
    }

    public void attach(ProviderCallback callback) {
        this.callback = callback;
    }

    /** A data message from FCM; handed to the SDK once the component is registered. */
    public void onMessageReceived(Bundle data) {
        if (callback != null) callback.onMessageReceived(context, data);
    }
}
