/*
 * Exposes R.color ids as public static fields that are not final, so any code can reassign one at
 * runtime and every later reader sees the new id. Most ids are plain colours; the three tablayout
 * entries are colour-state selectors.
 */
package unnamed;

/**
 * Colour resource ids (plain colours and colour-state selectors), read from R.color.
 */
public abstract class ColorResources {
    /**
     * These three names are used as they stand. Their ids come from R.color like the rest and are
     * resolved through Resources like any colour.
     */
    public static int FF64CA64 = R.color.FF64CA64;
    public static int FFC05356 = R.color.FFC05356;
    public static int FFE8C753 = R.color.FFE8C753;
    public static int appMenuSubTitleTextColor = R.color.appMenuSubTitleTextColor;
    public static int colorAccent = R.color.colorAccent;
    /**
     * The three last-five fields share one naming pattern, with win, draw and loose picking the
     * background for each result.
     */
    public static int frg_live_commentary_detail_summary_v2_last_five_draw_bg_color = R.color.frg_live_commentary_detail_summary_v2_last_five_draw_bg_color;
    public static int frg_live_commentary_detail_summary_v2_last_five_loose_bg_color = R.color.frg_live_commentary_detail_summary_v2_last_five_loose_bg_color;
    public static int frg_live_commentary_detail_summary_v2_last_five_win_bg_color = R.color.frg_live_commentary_detail_summary_v2_last_five_win_bg_color;
    public static int frg_quiz_rankings_user_ranking_bg_color = R.color.frg_quiz_rankings_user_ranking_bg_color;
    public static int frg_quiz_rankings_user_ranking_text_color = R.color.frg_quiz_rankings_user_ranking_text_color;
    public static int frg_quiz_result_user_ranking_bg_color = R.color.frg_quiz_result_user_ranking_bg_color;
    /**
     * These rows come in pairs: a base colour and an alternate, or a default and a highlight.
     */
    public static int recycler_row_bg_alternate_color = R.color.recycler_row_bg_alternate_color;
    public static int recycler_row_bg_color = R.color.recycler_row_bg_color;
    public static int recycler_row_euro_2024_bg_alternate_color = R.color.recycler_row_euro_2024_bg_alternate_color;
    public static int recycler_row_euro_2024_bg_color = R.color.recycler_row_euro_2024_bg_color;
    /**
     * The better and worse team bars each take their own background.
     */
    public static int recycler_row_lc_statistics_better_team_bar_bg_color = R.color.recycler_row_lc_statistics_better_team_bar_bg_color;
    public static int recycler_row_lc_statistics_worse_team_bar_bg_color = R.color.recycler_row_lc_statistics_worse_team_bar_bg_color;
    public static int recycler_row_simple_fixture_score_text_color = R.color.recycler_row_simple_fixture_score_text_color;
    public static int recycler_row_simple_fixture_score_text_highlight_color = R.color.recycler_row_simple_fixture_score_text_highlight_color;
    public static int recycler_row_simple_league_standings_row_highlight_color = R.color.recycler_row_simple_league_standings_row_highlight_color;
    public static int recycler_row_streak_game_info_step_view_next_step_tint_color = R.color.recycler_row_streak_game_info_step_view_next_step_tint_color;
    public static int staging_domain_row_domain_text_color = R.color.staging_domain_row_domain_text_color;
    public static int staging_domain_row_selected_accent_color = R.color.staging_domain_row_selected_accent_color;
    public static int staging_domain_row_selected_bg_color = R.color.staging_domain_row_selected_bg_color;
    /**
     * The tablayout entries are selectors that hold a colour per state, so they are meant to be
     * loaded as a ColorStateList; resolving one as a single colour gives only its default colour.
     */
    public static int tablayout_tab_custom_view_icon_default_color_selector = R.color.tablayout_tab_custom_view_icon_default_color_selector;
    public static int tablayout_tab_custom_view_indicator_default_color_selector = R.color.tablayout_tab_custom_view_indicator_default_color_selector;
    public static int tablayout_tab_custom_view_title_default_color_selector = R.color.tablayout_tab_custom_view_title_default_color_selector;
}
