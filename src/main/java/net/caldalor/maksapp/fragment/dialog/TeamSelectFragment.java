package net.caldalor.maksapp.fragment.dialog;

import net.caldalor.maksapp.fragment.dialog.base.BaseTeamSelectionFragment;

import unnamed.LayoutRes;

/**
 * Takım seçim ekranı için kullanılan Fragmen.
 * {@link BaseTeamSelectionFragment}'dan extend edilmiştir. Metodların logic detayları için
 * {@link BaseTeamSelectionFragment} kısmına bakınız.
 */
public class TeamSelectFragment extends BaseTeamSelectionFragment {

    //region Interface implementations

    @Override
    public int getContentViewResId() {
        // Only the layout differs from TeamFollowFragment. All selection behaviour comes from
        // BaseTeamSelectionFragment.
        return LayoutRes.frg_team_select;
    }

    //endregion
}
