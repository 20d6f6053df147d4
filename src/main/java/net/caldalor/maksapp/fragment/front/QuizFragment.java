/*
 * Runs the quiz menu screen: its four buttons start a quiz, show the weekly rankings, open
 * previous quizzes or open the how-to page. Starting a quiz passes through a gate: a logged-out
 * user is sent to login with request code 2310 and resumes here after a successful login, while a
 * logged-in user triggers a GetQuizStatusCheck request. The server's answer in onResponse either
 * opens the quiz page with request code 2405 or shows a dialog whose OK button loads a rewarded
 * ad. onActivityResult ties these steps together by matching the request codes.
 */
package net.caldalor.maksapp.fragment.front;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;

import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.activity.LoginActivity;
import net.caldalor.maksapp.activity.detail.PreviousQuizzesDetailActivity;
import net.caldalor.maksapp.activity.detail.QuizDetailActivity;
import net.caldalor.maksapp.fragment.dedicated.front.FrontFragment;
import net.caldalor.maksapp.fragment.dialog.QuizRankingsDialogFragment;
import net.caldalor.maksapp.manager.AdmostRewardedAdManager;
import net.caldalor.mframework.manager.dialog.custom.NotificationDialogFragment;

import unnamed.ApiRequest;
import unnamed.RequestManager;
import unnamed.RequestQueue;
import unnamed.BrowserLauncher;
import unnamed.DialogManager;
import unnamed.DrawableIds;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.NotificationButtonListener;
import unnamed.SessionManager;
import unnamed.TrackedClickListener;
import unnamed.ViewIds;

