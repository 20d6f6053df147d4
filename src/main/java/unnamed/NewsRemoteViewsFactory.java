/*
 * Feeds a home-screen collection widget with headline rows. onDataSetChanged sends the
 * GetHeadlines request through the app's request manager and queue, then blocks until an answer
 * arrives or ten seconds pass. The response callback replaces the news list, which getCount and
 * getViewAt then read. Each row shows a title and sets a fill-in intent whose data is the row's
 * url, to be merged with the widget's click template.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.android.volley.VolleyError;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Rows of the home-screen news widget: the headlines' titles. Tapping a row fills the widget's
 * ContainerActivity intent with the news url.
 */
public class NewsRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory
{
    private static final String API_NAME = "GetHeadlines";
    private static final long TIMEOUT_SECONDS = 10L;

    private final Context context;
    /**
     * Replaced as a whole by the response callback and by onDestroy; it starts empty, so there are
     * no rows before the first answer.
     */
    private ItemList news = new ItemList();

    public NewsRemoteViewsFactory(Context context)
    {
        this.context = context;
    }

    @Override
    public void onCreate()
    {
    }

    /**
     * Runs on a binder thread, so it waits here for the answer, which arrives on the main thread.
     */
    @Override
    public void onDataSetChanged()
    {
        RequestManager requestManager = RequestManager.getInstance();
        RequestQueue requestQueue = RequestQueue.getInstance();
        // If either singleton is missing, no request is made and the previous rows stay.
        if (requestManager == null || requestQueue == null)
            return;

        // Either callback counts the latch down, so both success and error end the wait.
        CountDownLatch answered = new CountDownLatch( 1 );
        requestQueue.add( requestManager.createRequest( API_NAME, null, new JsonCallbacks.JsonResponseCallback()
        {
            @Override
            public void onResponse(Object response, Object tag, Map<String, String> params, Map<String, String> sentParams)
            {
                ItemList list = JsonUtils.getItemList( null, response );
                // A response that is not an array empties the list, while an error leaves the
                // previous rows in place.
                news = list != null ? list : new ItemList();
                answered.countDown();
            }

            @Override
            public void onErrorResponse(VolleyError error, Object tag, Map<String, String> params, Map<String, String> sentParams)
            {
                answered.countDown();
            }
        } ) );
        try
        {
            // The wait ends after ten seconds even without an answer; the old rows are then shown,
            // and a late answer still replaces the list.
            answered.await( TIMEOUT_SECONDS, TimeUnit.SECONDS );
        }
        catch (InterruptedException e)
        {
            // Restores the interrupt flag so the calling thread can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onDestroy()
    {
        news = new ItemList();
    }

    @Override
    public int getCount()
    {
        return news.size();
    }

    @Override
    public RemoteViews getViewAt(int position)
    {
        RemoteViews row = new RemoteViews( context.getPackageName(), LayoutRes.wdg_news_row );
        // The list can be replaced between getCount and getViewAt, so a position past its end
        // yields a row with a null title and no url.
        Object item = position < news.size() ? news.get( position ) : null;
        row.setTextViewText( ViewIds.title, JsonUtils.getString( "title", item ) );

        Intent fillInIntent = new Intent();
        String url = JsonUtils.getString( "url", item );
        // A row without a url gets a fill-in intent that carries no data.
        if (url != null)
            fillInIntent.setData( Uri.parse( url ) );
        row.setOnClickFillInIntent( ViewIds.listViewRow, fillInIntent );
        return row;
    }

    @Override
    public RemoteViews getLoadingView()
    {
        // Returning null lets the widget use its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount()
    {
        return 1;
    }

    @Override
    public long getItemId(int position)
    {
        // The ids are positions, which hasStableIds reports as not stable across refreshes.
        return position;
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }
}
