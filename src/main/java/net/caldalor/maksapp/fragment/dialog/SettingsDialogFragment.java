/*
 * Reads setting entries from the PickerDataProvider list and matches them by their "Name" field.
 * Each entry's current value is stored as a string in PreferenceStore under its "Key" field, with
 * its "DefaultValue" used until something is saved. onStart fills a SettingsRecyclerAdapter built
 * with this fragment, and toggle changes come back through onToggleSettingChanged to
 * updateFCMSetting. updateFCMSetting writes the preference and then pushes a MyObsalioUser with
 * the one matching flag set. writeDefaultFCMSettingsToObsalio separately pushes all three flags as
 * true after a delay.
 */
package net.caldalor.maksapp.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsalio.Obsalio;

import java.util.Timer;
import java.util.TimerTask;

import net.caldalor.maksapp.adapter.recycler.SettingsRecyclerAdapter;
import net.caldalor.maksapp.fcm.obsalio.MyObsalioUser;
import net.caldalor.maksapp.fragment.dialog.transparent.TransparentDialogFragment;
import net.caldalor.mframework.base.dialog.BaseCustomLayoutDialogFragment;

import unnamed.CommentItem;
import unnamed.ItemList;
import unnamed.JsonUtils;
import unnamed.OnToggleSettingChangedListener;
import unnamed.PickerDataProvider;
import unnamed.PreferenceStore;
import unnamed.RawIds;
import unnamed.StyleIds;
import unnamed.TrackedClickListener;
import unnamed.ViewIds;

/**
 * Full-screen settings list built from RawIds.settings. Toggles in category FCM are saved to
 * preferences and sent to the Obsalio user profile.
 */
public class SettingsDialogFragment extends TransparentDialogFragment implements OnToggleSettingChangedListener {

    /**
     * Delay in milliseconds for Timer.schedule, so the default profile write happens 3.5 seconds
     * after it is scheduled.
     */
    private static final long OBSALIO_WRITE_DEFAULT_FCM_SETTINGS_DELAY = 3500;

    //region Static

    public static final String MASTER_FCM = "MASTER_FCM";
    /**
     * These names are compared with an entry's "Name" in updateFCMSetting to choose which
     * MyObsalioUser flag to set.
     */
    public static final String SELECTED_TEAM_MATCHES_FCM = "SELECTED_TEAM_MATCHES_FCM";
    public static final String GENERAL_NEWS_FCM = "GENERAL_NEWS_FCM";

    /**
     * Returns the parsed settings resource; getSettingData casts it to ItemList.
     */
    private static Object getSettingsData() {
        return PickerDataProvider.getInstance().getData(RawIds.settings);
    }

    /**
     * Returns defaultValue unchanged only when it is a non-empty CommentItem. Otherwise it scans
     * the list for the first entry whose Name equals the key ignoring case, e.g. "master_fcm"
     * matches "MASTER_FCM". If nothing matches, defaultValue is returned even when it is null.
     */
    private static Object getSettingData(
            @NonNull String key,
            @Nullable Object defaultValue
    ) {
        if (!(defaultValue instanceof CommentItem) || ((CommentItem) defaultValue).isEmpty()) {
            ItemList data = (ItemList) getSettingsData();
            for (Object setting : data) {
                if (key.equalsIgnoreCase(JsonUtils.getString("Name", setting))) {
                    return setting;
                }
            }
        }
        return defaultValue;
    }

    /**
     * When an entry is found, the stored string for its Key is parsed, with the entry's
     * DefaultValue as the fallback. Boolean.valueOf gives true only for "true" in any case, e.g.
     * "TRUE" gives true and "1" gives false. With no entry found, the result is true.
     */
    public static boolean getToggleSettingValue(
            @NonNull String key,
            @Nullable Object defaultValue
    ) {
        Object data = getSettingData(key, defaultValue);
        if (data != null) {
            String customDataKey = JsonUtils.getString("Key", data);
            boolean customDataDefaultValue = JsonUtils.getBoolean("DefaultValue", data);
            return Boolean.valueOf(PreferenceStore.getInstance().getString(
                    customDataKey,
                    String.valueOf(customDataDefaultValue)
            ));
        }
        return true;
    }

    /**
     * Stores only the layout id; this dialog keeps the default cancelable behaviour.
     */
    public static SettingsDialogFragment newInstance(SettingsArgs args) {
        Bundle arguments = new Bundle();
        arguments.putInt(
                "CustomLayoutResourceId",
                args.customLayoutResourceId
        );
        SettingsDialogFragment dialog = new SettingsDialogFragment();
        dialog.setArguments(arguments);
        return dialog;
    }

