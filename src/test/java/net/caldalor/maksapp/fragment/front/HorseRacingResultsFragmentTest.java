/*
 * Each hippodrome's result block lists its name, then each leg's number, horse and payout, and
 * then the winning ticket line.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

public class HorseRacingResultsFragmentTest extends FrontScreenTest {

    @Test
    public void eachHippodromeShowsItsLegsAndWinningTicket() throws Exception {
        serve("GetHorseRacingResults", "{'1':{'hipodrom':'İstanbul','ayak1':'3','ganyan1':'2,45','ayak2':'7','altili':'Altılı: 3/1/4/2/5/7'}}");
        Activity activity = openMenu("At Yarışı Sonuçları");

        List<String> texts = texts(activity);
        // The slice from the name to the ticket line must be exactly these five texts, so leg 1
        // shows its label "1" before horse 3 and payout 2,45, with nothing else in between.
        assertEquals(List.of("İstanbul", "1", "3", "2,45", "Altılı: 3/1/4/2/5/7"),
                texts.subList(texts.indexOf("İstanbul"), texts.indexOf("Altılı: 3/1/4/2/5/7") + 1));
    }
}
