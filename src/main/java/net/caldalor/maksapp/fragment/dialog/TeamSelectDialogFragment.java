/*
 * Runs a two-page team selection flow in a full-screen dialog whose bottom bar buttons change with
 * the page. onStart gives the ViewPager a TabLayoutFragmentPagerAdapter built from
 * RawIds.team_selector_process, using the child fragment manager. TeamSelectPageChangeListener
 * relabels the buttons and stores a string resource id in each button's tag.
 * TeamSelectButtonListener reads that tag to move to page 1, go back to page 0, or dismiss.
 */
package net.caldalor.maksapp.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import net.caldalor.maksapp.adapter.viewpager.TabLayoutFragmentPagerAdapter;
import net.caldalor.maksapp.fragment.dialog.transparent.TransparentDialogFragment;
import net.caldalor.mframework.base.dialog.BaseCustomLayoutDialogFragment;

import unnamed.PickerDataProvider;
import unnamed.RawIds;
import unnamed.StringRes;
import unnamed.StyleIds;
import unnamed.TeamSelectListener;
import unnamed.ViewIds;

public class TeamSelectDialogFragment extends TransparentDialogFragment {

    //region Tools

    public static class TeamSelectArgs extends BaseCustomLayoutDialogFragment.Builder {

        //region Fields

        public TeamSelectListener listener;

        //endregion

        //region Constructors

        public TeamSelectArgs(int customLayoutResourceId) {
            super(customLayoutResourceId);
        }

        //endregion

        //region Overrides

        @Override
        public TeamSelectDialogFragment build() {
            return TeamSelectDialogFragment.newInstance(this);
        }

        //endregion
    }

    /**
     * Tells the two bottom buttons apart by the string id that updateBottomBarButton put in the
     * tag, not by view id: Continue goes to page 1, Previous to page 0, and End dismisses.
     */
    public class TeamSelectButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v instanceof Button) {
                Integer tag = (Integer) ((Button) v).getTag();
                if (tag == StringRes.frg_team_select_dialog_button_text_continue) {
                    TeamSelectDialogFragment.this.viewPager.setCurrentItem(1, true);
                }
                else if (tag == StringRes.frg_team_select_dialog_button_text_previous) {
                    TeamSelectDialogFragment.this.viewPager.setCurrentItem(0, true);
                }
                else if (tag == StringRes.frg_team_select_dialog_button_text_end) {
                    TeamSelectDialogFragment.this.dismiss();
                }
            }
        }
    }

    /**
     * Reacts in onPageScrolled, remembering the last position so buttons are only rewritten when
     * the reported page changes. lastPage starts at Integer.MIN_VALUE, so the first report for
     * page 0 always applies.
     */
    public class TeamSelectPageChangeListener implements ViewPager.OnPageChangeListener {

        //region Fields

        public int lastPage = Integer.MIN_VALUE;

        //endregion

        //region Interface implementations

        @Override
        public void onPageScrolled(
                int position,
                float positionOffset,
                int positionOffsetPixels
        ) {
            if (lastPage != position) {
                lastPage = position;
                // Page 0 hides the left button and shows Continue on the right; page 1 shows
                // Previous and End; any other position leaves the buttons as they are.
                switch (position) {
                    case 0:
                        updateBottomBarButton(
                                ViewIds.bottomBarLeftButton,
                                Integer.MIN_VALUE
                        );
                        updateBottomBarButton(
                                ViewIds.bottomBarRightButton,
                                StringRes.frg_team_select_dialog_button_text_continue
                        );
                        break;

                    case 1:
                        updateBottomBarButton(
                                ViewIds.bottomBarLeftButton,
                                StringRes.frg_team_select_dialog_button_text_previous
                        );
                        updateBottomBarButton(
                                ViewIds.bottomBarRightButton,
                                StringRes.frg_team_select_dialog_button_text_end
                        );
                        break;
                }
            }
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        //endregion
    }

    //endregion

    //region Fields

    private ViewPager viewPager;

    /**
     * Filled from TeamSelectArgs in newInstance; it is kept only in this field, not in the
     * arguments bundle.
     */
    private TeamSelectListener listener;

    //endregion

    //region Static methods

    public static TeamSelectDialogFragment newInstance(TeamSelectArgs args) {
        Bundle arguments = new Bundle();
        arguments.putInt(
                "CustomLayoutResourceId",
                args.customLayoutResourceId
        );
        // Only the layout id goes into the arguments, while the listener is copied straight onto
        // the new instance.
        TeamSelectDialogFragment dialog = new TeamSelectDialogFragment();
        dialog.listener = args.listener;
        dialog.setArguments(arguments);
        return dialog;
    }

    //endregion

    //region Interface implementations

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), StyleIds.MaksApp_Theme_Diaglog_FullScreen);
    }

    @Override
    public int enabledTrackersForScreenView() {
        // Trackers 1 and 16 are the ones screenViewDataForTracker returns data for.
        return 17;
    }

    @Override
    public boolean autoScreenViewEnabled() {
        return true;
    }

    @Override
    public Object screenViewDataForTracker(
            int tracker,
            @Nullable Object fragmentScreenViewDataForGoogleAnalytics
    ) {
        // Tracker 1 gets the screen name as a string, tracker 16 gets a Bundle with item_name, and
        // any other tracker gets null.
        Object v = null;
        switch (tracker) {
            case 1:
                v = "TakımSecimi";
                break;
            case 16:
                Bundle b = new Bundle();
                b.putString("item_name", "TakımSecimi");

                v = b;
                break;
        }
        return v;
    }

    //endregion

    //region Methods

    //region Overrides

    @Override
    public void onStart() {
        super.onStart();
        // The pager adapter is built from RawIds.team_selector_process once per view.
        if (viewPager.getAdapter() == null) {
            Object data = PickerDataProvider.getInstance().getData(RawIds.team_selector_process);
            // The child fragment manager keeps the page fragments nested inside this dialog.
            viewPager.setAdapter(new TabLayoutFragmentPagerAdapter(
                    getChildFragmentManager(),
                    data
            ));
        }
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(ViewIds.viewPager);
        // The page listener is registered here, before onStart gives the pager its adapter.
        viewPager.addOnPageChangeListener(new TeamSelectPageChangeListener());

        // One listener instance serves both buttons, since it decides by tag.
        TeamSelectButtonListener listener = new TeamSelectButtonListener();
        view.findViewById(ViewIds.bottomBarLeftButton).setOnClickListener(listener);
        view.findViewById(ViewIds.bottomBarRightButton).setOnClickListener(listener);
    }

    //endregion

    // Integer.MIN_VALUE as stringId hides the button and clears its text and tag.
    private void updateBottomBarButton(
            int viewId,
            int stringId
    ) {
        Button button = getView().findViewById(viewId);
        if (button != null) {
            if (stringId != Integer.MIN_VALUE) {
                button.setText(stringId);
                // The tag holds the same string id as the text, so the click listener can compare
                // it with the StringRes constants.
                button.setTag(stringId);

                button.setVisibility(View.VISIBLE);
            }
            else {
                // INVISIBLE keeps the button's space in the bar while hiding it; the text and tag
                // are cleared with it.
                button.setVisibility(View.INVISIBLE);
                button.setText(null);
                button.setTag(null);
            }
        }
    }

    //endregion
}
