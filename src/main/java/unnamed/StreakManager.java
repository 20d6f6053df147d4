package unnamed;

import java.time.LocalDate;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The streak game: how many days in a row the app was used, counted in the preferences when the
 * manager is first used in a day's run of the app. Listeners hear when a streak was turned into a
 * ticket.
 */
public final class StreakManager {

    private static final String LAST_DAY_KEY = "streak_last_day";
    private static final String COUNT_KEY = "streak_count";
    private static StreakManager instance;

    private final List<StreakGameListener> listeners = new CopyOnWriteArrayList<>();

    private StreakManager() {
        PreferenceStore store = PreferenceStore.getInstance();
        if (store != null) {
            long today = LocalDate.now().toEpochDay();
            long lastDay = parse(store.getString(LAST_DAY_KEY, null));
            if (lastDay != today) {
                long count = lastDay == today - 1 ? parse(store.getString(COUNT_KEY, null)) + 1 : 1;
                store.putString(COUNT_KEY, String.valueOf(count), 0);
                store.putString(LAST_DAY_KEY, String.valueOf(today), 0);
            }
        }
    }

    public static synchronized StreakManager getInstance() {
        if (instance == null) {
            instance = new StreakManager();
        }
        return instance;
    }

    /** The member's competition parameters and the current "streak". */
    public static TreeMap buildRequestParameters() {
        PreferenceStore store = PreferenceStore.getInstance();
        getInstance();
        TreeMap params = WheelAvailabilityManager.getInstance().getRequestParams();
        params.put("streak", String.valueOf(store != null ? parse(store.getString(COUNT_KEY, null)) : 0));
        return params;
    }

    /** Starts a new streak once the last one became a ticket. */
    public void resetStreak() {
        PreferenceStore store = PreferenceStore.getInstance();
        if (store != null) {
            store.putString(COUNT_KEY, "0", 0);
        }
        for (StreakGameListener listener : listeners) {
            listener.onStreakGameTicketConvertSuccessfully();
        }
    }

    public void addListener(StreakGameListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(StreakGameListener listener) {
        listeners.remove(listener);
    }

    private static long parse(String value) {
        try {
            return value != null ? Long.parseLong(value) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
