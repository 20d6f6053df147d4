/*
 * Base for content screens. onCreate resolves the content detail and id from the launching intent,
 * then makeContentViewConnections wires the layout's list from overridable hooks, which default to
 * off or null. onResponse stores the answers of the named detail APIs, reducing a list answer to
 * its first item, and then passes every response on to super, so subclasses that call super first
 * can read the stored answer through getFetchedDetailData. Share, comments and event helpers skip
 * their work when the hooks give them nothing to use, so subclasses turn features on by overriding
 * hooks rather than the wiring.
 */
package net.caldalor.maksapp.activity.dedicated;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsalio.Obsalio;
import com.obsalio.ObsalioEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.activity.detail.CommentsActivity;
import net.caldalor.maksapp.widgets.recycler.ScrollEventRecyclerView;
import net.caldalor.mframework.helper.content.ContentHelper;
import net.caldalor.mframework.widget.recycler.RecyclerTouchProcessor;

import unnamed.AdContextProvider;
import unnamed.ApiRequest;
import unnamed.BaseAdmostRewardedAdListener;
import unnamed.LoadMoreListener;
import unnamed.RecyclerItemTapListener;
import unnamed.RequestManager;
import unnamed.RequestQueue;
import unnamed.ViewIds;

/**
 * Screen of one content item. The launching intent's data URL gives the ContentDetail (id, url),
 * the "ContentId" extra the content id. Responses whose tag is in getDetailJsonRequestApiNames are
 * kept for getFetchedDetailData. A recyclerView in the layout gets the adapter, tap listener,
 * load-more and empty-list message of the hooks below.
 */
public class DetailActivity extends FloatingActionButtonActivity implements AdContextProvider, LoadMoreListener {

    /**
     * Intent extra key, also written by startReadCommentsActivity for the comments screen; in
     * onCreate it takes precedence over the resolved detail's id.
     */
    public static final String EXTRA_CONTENT_ID = "ContentId";

    /**
     * Menu.FIRST is 1; onOptionsItemSelected matches this id to route the share item and hands any
     * other id to super.
     */
    private static final int SHARE_ITEM_ID = Menu.FIRST;

    /**
     * Null only when the intent has no data URL and the content helper returns nothing; see
     * onCreate.
     */
    protected ContentHelper.ContentDetail contentDetail;
    protected String contentId;
    protected RecyclerView recyclerView;

    /**
     * Keyed by response tag; a later answer with the same tag replaces the earlier one. Stays
     * empty unless getDetailJsonRequestApiNames lists a name that answers.
     */
    private final Map<String, Object> fetchedDetailData = new HashMap<>();
    /**
     * Created in makeContentViewConnections only when the layout has a recyclerView, so it is null
     * before that or without the view.
     */
    private RecyclerTouchProcessor recyclerTouchProcessor;

    public static void shareAction(FragmentActivity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // A null chooser title leaves the heading to the system; the URL travels as the plain-text
        // extra.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public ContentHelper.ContentDetail getContentDetail() {
        return contentDetail;
    }

    /**
     * The default null means onResponse stores nothing; subclasses return the tags whose answers
     * they want kept.
     */
    public List<String> getDetailJsonRequestApiNames() {
        return null;
    }

    public Object getFetchedDetailData(String apiName) {
        return fetchedDetailData.get(apiName);
    }

    public String getShareActionUrl() {
        return null;
    }

    public boolean isShareActionEnabled() {
        return false;
    }

    /**
     * Detail screens built here show no shortcuts row; the hook only answers.
     */
    public boolean isShortcutsEnabled() {
        return false;
    }

    public void share() {
        String url = getShareActionUrl();
        // With the default null URL, share does nothing until a subclass supplies a non-empty one.
        if (url != null && !url.isEmpty()) {
            shareAction(this, url);
        }
    }

    public void startReadCommentsActivity(String cid) {
        // A null or empty id is ignored, so callers may pass a value read before the detail has
        // arrived.
        if (cid != null && !cid.isEmpty()) {
            Intent intent = new Intent(this, CommentsActivity.class);
            intent.putExtra(EXTRA_CONTENT_ID, cid);
            startActivity(intent);
        }
    }