    /**
     * Persists the value first, then sends a profile update in which only the flag matching the
     * entry's Name is set. A Name outside the three constants sets no flag, but updateUserProfile
     * is still called.
     */
    public static void updateFCMSetting(
            Object data,
            boolean enabled
    ) {
        String customDataKey = JsonUtils.getString("Key", data);
        String customDataName = JsonUtils.getString("Name", data);

        PreferenceStore.getInstance().putString(customDataKey, String.valueOf(enabled), 0);

        MyObsalioUser myUser = new MyObsalioUser();

        switch (customDataName) {
            case MASTER_FCM:
                myUser.masterFCM.set(String.valueOf(enabled));
                break;
            case SELECTED_TEAM_MATCHES_FCM:
                myUser.selectedTeamMatchesFCM.set(String.valueOf(enabled));
                break;
            case GENERAL_NEWS_FCM:
                myUser.generalNewsFCM.set(String.valueOf(enabled));
                break;
        }

        Obsalio.updateUserProfile(myUser);
    }

    /**
     * Each call creates a new Timer whose task runs on that Timer's own thread after the delay and
     * sends all three flags as "true".
     */
    public static void writeDefaultFCMSettingsToObsalio() {
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                MyObsalioUser myUser = new MyObsalioUser();
                myUser.masterFCM.set(String.valueOf(true));
                myUser.generalNewsFCM.set(String.valueOf(true));
                myUser.selectedTeamMatchesFCM.set(String.valueOf(true));

                Obsalio.updateUserProfile(myUser);
            }
        }, OBSALIO_WRITE_DEFAULT_FCM_SETTINGS_DELAY);
    }

    //region Classes

    public static class SettingsArgs extends BaseCustomLayoutDialogFragment.Builder {

        public SettingsArgs(int customLayoutResourceId) {
            super(customLayoutResourceId);
        }

        @Override
        public SettingsDialogFragment build() {
            return SettingsDialogFragment.newInstance(this);
        }
    }

    //endregion

    //endregion

    //region Fields

    private RecyclerView recyclerView;

    //endregion


    //region Interface implementations

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getContext(), StyleIds.MaksApp_Theme_Diaglog_FullScreen);
    }

    @Override
    public int enabledTrackersForScreenView() {
        // Trackers 1 and 16 are the ones screenViewDataForTracker returns data for.
        return 17;
    }

    @Override
    public boolean autoScreenViewEnabled() {
        return true;
    }

    @Override
    public Object screenViewDataForTracker(
            int tracker,
            @Nullable Object fragmentScreenViewDataForGoogleAnalytics
    ) {
        // Tracker 1 gets the screen name as a plain string, tracker 16 gets a Bundle with
        // item_name, and any other tracker gets null.
        Object v = null;
        switch (tracker) {
            case 1:
                v = "Ayarlar";
                break;
            case 16:
                Bundle b = new Bundle();
                b.putString("item_name", "Ayarlar");

                v = b;
                break;
        }
        return v;
    }

    //endregion

    //region Methods

    //region Overrides

    @Override
    public void onStart() {
        super.onStart();
        // The adapter is rebuilt and refilled on every start and receives this fragment as its
        // toggle listener. It relies on recyclerView having been set in onViewCreated, which runs
        // earlier.
        SettingsRecyclerAdapter adapter = new SettingsRecyclerAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setData(getSettingsData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        Button closeButton = view.findViewById(ViewIds.closeButton);
        closeButton.setOnClickListener(new SettingsCloseListener());
    }

    //endregion

    @Override
    public void onToggleSettingChanged(
            Object data,
            boolean enabled
    ) {
        // Only entries whose Category is "FCM" trigger a save and profile update; other categories
        // are ignored here.
        String customDataCategory = JsonUtils.getString("Category", data);

        switch (customDataCategory) {
            case "FCM":
                updateFCMSetting(data, enabled);
                break;
        }
    }

    //endregion

    //region Inner classes

    public class SettingsCloseListener extends TrackedClickListener {

        @Override
        public String getEventLabel(View view) {
            return "Close";
        }

        @Override
        public String getEventName(View view) {
            return "ButtonTouch_Settings";
        }

        @Override
        public Bundle getEventBundle(View view) {
            Bundle bundle = new Bundle();
            bundle.putString("item_name", "Close");
            bundle.putString("item_category", "Settings");
            return bundle;
        }

        @Override
        public void onClick(View v) {
            // TrackedClickListener's onClick runs with the "Close" event data before the dialog is
            // dismissed.
            super.onClick(v);
            SettingsDialogFragment.this.dismiss();
        }
    }

    //endregion
}
