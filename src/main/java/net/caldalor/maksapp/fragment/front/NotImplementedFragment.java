/*
 * Shows an error message for a screen that has no implementation, filling a string resource
 * template with the title stored under NotImplementedTitle in the fragment's parameters.
 * makeContentViewConnections looks up the layout's error text view, and every parameter change
 * re-renders the text, so that lookup has to happen before parameters change.
 */
package net.caldalor.maksapp.fragment.front;

import android.view.View;
import android.widget.TextView;

import net.caldalor.maksapp.fragment.dedicated.front.FrontFragment;

import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.StringRes;
import unnamed.ViewIds;

public class NotImplementedFragment extends FrontFragment {

    private static final String NOT_IMPLEMENTED_TITLE_KEY = "NotImplementedTitle";

    private TextView textView;

    /**
     * Leaves the current text untouched when the parameters carry no title; otherwise formats the
     * title into the not-implemented error string.
     */
    private void updateErrorText() {
        String notImplementedTitle = JsonUtils.getString(NOT_IMPLEMENTED_TITLE_KEY, getParameters());
        if(notImplementedTitle != null){
            String errorText = getContext().getString(StringRes.not_implemented_fragment_error, notImplementedTitle);
            textView.setText(errorText);
        }
    }

    @Override
    public int getContentViewResId() {
        return LayoutRes.frg_not_implemented;
    }

    @Override
    public void makeContentViewConnections() {
        super.makeContentViewConnections();

        View fragmentView = getView();
        textView = fragmentView.findViewById(ViewIds.errorTextView);
    }

    @Override
    public void parametersChanged(Object value) {
        super.parametersChanged(value);
        updateErrorText();
    }


}
