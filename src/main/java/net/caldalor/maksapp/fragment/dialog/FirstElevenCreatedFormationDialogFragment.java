/*
 * Shows a line-up that has just been built and passes the user's choice back to the
 * FirstElevenFormationBuilderActivity. Glide loads the picture at imageUrl into the
 * createdFormation view. Each of the three buttons calls one activity method. Restart is the only
 * button that also closes the dialog, while share and save leave it open. The Builder stores only
 * the layout id in the fragment arguments and sets listener and imageUrl directly on the new
 * instance.
 */
package net.caldalor.maksapp.fragment.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import net.caldalor.maksapp.activity.detail.FirstElevenFormationBuilderActivity;
import net.caldalor.maksapp.fragment.dialog.transparent.TransparentDialogFragment;
import net.caldalor.mframework.base.dialog.BaseCustomLayoutDialogFragment;

import unnamed.ViewIds;

/**
 * The image of the line-up just created, with buttons to start over, share its link or save it.
 */
public class FirstElevenCreatedFormationDialogFragment extends TransparentDialogFragment {

    /**
     * Set only by the Builder and never written to the arguments Bundle, so it is null when the
     * system recreates the fragment. onViewCreated then takes the host activity instead.
     */
    private FirstElevenFormationBuilderActivity listener;
    private String imageUrl;

    public static class Builder extends BaseCustomLayoutDialogFragment.Builder {

        public FirstElevenFormationBuilderActivity listener;
        public String imageUrl;

        public Builder(int customLayoutResourceId, FirstElevenFormationBuilderActivity listener) {
            super(customLayoutResourceId);
            this.listener = listener;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        @Override
        public FirstElevenCreatedFormationDialogFragment build() {
            Bundle arguments = new Bundle();
            arguments.putInt(CUSTOM_LAYOUT_RESOURCE_ID, customLayoutResourceId);
            FirstElevenCreatedFormationDialogFragment dialog = new FirstElevenCreatedFormationDialogFragment();
            dialog.setArguments(arguments);
            // These two are plain field assignments, so they live only as long as this instance;
            // only the layout id survives in the arguments.
            dialog.listener = listener;
            dialog.imageUrl = imageUrl;
            return dialog;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is the fallback after recreation, and it is taken only when the host activity is
        // the builder activity type.
        if (listener == null && getActivity() instanceof FirstElevenFormationBuilderActivity) {
            listener = (FirstElevenFormationBuilderActivity) getActivity();
        }
        // The image view is looked up by its id and cast, so the layout must contain an ImageView
        // called createdFormation.
        Glide.with(this).load(imageUrl).into((ImageView) view.findViewById(ViewIds.createdFormation));
        view.findViewById(ViewIds.restartButton).setOnClickListener(v -> {
            listener.restartFormation();
            dismiss();
        });
        view.findViewById(ViewIds.shareButton).setOnClickListener(v -> listener.shareCreatedFormationUrl());
        view.findViewById(ViewIds.save).setOnClickListener(v -> listener.createdFormationSavedToGallery());
    }
}
