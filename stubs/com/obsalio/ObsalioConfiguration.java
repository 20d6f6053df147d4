// Stands in for the Obsalio push SDK's configuration and its builder.
package com.obsalio;

import android.content.Context;

import com.obsalio.callbacks.NMInAppMessageActionCallbacks;
import com.obsalio.callbacks.NMPushActionCallbacks;

public final class ObsalioConfiguration {
    final Context context;
    final String apiKey;
    final String firebaseSenderId;
    final boolean logging;
    final NMInAppMessageActionCallbacks inAppMessageActionCallbacks;
    final NMPushActionCallbacks pushActionCallbacks;

    private ObsalioConfiguration(Builder b, Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.apiKey = b.apiKey;
        this.firebaseSenderId = b.firebaseSenderId;
        this.logging = b.logging;
        this.inAppMessageActionCallbacks = b.inAppMessageActionCallbacks;
        this.pushActionCallbacks = b.pushActionCallbacks;
    }

    public static class Builder {
        private String apiKey;
        private String firebaseSenderId;
        private boolean logging;
        private NMInAppMessageActionCallbacks inAppMessageActionCallbacks;
        private NMPushActionCallbacks pushActionCallbacks;

        public Builder apiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder firebaseSenderId(String firebaseSenderId) {
            this.firebaseSenderId = firebaseSenderId;
            return this;
        }

        public Builder logging(boolean logging) {
            this.logging = logging;
            return this;
        }

        public Builder nmInAppMessageActionCallbacks(NMInAppMessageActionCallbacks callbacks) {
            this.inAppMessageActionCallbacks = callbacks;
            return this;
        }

        public Builder nmPushActionCallbacks(NMPushActionCallbacks callbacks) {
            this.pushActionCallbacks = callbacks;
            return this;
        }

        public ObsalioConfiguration build(Context context) {
            return new ObsalioConfiguration(this, context);
        }
    }
}
