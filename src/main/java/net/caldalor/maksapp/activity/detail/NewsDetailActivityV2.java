/*
 * Displays one news item: the article text and lists go in a sectioned recycler, and the header
 * shows either a big photo or a Dailymotion video. fetchActivityData queues the GetNewsDetail
 * request. Its response in onResponse loads the premium banner, may queue GetRelatedNews, resets
 * the header and picks the motion scene. It then sends screen-view and news-read events. Player
 * creation is asynchronous: the dmPlayerSetupListener field names the one setup whose result is
 * kept, and destroyDMPlayer clears it. The player close button is shown once playback time reaches
 * DM_VIDEO_CLOSE_THRESHOLD and hidden again when an ad starts.
 */
package net.caldalor.maksapp.activity.detail;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dailymotion.player.android.sdk.Dailymotion;
import com.dailymotion.player.android.sdk.Orientation;
import com.dailymotion.player.android.sdk.PlayerParameters;
import com.dailymotion.player.android.sdk.PlayerView;
import com.dailymotion.player.android.sdk.ScaleMode;
import com.dailymotion.player.android.sdk.listeners.AdListener;
import com.dailymotion.player.android.sdk.listeners.PlayerListener;
import com.dailymotion.player.android.sdk.listeners.VideoListener;
import com.dailymotion.player.android.sdk.webview.error.PlayerError;
import com.dailymotion.player.android.sdk.webview.events.PlayerEvent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obsalio.ObsalioEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import net.caldalor.maksapp.activity.dedicated.DetailActivity;
import net.caldalor.maksapp.activity.dedicated.FloatingActionButtonActivity;
import net.caldalor.maksapp.adapter.recycler.NewsDetailRecyclerAdapter;
import net.caldalor.maksapp.adapter.recycler.dedicated.AdmostRecyclerAdapter;
import net.caldalor.maksapp.fcm.obsalio.ObsalioNewsReadEvent;

import unnamed.ApiRequest;
import unnamed.CommentItem;
import unnamed.NetworkUtils;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.ListUtils;
import unnamed.NewsDetailItemTapListener;
import unnamed.RecyclerItemTapListener;
import unnamed.RequestManager;
import unnamed.RequestQueue;
import unnamed.StringRes;
import unnamed.ViewIds;
import unnamed.XmlRes;

