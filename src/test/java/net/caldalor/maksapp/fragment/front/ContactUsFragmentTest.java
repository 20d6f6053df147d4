/*
 * Walks the contact form through three sends. An empty message is refused with a field error and
 * nothing is posted. A full message is posted with its text under suggest and with device data
 * containing the app version, and the served success text is shown. A third send straight
 * afterwards is refused by the rate limit, with no second post.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;

import unnamed.ViewIds;

public class ContactUsFragmentTest extends GameScreenTest {

    /**
     * Fills the three fields by id; an empty string leaves a field blank for the validation check.
     */
    private void write(Activity activity, String name, String email, String message) {
        ((EditText) activity.findViewById(ViewIds.nameAndSurname)).setText(name);
        ((EditText) activity.findViewById(ViewIds.email)).setText(email);
        ((EditText) activity.findViewById(ViewIds.message)).setText(message);
    }

    @Test
    public void anEmptyFieldIsRefusedThenTheMessageIsSentOnceIn30Seconds() throws Exception {
        serve("SendContactUs", "{'success':'Mesajınız bize ulaştı.'}");
        Activity activity = openMenu("Bize Ulaşın");
        write(activity, "Ayşe Yılmaz", "ayse@example.com", "");
        tap(activity, "Gönder");
        assertTrue(String.join("\n", texts(activity)).contains("- Mesajınız\nBoş olamaz."));
        tap(activity, "Tamam");
        assertTrue(posted("SendContactUs").isEmpty());

        write(activity, "Ayşe Yılmaz", "ayse@example.com", "Uygulama çok güzel");
        tap(activity, "Gönder");
        assertEquals("Uygulama çok güzel", posted("SendContactUs").get(0).get("suggest"));
        assertTrue(posted("SendContactUs").get(0).get("deviceData").contains("App Version"));
        assertTrue(texts(activity).contains("Mesajınız bize ulaştı."));
        tap(activity, "Tamam");

        write(activity, "Ayşe Yılmaz", "ayse@example.com", "Bir daha");
        tap(activity, "Gönder");
        assertTrue(String.join("\n", texts(activity)).contains("30 dakikadan daha kısa aralıklarla"));
        assertEquals(1, posted("SendContactUs").size());
    }
}
