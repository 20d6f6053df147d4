/*
 * The live-bet facts screen groups each match under its tournament with score, minute and fact
 * lines. When the answer fails, it shows the no-facts message instead.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

public class LiveBetFactsFragmentsTest extends FrontScreenTest {

    @Test
    public void eachMatchShowsItsFactsUnderItsTournament() throws Exception {
        serve("GetLiveBetFacts", "[{'tournamentName':'Süper Lig','matches':[{'team1':'Kartallar','team2':'Martılar','score1':'1','score2':'0',"
                + "'minute':'35','matchIsStarted':'Y','statusText':'','facts':['Kartallar son 5 maçını kazandı','İlk yarı 2,5 Üst: %60']}]}]");
        Activity activity = openMenu("Canlı Bahis");

        List<String> texts = texts(activity);
        // The started match's minute 35 is shown with an apostrophe added. The text list is passed
        // as the assertion message, so a failure prints what was on screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("Süper Lig", "Kartallar", "Martılar", "35'", "Kartallar son 5 maçını kazandı", "İlk yarı 2,5 Üst: %60")));
        assertFalse(texts.contains("Analiz yok"));
    }

    @Test
    public void anErrorAnswerShowsTheNoFactsMessage() throws Exception {
        // Nothing is served for this API, so the screen gets no usable answer.
        Activity activity = openMenu("Canlı Bahis");

        assertTrue(texts(activity).containsAll(List.of("Analiz yok", "Üzgünüz şu anda bu kriterlere uyan hiçbir analiz yok.")));
    }
}
