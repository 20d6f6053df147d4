/*
 * Supplies this tab's list adapter, a new LCEventsAdapter bound to this fragment, and inherits all
 * other listing behaviour from LiveCommentaryDetailListingFragment.
 */
package net.caldalor.maksapp.fragment.detail;

import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.LCEventsAdapter;

/**
 * The events tab of LiveCommentaryDetailActivity.
 */
public class LiveCommentaryEventsFragment extends LiveCommentaryDetailListingFragment {

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new LCEventsAdapter(this);
    }
}
