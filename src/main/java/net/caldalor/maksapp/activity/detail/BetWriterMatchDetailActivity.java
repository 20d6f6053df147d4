/*
 * Chooses one of four layouts for the same screen from the content type of the resolved detail.
 * The request name, the adapter, the tap listener and the response handling all switch on
 * contentType, and any other type, including 0 when there is no detail, falls to the writer-match
 * branch. fetchActivityData requests the detail by contentId, the base class stores the answer
 * under that request name, and onResponse hands it to the adapter built for the type. A survey
 * vote reads the survey id from that stored answer, and the reply replaces the survey buttons with
 * results.
 */
package net.caldalor.maksapp.activity.detail;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.activity.dedicated.DetailActivity;
import net.caldalor.maksapp.adapter.recycler.BetBulletinDetailRecyclerAdapter;
import net.caldalor.maksapp.adapter.recycler.BetBulletinDetailTutturRecyclerAdapter;
import net.caldalor.maksapp.adapter.recycler.BetVoucherDetailRecyclerAdapter;
import net.caldalor.maksapp.adapter.recycler.BetWriterDetailRecyclerAdapter;
import net.caldalor.maksapp.adapter.recycler.BetWriterMatchDetailRecyclerAdapter;
import net.caldalor.maksapp.adapter.recycler.BetWritersVouchersRecyclerAdapter;

import unnamed.BrowserLauncher;
import unnamed.CommentItem;
import unnamed.JsonUtils;
import unnamed.ListUtils;
import unnamed.R;
import unnamed.RecyclerItemInfo;
import unnamed.RecyclerItemTapListener;
import unnamed.RecyclerViewTouchListener;
import unnamed.RequestManager;
import unnamed.RequestQueue;

/**
 * Detail screen of the betting pages; the content code of its URL (ContentHelper's type) says
 * what it shows: a bulletin match (SXBB), a voucher (SXBV), a writer with his comments and
 * vouchers (SXBW; a comment opens its match) or a writer's pick for a match (SXBWM), whose
 * survey takes one vote.
 */
public class BetWriterMatchDetailActivity extends DetailActivity {

    /**
     * These are values of contentDetail.contentType; every other value, 0 included, takes the
     * writer-match default in each switch.
     */
    private static final int CONTENT_TYPE_BULLETIN = 9;
    private static final int CONTENT_TYPE_VOUCHER = 10;
    private static final int CONTENT_TYPE_WRITER = 11;

    /**
     * Serves both as the request name and as the tag matched in onResponse.
     */
    private static final String PostBetMatchSurveyVote = "PostBetMatchSurveyVote";

    private int contentType() {
        return contentDetail != null ? contentDetail.contentType : 0;
    }

