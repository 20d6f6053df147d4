/*
 * Runs a screen's ScheduledRunnable objects on one single-thread scheduled executor and ties each
 * schedule type to an event. onResume schedules LIFECYCLE_ON_RESUME runnables and onPause cancels
 * them. A successful request schedules the REQUEST_ON_RESPONSE runnables whose request tag
 * matches, and a failed one does the same for REQUEST_ON_ERROR_RESPONSE. onDestroy cancels every
 * runnable and then shuts the executor down. The runnable list is read once in onCreate from
 * getScheduledRunnableList, which returns null here, so nothing is scheduled unless a subclass
 * overrides it.
 */
package net.caldalor.maksapp.activity.transparent;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ScheduledRunnable;
import unnamed.ScheduledRunnableListener;

public class ScheduledExecutorActivityV3 extends JsonRequestActivity implements ScheduledRunnableListener {

    /**
     * Shared by every runnable, so their tasks run one at a time on its single thread; it is
     * created on first scheduling, and only while still null.
     */
    private ScheduledExecutorService scheduledExecutorService;
    private List<ScheduledRunnable> scheduledRunnableList;

    public ScheduledExecutorActivityV3() {

    }

    /**
     * Passes true to cancel on each runnable whose type equals type. A null or empty list does
     * nothing.
     */
    private void cancelRunnablesForType(List<ScheduledRunnable> runnableList, ScheduledRunnable.ScheduleType type) {
        if (runnableList != null && !runnableList.isEmpty()) {
            for (ScheduledRunnable scheduledRunnable : runnableList) {
                if (scheduledRunnable.getScheduleType() == type) {
                    scheduledRunnable.cancel(true);
                }
            }
        }
    }

    private void fetchScheduledRunnableList() {
        scheduledRunnableList = getScheduledRunnableList();
    }

    /**
     * MANUAL and LIFECYCLE_ON_RESUME runnables are scheduled without conditions. Request-driven
     * ones are scheduled only when params[0] equals their request tag, ignoring case, so a tag of
     * "login" matches a param of "LOGIN". Creating the executor first lets every caller schedule
     * without separate setup.
     */
    private void scheduleRunnable(@NonNull ScheduledRunnable scheduledRunnable, boolean force, Object... params) {
        initializeScheduledExecutorService();
        switch (scheduledRunnable.getScheduleType()) {
            case MANUAL:
            case LIFECYCLE_ON_RESUME: {
                scheduledRunnable.scheduleV2(scheduledExecutorService, force);
                break;
            }
            case REQUEST_ON_RESPONSE:
            case REQUEST_ON_ERROR_RESPONSE: {
                String requestTag;
                requestTag = scheduledRunnable.getRequestTag();
                // A runnable with a null or empty request tag, or a call with no params, is
                // skipped. params[0] is cast to String, so any other type there throws
                // ClassCastException.
                if (requestTag != null && !requestTag.isEmpty() && params.length > 0) {
                    String requestTagParam;
                    requestTagParam = (String) params[0];
                    if (requestTagParam != null && requestTag.equalsIgnoreCase(requestTagParam)) {
                        scheduledRunnable.scheduleV2(scheduledExecutorService, force);
                    }
                }
                break;
            }
        }
    }

    private void scheduleRunnablesForType(List<ScheduledRunnable> runnableList, ScheduledRunnable.ScheduleType type, boolean force, Object... params) {
        if (runnableList != null && !runnableList.isEmpty()) {
            for (ScheduledRunnable scheduledRunnable : runnableList) {
                if (scheduledRunnable.getScheduleType() == type) {
                    scheduleRunnable(scheduledRunnable, force, params);
                }
            }
        }
    }

    private void shutdownScheduledExecutorService() {
        if (scheduledExecutorService != null) {
            scheduledExecutorService.shutdownNow();
        }
    }

    public void cancelAllLifeCycleOnResumeRunnables(List<ScheduledRunnable> runnableList) {
        cancelRunnablesForType(runnableList, ScheduledRunnable.ScheduleType.LIFECYCLE_ON_RESUME);
    }

    /**
     * cancel runnables of every schedule type in the given list
     */
    public void cancelAllRunnables(List<ScheduledRunnable> runnableList) {
        // Each runnable has exactly one type, so looping over every ScheduleType cancels each
        // runnable in the list once.
        for (ScheduledRunnable.ScheduleType type : ScheduledRunnable.ScheduleType.values()) {
            cancelRunnablesForType(runnableList, type);
        }
    }

    public List<ScheduledRunnable> getScheduledRunnableList() {
        return null;
    }

    /**
     * Calling this again does nothing while the field already holds an executor.
     */
    public void initializeScheduledExecutorService() {
        if (scheduledExecutorService == null) {
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchScheduledRunnableList();
    }

    @Override
    public void onDestroy() {
        // Cancels through each runnable, then stops the executor with shutdownNow, which also
        // tries to interrupt a task that is running.
        super.onDestroy();
        cancelAllRunnables(scheduledRunnableList);
        shutdownScheduledExecutorService();
    }

    @Override
    public void onErrorResponse(VolleyError error, Object response, Map<String, String> params, Map<String, String> headers) {
        super.onErrorResponse(error, response, params, headers);
        String requestTag;
        // The second argument is read as the request tag. A null or empty tag schedules nothing,
        // and a non-String value throws ClassCastException.
        requestTag = (String) response;
        if (requestTag != null && !requestTag.isEmpty()) {
            scheduleAllRequestOnErrorResponseRunnables(scheduledRunnableList, requestTag, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, this keeps LIFECYCLE_ON_RESUME runnables active only while the
        // screen is resumed; they are scheduled again with force each time it resumes.
        cancelAllLifeCycleOnResumeRunnables(scheduledRunnableList);
    }

    @Override
    public void onResponse(Object response, Object request, Map<String, String> params, Map<String, String> headers) {
        super.onResponse(response, request, params, headers);
        String requestTag;
        // The request object is taken as its tag, for example "profile", and only
        // REQUEST_ON_RESPONSE runnables carrying that tag are scheduled.
        requestTag = (String) request;
        if (requestTag != null && !requestTag.isEmpty()) {
            scheduleAllRequestOnResponseRunnables(scheduledRunnableList, requestTag, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        scheduleAllLifeCycleOnResumeRunnables(scheduledRunnableList, true);
    }

    @Override
    public void runnableScheduled(String rq, String e, ScheduledRunnable scheduledRunnable) {

    }

    public void scheduleAllLifeCycleOnResumeRunnables(List<ScheduledRunnable> runnableList, boolean force) {
        scheduleRunnablesForType(runnableList, ScheduledRunnable.ScheduleType.LIFECYCLE_ON_RESUME, force);
    }

    public void scheduleAllRequestOnErrorResponseRunnables(List<ScheduledRunnable> runnableList, String requestTag, boolean force) {
        scheduleRunnablesForType(runnableList, ScheduledRunnable.ScheduleType.REQUEST_ON_ERROR_RESPONSE, force, requestTag);
    }

    public void scheduleAllRequestOnResponseRunnables(List<ScheduledRunnable> runnableList, String requestTag, boolean force) {
        scheduleRunnablesForType(runnableList, ScheduledRunnable.ScheduleType.REQUEST_ON_RESPONSE, force, requestTag);
    }

    @Override
    public void scheduledRunnableTick(String rq, String e, ScheduledRunnable scheduledRunnable) {

    }
}
