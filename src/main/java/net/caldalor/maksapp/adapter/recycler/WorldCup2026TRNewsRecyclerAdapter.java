package net.caldalor.maksapp.adapter.recycler;

import androidx.fragment.app.Fragment;

import net.caldalor.maksapp.adapter.recycler.view.holder.HeadlineRowHolder;
import net.caldalor.maksapp.adapter.recycler.view.holder.WeekMatchesRowHolder;

/**
 * World Cup 2026 Turkey edition: the sections of WorldCup2026NewsRecyclerAdapter with the Turkey
 * edition's headline and week-match rows.
 */
public class WorldCup2026TRNewsRecyclerAdapter extends TournamentNewsRecyclerAdapter {

    public WorldCup2026TRNewsRecyclerAdapter(Fragment fragment) {
        super(fragment, HeadlineRowHolder.Type.WORLD_CUP_2026_TR, WeekMatchesRowHolder.WeekMatchesLocation.WORLD_CUP_2026_TR,
                0, 2, 3, 4, 5, 6);
    }
}
