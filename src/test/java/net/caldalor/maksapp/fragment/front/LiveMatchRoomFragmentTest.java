/*
 * The live match room shows today's and upcoming games from two list requests. Picking last month
 * from the month title loads that month's games and adds a past-games section.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.BackendTest;

public class LiveMatchRoomFragmentTest extends BackendTest {

    @Test
    public void chosenMonthListsItsGamesByTime() throws Exception {
        serve("GetLiveCommentaryGameList/type=1", "[" + LiveScoresFragmentTest.match("1", "Kartallar", "Aslanlar") + "]");
        serve("GetLiveCommentaryGameList/type=2", "[" + LiveScoresFragmentTest.match("2", "Kanaryalar", "Fırtına") + "]");
        Calendar month = Calendar.getInstance();
        // The month is one before the run time, so both the request key and the title move with
        // the clock; "yyyy-MM" with Locale.US keeps the key in ASCII digits.
        month.add(Calendar.MONTH, -1);
        serve("GetLiveCommentaryGameList/date=" + new SimpleDateFormat("yyyy-MM", Locale.US).format(month.getTime()),
                "[" + LiveScoresFragmentTest.match("3", "Martılar", "Şimşekler") + "]");
        Activity activity = tap(launch(), "Canlı Maç Odası");
        assertTrue(texts(activity).containsAll(List.of("GÜNÜN MAÇLARI", "Kartallar", "GELECEK MAÇLAR", "Fırtına")));
        // Before any month is picked, there is no past-games section.
        assertFalse(texts(activity).contains("GEÇMİŞ MAÇLAR"));

        // "LLLL" gives the standalone Turkish month name used in titles; the current month's title
        // is tapped first to open the month list.
        SimpleDateFormat title = new SimpleDateFormat("LLLL yyyy", new Locale("tr", "TR"));
        String monthTitle = title.format(month.getTime());
        activity = tap(tap(activity, title.format(Calendar.getInstance().getTime())), monthTitle);

        assertTrue(texts(activity).containsAll(List.of(monthTitle, "GÜNÜN MAÇLARI", "GELECEK MAÇLAR", "GEÇMİŞ MAÇLAR", "Şimşekler")));
        assertFalse(texts(activity).contains("Kartallar"));
    }
}
