package net.caldalor.maksapp.fragment.front.tablayout;

import net.caldalor.maksapp.fragment.dedicated.front.TabLayoutFragment;

/**
 * Tabs of the user's team (the "Tabs" parameter: its news, videos, standings). The pages under it
 * take the team's league, category and tag from TeamManager.
 */
public class SelectedTeamTabLayoutFragment extends TabLayoutFragment {
}
