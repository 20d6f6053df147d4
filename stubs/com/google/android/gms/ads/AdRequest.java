// Stands in for play-services-ads' AdRequest and its builder.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AdRequest {
    final Map<String, String> customTargeting;

    private AdRequest(Map<String, String> customTargeting) {
        this.customTargeting = Collections.unmodifiableMap(new HashMap<>(customTargeting));
    }

    public static final class Builder {
        private final Map<String, String> customTargeting = new HashMap<>();

        public Builder addCustomTargeting(String key, String value) {
            customTargeting.put(key, value);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(customTargeting);
        }
    }
}
