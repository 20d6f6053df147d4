package net.caldalor.maksapp.fragment.dialog;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.caldalor.mframework.base.dialog.BaseCustomLayoutDialogFragment;

import unnamed.StyleIds;

/**
 * Full-screen dialog for a zoomed photo from the gallery detail view.
 */
public class PhotoGalleyDetailZoomDialogFragment extends BaseCustomLayoutDialogFragment {
    private Uri uri;

    /**
     * The throw raises a NullPointerException, so callers never receive a fragment from this
     * factory.
     */
    public static PhotoGalleyDetailZoomDialogFragment newInstance(PhotoGalleryZoomBuilder builder) {

        new Bundle();

        // never returns normally
        throw null;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getContext(), StyleIds.MaksApp_Theme_Diaglog_FullScreen_PhotoGalleryDetailZoom);

        return dialog;
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            // A double tap closes the dialog. Returning false reports the event as not consumed.
            @Override
            public boolean onDoubleTap(MotionEvent e) {

                dismiss();

                return false;
            }
        });
    }

    public static abstract class PhotoGalleryZoomBuilder extends BaseCustomLayoutDialogFragment.Builder {

        /**
         * The builder passes 0 as the layout resource id.
         */
        protected PhotoGalleryZoomBuilder() {
            super(0);
        }

    }
}
