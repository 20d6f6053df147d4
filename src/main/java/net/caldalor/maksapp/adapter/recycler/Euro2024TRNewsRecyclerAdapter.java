package net.caldalor.maksapp.adapter.recycler;

import androidx.fragment.app.Fragment;

import net.caldalor.maksapp.adapter.recycler.view.holder.HeadlineRowHolder;
import net.caldalor.maksapp.adapter.recycler.view.holder.WeekMatchesRowHolder;

/**
 * Euro 2024 Turkey page: premium banner (0), headlines (2), week matches (3), videos (4), group standings (5)
 * and other news (6).
 */
public class Euro2024TRNewsRecyclerAdapter extends TournamentNewsRecyclerAdapter {

    public Euro2024TRNewsRecyclerAdapter(Fragment fragment) {
        super(fragment, HeadlineRowHolder.Type.EURO_2024, WeekMatchesRowHolder.WeekMatchesLocation.EURO_2024,
                0, 2, 3, 4, 5, 6);
    }
}
