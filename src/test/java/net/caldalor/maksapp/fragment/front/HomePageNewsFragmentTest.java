/*
 * On the launched home screen, headlines, the week's matches and the other-news rows appear
 * together, and a row's tap yields its url. When no headlines are served, the matches still show.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

public class HomePageNewsFragmentTest extends FrontScreenTest {

    /**
     * This week-matches answer is shared by both tests and holds one match that has not started.
     */
    static final String MATCHES = "{'visible':'Y','matches':[{'team1':'Kartallar','team2':'Aslanlar','matchIsStarted':'N',"
            + "'date':'2026-05-10 19:00:00','url':'https://n.example/mac/1','active':'1'}]}";

    @Test
    public void homeShowsHeadlinesMatchesAndOtherNewsAndARowOpensItsUrl() throws Exception {
        serve("GetHeadlines", "[{'ctype':'anamanset','title':'Manşet haberi','url':'https://n.example/haber/SXN1SXQ'},"
                + "{'ctype':'haber','cid':'2','title':'Diğer haber','url':'https://n.example/haber/SXN2SXQ'}]");
        serve("GetWeekMatches", MATCHES);
        Activity home = launch();

        assertTrue(texts(home).containsAll(List.of("Manşet haberi", "Kartallar", "Diğer haber")));
        // The tapped row is the second headline entry, and its url must come back as the data of
        // the unstarted intent.
        assertEquals("https://n.example/haber/SXN2SXQ", opened(home, "Diğer haber").getDataString());
    }

    @Test
    public void failedHeadlinesLeaveTheOtherSections() throws Exception {
        // Only the matches are served here, so the other-news row must be missing while the match
        // still shows.
        serve("GetWeekMatches", MATCHES);
        Activity home = launch();

        assertTrue(texts(home).contains("Kartallar"));
        assertFalse(texts(home).contains("Diğer haber"));
    }
}
