/*
 * Shows the commentary part of the live commentary detail through an LCCommentaryAdapter, filled
 * by the inherited fetch.
 */
package net.caldalor.maksapp.fragment.detail;

import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.maksapp.adapter.recycler.LCCommentaryAdapter;

/**
 * The commentary tab of LiveCommentaryDetailActivity.
 */
public class LiveCommentaryCommentaryFragment extends LiveCommentaryDetailListingFragment {

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new LCCommentaryAdapter(this);
    }
}
