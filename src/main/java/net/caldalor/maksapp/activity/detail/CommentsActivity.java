/*
 * Shows the comments for one content item in a recycler list and lets the user write, reply to,
 * like, dislike or report them. fetchActivityData queues a GetContentComments request keyed by
 * contentId. onResponse and onErrorResponse branch on the request tag to fill the adapter, update
 * vote counts or show the server's message. Reply, like and dislike store the pressed row's holder
 * first; a logged-out user is sent to login with a request code. onActivityResult then resumes the
 * same action on RESULT_OK.
 */
package net.caldalor.maksapp.activity.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.activity.LoginActivity;
import net.caldalor.maksapp.activity.dedicated.DetailActivity;
import net.caldalor.maksapp.activity.dedicated.FloatingActionButtonActivity;
import net.caldalor.maksapp.adapter.recycler.CommentsRecyclerAdapter;
import net.caldalor.maksapp.fragment.dialog.WriteCommentDialogFragment;
import net.caldalor.mframework.manager.dialog.custom.NotificationDialogFragment;

import unnamed.ApiRequest;
import unnamed.DialogManager;
import unnamed.DrawableIds;
import unnamed.CommentItem;
import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.OnCommentButtonClickListener;
import unnamed.RequestManager;
import unnamed.RequestQueue;
import unnamed.SessionManager;
import unnamed.ViewIds;

/**
 * Serves as the listener for comment row buttons and as the callback for every request it queues,
 * so each reply arrives in onResponse or onErrorResponse tagged with the request name given to
 * createRequest.
 */
public class CommentsActivity extends DetailActivity implements OnCommentButtonClickListener {

    /**
     * Holds the comment action that is waiting to finish. onCommentButtonClick sets it for reply,
     * like and dislike before the login check, and likeDislikeProcess and the PostCommentLike
     * response read it. It is null when nothing is pending.
     */
    private CommentsRecyclerAdapter.CommentActionHolder lastCommentActionHolder;

    public CommentsActivity() {
    }

    /**
     * Sends a vote only when a pending holder exists and its action type is like or dislike,
     * ignoring case; otherwise it does nothing. The action type goes to the server as st, and the
     * response handler later compares the commentId sent here with the pending holder.
     */
    private void likeDislikeProcess() {
        if (getLastCommentActionHolder() != null) {
            String commentActionType = getLastCommentActionHolder().actionType;
            if (commentActionType != null && (commentActionType.equalsIgnoreCase("like") ||
                    commentActionType.equalsIgnoreCase("dislike"))) {
                TreeMap<String, String> requestParams = new TreeMap<>();
                // The hash parameter carries the session value stored under uID, read as a String.
                requestParams.put("hash", SessionManager.getInstance().getValue(SessionManager.Key.uID, String.class));
                requestParams.put("commentId", getLastCommentActionHolder().commentId);
                requestParams.put("mtype", "android");
                requestParams.put("st", getLastCommentActionHolder().actionType);
                ApiRequest requestObject = RequestManager.getInstance().createRequest("PostCommentLike", requestParams, this);
                RequestQueue.getInstance().add(requestObject);
            }
        }
    }

    /**
     * Reporting sends only the comment id under frm_id, makes no login check here and leaves the
     * pending holder untouched.
     */
    private void reportProcess(@NonNull CommentsRecyclerAdapter.CommentActionHolder commentsActionHolder) {
        TreeMap<String, String> requestParams = new TreeMap<>();
        requestParams.put("frm_id", commentsActionHolder.commentId);
        ApiRequest requestObject = RequestManager.getInstance().createRequest("ReportComment", requestParams, this);
        RequestQueue.getInstance().add(requestObject);
    }

    /**
     * When logged out, the request code goes to the login flow, and onActivityResult calls this
     * again with the same code after a RESULT_OK login; the holder stored before login is then
     * read by likeDislikeProcess.
     */
    private void startLikeDislikeProcess(int requestCode) {
        if (SessionManager.getInstance().isLoggedIn()) {
            likeDislikeProcess();
        } else {
            /**Kullanıcı giriş yapmadan like işlemi yapmaya çalışıyor. Önce giriş yaptırmak gerekiyor
             * ardından kaldığı yerden devam ettirmek gerekiyor.**/
            startLoginProcessWithRequestCode(requestCode);
        }
    }

    /**
     * Follows the same login round trip as voting, so both 2306 and 2309 come back here after a
     * successful login.
     */
    private void startWriteCommentProcess(int requestCode) {
        if (SessionManager.getInstance().isLoggedIn()) {
            writeCommentProcess();
        } else {
            /**Kullanıcı giriş yapmadan yorum yapmaya çalışıyor. Önce giriş yaptırmak gerekiyor
             * ardından kaldığı yerden devam ettirmek gerekiyor.**/
            startLoginProcessWithRequestCode(requestCode);
        }
    }

