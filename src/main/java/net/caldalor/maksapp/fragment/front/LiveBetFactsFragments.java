/*
 * Lists live bet facts from one parameterless GetLiveBetFacts request, passing each response to
 * the adapter and refreshing it. It also turns on the embedded recycler message and supplies its
 * container, title, image and text for the inherited listing code.
 */
package net.caldalor.maksapp.fragment.front;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import net.caldalor.maksapp.adapter.recycler.LiveBetFactsAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.ApiRequest;
import unnamed.DrawableIds;
import unnamed.RequestManager;
import unnamed.RequestQueue;
import unnamed.ViewIds;

public class LiveBetFactsFragments extends LinearListingFragment {

    @Override
    public void fetchFragmentData() {
        // Null parameters mean no query values; onResponse never reads requestParams in this
        // class.
        ApiRequest request = RequestManager.getInstance().createRequest("GetLiveBetFacts", null, this);
        RequestQueue.getInstance().add(request);
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new LiveBetFactsAdapter(this);
    }

    @Override
    public void onResponse(Object object, Object requestTag, Map<String, String> responseHeaders, Map<String, String> requestParams) {
        super.onResponse(object, requestTag, responseHeaders, requestParams);

        // Every response goes to the adapter regardless of tag; nothing happens when no adapter of
        // this type is available.
        LiveBetFactsAdapter recyclerAdapter = getRecyclerAdapterAs(LiveBetFactsAdapter.class);
        if (recyclerAdapter != null) {
            recyclerAdapter.setData(object);
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean isRecyclerEmbedMessageEnabled() {
        // Returning true enables the embedded message; the four overrides that follow give its
        // container id, title, image resource and text.
        return true;
    }

    @Override
    public int recyclerEmbedMessageContainerId() {
        return ViewIds.recyclerViewEmbedMessageContainer;
    }

    @Override
    public String recyclerEmbedMessageTitle() {
        return "Analiz yok";
    }

    @Override
    public int recyclerEmbedMessageImageResId() {
        return DrawableIds.recycler_embed_message_generic_no_content;
    }

    @Override
    public String recyclerEmbedMessage() {
        return "Üzgünüz şu anda bu kriterlere uyan hiçbir analiz yok.";
    }
}
