package unnamed;

/**
 * Which ad network family the ad-zone resources are for.
 */
public final class AdZoneHelper {

    private AdZoneHelper() {
    }

    public enum ResourceName {
        ADMOST, ADMOB_UNDER_ADMOST;

        /** The constant of that name; IllegalArgumentException for an unknown or null name. */
        public static ResourceName getEnum(String name) {
            if (name == null) {
                throw new IllegalArgumentException("no ad zone helper resource name");
            }
            return valueOf(name.trim());
        }
    }
}
