/*
 * Shows the "announcement" text from the fragment's parameters in a single TextView.
 */
package net.caldalor.maksapp.fragment.front;

import android.view.View;
import android.widget.TextView;

import net.caldalor.maksapp.fragment.dedicated.front.FrontFragment;

import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.ViewIds;

public class WhoIsThisAnnouncementFragment extends FrontFragment {

    private TextView announcementTextView;

    @Override
    public void fetchFragmentData()
    {
        super.fetchFragmentData();

        // Relies on makeContentViewConnections having found the TextView first; if getView was
        // null there, the field is still null here.
        announcementTextView.setText(JsonUtils.getString("announcement", getParameters()));
    }

    @Override
    public int getContentViewResId() {
        return LayoutRes.frg_who_is_this_announcement;
    }

    @Override
    public void makeContentViewConnections() {
        super.makeContentViewConnections();
        View contentView = getView();
        if (null != contentView) {
            announcementTextView = contentView.findViewById(ViewIds.announcementTextView);
        }
    }
}