public class NewsDetailActivityV2 extends DetailActivity
{
    public static final java.text.SimpleDateFormat readFormat = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("tr", "TR"));
    private static final String GetNewsDetail = "GetNewsDetail";
    private static final String GetRelatedNews = "GetRelatedNews";
    private static final String GetPremiumBanner = "GetPremiumBanner";
    private static final java.text.SimpleDateFormat writeFormat = new java.text.SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale("tr", "TR"));
    /**
     * Compared with the time value passed to DmVideoListener.onVideoTimeChange: values of 2 or
     * more reveal the close button.
     */
    private static final long DM_VIDEO_CLOSE_THRESHOLD = 2;
    private AdView googleMobileAdsPremiumAd;
    private MotionLayout motionLayout;
    private RelativeLayout visualContainer;
    private ImageView newsImageView;
    private ImageButton dmPlayerCloseButton;
    private PlayerView dmPlayerView;
    /**
     * The setup listener of the most recent createPlayer call, or null after destroyDMPlayer. A
     * setup result from any other listener instance is thrown away, so only the latest request can
     * attach a player.
     */
    private DmPlayerSetupListener dmPlayerSetupListener;

    /**
     * Swaps the MotionLayout scene (video scene or photo scene). It does nothing if the motion
     * layout was not found in the content view.
     */
    private void changeLayoutDescription(int layoutDescriptionId)
    {
        if (motionLayout != null)
        {
            motionLayout.loadLayoutDescription(layoutDescriptionId);
        }
    }

    private void createAndPlaceDmPlayerForVideoId(final String videoId)
    {
        createDmPlayerForVideoId(videoId);
    }

    /**
     * Always tears down the current player first, so at most one player view is attached. The new
     * listener is stored before createPlayer so the success callback can tell it is still current.
     * If the player id string resource is missing, no player is created and the video scene stays
     * loaded.
     */
    private void createDmPlayerForVideoId(final String videoId)
    {
        destroyDMPlayer();
        dmPlayerSetupListener = new DmPlayerSetupListener();
        try
        {
            String playerId = this.getResources().getString(StringRes.dailymotion_player_id);
            Dailymotion.INSTANCE.createPlayer(
                this,
                playerId,
                videoId,
                null,
                generateDMPlayerParams(),
                new DmPlayerListener(),
                new DmVideoListener(),
                new DmAdListener(),
                dmPlayerSetupListener
            );
        }
        catch (Resources.NotFoundException ignore)
        {
        }
    }

    /**
     * Dereferences dmPlayerCloseButton without a check, so makeContentViewConnections must have
     * run before this. Nulling the listener first makes any setup still in flight discard its
     * player when it finishes. The player is paused, detached from its parent and then destroyed,
     * and the field is cleared so later calls skip this block.
     */
    private void destroyDMPlayer()
    {
        dmPlayerCloseButton.setVisibility(View.GONE);
        dmPlayerSetupListener = null;
        if (dmPlayerView != null)
        {
            dmPlayerView.pause();
            final ViewParent playerViewParent = dmPlayerView.getParent();
            if (playerViewParent != null && playerViewParent instanceof ViewGroup)
            {
                ((ViewGroup) playerViewParent).removeView(dmPlayerView);
            }
            dmPlayerView.destroy();
            dmPlayerView = null;
        }
    }

    private void destroyGlideLoading()
    {

    }

    /**
     * Needs getContentDetail() to be non-null (requireNonNull throws otherwise). The response
     * returns through onResponse with the GetRelatedNews tag.
     */
    private void fetchInternalRelatedNews()
    {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("hId", Objects.requireNonNull(getContentDetail()).id);
        ApiRequest request = RequestManager.getInstance().createRequest(GetRelatedNews, params, this);
        RequestQueue.getInstance().add(request);
    }

    /**
     * Sends the news id, the platform and whether the connection counts as expensive
     * ("true"/"false"). The response is routed to onResponse under the GetNewsDetail tag. It
     * throws NullPointerException if there is no content detail.
     */
    private void fetchNewsDetail()
    {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("id", Objects.requireNonNull(getContentDetail()).id);
        params.put("os", "android");
        params.put("is_expensive_con", NetworkUtils.getConnectionType(this) == NetworkUtils.EXPENSIVE_CONNECTION ? "true" : "false");
        ApiRequest request = RequestManager.getInstance().createRequest(GetNewsDetail, params, this);
        RequestQueue.getInstance().add(request);
    }

    /**
     * Related news is requested only when the fetched detail allows it, so this must run after the
     * GetNewsDetail data is available.
     */
    private void fetchRelatedNews()
    {
        if (isOtherNewsEnabled())
        {
            fetchInternalRelatedNews();
        }
    }

    private PlayerParameters generateDMPlayerParams()
    {
        // Positional arguments to the SDK constructor; the player fits the video into its view and
        // uses portrait orientation.
        return new PlayerParameters(
            null,
            ScaleMode.Fit.INSTANCE,
            true,
            0L,
            false,
            true,
            Orientation.Portrait.INSTANCE
        );
    }

    private boolean isOtherNewsEnabled()
    {
        // Only "Y" in any letter case enables the related-news request; a missing key or any other
        // value gives false.
        String v = JsonUtils.getString("isOtherNewsEnabled", getFetchedDetailData(GetNewsDetail));
        if (v != null)
        {
            return v.equalsIgnoreCase("Y");
        }
        return false;
    }

    /**
     * Setup finishes asynchronously, so the activity may already be closing or the player may have
     * been dropped; in those cases nothing is added.
     */
    private void placeDMPlayer()
    {
        if (dmPlayerView == null || isFinishing() || isDestroyed()) return;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The player fills visualContainer.
        this.visualContainer.addView(dmPlayerView, params);

        // Also loads the big image, so the photo is ready if the player is later closed and the
        // photo scene is restored.
        updateNewsImageView();
    }

    /**
     * Runs on every detail response: it clears the previous image and scrolls back to the top. It
     * also returns the motion transition to its start state before the new scene is chosen.
     */
    private void resetWidgetStates()
    {
        newsImageView.setVisibility(View.VISIBLE);
        newsImageView.setImageDrawable(null);

        recyclerView.scrollToPosition(0);
        motionLayout.transitionToStart();
    }

    /**
     * Loads the premium banner only once: it skips when the view is absent, still loading, or
     * already holds response info from an earlier load. The data argument is not read.
     */
    private void updateGoogleMobileAdsPremiumAd(Object data)
    {
        if (googleMobileAdsPremiumAd == null || googleMobileAdsPremiumAd.isLoading() || googleMobileAdsPremiumAd.getResponseInfo() != null) return;

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdmostRecyclerAdapter adapter = (AdmostRecyclerAdapter) getRecyclerAdapterAs(AdmostRecyclerAdapter.class);
        if (adapter != null)
        {
            // Tags the request with the recycler adapter's context name when that adapter is an
            // AdmostRecyclerAdapter.
            adRequestBuilder.addCustomTargeting("app_category", adapter.getGoogleMobileAdsPremiumAdContextName());
        }
        googleMobileAdsPremiumAd.loadAd(adRequestBuilder.build());
    }

    private void updateMotionLayoutInnerItems()
    {
        updateVisualContainer();
    }

    private void updateNewsImageView()
    {
        if (isDestroyed() || isFinishing()) return;

        // A null or empty "image_big" leaves the view as resetWidgetStates left it: visible with
        // no drawable.
        String image = JsonUtils.getString("image_big", getFetchedDetailData(GetNewsDetail));
        if (image != null)
        {
            if (!image.isEmpty())
            {
                com.bumptech.glide.Glide.with(this)
                                     .load(image)
                                     .into(newsImageView);
                newsImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A non-empty "dailymotion_id" selects the video scene and starts player creation; otherwise
     * the photo scene is loaded and the image is shown. Any existing player is destroyed first in
     * both cases.
     */
    private void updateVisualContainer()
    {
        destroyDMPlayer();
        String dmVideoId = JsonUtils.getString("dailymotion_id", getFetchedDetailData(GetNewsDetail));
        if (dmVideoId != null && !dmVideoId.isEmpty())
        {
            changeLayoutDescription(XmlRes.act_news_detail_v4_xml_constraintlayout_daily_motion_video_scene);
            createAndPlaceDmPlayerForVideoId(dmVideoId);
        }
        else
        {
            changeLayoutDescription(XmlRes.act_news_detail_v4_xml_constraintlayout_news_photo_scene);
            updateNewsImageView();
        }
    }

    @Override
    public int enabledTrackersForScreenView()
    {
        return 17;
    }

    @Override
    public void fetchActivityData()
    {
        super.fetchActivityData();
        // The base class fetch runs first; the news detail request is then added to the shared
        // request queue.
        fetchNewsDetail();
    }

    @Override
    public int getContentViewResId()
    {
        return LayoutRes.act_news_detail_v4;
    }

    @Override
    public List<String> getDetailJsonRequestApiNames()
    {
        // Names the request whose response is read through getFetchedDetailData(GetNewsDetail)
        // throughout this class.
        return ListUtils.listOf(GetNewsDetail);
    }

    @Override
    public View.OnClickListener getFloatingActionButtonOnClickListener()
    {
        return new CommentsClickListener();
    }

    @Override
    public FloatingActionButtonActivity.FloatingActionButtonType getFloatingActionButtonType()
    {
        return FloatingActionButtonActivity.FloatingActionButtonType.COMMENTS;
    }

    @Override
    public ObsalioEvent getObsalioEvent()
    {
        // Collects the "id" of each entry in "cats" from the fetched detail.
        ItemList categories = JsonUtils.getArray("cats", getFetchedDetailData(GetNewsDetail));
        List<String> cats = null;
        if (categories != null && !categories.isEmpty())
        {
            cats = new ArrayList<>();
            for (Object object : categories)
            {
                cats.add(JsonUtils.getString("id", object));
            }
        }

        String nid = JsonUtils.getString("id", getFetchedDetailData(GetNewsDetail));

        // The event is built only when both a news id and at least one category exist; otherwise
        // null is returned.
        if (nid != null && cats != null)
        {
            ObsalioNewsReadEvent obsalioNewsReadEvent = new ObsalioNewsReadEvent();
            obsalioNewsReadEvent.setNewsId(nid);
            obsalioNewsReadEvent.setCategory(cats);
            return obsalioNewsReadEvent;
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
        return new NewsDetailItemTapListener(this);
    }

    @Override
    public String getShareActionUrl()
    {
        return JsonUtils.getString("url", getFetchedDetailData(GetNewsDetail));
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

        // Binds the header widgets. Methods such as destroyDMPlayer and resetWidgetStates use
        // these fields without null checks, so they depend on this running first.
        googleMobileAdsPremiumAd = findViewById(ViewIds.googleMobileAdsPremiumAd);
        motionLayout = findViewById(ViewIds.motion_layout);
        visualContainer = findViewById(ViewIds.visualContainer);
        newsImageView = findViewById(ViewIds.newsImageView);
        dmPlayerCloseButton = findViewById(ViewIds.dmPlayerCloseButton);

        dmPlayerCloseButton.setOnClickListener(new DmPlayerCloseClickListener());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Releases the player after the base class has finished its own teardown.
        destroyDMPlayer();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Stops playback while the activity is in the background; the player itself stays
        // attached.
        if (dmPlayerView != null)
        {
            dmPlayerView.pause();
        }
    }

    @Override
    public void onResponse(final Object response, final Object tag, final Map<String, String> responseMetaMap, final Map<String, String> requestParams)
    {
        // The base class handles the response first; the steps below then read the fetched detail
        // via getFetchedDetailData.
        super.onResponse(response, tag, responseMetaMap, requestParams);

        if (tag instanceof String)
        {
            // Each tag adds the recycler sections that the response fills: the detail response
            // feeds RELATED and MORE, and the related-news response feeds PLAYLIST.
            List<Integer> recyclerSections = new ArrayList<>();
            String tag_str = (String) tag;
            switch (tag_str)
            {
                case GetNewsDetail:
                {
                    updateGoogleMobileAdsPremiumAd(null);
                    recyclerSections.add(Section.RELATED);
                    recyclerSections.add(Section.MORE);
                    // Must run before the header update; the related request is asynchronous and
                    // returns later under the GetRelatedNews tag.
                    fetchRelatedNews();
                    // Resetting before the visual update matters: the scene change and image load
                    // below must not be overwritten by the cleared image and start transition.
                    resetWidgetStates();
                    updateMotionLayoutInnerItems();

                    // A non-empty "GA" value is sent to the trackers enabled for screen views; its
                    // payload per tracker comes from screenViewDataForTracker.
                    String ga = JsonUtils.getString("GA", getFetchedDetailData(GetNewsDetail));
                    if (ga != null && !ga.isEmpty())
                    {
                        sendScreenViewDataOnEnabledTrackers(ga);
                    }

                    sendObsalioEvent();
                }
                break;
                case GetRelatedNews:
                {
                    recyclerSections.add(Section.PLAYLIST);
                }
                break;
            }

            // The same response object is handed to the adapter once per section, and only that
            // section is refreshed. Unknown tags add no sections, so nothing is refreshed.
            if (!recyclerSections.isEmpty())
            {
                NewsDetailRecyclerAdapter adapter = (NewsDetailRecyclerAdapter) getRecyclerAdapterAs(NewsDetailRecyclerAdapter.class);
                if (adapter != null)
                {
                    for (Integer recyclerSection : recyclerSections)
                    {
                        adapter.setData(response, recyclerSection);
                        adapter.notifyDataSetChangedForSection(recyclerSection);
                    }
                }
            }
        }
    }

    @Override
    public Object screenViewDataForTracker(int trackerId, @Nullable Object data)
    {
        // Non-string or empty data, and any tracker id other than 1 or 16, give null.
        Object result = null;

        if (data instanceof String)
        {
            String d = (String) data;
            if (!d.isEmpty())
            {
                switch (trackerId)
                {
                    case 1:
                    {
                        // Tracker 1 gets the screen name string unchanged.
                        result = d;
                    }
                    break;
                    case 16:
                    {
                        Bundle fcmViewItem = new Bundle();
                        fcmViewItem.putString("item_name", d);
                        // Tracker 16 gets a Bundle with the name, the expensive-connection flag
                        // and, when present, a comma-joined list of category names.
                        fcmViewItem.putBoolean("is_expensive_con", NetworkUtils.getConnectionType(this) == NetworkUtils.EXPENSIVE_CONNECTION);

                        ItemList categories = JsonUtils.getArray("cats", getFetchedDetailData(GetNewsDetail));
                        if (categories != null && !categories.isEmpty())
                        {
                            List<String> cats = new ArrayList<>();
                            for (Object object : categories)
                            {
                                // Only entries that are CommentItem contribute; a missing "name"
                                // becomes "-". For example, two such entries, named "A" and
                                // unnamed, give "A,-".
                                if (object instanceof CommentItem)
                                {
                                    cats.add(JsonUtils.getString("name", (CommentItem) object, "-"));
                                }
                            }
                            if (!cats.isEmpty())
                            {
                                fcmViewItem.putString("categories", TextUtils.join(",", cats));
                            }
                        }

                        result = fcmViewItem;
                    }
                    break;
                }
            }
        }

        return result;
    }

    public class CommentsClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            // Opens the comments screen for the "cid" of the fetched detail.
            startReadCommentsActivity(JsonUtils.getString("cid", getFetchedDetailData(GetNewsDetail)));
        }
    }

    public class DmAdListener implements AdListener
    {
        @Override
        public void onAdClick(PlayerView playerView)
        {

        }

        @Override
        public void onAdCompanionsReady(PlayerView playerView)
        {

        }

        @Override
        public void onAdDurationChange(PlayerView playerView, long l)
        {

        }

        @Override
        public void onAdEnd(PlayerView playerView, PlayerEvent.AdEnd adEnd)
        {

        }

        @Override
        public void onAdImpression(PlayerView playerView)
        {

        }

        @Override
        public void onAdLoaded(PlayerView playerView, PlayerEvent.AdLoaded adLoaded)
        {

        }

        @Override
        public void onAdPause(PlayerView playerView)
        {

        }

        @Override
        public void onAdPlay(PlayerView playerView)
        {

        }

        @Override
        public void onAdReadyToFetch(PlayerView playerView, PlayerEvent.AdReadyToFetch adReadyToFetch)
        {

        }

        @Override
        public void onAdStart(PlayerView playerView, String adId, String type)
        {
            // Hides the close button during ads; it shows again when onVideoTimeChange reports a
            // time at or past the threshold.
            dmPlayerCloseButton.setVisibility(View.GONE);
        }

        @Override
        public void onAdTimeChange(PlayerView playerView, double v)
        {

        }
    }

    public class DmPlayerCloseClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View v)
        {
            // Destroys the player and then switches back to the photo scene, which shows the image
            // loaded in placeDMPlayer.
            destroyDMPlayer();
            changeLayoutDescription(XmlRes.act_news_detail_v4_xml_constraintlayout_news_photo_scene);
        }
    }

    public class DmPlayerListener implements PlayerListener
    {

        @Override
        public void onFullscreenExit(PlayerView playerView)
        {
            //unused
        }

        @Override
        public void onFullscreenRequested(DialogFragment fullscreenFragment)
        {
            // Shows the fullscreen fragment supplied by the SDK in this activity's support
            // fragment manager.
            fullscreenFragment.show(getSupportFragmentManager(), "dmPlayerFullscreenFragment");
        }

        @Override
        public void onPlayerCriticalPathReady(PlayerView playerView)
        {

        }

        @Override
        public void onPlayerEnd(PlayerView playerView)
        {

        }

        @Override
        public void onPlayerError(PlayerView playerView, PlayerError playerError)
        {

        }

        @Override
        public void onPlayerPlaybackPermission(PlayerView playerView, PlayerEvent.PlaybackPermission playbackPermission)
        {

        }

        @Override
        public void onPlayerPlaybackSpeedChange(PlayerView playerView, PlayerEvent.PlaybackSpeedChange playbackSpeedChange)
        {

        }

        @Override
        public void onPlayerScaleModeChange(PlayerView playerView, String s)
        {

        }

        @Override
        public void onPlayerStart(PlayerView playerView)
        {

        }

        @Override
        public void onPlayerVideoChange(PlayerView playerView, PlayerEvent.VideoChange videoChange)
        {

        }

        @Override
        public void onPlayerVolumeChange(PlayerView playerView, long l, boolean b)
        {

        }
    }

    public class DmPlayerSetupListener implements Dailymotion.PlayerSetupListener
    {

        @Override
        public void onPlayerSetupFailed(PlayerError playerError)
        {

        }

        @Override
        public void onPlayerSetupSuccess(PlayerView playerView)
        {
            // A late result from a superseded or destroyed setup is paused and destroyed instead
            // of attached. For example, if video A is requested and the detail is then reloaded
            // with video B, A's player is discarded when it arrives.
            if (this != dmPlayerSetupListener)
            {
                playerView.pause();
                playerView.destroy();
                return;
            }
            // Kept so placeDMPlayer, onPause, onDestroy and destroyDMPlayer can reach the player.
            dmPlayerView = playerView;
            placeDMPlayer();
        }
    }

    public class DmVideoListener implements VideoListener
    {
        @Override
        public void onVideoBuffering(PlayerView playerView)
        {

        }

        @Override
        public void onVideoDurationChange(PlayerView playerView, long l)
        {

        }

        @Override
        public void onVideoEnd(PlayerView playerView)
        {

        }

        @Override
        public void onVideoPause(PlayerView playerView)
        {

        }

        @Override
        public void onVideoPlay(PlayerView playerView)
        {

        }

        @Override
        public void onVideoPlaying(PlayerView playerView)
        {

        }

        @Override
        public void onVideoProgress(PlayerView playerView, long l)
        {

        }

        @Override
        public void onVideoQualitiesReady(PlayerView playerView, List list)
        {

        }

        @Override
        public void onVideoQualityChange(PlayerView playerView, String s)
        {

        }

        @Override
        public void onVideoSeekEnd(PlayerView playerView, long l)
        {

        }

        @Override
        public void onVideoSeekStart(PlayerView playerView, long l)
        {

        }

        @Override
        public void onVideoStart(PlayerView playerView)
        {

        }

        @Override
        public void onVideoSubtitlesChange(PlayerView playerView, String s)
        {

        }

        @Override
        public void onVideoSubtitlesReady(PlayerView playerView, List list)
        {

        }

        @Override
        public void onVideoTimeChange(PlayerView playerView, long l)
        {
            // For example, a reported time of 1 leaves the button hidden, while 2 or more makes it
            // visible.
            if (l >= DM_VIDEO_CLOSE_THRESHOLD)
            {
                dmPlayerCloseButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Section ids passed to NewsDetailRecyclerAdapter.setData and notifyDataSetChangedForSection.
     */
    private class Section
    {
        final static int PLAYLIST = 5;
        final static int MORE = 4;
        final static int RELATED = 3;
    }

}
