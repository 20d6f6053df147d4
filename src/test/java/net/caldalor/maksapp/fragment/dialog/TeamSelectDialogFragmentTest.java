package net.caldalor.maksapp.fragment.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Switch;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;

import unnamed.BackendTest;
import unnamed.R;
import unnamed.StartDriver;
import unnamed.TeamManager;

@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class TeamSelectDialogFragmentTest extends BackendTest {

    private static final String TEAMS = "[{'teamId':'7','teamName':'Kartallar','ligId':'1'},{'teamId':'8','teamName':'Aslanlar','ligId':'1'}]";

    /** The team's switch on the dialog's page of the given class. */
    private Switch teamSwitch(Activity activity, Class<? extends Fragment> page, String team) {
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("TeamSelectDialogFragment");
        for (Fragment fragment : dialog.getChildFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                View row = (View) StartDriver.find(fragment.getView(), team, false).getParent();
                return row.findViewById(R.id.toggleSwitch);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    private void openTeamSelect(Activity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_select_team);
        StartDriver.settle();
    }

    @Test
    public void favouriteAndFollowedTeamsAreKeptAndShownWhenReopened() throws Exception {
        serve("GetTeams", TEAMS);
        Activity activity = launch();
        openTeamSelect(activity);
        teamSwitch(activity, TeamSelectFragment.class, "Aslanlar").performClick();
        tap(activity, "Devam");
        teamSwitch(activity, TeamFollowFragment.class, "Kartallar").performClick();
        androidx.viewpager.widget.ViewPager vp = StartDriver.screen(activity).findViewById(R.id.viewPager);
        System.out.println("DBG " + vp.getCurrentItem() + " " + vp.getScrollX() + " " + texts(activity));
        StartDriver.settle(); StartDriver.settle();
        System.out.println("DBG " + vp.getCurrentItem() + " " + vp.getScrollX() + " " + texts(activity));
        tap(activity, "Bitir");
        assertEquals("8", TeamManager.getInstance().getSelectedTeamId());

        openTeamSelect(activity);
        assertTrue(teamSwitch(activity, TeamSelectFragment.class, "Aslanlar").isChecked());
        assertTrue(!teamSwitch(activity, TeamSelectFragment.class, "Kartallar").isChecked());
        assertTrue(teamSwitch(activity, TeamFollowFragment.class, "Kartallar").isChecked());
    }
}
