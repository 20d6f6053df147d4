/*
 * Walks the team selection dialog: it picks a favourite team on the TeamSelectFragment page,
 * continues, follows a team on the TeamFollowFragment page and finishes. The choices must reach
 * TeamManager's selected team id and show as switch states when the dialog is reopened.
 */
package net.caldalor.maksapp.fragment.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Switch;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;

import unnamed.BackendTest;
import unnamed.CommentItem;
import unnamed.R;
import unnamed.StartDriver;
import unnamed.TeamManager;

public class TeamSelectDialogFragmentTest extends BackendTest {

    /**
     * Two teams in the same league with ids 7 and 8; the selected-team check expects 8, the
     * Aslanlar row.
     */
    private static final String TEAMS = "[{'teamId':'7','teamName':'Kartallar','ligId':'1'},{'teamId':'8','teamName':'Aslanlar','ligId':'1'}]";

    /** The team's switch on the dialog's page of the given class. */
    private Switch teamSwitch(Activity activity, Class<? extends Fragment> page, String team) {
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("TeamSelectDialogFragment");
        // The dialog's pages are child fragments, so they are searched through its child fragment
        // manager, not through the activity's.
        for (Fragment fragment : dialog.getChildFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                // Here the team name's direct parent is taken as the row that holds the switch.
                View row = (View) StartDriver.find(fragment.getView(), team, false).getParent();
                return row.findViewById(R.id.toggleSwitch);
            }
        }
        // Fails the test when no child fragment is an instance of the given page class.
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** The team manager lives as long as the process: later tests start without these teams. */
    @After
    public void forgetTeams() {
        for (String teamId : new String[] {"7", "8"}) {
            // Each id gets a CommentItem holding only its teamId, which is then unselected and
            // unfollowed.
            CommentItem team = new CommentItem();
            team.put("teamId", teamId);
            TeamManager.getInstance().setSelectedTeam(team, false);
            TeamManager.getInstance().setFollowing(team, false);
        }
    }

    @Test
    public void favouriteAndFollowedTeamsAreKeptAndShownWhenReopened() throws Exception {
        serve("GetTeams", TEAMS);
        Activity activity = launch();
        tap(activity, "Takım Seç");
        teamSwitch(activity, TeamSelectFragment.class, "Aslanlar").performClick();
        tap(activity, "Devam");
        teamSwitch(activity, TeamFollowFragment.class, "Kartallar").performClick();
        tap(activity, "Bitir");
        assertEquals("8", TeamManager.getInstance().getSelectedTeamId());

        tap(activity, "Takım Seç");
        assertTrue(teamSwitch(activity, TeamSelectFragment.class, "Aslanlar").isChecked());
        // Choosing Aslanlar must leave Kartallar unselected on the favourite page even though
        // Kartallar is followed, so the two pages keep separate states.
        assertFalse(teamSwitch(activity, TeamSelectFragment.class, "Kartallar").isChecked());
        assertTrue(teamSwitch(activity, TeamFollowFragment.class, "Kartallar").isChecked());
    }
}
