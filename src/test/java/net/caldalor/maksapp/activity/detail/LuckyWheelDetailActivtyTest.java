/*
 * Opens the lucky wheel from the game menu with a two-segment wheel stubbed. It spins once
 * normally and once through the rewarded-ad option, checking that each spin posts its prize and
 * type, until the wheel reports that no spins are left.
 */
package net.caldalor.maksapp.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import net.caldalor.maksapp.fragment.front.GameScreenTest;

public class LuckyWheelDetailActivtyTest extends GameScreenTest {

    @Test
    public void aSpinThenARewardedSpinPostTheirPrizesAndUseTheWheelUp() throws Exception {
        serve("GetCompetitionSummaryPrizes", "{'imageUrl':'https://img.example/prizes.png'}");
        // Two 180-degree segments worth 10 and 50 have equal weight, so either value may be
        // posted, and the test accepts both.
        serve("GetCompetitionLuckyWheel", "{'isLuckyWheelAvailable':true,'isAdsAvailable':true,'countDownToWheelAvaibility':0,"
                + "'items':[{'tag':'a','value':10,'lengthInDegree':180,'weight':1},{'tag':'b','value':50,'lengthInDegree':180,'weight':1}]}");
        serve("PostLuckyWheelPrize", "{'message':'Ödülünüz eklendi.'}");
        Activity wheel = openMenu("Şans Çarkı");
        assertEquals("1", ((LuckyWheelDetailActivty) wheel).getContentDetail().id);

        tap(wheel, "ÇARKI ÇEVİR");
        Map<String, String> spin = posted("PostLuckyWheelPrize").get(0);
        assertTrue(List.of("10", "50").contains(spin.get("point")));
        assertEquals("standart", spin.get("type"));
        assertTrue(texts(wheel).contains("Ödülünüz eklendi."));
        tap(wheel, "OK");

        // The second spin comes from the rewarded-ad button, so its post must carry type
        // rewarded_ad.
        tap(wheel, "İZLE ve BİR DAHA ÇEVİR");
        assertEquals("rewarded_ad", posted("PostLuckyWheelPrize").get(1).get("type"));
        tap(wheel, "OK");
        // Once the standard spin and the rewarded spin are used, the screen must show that no
        // spins are left.
        assertTrue(texts(wheel).contains("ÇEVİRME HAKKINIZ DOLDU"));
    }
}
