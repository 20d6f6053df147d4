/*
 * Tests the fixture screen and supplies fixture and tab helpers reused elsewhere. Each league tab
 * loads its own fixture and opens at its active week.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import unnamed.BackendTest;
import unnamed.R;
import unnamed.StartDriver;

public class SimpleFixtureFragmentTest extends BackendTest {

    /** Weeks 1..n of three matches each; the last one is the active week. */
    static String fixture(String team, int weeks) {
        // activeWeek equals weeks, the last week; weeks below 1 give an empty weeks array that
        // still names an active week.
        StringBuilder json = new StringBuilder("{'activeWeek':'" + weeks + "','weeks':[");
        for (int week = 1; week <= weeks; week++) {
            json.append(week > 1 ? "," : "").append("{'hafta':'").append(week).append("','matches':[");
            for (int i = 0; i < 3; i++) {
                // Match ids and home-team names join week and index as strings, so week 1, index 0
                // gives id "10" and home team "Kartallar 10".
                json.append(i > 0 ? "," : "").append(LiveScoresFragmentTest.match(week + "" + i, team + " " + week + i, "Rakip " + week + i));
            }
            json.append("]}");
        }
        return json.append("]}").toString();
    }

    /** Taps a tab and ends the pager's page scroll, which Robolectric (drawing no frames) leaves running. */
    public static Activity tapTab(Activity activity, String title) throws Exception {
        activity = StartDriver.tap(activity, title);
        StartDriver.screen(activity).findViewById(R.id.viewPager).computeScroll();
        StartDriver.settle();
        return activity;
    }

    @Test
    public void chosenLeagueTabScrollsToItsActiveWeek() throws Exception {
        serve("GetFootballFixture/ligId=1", fixture("Kartallar", 2));
        serve("GetFootballFixture/ligId=2", fixture("Martılar", 12));
        Activity activity = tap(launch(), "Fikstür");
        // The tab shown first carries the ligId=1 fixture: both of its weeks and week 1's first
        // match.
        assertTrue(texts(activity).containsAll(java.util.List.of("1. Hafta", "2. Hafta", "Kartallar 10")));

        activity = tapTab(activity, "1. Lig");

        // With twelve weeks and week 12 active, the week 1 label is not on screen, which is what
        // the last assertion relies on.
        assertTrue(texts(activity).containsAll(java.util.List.of("12. Hafta", "Martılar 120")));
        assertFalse(texts(activity).contains("1. Hafta"));
    }
}
