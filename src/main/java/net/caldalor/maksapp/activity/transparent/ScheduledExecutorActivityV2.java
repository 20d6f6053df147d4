package net.caldalor.maksapp.activity.transparent;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.DelayedRunnable;
import unnamed.FixedRateRunnable;
import unnamed.ScheduledRunnable;
import unnamed.ScheduledRunnableListener;

/**
 * Keeps one single-thread scheduled executor per runnable complete tag. Runnables are read once in
 * onCreate from getScheduledRunnableList. LIFECYCLE_ON_RESUME ones start in
 * addActivityTemporaryListeners and stop in removeActivityTemporaryListeners. REQUEST_ON_RESPONSE
 * ones start in onResponse and stop in removeActivityPersistantListeners.
 */
public class ScheduledExecutorActivityV2 extends JsonRequestActivity implements ScheduledRunnableListener {

    /**
     * Created lazily by createExecutorService and null until then, so every reader checks for null
     * first.
     */
    private HashMap<String, ScheduledExecutorService> executorServices;
    private List<ScheduledRunnable> scheduledRunnableList;

    public ScheduledExecutorActivityV2() {

    }

    /**
     * @param tag completeTag of a ScheduledRunnable object
     * @return returns executor service's alive status
     */
    public boolean isExecutorServiceAlive(@NonNull String tag) {
        ScheduledExecutorService executorService = getExecutorService(tag);
        if (executorService != null) {
            return isExecutorServiceAlive(executorService);
        }
        return false;
    }

    public void shutdownExecutorService(@NonNull ScheduledRunnable scheduledRunnable) {
        shutdownExecutorService(scheduledRunnable.getCompleteTag());
    }

    public void scheduleExecutorServices(List<ScheduledRunnable> list, ScheduledRunnable.ScheduleType type) {
        scheduleExecutorServices(list, type, null);
    }

    private void fetchScheduledRunnableList() {
        scheduledRunnableList = getScheduledRunnableList();
    }

    @Override
    public void addActivityTemporaryListeners() {
        super.addActivityTemporaryListeners();
        scheduleExecutorServices(scheduledRunnableList, ScheduledRunnable.ScheduleType.LIFECYCLE_ON_RESUME);
    }

    /**
     * @param tag       completeTag of a ScheduledRunnable object
     * @param overwrite if you want it to overwrite any executor service with same tag
     * @return returns created executor service with given parameters or already existing executor service's reference
     */
    public ScheduledExecutorService createExecutorService(@NonNull String tag, boolean overwrite) {
        ScheduledExecutorService executorService = getExecutorService(tag);
        // An existing executor is reused only when it is alive and overwrite is false. Otherwise a
        // new one replaces the map entry without shutting the old one down, so callers that
        // overwrite shut it down first, as scheduleExecutorService does.
        if (executorService != null && !executorService.isShutdown() && !executorService.isTerminated() && !overwrite) {
            return executorService;
        } else {
            if (executorServices == null) {
                executorServices = new HashMap<>();
            }
            executorService = Executors.newSingleThreadScheduledExecutor();
            executorServices.put(tag, executorService);
            return executorService;
        }
    }

    /**
     * @param tag completeTag of a ScheduledRunnable object
     * @return returns reference of search result executor service. If it is not found, it will return null
     */
    public ScheduledExecutorService getExecutorService(@NonNull String tag) {
        ScheduledExecutorService executorService = null;
        // HashMap lookup is an exact, case-sensitive match, while getScheduledRunnable matches
        // tags ignoring case.
        if (executorServices != null && executorServices.containsKey(tag)) {
            executorService = executorServices.get(tag);
        }
        return executorService;
    }

    /**
     * @param tag completeTag of a ScheduledRunnable object
     * @return returns reference of search result ScheduledRunnable object. If it is not found, it will return null
     */
    public ScheduledRunnable getScheduledRunnable(@NonNull String tag) {
        ScheduledRunnable scheduledRunnable = null;
        if (scheduledRunnableList != null) {
            for (ScheduledRunnable tempScheduledRunnable : scheduledRunnableList) {
                // Matches ignoring case, and the first runnable in list order wins.
                if (tempScheduledRunnable.getCompleteTag().equalsIgnoreCase(tag)) {
                    scheduledRunnable = tempScheduledRunnable;
                    break;
                }
            }
        }
        return scheduledRunnable;
    }

    /**
     * Subclasses override this hook. A null list turns every schedule and shutdown loop here into
     * a no-op.
     */
    public List<ScheduledRunnable> getScheduledRunnableList() {
        return null;
    }

    /**
     * @param executorService any Executor service reference
     * @return returns executor service's alive status
     */
    public boolean isExecutorServiceAlive(@NonNull ScheduledExecutorService executorService) {
        return !executorService.isShutdown() && !executorService.isTerminated();
    }

    /**
     * @param tag completeTag of a ScheduledRunnable object
     * @return returns executor service's existence status in map list
     */
    public boolean isExecutorServiceCreated(@NonNull String tag) {
        return getExecutorService(tag) != null;
    }