    /**
     * Must stay in step with the switches in getRecyclerViewAdapter and showDetail, because the
     * response tag chooses the branch there.
     */
    private String detailApiName() {
        switch (contentType()) {
            case CONTENT_TYPE_BULLETIN:
                return "GetBetBulletinDetail";
            case CONTENT_TYPE_VOUCHER:
                return "GetBetVoucherDetail";
            case CONTENT_TYPE_WRITER:
                return "GetBetWriterDetail";
            default:
                return "GetBetWriterMatchDetail";
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.act_bet_writer_match_detail;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        switch (contentType()) {
            case CONTENT_TYPE_BULLETIN:
                return new BetBulletinDetailRecyclerAdapter(this);
            case CONTENT_TYPE_VOUCHER:
                return new BetVoucherDetailRecyclerAdapter(this);
            case CONTENT_TYPE_WRITER:
                // Child order matters: showDetail casts index 0 to the writer adapter and index 1
                // to the vouchers adapter. The vouchers adapter is built without a fragment.
                return new ConcatAdapter(new BetWriterDetailRecyclerAdapter(this), new BetWritersVouchersRecyclerAdapter((Fragment) null));
            default:
                return new BetWriterMatchDetailRecyclerAdapter(this);
        }
    }

    @Override
    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener() {
        // Only the writer layout reacts to taps; the other types get no tap listener from the base
        // wiring.
        return contentType() == CONTENT_TYPE_WRITER ? new WriterCommentTapListener() : null;
    }

    @Override
    public List<String> getDetailJsonRequestApiNames() {
        // A single name, so the base class keeps exactly this answer for postBetMatchSurveyVote.
        return ListUtils.listOf(detailApiName());
    }

    @Override
    public void fetchActivityData() {
        super.fetchActivityData();
        // Without an id no request is sent and the list stays empty.
        if (contentId != null) {
            TreeMap<String, String> params = new TreeMap<>();
            params.put("id", contentId);
            RequestQueue.getInstance().add(RequestManager.getInstance().createRequest(detailApiName(), params, this));
        }
    }

    /**
     * Sends the user's answer (a survey button's tag, e.g. "MS1") to the match's survey.
     */
    public void postBetMatchSurveyVote(String vote) {
        // The survey is read from the stored detail answer, so a vote made before that answer has
        // arrived finds no id.
        String surveyId = JsonUtils.getString("id", JsonUtils.getMap("survey", getFetchedDetailData(detailApiName())));
        // Nothing is sent without both a vote and a survey id.
        if (vote != null && surveyId != null) {
            TreeMap<String, String> params = new TreeMap<>();
            params.put("id", contentId);
            params.put("surveyId", surveyId);
            params.put("vote", vote);
            RequestQueue.getInstance().add(RequestManager.getInstance().createRequest(PostBetMatchSurveyVote, params, this));
        }
    }

    @Override
    public void onResponse(Object response, Object tag, Map<String, String> params, Map<String, String> sentParams) {
        // super runs first, so the detail answer is already stored when showDetail or a later vote
        // needs it.
        super.onResponse(response, tag, params, sentParams);
        if (PostBetMatchSurveyVote.equals(tag)) {
            // The answer holds the survey's results; they replace its buttons.
            BetWriterMatchDetailRecyclerAdapter adapter = getRecyclerAdapterAs(BetWriterMatchDetailRecyclerAdapter.class);
            if (adapter != null) {
                // Clearing the survey section first keeps the buttons from showing next to the
                // results.
                adapter.setData(null, BetWriterMatchDetailRecyclerAdapter.SECTION_SURVEY);
                adapter.setData(response, BetWriterMatchDetailRecyclerAdapter.SECTION_SURVEY_RESULT);
                adapter.notifyDataSetChanged();
            }
        } else if (detailApiName().equals(tag)) {
            showDetail(response);
        }
    }

    private void showDetail(Object response) {
        switch (contentType()) {
            case CONTENT_TYPE_BULLETIN:
                // Bets that carry their own odd tables (the bulletin feed's form) have their own
                // adapter; plain odds by bet key follow the bundled row layout.
                CommentItem bets = JsonUtils.getMap("bets", response);
                // Only the first value of the bets map is inspected. If that first bet's value is
                // itself a map, the table adapter is used; a plain value keeps the row adapter.
                boolean ownTables = bets != null && !bets.isEmpty() && bets.values().iterator().next() instanceof Map;
                BetBulletinDetailRecyclerAdapter rowsAdapter = getRecyclerAdapterAs(BetBulletinDetailRecyclerAdapter.class);
                if (ownTables) {
                    BetBulletinDetailTutturRecyclerAdapter adapter = new BetBulletinDetailTutturRecyclerAdapter(this);
                    adapter.setData(response);
                    // This replaces the row adapter, so later lookups for
                    // BetBulletinDetailRecyclerAdapter return null, and a further answer with own
                    // tables builds a new table adapter.
                    recyclerView.setAdapter(adapter);
                } else if (rowsAdapter != null) {
                    rowsAdapter.setData(response);
                    rowsAdapter.notifyDataSetChanged();
                }
                break;
            case CONTENT_TYPE_VOUCHER:
                BetVoucherDetailRecyclerAdapter voucherAdapter = getRecyclerAdapterAs(BetVoucherDetailRecyclerAdapter.class);
                if (voucherAdapter != null) {
                    voucherAdapter.setData(response);
                    voucherAdapter.notifyDataSetChanged();
                }
                break;
            case CONTENT_TYPE_WRITER:
                ConcatAdapter concatAdapter = getRecyclerAdapterAs(ConcatAdapter.class);
                if (concatAdapter != null) {
                    // The vouchers list goes to the second child and the full answer to the first.
                    Object vouchers = JsonUtils.getItemList("vouchers", response);
                    BetWriterDetailRecyclerAdapter writerAdapter = (BetWriterDetailRecyclerAdapter) concatAdapter.getAdapters().get(0);
                    writerAdapter.setData(response);
                    writerAdapter.notifyDataSetChanged();
                    BetWritersVouchersRecyclerAdapter vouchersAdapter = (BetWritersVouchersRecyclerAdapter) concatAdapter.getAdapters().get(1);
                    vouchersAdapter.setData(vouchers);
                    vouchersAdapter.notifyDataSetChanged();
                }
                break;
            default:
                BetWriterMatchDetailRecyclerAdapter matchAdapter = getRecyclerAdapterAs(BetWriterMatchDetailRecyclerAdapter.class);
                if (matchAdapter != null) {
                    matchAdapter.setData(response, BetWriterMatchDetailRecyclerAdapter.SECTION_WRITER);
                    matchAdapter.setData(response, BetWriterMatchDetailRecyclerAdapter.SECTION_BETS);
                    // The survey section receives only the survey id string, not the survey map.
                    matchAdapter.setData(JsonUtils.getString("id", JsonUtils.getMap("survey", response)), BetWriterMatchDetailRecyclerAdapter.SECTION_SURVEY);
                    matchAdapter.setData(JsonUtils.getItemList("vouchers", response), BetWriterMatchDetailRecyclerAdapter.SECTION_VOUCHERS);
                    matchAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * A comment row of the writer detail opens the writer's pick for that match.
     */
    public class WriterCommentTapListener extends RecyclerViewTouchListener {
        @Override
        public String getAnalyticsEventName(int adapterPosition, boolean isHeader, RecyclerItemInfo section, int positionInSection, Object itemData) {
            // Every tap in this list reports under this one analytics name.
            return "RecyclerViewTouch_BetWriterDetail";
        }

        @Override
        public void onSingleTapUp(RecyclerView recyclerView, boolean isHeader, View child, int adapterPosition, RecyclerItemInfo section, int positionInSection, Object itemData) {
            super.onSingleTapUp(recyclerView, isHeader, child, adapterPosition, section, positionInSection, itemData);
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
            // Only rows of the writer adapter react; rows from the vouchers child of the
            // ConcatAdapter are ignored.
            if (holder instanceof BetWriterDetailRecyclerAdapter.BetWriterDetailViewHolder) {
                // The binding adapter and binding position are local to the child inside the
                // ConcatAdapter, so the comment is read from the writer adapter's own data.
                Object comment = ((BetWriterDetailRecyclerAdapter) holder.getBindingAdapter()).getItemData(holder.getBindingAdapterPosition());
                String id = JsonUtils.getString("id", comment);
                // Without an id nothing opens; otherwise the id is placed into a writer-match page
                // address, which BrowserLauncher opens.
                if (id != null) {
                    BrowserLauncher.openUrl(BetWriterMatchDetailActivity.this, "https://www.sportnews.example/iddaa/yazar/mac/SXBWM" + id + "SXQ");
                }
            }
        }
    }
}
