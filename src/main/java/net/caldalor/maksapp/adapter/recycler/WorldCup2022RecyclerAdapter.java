/*
 * Sets up the tournament page with World Cup 2022 headline and week-match rows. Only the banner,
 * headlines, week matches and other news get ids; videos and standings get NO_SECTION, so they are
 * not shown.
 */
package net.caldalor.maksapp.adapter.recycler;

import androidx.fragment.app.Fragment;

import net.caldalor.maksapp.adapter.recycler.view.holder.HeadlineRowHolder;
import net.caldalor.maksapp.adapter.recycler.view.holder.WeekMatchesRowHolder;

/**
 * World Cup 2022 page: premium banner (0), headlines (1), week matches (2) and other news (3).
 */
public class WorldCup2022RecyclerAdapter extends TournamentNewsRecyclerAdapter {

    public WorldCup2022RecyclerAdapter(Fragment fragment) {
        super(fragment, HeadlineRowHolder.Type.WORLD_CUP_2022, WeekMatchesRowHolder.WeekMatchesLocation.WORLD_CUP_2022,
                0, 1, 2, NO_SECTION, NO_SECTION, 3);
    }
}
