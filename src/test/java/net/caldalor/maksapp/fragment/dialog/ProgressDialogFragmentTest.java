/*
 * Sends the contact form and follows the ProgressDialogFragment: it must be showing right after
 * submit and gone once the post has been answered. The second test holds the backend's monitor
 * while it submits and recreates the activity. The dialog must then still be removed, this time
 * from the new activity's fragment manager.
 */
package net.caldalor.maksapp.fragment.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import net.caldalor.maksapp.activity.ContainerActivity;
import net.caldalor.maksapp.fragment.front.FrontScreenTest;

import unnamed.R;
import unnamed.StartDriver;

public class ProgressDialogFragmentTest extends FrontScreenTest {

    @Test
    public void theLoadingDialogShowsWhileASentFormWaitsForItsAnswer() throws Exception {
        FragmentActivity activity = (FragmentActivity) openMenu("Bize Ulaşın");
        ((EditText) activity.findViewById(R.id.nameAndSurname)).setText("Ayşe Yılmaz");
        ((EditText) activity.findViewById(R.id.email)).setText("ayse@example.com");
        ((EditText) activity.findViewById(R.id.message)).setText("Merhaba");
        activity.findViewById(R.id.submit).performClick();

        FragmentManager fragments = activity.getSupportFragmentManager();
        // DialogFragment.show only schedules its transaction, so executePendingTransactions is
        // needed for findFragmentByTag to see the dialog before any answer is processed.
        fragments.executePendingTransactions();
        DialogFragment progress = (DialogFragment) fragments.findFragmentByTag("ProgressDialogFragment");
        assertTrue(progress.getDialog().isShowing());

        StartDriver.settle();
        assertEquals(1, posted("SendContactUs").size());
        assertNull(fragments.findFragmentByTag("ProgressDialogFragment"));
    }

    @Test
    public void theLoadingDialogGoesAwayWhenTheAnswerComesAfterARotation() throws Exception {
        ActivityController<ContainerActivity> screen = Robolectric.buildActivity(ContainerActivity.class).setup();
        StartDriver.settle();
        tap(screen.get(), "Bize Ulaşın");
        ((EditText) screen.get().findViewById(R.id.nameAndSurname)).setText("Ayşe Yılmaz");
        ((EditText) screen.get().findViewById(R.id.email)).setText("ayse@example.com");
        ((EditText) screen.get().findViewById(R.id.message)).setText("Merhaba");
        // The backend answers only once the screen has been turned.
        synchronized (backend) {
            // Both calls must stay inside the synchronized block; releasing the lock before
            // recreate could let the answer arrive before the rotation.
            screen.get().findViewById(R.id.submit).performClick();
            screen.recreate();
        }

        StartDriver.settle();
        assertEquals(1, posted("SendContactUs").size());
        // The lookup goes through screen.get(), which now returns the recreated activity, not the
        // one whose button was clicked.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("ProgressDialogFragment"));
    }
}
