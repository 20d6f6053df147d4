package unnamed;

/**
 * Names of raw JSON resources read through PickerDataProvider.
 */
public abstract class DataKeys {
    public static String bet_bulletin_detail_bet_rows = "bet_bulletin_detail_bet_rows";
}
