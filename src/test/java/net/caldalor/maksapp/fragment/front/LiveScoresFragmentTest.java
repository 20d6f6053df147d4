/*
 * Tests the live scores screen and supplies a match-row builder that other tests reuse. Followed
 * matches move to their own tab, a tournament without matches still shows its header, and a failed
 * answer shows the no-match text.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

import unnamed.BackendTest;

public class LiveScoresFragmentTest extends BackendTest {

    /** A live-scores / fixture row of a started match, in the quotes BackendTest.serve turns into JSON. */
    public static String match(String id, String team1, String team2) {
        // Team ids are the match id prefixed with "t" or "u", so distinct match ids give distinct
        // team ids. Every row shares score 1-0 at minute 67 and a started, unfinished state.
        return "{'matchId':'" + id + "','team1':'" + team1 + "','team2':'" + team2 + "','team1Id':'t" + id + "','team2Id':'u" + id
                + "','matchIsStarted':'Y','matchIsFinished':'N','score1':'1','score2':'0','minute':'67','statusText':'','date':'2026-05-10 19:00:00'}";
    }

    @Test
    public void followedMatchIsTheOnlyOneOfFollowedMatches() throws Exception {
        serve("GetFootballLiveScores", "[{'tournamentName':'Süper Lig','matches':[" + match("1", "Kartallar", "Aslanlar") + ","
                + match("2", "Kanaryalar", "Fırtına") + "]}]");
        Activity activity = tap(launch(), "Canlı Skorlar");
        assertTrue(texts(activity).containsAll(java.util.List.of("Süper Lig", "Kartallar", "Kanaryalar", "67'")));

        ((View) TodayOnTvFragmentTest.switchOfRow(activity, "Kanaryalar")).performClick();
        // The click above follows the second match, so this tab must then list that match alone.
        activity = tap(activity, "Takip Ettiğim Maçlar");

        assertTrue(texts(activity).contains("Kanaryalar"));
        assertFalse(texts(activity).contains("Kartallar"));
    }

    @Test
    public void tournamentWithoutMatchesLeavesTheOthersShown() throws Exception {
        // The first tournament has no matches key at all.
        serve("GetFootballLiveScores", "[{'tournamentName':'Kupa'},{'tournamentName':'Süper Lig','matches':[" + match("1", "Kartallar", "Aslanlar") + "]}]");
        Activity activity = tap(launch(), "Canlı Skorlar");
        assertTrue(texts(activity).containsAll(java.util.List.of("Kupa", "Süper Lig", "Kartallar")));
    }

    @Test
    public void errorAnswerShowsNoMatchMessage() throws Exception {
        // No answer is served, so the screen must fall back to its no-match text.
        Activity activity = tap(launch(), "Canlı Skorlar");
        assertTrue(texts(activity).contains("Maç yok"));
    }
}