    /**
     * @param tag completeTag of a ScheduledRunnable object
     *            will only reschedule if schedule type is of MANUAL
     */
    public void manualScheduleExecutorService(@NonNull String tag) {
        ScheduledRunnable runnable = getScheduledRunnable(tag);
        // Only MANUAL runnables are scheduled here, and they always get a fresh executor.
        if (runnable != null && runnable.getScheduleType() == ScheduledRunnable.ScheduleType.MANUAL) {
            scheduleExecutorService(runnable, true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched once after super.onCreate; later changes to the hook's result are not picked up.
        fetchScheduledRunnableList();
    }

    @Override
    public void onDestroy() {
        shutdownExecutorServices(scheduledRunnableList, ScheduledRunnable.ScheduleType.MANUAL);
        super.onDestroy();
    }

    @Override
    public void onResponse(Object response, Object request, Map<String, String> params, Map<String, String> headers) {
        super.onResponse(response, request, params, headers);
        scheduleExecutorServices(scheduledRunnableList, ScheduledRunnable.ScheduleType.REQUEST_ON_RESPONSE, request);
    }

    @Override
    public void removeActivityPersistantListeners() {
        super.removeActivityPersistantListeners();
        // Runnables sharing a complete tag share one executor, so shutting down one of them stops
        // the others too.
        shutdownExecutorServices(scheduledRunnableList, ScheduledRunnable.ScheduleType.REQUEST_ON_RESPONSE);
    }

    @Override
    public void removeActivityTemporaryListeners() {
        super.removeActivityTemporaryListeners();
        shutdownExecutorServices(scheduledRunnableList, ScheduledRunnable.ScheduleType.LIFECYCLE_ON_RESUME);
    }

    @Override
    public void runnableScheduled(String rq, String e, ScheduledRunnable scheduledRunnable) {

    }

    /**
     * @param scheduledRunnable runnable to schedule on the executor service bound to its complete tag
     * @param overwrite         if you want it to replace any executor service with same tag
     */
    public void scheduleExecutorService(@NonNull ScheduledRunnable scheduledRunnable, boolean overwrite) {
        String completeTag = scheduledRunnable.getCompleteTag();
        ScheduledExecutorService executorService = getExecutorService(completeTag);
        // On overwrite, the old executor is removed and shut down before a new one is created. Its
        // pending tasks are dropped, and a tag never has two live threads.
        if (executorService == null || overwrite) {
            shutdownExecutorService(completeTag);
            executorService = createExecutorService(completeTag, true);
        }

        // A runnable that is neither FixedRateRunnable nor DelayedRunnable still gets an executor,
        // but nothing is scheduled on it.
        if (executorService != null && isExecutorServiceAlive(executorService)) {
            if (scheduledRunnable instanceof FixedRateRunnable) {
                ((FixedRateRunnable) scheduledRunnable).scheduleAtFixedRate(executorService);
            } else if (scheduledRunnable instanceof DelayedRunnable) {
                ((DelayedRunnable) scheduledRunnable).schedule(executorService);
            }
        }
    }

    public void scheduleExecutorServices(List<ScheduledRunnable> list, ScheduledRunnable.ScheduleType type, @Nullable Object request) {
        if (list != null) {
            String tag;
            for (ScheduledRunnable scheduledRunnable : list) {
                // MANUAL and LIFECYCLE_ON_RESUME are scheduled unconditionally. Request types need
                // a String request equal, ignoring case, to a non-empty request tag. A null or
                // non-String request schedules nothing.
                if (scheduledRunnable.getScheduleType() == type) {
                    switch (type) {
                        case MANUAL:
                        case LIFECYCLE_ON_RESUME:
                            scheduleExecutorService(scheduledRunnable, true);
                            break;
                        case REQUEST_ON_RESPONSE:
                        case REQUEST_ON_ERROR_RESPONSE:
                            if (request instanceof String) {
                                tag = scheduledRunnable.getRequestTag();
                                if (tag != null && !tag.isEmpty() && ((String) request).equalsIgnoreCase(tag)) {
                                    scheduleExecutorService(scheduledRunnable, true);
                                }
                            }
                            break;
                    }

                }
            }
        }
    }

    @Override
    public void scheduledRunnableTick(String rq, String e, ScheduledRunnable scheduledRunnable) {

    }

    /**
     * @param tag completeTag of a ScheduledRunnable object
     */
    public void shutdownExecutorService(@NonNull String tag) {
        if (executorServices != null) {
            // Removed before shutdownNow, so later lookups see no executor for this tag.
            // shutdownNow interrupts the running task and discards queued ones.
            ScheduledExecutorService executorService = executorServices.remove(tag);
            if (executorService != null) {
                executorService.shutdownNow();
            }
        }
    }

    public void shutdownExecutorServices(List<ScheduledRunnable> list, ScheduledRunnable.ScheduleType type) {
        if (list != null) {
            for (ScheduledRunnable scheduledRunnable : list) {
                if (scheduledRunnable.getScheduleType() == type) {
                    shutdownExecutorService(scheduledRunnable);
                }
            }
        }
    }


}
