/*
 * Shows the list returned by one "GetBetMostPlayedVoucher" request sent without parameters, with
 * no tabs, swipe refresh, paging or tap handler defined here. fetchFragmentData queues the request
 * after the base fetch step, and onResponse hands a matching response to the adapter and redraws
 * every row.
 */
package net.caldalor.maksapp.fragment.front;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import net.caldalor.maksapp.adapter.recycler.BetMostPlayedVoucherRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.ApiRequest;
import unnamed.RequestManager;
import unnamed.RequestQueue;

public class BetMostPlayedVoucherFragment extends LinearListingFragment {
    @Override
    public void fetchFragmentData() {
        super.fetchFragmentData();
        // Null is passed for the parameter map, so the request carries no query values of its own.
        ApiRequest r = RequestManager.getInstance().createRequest("GetBetMostPlayedVoucher",null,this);
        RequestQueue.getInstance().add(r);
    }

    @Override
    public boolean isSelectorTabbarEnabled() {
        return false;
    }

    @Override
    public boolean isSwipeRefreshViewEnabled() {
        return false;
    }

    @Override
    public boolean isLoadMoreRecyclerViewEnabled() {
        return false;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new BetMostPlayedVoucherRecyclerAdapter(this);
    }

    @Override
    public void onResponse(Object response, Object requestCodeAndTypeKey, Map<String, String> requestParameters, Map<String, String> resultCodeAndMessage) {
        super.onResponse(response, requestCodeAndTypeKey, requestParameters, resultCodeAndMessage);

        String requestTypeKey = (String)requestCodeAndTypeKey;

        // The key is compared ignoring case; other responses only reach the base class.
        if (requestTypeKey.equalsIgnoreCase("GetBetMostPlayedVoucher")) {
            BetMostPlayedVoucherRecyclerAdapter adapter = getRecyclerAdapterAs(BetMostPlayedVoucherRecyclerAdapter.class);
            // A null adapter means the response is dropped without any redraw.
            if (adapter != null) {
                adapter.setData(response);
                adapter.notifyDataSetChanged();
            }
        }
    }


}
