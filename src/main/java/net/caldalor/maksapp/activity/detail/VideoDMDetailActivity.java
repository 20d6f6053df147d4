/*
 * Shows a Dailymotion video with its title, headline and a paged list of related items.
 * fetchActivityData sends "GetVideoDetail" and the first "GetRelatedVideos" page. onResponse uses
 * the detail to fill the text views, build a player and send a screen view, and it replaces or
 * appends list pages as they arrive, while onLoadMore asks for the next page. A scheduled runnable
 * ticks after the detail reply and, when the competition is enabled, reports the video id as a
 * "Video" event. dmPlayerView holds the live player, which is swapped on each successful setup and
 * destroyed in onDestroy.
 */
package net.caldalor.maksapp.activity.detail;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;

import net.caldalor.maksapp.activity.dedicated.DetailActivity;
import net.caldalor.maksapp.activity.dedicated.FloatingActionButtonActivity;
import net.caldalor.maksapp.adapter.recycler.SimpleContentRecyclerAdapter;
import net.caldalor.mframework.base.adapter.recycler.BasePaginationRecyclerAdapter;
import net.caldalor.mframework.helper.content.ContentHelper;

import unnamed.ListUtils;
import unnamed.ApiRequest;
import unnamed.BrowserLauncher;
import unnamed.CompetitionListener;
import unnamed.CompetitionManager;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RecyclerItemInfo;
import unnamed.RecyclerItemTapListener;
import unnamed.RecyclerViewTouchListener;
import unnamed.RequestManager;
import unnamed.RequestQueue;
import unnamed.ScheduledRunnable;
import unnamed.StringRes;
import unnamed.RequestScheduledRunnable;
import unnamed.ViewIds;

public class VideoDMDetailActivity extends DetailActivity implements CompetitionListener {

    /**
     * Event name passed to sendEventOnInternalGame when the watch tick fires.
     */
    public static final String competitionEventName = "Video";
    /**
     * Identifies this class's runnable in scheduledRunnableTick, which compares tags ignoring
     * case.
     */
    private static final String VideoWatchScheduledRunnableTag = "VideoWatchScheduledRunnableTag";

    /**
     * Container for the player view, set in initializeDailymotionWebPlayer from the video
     * container id.
     */
    private FrameLayout DailymotionPlayerFragmentContainer;
    private LinearLayout metaDataContainer;
    private TextView title;
    private TextView headline;
    /**
     * The player currently in the container, or null. destroyDailymotionPlayerWebView pauses,
     * detaches and destroys it, then resets this field.
     */
    private PlayerView dmPlayerView;

    /**
     * The set-up player replaces the one shown in the container.
     */
    public class DmPlayerSetupListener implements Dailymotion.PlayerSetupListener {

        /**
         * A failed setup leaves any current player in place.
         */
        @Override
        public void onPlayerSetupFailed(PlayerError playerError) {
        }

