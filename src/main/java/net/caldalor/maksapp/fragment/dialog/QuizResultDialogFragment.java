/*
 * Shows one quiz's result for the signed-in user in a full-screen dialog that cannot be cancelled.
 * newInstance puts the layout id and quiz id into the arguments, and onViewCreated binds the views
 * and the two buttons. Each onStart then queues a GetQuizResult request with the quiz id and the
 * user hash from SessionManager. onResponse fills the text views from the JSON reply and loads the
 * profile photo with Glide. Close dismisses the dialog, and onDismiss finishes the host
 * TransparentActivity with result 0; play again finishes it with result -2 without calling
 * dismiss.
 */
package net.caldalor.maksapp.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.activity.transparent.TransparentActivity;
import net.caldalor.mframework.base.dialog.BaseCustomLayoutDialogFragment;
import net.caldalor.mframework.base.dialog.BaseJsonRequestDialogFragment;

import unnamed.ApiRequest;
import unnamed.ColorResources;
import unnamed.DrawableIds;
import unnamed.JsonUtils;
import unnamed.RequestManager;
import unnamed.RequestQueue;
import unnamed.SessionManager;
import unnamed.StyleIds;
import unnamed.TrackedClickListener;
import unnamed.ViewIds;
import com.bumptech.glide.RequestBuilder;

public class QuizResultDialogFragment extends BaseJsonRequestDialogFragment {

    /**
     * Serves as the request name passed to createRequest and as the tag that onResponse compares,
     * case-insensitively, to pick out the result reply.
     */
    private static final String GET_QUIZ_RESULT = "GetQuizResult";

    private ImageView avatar;
    private LinearLayout userRanking;
    private TextView ranking;
    private TextView name;
    private TextView points;
    private TextView correctAnswer;
    private TextView wrongAnswer;
    private TextView pointsFromQuiz;
    private Button playAagainButton;

    /**
     * Assigned by newInstance and also kept in the arguments bundle, like the layout id.
     */
    private String quizId;

    /**
     * Builder for this dialog: it carries the layout id from the base Builder plus a quiz id, and
     * build() hands itself to newInstance.
     */
    public static class QuizResultArgs extends BaseCustomLayoutDialogFragment.Builder {

        public String quizId;

        public QuizResultArgs(int customLayoutResourceId) {
            super(customLayoutResourceId);
        }

        @Override
        public QuizResultDialogFragment build() {
            return QuizResultDialogFragment.newInstance(this);
        }

        /**
         * Returns this so calls can chain, e.g. new
         * QuizResultArgs(layoutId).setQuizId(id).build().
         */
        public QuizResultArgs setQuizId(String quizId){
            this.quizId = quizId;
            return this;
        }

        public static String getQuizId(QuizResultArgs args){
            return args.quizId;
        }
    }

    /**
     * Stores both values in the arguments bundle under "CustomLayoutResourceId" and "QuizId". It
     * also copies the quiz id into the field so a fresh instance can use it without reading the
     * bundle.
     */
    public static QuizResultDialogFragment newInstance(QuizResultArgs args) {

        Bundle arguments = new Bundle();
        arguments.putInt(
                "CustomLayoutResourceId",
                args.customLayoutResourceId
        );
        arguments.putString("QuizId", QuizResultArgs.getQuizId(args));
        QuizResultDialogFragment dialog = new QuizResultDialogFragment();
        dialog.setArguments(arguments);
        // Back presses and outside touches do not close the dialog, so the user leaves it through
        // the close or play again button.
        dialog.setCancelable(false);
        dialog.quizId = QuizResultArgs.getQuizId(args);
        return dialog;
    }

