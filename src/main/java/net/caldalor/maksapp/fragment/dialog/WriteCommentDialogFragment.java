/*
 * Sends one comment from a dialog shown over CommentsActivity. Whether the comment is a reply is
 * read from the activity each time through getReplyTarget. This happens once when the view is
 * built, to show the parent comment, and again at submit, to add parentId. Submit stays disabled
 * after sending until an error turns it back on or success closes the dialog. Server failure
 * messages and network errors both appear as the error of the text field.
 */
package net.caldalor.maksapp.fragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.obsalio.Obsalio;

import java.util.Map;
import java.util.TreeMap;

import net.caldalor.maksapp.activity.dedicated.DetailActivity;
import net.caldalor.maksapp.activity.detail.CommentsActivity;
import net.caldalor.maksapp.adapter.recycler.CommentsRecyclerAdapter;
import net.caldalor.maksapp.fcm.obsalio.ObsalioWriteComment;
import net.caldalor.maksapp.fragment.dialog.transparent.TransparentDialogFragment;
import net.caldalor.mframework.base.dialog.BaseCustomLayoutDialogFragment;

import unnamed.JsonUtils;
import unnamed.RequestManager;
import unnamed.RequestQueue;
import unnamed.SessionManager;
import unnamed.ViewIds;

/**
 * Writes a comment on the content of the CommentsActivity below it, or a reply when the
 * activity's last comment action is a reply. It is posted as PostComment; once stored, the
 * activity reloads its comments and the dialog closes. Closing the dialog drops the reply target.
 */
public class WriteCommentDialogFragment extends TransparentDialogFragment {

    /**
     * Used both as the API name and as the tag that onResponse checks.
     */
    private static final String PostComment = "PostComment";

    private EditText commentMessageEditText;
    private View submitButton;

    public static class Builder extends BaseCustomLayoutDialogFragment.Builder {

        public Builder(int customLayoutResourceId) {
            super(customLayoutResourceId);
        }

        @Override
        public WriteCommentDialogFragment build() {
            Bundle arguments = new Bundle();
            arguments.putInt(CUSTOM_LAYOUT_RESOURCE_ID, customLayoutResourceId);
            WriteCommentDialogFragment dialog = new WriteCommentDialogFragment();
            dialog.setArguments(arguments);
            return dialog;
        }
    }

    /**
     * Returns null when the host is not a CommentsActivity, when it has no last action, or when
     * that action is anything but "reply".
     */
    private CommentsRecyclerAdapter.CommentActionHolder getReplyTarget() {
        CommentsActivity activity = getActivityAs(CommentsActivity.class);
        CommentsRecyclerAdapter.CommentActionHolder holder = activity != null ? activity.getLastCommentActionHolder() : null;
        return holder != null && "reply".equals(holder.actionType) ? holder : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        commentMessageEditText = view.findViewById(ViewIds.commentMessageEditText);
        submitButton = view.findViewById(ViewIds.submitCommentImageButton);
        submitButton.setOnClickListener(v -> postComment());

        // When target is non-null, activity is non-null as well, because getReplyTarget only finds
        // a target through the activity.
        CommentsActivity activity = getActivityAs(CommentsActivity.class);
        CommentsRecyclerAdapter.CommentActionHolder target = getReplyTarget();
        View parentCommentContainer = view.findViewById(ViewIds.parentCommentContainer);
        if (target != null) {
            CommentsRecyclerAdapter adapter = activity.getRecyclerAdapterAs(CommentsRecyclerAdapter.class);
            // target.position is used as an adapter position. With no adapter, parent is null and
            // the line below shows just ": " through the "" defaults.
            Object parent = adapter != null ? adapter.getItemData(target.position) : null;
            TextView parentText = view.findViewById(ViewIds.parentCommentTextTextView);
            parentText.setText(JsonUtils.getString("name", parent, "") + ": " + JsonUtils.getString("text", parent, ""));
            parentCommentContainer.setVisibility(View.VISIBLE);
            // Clearing here makes the later getReplyTarget call in postComment return null, so the
            // post goes out as a top-level comment.
            view.findViewById(ViewIds.parentCommentClearButton).setOnClickListener(v -> {
                activity.clearLastCommentActionHolder();
                parentCommentContainer.setVisibility(View.GONE);
            });
        }
    }

    private void postComment() {
        CommentsActivity activity = getActivityAs(CommentsActivity.class);
        String text = commentMessageEditText.getText().toString().trim();
        // Blank text, or a host that is not a CommentsActivity, marks the field and sends nothing.
        if (activity == null || text.isEmpty()) {
            commentMessageEditText.setError("Yorumunuzu yazın");
            return;
        }
        SessionManager session = SessionManager.getInstance();
        TreeMap<String, String> params = new TreeMap<>();
        // cid comes from the host activity's intent extra. hash and name come from the session's
        // uID and NICKNAME values.
        params.put("cid", activity.getIntent().getStringExtra(DetailActivity.EXTRA_CONTENT_ID));
        params.put("hash", session.getValue(SessionManager.Key.uID, String.class));
        params.put("name", session.getValue(SessionManager.Key.NICKNAME, String.class));
        params.put("text", text);
        params.put("mtype", "android");
        // The target is read again here, not reused from onViewCreated, so a reply cleared in the
        // meantime is not sent as one.
        CommentsRecyclerAdapter.CommentActionHolder target = getReplyTarget();
        if (target != null) {
            params.put("parentId", target.commentId);
        }
        // Disabled until showError turns it back on or a successful response dismisses the dialog.
        submitButton.setEnabled(false);
        RequestQueue.getInstance().add(RequestManager.getInstance().createRequest(PostComment, params, this));
    }

    @Override
    public void onResponse(Object response, Object tag, Map<String, String> params, Map<String, String> sentParams) {
        super.onResponse(response, tag, params, sentParams);
        CommentsActivity activity = getActivityAs(CommentsActivity.class);
        // Answers to other requests, or answers arriving when no CommentsActivity is attached, are
        // ignored.
        if (!PostComment.equals(tag) || activity == null) {
            return;
        }
        // Success depends only on the response's "success" flag. A false or missing flag shows the
        // server "message", or a default text.
        if (JsonUtils.getBoolean("success", response)) {
            ObsalioWriteComment event = new ObsalioWriteComment();
            // The event's content id is read from sentParams and is null when sentParams is null.
            event.setContentId(sentParams != null ? sentParams.get("cid") : null);
            Obsalio.sendEvent(event);
            activity.fetchActivityData();
            // dismissAllowingStateLoss lets the dialog close even if the response arrives after
            // the activity has saved its state.
            dismissAllowingStateLoss();
        } else {
            showError(JsonUtils.getString("message", response, "Yorumunuz gönderilemedi"));
        }
    }

    /**
     * Every request error, whatever its tag, re-enables submit and shows the default failure text.
     */
    @Override
    public void onErrorResponse(VolleyError error, Object tag, Map<String, String> params, Map<String, String> sentParams) {
        super.onErrorResponse(error, tag, params, sentParams);
        showError("Yorumunuz gönderilemedi");
    }

    /**
     * Does nothing before the view exists, because commentMessageEditText is assigned together
     * with submitButton in onViewCreated.
     */
    private void showError(String message) {
        if (commentMessageEditText != null) {
            submitButton.setEnabled(true);
            commentMessageEditText.setError(message);
        }
    }

    /**
     * This also runs after a successful post, so the next dialog opens as a plain comment.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        CommentsActivity activity = getActivityAs(CommentsActivity.class);
        if (activity != null) {
            activity.clearLastCommentActionHolder();
        }
    }
}
