/*
 * Full-screen dialog that shows one image URI and closes on a double tap. The abstract builder
 * passes layout id 0 and carries the URI, and build goes through newInstance, which puts both into
 * the arguments. onCreateView reads the URI back from the arguments. When the base returns no
 * view, it builds a PhotoView and loads the image into it with Glide. onViewCreated then wraps
 * touches so the same view both zooms and watches for the double tap.
 */
package net.caldalor.maksapp.fragment.dialog;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import net.caldalor.mframework.base.dialog.BaseCustomLayoutDialogFragment;

import unnamed.StyleIds;

public class PhotoGalleyDetailZoomDialogFragment extends BaseCustomLayoutDialogFragment {
    private static final String URI = "Uri";
    private Uri uri;

    /**
     * The dialog of the builder's layout (0: the photo alone) showing the builder's photo.
     */
    public static PhotoGalleyDetailZoomDialogFragment newInstance(PhotoGalleryZoomBuilder builder) {

        Bundle arguments = new Bundle();
        arguments.putInt(CUSTOM_LAYOUT_RESOURCE_ID, builder.customLayoutResourceId);
        arguments.putParcelable(URI, builder.uri);
        PhotoGalleyDetailZoomDialogFragment dialog = new PhotoGalleyDetailZoomDialogFragment();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Read from the arguments rather than from a field set by the builder, so a recreated
        // dialog still has its URI.
        uri = requireArguments().getParcelable(URI);
        // Only this fallback view gets the image; when the base inflates a layout, nothing here
        // loads the URI into it.
        if (view == null) {
            PhotoView photoView = new PhotoView(requireContext());
            Glide.with(this).load(uri).into(photoView);
            view = photoView;
        }
        return view;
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

            @Override
            public boolean onDoubleTap(MotionEvent e) {

                dismiss();

                return false;
            }
        });
        // Each event goes to the detector and then to the view itself, so PhotoView keeps its zoom
        // gestures; returning true keeps the rest of the gesture coming to this listener.
        view.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            v.onTouchEvent(event);
            return true;
        });
    }

    /**
     * Abstract with a protected constructor, so callers create it as a subclass, an anonymous one
     * for example.
     */
    public static abstract class PhotoGalleryZoomBuilder extends BaseCustomLayoutDialogFragment.Builder {

        protected PhotoGalleryZoomBuilder() {
            super(0);
        }

        public Uri uri;

        public PhotoGalleryZoomBuilder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        @Override
        public PhotoGalleyDetailZoomDialogFragment build() {
            return newInstance(this);
        }

    }
}
