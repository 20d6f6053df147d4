package net.caldalor.maksapp.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import unnamed.BackendTest;
import unnamed.StartDriver;

public class LiveCommentaryDetailActivityTest extends BackendTest {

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
        assertTrue(texts(activity).containsAll(List.of("Kartallar", "Aslanlar", "1  -  0", "67'", "10.05.2026 19:00", "G", "M",
                "OLAYLAR", "KADROLAR")));

        serve("GetLiveCommentaryDetail", detail("2"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        StartDriver.settle();
        assertTrue(texts(activity).contains("2  -  0"));

        shadowOf(activity).clickMenuItem(Menu.FIRST);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://m.example/9", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
