package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import com.android.volley.VolleyError;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.caldalor.maksapp.activity.detail.LuckyWheelDetailActivty;
import net.caldalor.mframework.helper.content.ContentHelper;

/**
 * The member's competition session: request parameters, the lucky wheel (time until the next spin,
 * state of the last spin, opening it) and converting points to tickets. Registered listeners hear
 * of ticket changes.
 */
public class WheelAvailabilityManager implements JsonCallbacks.JsonResponseCallback {

    private static final WheelAvailabilityManager INSTANCE = new WheelAvailabilityManager();
    private static final String CONVERT_TO_TICKETS = "PostCompetitionTicketConvert";

    private final List<CompetitionListener> listeners = new CopyOnWriteArrayList<>();
    private long wheelAvailableAt;
    private Object luckyWheelState;

    private WheelAvailabilityManager() {
    }

    public static WheelAvailabilityManager getInstance() {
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

    public void addListener(CompetitionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(CompetitionListener listener) {
        listeners.remove(listener);
    }

    /** Seconds until the wheel can be spun again. */
    public synchronized void setCountDownToWheelAvailability(long seconds) {
        wheelAvailableAt = SystemClock.elapsedRealtime() + Math.max(0, seconds) * 1000;
    }

    /** Seconds left until the wheel can be spun again, 0 when it can be now. */
    public synchronized long getCountDownToWheelAvailability() {
        return Math.max(0, (wheelAvailableAt - SystemClock.elapsedRealtime() + 999) / 1000);
    }

    /** The state of the last spin; null clears it. */
    public synchronized void setLuckyWheelState(Object state) {
        luckyWheelState = state;
    }

    /** Opens the current lucky wheel (no wheel id: the backend answers its current one). */
    public void showWheel() {
        Activity activity = ActivityTrackingApplication.getResumedActivity();
        if (activity != null) {
            ContentHelper contentHelper = ContentHelper.getInstance();
            String scheme = contentHelper != null ? contentHelper.getAppLinkScheme() : "";
            Intent intent = new Intent(activity, LuckyWheelDetailActivty.class);
            intent.setData(Uri.parse((scheme.isEmpty() ? "app" : scheme) + "://luckywheel"));
            activity.startActivity(intent);
        }
    }

    /** Asks the backend to turn the member's points into tickets. */
    public void convertToTickets() {
        RequestQueue.getInstance().add(RequestManager.getInstance().createRequest(CONVERT_TO_TICKETS, getRequestParams(), this));
    }

    @Override
    public void onResponse(Object response, Object tag, Map<String, String> params, Map<String, String> sentParams) {
        String message = JsonUtils.getString("message", response);
        boolean success = JsonUtils.getBoolean("success", response);
        if (message != null && !message.isEmpty()) {
            showAlertDialog(success ? "Bilgilendirme" : "Hata", message);
        }
        if (success) {
            for (CompetitionListener listener : listeners) {
                listener.onCompetitionMemberTicketsNumberChanged();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, Object tag, Map<String, String> params, Map<String, String> sentParams) {
        showAlertDialog("Hata", "Puanlarınız bilete dönüştürülemedi. Lütfen tekrar deneyin.");
    }

    /** Shows the message in a dialog over the activity in front, if any. */
    public void showAlertDialog(String title, String message) {
        Activity activity = ActivityTrackingApplication.getResumedActivity();
        if (activity != null && !activity.isFinishing()) {
            new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
