/*
 * The day summary screen first shows the default day's news and the matches. A date picked in the
 * platform date picker then loads that day's news in their place.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.StartDriver;

public class SummaryOfTheDayFragmentTest extends FrontScreenTest {

    static String news(String date, String title) {
        // Builds a one-item feed for the given day.
        return "{'date':'" + date + "','feed':[{'ozet_baslik':'" + title + "'}]}";
    }

    @Test
    public void aPickedDayShowsThatDaysSummary() throws Exception {
        Calendar day = Calendar.getInstance();
        // The picked day is three days before the run date, so the request key follows the clock;
        // "yyyy-MM-dd" with Locale.US keeps the digits in ASCII.
        day.add(Calendar.DAY_OF_MONTH, -3);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        // The default request, without a date, gets a fixed-date answer.
        serve("GetSummaryOfTheDayNews", news("2026-05-03", "Bugünün haberi"));
        serve("GetSummaryOfTheDayNews/date=" + date, news(date, "Üç gün önceki haber"));
        serve("GetSummaryOfTheDayMatches", "{'feed':[{'epid':'1','team1':'Kartallar','team2':'Aslanlar','statusText':'MS'}]}");
        Activity activity = openMenu("Günün Özeti");
        assertTrue(texts(activity).containsAll(List.of("Bugünün haberi", "Kartallar", "MS")));

        tap(activity, "Tarih Seç");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes the zero-based Calendar month as is, so day.get(Calendar.MONTH) needs
        // no adjustment.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The positive button fires the date-set callback, and settle then lets the new request's
        // answer arrive.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartDriver.settle();

        assertTrue(texts(activity).contains("Üç gün önceki haber"));
        assertFalse(texts(activity).contains("Bugünün haberi"));
    }
}
