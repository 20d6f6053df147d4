/*
 * Two menu rows open fixed text pages with nothing served: a warning page and a placeholder for a
 * row with no screen.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/** Menu rows that open a page without data. */
public class StaticPagesTest extends FrontScreenTest {

    @Test
    public void theCoronaWarningRowShowsTheWarning() throws Exception {
        Activity activity = openMenu("Korona Uyarısı");
        assertTrue(texts(activity).contains("Salgın nedeniyle bazı karşılaşmalar ertelenebilir veya seyircisiz oynanabilir."));
    }

    @Test
    public void aRowWithoutAScreenSaysItIsNotReady() throws Exception {
        Activity activity = openMenu("Profilim");
        // The placeholder text names the row's own title.
        assertTrue(texts(activity).contains("Profilim bölümü henüz hazır değil."));
    }
}
