/*
 * Plays the photo-guessing game. openGame serves four answers with key 2 and opens the game. A
 * right pick leads to the winner's form, which is posted only when fully filled, and then to the
 * announcement. A wrong pick shows the served hint and leaves the question in place.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

public class WhoIsThisFragmentTest extends GameScreenTest {

    private Activity activity;

    @Before
    public void openGame() throws Exception {
        serve("GetWhoIsThisGameCheck", "{'state':'enabled','announcement':'Kazananlar pazartesi.','competition':{'photoUrl':'https://img.example/p.jpg',"
                + "'correctAnswerId':'2','answers':[{'id':'1','answer':'Ali'},{'id':'2','answer':'Mehmet'},{'id':'3','answer':'Can'},{'id':'4','answer':'Emre'}]}}");
        // The backend adds "correct" itself by comparing the posted answer with correctAnswerId in
        // the game check, so this template only supplies the hint text.
        serve("PostWhoIsThisGameAnswer", "{'announcement':'Bu sefer olmadı.'}");
        activity = openMenu("Bu Kim?");
        assertTrue(texts(activity).containsAll(List.of("Ali", "Mehmet", "Can", "Emre")));
    }

    @Test
    public void rightAnswerOpensTheFormThenTheAnnouncement() throws Exception {
        serve("PostWhoIsThisGameFormSubmit", "{'message':'Bilgileriniz kaydedildi.'}");
        serve("GetWhoIsThisGameFormCheck", "{}");
        tap(activity, "Mehmet");
        assertEquals("2", posted("PostWhoIsThisGameAnswer").get(0).get("answer"));
        fillForm(activity, "Ayşe", "", "ayse@example.com", "5321234567");
        tap(activity, "Gönder");
        // With the surname empty the form is not sent, so nothing has reached
        // PostWhoIsThisGameFormSubmit yet.
        assertTrue(posted("PostWhoIsThisGameFormSubmit").isEmpty());
        fillForm(activity, "Ayşe", "Yılmaz", "ayse@example.com", "5321234567");
        tap(activity, "Gönder");
        assertEquals("Yılmaz", posted("PostWhoIsThisGameFormSubmit").get(0).get("surname"));
        assertTrue(texts(activity).contains("Bilgileriniz kaydedildi."));
        tap(activity, "Tamam");
        // Once a correct answer and a FormSubmit have both been posted, the backend marks the game
        // check as attended, so reopening the game shows the announcement instead of the question.
        assertTrue(texts(openMenu("Bu Kim?")).contains("Kazananlar pazartesi."));
    }

    @Test
    public void wrongAnswerShowsTheHintAndTheQuestionStays() throws Exception {
        tap(activity, "Can");
        assertTrue(texts(activity).contains("Bu sefer olmadı."));
        tap(activity, "Tamam");
        assertTrue(texts(activity).contains("Mehmet"));
    }
}
