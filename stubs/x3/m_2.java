// Stands in for Firebase Remote Config's FirebaseRemoteConfigValue, under the obfuscated name the code uses.
package x3;

public final class m_2 {
    private final String value;

    public m_2(String value) {
        this.value = value;
    }

    /** asString(): the empty string when the key has no value. */
    public String b() {
        return value != null ? value : "";
    }
}
