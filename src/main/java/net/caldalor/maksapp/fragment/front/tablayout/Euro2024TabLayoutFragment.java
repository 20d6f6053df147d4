package net.caldalor.maksapp.fragment.front.tablayout;

import net.caldalor.maksapp.fragment.dedicated.front.TabLayoutFragment;

/**
 * Tabs of the Euro 2024 section (fixture, groups, teams, TV today) from the "Tabs" parameter.
 * Lists shown under it take the tournament's colours.
 */
public class Euro2024TabLayoutFragment extends TabLayoutFragment {

    @Override
    public String tabLayoutFragmentTabMode() {
        return "MODE_SCROLLABLE";
    }
}
