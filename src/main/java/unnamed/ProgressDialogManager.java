/*
 * Keeps a single progress dialog over the resumed activity while counted requests are pending, and
 * removes it when the count returns to zero. attach registers a Volley request-event listener on
 * the queue. Each queued or finished request that qualifies is sent to the main thread and handled
 * by requestChanged, which updates the count and creates or removes the dialog. Without a builder
 * from init, requests are still counted but no dialog is shown. All state is static and shared by
 * every caller.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import net.caldalor.maksapp.fragment.dialog.ProgressDialogFragment;

/**
 * ProgressDialogManager: shows the app's loading dialog over the resumed screen while requests run
 * whose API definition has "progress": true (the forms a person sends and waits for).
 */
public final class ProgressDialogManager {

    private static ProgressDialogFragment.ProgressDialogBuilder builder;
    private static Application application;
    private static RequestQueue queue;
    /**
     * Null whenever no dialog is held. runningRequests is the number of counted requests queued
     * minus those finished, and it is changed only in requestChanged.
     */
    private static ProgressDialogFragment dialog;
    private static int runningRequests;

    private ProgressDialogManager() {
    }

    public static void init(ProgressDialogFragment.ProgressDialogBuilder progressDialogBuilder) {
        builder = progressDialogBuilder;
    }

    /**
     * Follows the requests of the queue (once per queue).
     */
    public static void attach(Context context, RequestQueue requestQueue) {
        // A different application starts with a fresh count and no dialog, because the old dialog
        // belonged to the previous application's screens.
        Application app = (Application) context.getApplicationContext();
        if (app != application) {
            application = app;
            // A new application has no dialog yet.
            dialog = null;
            runningRequests = 0;
        }
        // If the same queue is attached again, no second listener is added, since a second one
        // would count each event twice.
        if (requestQueue == queue) {
            return;
        }
        queue = requestQueue;
        // One handler is created per attached queue. Posting through it keeps the counter and the
        // fragment transactions on the main thread, because nothing here is synchronized.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        queue.addRequestEventListener((request, event) -> {
            boolean started = event == RequestQueue.RequestEvent.REQUEST_QUEUED;
            if ((started || event == RequestQueue.RequestEvent.REQUEST_FINISHED) && showsProgress(request)) {
                // Requests are queued on the main thread; a cancelled one may finish on a network thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    requestChanged(started);
                } else {
                    mainHandler.post(() -> requestChanged(started));
                }
            }
        });
    }

    private static boolean showsProgress(Request<?> request) {
        RequestManager requestManager = RequestManager.getInstance();
        // The tag is the API name that RequestManager sets on the requests it builds. It is looked
        // up in the API definitions, and only a true "progress" flag makes the request count. An
        // untagged request, or a missing RequestManager, counts as no progress.
        return request.getTag() instanceof String && requestManager != null
                && JsonUtils.getBoolean("progress", JsonUtils.getCommentItem((String) request.getTag(), requestManager.getProtocolsData()));
    }

    private static void requestChanged(boolean started) {
        // Example: two counted requests are queued, giving 1 and then 2; only the first shows the
        // dialog. The first finish gives 1 and nothing changes. The second finish gives 0 and the
        // dialog is dismissed.
        runningRequests += started ? 1 : -1;
        Activity resumedActivity = ActivityTrackingApplication.getResumedActivity();
        if (started && dialog == null && builder != null && resumedActivity instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) resumedActivity).getSupportFragmentManager();
            // Showing after the state is saved would throw, so the show is skipped. dialog then
            // stays null, and the next queued request tries again.
            if (!fragmentManager.isStateSaved()) {
                dialog = builder.build();
                dialog.show(fragmentManager, ProgressDialogFragment.class.getSimpleName());
            }
        } else if (runningRequests == 0 && dialog != null) {
            try {
                dialog.dismissAllowingStateLoss();
            } catch (IllegalStateException e) {
                // Its screen is gone; a restored copy of the dialog is looked up below.
            }
            if (resumedActivity instanceof FragmentActivity) {
                Fragment restored = ((FragmentActivity) resumedActivity).getSupportFragmentManager()
                        .findFragmentByTag(ProgressDialogFragment.class.getSimpleName());
                if (restored instanceof ProgressDialogFragment && restored != dialog) {
                    ((ProgressDialogFragment) restored).dismissAllowingStateLoss();
                }
            }
            // Cleared even when the dismiss threw, so the next counted request builds a new
            // dialog.
            dialog = null;
        }
    }
}