    /**
     * Opens the write-comment dialog; the pending holder is neither read nor cleared on this path.
     */
    private void writeCommentProcess() {
        WriteCommentDialogFragment.Builder dialogBuilder = new WriteCommentDialogFragment.Builder(LayoutRes.frg_write_comment_dialog);
        DialogManager.show(this, dialogBuilder);
    }

    public void clearLastCommentActionHolder() {
        setLastCommentActionHolder(null);
    }

    @Override
    public int enabledTrackersForScreenView() {
        return 17;
    }

    @Override
    public void fetchActivityData() {
        // Keeps the base fetch, then asks for this content's comments; the reply reaches
        // onResponse under the GetContentComments tag.
        super.fetchActivityData();
        TreeMap<String, String> requestParams = new TreeMap<>();
        requestParams.put("cid", contentId);
        ApiRequest requestObject = RequestManager.getInstance().createRequest("GetContentComments", requestParams, this);
        RequestQueue.getInstance().add(requestObject);
    }

    @Override
    public int getContentViewResId() {
        return LayoutRes.act_comments;
    }

    @Override
    public View.OnClickListener getFloatingActionButtonOnClickListener() {
        // Returns a new listener on each call; each of its clicks starts writing with request code
        // 2306.
        return new WriteCommentClickListener();
    }

    @Override
    public FloatingActionButtonActivity.FloatingActionButtonType getFloatingActionButtonType() {
        return FloatingActionButtonActivity.FloatingActionButtonType.WRITE_COMMENT;
    }

    public CommentsRecyclerAdapter.CommentActionHolder getLastCommentActionHolder() {
        return lastCommentActionHolder;
    }

    @Override
    public RecyclerView.Adapter getRecyclerViewAdapter() {
        // The adapter gets this activity as its button listener, so row buttons reach
        // onCommentButtonClick.
        return new CommentsRecyclerAdapter(this);
    }

