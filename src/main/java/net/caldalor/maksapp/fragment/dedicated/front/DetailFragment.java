/*
 * Keeps the latest answer to each API named by getDetailJsonRequestApiNames() and runs scheduled
 * work tied to the lifecycle and to request answers. Each response or error is first handled by
 * the listing superclasses, then matched against the runnable list read once in onCreate. Resume
 * runnables start on every onResume and stop on onPause, while request runnables keep running
 * until onDestroy cancels every type and shuts the shared executor down. With the default hooks
 * nothing is stored and nothing is scheduled.
 */
package net.caldalor.maksapp.fragment.dedicated.front;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ApiRequest;
import unnamed.RequestManager;
import unnamed.RequestQueue;
import unnamed.ScheduledRunnable;
import unnamed.ScheduledRunnableListener;

/**
 * Listing screen of one content item. Answers to the requests named by
 * getDetailJsonRequestApiNames() are kept for getFetchedDetailData(), and the runnables of
 * getScheduledRunnableList() are scheduled on resume or on the answer they wait for.
 */
public class DetailFragment extends LinearListingFragment implements ScheduledRunnableListener
{
    /**
     * Keyed by the request tag; a later answer to the same API replaces the earlier one.
     */
    private final Map<String, Object> fetchedDetailData = new HashMap<>();
    /**
     * Read once in onCreate; while it is null, schedule() and cancel() return at once.
     */
    private List<ScheduledRunnable> scheduledRunnableList;
    /**
     * Created on first use by schedule() and shared by all runnables, so their work runs one task
     * at a time on a single thread.
     */
    private ScheduledExecutorService scheduledExecutorService;

    public List<String> getDetailJsonRequestApiNames()
    {
        // With null, onResponse stores no answer.
        return null;
    }

    public Object getFetchedDetailData(String apiName)
    {
        return fetchedDetailData.get( apiName );
    }

    public String getShareActionUrl()
    {
        return null;
    }

    public boolean isShareActionEnabled()
    {
        return false;
    }

    public List<ScheduledRunnable> getScheduledRunnableList()
    {
        return null;
    }

    @Override
    public void runnableScheduled(String scheduledRunnableTag, String requestTag, ScheduledRunnable scheduledRunnable)
    {
    }

    @Override
    public void scheduledRunnableTick(String scheduledRunnableTag, String requestTag, ScheduledRunnable scheduledRunnable)
    {
    }

    /**
     * Reports an event of the content (e.g. "News" with the news id) to the internal game.
     */
    public void sendEventOnInternalGame(String eventName, String contentId)
    {
        TreeMap<String, String> params = new TreeMap<>();
        params.put( "event", eventName );
        params.put( "id", contentId );
        ApiRequest request = RequestManager.getInstance().createRequest( "PostCompetitionEvent", params, this );
        RequestQueue.getInstance().add( request );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );
        // Taken once here, so schedule() and cancel() work on the same runnable objects from
        // create to destroy.
        scheduledRunnableList = getScheduledRunnableList();
    }

    @Override
    public void onResponse(Object response, Object requestTag, Map<String, String> params, Map<String, String> sentParams)
    {
        List<String> apiNames = getDetailJsonRequestApiNames();
        // List.contains compares tags case-sensitively here, while schedule() ignores case. A list
        // answer keeps only its first element: [{a}, {b}] is stored as {a}, while an empty list or
        // any non-list answer is stored as it came.
        if (apiNames != null && apiNames.contains( requestTag ))
            fetchedDetailData.put( (String) requestTag, response instanceof List && !((List<?>) response).isEmpty() ? ((List<?>) response).get( 0 ) : response );
        // The answer is stored before the superclasses handle it and before runnables are
        // scheduled, so both can already read it through getFetchedDetailData().
        super.onResponse( response, requestTag, params, sentParams );
        schedule( ScheduledRunnable.ScheduleType.REQUEST_ON_RESPONSE, requestTag );
    }

    @Override
    public void onErrorResponse(VolleyError error, Object requestTag, Map<String, String> params, Map<String, String> sentParams)
    {
        super.onErrorResponse( error, requestTag, params, sentParams );
        schedule( ScheduledRunnable.ScheduleType.REQUEST_ON_ERROR_RESPONSE, requestTag );
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // No tag is passed because resume runnables are matched by their type alone.
        schedule( ScheduledRunnable.ScheduleType.LIFECYCLE_ON_RESUME, null );
    }

    @Override
    public void onPause()
    {
        // Only resume runnables are cancelled here; request runnables keep running while the
        // fragment is paused.
        cancel( ScheduledRunnable.ScheduleType.LIFECYCLE_ON_RESUME );
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        for (ScheduledRunnable.ScheduleType type : ScheduledRunnable.ScheduleType.values())
            cancel( type );
        // Null when schedule() never created the executor.
        if (scheduledExecutorService != null)
            scheduledExecutorService.shutdownNow();
        super.onDestroy();
    }

    /**
     * Schedules the runnables of the type; request types only when their request tag matches.
     */
    private void schedule(ScheduledRunnable.ScheduleType type, Object requestTag)
    {
        if (scheduledRunnableList == null)
            return;
        for (ScheduledRunnable runnable : scheduledRunnableList)
        {
            if (runnable.getScheduleType() != type)
                continue;
            // Request types also need a String tag equal to the runnable's tag ignoring case: a
            // runnable waiting on "GetNews" starts for the tag "getnews", but never for a null or
            // non-String tag.
            if (type != ScheduledRunnable.ScheduleType.LIFECYCLE_ON_RESUME
                    && !(requestTag instanceof String && ((String) requestTag).equalsIgnoreCase( runnable.getRequestTag() )))
                continue;
            if (scheduledExecutorService == null)
                scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            runnable.scheduleV2( scheduledExecutorService, true );
        }
    }

    private void cancel(ScheduledRunnable.ScheduleType type)
    {
        if (scheduledRunnableList == null)
            return;
        for (ScheduledRunnable runnable : scheduledRunnableList)
        {
            if (runnable.getScheduleType() == type)
                runnable.cancel( true );
        }
    }
}
