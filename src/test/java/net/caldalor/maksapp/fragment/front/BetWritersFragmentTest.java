/*
 * Opens the writers menu and checks a served writer's name and text. It then taps the name and
 * checks that the started intent targets BetWriterMatchDetailActivity and that its data ends with
 * the expected link.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

import net.caldalor.maksapp.activity.detail.BetWriterMatchDetailActivity;

public class BetWritersFragmentTest extends FrontScreenTest {

    @Test
    public void aWriterOpensHisDetail() throws Exception {
        serve("GetBetWriters", "[{'id':'11','image':'/w/11.jpg','title':'Ahmet Yılmaz','text':'Süper Lig tahminleri'}]");
        Activity activity = openMenu("Yazarlar");
        assertTrue(texts(activity).containsAll(List.of("Ahmet Yılmaz", "Süper Lig tahminleri")));

        android.content.Intent intent = opened(activity, "Ahmet Yılmaz");

        assertEquals(BetWriterMatchDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getDataString().endsWith("SXBW11SXQ"));
    }
}
