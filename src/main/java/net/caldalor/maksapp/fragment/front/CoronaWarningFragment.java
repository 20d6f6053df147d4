/*
 * Supplies only its layout resource, frg_corona_warning, to the FrontFragment base, and fetches no
 * data of its own.
 */
package net.caldalor.maksapp.fragment.front;

import net.caldalor.maksapp.fragment.dedicated.front.FrontFragment;

import unnamed.LayoutRes;

public class CoronaWarningFragment extends FrontFragment {

    @Override
    public int getContentViewResId() {
        return LayoutRes.frg_corona_warning;
    }

}
