package unnamed;

import android.content.res.Resources;

/**
 * The device's region: the country of its locale.
 */
public final class RegionManager {

    private static final RegionManager INSTANCE = new RegionManager();

    private RegionManager() {
    }

    public static RegionManager getInstance() {
        return INSTANCE;
    }

    /** The ISO 3166 country code of the device's first locale (e.g. "TR"), empty when it has none. */
    public String getRegionCode() {
        return Resources.getSystem().getConfiguration().getLocales().get(0).getCountry();
    }
}
