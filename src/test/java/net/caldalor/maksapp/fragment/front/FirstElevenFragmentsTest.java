/*
 * Covers four first-eleven menu screens against served answers. The team picker's tapped row must
 * start the formation builder for that team's id. The other three are the lineups list, the
 * lineups of a team chosen in a selector, and the most-used players with their counts. LINEUP is a
 * single lineup reused in the selector case with its team name swapped.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;

import net.caldalor.maksapp.activity.detail.FirstElevenFormationBuilderActivity;

import unnamed.StartDriver;
import unnamed.ViewIds;

public class FirstElevenFragmentsTest extends GameScreenTest {

    private static final String LINEUP = "{'lineUpId':'l1','teamName':'Galatasaray','teamCreatorName':'Cimbom1905','likeCount':'12','dislikeCount':'2'}";

    @Test
    public void aTappedTeamOpensTheBuilderOfThatTeam() throws Exception {
        serve("GetFirstElevenTeamSelect", "{'description':'Kadronu 28 oyuncudan kur','totalSquad':'28','teams':[{'teamId':'5','teamLogo':'https://img.example/5.png'}]}");
        Activity activity = openMenu("İlk 11'ini Kur");
        assertTrue(texts(activity).contains("Kadronu 28 oyuncudan kur"));
        View row = ((RecyclerView) activity.findViewById(ViewIds.recyclerView)).getChildAt(0);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // The row gets a down and an up event 40 ms apart at the same point, 5 pixels inside it.
        // Both are sent from the root view so the touch passes through the RecyclerView as a real
        // tap would.
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        row.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        StartDriver.settle();
        Activity builder = StartDriver.follow(activity);
        assertEquals(FirstElevenFormationBuilderActivity.class, builder.getClass());
        // The builder's content detail id must equal the tapped team's teamId, 5.
        assertEquals("5", ((FirstElevenFormationBuilderActivity) builder).getContentDetail().id);
    }

    @Test
    public void lineupsOfTheMenuApiName() throws Exception {
        serve("GetFirstElevenLineups", "[" + LINEUP + "]");
        assertTrue(texts(openMenu("İlk 11'ler")).containsAll(List.of("Galatasaray", "Cimbom1905", "12", "2")));
    }

    @Test
    public void lineupsOfTheTeamChosenInTheSelector() throws Exception {
        serve("GetFirstElevenTeamSelect", "{'teams':[{'teamId':'1','teamName':'Galatasaray'},{'teamId':'2','teamName':'Fenerbahçe'}]}");
        serve("GetFirstElevenTeamLineups/team_id=2", "[" + LINEUP.replace("Galatasaray", "Fenerbahçe") + "]");
        Activity activity = openMenu("Takımların İlk 11'leri");
        // The selector is opened by its label and then the second team is picked, which must load
        // the team_id=2 lineups.
        tap(activity, "Takımlar");
        tap(activity, "Fenerbahçe");
        assertTrue(texts(activity).containsAll(List.of("Fenerbahçe", "Cimbom1905")));
    }

    @Test
    public void mostFrequentlyUsedPlayers() throws Exception {
        serve("GetFirstElevenMostFrequentlyUsed", "[{'playerName':'Muslera','totalCount':'301'},{'playerName':'Icardi','totalCount':'290'}]");
        assertTrue(texts(openMenu("En Çok Seçilenler")).containsAll(List.of("Muslera", "301", "Icardi", "290")));
    }
}
