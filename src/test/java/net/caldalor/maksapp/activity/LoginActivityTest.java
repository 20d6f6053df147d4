/*
 * Robolectric test of the sign-in detour from comments. A logged-out user taps the write button,
 * and CommentsActivity starts LoginActivity for a result. Signing in there stores the nickname in
 * SessionManager. When RESULT_OK is then delivered back to CommentsActivity, the comment input
 * opens.
 */
package net.caldalor.maksapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import net.caldalor.maksapp.activity.dedicated.DetailActivity;
import net.caldalor.maksapp.activity.detail.CommentsActivity;

import unnamed.BackendTest;
import unnamed.SessionManager;
import unnamed.StartDriver;
import unnamed.ViewIds;

public class LoginActivityTest extends BackendTest {

    @Test
    public void writingACommentSignsInFirstThenOpensTheCommentDialog() throws Exception {
        // Logging out first makes the write button ask for sign-in instead of opening the input
        // directly.
        SessionManager.getInstance().logout();
        serve("GetContentComments", "[]");
        Intent intent = new Intent(context(), CommentsActivity.class).putExtra(DetailActivity.EXTRA_CONTENT_ID, "c9");
        CommentsActivity comments = Robolectric.buildActivity(CommentsActivity.class, intent).setup().get();
        comments.findViewById(ViewIds.floatingActionButton).performClick();
        // The started intent is reused below, both to build LoginActivity and to deliver its
        // result.
        ShadowActivity.IntentForResult request = shadowOf(comments).getNextStartedActivityForResult();
        assertEquals(2306, request.requestCode);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, request.intent).setup().get();
        ((EditText) login.findViewById(ViewIds.nicknameEditText)).setText("Ayşe");
        tap(login, "Giriş yap");
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("Ayşe", SessionManager.getInstance().getValue(SessionManager.Key.NICKNAME, String.class));

        // Robolectric does not carry results between separately built activities, so the result is
        // handed to CommentsActivity by hand. Settle then runs the queued work before the input is
        // looked for.
        shadowOf(comments).receiveResult(request.intent, Activity.RESULT_OK, null);
        StartDriver.settle();
        assertTrue(StartDriver.screen(comments).findViewById(ViewIds.commentMessageEditText) != null);
    }
}
