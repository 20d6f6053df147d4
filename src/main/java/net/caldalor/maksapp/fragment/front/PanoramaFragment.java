/*
 * Loads a list for a panorama-style screen from whichever API the fragment's parameters name, and
 * hands each response whole to a PanoramaRecyclerAdapter. fetchFragmentData builds the request
 * from ApiName and QueryParameters and queues it with this fragment as listener, so the answer
 * returns through onResponse.
 */
package net.caldalor.maksapp.fragment.front;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.PanoramaRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.ApiRequest;
import unnamed.RequestManager;
import unnamed.RequestQueue;
import unnamed.JsonUtils;

public class PanoramaFragment extends LinearListingFragment {

    @Override
    public void onResponse(Object response, Object sender, Map<String, String> originalParams, Map<String, String> cookies) {
        super.onResponse(response, sender, originalParams, cookies);

        PanoramaRecyclerAdapter adapter = getRecyclerAdapterAs(PanoramaRecyclerAdapter.class);

        // Skips the update when getRecyclerAdapterAs finds no PanoramaRecyclerAdapter; otherwise
        // the response replaces all data and the whole list is redrawn.
        if(adapter != null){
            adapter.setData(response);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new PanoramaRecyclerAdapter(this);
    }

    @Override
    public void fetchFragmentData() {
        TreeMap<String, String> queryParameters = JsonUtils.getTreeMap("QueryParameters", getParameters());
        String apiName = JsonUtils.getString("ApiName", getParameters());

        // Without an ApiName parameter no request is made and the list keeps its current contents.
        if(apiName != null){
            ApiRequest request = RequestManager.getInstance().createRequest(apiName, queryParameters, this);
            RequestQueue.getInstance().add(request);
        }
    }
}
