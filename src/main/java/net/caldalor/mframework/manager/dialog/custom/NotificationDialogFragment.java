/*
 * Builds and shows a message dialog from a custom layout, carrying icon, title, message and button
 * texts in the fragment arguments so they are still there after recreation. The Builder fills
 * those arguments and keeps the listener as a plain field. onViewCreated binds each of these views
 * only if the layout has it, and wires both buttons to tell the listener and then dismiss. Because
 * the listener field is not saved, a fragment listener is also set as target fragment, and
 * onViewCreated takes it back from there when the field is empty.
 */
package net.caldalor.mframework.manager.dialog.custom;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import net.caldalor.mframework.base.dialog.BaseCustomLayoutDialogFragment;

import unnamed.NotificationButtonListener;
import unnamed.ViewIds;

/**
 * Message dialog: icon, title, message and one or two buttons. A button tells the listener, if
 * any, and closes the dialog. The negative button shows only when it has a text. A listener that
 * is a fragment becomes the dialog's target, so it must share the dialog's fragment manager; it is
 * found again after the dialog is recreated.
 */
public class NotificationDialogFragment extends BaseCustomLayoutDialogFragment {

    /**
     * Argument keys; each is written in Builder.build and read in onViewCreated.
     */
    private static final String ICON = "Icon";
    private static final String TITLE = "Title";
    private static final String MESSAGE = "Message";
    private static final String POSITIVE_BUTTON_TEXT = "PositiveButtonText";
    private static final String NEGATIVE_BUTTON_TEXT = "NegativeButtonText";

    /**
     * Held in memory only; after the dialog is recreated it is null until onViewCreated restores
     * it from the target fragment.
     */
    private NotificationButtonListener listener;

    public static class Builder extends BaseCustomLayoutDialogFragment.Builder {
        private int icon;
        private String title;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private NotificationButtonListener listener;

        public Builder(int customLayoutResourceId) {
            super(customLayoutResourceId);
        }

        /**
         * A drawable resource id; leaving it at 0 hides the icon view.
         */
        public Builder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButtonText(String positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        /**
         * The text of the only button of a one-button dialog.
         */
        public Builder setButtonText(String buttonText) {
            return setPositiveButtonText(buttonText);
        }

        public Builder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        public Builder setButtonListener(NotificationButtonListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Writes the base layout argument itself rather than calling the parent build, so that all
         * arguments land in one Bundle on a NotificationDialogFragment.
         */
        @Override
        public NotificationDialogFragment build() {
            Bundle arguments = new Bundle();
            arguments.putInt(CUSTOM_LAYOUT_RESOURCE_ID, customLayoutResourceId);
            arguments.putInt(ICON, icon);
            arguments.putString(TITLE, title);
            arguments.putString(MESSAGE, message);
            arguments.putString(POSITIVE_BUTTON_TEXT, positiveButtonText);
            arguments.putString(NEGATIVE_BUTTON_TEXT, negativeButtonText);
            NotificationDialogFragment dialog = new NotificationDialogFragment();
            dialog.setArguments(arguments);
            dialog.listener = listener;
            // Only a fragment listener can be kept as target; any other listener is lost when the
            // dialog is recreated.
            if (listener instanceof Fragment) {
                dialog.setTargetFragment((Fragment) listener, 0);
            }
            return dialog;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = requireArguments();
        // The field is still set on first display; it is empty only when this instance was
        // rebuilt, so the target fragment stands in.
        if (listener == null && getTargetFragment() instanceof NotificationButtonListener) {
            listener = (NotificationButtonListener) getTargetFragment();
        }

        // The layout may lack any of these views; each missing one is skipped.
        ImageView icon = view.findViewById(ViewIds.iv_icon);
        if (icon != null) {
            int iconResId = arguments.getInt(ICON);
            // Icon 0, the builder default, hides the view so it takes no space.
            icon.setVisibility(iconResId != 0 ? View.VISIBLE : View.GONE);
            if (iconResId != 0) {
                icon.setImageResource(iconResId);
            }
        }
        TextView title = view.findViewById(ViewIds.tv_title);
        if (title != null) {
            title.setText(arguments.getString(TITLE));
        }
        TextView message = view.findViewById(ViewIds.tv_message);
        if (message != null) {
            message.setText(arguments.getString(MESSAGE));
        }

        Button positiveButton = view.findViewById(ViewIds.positiveButton);
        if (positiveButton != null) {
            String text = arguments.getString(POSITIVE_BUTTON_TEXT);
            // A null positive text leaves whatever text the layout gives the button.
            if (text != null) {
                positiveButton.setText(text);
            }
            // The listener runs before dismiss, so it still sees the dialog attached.
            positiveButton.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onPositiveButtonClick(v);
                }
                dismiss();
            });
        }
        Button negativeButton = view.findViewById(ViewIds.negativeButton);
        if (negativeButton != null) {
            String text = arguments.getString(NEGATIVE_BUTTON_TEXT);
            // A null negative text hides the button, which makes the dialog a one-button dialog.
            negativeButton.setVisibility(text != null ? View.VISIBLE : View.GONE);
            negativeButton.setText(text);
            negativeButton.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onNegativeButtonClick(v);
                }
                dismiss();
            });
        }
    }
}
