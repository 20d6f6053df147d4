/*
 * Opens the cup fixture from the launched screen. The served active indexes of 0 choose the first
 * type and stage, so the first cluster A Grubu and its week are shown. Choosing B Grubu from the
 * cluster picker must load the fixture and standings of stage 32 and remove the match of cluster
 * 31.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

import unnamed.BackendTest;

public class ComplexFixtureFragmentTest extends BackendTest {

    @Test
    public void chosenClusterShowsItsFixtureAndStandings() throws Exception {
        serve("GetComplexFixtureActiveIndexes", "{'typeIndex':'0','stageIndex':'0'}");
        serve("GetComplexFixtureClusters/type=LGE", "[{'id':'31','name':'A Grubu'},{'id':'32','name':'B Grubu'}]");
        serve("GetComplexFixture/stageId=31", "{'activeWeek':'1','weeks':[{'haftaText':'1. Hafta','matches':["
                + LiveScoresFragmentTest.match("1", "Kartallar", "Aslanlar") + "]}]}");
        serve("GetComplexFixture/stageId=32", "{'activeWeek':'1','weeks':[{'haftaText':'3. Hafta','matches':["
                + LiveScoresFragmentTest.match("2", "Martılar", "Fırtına") + "]}]}");
        serve("GetFootballLeagueStandings/stageId=32", "{'teams':[{'teamId':'9','teamName':'Martılar','sira':'1','P':'7'}]}");
        Activity activity = tap(launch(), "Kupa Fikstürü");
        assertTrue(texts(activity).containsAll(List.of("Lig Aşaması", "A Grubu", "1. Hafta", "Kartallar")));

        // The first tap opens the picker from the current cluster's name; the second tap picks the
        // other cluster.
        activity = tap(tap(activity, "A Grubu"), "B Grubu");

        List<String> texts = texts(activity);
        assertTrue(texts.containsAll(List.of("B Grubu", "3. Hafta", "Martılar", "Fırtına", "7")));
        assertFalse(texts.contains("Kartallar"));
    }
}
