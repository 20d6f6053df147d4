/*
 * Opens the settings dialog from the launched screen and flips its switches. A change must reach
 * the Obsalio user profile as the string false and still show when the dialog is reopened. Turning
 * off the master Bildirimler switch must also disable the Takımımın maçları switch.
 */
package net.caldalor.maksapp.fragment.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Switch;

import com.obsalio.Obsalio;

import org.junit.Test;

import unnamed.BackendTest;
import unnamed.R;
import unnamed.StartDriver;

public class SettingsDialogFragmentTest extends BackendTest {

    /**
     * Finds the view showing the label and climbs two parents to its row, whose toggleSwitch is
     * returned. This relies on the label sitting exactly two levels below the row.
     */
    private Switch toggle(Activity activity, String text) {
        View row = (View) StartDriver.find(StartDriver.screen(activity), text, true).getParent().getParent();
        return row.findViewById(R.id.toggleSwitch);
    }

    @Test
    public void aToggleIsKeptAndHandedToThePushProfile() throws Exception {
        Activity activity = launch();
        tap(activity, "Ayarlar");
        Switch news = toggle(activity, "Haberler");
        assertTrue(news.isChecked());

        news.performClick();
        StartDriver.settle();
        assertEquals("false", Obsalio.getUserProfile().get("pdc"));

        tap(activity, "Kapat");
        tap(activity, "Ayarlar");
        assertFalse(toggle(activity, "Haberler").isChecked());
    }

    @Test
    public void theMasterToggleDisablesTheOthers() throws Exception {
        Activity activity = launch();
        tap(activity, "Ayarlar");
        toggle(activity, "Bildirimler").performClick();
        StartDriver.settle();
        assertEquals("false", Obsalio.getUserProfile().get("pda"));
        assertFalse(toggle(activity, "Takımımın maçları").isEnabled());
    }
}
