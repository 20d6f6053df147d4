/*
 * Runs a quiz on a swipe-locked pager, with one question per page. fetchActivityData requests
 * "GetQuiz", sending the user to login first if needed. onResponse then checks the reply with
 * isQuizValid, which also stores quizId, and startQuiz hands the data to a QuestionsPagerAdapter.
 * When a page settles, quizQuestionAppear restarts the answer timer, starts that page's interval
 * and records a screen view. quizQuestionAnswered posts the answer, and the "PostUserAnswer" reply
 * either moves continueQuiz to the next page or ends the quiz. endQuiz is guarded by quizEnded, so
 * the end event and result dialog happen at most once until startQuiz resets it.
 */
package net.caldalor.maksapp.activity.detail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.activity.LoginActivity;
import net.caldalor.maksapp.activity.dedicated.DetailActivity;
import net.caldalor.maksapp.adapter.viewpager.QuestionsPagerAdapter;
import net.caldalor.maksapp.adapter.viewpager.base.BasePagerAdapter;
import net.caldalor.maksapp.fragment.dialog.QuizResultDialogFragment;
import net.caldalor.maksapp.widgets.viewpager.LockableViewPager;

import unnamed.ApiRequest;
import unnamed.DialogManager;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RequestManager;
import unnamed.RequestQueue;
import unnamed.SessionManager;
import unnamed.TimeTracker;
import unnamed.ViewIds;

public class QuizDetailActivity extends DetailActivity {


    /**
     * continueQuiz is the only place in this class that moves the pager to another page.
     */
    private LockableViewPager viewPager;

    private PageChangeListener onPageChangeListener;

    /**
     * Stays null until isQuizValid reads it from the "GetQuiz" reply; every quiz event and answer
     * request sends it as "quizId".
     */
    private String quizId;

