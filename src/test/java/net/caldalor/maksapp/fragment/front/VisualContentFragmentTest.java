/*
 * Checks that the photo gallery lists the served titles and that tapping one fires a view intent
 * for its url with no target component, so it opens outside the app.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import java.util.List;

public class VisualContentFragmentTest extends FrontScreenTest {

    @Test
    public void photoGalleriesOpenOutsideTheApp() throws Exception {
        serve("GetPhotoGalleries", "[{'title':'Derbiden kareler','url':'https://n.example/galeri/1'},{'title':'Kutlama','url':'https://n.example/galeri/2'}]");
        Activity activity = openMenu("Foto Galeri");
        assertTrue(texts(activity).containsAll(List.of("Derbiden kareler", "Kutlama")));

        Intent opened = opened(activity, "Kutlama");
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertNull(opened.getComponent());
        assertEquals("https://n.example/galeri/2", opened.getDataString());
    }
}
