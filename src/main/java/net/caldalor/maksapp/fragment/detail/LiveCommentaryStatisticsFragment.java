/*
 * Supplies this tab's list adapter, a new LCStatisticsRecyclerAdapter bound to this fragment, and
 * inherits all other listing behaviour from LiveCommentaryDetailListingFragment unchanged.
 */
package net.caldalor.maksapp.fragment.detail;

import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.LCStatisticsRecyclerAdapter;

/**
 * The statistics tab of LiveCommentaryDetailActivity.
 */
public class LiveCommentaryStatisticsFragment extends LiveCommentaryDetailListingFragment {

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new LCStatisticsRecyclerAdapter(this);
    }
}