    /**
     * Set by endQuiz and cleared by startQuiz. While it is true, further endQuiz calls return at
     * once, so the "end" event and result dialog are not repeated, for example when
     * removeActivityTemporaryListeners runs after a finished quiz.
     */
    private boolean quizEnded;

    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        public PageChangeListener() {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // A question counts as shown once its page has fully settled
            if (getViewPager(QuizDetailActivity.this).getCurrentItem() == position) {
                // A zero offset in both forms means the page is at rest. During a swipe the offset
                // lies between 0 and 1, and nothing is recorded.
                if (positionOffset == 0f && positionOffsetPixels == 0) {
                    // getItemData is only reached through BasePagerAdapter, so with any other
                    // adapter a settled page does not start its timer or interval.
                    if (getViewPager(QuizDetailActivity.this).getAdapter() instanceof BasePagerAdapter) {
                        QuizDetailActivity.this.quizQuestionAppear(((BasePagerAdapter) getViewPager(QuizDetailActivity.this).getAdapter()).getItemData(position), position);
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Static accessor that lets the inner listener read the activity's pager.
     */
    public static LockableViewPager getViewPager(QuizDetailActivity activity) {
        return activity.viewPager;
    }

    /**
     * Only the code 2405 matches; a null code returns false because the list holds no null.
     */
    public static boolean isQuizDetailActivityRequestCode(Integer requestCode) {
        return Arrays.asList(
                new Integer[]{2405}
        ).contains(requestCode);
    }

    public QuizDetailActivity() {
        super();
    }

    @Override
    public int getContentViewResId() {
        return LayoutRes.act_quiz_detail;
    }

    @Override
    public void makeContentViewConnections() {
        super.makeContentViewConnections();

        viewPager = findViewById(ViewIds.viewPager);
        viewPager.setSwipeLocked(true);

        // The null check keeps a repeat call from adding a second listener, which would fire
        // quizQuestionAppear twice per settled page.
        if (onPageChangeListener == null) {
            onPageChangeListener = new PageChangeListener();
            viewPager.addOnPageChangeListener(onPageChangeListener);
        }

    }

    /**
     * Calls the adapter's removeObjectAnimatorListenersAndCancel, then ends the quiz as cancelled
     * and finishes with RESULT_CANCELED. The cancelled end sends "end" without the result dialog,
     * or does nothing if the quiz had already ended.
     */
    @Override
    public void removeActivityTemporaryListeners() {
        super.removeActivityTemporaryListeners();
        if (viewPager.getAdapter() instanceof QuestionsPagerAdapter) {
            ((QuestionsPagerAdapter) viewPager.getAdapter()).removeObjectAnimatorListenersAndCancel();
        }
        endQuiz(RESULT_CANCELED);
        finishWithResult(RESULT_CANCELED);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (LoginActivity.isLoginActivityRequestCode(requestCode)) {
            switch (requestCode) {
                // Login started from fetchActivityData
                case 2310:
                    // A successful login retries the GetQuiz fetch; any other result ends the quiz
                    // as cancelled and closes the screen.
                    if (resultCode == RESULT_OK) {
                        fetchActivityData();
                    } else {
                        endQuiz(RESULT_CANCELED);
                        finishWithResult(RESULT_CANCELED);
                    }
                    break;
            }
        }
    }

    @Override
    public boolean autoScreenViewEnabled() {
        return false;
    }

    @Override
    public int enabledTrackersForScreenView() {
        // Trackers 1 and 16
        return 17;
    }

    /**
     * Expects an Integer sender, as quizQuestionAppear passes the page position, but builds the
     * name from the pager's current item; item 2 gives "Quiz_Question_2". Tracker 1 gets that
     * string, and tracker 16 gets a Bundle with it plus quizId and the session's user hash. Any
     * other tracker or a non-Integer sender yields null.
     */
    @Override
    public Object screenViewDataForTracker(int trackerId, @Nullable Object sender) {
        Object response = null;

        switch (trackerId) {
            case 1:
                if (sender instanceof Integer) {
                    response = "Quiz_Question_" + viewPager.getCurrentItem();
                }
                break;
            case 16:
                if (sender instanceof Integer) {
                    Bundle bundle = new Bundle();
                    bundle.putString("item_name", "Quiz_Question_" + viewPager.getCurrentItem());
                    bundle.putString("quizId", this.quizId);
                    bundle.putString("userHash", (String) SessionManager.getInstance().getValue(SessionManager.Key.uID, String.class));
                    response = bundle;
                }
                break;
        }

        return response;
    }

    @Override
    public boolean isAdZoneEnabledForAdmostViews(String adZoneTag) {
        return false;
    }

    /**
     * Requires a logged-in session; otherwise login starts with code 2310, and onActivityResult
     * calls this again on success. The reply is handled under the "GetQuiz" case of onResponse.
     */
    @Override
    public void fetchActivityData() {
        super.fetchActivityData();
        if (SessionManager.getInstance().isLoggedIn()) {
            TreeMap<String, String> params = new TreeMap<>();
            params.put("id", getContentDetail().id);
            ApiRequest apiRequest = RequestManager.getInstance().createRequest("GetQuiz", params, this);
            RequestQueue.getInstance().add(apiRequest);
        } else {
            startLoginProcessWithRequestCode(2310);
        }


    }

    /**
     * With 5 questions, being on item 3 moves to item 4, and being on item 4 ends the quiz with
     * RESULT_OK, which shows the results. A missing pager or adapter also ends the quiz that way.
     */
    public void continueQuiz() {
        if (this.viewPager != null && this.viewPager.getAdapter() != null) {
            if (this.viewPager.getCurrentItem() < this.viewPager.getAdapter().getCount() - 1) {
                this.viewPager.setCurrentItem(this.viewPager.getCurrentItem() + 1, true);
            } else {
                endQuiz(RESULT_OK);
            }
        } else {
            endQuiz(RESULT_OK);
        }
    }

    /**
     * Clears quizEnded first so a later endQuiz is honoured, and sends "start" with the quizId
     * that isQuizValid stored. An existing QuestionsPagerAdapter is refilled and notified;
     * otherwise a new one is created and set on the pager.
     */
    public void startQuiz(Object data) {
        quizEnded = false;
        sendQuizEvent("start");
        if (viewPager.getAdapter() instanceof QuestionsPagerAdapter) {
            ((QuestionsPagerAdapter) viewPager.getAdapter()).setData(data);
            ((QuestionsPagerAdapter) viewPager.getAdapter()).notifyDataSetChanged();
        } else {
            QuestionsPagerAdapter questionsPagerAdapter = new QuestionsPagerAdapter(this, data);
            viewPager.setAdapter(questionsPagerAdapter);
        }

        if (viewPager != null) {
            if (viewPager.getAdapter() != null) {

            }
        }
    }

    /**
     * Sends the chosen answer with the time TimeTracker reports since quizQuestionAppear last
     * started it. The local isCorrectAnswer is only reported; onResponse continues or ends the
     * quiz based on the backend's "correct" field.
     */
    public void quizQuestionAnswered(Object questionData, QuestionsPagerAdapter.AnswerTag answerTag, boolean isCorrectAnswer) {
        String userHash = (String) SessionManager.getInstance().getValue(SessionManager.Key.uID, String.class);
        long elapsedTime = TimeTracker.getElapsedTime();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("quizId", this.quizId);
        params.put("userHash", userHash);
        params.put("questionId", String.valueOf(answerTag.getQuestionId()));
        params.put("answerId", String.valueOf(answerTag.getAnswerId()));
        params.put("isCorrectAnswer", String.valueOf(isCorrectAnswer));
        params.put("timeElapsed", String.valueOf(elapsedTime));
        ApiRequest apiRequest = RequestManager.getInstance().createRequest("PostUserAnswer", params, this);
        RequestQueue.getInstance().add(apiRequest);
    }

    /**
     * Restarting TimeTracker here is what makes the elapsed time sent by quizQuestionAnswered
     * count from when this question appeared.
     */
    public void quizQuestionAppear(Object questionData, int viewPagerPosition) {
        TimeTracker.start();
        startQuestionInterval(viewPagerPosition);
        sendScreenViewDataOnEnabledTrackers(viewPagerPosition);
    }

    /**
     * Only the first call after startQuiz acts. RESULT_OK also shows the result dialog, while any
     * other result just sends "end".
     */
    public void endQuiz(int result) {
        if (quizEnded) {
            return;
        }
        quizEnded = true;
        sendQuizEvent("end");
        if (result == RESULT_OK) {
            showQuizResult();
        }

    }

    /**
     * Reports each event twice: to the backend through "SendQuizEvent", and to Firebase under a
     * prefixed name, so "start" becomes "Quiz_start".
     */
    private void sendQuizEvent(String eventName) {
        String userHash = (String) SessionManager.getInstance().getValue(SessionManager.Key.uID, String.class);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("quizId", this.quizId);
        params.put("userHash", userHash);
        params.put("event", eventName);

        ApiRequest apiRequest = RequestManager.getInstance().createRequest("SendQuizEvent", params, this);
        RequestQueue.getInstance().add(apiRequest);

        // The name is changed only after the backend request is built, so the backend keeps the
        // bare name.
        eventName = "Quiz_" + eventName;
        Bundle bundle = new Bundle();
        bundle.putString("quizId", this.quizId);
        bundle.putString("userHash", userHash);
        logEventOnFireBase(eventName, bundle);

    }

    /**
     * Does nothing when no view in the pager carries the page's progress bar tag, or when the
     * adapter is not a QuestionsPagerAdapter.
     */
    private void startQuestionInterval(int viewPagerPosition) {
        ProgressBar progressBar = getProgressBar(viewPagerPosition);
        if (progressBar != null) {
            if (viewPager.getAdapter() instanceof QuestionsPagerAdapter) {
                ((QuestionsPagerAdapter) viewPager.getAdapter()).startQuestionInterval(viewPagerPosition, progressBar);
            }
        }
    }

    private ProgressBar getProgressBar(int viewPagerPosition) {
        // Position 3 looks for the tag "progressBar_3" anywhere in the pager's view tree, so that
        // page's view must already be attached.
        String progressBarTag = "progressBar_" + viewPagerPosition;

        return viewPager.findViewWithTag(progressBarTag);
    }

    /**
     * Reached only from endQuiz with RESULT_OK; the dialog gets this quiz's id.
     */
    private void showQuizResult() {
        QuizResultDialogFragment.QuizResultArgs args = new QuizResultDialogFragment.QuizResultArgs(LayoutRes.frg_quiz_result_dialog);
        args.setQuizId(this.quizId);
        DialogManager.showDialog(this, args);

    }

    @Override
    public void onResponse(Object data, Object sender, Map<String, String> outParams, Map<String, String> inParams) {
        super.onResponse(data, sender, outParams, inParams);
        if (sender instanceof String) {
            switch ((String) sender) {
                case "GetQuiz":
                    // A reply without a "quizId" closes the screen as cancelled instead of
                    // starting the quiz.
                    if (isQuizValid(data)) {
                        startQuiz(data);
                    } else {
                        endQuiz(RESULT_CANCELED);
                        finishWithResult(RESULT_CANCELED);
                    }
                    break;
                case "PostUserAnswer":
                    // The backend judges the answer against the quiz's key.
                    if (JsonUtils.getBoolean("correct", data)) {
                        continueQuiz();
                    } else {
                        // A wrong answer ends the quiz with RESULT_OK, so the result dialog still
                        // shows.
                        endQuiz(RESULT_OK);
                    }
                    break;

            }
        }

    }

    /**
     * Has the side effect of storing quizId. The quiz counts as valid whenever the "quizId" lookup
     * is non-null, without checking its questions.
     */
    public boolean isQuizValid(Object quizData) {
        this.quizId = JsonUtils.getString("quizId", quizData);
        return this.quizId != null;

    }

}
