package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.SystemClock;

import java.util.TreeMap;

/**
 * The member's lucky-wheel session: request parameters, time until the next spin and the state of
 * the last spin.
 */
public class UserSessionManager {

    private static final UserSessionManager INSTANCE = new UserSessionManager();
    private long wheelAvailableAt;
    private Object luckyWheelState;

    private UserSessionManager() {
    }

    public static UserSessionManager getInstance() {
        return INSTANCE;
    }

    /** A new map with the member's hash when logged in, for the caller to add to. */
    public TreeMap getRequestParams() {
        TreeMap<String, String> params = new TreeMap<>();
        SessionManager session = SessionManager.getInstance();
        if (session.isLoggedIn()) {
            params.put("hash", session.getValue(SessionManager.Key.uID, String.class));
        }
        return params;
    }

    /** Seconds until the wheel can be spun again. */
    public synchronized void setLuckyWheelCountdown(long seconds) {
        wheelAvailableAt = SystemClock.elapsedRealtime() + Math.max(0, seconds) * 1000;
    }

    /** The state of the last spin; null clears it. */
    public synchronized void setLuckyWheelState(Object state) {
        luckyWheelState = state;
    }

    /** Shows the message in a dialog over the activity in front, if any. */
    public void showAlertDialog(String title, String message) {
        Activity activity = T.b_2.getResumedActivity();
        if (activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
