/*
 * Opens the newer bet bulletin from the menu and checks the day-first date, the team pair joined
 * by a dash, the odd_count shown with a plus sign, and the first odd. It then switches the sport
 * to Basketbol through the selector tab bar and expects the sportId=2 answer to replace the list.
 * Finally, tapping a row must open that row's iddaaUrl.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;

import unnamed.R;
import unnamed.StartDriver;

public class BetBulletinV2FragmentTest extends FrontScreenTest {

    static String match(String team1, String team2, String link) {
        return "{'date':'2026-12-18 20:00:00','league':'TSL','team1':'" + team1 + "','team2':'" + team2 + "','live':'0','odd_count':'12',"
                + "'iddaaUrl':'" + link + "','bets':[{'name':'MS','odd':[{'name':'1','value':'1.85'},{'name':'2','value':'2.40'}]}]}";
    }

    @Test
    public void chosenSportFiltersTheBulletinAndARowOpensItsLink() throws Exception {
        serve("GetBetBulletinV2", "{'matches':[" + match("Galatasaray", "Fenerbahçe", "https://www.iddaa.example/1") + "]}");
        serve("GetBetBulletinV2/sportId=2", "{'matches':[" + match("Lakers", "Celtics", "https://www.iddaa.example/2") + "]}");
        Activity activity = openMenu("İddaa Bülteni");
        assertTrue(texts(activity).containsAll(java.util.List.of("18.12.2026", "Galatasaray - Fenerbahçe", "+12", "1.85")));

        ((ViewGroup) activity.findViewById(R.id.selectorTabbar)).getChildAt(1).performClick();
        // The second tab is pressed and settled before the sport name can be tapped.
        StartDriver.settle();
        tap(activity, "Basketbol");

        assertTrue(texts(activity).contains("Lakers - Celtics"));
        assertFalse(texts(activity).contains("Galatasaray - Fenerbahçe"));
        assertEquals("https://www.iddaa.example/2", opened(activity, "Lakers - Celtics").getDataString());
    }
}
