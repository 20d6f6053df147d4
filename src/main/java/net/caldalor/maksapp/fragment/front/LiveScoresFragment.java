/*
 * Shows live scores whose API name and query come from the fragment's parameters, and keeps rows
 * in step with MatchSelectionManager. While its persistent listeners are active, the fragment is
 * registered with the manager and pushes each changed match into the adapter. Parameters also pick
 * a toggle switch type for the adapter and a fragment type. For type 1, the list is refetched on
 * each tab selection and the response body is replaced by banner data built from the matches in
 * the manager's state. Adapter updates are deferred until the recycler view is idle.
 */
package net.caldalor.maksapp.fragment.front;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.LiveScoresRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.ApiRequest;
import unnamed.BannerDataHelper;
import unnamed.BrowserLauncher;
import unnamed.CommentItem;
import unnamed.DrawableIds;
import unnamed.JsonUtils;
import unnamed.SwitchClickListener;
import unnamed.MatchSelectionListener;
import unnamed.MatchSelectionManager;
import unnamed.RecyclerItemInfo;
import unnamed.RecyclerItemTapListener;
import unnamed.RecyclerViewTouchListener;
import unnamed.RequestManager;
import unnamed.RequestQueue;
import unnamed.ViewIds;

public class LiveScoresFragment extends LinearListingFragment implements MatchSelectionListener {

    /**
     * Parameter key for the int passed to the adapter constructor; it is read again each time an
     * adapter is created.
     */
    public static final String TOGGLE_SWITCH_ENABLE_TYPE_KEY = "ToggleSwitchEnableType";

    /**
     * Compared without case against the ApiName parameter to decide whether item taps are enabled.
     */
    private static final String GetFootballLiveScores = "GetFootballLiveScores";

    @Override
    public void addFragmentPersistantListeners() {
        super.addFragmentPersistantListeners();
        // This registration is paired with the unregister call in
        // removeFragmentPersistantListeners, so the listener is held only between those two calls.
        MatchSelectionManager.getInstance().registerListener(this);
    }

    @Override
    public void removeFragmentPersistantListeners() {
        super.removeFragmentPersistantListeners();
        MatchSelectionManager.getInstance().unregisterListener(this);
    }

    @Override
    public void fetchFragmentData() {
        fetchLiveScores();
    }

    private void fetchLiveScores() {
        // Both values come from getParameters(); without an ApiName no request is queued.
        TreeMap requestParams = JsonUtils.getTreeMap("QueryParameters", getParameters());
        String apiName = JsonUtils.getString("ApiName", getParameters());
        if (apiName != null) {
            ApiRequest request = RequestManager.getInstance().createRequest(apiName, requestParams, this);
            RequestQueue.getInstance().add(request);
        }
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // The toggle switch type is read from parameters when the adapter is created, so a later
        // change to it needs a new adapter.
        LiveScoresRecyclerAdapter liveScoresRecyclerAdapter = new LiveScoresRecyclerAdapter(this, getToggleSwitchEnableType());
        liveScoresRecyclerAdapter.setListener(new SwitchClickListener());
        return liveScoresRecyclerAdapter;
    }

    @Override
    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener() {
        return new LiveScoresTouchListener();
    }

    @Override
    public boolean isRecyclerEmbedMessageEnabled() {
        return true;
    }

    @Override
    public int recyclerEmbedMessageContainerId() {
        return ViewIds.recyclerViewEmbedMessageContainer;
    }

    @Override
    public String recyclerEmbedMessageTitle() {
        return "Maç yok";
    }

    @Override
    public int recyclerEmbedMessageImageResId() {
        return DrawableIds.recycler_embed_message_generic_no_content;
    }

    @Override
    public String recyclerEmbedMessage() {
        return "Üzgünüz şu anda bu kriterlere uyan hiçbir maç yok.";
    }

    @Override
    public Boolean isAutoRefresingEnabledIfAvabible() {
        return true;
    }

    @Override
    public void tabFragmentSelected() {
        super.tabFragmentSelected();
        // Fragment type 1 refetches each time its tab is selected; other types keep only the
        // inherited behaviour.
        if (getFragmentType() == 1) {
            fetchFragmentData();
        }
    }

