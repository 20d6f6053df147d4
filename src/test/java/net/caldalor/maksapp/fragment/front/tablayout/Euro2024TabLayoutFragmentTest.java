/*
 * Walks the tournament's tab screen: first the fixture tab, then the groups, teams and TV tabs,
 * checking that each shows what the backend serves for it. standings builds a one-team table in
 * which the team's id and name are the same text.
 */
package net.caldalor.maksapp.fragment.front.tablayout;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

import net.caldalor.maksapp.fragment.front.LiveScoresFragmentTest;
import net.caldalor.maksapp.fragment.front.SimpleFixtureFragmentTest;

import unnamed.BackendTest;

public class Euro2024TabLayoutFragmentTest extends BackendTest {

    static String standings(String team) {
        return "{'teams':[{'teamId':'" + team + "','teamName':'" + team + "','sira':'1','P':'7'}]}";
    }

    @Test
    public void tabsShowFixtureGroupsTeamAndTvOfTheTournament() throws Exception {
        String match = LiveScoresFragmentTest.match("1", "Almanya", "İskoçya");
        serve("GetEuro2024Fixture", "[{'date':'14 Haziran 2024','groups':[{'name':'A','matches':[" + match + "]}]}]");
        // Cluster ids 41 and 46 select the standings files below, so the groups tab must request
        // standings once per cluster id.
        serve("GetComplexFixtureClusters/type=G", "[{'id':'41','name':'A'},{'id':'46','name':'F'}]");
        serve("GetFootballLeagueStandings/stageId=41", standings("Almanya"));
        serve("GetFootballLeagueStandings/stageId=46", standings("Türkiye"));
        // Before any team is tapped, the teams tab is expected to show the next match and squad of
        // countryId 5; the squad of countryId 1 appears only after Almanya is tapped.
        serve("GetEuro2024Teams", "[{'countryId':'5','countryName':'Türkiye','stageId':46,'groupName':'F'},{'countryId':'1','countryName':'Almanya','stageId':41,'groupName':'A'}]");
        serve("GetEuro2024TeamMatches/teamId=5", "{'nextMatch':" + LiveScoresFragmentTest.match("3", "Türkiye", "Portekiz") + "}");
        serve("GetEuro2024TeamPlayersList/teamId=5", "{'coach':{'nameSurname':'Vincenzo Montella'},'team':[{'no':'8','nameSurname':'Arda Güler'}]}");
        serve("GetEuro2024TeamPlayersList/teamId=1", "{'coach':{'nameSurname':'Julian Nagelsmann'},'team':[{'no':'10','nameSurname':'Jamal Musiala'}]}");
        serve("GetTodayOnTv/type=euro2024", "[{'id':'7','hour':'19:00','name':'Türkiye - Portekiz'}]");
        Activity activity = tap(launch(), "Euro 2024");
        // The group is served as plain "A", but the fixture tab is expected to show it as the
        // upper-case heading checked here.
        assertTrue(texts(activity).containsAll(List.of("14 Haziran 2024", "A GRUBU", "Almanya", "İskoçya")));

        assertTrue(texts(SimpleFixtureFragmentTest.tapTab(activity, "Gruplar")).containsAll(List.of("A", "Almanya", "F", "Türkiye")));
        assertTrue(texts(SimpleFixtureFragmentTest.tapTab(activity, "Takımlar")).containsAll(List.of("F", "Türkiye", "GELECEK MAÇ", "Portekiz", "Vincenzo Montella", "Arda Güler")));
        assertTrue(texts(tap(activity, "Almanya")).containsAll(List.of("A", "Julian Nagelsmann", "Jamal Musiala")));
        assertTrue(texts(SimpleFixtureFragmentTest.tapTab(activity, "TV'de Bugün")).containsAll(List.of("19:00", "Türkiye - Portekiz")));
    }
}
