/*
 * Exposes string resource ids as static int fields, each copied once when the class is
 * initialized; being abstract, the class itself cannot be instantiated.
 */
package unnamed;

/**
 * String resource ids, read from R.string.
 */
public abstract class StringRes {
    /**
     * The fields are neither final nor constant expressions, so they cannot serve as switch case
     * labels, and any code may reassign one for the whole process.
     */
    public static int app_name = R.string.app_name;
    public static int dailymotion_player_id = R.string.dailymotion_player_id;
    public static int frg_team_select_dialog_button_text_continue = R.string.frg_team_select_dialog_button_text_continue;
    public static int frg_team_select_dialog_button_text_end = R.string.frg_team_select_dialog_button_text_end;
    public static int frg_team_select_dialog_button_text_previous = R.string.frg_team_select_dialog_button_text_previous;
    public static int not_implemented_fragment_error = R.string.not_implemented_fragment_error;
    public static int pubid = R.string.pubid;
    public static int recycler_row_ai_summary_disclaimer = R.string.recycler_row_ai_summary_disclaimer;
    public static int wdg_news_last_update_default_text = R.string.wdg_news_last_update_default_text;
    public static int webid = R.string.webid;
    public static int wid = R.string.wid;
}
