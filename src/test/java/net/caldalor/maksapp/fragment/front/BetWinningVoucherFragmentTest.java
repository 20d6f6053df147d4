/*
 * Opens the winning vouchers menu and checks the served voucher's day-first date, name and odd. It
 * then filters by month, expects the month=5 answer to replace the list, and expects that
 * voucher's row to open its detail link. The older bulletin test also uses this file's filter
 * helper.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;

import java.util.List;

import unnamed.StartDriver;

public class BetWinningVoucherFragmentTest extends FrontScreenTest {

    /**
     * Opens the screen's filter, picks a row of one of its selectors and applies it; the result goes back to the screen.
     */
    static Activity applyFilter(Activity screen, String selector, String row) throws Exception {
        Activity filter = StartDriver.tap(screen, "Filtrele");
        StartDriver.tap(StartDriver.tap(filter, selector), row);
        StartDriver.tap(filter, "Uygula");
        // Robolectric does not deliver an activity result by itself, so the intent the screen
        // started for a result and the filter's result code are handed to receiveResult, with null
        // data.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, shadowOf(filter).getResultCode(), null);
        StartDriver.settle();
        return filter;
    }

    @Test
    public void chosenMonthFiltersTheVouchersAndAVoucherOpensItsDetail() throws Exception {
        serve("GetBetWiningVoucher", "{'bets':[{'date':'2026-12-14','name':'Aralık Kuponu','odd':'12.40','id':'301'}]}");
        serve("GetBetWiningVoucher/month=5", "{'bets':[{'date':'2026-05-03','name':'Mayıs Kuponu','odd':'7.15','id':'302'}]}");
        Activity activity = openMenu("Kazanan Kuponlar");
        assertTrue(texts(activity).containsAll(List.of("14.12.2026", "Aralık Kuponu", "12.40")));

        applyFilter(activity, "Tüm Aylar", "Mayıs");

        assertTrue(texts(activity).containsAll(List.of("03.05.2026", "Mayıs Kuponu", "7.15")));
        assertFalse(texts(activity).contains("Aralık Kuponu"));
        assertTrue(opened(activity, "Mayıs Kuponu").getDataString().endsWith("SXBV302SXQ"));
    }
}
