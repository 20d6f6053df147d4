/*
 * Checks that tapping a team name in a fixture row opens SearchActivity with that team's results.
 * The fixture and search endpoints are stubbed, and the test asserts that the teams section comes
 * before the matches section and that a match without the team is left out.
 */
package net.caldalor.maksapp.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

import net.caldalor.maksapp.fragment.front.LiveScoresFragmentTest;

import unnamed.BackendTest;

public class SearchActivityTest extends BackendTest {

    @Test
    public void teamNameOfAFixtureRowFindsItsTeamAndMatches() throws Exception {
        serve("GetFootballFixture", "{'activeWeek':'1','weeks':[{'hafta':'1','matches':[" + LiveScoresFragmentTest.match("1", "Kartallar", "Aslanlar")
                + "," + LiveScoresFragmentTest.match("2", "Kanaryalar", "Fırtına") + "]}]}");
        // The search answer also includes match 2, which does not involve the tapped team. Because
        // that match is expected to be absent, the screen must filter the matches itself.
        serve("GetSearch", "{'teams':[{'teamName':'Kartallar'},{'teamName':'Aslanlar'}],'matches':["
                + LiveScoresFragmentTest.match("1", "Kartallar", "Aslanlar") + "," + LiveScoresFragmentTest.match("3", "Martılar", "Kartallar")
                + "," + LiveScoresFragmentTest.match("2", "Kanaryalar", "Fırtına") + "]}");
        Activity activity = tap(tap(launch(), "Fikstür"), "Kartallar");

        assertTrue(activity instanceof SearchActivity);
        List<String> texts = texts(activity);
        assertTrue(texts.containsAll(List.of("Takımlar", "Maçlar", "Aslanlar", "Martılar")));
        assertFalse(texts.contains("Kanaryalar"));
        // The first occurrence of the tapped team's name must fall between the two section
        // headers, so it is listed under the teams header.
        assertTrue(texts.indexOf("Takımlar") < texts.indexOf("Kartallar") && texts.indexOf("Kartallar") < texts.indexOf("Maçlar"));
    }
}
