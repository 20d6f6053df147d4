/*
 * Loads horse racing results with one parameterless GetHorseRacingResults request and hands every
 * response, whatever its tag, to the recycler adapter before refreshing the list.
 */
package net.caldalor.maksapp.fragment.front;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import net.caldalor.maksapp.adapter.recycler.HorseRacingRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.ApiRequest;
import unnamed.RequestManager;
import unnamed.RequestQueue;

public class HorseRacingResultsFragment extends LinearListingFragment {

    @Override
    public void fetchFragmentData() {
        super.fetchFragmentData();

        // Null sends no query parameters; onResponse never reads requestParams here, so nothing
        // depends on them.
        ApiRequest request = RequestManager.getInstance().createRequest("GetHorseRacingResults", null, this);
        RequestQueue.getInstance().add(request);
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new HorseRacingRecyclerAdapter(this);
    }

    @Override
    public void onResponse(Object object, Object requestTag, Map<String, String> responseHeaders, Map<String, String> requestParams) {
        super.onResponse(object, requestTag, responseHeaders, requestParams);
        // With no adapter of this type the response is dropped; otherwise it replaces the adapter
        // data before the change notification.
        HorseRacingRecyclerAdapter recyclerAdapter = getRecyclerAdapterAs(HorseRacingRecyclerAdapter.class);
        if(recyclerAdapter != null) {
            recyclerAdapter.setData(object);
            recyclerAdapter.notifyDataSetChanged();
        }
    }
}
