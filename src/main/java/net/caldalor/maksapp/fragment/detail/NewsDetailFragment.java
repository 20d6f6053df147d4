/*
 * Shows one news article and its related content by feeding network responses into the sections of
 * a NewsDetailRecyclerAdapter. fetchFragmentData queues "GetNewsDetail", keyed by the "NewsId"
 * fragment parameter. When that response arrives, onResponse starts the related-news request
 * chosen by the detail and asks NewsDetailActivity to stack the previous article. It also sends
 * tracking while the page is visible, shows or hides the video container and refreshes the detail
 * sections. Related-news and ticket responses refresh their own sections, and a runnable scheduled
 * against the detail request with a five-second delay sends a "News" competition event.
 */
package net.caldalor.maksapp.fragment.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.obsalio.ObsalioEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import net.caldalor.maksapp.activity.detail.NewsDetailActivity;
import net.caldalor.maksapp.adapter.recycler.NewsDetailRecyclerAdapter;
import net.caldalor.maksapp.fcm.obsalio.ObsalioNewsReadEvent;
import net.caldalor.maksapp.fragment.dedicated.front.DetailFragment;

import unnamed.ApiRequest;
import unnamed.CommentItem;
import unnamed.CompetitionListener;
import unnamed.CompetitionManager;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.ListUtils;
import unnamed.NetworkUtils;
import unnamed.NewsDetailItemTapListener;
import unnamed.RecyclerItemTapListener;
import unnamed.RequestManager;
import unnamed.RequestQueue;
import unnamed.RequestScheduledRunnable;
import unnamed.ScheduledRunnable;
import unnamed.StringRes;
import unnamed.TrackedClickListener;
import unnamed.ViewIds;
import unnamed.WheelAvailabilityManager;

public class NewsDetailFragment extends DetailFragment implements CompetitionListener
{
    /**
     * Event name passed to sendEventOnInternalGame when the news-read runnable ticks.
     */
    public static final String competitionEventName = "News";
    /**
     * These two values are compared case-sensitively with the detail's "OtherNewsSource" string in
     * fetchRelatedNews.
     */
    private static final String INTERNAL_RELATED_NEWS = "Internal";
    private static final String ENGAGEYA_RELATED_NEWS = "Engageya";
    /**
     * Identifies the news-read runnable in scheduledRunnableTick, where it is compared ignoring
     * case.
     */
    private static final String NewsReadScheduledRunnableTag = "NewsReadScheduledRunnableTag";
    private RelativeLayout playerWebViewContainer;
    private Button playerWebViewContainerCloseButton;

    private void changeDailymotionPlayerWebViewCloseButtonVisibility(int visibility)
    {
        playerWebViewContainerCloseButton.setVisibility(visibility);
    }

    private void changeDailymotionPlayerWebViewVisibility(int visibility)
    {
        playerWebViewContainer.setVisibility(visibility);
    }

    /**
     * Hiding the container with GONE is the whole teardown here, and both the close button and
     * manageDailymotionPlayerWebView rely on it.
     */
    private void destroyDailymotionPlayerWebView()
    {
        changeDailymotionPlayerWebViewVisibility(View.GONE);
    }

    private void fetchCompetitionTickets()
    {
        CompetitionManager competitionManager = CompetitionManager.getInstance();
        competitionManager.isCompetitionEnabled();
    }

    /**
     * Parameters for this request come from string resources plus the article url, not from the
     * NewsId parameter.
     */
    private void fetchEngageyaRelatedNews(String url)
    {
        String tag = "GetEngageyaRelatedNews";
        TreeMap<String, String> parameters = getParams(tag, url);
        ApiRequest apiRequest = RequestManager.getInstance().createRequest(tag, parameters, this);
        RequestQueue.getInstance().add(apiRequest);
    }

    private void fetchInternalRelatedNews()
    {
        String tag = "GetRelatedNews";
        TreeMap<String, String> parameters = getParams(tag, null);
        ApiRequest apiRequest = RequestManager.getInstance().createRequest(tag, parameters, this);
        RequestQueue.getInstance().add(apiRequest);
    }

    private void fetchNewsDetail()
    {
        String tag = "GetNewsDetail";
        TreeMap<String, String> parameters = getParams(tag, null);
        ApiRequest apiRequest = RequestManager.getInstance().createRequest(tag, parameters, this);
        RequestQueue.getInstance().add(apiRequest);
    }

