package unnamed;

/**
 * Names of raw JSON resources read through PickerDataProvider.
 */
public abstract class ZoneKeys {
    public static String masthead = "masthead";
}
