/*
 * Converting in the streak game first demands the contact form, and an empty form posts nothing.
 * The form still sends and closes after an activity recreate, and the tutorial dialog builds two
 * pages. The shown ticket count goes from 2 to 3 after one conversion.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import net.caldalor.maksapp.fragment.dialog.TutorialDialogFragment;

import unnamed.DialogManager;
import unnamed.StartDriver;
import unnamed.ViewIds;

public class StreakGameFragmentTest extends GameScreenTest {

    @Test
    public void convertingAsksForTheFormFirstThenAddsATicket() throws Exception {
        // Two tickets at the start; the shown count must become 3 after one conversion.
        serve("GetStreakGameTicketCheck", "{'threshold':0,'total_ticket':2,'prize_url':'https://img.example/prize.png'}");
        // Both texts are served, and the test expects the form to open first and the message to
        // appear after the form is sent.
        serve("PostStreakGameTicketConvert", "{'message':'Biletiniz tanımlandı.','formMessage':'Lütfen ilk önce üyelik bilgilerinizi doldurunuz.'}");
        Activity activity = openMenu("Seri Oyunu");
        assertTrue(texts(activity).contains("2"));

        tap(activity, "Bilete Çevir");
        // Sending the untouched form must post nothing.
        tap(activity, "Gönder");
        assertTrue(posted("PostStreakGameFormSubmit").isEmpty());
        fillForm(activity, "Ayşe", "Yılmaz", "ayse@example.com", "5321234567");
        tap(activity, "Gönder");
        assertEquals("5321234567", posted("PostStreakGameFormSubmit").get(0).get("phone_number"));
        // Exactly one convert post is recorded across both sends.
        assertEquals(1, posted("PostStreakGameTicketConvert").size());
        assertTrue(texts(activity).contains("Biletiniz tanımlandı."));
        tap(activity, "Tamam");
        // The count rises by one once "Tamam" closes the message.
        assertTrue(texts(activity).contains("3"));

        Activity conditions = tap(activity, "Katılım Koşulları");
        // Only a segment of the conditions screen's data url is checked.
        assertTrue(conditions.getIntent().getDataString().contains("katilimkosullari"));
    }

    @Test
    public void theFormSentAfterTheScreenTurnsCloses() throws Exception {
        serve("GetStreakGameTicketCheck", "{'threshold':0,'total_ticket':2}");
        serve("PostStreakGameTicketConvert", "{'formMessage':'Lütfen ilk önce üyelik bilgilerinizi doldurunuz.'}");
        Activity activity = openMenu("Seri Oyunu");
        tap(activity, "Bilete Çevir");
        // The activity is recreated while the form is open, and the rebuilt form must still post
        // once and close.
        activity.recreate();
        StartDriver.settle();
        fillForm(activity, "Ayşe", "Yılmaz", "ayse@example.com", "5321234567");
        tap(activity, "Gönder");
        assertEquals(1, posted("PostStreakGameFormSubmit").size());
        // "Gönder" being gone means the form closed.
        assertFalse(texts(activity).contains("Gönder"));
    }

    @Test
    public void tutorialFactoryBuildsThePagedDialog() throws Exception {
        Activity activity = openMenu("Seri Oyunu");
        // An empty anonymous TutorialArgs is enough to build the dialog, and the pager inside must
        // hold two pages.
        DialogManager.show((FragmentActivity) activity, new TutorialDialogFragment.TutorialArgs() { });
        StartDriver.settle();
        assertEquals(2, ((ViewPager) StartDriver.screen(activity).findViewById(ViewIds.viewPager)).getAdapter().getCount());
        // "GEÇ" closes the tutorial and leaves the game screen with its convert button.
        tap(activity, "GEÇ");
        assertTrue(texts(activity).contains("Bilete Çevir"));
    }
}