    /**
     * Both the enable flag and the source name are read from the stored detail, so this only acts
     * after the detail has been fetched. INTERNAL_RELATED_NEWS queues GetRelatedNews by news id,
     * and the second constant queues its request with the detail's "url". A source name other than
     * these two fetches nothing.
     */
    private void fetchRelatedNews()
    {
        if(isOtherNewsEnabled())
        {
            String otherNewsSource = getOtherNewsSource();
            String url = null;
            switch(otherNewsSource)
            {
                case INTERNAL_RELATED_NEWS:
                {
                    fetchInternalRelatedNews();
                    break;
                }
                case ENGAGEYA_RELATED_NEWS:
                {
                    Object newsDetail = getFetchedDetailData("GetNewsDetail");
                    String jsonListKey = "url";
                    url = JsonUtils.getString(jsonListKey, newsDetail);
                    fetchEngageyaRelatedNews(url);
                    break;
                }
            }
        }
    }

    private String getOtherNewsSource()
    {
        Object okListResponse = getFetchedDetailData("GetNewsDetail");
        String jsonListKey = "OtherNewsSource";
        return JsonUtils.getString(jsonListKey, okListResponse);
    }

    /**
     * Builds the query map for one request tag, and a TreeMap keeps the keys sorted. The id
     * entries are added only when the fragment parameters contain "NewsId", so without it
     * GetNewsDetail and GetRelatedNews go out with no id. For NewsId "42" on an expensive
     * connection, GetNewsDetail gets {id=42, is_expensive_con=true, os=android}.
     */
    private TreeMap<String, String> getParams(String tag, String url)
    {
        TreeMap<String, String> parameters = new TreeMap<>();
        Object fragmentParameters = getParameters();
        String fragmentParameterForNewsIdKey = "NewsId";
        String newsId = JsonUtils.getString(fragmentParameterForNewsIdKey, fragmentParameters);
        if(newsId != null)
        {
            switch(tag)
            {
                case "GetRelatedNews":
                {
                    String parameterId = "hId";
                    parameters.put(parameterId, newsId);
                    break;
                }
                case "GetNewsDetail":
                {
                    String parameterId = "id";
                    parameters.put(parameterId, newsId);
                    parameterId = "os";
                    parameters.put(parameterId, "android");
                    Context applicationContext = getContext();
                    // Without a context the is_expensive_con key is left out rather than sent as
                    // false.
                    if(applicationContext != null)
                    {
                        parameterId = "is_expensive_con";
                        parameters.put(parameterId, NetworkUtils.getConnectionType(applicationContext) == NetworkUtils.EXPENSIVE_CONNECTION ? "true" : "false");
                    }
                    break;
                }
            }
        }
        // This second switch does not depend on NewsId, so the external request always carries the
        // three resource ids plus the url, which may be null.
        switch(tag)
        {
            case "GetEngageyaRelatedNews":
            {
                int resourceId = StringRes.pubid;
                String parameterId = "pubid";
                String pubIdValue = getResources().getString(resourceId);
                parameters.put(parameterId, pubIdValue);
                resourceId = StringRes.webid;
                parameterId = "webid";
                String webIdValue = getResources().getString(resourceId);
                parameters.put(parameterId, webIdValue);
                resourceId = StringRes.wid;
                parameterId = "wid";
                String widValue = getResources().getString(resourceId);
                parameters.put(parameterId, widValue);
                parameterId = "url";
                parameters.put(parameterId, url);
                break;
            }
        }
        return parameters;
    }

    private void initDailymotionPlayerWebView()
    {
    }

    private void initDailymotionPlayerWebViewCloseButton()
    {
        if(playerWebViewContainerCloseButton != null)
        {
            playerWebViewContainerCloseButton.setOnClickListener(new DailymotionCloseButtonListener());
        }
    }

    /**
     * Only "Y", in any case, enables related news; a missing value or any other text counts as
     * disabled.
     */
    private boolean isOtherNewsEnabled()
    {
        Object okListResponse = getFetchedDetailData("GetNewsDetail");
        String jsonListKey = "isOtherNewsEnabled";
        String isOtherNewsEnabledString = JsonUtils.getString(jsonListKey, okListResponse);
        if(isOtherNewsEnabledString != null)
        {
            return isOtherNewsEnabledString.equalsIgnoreCase("Y");
        }
        return false;
    }