    @Override
    public boolean isRecyclerEmbedMessageEnabled() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**Login başarılı olduktan sonra yarım kalan işlemi devam ettirmek için kullanılıyor.**/
        if (LoginActivity.isLoginActivityRequestCode(requestCode)) {
            // Only login request codes with RESULT_OK resume work; a cancelled login leaves the
            // pending holder as it was.
            if (resultCode == RESULT_OK) {
                // For example, a logged-out like sends 2307 to login, and a successful return
                // calls startLikeDislikeProcess(2307), which now finds the session logged in and
                // sends the stored vote.
                switch (requestCode) {
                    case 2306:
                        startWriteCommentProcess(2306);
                        break;
                    case 2307:
                        startLikeDislikeProcess(2307);
                        break;
                    case 2308:
                        startLikeDislikeProcess(2308);
                        break;
                    case 2309:
                        startWriteCommentProcess(2309);
                        break;

                }
            }
        }
    }

    @Override
    public void onCommentButtonClick(@NonNull View view, @NonNull CommentsRecyclerAdapter.CommentActionHolder
            commentActionHolder) {
        // Reply, like and dislike store the holder before the login check so it survives the login
        // round trip, while report does not. Any other action type matches no case and does
        // nothing.
        switch (commentActionHolder.actionType) {
            case "reply":
                setLastCommentActionHolder(commentActionHolder);
                startWriteCommentProcess(2309);
                break;
            case "like":
                setLastCommentActionHolder(commentActionHolder);
                startLikeDislikeProcess(2307);
                break;
            case "dislike":
                setLastCommentActionHolder(commentActionHolder);
                startLikeDislikeProcess(2308);
                break;
            case "report":
                reportProcess(commentActionHolder);
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error, Object requestTag, Map<String, String>
            requestHeaders, Map<String, String> requestParams) {
        super.onErrorResponse(error, requestTag, requestHeaders, requestParams);
        // A failed vote drops the pending holder so a later click starts fresh; errors for other
        // tags go only to the base handler.
        if (((String) requestTag).equalsIgnoreCase("PostCommentLike")) {
            clearLastCommentActionHolder();
        }
    }

    @Override
    public void onResponse(Object response, Object requestTag, Map<String, String> requestHeaders,
                           Map<String, String> requestParams) {
        super.onResponse(response, requestTag, requestHeaders, requestParams);
        String requestTagAsString = (String) requestTag;
        if (requestTagAsString.equalsIgnoreCase("GetContentComments")) {
            // The tracker value is Yorumlar/ followed by the content id, so content 42 gives
            // Yorumlar/42.
            String trackerValue = "Yorumlar/" + contentId;
            sendScreenViewDataOnEnabledTrackers(trackerValue);
            CommentsRecyclerAdapter commentsRecyclerAdapter = getRecyclerAdapterAs(CommentsRecyclerAdapter.class);
            if (commentsRecyclerAdapter != null) {
                // The adapter takes the whole response, and notifyDataSetChanged redraws every
                // row.
                commentsRecyclerAdapter.setData(response);
                commentsRecyclerAdapter.notifyDataSetChanged();
            }
        } else if (requestTagAsString.equalsIgnoreCase("PostCommentLike")) {
            String result = JsonUtils.getString("result", response);
            CommentsRecyclerAdapter.CommentActionHolder actionHolder = getLastCommentActionHolder();
            // For example, a holder for comment 7 and a response sent with commentId 7 make this
            // true, while a null holder or commentId 9 makes it false and leaves the counts
            // unchanged.
            boolean isPendingAction = actionHolder != null && actionHolder.commentId != null
                    && actionHolder.commentId.equals(requestParams.get("commentId"));
            if (isPendingAction && result != null && result.equalsIgnoreCase("success")) {
                // Uses the holder set before the request only when it belongs to this vote's
                // comment; it is cleared only after that response or on error.
                int index = actionHolder.position;
                CommentsRecyclerAdapter commentsRecyclerAdapter = getRecyclerAdapterAs(CommentsRecyclerAdapter.class);
                if (commentsRecyclerAdapter != null) {
                    // The row is found by the position stored in the holder, not by id, and counts
                    // are written only when that row's data is a CommentItem.
                    Object commentItem = commentsRecyclerAdapter.getItemData(index);
                    if (commentItem instanceof CommentItem) {
                        CommentItem jsonObjectForLike = (CommentItem) commentItem;
                        // The like and dislike fields take the server's likeCount and dislikeCount
                        // as strings, and updateData then stores the changed item at the same
                        // index.
                        jsonObjectForLike.put("like", JsonUtils.getString("likeCount", response));
                        jsonObjectForLike.put("dislike", JsonUtils.getString("dislikeCount", response));
                        commentsRecyclerAdapter.updateData(index, jsonObjectForLike, true);
                    }
                }
            }
            // The server message is shown whether or not the result was "success", and the pending
            // action is cleared in both cases when it belongs to this vote.
            NotificationDialogFragment.Builder notificationDialogFragmentBuilder = new
                    NotificationDialogFragment.Builder(LayoutRes.frg_notification_dialog);
            notificationDialogFragmentBuilder
                    .setIcon(DrawableIds.ic_information)
                    .setTitle("Bilgilendirme")
                    .setMessage(JsonUtils.getString("message", response))
                    .setPositiveButtonText("Tamam");
            DialogManager.show(this, notificationDialogFragmentBuilder);
            if (isPendingAction) {
                clearLastCommentActionHolder();
            }
        } else if (requestTagAsString.equalsIgnoreCase("ReportComment")) {
            // The report reply is read under a capitalised Message key, unlike the vote reply's
            // message; without that key no dialog is shown.
            String message = JsonUtils.getString("Message", response);
            if (message != null) {
                NotificationDialogFragment.Builder notificationDialogFragmentBuilder = new
                        NotificationDialogFragment.Builder(LayoutRes.frg_notification_dialog);
                notificationDialogFragmentBuilder
                        .setIcon(DrawableIds.ic_information)
                        .setTitle("Bilgilendirme")
                        .setMessage(message)
                        .setPositiveButtonText("Tamam");
                DialogManager.show(this, notificationDialogFragmentBuilder);
            }
        }
    }

    @Override
    public String recyclerEmbedMessage() {
        // Because isRecyclerEmbedMessageEnabled returns true, the base class can show this text
        // with the title and image below in the embedded message container.
        return "Üzgünüz henüz bu içeriğe yorum yapılmamış";
    }

    @Override
    public int recyclerEmbedMessageContainerId() {
        return ViewIds.recyclerViewEmbedMessageContainer;
    }

    @Override
    public int recyclerEmbedMessageImageResId() {
        return DrawableIds.recycler_embed_message_generic_no_content;
    }

    @Override
    public String recyclerEmbedMessageTitle() {
        return "Yorum yok";
    }

    @Override
    public Object screenViewDataForTracker(int trackerType, @Nullable Object data) {
        // Tracker type 1 gets the screen string unchanged, and type 16 gets it wrapped in a Bundle
        // under item_name. Any other type, or data that is not a String, yields null.
        switch (trackerType) {
            case 1:
                if (data instanceof String) {
                    return data;
                }
                break;
            case 16:
                if (data instanceof String) {
                    Bundle analyticsAsBundle = new Bundle();
                    analyticsAsBundle.putString("item_name", data.toString());
                    return analyticsAsBundle;
                }
                break;
        }
        return null;
    }


    public void setLastCommentActionHolder(CommentsRecyclerAdapter.CommentActionHolder lastCommentActionHolder) {
        this.lastCommentActionHolder = lastCommentActionHolder;
    }

    public class WriteCommentClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The floating button uses request code 2306 and reply uses 2309, but onActivityResult
            // sends both back to startWriteCommentProcess.
            startWriteCommentProcess(2306);
        }
    }
}
