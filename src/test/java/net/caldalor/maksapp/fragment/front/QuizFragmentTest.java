/*
 * Tests the quiz from a signed-out state. A nickname sign-in is answered by hand and leads to a
 * play screen, and a round ends at the first wrong answer with the score shown. A replay result
 * starts play again, and the weekly ranking and past quizzes open from the home screen.
 * Robolectric's shadow of the home activity records each start, and results are fed back manually.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import unnamed.SessionManager;
import unnamed.StartDriver;
import unnamed.ViewIds;

public class QuizFragmentTest extends GameScreenTest {

    private Activity home;

    @Before
    public void openQuiz() throws Exception {
        // Each test starts signed out, and the first test relies on that to reach the nickname
        // screen.
        SessionManager.getInstance().logout();
        home = openMenu("Quiz");
    }

    @Test
    public void signInThenARoundEndsOnTheWrongAnswerWithTheScore() throws Exception {
        serve("GetQuizStatusCheck", "{'canPlayWithOutRewardedAd':'1'}");
        serve("GetQuiz", "{'quizId':'q7','questions':["
                + "{'questionId':'1','question':'Soru bir?','correctAnswerId':'12','points':10,'answers':[{'id':'11','answer':'1903'},{'id':'12','answer':'1905'}]},"
                + "{'questionId':'2','question':'Soru iki?','correctAnswerId':'21','points':10,'answers':[{'id':'21','answer':'Altı'},{'id':'22','answer':'Beş'}]}]}");
        Activity login = tap(home, "Oyna");
        ((EditText) login.findViewById(ViewIds.nicknameEditText)).setText("Ayşe");
        tap(login, "Giriş yap");
        // Robolectric returns no results on its own, so the sign-in start is taken off the queue
        // and answered with RESULT_OK.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        StartDriver.settle();

        ShadowActivity.IntentForResult play = shadowOf(home).getNextStartedActivityForResult();
        // The play intent is kept for the replay step; only a marker string in its data is
        // checked.
        assertTrue(play.intent.getDataString().contains("SXQQ"));
        Activity quiz = StartDriver.follow(home);
        assertTrue(texts(quiz).containsAll(List.of("Soru bir?", "1903", "1905")));
        tap(quiz, "1905");
        StartDriver.settle();
        assertTrue(texts(quiz).contains("Soru iki?"));
        tap(quiz, "Beş");
        StartDriver.settle();

        // The first tap picks the correct id 12 and the second the wrong id 22, so the two posted
        // answers carry "true" and then "false".
        assertEquals(List.of("true", "false"), List.of(posted("PostUserAnswer").get(0).get("correct"), posted("PostUserAnswer").get(1).get("correct")));
        List<String> result = texts(quiz);
        // The five texts from the nickname on form the score row; after one right answer worth 10
        // points it must read 10, 1, 1, 10 after the name.
        assertEquals(List.of("Ayşe", "10", "1", "1", "10"), result.subList(result.indexOf("Ayşe"), result.indexOf("Ayşe") + 5));

        tap(quiz, "Tekrar Oyna");
        // "Tekrar Oyna" ends the quiz with result code -2, and feeding that code back to home with
        // the kept intent must start play again.
        assertEquals(-2, shadowOf(quiz).getResultCode());
        shadowOf(home).receiveResult(play.intent, -2, null);
        StartDriver.settle();
        assertTrue(shadowOf(home).getNextStartedActivityForResult().intent.getDataString().contains("SXQQ"));
    }

    @Test
    public void weeklyRankingsAndPreviousGames() throws Exception {
        serve("GetRankings", "{'globalRankings':[{'order':'1','name':'Taraftar34','points':'120'}],'userRanking':{'order':'3','points':'40'}}");
        serve("GetPreviousQuizzes", "[{'title':'Haftanın Quizi #41','date':'2026-12-07'}]");
        tap(home, "Haftalık Sıralama");
        assertTrue(texts(home).containsAll(List.of("Taraftar34", "120")));
        // The ranking shows on the home activity itself, and "Kapat" closes it before the next row
        // is tapped.
        tap(home, "Kapat");
        Activity previous = tap(home, "Geçmiş Yarışmalar");
        assertTrue(texts(previous).containsAll(List.of("Haftanın Quizi #41", "2026-12-07")));
    }
}
