/*
 * Hosts the "who is this" game: it asks the server for the game state, then shows or hides a prize
 * image and swaps a child fragment into its container. fetchFragmentData queues a
 * GetWhoIsThisGameCheck request, and onResponse passes the reply to the DetailFragment base before
 * reading the fetched data back through getFetchedDetailData. A state of enabled brings up the
 * question fragment, while disabled, attended or unreadable states bring up the announcement
 * fragment with the prize image. A reminder switch is saved to preferences and pushed to the user
 * profile, and two tracked buttons open pages in the app.
 */
package net.caldalor.maksapp.fragment.front;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obsalio.Obsalio;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.fcm.obsalio.MyObsalioUser;
import net.caldalor.maksapp.fragment.dedicated.front.DetailFragment;

import unnamed.ListUtils;
import unnamed.PreferenceStore;
import unnamed.BrowserLauncher;
import unnamed.CommentItem;
import unnamed.FragmentNavigator;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RequestManager;
import unnamed.RequestParams;
import unnamed.RequestQueue;
import unnamed.TrackedClickListener;
import unnamed.ApiRequest;
import unnamed.ViewIds;

public class WhoIsThisFragment extends DetailFragment {

    private ImageView prizesImageView;
    private Button resultsButton;
    private Button participantButton;
    private SwitchCompat reminderSwitch;

    /**
     * Preference key under which the reminder switch is saved as the string "true" or "false".
     */
    private static final String OBSALIO_WHO_IS_THIS_REMIND_ME_KEY = "OBSALIO_WHO_IS_THIS_REMIND_ME";
    /**
     * Used as the request name, as the key for getFetchedDetailData and as the case label in
     * onResponse, so all three must stay identical; getDetailJsonRequestApiNames spells the same
     * text as a literal.
     */
    private static final String GetWhoIsThisGameCheck = "GetWhoIsThisGameCheck";
    /**
     * Falls back to DISABLED when "state" is null or empty. Otherwise fromString matches while
     * ignoring case, so "Enabled" gives ENABLED.
     */
    private WhoIsThisState getCurrentState() {
        WhoIsThisState currentState = WhoIsThisState.DISABLED;

        String state = JsonUtils.getString("state", getFetchedDetailData(GetWhoIsThisGameCheck));
        if (null != state && !state.isEmpty()) {
            try {
                currentState = WhoIsThisState.fromString(state);
            } catch (IllegalArgumentException e) {
            }
        }
        return currentState;
    }

    private void updateFragmentContainerView() {

        Class<? extends Fragment> fragmentClass = null;

        FragmentNavigator navigator = FragmentNavigator.getInstance();
        if (null != navigator) {
            // DISABLED and ATTENDED both show the announcement fragment, and only ENABLED shows
            // the question fragment. With no FragmentNavigator instance, nothing is replaced.
            switch (getCurrentState()) {
                case DISABLED:
                    fragmentClass = WhoIsThisAnnouncementFragment.class;
                    break;
                case ENABLED:
                    fragmentClass = WhoIsThisQuestionFragment.class;
                    break;
                case ATTENDED:
                    fragmentClass = WhoIsThisAnnouncementFragment.class;
                    break;

            }

            if ((null != fragmentClass) && (null != getActivity())) {
                // The flag is put into the same fetched object that is then passed on as the
                // child's parameters.
                CommentItem parameters = (CommentItem) getFetchedDetailData(GetWhoIsThisGameCheck);
                // replace detail fragment
                parameters.put("TriggerFetchFragmentDataOnParameterChange", Boolean.TRUE);
                // Runs on every game-check reply, so each refresh replaces the child fragment even
                // when the state has not changed.
                navigator.replaceFragment(this, fragmentClass, ViewIds.fragmentContainerView, getFetchedDetailData(GetWhoIsThisGameCheck));
            }
        }
    }

