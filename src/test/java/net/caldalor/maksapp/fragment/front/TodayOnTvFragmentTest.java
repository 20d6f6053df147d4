/*
 * Checks that a broadcast's reminder switch, once turned on in the TV listing, is still on after
 * leaving for another front screen and coming back, while an untouched row stays off. switchOfRow
 * finds a row's switch from the text the row shows.
 */
package net.caldalor.maksapp.fragment.front;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Checkable;

import org.junit.Test;

import unnamed.BackendTest;
import unnamed.R;
import unnamed.StartDriver;

public class TodayOnTvFragmentTest extends BackendTest {

    /**
     * Climbs the parents from the view showing the text until one has a toggleSwitch child, so the
     * text must sit inside a row that owns a switch or the climb runs off the top of the
     * hierarchy.
     */
    static Checkable switchOfRow(Activity activity, String text) {
        View row = StartDriver.find(StartDriver.screen(activity), text, true);
        while (row.findViewById(R.id.toggleSwitch) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.toggleSwitch);
    }

    @Test
    public void reminderSwitchOfABroadcastStaysOn() throws Exception {
        serve("GetTodayOnTv", "[{'id':'7','hour':'19:00','name':'Kartallar - Aslanlar'},{'id':'8','hour':'21:45','name':'Kanaryalar - Fırtına'}]");
        Activity activity = tap(launch(), "TV'de Bugün");
        ((View) switchOfRow(activity, "Kanaryalar - Fırtına")).performClick();

        // The second screen is opened and left before the checks, so the checked states must have
        // outlived leaving the TV listing.
        activity = tap(tap(activity, "Canlı Skorlar"), "TV'de Bugün");

        assertTrue(switchOfRow(activity, "Kanaryalar - Fırtına").isChecked());
        assertFalse(switchOfRow(activity, "Kartallar - Aslanlar").isChecked());
    }
}
