/*
 * Told each time a scheduled runnable is submitted and each time it ticks.
 */
package unnamed;

public interface ScheduledRunnableListener {
    void runnableScheduled(String scheduledRunnableTag, String requestTag, ScheduledRunnable scheduledRunnable);

    void scheduledRunnableTick(String scheduledRunnableTag, String requestTag, ScheduledRunnable scheduledRunnable);
}
