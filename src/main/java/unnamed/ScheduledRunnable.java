package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A task that an executor runs after a delay; each run reports a tick to its listener, on the main
 * looper if asked to. Its schedule type says what starts it.
 */
public abstract class ScheduledRunnable implements Runnable {

    public enum ScheduleType {
        MANUAL, LIFECYCLE_ON_RESUME, REQUEST_ON_RESPONSE, REQUEST_ON_ERROR_RESPONSE
    }

    protected final String tag;
    protected final long delay;
    protected final TimeUnit timeUnit;
    private final String ownerName;
    private final ScheduleType scheduleType;
    private final String requestTag;
    private final boolean shouldRunOnMainLooper;
    private final ScheduledRunnableListener listener;
    private ScheduledFuture<?> future;

    ScheduledRunnable(RequestScheduledRunnable.Builder builder) {
        tag = builder.tag;
        ownerName = builder.ownerName;
        delay = builder.delay;
        timeUnit = builder.timeUnit;
        scheduleType = builder.scheduleType;
        requestTag = builder.requestTag;
        shouldRunOnMainLooper = builder.shouldRunOnMainLooper;
        listener = builder.listener;
    }

    /** Submits this task to the executor in the subclass's way. */
    protected abstract ScheduledFuture<?> submit(ScheduledExecutorService executorService);

    /** The owner's name and the tag, e.g. "NewsDetailFragment.NewsReadScheduledRunnableTag". */
    public String getCompleteTag() {
        return ownerName + "." + tag;
    }

    public ScheduleType getScheduleType() {
        return scheduleType;
    }

    public String getRequestTag() {
        return requestTag;
    }

    /**
     * Schedules this task on the executor. A pending schedule is kept unless force is set, in
     * which case it is cancelled and replaced.
     */
    public synchronized void scheduleV2(ScheduledExecutorService executorService, boolean force) {
        if (future != null && !future.isDone()) {
            if (!force) {
                return;
            }
            future.cancel(true);
        }
        future = submit(executorService);
        if (listener != null) {
            listener.runnableScheduled(tag, requestTag, this);
        }
    }

    public synchronized void cancel(boolean mayInterruptIfRunning) {
        if (future != null) {
            future.cancel(mayInterruptIfRunning);
        }
    }

    @Override
    public void run() {
        if (listener == null) {
            return;
        }
        if (shouldRunOnMainLooper) {
            new Handler(Looper.getMainLooper()).post(() -> listener.scheduledRunnableTick(tag, requestTag, this));
        } else {
            listener.scheduledRunnableTick(tag, requestTag, this);
        }
    }
}