    private void loadVideoIntoDailymotionPlayerWebView(@NonNull String videoId, boolean forceLoadFromScratch)
    {
        Map<String, String> intent = new HashMap<>();
        String key = "video";
        intent.put(key, videoId);
        if(forceLoadFromScratch)
        {
            changeDailymotionPlayerWebViewVisibility(View.VISIBLE);
        }
    }

    /**
     * The container is hidden first, so it ends up visible only when the first item of a list
     * response has a non-empty "dailymotion_id". A response that is not an ItemList leaves it
     * hidden. This reads the raw response passed in, not the stored detail.
     */
    private void manageDailymotionPlayerWebView(Object okListResponse)
    {
        destroyDailymotionPlayerWebView();
        if(okListResponse instanceof ItemList)
        {
            Object news = ((ItemList)okListResponse).get(0);
            if(news != null)
            {
                String jsonListKey = "dailymotion_id";
                String dailymotionId = JsonUtils.getString(jsonListKey, news);
                if(dailymotionId != null && !dailymotionId.isEmpty())
                {
                    // Passing true is what makes the container visible again.
                    loadVideoIntoDailymotionPlayerWebView(dailymotionId, true);
                }
            }
        }
    }

    /**
     * A non-empty "prev_id" makes the host NewsDetailActivity add a fragment for that article.
     * Nothing happens when getActivityAs yields no NewsDetailActivity.
     */
    private void notifyActivityPrevIdFetched()
    {
        Object okListResponse = getFetchedDetailData("GetNewsDetail");
        String jsonListKey = "prev_id";
        String uniqueId = JsonUtils.getString(jsonListKey, okListResponse);
        if(uniqueId != null && !uniqueId.isEmpty())
        {
            NewsDetailActivity activity = getActivityAs(NewsDetailActivity.class);
            if(activity != null)
            {
                activity.addNewsFragmentToStack(uniqueId);
            }
        }
    }

    /**
     * This registration is paired with removeFragmentPersistantListeners, which removes the same
     * listener from WheelAvailabilityManager.
     */
    @Override
    public void addFragmentPersistantListeners()
    {
        super.addFragmentPersistantListeners();
        WheelAvailabilityManager wheelAvailabilityManager = WheelAvailabilityManager.getInstance();
        if(wheelAvailabilityManager != null)
        {
            wheelAvailabilityManager.addListener(this);
        }
    }

    @Override
    public int enabledTrackersForScreenView()
    {
        return super.enabledTrackersForScreenView();
    }

    @Override
    public void fetchFragmentData()
    {
        super.fetchFragmentData();
        // Only the detail request is queued up front; the related-news requests follow from its
        // response.
        fetchNewsDetail();
        fetchCompetitionTickets();
    }

    @Override
    public int getContentViewResId()
    {
        return LayoutRes.frg_news_detail_v3;
    }

    @Override
    public List<String> getDetailJsonRequestApiNames()
    {
        return ListUtils.of("GetNewsDetail");
    }

