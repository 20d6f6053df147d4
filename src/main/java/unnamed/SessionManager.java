/*
 * Keeps the logged-in member's state in one lazily created instance. login, logout and setValue
 * update the values and the flag while holding the instance lock, then tell every registered
 * listener outside the lock. login and logout report a status change; setValue reports an info
 * change.
 */
package unnamed;

import android.net.Uri;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The logged-in member: login state, member info by key, and listeners told about changes.
 */
public class SessionManager {

    public enum Key {
        uID, NICKNAME, PHOTO_URL, FAVORITE_TEAM_ID
    }

    public enum SessionEvent {
        LOGGED_IN, LOGGED_OUT, INFO_CHANGED
    }

    private static SessionManager instance;
    private final Map<Key, Object> values = new EnumMap<>(Key.class);
    private final List<MemberChangeListener> listeners = new CopyOnWriteArrayList<>();
    private boolean loggedIn;

    private SessionManager() {
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public synchronized boolean isLoggedIn() {
        return loggedIn;
    }

    /** The member's value under key if it is of the given type, else null. */
    public synchronized <T> T getValue(Key key, Class<T> type) {
        Object value = values.get(key);
        // An absent key, or a value of another type, yields null: a photo URL is stored as a Uri,
        // so getValue(PHOTO_URL, String.class) gives null.
        return type.isInstance(value) ? type.cast(value) : null;
    }

    public String getFavoriteTeamId() {
        return getValue(Key.FAVORITE_TEAM_ID, String.class);
    }

    public void addListener(MemberChangeListener listener) {
        // A null or already registered listener is ignored, so each listener hears an event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MemberChangeListener listener) {
        listeners.remove(listener);
    }

    /** Called by the login screen once the member signed in. */
    public void login(String uId, String nickname, Uri photoUrl) {
        synchronized (this) {
            // Clearing first drops any favourite team or other value left from a previous member.
            values.clear();
            values.put(Key.uID, uId);
            values.put(Key.NICKNAME, nickname);
            values.put(Key.PHOTO_URL, photoUrl);
            loggedIn = true;
        }
        for (MemberChangeListener listener : listeners) {
            listener.onLoginStatusChangedListener(SessionEvent.LOGGED_IN);
        }
    }

    public void logout() {
        synchronized (this) {
            values.clear();
            loggedIn = false;
        }
        for (MemberChangeListener listener : listeners) {
            listener.onLoginStatusChangedListener(SessionEvent.LOGGED_OUT);
        }
    }

    /** Changes one piece of member info (e.g. the favourite team). */
    public void setValue(Key key, Object value) {
        // The login flag is not checked, so a value can be set while logged out and is kept until
        // the next login or logout.
        synchronized (this) {
            values.put(key, value);
        }
        for (MemberChangeListener listener : listeners) {
            listener.onMemberCustomInfoChangedListener(SessionEvent.INFO_CHANGED);
        }
    }
}
