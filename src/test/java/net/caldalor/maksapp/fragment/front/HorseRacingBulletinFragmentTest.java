/*
 * The race bulletin lists hippodromes first and loads races only after one is picked. It then
 * renders each race's header, distance line and runners.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

public class HorseRacingBulletinFragmentTest extends FrontScreenTest {

    @Test
    public void chosenHippodromeShowsItsRaces() throws Exception {
        serve("GetHorseRacingBulletin/list=hipodrom", "[{'adi':'İstanbul','hipodromId':'1'},{'adi':'Ankara','hipodromId':'2'}]");
        serve("GetHorseRacingBulletin/hipodromId=2", "[{'kosular':[{'kosu':'3','date':'2026-12-18 14:30:00','mesafe':'1400','pistAdi':'Kum',"
                + "'cinsAdi':'Arap','grupAdi':'Maiden','ikramiye':'50000','yaris':[{'no':'1','adi':'Bozkır Yıldızı','yas':'4y','kilo':'58','jokey':'S. Kaya'}]},"
                + "{'kosu':'4','date':'2026-12-18 15:00:00','mesafe':'1600','pistAdi':'Çim','cinsAdi':'İngiliz','grupAdi':'Handikap'}]}]");
        Activity activity = openMenu("At Yarışı Bülteni");
        // Before a pick, no runner is shown, even though the second hippodrome's races are already
        // served.
        assertFalse(texts(activity).contains("Bozkır Yıldızı"));

        tap(tap(activity, "Hipodrom"), "Ankara");

        // Header and distance lines join several fields: race 3 at 14:30 with breed and group
        // gives "3.Koşu 14:30  Arap - Maiden" with two spaces, and 1400 on Kum gives "1400m(Kum)
        // İkramiye:50000". Race 4 has no runner list but still gets its header.
        assertTrue(texts(activity).containsAll(List.of("Ankara", "3.Koşu 14:30  Arap - Maiden", "1400m(Kum) İkramiye:50000",
                "1", "Bozkır Yıldızı", "4y", "58", "S. Kaya", "4.Koşu 15:00  İngiliz - Handikap")));
    }
}