    /**
     * The read event is built only when the detail has an "id" and a non-empty "cats" list, and
     * null is returned otherwise. The categories hold each cat's "id", which may be null for a cat
     * without one.
     */
    @Override
    public ObsalioEvent getObsalioEvent()
    {
        Object okListResponse = getFetchedDetailData("GetNewsDetail");
        List<String> categories = null;
        ItemList cats = JsonUtils.getItemList("cats", okListResponse);
        if(cats != null && !cats.isEmpty())
        {
            categories = new ArrayList<>();
            for(Object item : cats)
            {
                String category = JsonUtils.getString("id", item);
                categories.add(category);
            }
        }
        String jsonListKey = "id";
        String id = JsonUtils.getString(jsonListKey, getFetchedDetailData("GetNewsDetail"));
        if(id != null && categories != null)
        {
            ObsalioNewsReadEvent event = new ObsalioNewsReadEvent();
            event.setNewsId(id);
            event.setCategory(categories);
            return event;
        }
        return null;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter()
    {
        return new NewsDetailRecyclerAdapter(this);
    }

    @Override
    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener()
    {
        return new NewsDetailItemTapListener(getActivityAs(FragmentActivity.class));
    }

    /**
     * Adds the news-read runnable on top of whatever the base class schedules, and creates the
     * list when the base returns null. The runnable is tied to GetNewsDetail responses with a
     * five-second delay, runs off the main looper and has this fragment as its listener.
     */
    @Override
    public List<ScheduledRunnable> getScheduledRunnableList()
    {
        List<ScheduledRunnable> scheduledRunnableList = super.getScheduledRunnableList();
        if(scheduledRunnableList == null)
        {
            scheduledRunnableList = new ArrayList<>();
        }
        RequestScheduledRunnable.Builder builder = new RequestScheduledRunnable.Builder(NewsReadScheduledRunnableTag, getClass().getSimpleName());
        builder.setTimeUnit(TimeUnit.SECONDS).setDelay(5L).setScheduleType(ScheduledRunnable.ScheduleType.REQUEST_ON_RESPONSE).setRequestTag("GetNewsDetail").setShouldRunOnMainLooper(false).setListener(this);
        scheduledRunnableList.add(builder.build());
        return scheduledRunnableList;
    }

    /**
     * Reads the same "url" field that is sent with the external related-news request.
     */
    @Override
    public String getShareActionUrl()
    {
        Object okListResponse = getFetchedDetailData("GetNewsDetail");
        String jsonListKey = "url";
        return JsonUtils.getString(jsonListKey, okListResponse);
    }

    @Override
    public boolean isShareActionEnabled()
    {
        return true;
    }

    @Override
    public void makeContentViewConnections()
    {
        super.makeContentViewConnections();
        // initDailymotionPlayerWebViewCloseButton attaches the close listener only when the layout
        // contains the button.
        playerWebViewContainer = (RelativeLayout)getView().findViewById(ViewIds.dm_player_web_view_container);
        playerWebViewContainerCloseButton = (Button)getView().findViewById(ViewIds.dm_player_web_view_container_close_button);
        initDailymotionPlayerWebViewCloseButton();
        initDailymotionPlayerWebView();
    }

    /**
     * Both competition callbacks re-run fetchCompetitionTickets, and only while the competition is
     * enabled.
     */
    @Override
    public void onCompetitionMemberTicketsNumberChanged()
    {
        if(CompetitionManager.getInstance().isCompetitionEnabled())
        {
            fetchCompetitionTickets();
        }
    }

    @Override
    public void onCompetitionUserPointsChanged(@Nullable String eventName)
    {
        if(CompetitionManager.getInstance().isCompetitionEnabled())
        {
            fetchCompetitionTickets();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, Object tag, Map<String, String> parameters, Map<String, String> headers)
    {
        super.onErrorResponse(error, tag, parameters, headers);
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    /**
     * Dispatches on the request tag, ignoring case. The tag is cast to String, which holds for
     * every request built in this fragment.
     */
    @Override
    public void onResponse(Object response, Object tag, Map<String, String> parameters, Map<String, String> headers)
    {
        super.onResponse(response, tag, parameters, headers);
        List<Integer> sectionsListToNotify = new ArrayList<>();
        String key = "";
        String requestTag = (String) tag;
        if(requestTag.equalsIgnoreCase("GetCompetitionTickets"))
        {
            sectionsListToNotify.add(1);
        }
        else if(requestTag.equalsIgnoreCase("GetNewsDetail"))
        {
            // Both of these read the detail through getFetchedDetailData rather than from the
            // response argument.
            fetchRelatedNews();
            notifyActivityPrevIdFetched();
            // Screen view and Obsalio events are sent only while the page is visible to the user.
            if(getUserVisibleHint())
            {
                key = "GA";
                // The screen view tag comes from the detail's "GA" field, and nothing is sent when
                // it is missing or empty.
                String GASendTag = JsonUtils.getString(key, getFetchedDetailData("GetNewsDetail"));
                if(GASendTag != null && !GASendTag.isEmpty())
                {
                    sendScreenViewDataOnEnabledTrackers(GASendTag);
                }
                sendObsalioEvent();
            }
            manageDailymotionPlayerWebView(response);
            // Sections 0, 3 and 4 are the ones fed by the detail response.
            sectionsListToNotify.add(0);
            sectionsListToNotify.add(3);
            sectionsListToNotify.add(4);
        }
        else if(requestTag.equalsIgnoreCase("GetRelatedNews"))
        {
            sectionsListToNotify.add(5);
        }
        else if(requestTag.equalsIgnoreCase("GetEngageyaRelatedNews"))
        {
            sectionsListToNotify.add(6);
        }
        else if(requestTag.equalsIgnoreCase("PostCompetitionEvent"))
        {
            Objects.toString(response);
        }
        // Each collected section receives the same raw response through setData before it is
        // redrawn. This is skipped when no tag matched or the adapter is not a
        // NewsDetailRecyclerAdapter.
        if(!sectionsListToNotify.isEmpty())
        {
            NewsDetailRecyclerAdapter adapter = getRecyclerAdapterAs(NewsDetailRecyclerAdapter.class);
            if(adapter != null)
            {
                for (Integer sectionId : sectionsListToNotify)
                {
                    adapter.setData(response, sectionId);
                    adapter.notifyDataSetChangedForSection(sectionId);
                }
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void removeFragmentPersistantListeners()
    {
        super.removeFragmentPersistantListeners();
        WheelAvailabilityManager wheelAvailabilityManager = WheelAvailabilityManager.getInstance();
        if(wheelAvailabilityManager != null)
        {
            wheelAvailabilityManager.removeListener(this);
        }
    }

    /**
     * The base tick runs for every runnable. The competition event is sent only for the news-read
     * runnable, only while the competition is enabled, and only when the fragment parameters carry
     * "NewsId".
     */
    @Override
    public void scheduledRunnableTick(String scheduledRunnableTag, String requestTag, ScheduledRunnable scheduledRunnable)
    {
        super.scheduledRunnableTick(scheduledRunnableTag, requestTag, scheduledRunnable);
        if(scheduledRunnableTag.equalsIgnoreCase(NewsReadScheduledRunnableTag))
        {
            if(CompetitionManager.getInstance().isCompetitionEnabled())
            {
                String jsonListKey = "NewsId";
                String newsId = JsonUtils.getString(jsonListKey, getParameters());
                if(newsId != null)
                {
                    sendEventOnInternalGame(competitionEventName, newsId);
                }
            }
        }
    }

    /**
     * Tracker 1 gets the bare title string and tracker 16 gets a Bundle. Any other tracker, or a
     * send tag that is not a String, yields null.
     */
    @Override
    public Object screenViewDataForTracker(int tracker, @Nullable Object sendTag)
    {
        String title = null;
        if(sendTag instanceof String)
        {
            title = (String)sendTag;
        }
        if(title != null)
        {
            switch(tracker)
            {
                case 1:
                {
                    return title;
                }
                case 16:
                {
                    Bundle bundle = new Bundle();
                    String key = "item_name";
                    bundle.putString(key, title);
                    // Without a context the bundle carries only item_name.
                    Context applicationContext = getContext();
                    if(applicationContext != null)
                    {
                        key = "is_expensive_con";
                        boolean isExpensiveConnection = NetworkUtils.getConnectionType(applicationContext) == NetworkUtils.EXPENSIVE_CONNECTION;
                        bundle.putBoolean(key, isExpensiveConnection);
                        Object jsonListResponse = getFetchedDetailData("GetNewsDetail");
                        key = "cats";
                        ItemList categories = JsonUtils.getItemList(key, jsonListResponse);
                        if(categories != null && !categories.isEmpty())
                        {
                            List<String> categoryNames = new ArrayList<>();
                            // Only CommentItem entries contribute names, which are joined with
                            // commas, so "Football" and "Transfer" become "Football,Transfer". If
                            // no entry qualifies, the categories key is left out.
                            for(Object category : categories)
                            {
                                if(category instanceof CommentItem)
                                {
                                    key = "name";
                                    String categoryName = JsonUtils.getString(key, (CommentItem) category);
                                    categoryNames.add(categoryName);
                                }
                            }
                            if(!categoryNames.isEmpty())
                            {
                                String separator = ",";
                                key = "categories";
                                bundle.putString(key, TextUtils.join(separator, categoryNames));
                            }
                        }
                    }
                    return bundle;
                }
            }
        }
        return null;
    }

    /**
     * Click handler for the video container's close button: it hides the container and supplies
     * fixed values for the tracked click event.
     */
    public class DailymotionCloseButtonListener extends TrackedClickListener
    {
        @Override
        public void onClick(View view)
        {
            // The base click handling runs before the container is hidden.
            super.onClick(view);
            destroyDailymotionPlayerWebView();
        }

        @Override
        public Bundle getEventBundle(View view)
        {
            Bundle bundle = new Bundle();
            String key = "item_name";
            bundle.putString(key, "DailyMotionWebPlayerCLose");
            key = "item_category";
            bundle.putString(key, "NewsDetailFragment");
            return bundle;
        }

        @Override
        public String getEventAction(View view)
        {
            return "ButtonTouch_NewsDetailFragment";
        }

        @Override
        public String getEventLabel(View view)
        {
            return "DailyMotionWebPlayerCLose";
        }
    }
}
