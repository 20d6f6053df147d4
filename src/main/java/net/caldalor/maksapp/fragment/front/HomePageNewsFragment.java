/*
 * Builds the home page feed, where several API requests each fill their own section of one
 * HomePageNewsRecyclerAdapter and taps on rows open URLs or start other flows. fetchFragmentData
 * sends the redirect, headlines and week-match requests, plus the video-box request when
 * CompetitionManager is enabled. onResponse routes each answer by its request tag to the matching
 * adapter setter. Between addFragmentPersistantListeners and removeFragmentPersistantListeners the
 * fragment is registered with the session, wheel and streak managers, and member or points changes
 * run the competition fetch methods. Streak and competition responses are also copied onto a
 * MyObsalioUser profile object.
 */
package net.caldalor.maksapp.fragment.front;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.obsalio.Obsalio;

import java.util.Arrays;
import java.util.Map;

import net.caldalor.maksapp.activity.dedicated.FloatingActionButtonActivity;
import net.caldalor.maksapp.adapter.recycler.HomePageNewsRecyclerAdapter;
import net.caldalor.maksapp.fcm.obsalio.MyObsalioUser;
import net.caldalor.maksapp.fragment.dedicated.front.LinearListingFragment;

import unnamed.ApiRequest;
import unnamed.StreakManager;
import unnamed.BrowserLauncher;
import unnamed.CompetitionManager;
import unnamed.JsonUtils;
import unnamed.MemberChangeListener;
import unnamed.ReadStatusManager;
import unnamed.RecyclerItemInfo;
import unnamed.RecyclerItemTapListener;
import unnamed.RecyclerScrollToTopListener;
import unnamed.RecyclerViewTouchListener;
import unnamed.RequestManager;
import unnamed.RequestQueue;
import unnamed.SessionManager;
import unnamed.StreakGameListener;
import unnamed.WheelAvailabilityManager;

public class HomePageNewsFragment extends LinearListingFragment implements MemberChangeListener, StreakGameListener, RecyclerScrollToTopListener {
    @Override
    public String recyclerViewScrollToTopJsonRequestApiName() {
        return "GetHeadlines";
    }

    @Override
    public boolean isRecyclerViewScrollToTopEnabled() {
        return true;
    }

    @Override
    public void onLoginStatusChangedListener(SessionManager.SessionEvent sessionEvent) {

    }

    @Override
    public void onCompetitionMemberTicketsNumberChanged() {
        // The change is acted on only while CompetitionManager reports enabled; otherwise it is
        // ignored.
        if (CompetitionManager.getInstance().isEnabled()) {
            fetchCompetitionTickets();
        }
    }

    @Override
    public void onStreakGameTicketConvertSuccessfully() {

    }

    @Override
    public void onCompetitionUserPointsChanged(@Nullable String totalPoint) {
        // totalPoint is not read here; only the enabled check decides whether ticket and general
        // data are fetched again.
        if (CompetitionManager.getInstance().isEnabled()) {
            fetchCompetitionTickets();
            fetchCompetitionGeneral();
        }
    }

    @Override
    public void onStreakGameAppOpenEventSendSuccessfully() {

    }

    @Override
    public void onMemberCustomInfoChangedListener(SessionManager.SessionEvent sessionEvent) {
        if (CompetitionManager.getInstance().isEnabled()) {
            fetchCompetitionTickets();
        }
    }

    private void fetchPulseStories() {
    }

    private void fetchVideos() {
    }

    private void fetchWeekMatches() {
        // A null parameter map sends the request with no parameters, and the answer comes back to
        // this fragment's onResponse.
        ApiRequest request = RequestManager.getInstance().createRequest("GetWeekMatches", null, this);
        RequestQueue.getInstance().add(request);
    }

    private void fetchCompetitionGeneral() {
        CompetitionManager.getInstance().isEnabled();
    }

    private void fetchCompetitionTickets() {
        CompetitionManager.getInstance().isEnabled();
    }

    private void fetchHeadlines() {
        ApiRequest request = RequestManager.getInstance().createRequest("GetHeadlines", null, this);
        RequestQueue.getInstance().add(request);
    }

    private void fetchHomepageBilyonerVideoBox() {
        CompetitionManager competitionManager = CompetitionManager.getInstance();
        // The video-box request goes out only when a CompetitionManager instance exists and
        // reports enabled.
        if (competitionManager != null && competitionManager.isEnabled()) {
            ApiRequest request = RequestManager.getInstance().createRequest("GetBilyonerFanzone", null, this);
            RequestQueue.getInstance().add(request);
        }
    }

    private void fetchGetStreakGameInfo() {
    }

    private void fetchHomepageRedirect() {
        ApiRequest request = RequestManager.getInstance().createRequest("GetHomepageRedirect", null, this);
        RequestQueue.getInstance().add(request);
    }

