/*
 * Checks that a most-played voucher match, named as two teams joined by a dash, is shown as both
 * team names, with the bet name and odd taken from its two-item bet array.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

public class BetMostPlayedVoucherFragmentTest extends FrontScreenTest {

    @Test
    public void eachMatchShowsItsTeamsBetAndOdd() throws Exception {
        serve("GetBetMostPlayedVoucher", "{'matches':[{'name':'Kartallar - Martılar','bet':['KG Var','1.55']}]}");
        Activity activity = openMenu("En Çok Oynanan Kuponlar");

        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Kartallar", "Martılar", "KG Var", "1.55")));
    }
}
