package unnamed;

import java.util.Arrays;

/**
 * Which content cards the user has opened, by their id (or URL), kept in the preferences.
 */
public final class ReadStatusManager {

    private static final ReadStatusManager INSTANCE = new ReadStatusManager();
    private static final String KEY_PREFIX = "read_";

    private ReadStatusManager() {
    }

    public static ReadStatusManager getInstance() {
        return INSTANCE;
    }

    public void markAsRead(Object item, Boolean read) {
        String id = JsonUtils.getFirstString(Arrays.asList("id", "card_id", "card_url"), item);
        PreferenceStore store = PreferenceStore.getInstance();
        if (id != null && store != null) {
            store.putBoolean(KEY_PREFIX + id, Boolean.TRUE.equals(read), 0);
        }
    }
}
