/*
 * The predictions screen loads three sources by id and lists them in a fixed order that is not the
 * order of their ids.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

public class HorseRacingPredictionsFragmentTest extends FrontScreenTest {

    @Test
    public void theThreeSourcesShowInTheirOrder() throws Exception {
        // Each pair is an id and the name its answer carries; all three answers share the title,
        // date and extra coupon.
        for (String[] source : new String[][] {{"1", "Editörün Seçimi"}, {"2", "Pist Güzeli"}, {"10", "Tilki"}}) {
            serve("GetHorseRacingPredictions/id=" + source[0], "{'name':'" + source[1] + "','title':'Altılı','headline':'" + source[1] + " yorumu',"
                    + "'date':'18.12.2026','ekkupon':{'1':['3','5'],'2':['1']}}");
        }
        Activity activity = openMenu("At Yarışı Tahminleri");

        List<String> texts = texts(activity);
        assertTrue(texts.containsAll(List.of("Tilki yorumu", "18.12.2026", "3", "5")));
        // The expected order puts id 10 first, then id 1, then id 2.
        assertTrue(texts.indexOf("Tilki") < texts.indexOf("Editörün Seçimi") && texts.indexOf("Editörün Seçimi") < texts.indexOf("Pist Güzeli"));
    }
}