    /**
     * Announcement states show the prize image, and Glide loads it only when "prizeImageUrl" is
     * non-empty, so an empty URL leaves any earlier image in place. ENABLED uses GONE, so the
     * image also gives up its layout space.
     */
    private void updateGenericUI()
    {
        switch (getCurrentState()) {
            case DISABLED:
            case ATTENDED:
                String prizeImageUrl = JsonUtils.getString("prizeImageUrl", getFetchedDetailData(GetWhoIsThisGameCheck));
                if (null != prizeImageUrl && !prizeImageUrl.isEmpty()) {
                    Glide.with(this).load(prizeImageUrl).into(prizesImageView);
                }
                prizesImageView.setVisibility(View.VISIBLE);
                break;

            case ENABLED:
                prizesImageView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getContentViewResId() {
        return LayoutRes.frg_who_is_this;
    }

    @Override
    public void fetchFragmentData()
    {

        super.fetchFragmentData();

        // RequestParams.create supplies the base query map, and this request adds no parameters of
        // its own.
        TreeMap<String, String> queryParameters = RequestParams.create();

        // create request
        ApiRequest queueRequest = RequestManager.getInstance().createRequest(GetWhoIsThisGameCheck, queryParameters, this);

        // add to queue
        RequestQueue.getInstance().add(queueRequest);

    }

    @Override
    public List<String> getDetailJsonRequestApiNames() {
        return ListUtils.of(
                "GetWhoIsThisGameCheck"
        );
    }

    @Override
    public void onResponse(Object responseObject, Object requestBundleInfo, Map<String, String> outputHeaders, Map<String, String> sentParameters) {

        // The base handler runs before the updates below, which read the game-check data back
        // through getFetchedDetailData.
        super.onResponse(responseObject, requestBundleInfo, outputHeaders, sentParameters);

        // requestBundleInfo carries the request name here, and replies to any other request are
        // ignored.
        switch ((String) requestBundleInfo ) {
            case GetWhoIsThisGameCheck:

                    updateGenericUI();
                    updateFragmentContainerView();

                break;

        }



    }

    @Override
    public void makeContentViewConnections() {
        super.makeContentViewConnections();

        View contentView = getView();
        if (null != contentView) {

            prizesImageView = contentView.findViewById(ViewIds.prizesImageSimpleDrawee);

            reminderSwitch = contentView.findViewById(ViewIds.reminderSwitch);
            // Defaults to "false" when nothing was saved, and Boolean.parseBoolean treats anything
            // other than "true" (in any case) as false.
            String hasRemindMe = PreferenceStore.getInstance().getString(OBSALIO_WHO_IS_THIS_REMIND_ME_KEY, "false");

            reminderSwitch.setChecked(Boolean.parseBoolean(hasRemindMe));
            // The listener is attached after setChecked, so restoring the saved value does not
            // fire a save or a profile update.
            reminderSwitch.setOnCheckedChangeListener(new RemindMeCheckedListener());

            resultsButton = contentView.findViewById(ViewIds.resultsButton);
            resultsButton.setOnClickListener(new ResultsButtonClickListener());

            participantButton = contentView.findViewById(ViewIds.participantButton);
            participantButton.setOnClickListener(new ParticipantButtonClickListener());

        }

    }

    @Override
    public void onErrorResponse(VolleyError volleyError, Object requestBundleInfo, Map<String, String> outputHeaders, Map<String, String> sentParameters) {
        super.onErrorResponse(volleyError, requestBundleInfo, outputHeaders, sentParameters);


    }


    public enum WhoIsThisState {

        DISABLED("disabled"),
        ENABLED("enabled"),
        ATTENDED("attended");

        private final String name;

        WhoIsThisState(String s) {
            name = s;
        }

        /**
         * Compares while ignoring case and returns DISABLED for unknown text instead of throwing;
         * "ATTENDED" gives ATTENDED, and "closed" gives DISABLED.
         */
        public static WhoIsThisState fromString(String text) {
            for (WhoIsThisState b : WhoIsThisState.values()) {
                if (b.name.equalsIgnoreCase(text)) {
                    return b;
                }
            }
            return DISABLED;
        }

    }

    public class ResultsButtonClickListener extends TrackedClickListener {


        @Override
        public void onClick(View view) {
            super.onClick(view);

            // Opens a fixed in-app target, and the analytics methods below report this tap as
            // "Results" under the "WhoIsThis" category.
            BrowserLauncher.openInApp(WhoIsThisFragment.this, "SXWITR123456SXQ");
        }

        @Override
        public Bundle getBundle(View view) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Results");
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "WhoIsThis");
            return bundle;
        }

        @Override
        public String getEventName(View view) {
            return "ButtonTouch_WhoIsThis";
        }

        @Override
        public String getLabel(View view) {
            return "Results";
        }


    }

    public class ParticipantButtonClickListener extends TrackedClickListener {


        @Override
        public void onClick(View view) {
            super.onClick(view);

            BrowserLauncher.openInApp(WhoIsThisFragment.this, "https://m.fansite.example/kimbu/katilimkosullari.php?open_type=internal");
        }

        @Override
        public Bundle getBundle(View view) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Participant");
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "WhoIsThis");
            return bundle;
        }

        @Override
        public String getEventName(View view) {
            // Shares this event name with the results button, so only the "Participant" label and
            // item name tell the two taps apart.
            return "ButtonTouch_WhoIsThis";
        }

        @Override
        public String getLabel(View view) {
            return "Participant";
        }


    }

    /**
     * Static, so it holds no reference to the fragment and works only through the preference store
     * and the profile update.
     */
    public static class RemindMeCheckedListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Saves the new state as "true" or "false", so makeContentViewConnections can restore
            // the switch next time.
            PreferenceStore.getInstance().putString(OBSALIO_WHO_IS_THIS_REMIND_ME_KEY, String.valueOf(isChecked), 0);

            // Builds a profile object with the reminder flag as text and sends it through
            // Obsalio.updateUserProfile.
            MyObsalioUser user = new MyObsalioUser();
            user.whoIsThisRemindMe.set(String.valueOf(isChecked));

            Obsalio.updateUserProfile(user);

        }

    }
}
