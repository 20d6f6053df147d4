/*
 * Fills one predictions list from three separate GetHorseRacingPredictions requests, one per id
 * constant. Each response is routed by the id it was sent with to a different second argument of
 * the adapter's setData. Each result is therefore handled on its own when it returns, and the list
 * is refreshed after each one.
 */
package net.caldalor.maksapp.fragment.front;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.adapter.recycler.HorseRacingPredictionsRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.ApiRequest;
import unnamed.RequestManager;
import unnamed.RequestQueue;

public class HorseRacingPredictionsFragment extends LinearListingFragment {

    /**
     * Request ids sent as the "id" parameter; onResponse switches on the same strings, so changing
     * one value changes both the request and its routing.
     */
    public static final String EDITORSCHOICE = "1";
    public static final String TRUFBEAUTY = "2";
    public static final String THEFOX = "10";

    @Override
    public void fetchFragmentData() {
        super.fetchFragmentData();

        // One request per id, each with its own parameter map, so the id comes back in
        // requestParams for routing.
        List<String> ids = Arrays.asList(EDITORSCHOICE, TRUFBEAUTY, THEFOX);
        for(String id : ids) {
            TreeMap<String, String> requestParams = new TreeMap<>();
            requestParams.put("id", id);

            ApiRequest request = RequestManager.getInstance().createRequest("GetHorseRacingPredictions", requestParams, this);
            RequestQueue.getInstance().add(request);
        }

    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new HorseRacingPredictionsRecyclerAdapter(this);
    }

    @Override
    public void onResponse(Object object, Object requestTag, Map<String, String> responseHeaders, Map<String, String> requestParams) {
        super.onResponse(object, requestTag, responseHeaders, requestParams);
        HorseRacingPredictionsRecyclerAdapter recyclerAdapter = getRecyclerAdapterAs(HorseRacingPredictionsRecyclerAdapter.class);
        if(recyclerAdapter != null) {
            if(requestParams.containsKey("id")) {
                String typeId = requestParams.get("id");
                if(typeId != null && !typeId.isEmpty()) {
                    // EDITORSCHOICE ("1") goes to setData with 1, TRUFBEAUTY ("2") with 2 and
                    // THEFOX ("10") with 0, so the second argument is not the id itself.
                    switch(typeId) {
                        case EDITORSCHOICE:
                            recyclerAdapter.setData(object, 1);
                            break;
                        case TRUFBEAUTY:
                            recyclerAdapter.setData(object, 2);
                            break;
                        case THEFOX:
                            recyclerAdapter.setData(object, 0);
                            break;
                        default:
                            break;
                    }
                    // notifyDataSetChanged also runs for an id that matched no case, in which case
                    // nothing was set.
                    recyclerAdapter.notifyDataSetChanged();
                }
            }
        }

    }
}
