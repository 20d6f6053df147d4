/*
 * Binds comment answers to rows and turns taps on each row's four buttons into CommentActionHolder
 * callbacks. onCreateViewHolder wires the buttons once per holder; at tap time the listener looks
 * up the row's current position and comment id and hands them to the hosting activity, fetched as
 * OnCommentButtonClickListener. updateData lets that activity swap a single row afterwards, such
 * as after a like.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import net.caldalor.mframework.base.adapter.recycler.BaseJsonRecyclerAdapter;

import unnamed.CommentItem;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.OnCommentButtonClickListener;
import unnamed.R;
import unnamed.ViewIds;

/**
 * Comment rows (GetContentComments): name, date, text and the reply, like, dislike and report
 * buttons, whose taps go to the activity as OnCommentButtonClickListener. A reply (a row with a
 * "parentId") is indented.
 */
public class CommentsRecyclerAdapter extends BaseJsonRecyclerAdapter<CommentsRecyclerAdapter.CommentRowViewHolder> {

    /**
     * A tapped comment button: actionType is "reply", "like", "dislike" or "report".
     */
    public static class CommentActionHolder {
        public final String actionType;
        public final String commentId;
        /**
         * The adapter position at tap time, which the activity can pass back to updateData.
         */
        public final int position;

        public CommentActionHolder(String actionType, String commentId, int position) {
            this.actionType = actionType;
            this.commentId = commentId;
            this.position = position;
        }
    }

    public static class CommentRowViewHolder extends RecyclerView.ViewHolder {
        final TextView nickname;
        final TextView date;
        final TextView text;
        final Button like;
        final Button dislike;

        CommentRowViewHolder(View view) {
            super(view);
            nickname = view.findViewById(ViewIds.nickname);
            date = view.findViewById(ViewIds.date);
            text = view.findViewById(ViewIds.text);
            like = view.findViewById(ViewIds.likeButton);
            dislike = view.findViewById(ViewIds.dislikeButton);
        }
    }

    public CommentsRecyclerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    /**
     * Puts the item in place of the row at index (e.g. with new like counts).
     */
    public void updateData(int index, CommentItem item, boolean notify) {
        ItemList rows = getData();
        // Out-of-range indexes and missing data are ignored silently; notify false leaves the
        // redraw to the caller.
        if (rows != null && index >= 0 && index < rows.size()) {
            rows.set(index, item);
            if (notify) {
                notifyItemChanged(index);
            }
        }
    }

    @NonNull
    @Override
    public CommentRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_row_comment, parent, false);
        CommentRowViewHolder holder = new CommentRowViewHolder(view);
        // Reply and report buttons are looked up here only, since binding never changes them.
        listen(view.findViewById(ViewIds.reply), holder, "reply");
        listen(holder.like, holder, "like");
        listen(holder.dislike, holder, "dislike");
        listen(view.findViewById(ViewIds.reportButton), holder, "report");
        return holder;
    }

    private void listen(View button, CommentRowViewHolder holder, String actionType) {
        button.setOnClickListener(v -> {
            // Read when tapped, not captured at bind, so a row moved since binding reports its
            // current place; NO_POSITION (a row being removed) or a null listener drops the tap.
            int position = holder.getAdapterPosition();
            OnCommentButtonClickListener listener = getFragmentActivityAs(OnCommentButtonClickListener.class);
            if (position != RecyclerView.NO_POSITION && listener != null) {
                String commentId = JsonUtils.getString("id", getItemData(position));
                listener.onCommentButtonClick(v, new CommentActionHolder(actionType, commentId, position));
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull CommentRowViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        Object comment = getItemData(position);
        holder.nickname.setText(JsonUtils.getString("name", comment));
        holder.date.setText(JsonUtils.getString("date", comment));
        holder.text.setText(JsonUtils.getString("text", comment));
        // Counts missing from the answer show as 0.
        holder.like.setText("Beğen " + JsonUtils.getString("like", comment, "0"));
        holder.dislike.setText("Beğenme " + JsonUtils.getString("dislike", comment, "0"));
        String parentId = JsonUtils.getString("parentId", comment);
        // Start padding is 32 dp for a reply and 8 dp otherwise, scaled by display density: at
        // density 2.0 a reply gets 64 px and a top-level comment 16 px. It is set on every bind
        // because holders are reused across both kinds.
        int start = Math.round((parentId != null && !parentId.isEmpty() ? 32 : 8) * holder.itemView.getResources().getDisplayMetrics().density);
        holder.itemView.setPaddingRelative(start, holder.itemView.getPaddingTop(), holder.itemView.getPaddingEnd(), holder.itemView.getPaddingBottom());
    }
}
