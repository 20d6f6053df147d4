/*
 * The standings screen shows the picked league tab's table, with a legend drawn from teams that
 * carry a description. The team screen's standings tab uses the league of the selected team.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

import unnamed.BackendTest;
import unnamed.CommentItem;
import unnamed.TeamManager;

public class SimpleLeagueStandingsFragmentTest extends BackendTest {

    static String standings(String team1, String team2) {
        // Only the first team carries a description, so each table gets a single legend line,
        // "Avrupa".
        return "{'teams':[{'teamId':'1','teamName':'" + team1 + "','sira':'1','O':'3','P':'9','descId':'1','desc':'Avrupa'},"
                + "{'teamId':'2','teamName':'" + team2 + "','sira':'2','O':'3','P':'4'}]}";
    }

    @Test
    public void chosenLeagueTabShowsItsTableAndLegend() throws Exception {
        serve("GetFootballLeagueStandings/ligId=1", standings("Kartallar", "Aslanlar"));
        serve("GetFootballLeagueStandings/ligId=2", standings("Martılar", "Şimşekler"));
        Activity activity = SimpleFixtureFragmentTest.tapTab(tap(launch(), "Puan Durumu"), "1. Lig");

        List<String> texts = texts(activity);
        assertEquals(List.of("1", "Martılar", "3", "9", "2", "Şimşekler", "3", "4", "Avrupa"),
                texts.subList(texts.indexOf("Martılar") - 1, texts.indexOf("Avrupa") + 1));
        assertFalse(texts.contains("Kartallar"));
    }

    @Test
    public void myTeamsTableIsOfItsLeague() throws Exception {
        serve("GetFootballLeagueStandings/ligId=2", standings("Martılar", "Şimşekler"));
        CommentItem team = new CommentItem();
        team.put("teamId", "9");
        team.put("ligId", "2");
        // The selected team has only a team id and ligId 2, so only the ligId=2 table can fill the
        // tab; finally repeats the call with false even when an assertion fails.
        TeamManager.getInstance().setSelectedTeam(team, true);
        try {
            Activity activity = SimpleFixtureFragmentTest.tapTab(tap(launch(), "Takımım"), "Puan Durumu");
            assertTrue(texts(activity).containsAll(List.of("Martılar", "Şimşekler")));
        } finally {
            TeamManager.getInstance().setSelectedTeam(team, false);
        }
    }
}