    public ObsalioEvent getObsalioEvent() {
        return null;
    }

    public void sendObsalioEvent() {
        // The default getObsalioEvent is null, so nothing is sent unless a subclass builds an
        // event.
        ObsalioEvent event = getObsalioEvent();
        if (event != null) {
            Obsalio.sendEvent(event);
        }
    }

    /**
     * Tells the competition that the user read or watched the content (PostCompetitionEvent).
     */
    public void sendEventOnInternalGame(String eventName, String contentId) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("event", eventName);
        params.put("id", contentId);
        ApiRequest request = RequestManager.getInstance().createRequest("PostCompetitionEvent", params, this);
        // When RequestManager gives no request, nothing is queued and no error is raised here.
        if (request != null) {
            RequestQueue.getInstance().add(request);
        }
    }

    public boolean isAdZoneEnabledForAdmostViews(String zoneName) {
        return true;
    }

    public BaseAdmostRewardedAdListener getBaseAdmostRewardedAdListener(String zoneName) {
        return null;
    }

    @Override
    public String getAdContextName() {
        // For example, a PhotoGalleryDetailActivity reports "PhotoGalleryDetailActivity", so each
        // subclass gets its own ad context name.
        return getClass().getSimpleName();
    }

    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return null;
    }

    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener() {
        return null;
    }

    public RecyclerTouchProcessor getRecyclerTouchProcessor() {
        return recyclerTouchProcessor;
    }

    public <T> T getRecyclerAdapterAs(Class<T> adapterClass) {
        RecyclerView.Adapter adapter = recyclerView != null ? recyclerView.getAdapter() : null;
        // Returns null when there is no list, no adapter yet, or an adapter of another type.
        // Children of a ConcatAdapter are not matched, so ask for ConcatAdapter itself.
        return adapterClass.isInstance(adapter) ? adapterClass.cast(adapter) : null;
    }

    /**
     * Runs the runnable now if the list is idle, otherwise once its scrolling stops.
     */
    public void runWhenRecyclerViewIdle(Runnable runnable) {
        // The runnable runs synchronously only when there is no list at all, or when the list is
        // idle and not in a layout pass.
        if (recyclerView == null || (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.isComputingLayout())) {
            runnable.run();
            return;
        }
        // Idle but inside a layout pass, the work is posted so it runs after the pass, because
        // RecyclerView rejects adapter change notifications while it computes a layout.
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.post(runnable);
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Removing the listener first keeps the runnable from running again on later
                    // scroll stops.
                    rv.removeOnScrollListener(this);
                    // Posted rather than run, so it executes after this scroll callback returns.
                    rv.post(runnable);
                }
            }
        });
    }

    /**
     * When true and the list is a ScrollEventRecyclerView, onLoadMore below is registered as its
     * load-more callback; the default onLoadMore body does nothing.
     */
    public boolean isLoadMoreRecyclerViewEnabled() {
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RecyclerView recyclerView, int page, int totalItemCount) {
    }

    public boolean isRecyclerEmbedMessageEnabled() {
        return false;
    }

    public int recyclerEmbedMessageContainerId() {
        return ViewIds.recyclerViewEmbedMessageContainer;
    }

    public String recyclerEmbedMessageTitle() {
        return null;
    }

    public String recyclerEmbedMessage() {
        return null;
    }

    /**
     * 0 keeps whatever image the layout already gives the container.
     */
    public int recyclerEmbedMessageImageResId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The data URL is the lookup key for ContentHelper and may be null.
        String url = intent.getDataString();
        ContentHelper contentHelper = ContentHelper.getInstance();
        contentDetail = contentHelper != null ? contentHelper.getContentDetail(url) : null;
        // For a URL the helper does not know, a detail is built from the URL alone, so
        // contentDetail is non-null whenever there is a URL.
        if (contentDetail == null && url != null) {
            contentDetail = new ContentHelper.ContentDetail(0, null, url, null);
        }
        // The explicit extra wins; the detail's id is only a fallback.
        contentId = intent.getStringExtra(EXTRA_CONTENT_ID);
        if (contentId == null && contentDetail != null) {
            contentId = contentDetail.id;
        }
        // Both fields are set before super.onCreate, so any hook the base classes call from it
        // already sees them.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void makeContentViewConnections() {
        super.makeContentViewConnections();
        recyclerView = findViewById(ViewIds.recyclerView);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            RecyclerView.Adapter adapter = getRecyclerViewAdapter();
            recyclerView.setAdapter(adapter);
            // The processor is created even without a tap listener, so subclasses can attach
            // others, such as a long-press listener, after calling super.
            recyclerTouchProcessor = new RecyclerTouchProcessor(this, recyclerView);
            RecyclerItemTapListener tapListener = getRecyclerViewOnItemSingleTapUpListener();
            if (tapListener != null) {
                recyclerTouchProcessor.setSingleTapUpListener(tapListener);
            }
            recyclerView.addOnItemTouchListener(recyclerTouchProcessor);
            // Both conditions are needed because the load-more setter exists only on
            // ScrollEventRecyclerView.
            if (isLoadMoreRecyclerViewEnabled() && recyclerView instanceof ScrollEventRecyclerView) {
                ((ScrollEventRecyclerView) recyclerView).setLoadMoreListener(this);
            }
            // Without an adapter there is nothing to observe, so the empty message is not wired.
            if (adapter != null && isRecyclerEmbedMessageEnabled()) {
                connectRecyclerEmbedMessage(adapter);
            }
        }
    }

    /**
     * The message shows once the adapter has reported its data and has no rows.
     */
    private void connectRecyclerEmbedMessage(RecyclerView.Adapter adapter) {
        View container = findViewById(recyclerEmbedMessageContainerId());
        if (container == null) {
            return;
        }
        ImageView image = container.findViewById(ViewIds.recyclerViewEmbedMessageImage);
        if (image != null && recyclerEmbedMessageImageResId() != 0) {
            image.setImageResource(recyclerEmbedMessageImageResId());
        }
        TextView title = container.findViewById(ViewIds.recyclerViewEmbedMessageTitle);
        if (title != null) {
            // A null title or message from the default hooks leaves the view with empty text.
            title.setText(recyclerEmbedMessageTitle());
        }
        TextView message = container.findViewById(ViewIds.recyclerViewEmbedMessage);
        if (message != null) {
            message.setText(recyclerEmbedMessage());
        }
        // Visibility follows the item count on each full change, insert and remove. For example,
        // removing the last row gives count 0 and shows the container, and the next insert hides
        // it again. Range changes and moves keep the count, so they keep the default no-op.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                container.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        });
    }

    @Override
    public void onResponse(Object response, Object tag, Map<String, String> params, Map<String, String> sentParams) {
        List<String> detailApiNames = getDetailJsonRequestApiNames();
        // Only String tags listed by the subclass are kept; with the default null list nothing is
        // stored.
        if (tag instanceof String && detailApiNames != null && detailApiNames.contains(tag)) {
            fetchedDetailData.put((String) tag, detailOf(response));
        }
        // Storing happens before super, so subclasses that call super first see the fresh value in
        // their own onResponse.
        super.onResponse(response, tag, params, sentParams);
    }

    /**
     * A detail answer that is a list (e.g. GetNewsDetail's [ {...} ]) is kept as its first item.
     */
    private static Object detailOf(Object response) {
        // An empty list is kept as the empty list itself, and a non-list answer such as a map is
        // kept unchanged.
        return response instanceof List && !((List<?>) response).isEmpty() ? ((List<?>) response).get(0) : response;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The share item is added only when the subclass enables sharing; returning true shows the
        // menu either way.
        if (isShareActionEnabled()) {
            menu.add(Menu.NONE, SHARE_ITEM_ID, Menu.NONE, "Paylaş")
                    .setIcon(android.R.drawable.ic_menu_share)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == SHARE_ITEM_ID) {
            share();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
