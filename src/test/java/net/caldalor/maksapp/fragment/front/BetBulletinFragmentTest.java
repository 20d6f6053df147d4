/*
 * Shows the older bet bulletin fragment in the launched activity's content frame. It checks the
 * served match's kickoff time and teams, the odds of market 1 and the odds of the 2.5 line of
 * market 141. It then applies the Süper Lig league filter through the shared filter helper and
 * expects the league=1 answer to replace the list.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;

import unnamed.BackendTest;
import unnamed.R;
import unnamed.StartDriver;

public class BetBulletinFragmentTest extends BackendTest {

    /**
     * Builds one match in the older JSON form: bets maps a market id to its odd. Market 1 holds a
     * list of outcome maps, and market 141 holds a map keyed by line.
     */
    static String match(String id, String team1, String team2) {
        return "{'id':'" + id + "','date':'2026-12-18 20:00:00','team1':'" + team1 + "','team2':'" + team2 + "','bets':{"
                + "'1':{'odd':[{'1':{'value':'1.85'},'2':{'value':'3.40'},'3':{'value':'4.10'}}]},"
                + "'141':{'odd':{'2.5':{'1':{'value':'1.95'},'2':{'value':'1.80'}}}}}}";
    }

    @Test
    public void chosenLeagueFiltersTheBulletin() throws Exception {
        serve("GetBetBulletin", "{'matches':[" + match("1", "Lakers", "Celtics") + "]}");
        serve("GetBetBulletin/league=1", "{'matches':[" + match("2", "Galatasaray", "Fenerbahçe") + "]}");
        // The bulletin's earlier version has no menu row: it is shown the way the container shows a row's fragment.
        FragmentActivity home = (FragmentActivity) launch();
        home.getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new BetBulletinFragment()).commitNow();
        StartDriver.settle();
        assertTrue(texts(home).containsAll(java.util.List.of("20:00", "Lakers Celtics", "1.85", "3.40", "4.10", "1.95", "1.80")));

        Activity filter = BetWinningVoucherFragmentTest.applyFilter(home, "Tüm Ligler", "Süper Lig");

        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        assertTrue(texts(home).contains("Galatasaray Fenerbahçe"));
        assertFalse(texts(home).contains("Lakers Celtics"));
    }
}
