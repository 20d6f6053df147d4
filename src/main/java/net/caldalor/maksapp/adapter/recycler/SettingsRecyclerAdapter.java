/*
 * Shows settings as on/off switch rows under titled headers, with master switches gating their
 * child switches. Each row's data is stored as its switch's tag at bind time. The click listener
 * attached at creation reads that tag back and refreshes the whole list when the row has no
 * ParentName. It then reports the new checked state to the fragment if the fragment implements
 * OnToggleSettingChangedListener. Both a row's checked state and a child's enabled state come from
 * SettingsDialogFragment.getToggleSettingValue.
 */
package net.caldalor.maksapp.adapter.recycler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import net.caldalor.maksapp.adapter.recycler.dedicated.ItemViewDecoratorRecyclerAdapter;
import net.caldalor.maksapp.fragment.dialog.SettingsDialogFragment;

import unnamed.JsonUtils;
import unnamed.ViewIds;
import unnamed.OnToggleSettingChangedListener;
import unnamed.CommentItem;
import unnamed.TrackedClickListener;
import unnamed.LayoutRes;

public class SettingsRecyclerAdapter extends ItemViewDecoratorRecyclerAdapter<RecyclerView.ViewHolder> {

    public static final String MASTER_TOGGLE_SETTINGS_ITEM_VIEW_TYPE = "master_toggle_setting";
    public static final String TOGGLE_SETTINGS_ITEM_VIEW_TYPE = "toggle_setting";

    public SettingsRecyclerAdapter(Fragment fragment, Object... params) {

        super(fragment, params);
    }

    @Override
    public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        super.onBindHeaderViewHolder(holder, position);

        // Header rows show the Text field of their data.
        Object data = getItemData(position);

        if (holder instanceof HeaderViewHolder) {

            ((HeaderViewHolder) holder).titleText.setText(JsonUtils.getString("Text", data));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        super.onBindViewHolder(holder, position);

        Object data = getItemData(position);

        if (holder instanceof ToggleSettingViewHolder) {

            ToggleSettingViewHolder toggleHolder = (ToggleSettingViewHolder)holder;

            toggleHolder.titleText.setText(JsonUtils.getString("Text", data));

            TextView headlineText = toggleHolder.headlineText;

            // The headline is optional: a row layout without the headline view leaves this field
            // null.
            if (headlineText != null) {

                headlineText.setText(JsonUtils.getString("Headline", data));
            }

            String name = JsonUtils.getString("Name", data);

            // The checked state comes from the setting named by Name, with the row's data passed
            // along.
            toggleHolder.toggleSwitch.setChecked(SettingsDialogFragment.getToggleSettingValue(name, data));

            // The click listener finds the setting it toggles through this tag; binding a recycled
            // row replaces the tag with the new row's data.
            toggleHolder.toggleSwitch.setTag(data);

            String parentName = JsonUtils.getString("ParentName", data);

            // Only child rows carry ParentName. Such a row is enabled exactly when the parent
            // setting, looked up by name with no data, reads true.
            if (parentName != null) {

                boolean parent = SettingsDialogFragment.getToggleSettingValue(parentName, null);

                toggleHolder.toggleSwitch.setEnabled(parent);
            }
        }
    }

