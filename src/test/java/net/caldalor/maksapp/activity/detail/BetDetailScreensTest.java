/*
 * Drives each betting detail screen from the launcher. A URL carrying an SXBB, SXBV, SXBW or SXBWM
 * code is opened through BrowserLauncher, the matching Get endpoint is stubbed by id, and the test
 * checks the texts rendered from that JSON. Bulletin detail is tested with two response shapes.
 * The writer tests also follow a comment to its match page and cast a survey vote.
 */
package net.caldalor.maksapp.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

import net.caldalor.maksapp.fragment.front.FrontScreenTest;

/** The betting detail screens that ContentHelper's table opens for SXBB, SXBV, SXBW and SXBWM links. */
public class BetDetailScreensTest extends FrontScreenTest {

    /**
     * The number inside each detail code matches the id in the stubbed endpoint key; for example,
     * SXBB5SXQ is served by GetBetBulletinDetail/id=5.
     */
    private static final String LINK = "https://www.sportnews.example/iddaa/";

    /**
     * Launches the home screen, hands the URL to BrowserLauncher, lets queued work run, and
     * returns the activity the home screen went on to start.
     */
    private Activity open(String url) throws Exception {
        Activity home = launch();
        unnamed.BrowserLauncher.openUrl((androidx.fragment.app.FragmentActivity) home, url);
        unnamed.StartDriver.settle();
        return unnamed.StartDriver.follow(home);
    }

    @Test
    public void bulletinMatchShowsTheBundledBetRows() throws Exception {
        // This bets map is flat, keyed by market code. MS1 and MS0 are expected to appear as the
        // Maç Sonucu row with labels 1 and X, and ALT as the 2,5 Alt/Üst row.
        serve("GetBetBulletinDetail/id=5", "{'name':'Kartallar - Martılar','lig':'Süper Lig','dateText':'18.12.2026 20:00','bets':{'MS1':'1.85','MS0':'3.40','ALT':'1.95'}}");
        Activity activity = open(LINK + "bulten/detay/SXBB5SXQ");

        List<String> texts = texts(activity);
        assertTrue(texts.containsAll(List.of("Kartallar - Martılar", "Süper Lig", "Maç Sonucu", "1", "1.85", "X", "3.40", "2,5 Alt/Üst", "Alt", "1.95")));
    }

    @Test
    public void bulletinFeedMatchShowsItsOwnOddTables() throws Exception {
        // Here bets is keyed by market id and each market carries its own name. Its odd field is a
        // list for one market and an object keyed by line (2.5) for the other, so both shapes must
        // render.
        serve("GetBetBulletinDetail/id=6", "{'name':'Kartallar - Martılar','bets':{'1':{'name':'Maç Sonucu','odd':[{'1':{'name':'1','value':'2.05'},'2':{'name':'X','value':'3.25'}}]},"
                + "'141':{'name':'Alt/Üst','odd':{'2.5':{'1':{'code':'Alt','value':'1.90'},'2':{'code':'Üst','value':'1.85'}}}}}}");
        Activity activity = open(LINK + "bulten/detay/SXBB6SXQ");

        assertTrue(texts(activity).containsAll(List.of("Maç Sonucu", "1", "2.05", "X", "3.25", "Alt/Üst", "Alt", "1.90", "Üst", "1.85")));
    }

    @Test
    public void voucherShowsItsMatchesAndTotal() throws Exception {
        serve("GetBetVoucherDetail/id=7", "[{'title':'Haftanın Kuponu','total':'12.40','matches':[{'teams':'Kartallar - Martılar','betText':'MS 1','odd':'1.85','result':'Y'}]}]");
        Activity activity = open(LINK + "kupon/detay/SXBV7SXQ");

        assertTrue(texts(activity).containsAll(List.of("Haftanın Kuponu", "Kartallar", "Martılar", "MS 1", "1.85", "Toplam Oran: 12.40")));
    }

    @Test
    public void writerShowsCommentsAndVouchersAndACommentOpensItsMatch() throws Exception {
        serve("GetBetWriterDetail/id=11", "{'online':'Y','name':'Ahmet Yılmaz','comments':[{'id':'501','title':'Kartallar - Martılar','desc':'Ev sahibi önde','dateText':'18.12.2026'}],"
                + "'vouchers':[{'writerId':'11','writerName':'Ahmet Yılmaz'},{'title':'Banko Kupon','total':'3.20'}]}");
        Activity activity = open(LINK + "yazar/detay/SXBW11SXQ");
        assertTrue(texts(activity).containsAll(List.of("Ahmet Yılmaz", "Kartallar - Martılar", "Ev sahibi önde", "Banko Kupon", "3.20")));

        // Tapping the comment must open a link whose code ends with SXBWM followed by the comment
        // id 501.
        assertTrue(opened(activity, "Ev sahibi önde").getDataString().endsWith("SXBWM501SXQ"));
    }

    @Test
    public void matchPickTakesOneSurveyVote() throws Exception {
        serve("GetBetWriterMatchDetail/id=501", "{'writer':{'name':'Ahmet Yılmaz','comment':{'bet':'UST','betText':'2,5 Üst','name':'Kartallar - Martılar','desc':'Gollü maç'}},"
                + "'bets':{'MS1':'1.85','UST':'1.80'},'survey':{'id':'7','options':[{'vote':'MS1','text':'MS 1','votes':'2'},{'vote':'UST','text':'2,5 Üst','votes':'1'}]},"
                + "'vouchers':[{'title':'Haftanın Kuponu','total':'8.75'}]}");
        Activity activity = open(LINK + "yazar/mac/SXBWM501SXQ");
        // The pick line joins betText with the UST odd taken from bets, giving 2,5 Üst (1.80). The
        // message argument prints every text on the screen if the check fails.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(List.of("Ahmet Yılmaz", "2,5 Üst (1.80)", "Gollü maç", "MS 1", "1.85", "Haftanın Kuponu", "8.75")));

        // Before the vote, MS1 has 2 votes and UST has 1. Tapping Üst posts UST, which makes 2 of
        // 4 votes, so the results show 2 and 50%. Bare Üst is then expected to be gone, because
        // the option is replaced by its result.
        tap(activity, "Üst");

        assertEquals("UST", posted("PostBetMatchSurveyVote").get(0).get("vote"));
        List<String> texts = texts(activity);
        assertTrue(texts.containsAll(List.of("2,5 Üst", "2", "50%")));
        assertFalse(texts.contains("Üst"));
    }
}
