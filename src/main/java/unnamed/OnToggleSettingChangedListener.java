package unnamed;

/**
 * Told when a setting's switch is turned on or off.
 */
public interface OnToggleSettingChangedListener
{
    void onToggleSettingChanged(Object data, boolean enabled);
}
