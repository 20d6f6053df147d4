/*
 * Holds the ids of seven bundled raw JSON resources, copied from R.raw when the class initialises.
 * The fields are not final, so code may point a name at another resource.
 */
package unnamed;

/**
 * Raw JSON resource ids, read from R.raw.
 */
public abstract class RawIds {
    public static int api_page_map = R.raw.api_page_map;
    public static int developer_tester_menu = R.raw.developer_tester_menu;
    public static int live_commentary_events = R.raw.live_commentary_events;
    public static int news_detail_fragment_blueprint = R.raw.news_detail_fragment_blueprint;
    public static int settings = R.raw.settings;
    public static int streak_game_tutorial = R.raw.streak_game_tutorial;
    public static int team_selector_process = R.raw.team_selector_process;
}