    /**
     * Builds the GetQuizResult request from the quiz id and the stored user hash, then queues it;
     * the reply arrives asynchronously in onResponse.
     */
    public void fetchFragmentData() {
        String userHash = (String) SessionManager.getInstance().getValue(SessionManager.Key.uID, String.class);
        // A TreeMap keeps the parameters sorted by key, so quizId comes before userHash.
        TreeMap<String, String> parameters = new TreeMap<>();
        // After the system recreates the fragment, the field is null but the arguments still hold
        // "QuizId"; if both are missing, quizId stays null and goes into the map as null.
        if (quizId == null && getArguments() != null) {
            quizId = getArguments().getString("QuizId");
        }
        parameters.put("quizId", quizId);
        parameters.put("userHash", userHash);
        // The fragment itself is passed as the callback, and onResponse checks that the tag it
        // gets back equals GET_QUIZ_RESULT.
        ApiRequest request = RequestManager.getInstance().createRequest(GET_QUIZ_RESULT, parameters,this);
        RequestQueue.getInstance().add(request);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), StyleIds.MaksApp_Theme_Diaglog_FullScreen);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismissal, including one from the close button, ends the host activity with result
        // code 0.
        finishActivityWithResultCode(0);
    }

    @Override
    public void onResponse(Object response, Object apiRequestTag, Map<String, String> headers,  Map<String, String> parameters) {
        // The base class sees every reply first; only the quiz-result reply fills the views below.
        super.onResponse(response, apiRequestTag, headers,  parameters);

        if (apiRequestTag instanceof String && ((String) apiRequestTag).equalsIgnoreCase(GET_QUIZ_RESULT)) {
            response.toString();
            SessionManager session = SessionManager.getInstance();

            // Loads the session's photo Uri into the avatar and shows ic_profile_fail both while
            // loading and on error; the casts are needed because RequestBuilder is used as a raw
            // type.
            RequestBuilder imageRequest = (RequestBuilder) com.bumptech.glide.Glide.with(QuizResultDialogFragment.this).load((Uri) session.getValue(SessionManager.Key.PHOTO_URL, Uri.class)).error(DrawableIds.ic_profile_fail);
            imageRequest = (RequestBuilder) imageRequest.placeholder(DrawableIds.ic_profile_fail);
            imageRequest.into(avatar);

            // Each value is read by field name from the JSON reply as a string and shown as is.
            ranking.setText(JsonUtils.getString("ranking", response));
            // The displayed name comes from the session nickname, not from the reply.
            name.setText((String) session.getValue(SessionManager.Key.NICKNAME, String.class));
            points.setText(JsonUtils.getString("points", response));
            correctAnswer.setText(JsonUtils.getString("correctAnswer", response));
            wrongAnswer.setText(JsonUtils.getString("wrongAnswer", response));
            pointsFromQuiz.setText(JsonUtils.getString("pointsFromQuiz", response));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, after onViewCreated has bound the views that onResponse writes to.
        fetchFragmentData();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        avatar = view.findViewById(ViewIds.avatar);
        userRanking = view.findViewById(ViewIds.userRanking);
        userRanking.setBackgroundColor(getResources().getColor(ColorResources.frg_quiz_result_user_ranking_bg_color));
        ranking = view.findViewById(ViewIds.ranking);
        name = view.findViewById(ViewIds.name);
        points = view.findViewById(ViewIds.points);
        correctAnswer = view.findViewById(ViewIds.correctAnswer);
        wrongAnswer = view.findViewById(ViewIds.wrongAnswer);
        pointsFromQuiz = view.findViewById(ViewIds.pointsFromQuiz);
        playAagainButton = view.findViewById(ViewIds.play_again_button);
        playAagainButton.setOnClickListener(new QuizResultPlayAgainListener());

        Button closeButton = view.findViewById(ViewIds.closeButton);
        closeButton.setOnClickListener(new QuizResultCloseListener());

    }



    /**
     * Does nothing when getActivityAs gives null, so the dialog can still dismiss without a
     * TransparentActivity host.
     */
    private void finishActivityWithResultCode(int resultCode) {
        TransparentActivity activity = getActivityAs(TransparentActivity.class);
        if (activity != null) {
            activity.finishWithResult(resultCode);
        }
    }





    /**
     * Supplies the "Close" event data to TrackedClickListener, whose onClick runs before the
     * dismiss; dismissing then reaches onDismiss and result code 0.
     */
    public class QuizResultCloseListener extends TrackedClickListener {

        @Override
        public String getEventLabel(View view) {
            return "Close";
        }

        @Override
        public String getEventName(View view) {
            return "ButtonTouch_QuizResult";
        }

        @Override
        public Bundle getEventBundle(View view) {
            Bundle bundle = new Bundle();
            bundle.putString("item_name", "Close");
            bundle.putString("item_category", "QuizResult");
            return bundle;
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            QuizResultDialogFragment.this.dismiss();
        }
    }

    /**
     * Supplies the "PlayAgain" event data and ends the host activity with result -2 instead of
     * dismissing the dialog.
     */
    public class QuizResultPlayAgainListener extends TrackedClickListener {

        @Override
        public String getEventLabel(View view) {
            return "PlayAgain";
        }

        @Override
        public String getEventName(View view) {
            return "ButtonTouch_QuizResult";
        }

        @Override
        public Bundle getEventBundle(View view) {
            Bundle bundle = new Bundle();
            bundle.putString("item_name", "PlayAgain");
            bundle.putString("item_category", "QuizResult");
            return bundle;
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            QuizResultDialogFragment.this.finishActivityWithResultCode(-2);
        }
    }
}
