package net.caldalor.maksapp.fragment.detail;

import net.caldalor.maksapp.activity.detail.LiveCommentaryDetailActivity;
import net.caldalor.maksapp.adapter.recycler.dedicated.AdmostRecyclerAdapter;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.JsonUtils;

/**
 * A tab of LiveCommentaryDetailActivity: lists the part of the activity's GetLiveCommentaryDetail
 * data named by its "DataKey" parameter, and lists it again each time the activity refetches it.
 */
public abstract class LiveCommentaryDetailListingFragment extends LinearListingFragment {

    @Override
    public boolean isSwipeRefreshViewEnabled() {
        // The activity refetches the detail data itself.
        return false;
    }

    @Override
    public void fetchFragmentData() {
        super.fetchFragmentData();

        LiveCommentaryDetailActivity activity = getActivityAs(LiveCommentaryDetailActivity.class);
        AdmostRecyclerAdapter adapter = getRecyclerAdapterAs(AdmostRecyclerAdapter.class);

        if (activity != null && adapter != null) {
            Object detail = activity.getFetchedDetailData("GetLiveCommentaryDetail");
            adapter.setData(JsonUtils.getObject(JsonUtils.getString("DataKey", getParameters()), detail));
            adapter.notifyDataSetChanged();
        }
    }
}
