/*
 * Shows masthead content taken from PickerDataProvider under ZoneKeys.masthead instead of a
 * network request, with swipe refresh turned off and every ad zone reported as disabled.
 */
package net.caldalor.maksapp.fragment.front;

import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.MastheadRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.PickerDataProvider;
import unnamed.ZoneKeys;

public class MastheadFragment extends LinearListingFragment {

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new MastheadRecyclerAdapter(this);
    }

    @Override
    public boolean isAdZoneEnabledForAdmostViews(String adZone) {
        return false;
    }

    @Override
    public boolean isSwipeRefreshViewEnabled() {
        return false;
    }

    @Override
    public void fetchFragmentData() {
        super.fetchFragmentData();
        // The data is read on each fetch without any request; if no adapter of this type is
        // available, it is not passed on.
        Object mastheadData = PickerDataProvider.getInstance().get(ZoneKeys.masthead);
        MastheadRecyclerAdapter recyclerAdapter = getRecyclerAdapterAs(MastheadRecyclerAdapter.class);
        if(recyclerAdapter != null) {
            recyclerAdapter.setData(mastheadData);
            recyclerAdapter.notifyDataSetChanged();
        }
    }
}
