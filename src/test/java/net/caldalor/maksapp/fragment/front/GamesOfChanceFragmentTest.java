/*
 * The games-of-chance screen first shows the latest draw's numbers and prizes, then replaces them
 * with the draw of a date picked from its date list.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

public class GamesOfChanceFragmentTest extends FrontScreenTest {

    @Test
    public void chosenDateShowsItsDraw() throws Exception {
        serve("GetGamesOfChanceResult", "{'dates':[{'date':'2026-12-16','formated':'16 Aralık 2026'},{'date':'2026-12-12','formated':'12 Aralık 2026'}],"
                + "'numbers':['3','12','19','27','33','45'],'prizes':[{'text1':'6 Bilen','text2':'15.000.000 TL'}]}");
        // This second answer is for the request that carries the older date; its six numbers share
        // none with the first draw.
        serve("GetGamesOfChanceResult/frm_date=2026-12-12", "{'numbers':['7','14','21','30','38','41'],'counts':[{'text1':'6 Bilen','text2':'Devretti'}]}");
        Activity activity = openMenu("Şans Oyunları");
        assertTrue(texts(activity).containsAll(List.of("3", "12", "19", "27", "33", "45", "15.000.000 TL")));

        tap(tap(activity, "Tarih Seçiniz"), "12 Aralık 2026");

        List<String> texts = texts(activity);
        assertTrue(texts.containsAll(List.of("12 Aralık 2026", "7", "14", "21", "30", "38", "41", "Devretti")));
        // "45" belongs only to the first draw, so its absence shows the old numbers were replaced
        // rather than added to.
        assertFalse(texts.contains("45"));
    }
}
