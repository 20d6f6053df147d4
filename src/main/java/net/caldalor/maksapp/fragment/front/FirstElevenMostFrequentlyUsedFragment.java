/*
 * Shows a two-column grid of the most-used first elevens. One request, sent with the fragment's
 * query parameters plus the app package name, returns the data the adapter turns into rows. A span
 * lookup lets rows the adapter marks "vertical" take one column, and all other rows span both. An
 * offset decoration spaces the cells from a dimension resource, and only responses tagged with the
 * request name reach the adapter.
 */
package net.caldalor.maksapp.fragment.front;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.FirstElevenMostFrequentlyUsedRecyclerAdapter;
import net.caldalor.maksapp.adapter.recycler.decorators.RecyclerItemBasicOffsetDecoration;
import net.caldalor.maksapp.fragment.dedicated.front.ListingFragment;

import unnamed.ApiRequest;
import unnamed.DimenIds;
import unnamed.JsonUtils;
import unnamed.ListUtils;
import unnamed.RequestManager;
import unnamed.RequestQueue;

@SuppressWarnings("InnerClassMayBeStatic")
public class FirstElevenMostFrequentlyUsedFragment extends ListingFragment {
    /**
     * This name is both the request name and the tag checked in onResponse.
     */
    private static final String GetFirstElevenMostFrequentlyUsed = "GetFirstElevenMostFrequentlyUsed";

    private void fetchMostFrequentlyUsed() {
        Object parameters = getParameters();
        TreeMap<String, String> requestQueryParameters = JsonUtils.getTreeMap("QueryParameters", parameters);
        Context requireContext = requireContext();
        requestQueryParameters.put("app", requireContext.getPackageName());
        RequestManager requestManager = RequestManager.getInstance();
        // A missing request manager or queue throws NullPointerException here instead of quietly
        // skipping the request.
        Objects.requireNonNull(requestManager);
        ApiRequest aRequest = requestManager.createRequest(GetFirstElevenMostFrequentlyUsed, requestQueryParameters, this);
        RequestQueue requestQueue = RequestQueue.getInstance();
        Objects.requireNonNull(requestQueue);
        requestQueue.add(aRequest);
    }

    @Override
    public void fetchFragmentData() {
        super.fetchFragmentData();
        fetchMostFrequentlyUsed();
    }

    @Override
    public List<RecyclerView.ItemDecoration> getItemDecorations() {
        Context requireContext = requireContext();
        // Cell spacing comes from a dimension resource and is applied as a single offset
        // decoration.
        RecyclerItemBasicOffsetDecoration offsetDecoration = new RecyclerItemBasicOffsetDecoration(requireContext, DimenIds.frg_first_eleven_most_frequently_used_recycler_view_spacing);
        return ListUtils.listOf(offsetDecoration);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // The grid has 2 spans, and VerticalSpanSizeLookup decides for each position whether a row
        // takes one span or both.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new VerticalSpanSizeLookup());
        return layoutManager;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new FirstElevenMostFrequentlyUsedRecyclerAdapter(this);
    }

    @Override
    public void onResponse(Object requestResult, Object requestTag, Map<String, String> responseHeaders, Map<String, String> requestHeaders) {
        super.onResponse(requestResult, requestTag, responseHeaders, requestHeaders);

        // Only string tags that match the request name are passed on.
        if (!(requestTag instanceof String)) { return; }

        String requestTagAsString = (String) requestTag;

        if(requestTagAsString.equals(GetFirstElevenMostFrequentlyUsed)) {

            FirstElevenMostFrequentlyUsedRecyclerAdapter recyclerAdapter = getRecyclerAdapterAs(FirstElevenMostFrequentlyUsedRecyclerAdapter.class);

            if (recyclerAdapter != null)
                recyclerAdapter.setMostFrequentlyUsedData(requestResult);
        }
    }

    /**
     * Reads the adapter from the fragment's recyclerView field, so this class has to stay a
     * non-static inner class.
     */
    public class VerticalSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();

            if (adapter instanceof FirstElevenMostFrequentlyUsedRecyclerAdapter) {
                FirstElevenMostFrequentlyUsedRecyclerAdapter mostFrequentlyUsedRecyclerAdapter = (FirstElevenMostFrequentlyUsedRecyclerAdapter) adapter;
                // The adapter names the view type at this position. With 2 spans, two consecutive
                // "vertical" rows, in any letter case, sit side by side at 1 span each. Any other
                // type, or a different adapter, returns 2 and fills the whole row.
                String requestedPosition = mostFrequentlyUsedRecyclerAdapter.getItemViewTypeStringWithPosition(position);

                if (requestedPosition.equalsIgnoreCase("vertical"))
                    return 1;
            }
            return 2;
        }
    }

}
