/*
 * Shows a list of tournament fixtures. fetchFragmentData queues one API request named by
 * GetEuro2024Fixture, and onResponse, called back with that name as the tag, hands the array from
 * the result to the fixture adapter as a single section. Responses with a non-string or other tag,
 * a missing adapter, or an empty or absent array leave the list as it was.
 */
package net.caldalor.maksapp.fragment.front;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import net.caldalor.maksapp.adapter.recycler.Euro2024FixtureRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;
import net.caldalor.mframework.base.adapter.recycler.BaseSectionRecyclerAdapter;

import unnamed.ApiRequest;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.RequestManager;
import unnamed.RequestQueue;

public class Euro2024FixtureFragment extends LinearListingFragment {
    /**
     * The request is created under this name and onResponse compares the returned tag against it,
     * so both uses must stay the same string.
     */
    public static final String GetEuro2024Fixture = "GetEuro2024Fixture";

    private void fetchGetEuro2024Fixture() {
        RequestManager requestManager = RequestManager.getInstance();
        ApiRequest request = requestManager.createRequest(GetEuro2024Fixture, null, this);
        RequestQueue.getInstance().add(request);
    }

    @Override
    public void fetchFragmentData() {
        // The base class's fetch runs before the fixture request is queued.
        super.fetchFragmentData();
        fetchGetEuro2024Fixture();
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new Euro2024FixtureRecyclerAdapter(this);
    }

    @Override
    public void onResponse(Object requestResult, Object requestTag, Map<String, String> responseHeaders, Map<String, String> requestHeaders) {
        super.onResponse(requestResult, requestTag, responseHeaders, requestHeaders);

        if (!(requestTag instanceof String)) { return; }

        String requestTagAsString = (String) requestTag;
        Euro2024FixtureRecyclerAdapter recyclerAdapter = getRecyclerAdapterAs(Euro2024FixtureRecyclerAdapter.class);

        if (recyclerAdapter == null) { return; }

        if (requestTagAsString.equals(GetEuro2024Fixture)) {
            ItemList matchesJsonArray = JsonUtils.getArray(null, requestResult);

            // A null or empty array keeps the rows already shown instead of clearing them.
            if (matchesJsonArray != null && !matchesJsonArray.isEmpty()) {
                // The whole array goes in as one SECTION_UNKNOWN section, and notifyDataSetChanged
                // then redraws every row, since no finer change is reported.
                recyclerAdapter.setData(matchesJsonArray, BaseSectionRecyclerAdapter.SECTION_UNKNOWN);
                recyclerAdapter.notifyDataSetChanged();
            }
        }
    }
}
