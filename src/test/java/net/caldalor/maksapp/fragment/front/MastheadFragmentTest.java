/*
 * The imprint page shows its contact heading and a publisher line with nothing served.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

public class MastheadFragmentTest extends FrontScreenTest {

    @Test
    public void mastheadShowsTheBundledImprint() throws Exception {
        Activity activity = openMenu("Künye");
        assertTrue(texts(activity).contains("İletişim"));
        // The joined texts are searched, so the label passes even when it is only part of a longer
        // text.
        assertTrue(String.join("\n", texts(activity)).contains("Yayın Sahibi"));
    }
}
