/*
 * A ScheduledRunnable that the executor reruns every delay of timeUnit, with the first run one
 * delay after submission. scheduleAtFixedRate passes the executor to the inherited scheduleV2 with
 * true.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * Runs every delay, starting after the delay, until cancelled.
 */
public class FixedRateRunnable extends ScheduledRunnable {

    FixedRateRunnable(RequestScheduledRunnable.Builder builder) {
        super(builder);
    }

    @Override
    protected ScheduledFuture<?> submit(ScheduledExecutorService executorService) {
        // The delay serves as both the initial delay and the period, so delay 5 in seconds runs at
        // 5, 10 and 15 s after submission.
        return executorService.scheduleAtFixedRate(this, delay, delay, timeUnit);
    }

    public void scheduleAtFixedRate(ScheduledExecutorService executorService) {
        scheduleV2(executorService, true);
    }
}
