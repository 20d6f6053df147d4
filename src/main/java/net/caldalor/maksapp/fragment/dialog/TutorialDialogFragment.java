/*
 * Pages through tutorial images in a wider dialog that closes with its positive button.
 * onViewCreated loads RawIds.streak_game_tutorial data and passes it to setViewPagerData.
 * setViewPagerData creates a TutorialPagerAdapter the first time and refreshes the existing one
 * afterwards. Each page inflates an ImageView and loads the item's "url" into it with Glide.
 * getItemPosition always returns POSITION_NONE, so a refresh rebuilds every page.
 */
package net.caldalor.maksapp.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import net.caldalor.maksapp.adapter.viewpager.base.BasePagerAdapter;
import net.caldalor.maksapp.fragment.dialog.transparent.TransparentDialogFragment;
import net.caldalor.mframework.base.dialog.BaseCustomLayoutDialogFragment;

import unnamed.JsonUtils;
import unnamed.LayoutRes;
import unnamed.PickerDataProvider;
import unnamed.R;
import unnamed.RawIds;
import unnamed.StyleIds;
import unnamed.TrackedClickListener;
import unnamed.ViewIds;

public class TutorialDialogFragment extends TransparentDialogFragment {

    //region Static

    public static TutorialDialogFragment newInstance(TutorialArgs args) {
        Bundle arguments = new Bundle();
        // Uses the base class key for the layout id, the only argument this dialog stores.
        arguments.putInt(CUSTOM_LAYOUT_RESOURCE_ID, args.customLayoutResourceId);
        TutorialDialogFragment dialog = new TutorialDialogFragment();
        dialog.setArguments(arguments);
        return dialog;
    }

    //region Classes

    public static abstract class TutorialArgs extends BaseCustomLayoutDialogFragment.Builder {

        //region Constructors

        protected TutorialArgs() {
            // Every tutorial builder uses the frg_tutorial_dialog layout; being abstract, the
            // class must be subclassed to be used.
            super(R.layout.frg_tutorial_dialog);
        }

        //endregion

        @Override
        public TutorialDialogFragment build() {
            return newInstance(this);
        }
    }

    //endregion

    //endregion

    //region Interface implementations

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), StyleIds.MaksApp_Theme_Diaglog_Wider);
    }

    //endregion

    //region Fields

    private ViewPager viewPager;

    //endregion

    //region Overrides

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(ViewIds.viewPager);

        view.findViewById(ViewIds.positiveButton).setOnClickListener(new TutorialCloseListener());

        PickerDataProvider provider = PickerDataProvider.getInstance();
        // If the provider or its data is null, the pager is left with no adapter and shows
        // nothing.
        if (provider != null) {
            Object data = provider.getData(RawIds.streak_game_tutorial);
            if (data != null) {
                setViewPagerData(data);
            }
        }
    }

    //endregion

    //region Methods

    //region Setters

    public void setViewPagerData(Object data) {
        // Reuses the current adapter with new data and notifies it; otherwise it creates an
        // adapter, which happens on the first call.
        if (viewPager.getAdapter() instanceof TutorialPagerAdapter) {
            TutorialPagerAdapter adapter = (TutorialPagerAdapter) viewPager.getAdapter();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
        else {
            TutorialPagerAdapter adapter = new TutorialPagerAdapter(getContext(), data);
            viewPager.setAdapter(adapter);
        }
    }

    //endregion

    public class TutorialCloseListener extends TrackedClickListener {

        //region Interface implementations

        @Override
        public String getEventName(View view) {
            return "ButtonTouch_TutorialDialogt";
        }

        @Override
        public Bundle getEventBundle(View view) {
            // The label "GEÇ" is sent both in the bundle and from getEventLabel.
            Bundle b = new Bundle();
            b.putString("item_name", "GEÇ");
            b.putString("item_category", "TutorialDialog");
            return b;
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            TutorialDialogFragment.this.dismiss();
        }

        @Override
        public String getEventLabel(View view) {
            return "GEÇ";
        }

        //endregion
    }

    //endregion

    public class TutorialPagerAdapter extends BasePagerAdapter {

        //region Constructors

        public TutorialPagerAdapter(
                Context context,
                Object data
        ) {
            super(context, data);
        }

        //endregion

        //region Interface implementations

        @Override
        public Object instantiateItem(
                ViewGroup container,
                int position
        ) {
            // The page layout's root must be an ImageView because of this cast; it is inflated
            // without attaching so it can be added below.
            ImageView itemView = (ImageView) LayoutInflater.from(TutorialDialogFragment.this.getContext())
                    .inflate(
                            LayoutRes.view_pager_item_tutorial,
                            container,
                            false
                    );

            Object data = this.getItemData(position);

            String url = JsonUtils.getString("url", data);
            // A null or empty url leaves the image blank, but the page is still added.
            if (url != null && !url.isEmpty()) {
                com.bumptech.glide.Glide.with(this.getContext()).load(url).into(itemView);
            }

            // The page view must be added to the container here; the returned view is also the key
            // object ViewPager passes back to getItemPosition.
            container.addView(itemView);

            return itemView;
        }

        @Override
        public int getItemPosition(Object object) {
            // Marking every page as changed makes ViewPager destroy and re-create all pages after
            // notifyDataSetChanged, so new data replaces the old images.
            return POSITION_NONE;
        }

        //endregion
    }
}
