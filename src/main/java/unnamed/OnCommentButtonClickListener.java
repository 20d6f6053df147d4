package unnamed;

import android.view.View;

import net.caldalor.maksapp.adapter.recycler.CommentsRecyclerAdapter;

/**
 * Told when a comment row's reply, like, dislike or report button is tapped.
 */
public interface OnCommentButtonClickListener
{
    void onCommentButtonClick(View view, CommentsRecyclerAdapter.CommentActionHolder actionHolder);
}
