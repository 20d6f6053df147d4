/*
 * Shows the detail screen of a live match commentary and keeps it current by polling. When
 * temporary listeners are added, a main-looper Handler runs UpdateRunnable, which queues a
 * "GetLiveCommentaryDetail" request for the content id and reposts itself every ten seconds until
 * the listeners are removed. Each non-empty response to that request makes the summary and tabs
 * fragments refetch their own data and sends an analytics event built from the match fields. The
 * fragment references are looked up in makeContentViewConnections, so a response that arrives
 * before that lookup refreshes neither fragment.
 */
package net.caldalor.maksapp.activity.detail;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.obsalio.ObsalioEvent;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.activity.dedicated.DetailActivity;
import net.caldalor.maksapp.fcm.obsalio.ObsalioLiveCommentaryEvent;
import net.caldalor.maksapp.fragment.transparent.JsonRequestFragment;

import unnamed.ApiRequest;
import unnamed.JsonUtils;
import unnamed.ItemList;
import unnamed.LayoutRes;
import unnamed.ListUtils;
import unnamed.RequestQueue;
import unnamed.RequestManager;
import unnamed.ViewIds;

public class LiveCommentaryDetailActivity extends DetailActivity {

    /**
     * Delay in milliseconds between two polling requests, so ten seconds.
     */
    private static final long UPDATE_INTERVAL = 10000L;

    /**
     * Shared by the add and remove listener methods, so that removeCallbacks can cancel what post
     * and postDelayed queued on it.
     */
    private Handler handler;
    private Fragment summaryFragment;
    private Fragment tabsFragment;

    private UpdateRunnable updateRunnable;

    /**
     * A fragment is refreshed only if it is a JsonRequestFragment; a null reference fails the
     * instanceof check and is skipped.
     */
    private void notifyFragmentsToUpdate() {
        if (summaryFragment instanceof JsonRequestFragment) {
            ((JsonRequestFragment) summaryFragment).fetchFragmentData();
        }
        if (tabsFragment instanceof JsonRequestFragment) {
            ((JsonRequestFragment) tabsFragment).fetchFragmentData();
        }
    }

    @Override
    public void addActivityTemporaryListeners() {
        super.addActivityTemporaryListeners();

        // The same runnable instance is reused because removeCallbacks only cancels posts of that
        // exact object.
        if (updateRunnable == null) {
            updateRunnable = new UpdateRunnable();
        }

        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        // post runs the first update at once rather than after one interval, so data is requested
        // as soon as the listeners are attached.
        handler.post(updateRunnable);
    }

    @Override
    public int getContentViewResId() {
        return LayoutRes.act_live_commentary_detail;
    }

    @Override
    public List<String> getDetailJsonRequestApiNames() {
        return ListUtils.listOf("GetLiveCommentaryDetail");
    }

    @Override
    public ObsalioEvent getObsalioEvent() {
        // The match date must match this exact pattern, for example "yyyy-MM-dd HH:mm:ss" with a
        // space between date and time; any other shape throws ParseException.
        DateFormat toFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("tr", "TR"));
        ObsalioLiveCommentaryEvent event = null;
        Date matchDate2 = null;
        String matchId = null;
        String team1Name = null;
        String team2Name = null;

        // Before the first response this data is null, and the method then returns null.
        Object o = getFetchedDetailData("GetLiveCommentaryDetail");
        if (o != null) {
            try {
                String s1 = JsonUtils.getString("matchDate2", o);
                matchDate2 = toFormat.parse(s1);
                matchId = JsonUtils.getString("matchId", o);
                team1Name = JsonUtils.getString("team1Name", o);
                team2Name = JsonUtils.getString("team2Name", o);
                event = new ObsalioLiveCommentaryEvent();
                event.setMatchDate(matchDate2);
                event.setMatchId(matchId);
                event.setTeam1Name(team1Name);
                event.setTeam2Name(team2Name);
            } catch (ParseException e) {
                // An unparseable match date means no event is sent
            }
        }
        return event;
    }

    @Override
    public String getShareActionUrl() {
        Object o = getFetchedDetailData("GetLiveCommentaryDetail");
        return JsonUtils.getString("share_url", o);
    }

    @Override
    public boolean isAdZoneEnabledForAdmostViews(String zoneName) {
        return false;
    }

    @Override
    public boolean isShareActionEnabled() {
        return true;
    }

    @Override
    public void makeContentViewConnections() {
        super.makeContentViewConnections();

        summaryFragment = getSupportFragmentManager().findFragmentById(ViewIds.summary);
        tabsFragment = getSupportFragmentManager().findFragmentById(ViewIds.tabs);
    }

    @Override
    public void onResponse(Object response, Object requestTag, Map<String, String> requestMap, Map<String, String> returnMap) {
        super.onResponse(response, requestTag, requestMap, returnMap);
        String requestTagString = (String) requestTag;
        // The tag is compared without regard to case; an empty ItemList response leaves the
        // fragments and the event untouched.
        if (requestTagString.equalsIgnoreCase("GetLiveCommentaryDetail")) {
            if (response instanceof ItemList) {
                if (!((ItemList) response).isEmpty()) {
                    notifyFragmentsToUpdate();
                    sendObsalioEvent();
                }
            }
        }
    }

    @Override
    public void removeActivityTemporaryListeners() {
        super.removeActivityTemporaryListeners();

        // handler is only created in addActivityTemporaryListeners, so that method must have run
        // before this one.
        handler.removeCallbacks(updateRunnable);
    }

    /**
     * The content id is sent under the key "macId", and the reply comes back through onResponse
     * with the same tag.
     */
    public void updateLiveCommentarySummary() {
        TreeMap params = new TreeMap();
        params.put("macId", getContentDetail().id);
        ApiRequest getLiveCommentaryDetailRequest = RequestManager.getInstance().createRequest("GetLiveCommentaryDetail", params, this);
        RequestQueue.getInstance().add(getLiveCommentaryDetailRequest);
    }

    public class UpdateRunnable implements Runnable {
        @Override
        public void run() {
            updateLiveCommentarySummary();
            // The next run is scheduled as soon as the request is queued, not when its response
            // arrives, so the interval counts from one send to the next.
            handler.postDelayed(UpdateRunnable.this, UPDATE_INTERVAL);
        }
    }
}
