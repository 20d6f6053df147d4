package L6;

/**
 * Which ad network family the ad-zone resources are for.
 */
public final class b_2 {

    private b_2() {
    }

    public enum a_2 {
        ADMOST, ADMOB_UNDER_ADMOST;

        /** The constant of that name; IllegalArgumentException for an unknown or null name. */
        public static a_2 getEnum(String name) {
            if (name == null) {
                throw new IllegalArgumentException("no ad zone helper resource name");
            }
            return valueOf(name.trim());
        }
    }
}
