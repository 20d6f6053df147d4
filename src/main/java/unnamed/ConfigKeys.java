package unnamed;

/**
 * Names of raw JSON resources read through PickerDataProvider.
 */
public abstract class ConfigKeys {
    public static String bet_odd_codes = "bet_odd_codes";
}
