/*
 * Walks the first-eleven builder end to end. Team, formations, fields, squad, player search and
 * image creation are all stubbed. The user picks a formation and a field, fills slots, is refused
 * while a slot is still empty, fills that slot through search, saves, and restarts after the
 * activity is recreated.
 */
package net.caldalor.maksapp.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;

import unnamed.StartDriver;
import unnamed.ViewIds;

public class FirstElevenFormationBuilderActivityTest extends DetailScreenTest {

    /**
     * Ten names, one short of eleven, so the first save must fail with the message that every
     * position must be filled.
     */
    private static final String[] SQUAD = {"Muslera", "Sanchez", "Bardakci", "Ayhan", "Jakobs", "Torreira", "Sara", "Demirbay", "Yunus", "Baris"};

    @Test
    public void elevenSlotsFilledMakeTheLineupImage() throws Exception {
        serve("GetFirstElevenFormationBuilderTeamDetail", "{'teamName':'Galatasaray'}");
        serve("GetFirstElevenFormationBuilderFormations", "[{'id':'1','name':'4-4-2'}]");
        serve("GetFirstElevenFormationBuilderFields", "[{'id':'3','name':'Çim','field_img':'https://img.example/f.png'}]");
        // Builds the squad JSON as a single kaleci list, with ids 1 to 10 in SQUAD order.
        StringBuilder squad = new StringBuilder("{'kaleci':[");
        for (int i = 0; i < SQUAD.length; i++) {
            squad.append(i == 0 ? "" : ",").append("{'id':'").append(i + 1).append("','name':'").append(SQUAD[i]).append("'}");
        }
        serve("GetFirstElevenTeamPlayers/team_id=5", squad + "]}");
        serve("GetFirstElevenPlayerSearch", "[{'id':'99','name':'Icardi'},{'id':'98','name':'Osimhen'}]");
        serve("PostFirstElevenCreateImage", "{'imageBaseUrl':'https://img.example/ilk11/','shareBaseUrl':'https://www.example/ilk11/'}");
        Activity builder = open("https://www.sportsnews.example/ilk11/SXFEFB5SXQ");
        assertTrue(texts(builder).contains("Galatasaray"));
        tap(builder, "Formasyon");
        tap(builder, "4-4-2");
        tap(builder, "Saha");
        tap(builder, "Çim");

        // Ten rounds of tapping + and then a player name fill ten of the eleven slots.
        for (String player : SQUAD) {
            tap(builder, "+");
            tap(builder, player);
        }
        tap(builder, "Kaydet");
        assertTrue(String.join("\n", texts(builder)).contains("Tüm mevkiler dolu olmalıdır."));
        tap(builder, "Tamam");

        tap(builder, "+");
        ((EditText) StartDriver.screen(builder).findViewById(ViewIds.playerSearch)).setText("icar");
        StartDriver.settle();
        tap(builder, "Icardi");
        ((EditText) builder.findViewById(ViewIds.givenFormationName)).setText("Benim 11'im");
        tap(builder, "Kaydet");
        // The player_ids value is eleven ids joined with dashes, and team_id 5 matches the
        // GetFirstElevenTeamPlayers/team_id=5 stub.
        assertEquals(11, posted("PostFirstElevenCreateImage").get(0).get("player_ids").split("-").length);
        assertEquals("5", posted("PostFirstElevenCreateImage").get(0).get("team_id"));
        assertTrue(texts(builder).contains("Galeriye Kaydet"));

        // After recreate, the restart button must still work, and using it hides the Galeriye
        // Kaydet button again.
        builder.recreate();
        StartDriver.settle();
        tap(builder, "Yeniden Başla");
        assertFalse(texts(builder).contains("Galeriye Kaydet"));
    }
}