        @Override
        public void onPlayerSetupSuccess(PlayerView playerView) {
            // The previous player is torn down first, so at most one player sits in the container.
            destroyDailymotionPlayerWebView();
            // If the activity is going away when setup finishes, the new player is destroyed
            // instead of being attached.
            if (isFinishing() || isDestroyed()) {
                playerView.destroy();
                return;
            }
            dmPlayerView = playerView;
            DailymotionPlayerFragmentContainer.addView(playerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * A tap opens the item's "url" in the browser, and items without one do nothing. Analytics
     * names use the item's view type as text, so type 3 becomes "3".
     */
    public class RecyclerTouchListener extends RecyclerViewTouchListener {

        @Override
        public void onSingleTapUp(RecyclerView recyclerView, boolean isItemView, View itemView, int position, RecyclerItemInfo recyclerItemInfo, int type, Object data) {
            super.onSingleTapUp(recyclerView, isItemView, itemView, position, recyclerItemInfo, type, data);

            String url = JsonUtils.getString("url", data);
            if (url != null) {
                BrowserLauncher.open(VideoDMDetailActivity.this, url);
            }
        }

        @Override
        public String getItemName(int recyclerViewMode, boolean isItemView, RecyclerItemInfo recyclerItemInfo, int type, Object data) {
            return String.valueOf(type);
        }

        @Override
        public String getScreenName(int recyclerViewMode, boolean isItemView, RecyclerItemInfo recyclerItemInfo, int type, Object data) {
            return "RecyclerViewTouch_VideoDetail";
        }

        @Override
        public Bundle buildBundle(int recyclerViewMode, boolean isItemView, RecyclerItemInfo recyclerItemInfo, int type, Object data) {
            Bundle bundle = new Bundle();

            bundle.putString("item_name", String.valueOf(type));
            bundle.putString("item_category", "VideoDetail");

            return bundle;
        }

    }

    /**
     * Reads "cid" from the fetched "GetVideoDetail" data at click time, so before that reply, or
     * without a cid, the button does nothing.
     */
    public class CommentClickListener implements View.OnClickListener {

        public CommentClickListener() {
        }

        @Override
        public void onClick(View view) {
            String cID = JsonUtils.getString("cid", VideoDMDetailActivity.this.getFetchedDetailData("GetVideoDetail"));
            if (cID != null) {
                startReadCommentsActivity(cID);
            }
        }
    }

    public VideoDMDetailActivity() {
        super();
    }

    @Override
    public int getContentViewResId() {
        return LayoutRes.act_video_dm_detail;
    }

    @Override
    public void makeContentViewConnections() {
        super.makeContentViewConnections();


        initializeDailymotionWebPlayer();

        metaDataContainer = findViewById(ViewIds.metaDataContainer);
        title = findViewById(ViewIds.title);
        headline = findViewById(ViewIds.headline);

    }

    @Override
    public void addActivityPersistantListeners() {
        super.addActivityPersistantListeners();

    }

    @Override
    public void removeActivityPersistantListeners() {
        super.removeActivityPersistantListeners();

    }

    /**
     * The two requests go out independently; onResponse handles each reply on its own, in whatever
     * order they arrive.
     */
    @Override
    public void fetchActivityData() {
        super.fetchActivityData();
        fetchVideoDetail();
        fetchGetRelatedVideosData(Integer.MIN_VALUE);
    }

    // Integer.MIN_VALUE requests the first page
    public void fetchGetRelatedVideosData(int pageIndex) {
        ContentHelper.ContentDetail contentDetail = getContentDetail();

        TreeMap<String, String> params = new TreeMap<>();
        params.put("vId", contentDetail.id);

        boolean isLoadingMore = false;
        // The first page sends only "vId". Later pages add "page" and "isLoadingMore", which is
        // always "true"; for example, onLoadMore with page 1 sends "page" = "2".
        if (pageIndex != Integer.MIN_VALUE) {
            params.put("page", String.valueOf(pageIndex));
            isLoadingMore = true;
            params.put("isLoadingMore", String.valueOf(isLoadingMore));
        }

        ApiRequest apiRequest = RequestManager.getInstance().createRequest("GetRelatedVideos", params, this);
        RequestQueue.getInstance().add(apiRequest);

    }

    private void fetchVideoDetail() {
        ContentHelper.ContentDetail contentDetail = getContentDetail();

        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", contentDetail.id);

        ApiRequest apiRequest = RequestManager.getInstance().createRequest("GetVideoDetail", params, this);
        RequestQueue.getInstance().add(apiRequest);

    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new SimpleContentRecyclerAdapter(this);
    }

    @Override
    public boolean isLoadMoreRecyclerViewEnabled() {
        return true;
    }

    @Override
    public boolean isShareActionEnabled() {
        return true;
    }

    /**
     * Null until "GetVideoDetail" data is available, and also when that data has no "url".
     */
    @Override
    public String getShareActionUrl() {
        return JsonUtils.getString("url", getFetchedDetailData("GetVideoDetail"));
    }

    @Override
    public View.OnClickListener getFloatingActionButtonOnClickListener() {
        return new CommentClickListener();
    }

    @Override
    public FloatingActionButtonActivity.FloatingActionButtonType getFloatingActionButtonType() {
        return FloatingActionButtonActivity.FloatingActionButtonType.COMMENTS;
    }

    @Override
    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener() {
        return new RecyclerTouchListener();
    }

    @Override
    public List<String> getDetailJsonRequestApiNames() {
        List<String> detailJsonRequestApiNames = ListUtils.listOf(
                "GetVideoDetail"
        );

        return detailJsonRequestApiNames;
    }

    @Override
    public List<ScheduledRunnable> getScheduledRunnableList() {
        // Adds the watch runnable to whatever the superclass schedules, starting a new list when
        // the superclass returns null.
        List<ScheduledRunnable> scheduledRunnableList = super.getScheduledRunnableList();
        if (scheduledRunnableList == null) {
            scheduledRunnableList = new ArrayList<>();
        }

        // Ticks 5 seconds after the video detail response arrives
        RequestScheduledRunnable.Builder builder = new RequestScheduledRunnable.Builder(VideoWatchScheduledRunnableTag, getClass().getSimpleName());
        builder.setTimeUnit(TimeUnit.SECONDS).setDelay(5L).setScheduleType(ScheduledRunnable.ScheduleType.REQUEST_ON_RESPONSE)
                .setRequestTag("GetVideoDetail").setShouldRunOnMainLooper(false).setListener(this);
        scheduledRunnableList.add(builder.build());

        return scheduledRunnableList;
    }

    @Override
    public int enabledTrackersForScreenView() {
        // Trackers 1 and 16
        return 17;
    }

    /**
     * The sender is the "GA" value sent after "GetVideoDetail". Tracker 1 gets it as is, and
     * tracker 16 gets a Bundle with it as "item_name". A non-String sender or any other tracker
     * gives null.
     */
    @Override
    public Object screenViewDataForTracker(int trackerId, @Nullable Object sender) {
        Object response = null;

        switch (trackerId) {
            case 1:
                if (sender instanceof String) {
                    response = (String) sender;
                }
                break;
            case 16:
                if (sender instanceof String) {
                    Bundle bundle = new Bundle();
                    bundle.putString("item_name", sender.toString());
                    response = bundle;
                }
                break;
        }

        return response;
    }

    @Override
    public boolean isAdZoneEnabledForAdmostViews(String adZoneTag) {
        return false;
    }

    @Override
    public void onResponse(Object data, Object sender, Map<String, String> outParams, Map<String, String> inParams) {
        super.onResponse(data, sender, outParams, inParams);
        if (sender instanceof String) {
            SimpleContentRecyclerAdapter simpleContentRecyclerAdapter = getRecyclerAdapterAs(SimpleContentRecyclerAdapter.class);

            // Every reply, including "GetVideoDetail", is handled only when the list adapter is a
            // SimpleContentRecyclerAdapter; otherwise the player and text stay unset.
            if (simpleContentRecyclerAdapter != null) {
                switch ((String) sender) {
                    case "GetRelatedVideos":
                        // The list change waits until the list is idle. A first page replaces the
                        // content, and later pages are appended.
                        runWhenRecyclerViewIdle(() -> {
                            if (BasePaginationRecyclerAdapter.isFirstPage(data)) {
                                simpleContentRecyclerAdapter.setContentData(data, false);
                            } else {
                                simpleContentRecyclerAdapter.addContentData(data);
                            }
                        });
                        break;
                    case "GetVideoDetail":
                        // Only the first item of a non-empty ItemList is used; an empty list
                        // leaves the screen untouched.
                        if (data instanceof ItemList) {
                            if (!((ItemList) data).isEmpty()) {
                                Object detailData = ((ItemList) data).get(0);
                                updateMetaData(detailData);
                                loadVideoIntoDailymotionPlayerWebView(detailData);
                                sendScreenViewDataOnEnabledTrackers(JsonUtils.getString("GA", detailData));
                            }
                        }
                        break;
                    // Replaces the ticket data and redraws every row.
                    case "GetCompetitionTickets":
                        simpleContentRecyclerAdapter.setSimpleContentCompetitionTicketData(data);
                        simpleContentRecyclerAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }


    }

    @Override
    public void onLoadMore(@NonNull RecyclerView recyclerView, int page, int totalItemsCount) {
        super.onLoadMore(recyclerView, page, totalItemsCount);
        // Requests the page after the one reported, so page 1 asks for page 2.
        fetchGetRelatedVideosData(page + 1);
    }

    private void updateMetaData(Object jsonData) {
        title.setText(JsonUtils.getString("title", jsonData));
        headline.setText(JsonUtils.getString("headline", jsonData));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateInterface(newConfig.orientation);
    }

    /**
     * Acts only on the watch tag, and only when the competition is enabled and the content id is
     * non-empty.
     */
    @Override
    public void scheduledRunnableTick(String tag, String requestTag, ScheduledRunnable scheduledRunnable) {
        super.scheduledRunnableTick(tag, requestTag, scheduledRunnable);

        if (tag.equalsIgnoreCase(VideoWatchScheduledRunnableTag)) {
            ContentHelper.ContentDetail contentDetail = getContentDetail();
            if (CompetitionManager.getInstance().isEnabled()) {
                if (contentDetail.id != null && !contentDetail.id.isEmpty()) {
                    sendEventOnInternalGame(competitionEventName, contentDetail.id);
                }
            }
        }

    }

    @Override
    public boolean autoScreenViewEnabled() {
        return false;
    }

    /**
     * Landscape hides the action bar, related list and metadata, and any other orientation shows
     * them again. It runs only from onConfigurationChanged, so the initial visibility is whatever
     * the layout sets.
     */
    private void updateInterface(Integer orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getSupportActionBar().hide();

            recyclerView.setVisibility(View.GONE);
            metaDataContainer.setVisibility(View.GONE);
        } else {
            getSupportActionBar().show();

            recyclerView.setVisibility(View.VISIBLE);
            metaDataContainer.setVisibility(View.VISIBLE);
        }

    }

    private void initializeDailymotionWebPlayer() {
        DailymotionPlayerFragmentContainer = findViewById(ViewIds.videoContainer);

    }

    /**
     * Does nothing without a "dailymotion_id". Otherwise it asks the SDK for a player using the
     * player id from string resources, and the result arrives in DmPlayerSetupListener.
     */
    private void loadVideoIntoDailymotionPlayerWebView(Object detailData) {
        String id = JsonUtils.getString("dailymotion_id", detailData);
        if (id != null && !id.isEmpty()) {
            Map<String, String> params = new HashMap<>();
            params.put("video", id);
            Dailymotion.INSTANCE.createPlayer(this, getString(StringRes.dailymotion_player_id), params.get("video"), null,
                    null, null, null, null, new DmPlayerSetupListener());
        }

    }

    /**
     * A second call does nothing, because dmPlayerView is reset to null after the first.
     */
    private void destroyDailymotionPlayerWebView() {
        if (dmPlayerView != null) {
            dmPlayerView.pause();
            DailymotionPlayerFragmentContainer.removeView(dmPlayerView);
            dmPlayerView.destroy();
            dmPlayerView = null;
        }
    }

    @Override
    public void onCompetitionUserPointsChanged(@Nullable String userPoints) {
    }

    @Override
    public void onCompetitionMemberTicketsNumberChanged() {
    }

    @Override
    public void onDestroy() {
        // The player is released before super.onDestroy runs.
        destroyDailymotionPlayerWebView();
        super.onDestroy();
    }

    private void fetchCompetitionTickets() {

    }

}