    @Override
    public void fetchFragmentData() {
        // The superclass fetch runs first. The requests below are queued one after another, and
        // onResponse handles each by its own tag, so no order between their answers is relied on.
        super.fetchFragmentData();
        fetchHomepageRedirect();
        fetchPulseStories();
        fetchHeadlines();
        fetchHomepageBilyonerVideoBox();
        fetchWeekMatches();
        fetchCompetitionTickets();
        fetchCompetitionGeneral();
    }

    private void sendSteakGameDataToObsalio(@Nullable Object serverResponse) {
        // Nothing is sent unless the response has success true; the streak defaults to 0 and is
        // stored as a string.
        if (JsonUtils.getBoolean("success", serverResponse)) {
            MyObsalioUser myObsalioUser = new MyObsalioUser();
            myObsalioUser.streakGameStreaks.set(String.valueOf(JsonUtils.getInt("streak", serverResponse, 0)));
            updateNeteraUserProfile(myObsalioUser, null);
        }
    }

    private void sendCompetitionDataToObsalio(@Nullable Object serverResponse) {
        if (JsonUtils.getBoolean("success", serverResponse)) {
            MyObsalioUser myObsalioUser = new MyObsalioUser();
            // Points are always copied but tickets only for a logged-in member, so a guest's
            // profile update carries no ticket count.
            myObsalioUser.competitionPoints.set(JsonUtils.getInt("point", serverResponse, 0));
            if (SessionManager.getInstance().isLoggedIn()) {
                myObsalioUser.competitionTickets.set(JsonUtils.getInt("total_tickets", serverResponse, 0));
            }
            // This path pushes the profile through the Obsalio library's updateUserProfile call,
            // not through updateNeteraUserProfile as the streak path does.
            Obsalio.updateUserProfile(myObsalioUser);
        }
    }

    @Override
    public void removeFragmentPersistantListeners() {
        // Removes the same three registrations that addFragmentPersistantListeners makes; the
        // wheel and streak managers are skipped when their instance is null.
        super.removeFragmentPersistantListeners();
        SessionManager.getInstance().removeListener(this);
        WheelAvailabilityManager wheelAvailabilityManager = WheelAvailabilityManager.getInstance();
        if (wheelAvailabilityManager != null) {
            wheelAvailabilityManager.removeListener(this);
        }
        StreakManager bilyonerManager = StreakManager.getInstance();
        if (bilyonerManager != null) {
            bilyonerManager.removeListener(this);
        }
    }

    @Override
    public void addFragmentPersistantListeners() {
        super.addFragmentPersistantListeners();
        // The fragment registers itself, so it keeps getting session callbacks until
        // removeFragmentPersistantListeners takes it off again.
        SessionManager.getInstance().addListener(this);
        WheelAvailabilityManager wheelAvailabilityManager = WheelAvailabilityManager.getInstance();
        if (wheelAvailabilityManager != null) {
            wheelAvailabilityManager.addListener(this);
        }
        StreakManager bilyonerManager = StreakManager.getInstance();
        if (bilyonerManager != null) {
            bilyonerManager.addListener(this);
        }
    }

