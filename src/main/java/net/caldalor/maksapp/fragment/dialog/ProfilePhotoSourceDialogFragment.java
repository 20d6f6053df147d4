/*
 * Modal dialog asking whether a profile photo should come from the camera or the gallery. The
 * builder carries a layout id and a PhotoSourceListener. newInstance stores the layout id in the
 * arguments, keeps the listener in a plain field and turns off cancelling. onViewCreated wires
 * three buttons to tracked click listeners. Camera and gallery go through selectSource, which
 * tells the listener and then dismisses, while cancel only dismisses.
 */
package net.caldalor.maksapp.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.caldalor.maksapp.fragment.dialog.transparent.TransparentDialogFragment;
import net.caldalor.mframework.base.dialog.BaseCustomLayoutDialogFragment;

import unnamed.ViewIds;
import unnamed.TrackedClickListener;
import unnamed.StyleIds;
import unnamed.PhotoSourceListener;

public class ProfilePhotoSourceDialogFragment extends TransparentDialogFragment {

    /**
     * Set only by newInstance and not kept in the arguments, so a fragment the system recreates
     * has none, and sourceSelected then only dismisses.
     */
    private PhotoSourceListener listener;

    /**
     * Static route from the inner click listeners to the private sourceSelected of the given
     * instance.
     */
    public static void selectSource(ProfilePhotoSourceDialogFragment instance, PhotoSourceListener.Source which) {

        instance.sourceSelected(which);
    }

    public static ProfilePhotoSourceDialogFragment newInstance(ProfilePhotoSourceBuilder builder) {

        Bundle arguments = new Bundle();
        arguments.putInt("CustomLayoutResourceId", builder.customLayoutResourceId);

        ProfilePhotoSourceDialogFragment fragment = new ProfilePhotoSourceDialogFragment();

        fragment.setArguments(arguments);

        fragment.listener = builder.listener;

        // Back press and outside taps do not close it; one of the three buttons has to.
        fragment.setCancelable(false);

        return fragment;
    }

    /**
     * The listener is told first and the dialog closes afterwards, and the dismiss happens on
     * every call whether or not a listener is set.
     */
    private void sourceSelected(PhotoSourceListener.Source which) {

        if (listener != null) {

            listener.onSourceSelected(which);
        }

        dismiss();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getContext(), StyleIds.MaksApp_Theme_Diaglog_Wide);

        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The layout from the builder must contain all three button ids; a missing one leaves
        // findViewById returning null and the call below throws.
        Button cameraButton = view.findViewById(ViewIds.cameraButton);

        cameraButton.setOnClickListener(new ProfilePhotoSourceDialogFragment.CameraClickListener());

        Button galleryButton = view.findViewById(ViewIds.galleryButton);

        galleryButton.setOnClickListener(new ProfilePhotoSourceDialogFragment.GalleryClickListener());

        Button cancelButton = view.findViewById(ViewIds.cancelButton);

        cancelButton.setOnClickListener(new ProfilePhotoSourceDialogFragment.CancelClickListener());
    }

    public static class ProfilePhotoSourceBuilder extends BaseCustomLayoutDialogFragment.Builder {
        public PhotoSourceListener listener;

        public ProfilePhotoSourceBuilder(int contentResId) {
            super(contentResId);
        }

        /**
         * Returns the builder so calls can be chained before build.
         */
        public ProfilePhotoSourceDialogFragment.ProfilePhotoSourceBuilder setListener(PhotoSourceListener listener) {

            this.listener = listener;

            return this;
        }

        @Override
        public ProfilePhotoSourceDialogFragment build() {

            return ProfilePhotoSourceDialogFragment.newInstance(this);
        }
    }

    private class CameraClickListener extends TrackedClickListener {

        @Override
        public String getEventName(View view) {

            return "ButtonTouch_ProfilePhotoSource";
        }

        @Override
        public String getEventLabel(View view) {

            return "Camera";
        }

        @Override
        public Bundle getEventParams(View view) {

            Bundle b = new Bundle();
            b.putString("item_name", "Camera");
            b.putString("item_category", "ProfilePhotoSource");
            return b;
        }

        @Override
        public void onClick(View v) {

            super.onClick(v);

            selectSource(ProfilePhotoSourceDialogFragment.this, PhotoSourceListener.Source.CAMERA);
        }
    }

    private class GalleryClickListener extends TrackedClickListener {

        @Override
        public String getEventName(View view) {

            return "ButtonTouch_ProfilePhotoSource";
        }

        @Override
        public String getEventLabel(View view) {

            return "Gallery";
        }

        @Override
        public Bundle getEventParams(View view) {

            Bundle b = new Bundle();
            b.putString("item_name", "Gallery");
            b.putString("item_category", "ProfilePhotoSource");
            return b;
        }

        @Override
        public void onClick(View v) {

            super.onClick(v);

            selectSource(ProfilePhotoSourceDialogFragment.this, PhotoSourceListener.Source.GALLERY);
        }
    }

    private class CancelClickListener extends TrackedClickListener {

        @Override
        public String getEventName(View view) {

            return "ButtonTouch_ProfilePhotoSource";
        }

        @Override
        public String getEventLabel(View view) {

            // The event label reads Close while item_name below reads Cancel.
            return "Close";
        }

        @Override
        public Bundle getEventParams(View view) {

            Bundle b = new Bundle();
            b.putString("item_name", "Cancel");
            b.putString("item_category", "ProfilePhotoSource");
            return b;
        }

        @Override
        public void onClick(View v) {

            super.onClick(v);

            // Closes without telling the listener, so the caller gets no source in this case.
            ProfilePhotoSourceDialogFragment.this.dismiss();
        }
    }
}
