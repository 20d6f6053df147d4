/*
 * Supplies this tab's list adapter, a new LCLineUpsAdapter bound to this fragment, and inherits
 * all other listing behaviour from LiveCommentaryDetailListingFragment.
 */
package net.caldalor.maksapp.fragment.detail;

import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.LCLineUpsAdapter;

/**
 * The line-ups tab of LiveCommentaryDetailActivity.
 */
public class LiveCommentaryLineUpsFragment extends LiveCommentaryDetailListingFragment {

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new LCLineUpsAdapter(this);
    }
}
