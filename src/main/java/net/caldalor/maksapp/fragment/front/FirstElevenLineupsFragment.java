/*
 * Shows lineups from an API whose name and query parameters come from the fragment's parameters,
 * so one class serves whichever lineup endpoint it is given. fetchLineups adds the app package
 * name to the query and queues the request. Every response, whatever its tag, goes to the
 * adapter's lineup setter.
 */
package net.caldalor.maksapp.fragment.front;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.FirstElevenLineupsRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.ApiRequest;
import unnamed.JsonUtils;
import unnamed.RequestManager;
import unnamed.RequestQueue;

public class FirstElevenLineupsFragment extends LinearListingFragment {
    private void fetchLineups() {
        Object parameters = getParameters();
        // The endpoint is chosen by the "ApiName" entry in the fragment parameters, not fixed in
        // code.
        String requestApiName = JsonUtils.getString("ApiName", parameters);
        TreeMap<String, String> requestQueryParameters = JsonUtils.getTreeMap("QueryParameters", parameters);
        // requireContext throws if the fragment is not attached, so this fetch must run while it
        // is.
        Context context = requireContext();
        requestQueryParameters.put("app", context.getPackageName());
        RequestManager requestManager = RequestManager.getInstance();
        // A null manager or a null request skips sending without any error.
        if (requestManager != null) {
            ApiRequest request = requestManager.createRequest(requestApiName, requestQueryParameters, this);
            if (request != null) { RequestQueue.getInstance().add(request); }
        }
    }

    @Override
    public void fetchFragmentData() {
        super.fetchFragmentData();
        fetchLineups();
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new FirstElevenLineupsRecyclerAdapter(this);
    }

    @Override
    public void onResponse(Object requestResult, Object requestTag, Map<String, String> responseHeaders, Map<String, String> requestHeaders) {
        super.onResponse(requestResult, requestTag, responseHeaders, requestHeaders);

        // There is no tag check, so any response delivered here replaces the lineup data.
        FirstElevenLineupsRecyclerAdapter recyclerAdapter = getRecyclerAdapterAs(FirstElevenLineupsRecyclerAdapter.class);

        if (recyclerAdapter == null) { return; }

        recyclerAdapter.setLineupsData(requestResult);
    }
}
