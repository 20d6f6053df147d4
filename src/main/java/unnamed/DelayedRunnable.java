/*
 * Runs a task once: submit schedules this runnable a single time, after the delay and time unit
 * the base class takes from the builder.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * Runs once, after the delay.
 */
public class DelayedRunnable extends ScheduledRunnable {

    DelayedRunnable(RequestScheduledRunnable.Builder builder) {
        super(builder);
    }

    @Override
    protected ScheduledFuture<?> submit(ScheduledExecutorService executorService) {
        // Unlike a fixed-rate schedule, this fires only once, and the returned future can cancel
        // it before it runs.
        return executorService.schedule(this, delay, timeUnit);
    }

    public void schedule(ScheduledExecutorService executorService) {
        scheduleV2(executorService, true);
    }
}