    @Override
    public void onResponse(Object serverResponse, Object requestTag, Map<String, String> response, Map<String, String> requestHeaders) {
        super.onResponse(serverResponse, requestTag, response, requestHeaders);
        if (requestTag instanceof String) {
            HomePageNewsRecyclerAdapter recyclerAdapter = getRecyclerAdapterAs(HomePageNewsRecyclerAdapter.class);
            // Without an attached adapter of this class, every response is dropped after the
            // superclass handling.
            if (recyclerAdapter != null) {
                switch ((String) requestTag) {
                    case "GetHomepageRedirect":
                        recyclerAdapter.setHomepageRedirectData(serverResponse);
                        break;
                    case "GetHeadlines":
                        // One headlines response fills three sections: the premium banner, the
                        // main headlines and the other news. GetPremiumBanner sets the banner on
                        // its own as well.
                        recyclerAdapter.setHomepagePremiumBannerData(serverResponse);
                        recyclerAdapter.setMainHeadlinesData(serverResponse);
                        recyclerAdapter.setOtherNewsData(serverResponse);
                        break;
                    case "GetPulseStories":
                        recyclerAdapter.setPulseStoriesData(serverResponse);
                        break;
                    case "GetVideos":
                        recyclerAdapter.setVideoBoxData(serverResponse);
                        break;
                    case "GetPremiumBanner":
                        recyclerAdapter.setHomepagePremiumBannerData(serverResponse);
                        break;
                    case "GetStreakGameMain":
                        recyclerAdapter.setStreakGameData(serverResponse);
                        // The streak response also updates the profile object besides the adapter
                        // section.
                        sendSteakGameDataToObsalio(serverResponse);
                        break;
                    case "GetWeekMatches":
                        recyclerAdapter.setWeekMatchesData(serverResponse);
                        // The week-match response also fills the shortcuts section.
                        recyclerAdapter.setShortCutsData(serverResponse);
                        break;
                    case "GetCompetitionGeneral":
                        recyclerAdapter.setCompetitionGeneralData(serverResponse);
                        break;
                    case "GetCompetitionTickets":
                        recyclerAdapter.setHomepageCompetitionTicketsData(serverResponse);
                        sendCompetitionDataToObsalio(serverResponse);
                        break;
                    case "GetBilyonerFanzone":
                        recyclerAdapter.setBilyonerVideoBoxesData(serverResponse);
                        break;
                }
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, Object requestTag, Map<String, String> response, Map<String, String> requestHeaders) {
        // Errors get only the superclass handling; no section is cleared or changed.
        super.onErrorResponse(error, requestTag, response, requestHeaders);

    }

    @Override
    public FloatingActionButtonActivity.FloatingActionButtonType getFloatingActionButtonType() {
        return FloatingActionButtonActivity.FloatingActionButtonType.NONE;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        return new HomePageNewsRecyclerAdapter(this);
    }

    @Override
    public RecyclerItemTapListener getRecyclerViewOnItemSingleTapUpListener() {
        return new HomePageRecyclerTapListener();
    }

    /**
     * Chooses a URL for the tapped row by its item type and opens it; a type with no branch below
     * opens nothing.
     */
    public class HomePageRecyclerTapListener extends RecyclerViewTouchListener {

        @Override
        public void onSingleTapUp(RecyclerView recyclerView, boolean firstVisibleFlag, View itemView, int position, RecyclerItemInfo itemInfo, int numberOfRows, Object itemObject) {
            super.onSingleTapUp(recyclerView, firstVisibleFlag, itemView, position, itemInfo, numberOfRows, itemObject);
            // url stays null for unlisted types and for branches that open nothing, and a null url
            // leads to no page being opened.
            String url = null;
            // item type of the tapped row
            switch (itemInfo.getType()) {
                case 1: {
                    url = JsonUtils.getString("url", itemObject);
                    break;
                }
                case 3: {
                    // clickUrl is tried first, then url. If neither exists, a logged-in member is
                    // shown the wheel, and anyone else is sent to login with request code 2311.
                    url = JsonUtils.getFirstString(Arrays.asList("clickUrl", "url"), itemObject);
                    if (url != null) {
                        break;
                    }
                    SessionManager sessionManager = SessionManager.getInstance();
                    if (sessionManager != null) {
                        if (sessionManager.isLoggedIn()) {
                            WheelAvailabilityManager wheelAvailabilityManager = WheelAvailabilityManager.getInstance();
                            if (wheelAvailabilityManager != null) {
                                wheelAvailabilityManager.showWheel();
                            }
                        } else {
                            HomePageNewsFragment.this.startLoginProcessWithRequestCode(2311);
                        }
                    }
                    break;
                }
                case 4: {
                    // Type 4 marks the item as read before taking its card_url.
                    ReadStatusManager.getInstance().markAsRead(itemObject, Boolean.TRUE);
                    url = JsonUtils.getString("card_url", itemObject);
                    break;
                }
                case 5: {
                    url = JsonUtils.getString("url", itemObject);
                    break;
                }
                case 6: {
                    String url1 = JsonUtils.getString("url", itemObject);
                    // A non-empty url is dropped when isAbleToLinkBilyoner is false and the url
                    // lacks the fan-portal host. An empty url, or one that passes either check, is
                    // kept, and a null url still opens nothing.
                    if (url1 != null && !url1.isEmpty() && !BetBulletinV2Fragment.isAbleToLinkBilyoner()
                            && !url1.contains("fan-portal.example")) {
                        break;
                    }
                    url = url1;
                    break;
                }
                case 7: {
                    url = JsonUtils.getString("url", itemObject);
                    break;
                }
                case 8: {
                    // Type 8 reads its link from the GA field, not from url.
                    url = JsonUtils.getString("GA", itemObject);
                    break;
                }
                case 10: {
                    url = JsonUtils.getString("url", itemObject);
                    break;
                }
                case 11: {
                    url = JsonUtils.getString("url", itemObject);
                    break;
                }
            }

            if (url != null) {
                FragmentActivity activity = HomePageNewsFragment.this.getActivityAs(FragmentActivity.class);
                BrowserLauncher.openUrl(activity, url);
            }
        }

        @Override
        public String getAnalyticsEvent(int recyclerViewId, boolean isRecyclerViewScrolled, RecyclerItemInfo recyclerInfo, int rowCount, Object itemObject) {
            return "RecyclerViewTouch_HomePage";
        }

        @Override
        public String getAnalyticsLabel(int recyclerViewId, boolean isRecyclerViewScrolled, RecyclerItemInfo recyclerInfo, int rowCount, Object itemObject) {
            // Joins the item info id and the row count; for example, id 3 and row count 5 give
            // 3_5.
            return recyclerInfo.getId() + "_" + rowCount;
        }

        @Override
        public Bundle getAnalyticsBundle(int recyclerViewId, boolean isRecyclerViewScrolled, RecyclerItemInfo recyclerInfo, int rowCount, Object itemObject) {
            Bundle bundle = new Bundle();
            // The item name is built the same way from the info name and the row count.
            bundle.putString("item_name", recyclerInfo.getName() + "_" + rowCount);
            bundle.putString("item_category", "HomePage");
            return bundle;
        }
    }
}
