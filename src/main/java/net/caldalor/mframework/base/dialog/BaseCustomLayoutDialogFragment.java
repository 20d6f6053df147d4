/*
 * Shows a dialog whose content view is inflated from a layout resource id kept in the fragment
 * arguments, so the layout is known again when the fragment is recreated. The Builder packs that
 * id into a new fragment's arguments, and onCreateView reads it back.
 */
package net.caldalor.mframework.base.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog whose view is the layout given in the arguments under "CustomLayoutResourceId".
 */
public class BaseCustomLayoutDialogFragment extends DialogFragment {

    public static final String CUSTOM_LAYOUT_RESOURCE_ID = "CustomLayoutResourceId";

    /**
     * What a dialog is made of; subclasses add their fields and build their dialog.
     */
    public static class Builder {
        public int customLayoutResourceId;

        public Builder(int customLayoutResourceId) {
            this.customLayoutResourceId = customLayoutResourceId;
        }

        /**
         * Subclass builders that add their own arguments return their own fragment type instead of
         * this plain one.
         */
        public BaseCustomLayoutDialogFragment build() {
            Bundle arguments = new Bundle();
            arguments.putInt(CUSTOM_LAYOUT_RESOURCE_ID, customLayoutResourceId);
            BaseCustomLayoutDialogFragment dialog = new BaseCustomLayoutDialogFragment();
            dialog.setArguments(arguments);
            return dialog;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no arguments, or no value under the key, Bundle.getInt yields 0.
        int layoutResId = getArguments() != null ? getArguments().getInt(CUSTOM_LAYOUT_RESOURCE_ID) : 0;
        // A zero id falls back to the default DialogFragment view instead of inflating a layout.
        if (layoutResId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutResId, container, false);
    }
}