    @Override
    public void onResponse(Object object, Object requestTag, Map<String, String> responseHeaders, Map<String, String> requestParams) {
        super.onResponse(object, requestTag, responseHeaders, requestParams);
        if (requestTag instanceof String) {
            LiveScoresRecyclerAdapter recyclerAdapter = getRecyclerAdapterAs(LiveScoresRecyclerAdapter.class);
            if (recyclerAdapter != null) {
                Object objectData = object;
                // For type 1 the server response is not used, and the list is rebuilt from the
                // matches in MatchSelectionManager's current state.
                if (getFragmentType() == 1) {
                    objectData = BannerDataHelper.toPremiumBannerData(MatchSelectionManager.getInstance().getState().getMatches());
                }
                // Copied into a final local because the lambda below can only capture effectively
                // final variables, and objectData may be reassigned above.
                final Object finalObjectData = objectData;
                // Both setters get the same object and run together, deferred through
                // runWhenRecyclerViewIdle.
                runWhenRecyclerViewIdle(() -> {
                    recyclerAdapter.setLiveScoresPremiumBannerData(finalObjectData);
                    recyclerAdapter.setLiveScoresData(finalObjectData);
                });
            }
        }
    }

    @Override
    public void onMatchSelectionStatusChanged(CommentItem liveScoreItem) {
        // Called by MatchSelectionManager for each status change while registered; the item is
        // forwarded for an update in the adapter.
        updateMatchIfAvaible(liveScoreItem);
    }

    public void updateMatchIfAvaible(CommentItem matchItem) {
        // Does nothing before the recycler view exists or when it holds another adapter type; the
        // update itself waits for an idle recycler view.
        if (recyclerView != null) {
            RecyclerView.Adapter recyclerAdapter = recyclerView.getAdapter();
            if (recyclerAdapter instanceof LiveScoresRecyclerAdapter) {
                LiveScoresRecyclerAdapter adapter = (LiveScoresRecyclerAdapter) recyclerAdapter;
                runWhenRecyclerViewIdle(() -> adapter.updateItem(matchItem));
            }
        }
    }

    private int getToggleSwitchEnableType() {
        return JsonUtils.getInt(TOGGLE_SWITCH_ENABLE_TYPE_KEY, getParameters());
    }

    private int getFragmentType() {
        return JsonUtils.getInt("FragmentType", getParameters());
    }

    /**
     * Analytics report the tapped position under the LiveScores category.
     */
    public class LiveScoresTouchListener extends RecyclerViewTouchListener {

        @Override
        public String getAnalyticsName(int recyclerViewId, boolean isIndependent, RecyclerItemInfo recyclerItemInfo, int itemPosition, Object data) {
            return "RecyclerViewTouch_LiveScores";
        }

        @Override
        public Bundle getAnalyticsBundle(int recyclerViewId, boolean isIndependent, RecyclerItemInfo recyclerItemInfo, int itemPosition, Object data) {
            Bundle bundle = new Bundle();
            bundle.putString("item_name", String.valueOf(itemPosition));
            bundle.putString("item_category", "LiveScores");
            return bundle;
        }

        @Override
        public String getAnalyticsValue(int recyclerViewId, boolean isIndependent, RecyclerItemInfo recyclerItemInfo, int itemPosition, Object data) {
            return String.valueOf(itemPosition);
        }

        @Override
        public boolean isSingleTapEnabled() {
            // Taps are enabled only for the football API; equalsIgnoreCase is called on the
            // ApiName value, so that parameter must be present.
            return JsonUtils.getString("ApiName", getParameters()).equalsIgnoreCase(GetFootballLiveScores);
        }

        @Override
        public void onSingleTapUp(RecyclerView recyclerView, boolean isIndependent, View view, int adapterSection, RecyclerItemInfo recyclerItemInfo, int itemPosition, Object data) {
            super.onSingleTapUp(recyclerView, isIndependent, view, adapterSection, recyclerItemInfo, itemPosition, data);
            // The tapped row's "url" field is opened through BrowserLauncher in the host activity.
            String liveScoresUrl = JsonUtils.getString("url", data);
            BrowserLauncher.open(getActivityAs(FragmentActivity.class), liveScoresUrl);
        }
    }

}
