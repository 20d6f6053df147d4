/*
 * Opens each tournament page from the menu, each fed by its own headline ApiName, and checks that
 * it shows the served headlines, matches, group table and videos. headlines builds a two-row
 * headline list, and serveGroupAndVideos serves the extra data that the pages with a group table
 * and videos also request.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

public class TournamentNewsPagesTest extends FrontScreenTest {

    /**
     * The first row is typed as the main headline and the second as an ordinary news row; the
     * second row's url is the one euro2024TurkeyPage expects to open on a tap.
     */
    static String headlines(String main, String other) {
        return "[{'ctype':'anamanset','title':'" + main + "','url':'https://n.example/h/1'},"
                + "{'ctype':'haber','title':'" + other + "','url':'https://n.example/haber/SXN9SXQ'}]";
    }

    void serveGroupAndVideos() throws Exception {
        // The backend returns this file only when a request carries stageId=894793; a request for
        // any other stage finds no file and gets a 404.
        serve("GetFootballLeagueStandings/stageId=894793", "{'teams':[{'teamId':'1','teamName':'Türkiye','sira':'1','P':'6'}]}");
        serve("GetVideos", "[{'title':'Genel video','url':'https://n.example/v/1'}]");
        // The tagId=34 variant lets a test tell the tagged video list from the general one.
        serve("GetVideos/tagId=34", "[{'title':'Türkiye videosu','url':'https://n.example/v/2'}]");
        serve("GetWeekMatches", HomePageNewsFragmentTest.MATCHES);
    }

    @Test
    public void euro2024TurkeyPage() throws Exception {
        serve("GetEuro2024TRHeadlines", headlines("Milliler yolda", "Kamp haberi"));
        serveGroupAndVideos();
        Activity page = openMenu("Euro 2024 Türkiye");

        assertTrue(texts(page).containsAll(List.of("Milliler yolda", "Kartallar", "Genel video", "D Grubu", "Türkiye", "Kamp haberi")));
        assertEquals("https://n.example/haber/SXN9SXQ", opened(page, "Kamp haberi").getDataString());
    }

    @Test
    public void worldCup2022Page() throws Exception {
        serve("GetHeadlinesWorldCup2022", headlines("Çeyrek final", "Finalin hakemi"));
        serve("GetWeekMatchesWorldCup2022", HomePageNewsFragmentTest.MATCHES);
        Activity page = openMenu("Dünya Kupası 2022");

        assertTrue(texts(page).containsAll(List.of("Çeyrek final", "Kartallar", "Finalin hakemi")));
    }

    @Test
    public void worldCup2026Page() throws Exception {
        serve("GetWorldCup2026Headlines", headlines("Kuralar çekildi", "Şehirler hazır"));
        serveGroupAndVideos();
        Activity page = openMenu("Dünya Kupası 2026");

        assertTrue(texts(page).containsAll(List.of("Kuralar çekildi", "Genel video", "D Grubu", "Şehirler hazır")));
    }

    @Test
    public void worldCup2026TurkeyPageAsksForTheTurkeyEdition() throws Exception {
        serve("GetWorldCup2026Headlines", headlines("Kuralar çekildi", "Şehirler hazır"));
        // This file is chosen only when the page sends tr=true, so its headlines appearing without
        // the plain edition's show that the Turkey edition was requested.
        serve("GetWorldCup2026Headlines/tr=true", headlines("Milliler kurada", "Rakipler belli"));
        serveGroupAndVideos();
        Activity page = openMenu("Dünya Kupası 2026 Türkiye");

        assertTrue(texts(page).containsAll(List.of("Milliler kurada", "Türkiye videosu", "Rakipler belli")));
        assertFalse(texts(page).contains("Kuralar çekildi"));
    }
}