public class QuizFragment extends FrontFragment
        implements NotificationButtonListener {

    /**
     * Static entry points that forward to the private instance methods; the inner click listener
     * calls them with QuizFragment.this.
     */
    public static void startQuiz(QuizFragment instance, int requestCode) {
        instance.startQuizProcess(requestCode);
    }

    public static void openQuizRankings(QuizFragment instance, boolean finished) {
        instance.showQuizRankings(finished);
    }

    private void directToRandomQuiz() {
        // Request code 2405 routes the quiz page's result to onActivityResult, where a result of
        // -2 restarts the status check.
        BrowserLauncher.openUrlForResult(this, "https://www.newsportal.example/quiz/SXQQ114110100109SXQ", 2405);
    }

    private void showRewardedAd() {
        String adContextName = getAdContextName();
        AdmostRewardedAdManager.getInstance().showAd(adContextName);
    }

    /**
     * Reached from the dialog's OK button; asks the shared rewarded-ad manager to load an ad.
     */
    private void requestRewardedAd(boolean quizActivityWillBeStartedOnDismissal) {
        AdmostRewardedAdManager.getInstance().requestAd();
    }

    /**
     * Builds the rankings dialog on its own layout, passing whether the quiz is finished; the
     * weekly leaderboard button passes false.
     */
    private void showQuizRankings(boolean quizFinished) {
        QuizRankingsDialogFragment.QuizRankingsBuilder dialogBuilder = new QuizRankingsDialogFragment.QuizRankingsBuilder(LayoutRes.frg_quiz_rankings_dialog);
        dialogBuilder.setQuizFinished(quizFinished);

        DialogManager.show(getActivity(), dialogBuilder);
    }

    /**
     * A logged-in user gets a GetQuizStatusCheck request, whose answer decides between the quiz
     * and the ad prompt; anyone else is sent to login with request code 2310.
     */
    private void startQuizProcess(int requestCode) {
        if(SessionManager.getInstance().isLoggedIn()) {
            // The session's uID value is what the server receives as userHash.
            String userHash = (String) SessionManager.getInstance().getValue(SessionManager.Key.uID, String.class);

            TreeMap<String, String> queryParameters = new TreeMap<>();
            queryParameters.put("userHash", userHash);
            ApiRequest request = RequestManager.getInstance().createRequest("GetQuizStatusCheck", queryParameters, this);
            RequestQueue.getInstance().add(request);
        }
        else {
            startLoginProcessWithRequestCode(2310);
        }
    }

    @Override
    public void addFragmentPersistantListeners() {
        super.addFragmentPersistantListeners();
    }

    @Override
    public void removeFragmentPersistantListeners() {
        super.removeFragmentPersistantListeners();
    }

    @Override
    public int getContentViewResId() {
        return LayoutRes.frg_quiz;
    }

    @Override
    public void makeContentViewConnections() {
        // Attaches a QuizButtonClickListener to each direct child of the container that is a
        // Button; nested buttons and other views get none, and a layout without the container gets
        // no listeners at all.
        super.makeContentViewConnections();

        View view = getView();
        LinearLayout container = view.findViewById(ViewIds.container);

        if(container != null){
            for(int i = 0 ; i < container.getChildCount() ; i++){
                View child = container.getChildAt(i);
                if(child instanceof Button){
                    ((Button) child).setOnClickListener(new QuizButtonClickListener());
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(LoginActivity.isLoginActivityRequestCode(requestCode)){

            // A login result resumes the quiz only when it succeeded and carries 2310, the code
            // startQuizProcess uses for login; cancelled or other logins do nothing.
            if(resultCode == Activity.RESULT_OK) {
                if(requestCode == 2310){
                    startQuizProcess(2310);
                }
            }
        }

        else if(QuizDetailActivity.isQuizDetailActivityRequestCode(requestCode)){

            if(requestCode == 2405){
                // result code -2 from the quiz detail screen restarts the status check
                if(resultCode == -2){
                    startQuizProcess(2310);
                }
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }

    @Override
    public void onErrorResponse(VolleyError error, Object sender, Map<String, String> originalParams, Map<String, String> cookies) {
        super.onErrorResponse(error, sender, originalParams, cookies);

    }

    @Override
    public void onResponse(Object response, Object sender, Map<String, String> originalParams, Map<String, String> cookies) {
        super.onResponse(response, sender, originalParams, cookies);

        // Only String senders are examined, and only the GetQuizStatusCheck answer, matched
        // ignoring case, is acted on.
        if(sender instanceof String) {
            if(((String)sender).equalsIgnoreCase("GetQuizStatusCheck")) {
                String canPlayWithoutRewardedAd = JsonUtils.getString("canPlayWithOutRewardedAd", response);

                // The flag is compared to "1" ignoring case: a match opens the quiz right away;
                // any other value shows an informational dialog asking the user to watch a short
                // video, with OK and Cancel buttons routed back to this fragment.
                if(canPlayWithoutRewardedAd.equalsIgnoreCase("1")) {
                    directToRandomQuiz();
                }
                else {
                    NotificationDialogFragment.Builder dialogBuilder =
                        new NotificationDialogFragment.Builder(LayoutRes.frg_notification_dialog);
                    dialogBuilder
                            .setIcon(DrawableIds.ic_alert)
                            .setTitle("Bilgilendirme")
                            .setMessage("24 saatlik oyun hakkınız dolmuştur. Tekrar oynamak için kısa bir video izlemeniz gerekmektedir." +
                            " Oyun videodan sonra başlayacaktır. Başarılar!")
                            .setPositiveButtonText("Tamam")
                            .setNegativeButtonText("İptal")
                            .setButtonListener(QuizFragment.this);

                    DialogManager.show(getActivity(), dialogBuilder);
                }
            }
        }
    }

    @Override
    public void onPositiveButtonClick(View view) {
        // OK in the status dialog loads a rewarded ad; Cancel does nothing.
        requestRewardedAd(true);
    }

    @Override
    public void onNegativeButtonClick(View view) {

    }

    /**
     * Handles the menu buttons and, for the tracked base listener, supplies the event name, item
     * name and analytics bundle for each click.
     */
    public class QuizButtonClickListener extends TrackedClickListener {

        /**
         * Maps a button id to its fixed analytics name; ids other than the four menu buttons yield
         * null, which is passed on unchanged to the bundle and item name.
         */
        public final String itemNameForId(int id){
            String itemName = null;

            if(id == ViewIds.play_game_button){
                itemName = "Oyna";
            }
            else if(id == ViewIds.weekly_leaderboard_button){
                itemName = "Haftalik_Siralama";
            }
            else if(id == ViewIds.previous_games_button){
                itemName = "Onceki_Oyunlar";
            }
            else if(id == ViewIds.how_to_button){
                itemName = "Nasil_Oynanir";
            }

            return itemName;
        }

        @Override
        public Bundle getAnalyticsBundle(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("item_name", itemNameForId(v.getId()));
            // Every button shares the Quiz category; only item_name tells the buttons apart.
            bundle.putString("item_category", "Quiz");
            return bundle;
        }

        @Override
        public String getEventName(View v) {
            return "ButtonTouch_Quiz";
        }

        @Override
        public String getItemName(View v) {
            return itemNameForId(v.getId());
        }

        @Override
        public void onClick(View v) {
            // The base listener runs first, then the click is dispatched by view id; any other id
            // does nothing.
            super.onClick(v);

            int viewId = v.getId();
            if(viewId == ViewIds.play_game_button){
                // Play goes through the login and status-check gate and never opens the quiz page
                // directly.
                startQuiz(QuizFragment.this, 2310);
            }
            else if(viewId == ViewIds.weekly_leaderboard_button){
                openQuizRankings(QuizFragment.this, false);
            }
            else if(viewId == ViewIds.previous_games_button){
                // Previous games and the how-to page open without a request code, so nothing
                // returns to onActivityResult.
                Intent intent = new Intent(getContext(), PreviousQuizzesDetailActivity.class);
                startActivity(intent);
            }
            else if(viewId == ViewIds.how_to_button){
                BrowserLauncher.openUrlFromFragment(QuizFragment.this, "https://www.newsportal.example/_json/_quiz/nasil-oynanir.php?open_type=internal");
            }
        }

    }
}
