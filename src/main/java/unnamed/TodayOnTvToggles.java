/*
 * Keeps one on/off flag per broadcast in PreferenceStore, keyed by the prefix plus the broadcast's
 * "id" read through JsonUtils. A broadcast without an id reads as off, and setting it stores
 * nothing.
 */
package unnamed;

/**
 * The reminder switches of today's TV broadcasts, kept per broadcast "id" in the preferences.
 */
public final class TodayOnTvToggles {

    private static final TodayOnTvToggles INSTANCE = new TodayOnTvToggles();
    /**
     * For example, a broadcast with id 42 is stored under today_on_tv_42, so the prefix keeps
     * these keys apart from other preferences.
     */
    private static final String KEY_PREFIX = "today_on_tv_";

    private TodayOnTvToggles() {
    }

    public static TodayOnTvToggles getInstance() {
        return INSTANCE;
    }

    public boolean isChecked(Object broadcast) {
        String id = JsonUtils.getString("id", broadcast);
        return id != null && PreferenceStore.getInstance().getBoolean(KEY_PREFIX + id, false);
    }

    public void setChecked(Object broadcast, boolean checked) {
        String id = JsonUtils.getString("id", broadcast);
        if (id != null) {
            PreferenceStore.getInstance().putBoolean(KEY_PREFIX + id, checked, 0);
        }
    }
}
