package net.caldalor.maksapp.adapter.recycler;

import androidx.fragment.app.Fragment;

import net.caldalor.maksapp.adapter.recycler.view.holder.HeadlineRowHolder;
import net.caldalor.maksapp.adapter.recycler.view.holder.WeekMatchesRowHolder;

/**
 * World Cup 2026 page: premium banner (0), headlines (2), week matches (3), videos (4), group standings (5)
 * and other news (6).
 */
public class WorldCup2026NewsRecyclerAdapter extends TournamentNewsRecyclerAdapter {

    public WorldCup2026NewsRecyclerAdapter(Fragment fragment) {
        super(fragment, HeadlineRowHolder.Type.WORLD_CUP_2026, WeekMatchesRowHolder.WeekMatchesLocation.WORLD_CUP_2026,
                0, 2, 3, 4, 5, 6);
    }
}
