/*
 * Non-cancellable, dim-backed dialog that shows a bundled loading drawable. The builder supplies
 * the layout id, and newInstance puts it in the arguments and turns off cancelling. onViewCreated
 * finds the image view in that layout and has Glide load the drawable through an android.resource
 * URI. Since the user cannot close it, the code that shows it has to dismiss it.
 */
package net.caldalor.maksapp.fragment.dialog;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import net.caldalor.mframework.base.dialog.BaseCustomLayoutDialogFragment;

import unnamed.DrawableIds;
import unnamed.ViewIds;
import unnamed.StyleIds;

public class ProgressDialogFragment extends BaseCustomLayoutDialogFragment {
    private ImageView thumb;

    public static ProgressDialogFragment newInstance(ProgressDialogBuilder builder) {

        Bundle arguments = new Bundle();
        arguments.putInt("CustomLayoutResourceId", builder.customLayoutResourceId);

        ProgressDialogFragment fragment = new ProgressDialogFragment();

        fragment.setArguments(arguments);

        // Back press and outside taps do not close it.
        fragment.setCancelable(false);

        return fragment;
    }


    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getContext(), StyleIds.MaksApp_Theme_Diaglog_Transparent_DimmedBackground);

        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The layout given to the builder must contain a view with this id.
        thumb = view.findViewById(ViewIds.prizesImageSimpleDrawee);

        Resources res = getResources();

        Uri uri =  new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(res.getResourcePackageName(DrawableIds.sporx_loading_2))
                .appendPath(res.getResourceTypeName(DrawableIds.sporx_loading_2))
                .appendPath(res.getResourceEntryName(DrawableIds.sporx_loading_2))
                .build();

        // The load is tied to this fragment's lifecycle, so it ends when the dialog is dismissed.
        Glide.with(this)
                .load(uri)
                .into(thumb);
    }

    public static class ProgressDialogBuilder extends BaseCustomLayoutDialogFragment.Builder {
        public ProgressDialogBuilder(int contentResId) {
            super(contentResId);
        }

        @Override
        public ProgressDialogFragment build() {

            return ProgressDialogFragment.newInstance(this);
        }
    }
}
