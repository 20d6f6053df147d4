/*
 * Tests the live match room opened from the Canlı Maç Odası list: its header, its tabs, the
 * periodic refetch, the share menu and the contents of each tab. A second stub with different
 * data, followed by ten seconds of main-looper time, shows that the screen refetches and redraws.
 */
package net.caldalor.maksapp.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import unnamed.BackendTest;
import unnamed.ColorResources;
import unnamed.StartDriver;

public class LiveCommentaryDetailActivityTest extends BackendTest {

    /**
     * Returns a one-element array for match 9 with only the events and lineup tabs open. The home
     * score is the only parameter; callers change other fields with String.replace.
     */
    static String detail(String team1Score) {
        return "[{'matchId':'9','matchDate2':'2026-05-10 19:00:00','team1Name':'Kartallar','team2Name':'Aslanlar','team1Id':'1',"
                + "'team2Id':'2','team1Score':'" + team1Score + "','team2Score':'0','matchStatus':'','matchMinute':'67',"
                + "'team1FormTable':['W','L'],'team2FormTable':[],'openTabs':['events','lineup'],'share_url':'https://m.example/9'}]";
    }

    @Test
    public void gameOfTheMatchRoomShowsItsLiveHeaderAndTabs() throws Exception {
        serve("GetLiveCommentaryGameList/type=1", "[{'matchId':'9','team1':'Kartallar','team2':'Aslanlar','matchIsStarted':'Y',"
                + "'score1':'1','score2':'0','minute':'67','GA':'https://m.example/canli/SXLC9SXQ'}]");
        serve("GetLiveCommentaryDetail", detail("1"));
        Activity activity = tap(tap(launch(), "Canlı Maç Odası"), "Kartallar");
        assertTrue(activity instanceof LiveCommentaryDetailActivity);
        // Expected formats: the score as 1  -  0 with two spaces on each side, the minute with an
        // apostrophe, matchDate2 rewritten as day.month.year, form letters W and L shown as G and
        // M, and tab titles in upper case.
        assertTrue(texts(activity).containsAll(List.of("Kartallar", "Aslanlar", "1  -  0", "67'", "10.05.2026 19:00", "G", "M",
                "OLAYLAR", "KADROLAR")));

        // The second answer also drops team2FormTable, so the refresh must cope with a missing
        // form array.
        serve("GetLiveCommentaryDetail", detail("2").replace(",'team2FormTable':[]", ""));
        // Advancing the main looper by ten seconds lets the refetch timer fire; settle then
        // processes the response.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        StartDriver.settle();
        assertTrue(texts(activity).contains("2  -  0"));

        shadowOf(activity).clickMenuItem(Menu.FIRST);
        // The started activity is a chooser, and the share intent inside its EXTRA_INTENT must
        // carry share_url as its text.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://m.example/9", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void eachTabOfAMatchShowsItsPartOfTheDetailAgainAtEachRefetchAndTheStandingsMarkItsTeams() throws Exception {
        serve("GetLiveCommentaryGameList/type=1", "[{'matchId':'9','team1':'Kartallar','team2':'Aslanlar','matchIsStarted':'Y','GA':'https://m.example/canli/SXLC9SXQ'}]");
        // Opens all six tabs, each with one or two rows, so every tab has something to assert.
        String match = detail("1").replace("'openTabs':['events','lineup']",
                "'openTabs':['commentary','events','lineup','stats','bets','standings'],"
                + "'commentary':[{'id':'1','minute':'52','action':'','actiontext':'<b>Emre</b> şut çekti'},{'id':'2','minute':'45','action':'İY'}],"
                + "'events':[{'minute':'52','team':'1','event':'GL','playerName':'Emre'},{'minute':'45','event':'IY'}],"
                + "'lineup':{'player':{'teamIndex1':[{'playerNo':'10','playerName':'Mert'}],'teamIndex2':[]}},"
                + "'stats':[{'type':'Şut','team1':'9','team2':'11'}],"
                + "'bets':[{'name':'Maç Sonucu','odd':[{'name':'X','value':'3.90'}]}]");
        serve("GetLiveCommentaryDetail", match);
        serve("GetFootballLeagueStandings", "{'teams':[{'teamId':'3','teamName':'Kanaryalar'},{'teamId':'2','teamName':'Martılar'}]}");
        Activity activity = tap(tap(launch(), "Canlı Maç Odası"), "Kartallar");
        // The bold tags in actiontext must not appear in the displayed text.
        assertTrue(texts(activity).contains("Emre şut çekti"));

        // Only the commentary text changes in the refetch. Since every tab is checked afterwards,
        // the commentary row must show the new text rather than the one from the first load.
        serve("GetLiveCommentaryDetail", match.replace("şut çekti", "gol attı"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        StartDriver.settle();

        // Each pair is a tab title to tap and a row text that tab must show. The GL event is
        // expected as Gol! followed by the player name, and the IY event as its minute, 45'.
        String[][] firstRows = {{"ANLATIM", "Emre gol attı"}, {"ANLATIM", "İY"}, {"OLAYLAR", "Gol! Emre"}, {"OLAYLAR", "45'"},
                {"KADROLAR", "Mert"}, {"İSTATISTIK", "Şut"}, {"İDDAA", "3.90"}, {"PUAN DURUMU", "Martılar"}};
        for (String[] tabAndRow : firstRows) {
            assertTrue(tabAndRow[0], texts(tap(activity, tabAndRow[0])).contains(tabAndRow[1]));
        }

        int highlight = context().getColor(ColorResources.recycler_row_simple_league_standings_row_highlight_color);
        // Standings rows whose teamId is one of the match's teams are highlighted: Martılar has id
        // 2, equal to team2Id, while Kanaryalar has id 3 and is not.
        assertEquals(highlight, rowColor(activity, "Martılar"));
        assertNotEquals(highlight, rowColor(activity, "Kanaryalar"));
    }

    /**
     * Climbs from the view showing the text up to the direct child of the RecyclerView, which is
     * the row itself. Returns that row's ColorDrawable colour, or 0 for any other kind of
     * background.
     */
    private static int rowColor(Activity activity, String text) {
        View row = StartDriver.find(StartDriver.screen(activity), text, true);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.getBackground() instanceof ColorDrawable ? ((ColorDrawable) row.getBackground()).getColor() : 0;
    }
}
