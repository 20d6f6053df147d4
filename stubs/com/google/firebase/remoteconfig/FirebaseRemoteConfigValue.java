// Stands in for Firebase Remote Config's FirebaseRemoteConfigValue (not served by any registry).
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigValue {
    private final String value;

    public FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    /** The empty string when the key has no value. */
    public String asString() {
        return value != null ? value : "";
    }
}
