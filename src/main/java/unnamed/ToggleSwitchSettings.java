package unnamed;

import net.caldalor.maksapp.fragment.dialog.SettingsDialogFragment;

/**
 * Whether the follow switch of a match is offered: matches of the user's favourite team need none
 * while the notifications of that team's matches are on.
 */
public final class ToggleSwitchSettings {

    private static final ToggleSwitchSettings INSTANCE = new ToggleSwitchSettings();

    private ToggleSwitchSettings() {
    }

    public static ToggleSwitchSettings getInstance() {
        return INSTANCE;
    }

    /**
     * True while the notifications of the favourite team's matches are on.
     */
    public boolean isEnabled() {
        return SettingsDialogFragment.getToggleSettingValue(SettingsDialogFragment.SELECTED_TEAM_MATCHES_FCM, null);
    }

    public String getFavoriteTeamId() {
        return SessionManager.getInstance().getFavoriteTeamId();
    }
}
