/*
 * Sends two pushes through the Obsalio SDK, one stamped now and one two days earlier. It then
 * opens the inbox and checks that only today's message is listed, and that tapping it opens an
 * intent carrying its deeplink.
 */
package net.caldalor.maksapp.fragment.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obsalio.Obsalio;

import org.junit.Test;

import net.caldalor.maksapp.fragment.front.FrontScreenTest;

public class InboxFragmentTest extends FrontScreenTest {

    /**
     * Builds the extras bundle with title, deeplink and sendDate in epoch milliseconds, and hands
     * it to the SDK as a received push.
     */
    private void push(String title, String deeplink, long sendDate) {
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putString("deeplink", deeplink);
        data.putLong("sendDate", sendDate);
        Obsalio.onPushReceived(context(), data);
    }

    @Test
    public void todaysMessagesAreListedAndATapOpensTheDeepLink() throws Exception {
        push("Derbi başladı", "maksapp://menu/canli_skorlar", System.currentTimeMillis());
        push("Dünkü maç", "maksapp://menu/panorama", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        Activity activity = launch();
        tap(activity, "Gelen Kutusu");
        assertTrue(texts(activity).contains("Derbi başladı"));
        assertFalse(texts(activity).contains("Dünkü maç"));

        Intent intent = opened(activity, "Derbi başladı");
        assertEquals("maksapp://menu/canli_skorlar", intent.getDataString());
    }
}
