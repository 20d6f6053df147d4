// Stands in for the Obsalio push SDK's bridge from a push provider to the SDK core.
package com.obsalio.nmfcm;

import android.content.Context;
import android.os.Bundle;

import com.obsalio.Obsalio;

public class ProviderCallback {

    public void onMessageReceived(Context context, Bundle data) {
        Obsalio.onPushReceived(context, data);
    }
}
