/*
 * Collects the settings of a scheduled runnable through a chained Builder and hands the whole
 * builder to DelayedRunnable on build. ScheduledRunnable's constructor then copies the builder's
 * package-private fields, so any field left unset keeps its default here.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Builds the scheduled runnables that screens list, typically a one-shot tick some time after a
 * request's response.
 */
public final class RequestScheduledRunnable {

    private RequestScheduledRunnable() {
    }

    /**
     * Defaults are a delay of zero seconds, a manual start, no request tag, ticks on the
     * executor's thread and no listener; without a listener each run reports nothing.
     */
    public static class Builder {
        final String tag;
        final String ownerName;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        /**
         * The delay is read in timeUnit, so setDelay(30) with the default unit means thirty
         * seconds.
         */
        long delay;
        ScheduledRunnable.ScheduleType scheduleType = ScheduledRunnable.ScheduleType.MANUAL;
        String requestTag;
        boolean shouldRunOnMainLooper;
        ScheduledRunnableListener listener;

        public Builder(String tag, String ownerName) {
            this.tag = tag;
            this.ownerName = ownerName;
        }

        public Builder setTimeUnit(TimeUnit timeUnit) {
            this.timeUnit = timeUnit;
            return this;
        }

        public Builder setDelay(long delay) {
            this.delay = delay;
            return this;
        }

        public Builder setScheduleType(ScheduledRunnable.ScheduleType scheduleType) {
            this.scheduleType = scheduleType;
            return this;
        }

        public Builder setRequestTag(String requestTag) {
            this.requestTag = requestTag;
            return this;
        }

        public Builder setShouldRunOnMainLooper(boolean shouldRunOnMainLooper) {
            this.shouldRunOnMainLooper = shouldRunOnMainLooper;
            return this;
        }

        public Builder setListener(ScheduledRunnableListener listener) {
            this.listener = listener;
            return this;
        }

        /** A one-shot runnable that ticks once, delay after it is scheduled. */
        public ScheduledRunnable build() {
            return new DelayedRunnable(this);
        }
    }
}
