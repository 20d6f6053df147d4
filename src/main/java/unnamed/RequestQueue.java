package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

/**
 * The app-wide request queue: one Volley queue, built at start-up.
 */
public class RequestQueue {

    private static RequestQueue instance;
    private final com.android.volley.RequestQueue queue;

    private RequestQueue(Context context) {
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /** Builds the shared queue on the first call. */
    public static synchronized RequestQueue getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueue(context);
        }
        // The progress dialog manager shows the loading dialog while the requests that ask for it run.
        ProgressDialogManager.attach(context, instance.queue);
        return instance;
    }

    /** The shared queue, or null before the application built it. */
    public static synchronized RequestQueue getInstance() {
        return instance;
    }

    /** Enqueues the request; a null request (an ApiName without definition) is skipped. */
    public <T> Request<T> add(Request<T> request) {
        return request == null ? null : queue.add(request);
    }
}
