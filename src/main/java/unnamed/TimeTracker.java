package unnamed;

import android.os.SystemClock;

/**
 * Stopwatch of the quiz: time since the current question appeared.
 */
public final class TimeTracker {

    private static long startTime = SystemClock.elapsedRealtime();

    private TimeTracker() {
    }

    public static synchronized void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    /** Milliseconds since the last start(). */
    public static synchronized long getElapsedTime() {
        return SystemClock.elapsedRealtime() - startTime;
    }
}
