/*
 * Shows the bets part of the live commentary detail through an LCBetsRecyclerAdapter, filled by
 * the inherited fetch.
 */
package net.caldalor.maksapp.fragment.detail;

import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.LCBetsRecyclerAdapter;

/**
 * The bets tab of LiveCommentaryDetailActivity.
 */
public class LiveCommentaryBetsFragment extends LiveCommentaryDetailListingFragment {

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new LCBetsRecyclerAdapter(this);
    }
}