    /**
     * Every header uses the same layout; viewType and headerText are unused, and the title is
     * filled in at bind time.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup parent, int viewType, String headerText) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View header = layoutInflater.inflate(LayoutRes.recycler_header_settings, parent, false);

        TextView title = header.findViewById(ViewIds.title);

        return new HeaderViewHolder(header, title);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Both setting types share one holder class and differ only in layout; an unknown type
        // string inflates nothing and keeps the base holder.
        if (!isPreDefinedViewWithViewType(viewType)) {

            View settingsItemView;

            switch (getItemViewTypeStringWithViewType(viewType)) {

                case MASTER_TOGGLE_SETTINGS_ITEM_VIEW_TYPE: {

                    settingsItemView = layoutInflater.inflate(LayoutRes.recycler_row_settings_master_toggle_setting, parent, false);

                    break;
                }
                case TOGGLE_SETTINGS_ITEM_VIEW_TYPE: {

                    settingsItemView = layoutInflater.inflate(LayoutRes.recycler_row_settings_toggle_setting, parent, false);

                    break;
                }
                default: {

                    settingsItemView = null;

                    break;
                }
            }

            if (settingsItemView != null) {

                TextView titleText = settingsItemView.findViewById(ViewIds.title);

                // May be null when the inflated layout has no headline view, which the bind step
                // checks for.
                TextView headlineText = settingsItemView.findViewById(ViewIds.headline);

                Switch toggleSwitch = settingsItemView.findViewById(ViewIds.toggleSwitch);

                // The listener is set once per created row and reads the setting from the switch
                // tag at click time, so it stays correct as rows are recycled.
                toggleSwitch.setOnClickListener(new ToggleSwitchClickListener());

                ToggleSettingViewHolder toggleSettingHolder = new ToggleSettingViewHolder(settingsItemView, titleText, headlineText, toggleSwitch);

                holder = toggleSettingHolder;
            }
        }

        return holder;
    }

    @Override
    public List<String> getItemViewTypes() {

        return Arrays.asList(MASTER_TOGGLE_SETTINGS_ITEM_VIEW_TYPE, TOGGLE_SETTINGS_ITEM_VIEW_TYPE);
    }

    @Override
    public boolean alternateBackgroundColors(Class<? extends RecyclerView.ViewHolder> itemViewHolderClass) {

        // Only setting rows alternate colors; headers do not.
        return itemViewHolderClass.equals(ToggleSettingViewHolder.class);
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;

        public HeaderViewHolder(@NonNull View itemView, TextView titleText) {

            super(itemView);

            this.titleText = titleText;
        }
    }

    public static class ToggleSettingViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView headlineText;
        public Switch toggleSwitch;

        public ToggleSettingViewHolder(@NonNull View itemView, TextView titleText, TextView headlineText, Switch toggleSwitch) {

            super(itemView);

            this.titleText = titleText;
            this.headlineText = headlineText;
            this.toggleSwitch = toggleSwitch;
        }
    }

    /**
     * Supplies fixed tracking values to TrackedClickListener (event SwitchTouch_Settings, item
     * Select, category Settings), then applies the toggle.
     */
    public class ToggleSwitchClickListener extends TrackedClickListener {

        @Override
        public String getEventName(View viewWithTag) {

            return "SwitchTouch_Settings";
        }

        @Override
        public String getItemName(View viewWithTag) {

            return "Select";
        }

        @Override
        public Bundle getParams(View viewWithTag) {

            Bundle params = new Bundle();

            params.putString("item_name", "Select");
            params.putString("item_category", "Settings");

            return params;
        }

        @Override
        public void onClick(View view) {

            // The base handling runs on every click, before any of the checks below.
            super.onClick(view);

            // The switch has already flipped when onClick runs, so isChecked below is the new
            // value.
            if ((view.getTag() instanceof CommentItem) && (view instanceof Switch)) {

                Object data = view.getTag();

                // notifyDataSetChanged rebinds all rows on the next layout pass, which comes after
                // this handler and the listener call below have run, so child rows re-read the
                // parent value then.
                if (JsonUtils.getString("ParentName", data) == null) {
                    // master switch
                    // diger switch'lerin enabled/disable olmasi icin sayfaya baglidir, onlari sayfa yenilesin

                    notifyDataSetChanged();
                }

                // A fragment that does not implement the listener gets no report, but the refresh
                // above still happens.
                if (getFragment() instanceof OnToggleSettingChangedListener) {

                    ((OnToggleSettingChangedListener) getFragment()).onToggleSettingChanged(data, ((Switch) view).isChecked());
                }
            }
        }
    }
}
