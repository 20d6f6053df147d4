/*
 * Shows one round of the "who is this" game: a player photo and answer buttons, both filled from
 * the "competition" parameter. Tapping an answer posts PostWhoIsThisGameAnswer, and the reply
 * makes the parent WhoIsThisFragment refetch its state. A correct answer then starts a
 * GetWhoIsThisGameFormCheck request, while a wrong one shows the reply's "announcement" as a hint
 * dialog. When the form check does not report success, a form dialog opens with this fragment as
 * its listener, and a successful submit shows the returned "message".
 */
package net.caldalor.maksapp.fragment.front;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.fragment.WhoIsThisFormDialogFragment;
import net.caldalor.maksapp.fragment.dedicated.front.FrontFragment;
import net.caldalor.maksapp.widgets.button.WhoIsThisAnswerButton;
import net.caldalor.mframework.manager.dialog.custom.NotificationDialogFragment;

import unnamed.ApiRequest;
import unnamed.CommentItem;
import unnamed.DialogManager;
import unnamed.DrawableIds;
import unnamed.FormSubmitListener;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.RequestManager;
import unnamed.RequestParams;
import unnamed.RequestQueue;
import unnamed.TrackedClickListener;
import unnamed.ViewIds;

public class WhoIsThisQuestionFragment extends FrontFragment implements FormSubmitListener {

    private ImageView playerThumb;
    /**
     * Request names that double as the requestBundleInfo values that onResponse switches on.
     */
    private static final String PostWhoIsThisGameAnswer = "PostWhoIsThisGameAnswer";
    private static final String GetWhoIsThisGameFormCheck = "GetWhoIsThisGameFormCheck";

    /**
     * Asks whether the user has already filled in the form, and is called only after a correct
     * answer.
     */
    private void checkUserFormFilled() {
        TreeMap<String, String> queryParameters = RequestParams.create();

        // create request
        ApiRequest queueRequest = RequestManager.getInstance().createRequest(GetWhoIsThisGameFormCheck, queryParameters, this);

        // add to queue
        RequestQueue.getInstance().add(queueRequest);
    }
    @Override
    public void fetchFragmentData() {

        super.fetchFragmentData();

        // Without a "competition" object nothing is filled in, and playerThumb must already have
        // been set by makeContentViewConnections.
        CommentItem competition = JsonUtils.getCommentItem("competition", getParameters());
        if (null != competition) {

            Glide.with(playerThumb).load(JsonUtils.getString("photoUrl", competition)).into(playerThumb);
            ItemList answers = JsonUtils.getItemList("answers", competition);

            if (null != answers && !answers.isEmpty()) {
                View contentView = getView();
                // Only direct children of the root view are scanned, so answer buttons nested
                // inside another layout group are not filled.
                if (contentView instanceof ViewGroup) {
                    ViewGroup contentViewGroup = (ViewGroup) contentView;
                    for (int i = 0; i < contentViewGroup.getChildCount(); i++) {
                        View contentChildView = contentViewGroup.getChildAt(i);
                        if (contentChildView instanceof WhoIsThisAnswerButton) {
                            WhoIsThisAnswerButton answerButton = (WhoIsThisAnswerButton) contentChildView;
                            // Each button picks its answer by its own dataIndex; a button with
                            // dataIndex 2, for example, takes the third entry and gets that
                            // entry's "id" and "answer" text.
                            Object answerData = answers.get(answerButton.dataIndex);
                            // Entries that are not CommentItem objects leave that button with no
                            // listener and no text.
                            if (answerData instanceof CommentItem) {
                                CommentItem answerCommentItem = (CommentItem) answerData;
                                answerButton.setOnClickListener(new AnswerButtonClickListener());
                                answerButton.setAnswerId(JsonUtils.getString("id", answerCommentItem));
                                answerButton.setText(JsonUtils.getString("answer", answerCommentItem));
                            }
                        }
                    }

                }
            }



        }
    }

    @Override
    public int getContentViewResId() {
        return LayoutRes.frg_who_is_this_question;
    }

    @Override
    public void makeContentViewConnections() {
        super.makeContentViewConnections();

        View contentView = getView();
        if (null != contentView) {
            playerThumb = contentView.findViewById(ViewIds.playerThumb);
        }
    }

