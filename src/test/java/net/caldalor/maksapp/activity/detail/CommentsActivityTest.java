/*
 * Tests the comment screen of content c9 with a logged-in user: posting a comment and a reply,
 * liking and reporting, two quick likes, and liking a comment after a refetch has removed it. Each
 * test starts from the @Before setup, which stubs the comment list and the like answer and builds
 * the activity.
 */
package net.caldalor.maksapp.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import net.caldalor.maksapp.activity.dedicated.DetailActivity;

import unnamed.BackendTest;
import unnamed.SessionManager;
import unnamed.StartDriver;
import unnamed.ViewIds;

public class CommentsActivityTest extends BackendTest {

    private CommentsActivity comments;

    @Before
    public void openComments() throws Exception {
        // The user is logged in, so the posted comment is expected to appear under this nickname.
        SessionManager.getInstance().login("u1", "Ayşe", null);
        serve("GetContentComments/cid=c9", "[{'id':'1','name':'Ali','text':'İlk yorum','like':'2','dislike':'0'}]");
        serve("PostCommentLike", "{'message':'Oyunuz kaydedildi'}");
        Intent intent = new Intent(context(), CommentsActivity.class).putExtra(DetailActivity.EXTRA_CONTENT_ID, "c9");
        comments = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
        StartDriver.settle();
    }

    /**
     * Fills the open comment dialog and submits it. Settle lets the stubbed answer and the list
     * refresh run before any assertion.
     */
    private void write(String text) {
        View dialog = StartDriver.screen(comments);
        ((EditText) dialog.findViewById(ViewIds.commentMessageEditText)).setText(text);
        dialog.findViewById(ViewIds.submitCommentImageButton).performClick();
        StartDriver.settle();
    }

    @Test
    public void commentAndReplyArePostedAndShownBack() throws Exception {
        comments.findViewById(ViewIds.floatingActionButton).performClick();
        StartDriver.settle();
        write("Harika maç");
        assertEquals("c9", posted("PostComment").get(0).get("cid"));
        assertTrue(texts(comments).containsAll(List.of("Ayşe", "Harika maç", "İlk yorum")));

        // The reply dialog shows the quoted comment as name: text, and the reply must post
        // parentId c1.
        tap(comments, "Yanıtla");
        assertTrue(texts(comments).contains("Ayşe: Harika maç"));
        write("Katılıyorum");
        assertEquals("c1", posted("PostComment").get(1).get("parentId"));
        assertTrue(texts(comments).contains("Katılıyorum"));
    }

    @Test
    public void likeAndReportAreSentAndAnswered() throws Exception {
        // ReportComment answers with a capitalised Message key, unlike the lowercase message of
        // the like answer, and the dialog is expected to show it as well.
        serve("ReportComment", "{'Message':'Yorum incelenecek'}");
        tap(comments, "Beğen 2");
        assertTrue(texts(comments).contains("Oyunuz kaydedildi"));
        tap(comments, "Tamam");
        // After the answer dialog is dismissed, the like count goes from 2 to 3.
        assertTrue(texts(comments).contains("Beğen 3"));

        tap(comments, "Şikayet et");
        assertEquals("1", posted("ReportComment").get(0).get("frm_id"));
        assertTrue(texts(comments).contains("Yorum incelenecek"));
    }

    @Test
    public void secondLikeBeforeTheFirstAnswerIsAnsweredToo() throws Exception {
        // The same button is clicked twice before settle runs. Both likes must be posted, and
        // after one dismissal the count shows 3.
        View like = StartDriver.find(StartDriver.screen(comments), "Beğen 2", true);
        like.performClick();
        like.performClick();
        StartDriver.settle();
        assertEquals(2, posted("PostCommentLike").size());
        tap(comments, "Tamam");
        assertTrue(texts(comments).contains("Beğen 3"));
    }

    @Test
    public void likeOfACommentTheBackendNoLongerHasChangesNothing() throws Exception {
        // With the list restubbed as empty, tapping like must post nothing, keep the count at 2
        // and leave no last comment action holder.
        serve("GetContentComments/cid=c9", "[]");
        tap(comments, "Beğen 2");
        tap(comments, "Tamam");
        assertTrue(posted("PostCommentLike").isEmpty());
        assertTrue(texts(comments).contains("Beğen 2"));
        assertNull(comments.getLastCommentActionHolder());
    }
}
