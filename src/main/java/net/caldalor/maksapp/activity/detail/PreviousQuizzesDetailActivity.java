/*
 * Shows the quizzes played before: when data is fetched the activity queues one GetPreviousQuizzes
 * request and hands its answer to the PreviousQuizzesRecyclerAdapter, which replaces its rows.
 */
package net.caldalor.maksapp.activity.detail;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import net.caldalor.maksapp.activity.dedicated.DetailActivity;
import net.caldalor.maksapp.adapter.recycler.PreviousQuizzesRecyclerAdapter;

import unnamed.R;
import unnamed.RequestManager;
import unnamed.RequestQueue;

/**
 * The quizzes played before, one row each with its title and date (GetPreviousQuizzes).
 */
public class PreviousQuizzesDetailActivity extends DetailActivity {

    private static final String GetPreviousQuizzes = "GetPreviousQuizzes";

    @Override
    public int getContentViewResId() {
        return R.layout.act_previous_quizzes_detail;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new PreviousQuizzesRecyclerAdapter(this);
    }

    @Override
    public boolean isAdZoneEnabledForAdmostViews(String zoneName) {
        // No ad zone is enabled, whatever zone name is asked for.
        return false;
    }

    @Override
    public void fetchActivityData() {
        super.fetchActivityData();
        // No params are sent; the request's tag is its ApiName, which onResponse matches, and this
        // activity receives the answer.
        RequestQueue.getInstance().add(RequestManager.getInstance().createRequest(GetPreviousQuizzes, null, this));
    }

    @Override
    public void onResponse(Object response, Object tag, Map<String, String> params, Map<String, String> sentParams) {
        super.onResponse(response, tag, params, sentParams);
        PreviousQuizzesRecyclerAdapter adapter = getRecyclerAdapterAs(PreviousQuizzesRecyclerAdapter.class);
        // Answers of other requests, or an adapter of another class (null here), are handled by
        // the base class only.
        if (GetPreviousQuizzes.equals(tag) && adapter != null) {
            adapter.setData(response);
            adapter.notifyDataSetChanged();
        }
    }
}