    @Override
    public void onResponse(Object responseObject, Object requestBundleInfo, Map<String, String> outputHeaders, Map<String, String> sentParameters) {

        super.onResponse(responseObject, requestBundleInfo, outputHeaders, sentParameters);

        // A requestBundleInfo that is not a String skips every case below.
        if (requestBundleInfo instanceof String) {
            switch ((String) requestBundleInfo) {
                case GetWhoIsThisGameFormCheck:

                    // Any reply where "success" is not read as true opens the form dialog.
                    if (!JsonUtils.getBoolean("success", responseObject))
                    {
                        showWhoIsThisFormController();
                    }
                    break;

                case PostWhoIsThisGameAnswer:

                    Fragment parentFragment = getParentFragment();
                    // When this fragment is not hosted inside WhoIsThisFragment, nothing happens,
                    // not even the hint.
                    if (parentFragment instanceof WhoIsThisFragment) {

                        WhoIsThisFragment whoIsThisFragment = (WhoIsThisFragment) parentFragment;


                        // reload state
                        whoIsThisFragment.fetchFragmentData();

                        // The parent refetch above runs for right and wrong answers alike. A
                        // correct answer then goes on to the form check and returns before the
                        // hint code.
                        if (JsonUtils.getBoolean("correct", responseObject)) {
                            checkUserFormFilled();
                            return;
                        }


                        // show hint if there is something

                        String hint = JsonUtils.getString("announcement", responseObject);
                        // An empty or missing hint shows no dialog.
                        if (null != hint && !hint.isEmpty()) {

                            NotificationDialogFragment.Builder builder = new NotificationDialogFragment.Builder(LayoutRes.frg_notification_dialog);

                            builder.setIcon(DrawableIds.ic_information)
                                    .setTitle("Bilgilendirme")
                                    .setMessage(hint)
                                    .setButtonText("Tamam");

                            // This dialog is shown through DialogManager from the fragment, while
                            // the form dialog below is shown from the activity.
                            DialogManager.showDialog(this, builder);
                        }


                    }

                    break;
            }
        }

    }

    @Override
    public void onErrorResponse(VolleyError volleyError, Object requestBundleInfo, Map<String, String> outputHeaders, Map<String, String> sentParameters) {
        super.onErrorResponse(volleyError, requestBundleInfo, outputHeaders, sentParameters);


    }

    private void showWhoIsThisFormController() {

        WhoIsThisFormDialogFragment.Builder builder = new WhoIsThisFormDialogFragment.Builder(LayoutRes.frg_who_is_this_form_dialog);
        // Registering this fragment as the listener is how onFormSuccessSubmit gets called back
        // once the form is sent.
        builder.setListener(this);

        FragmentActivity fragmentActivity = getActivityAs(FragmentActivity.class);

        DialogManager.showActivityDialog(fragmentActivity, builder);
    }

    /**
     * Reads the "message" key from the object the form dialog passes in, and an empty or missing
     * message shows nothing.
     */
    @Override
    public void onFormSuccessSubmit(Object outputHeaders) {

        // show hint if there is something

        String message = JsonUtils.getString("message", outputHeaders);
        if (null != message && !message.isEmpty()) {

            NotificationDialogFragment.Builder builder = new NotificationDialogFragment.Builder(LayoutRes.frg_notification_dialog);

            builder.setIcon(DrawableIds.ic_information)
                    .setTitle("Bilgilendirme")
                    .setMessage(message)
                    .setButtonText("Tamam");

            DialogManager.showDialog(this, builder);
        }
    }

    /**
     * Inner class, so it can call the enclosing fragment's private sendAnswer.
     */
    public class AnswerButtonClickListener extends TrackedClickListener {

        @Override
        public void onClick(View view) {
            super.onClick(view);

            // Only WhoIsThisAnswerButton views carry an answer id, so any other view is ignored
            // after the tracking call.
            if (view instanceof WhoIsThisAnswerButton) {
                WhoIsThisAnswerButton answerButton = (WhoIsThisAnswerButton) view;
                WhoIsThisQuestionFragment.this.sendAnswer(answerButton.getAnswerId());
            }
        }

        @Override
        public Bundle getBundle(View view) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Answer");
            bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "WhoIsThis");
            return bundle;
        }

        @Override
        public String getEventName(View view) {
            return "ButtonTouch_WhoIsThis";
        }

        @Override
        public String getLabel(View view) {
            return "Answer";
        }


    }

    /**
     * The chosen answer id is sent as the "answer" query parameter alongside whatever
     * RequestParams.create supplies.
     */
    private void sendAnswer(String answer) {
        TreeMap<String, String> queryParameters = RequestParams.create();
        queryParameters.put("answer", answer);

        // create request
        ApiRequest queueRequest = RequestManager.getInstance().createRequest(PostWhoIsThisGameAnswer, queryParameters, this);

        // add to queue
        RequestQueue.getInstance().add(queueRequest);
    }



}
