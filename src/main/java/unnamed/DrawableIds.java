/*
 * Holds a flat table of named int identifiers for drawables (backgrounds, icons, selectors,
 * logos), so other code can refer to each by field name instead of repeating the number. The class
 * has no methods and is never instantiated here; every member is a public static int, so each read
 * is a plain static field access, and the class is initialized on the first such access. None of
 * the fields is final, so none is a compile-time constant: readers see whatever value was last
 * stored, the numbers are not copied into calling classes at compile time, and the fields cannot
 * be used as switch case labels. Within each block of related names, the numbers mostly rise in
 * alphabetical order of the names rather than in declaration order.
 */
package unnamed;

/**
 * Declared abstract with no abstract members and no explicit constructor, so it cannot be created
 * with new but can still be subclassed; a subclass shares these same static fields rather than
 * getting its own copies.
 */
public abstract class DrawableIds {
    /**
     * splash_screen and sporx_loading_2 hold adjacent values, 2131231867 and 2131231868, while the
     * logo fields just below sit far lower, so neighbours in this source are not necessarily
     * neighbours in value.
     */
    public static int splash_screen = 2131231867;
    public static int sporx_loading_2 = 2131231868;
    /**
     * The logo fields count up by name: logo_app_bar 2131231511, logo_carmikli 2131231512,
     * logo_carmikli_v2 2131231513, then logo_quiz 2131231515 and logo_wdg 2131231516, leaving
     * 2131231514 unused by any field in this class.
     */
    public static int logo_carmikli = 2131231512;
    public static int logo_carmikli_v2 = 2131231513;
    public static int logo_app_bar = 2131231511;
    public static int logo_wdg = 2131231516;
    public static int logo_quiz = 2131231515;
    public static int ic_launcher_foreground = 2131231407;

    /**
     * These three show the ordering rule: divider_empty_24dp is 2131231075, below 4dp at
     * 2131231076 and 8dp at 2131231077, because the text "24dp" sorts before "4dp" character by
     * character, even though 24 is the larger size.
     */
    public static int divider_empty_4dp = 2131231076;
    public static int divider_empty_8dp = 2131231077;
    public static int divider_empty_24dp = 2131231075;

    /**
     * The two stadium fields are consecutive, 2131231188 and 2131231189, while default_lucky_wheel
     * at 2131231069 falls far below them, so blocks in this file are grouped by topic of name, not
     * by numeric range.
     */
    public static int first_eleven_stadium = 2131231188;
    public static int first_eleven_stadium_v2 = 2131231189;
    public static int default_lucky_wheel = 2131231069;

    /**
     * bg_recycler_row_ai_summary_card (2131231010) and _header (2131231011) sort ahead of
     * bg_splash_screen (2131231012); wdg_news_bg has a different prefix and so lands near the top
     * of the range at 2131231978.
     */
    public static int bg_splash_screen = 2131231012;
    public static int bg_recycler_row_ai_summary_card = 2131231010;
    public static int bg_recycler_row_ai_summary_header = 2131231011;
    public static int wdg_news_bg = 2131231978;

    /**
     * The seven ai_summary icons run without gaps from 2131231270 to 2131231276; each thumbs icon
     * has a plain, a _fill and a _selector entry in that order, as in thumbs_down 2131231271, fill
     * 2131231272, selector 2131231273.
     */
    public static int ic_ai_summary_sparkle = 2131231270;
    public static int ic_ai_summary_thumbs_down = 2131231271;
    public static int ic_ai_summary_thumbs_down_fill = 2131231272;
    public static int ic_ai_summary_thumbs_down_selector = 2131231273;
    public static int ic_ai_summary_thumbs_up = 2131231274;
    public static int ic_ai_summary_thumbs_up_fill = 2131231275;
    public static int ic_ai_summary_thumbs_up_selector = 2131231276;

    public static int recycler_row_home_page_pulse_image_item_bg = 2131231844;
    public static int home_page_week_matches_view_pager_item_bg = 2131231243;

    /**
     * Each tournament prefix supplies a default, a selected and a selector indicator with
     * consecutive numbers, such as 2131231088 to 2131231090 for euro_2024 and 2131231985 to
     * 2131231987 for world_cup_2026_tr, whose name sorts right after plain world_cup_2026.
     */
    public static int view_pager_item_main_headline_title_text_bg = 2131231977;
    public static int euro_2024_main_headlines_default_indicator = 2131231088;
    public static int euro_2024_main_headlines_indicator_selected = 2131231089;
    public static int euro_2024_main_headlines_indicator_selector = 2131231090;
    public static int world_cup_2022_main_headlines_default_indicator = 2131231979;
    public static int world_cup_2022_main_headlines_indicator_selected = 2131231980;
    public static int world_cup_2022_main_headlines_indicator_selector = 2131231981;
    public static int world_cup_2026_main_headlines_default_indicator = 2131231982;
    public static int world_cup_2026_main_headlines_indicator_selected = 2131231983;
    public static int world_cup_2026_main_headlines_indicator_selector = 2131231984;
    public static int world_cup_2026_tr_main_headlines_default_indicator = 2131231985;
    public static int world_cup_2026_tr_main_headlines_indicator_selected = 2131231986;
    public static int world_cup_2026_tr_main_headlines_indicator_selector = 2131231987;

    /**
     * The home_page triple follows the tournament pattern at 2131231240 to 2131231242, and
     * home_page_week_matches_view_pager_item_bg, declared above, takes the next value, 2131231243,
     * because its name sorts right after them.
     */
    public static int home_page_main_headlines_default_indicator = 2131231240;
    public static int home_page_main_headlines_indicator_selected = 2131231241;
    public static int home_page_main_headlines_indicator_selector = 2131231242;

    /**
     * The three shortcut icons are consecutive, 2131231398 to 2131231400, while their shared row
     * background sits much higher at 2131231857 under the recycler_row prefix.
     */
    public static int ic_home_page_short_cut_fixture = 2131231398;
    public static int ic_home_page_short_cut_league_standings = 2131231399;
    public static int ic_home_page_short_cut_today_on_tv = 2131231400;
    public static int recycler_row_shortcuts_item_bg = 2131231857;

    /**
     * These values climb in name order from 2131231195 (the created-formation save button) to
     * 2131231199 (the continue button), and frg_first_evelen_most_frequently_used_order_bg takes
     * 2131231200 because its name sorts after all of them.
     */
    public static int frg_first_eleven_team_selection_continue_with_out_team_selection_button_bg = 2131231199;
    public static int frg_first_evelen_most_frequently_used_order_bg = 2131231200;
    public static int frg_first_eleven_player_selector_dialog_player_search_results_recycler_bg = 2131231198;
    public static int frg_first_eleven_player_selector_dialog_player_search_edit_text_bg = 2131231197;
    public static int frg_first_eleven_created_formation_dialog_action_button_save_bg = 2131231195;
    public static int frg_first_eleven_created_formation_dialog_action_button_share_bg = 2131231196;
    public static int ic_first_eleven_formation_item_add = 2131231375;
    public static int ic_first_eleven_formation_item_change = 2131231376;

    /**
     * The act_ fields, though spread across this file, form one unbroken run: these three at
     * 2131230860 to 2131230862, then the lucky wheel detail four, the pulse detail five and the
     * quiz answer three, ending at 2131230874.
     */
    public static int act_first_eleven_formation_builder_detail_action_button_restart_bg = 2131230860;
    public static int act_first_eleven_formation_builder_detail_action_button_save_bg = 2131230861;
    public static int act_first_eleven_formation_builder_detail_team_name_edit_text_bg = 2131230862;

    /**
     * All nine menu action icons are consecutive from back at 2131231424 to trash at 2131231432,
     * in alphabetical order, not in the order they are declared.
     */
    public static int ic_menu_action_back = 2131231424;
    public static int ic_menu_action_close = 2131231425;
    public static int ic_menu_action_hint_search = 2131231427;
    public static int ic_menu_action_search = 2131231429;
    public static int ic_menu_action_filter = 2131231426;
    public static int ic_menu_action_team_select = 2131231431;
    public static int ic_menu_action_nav_drawer = 2131231428;
    public static int ic_menu_action_trash = 2131231432;
    public static int ic_menu_action_share = 2131231430;


    /**
     * The two total-bet backgrounds are adjacent at 2131231824 and 2131231825, and the three
     * bulletin icons fill 2131231339 to 2131231341.
     */
    public static int recycler_bet_bulletin_v2_total_bet_container_bg = 2131231824;
    public static int recycler_bet_bulletin_v2_total_bet_title_text_bg = 2131231825;
    public static int ic_bet_bulletin_v2_bilyoner = 2131231339;
    public static int ic_bet_bulletin_v2_king_bet = 2131231340;
    public static int ic_bet_bulletin_v2_live_bet = 2131231341;

    /**
     * At 2131231866, selector_tabbar_bg sits directly below splash_screen's 2131231867, matching
     * the name order.
     */
    public static int selector_tabbar_bg = 2131231866;

    /**
     * Most membership buttons come as three fields (a base background, a _selector and a _disabled
     * one), and each set is consecutive: cancel 2131231202 to 2131231204, check 2131231205 to
     * 2131231207, sign_out 2131231218 to 2131231220, submit 2131231221 to 2131231223.
     */
    public static int frg_membership_edittext_bg = 2131231208;
    public static int frg_membership_check_button_bg = 2131231205;
    public static int frg_membership_check_button_bg_selector = 2131231206;
    public static int frg_membership_check_button_disabled_bg = 2131231207;
    public static int frg_membership_submit_button_bg = 2131231221;
    public static int frg_membership_submit_button_bg_selector = 2131231222;
    public static int frg_membership_submit_button_disabled_bg = 2131231223;
    public static int frg_membership_sign_out_button_bg = 2131231218;
    public static int frg_membership_sign_out_button_bg_selector = 2131231219;
    public static int frg_membership_sign_out_button_disabled_bg = 2131231220;
    public static int frg_membership_cancel_button_bg = 2131231202;
    public static int frg_membership_cancel_button_bg_selector = 2131231203;
    public static int frg_membership_cancel_button_disabled_bg = 2131231204;
    /**
     * This login selector has no base or disabled sibling; its value, 2131231201, is just below
     * the membership run because "login" sorts before "membership".
     */
    public static int frg_login_submit_button_bg_selector = 2131231201;

    /**
     * Each sign-in provider has a base and a _selector field, filling 2131231210 to 2131231217;
     * the single shared disabled background sits just before them at 2131231209, because
     * "button_disabled" sorts ahead of every provider name.
     */
    public static int frg_membership_oauth_facebook_button_bg = 2131231210;
    public static int frg_membership_oauth_facebook_button_bg_selector = 2131231211;
    public static int frg_membership_oauth_google_button_bg = 2131231212;
    public static int frg_membership_oauth_google_button_bg_selector = 2131231213;
    public static int frg_membership_oauth_twitter_button_bg = 2131231214;
    public static int frg_membership_oauth_twitter_button_bg_selector = 2131231215;

    /**
     * This pair follows the preceding provider pair directly, at 2131231216 and 2131231217, so the
     * provider block has no gap.
     */
    public static int frg_membership_oauth_x_button_bg = 2131231216;
    public static int frg_membership_oauth_x_button_bg_selector = 2131231217;

    public static int frg_membership_oauth_button_disabled_bg = 2131231209;


    /**
     * The nine profile icons occupy 2131231380 to 2131231388 without gaps; the two cancel
     * variants, declared last, hold the lowest two values.
     */
    public static int ic_frg_profile_edit_text_edit = 2131231382;
    public static int ic_frg_profile_edit_text_save = 2131231383;
    public static int ic_frg_profile_edit_v2 = 2131231384;
    public static int ic_frg_profile_edit_v3 = 2131231385;
    public static int ic_frg_profile_save_v2 = 2131231386;
    public static int ic_frg_profile_save_v3 = 2131231387;
    public static int ic_frg_profile_save_v4 = 2131231388;
    public static int ic_frg_profile_cancel_v2 = 2131231380;
    public static int ic_frg_profile_cancel_v3 = 2131231381;

    public static int ic_kadro_fail = 2131231405;

    public static int ic_profile_fail = 2131231454;

    /**
     * The two selector dialog icons are consecutive, date at 2131231225 and turf at 2131231226,
     * and follow frg_quiz_button_bg at 2131231224.
     */
    public static int frg_selector_dialog_date_icon = 2131231225;

    public static int frg_selector_dialog_turf_icon = 2131231226;

    /**
     * The chevron icon is 2131231479, one above the check icon at 2131231478, because "check"
     * sorts before "chevron".
     */
    public static int ic_staging_domains_chevron_right = 2131231479;

    public static int ic_staging_domains_check = 2131231478;

    public static int frg_app_menu_header_data_bg = 2131231190;
    public static int frg_app_menu_header_number_of_unread_pns_bg = 2131231191;

    /**
     * The app_menu_item backgrounds span 2131230904 to 2131230951 across this block and the one
     * further down; many menu entries have a plain bg, a bg_selector and a selected_bg field,
     * which are not adjacent because names sort as all bg_ entries, then bg_selector_, then
     * selected_bg_, e.g. pulse gets 2131230909, 2131230921 and 2131230944.
     */
    public static int app_menu_item_bg_selector_iddaa = 2131230918;
    public static int app_menu_item_bg_selector_world_cup_2022 = 2131230927;
    public static int app_menu_item_bg_euro_2024 = 2131230906;
    public static int app_menu_item_bg_selector_euro_2024 = 2131230916;
    public static int app_menu_item_bg_hipodrom = 2131230907;
    public static int app_menu_item_bg_selector_hipodrom = 2131230917;
    public static int app_menu_item_bg_summary_of_the_day = 2131230930;
    public static int app_menu_item_bg_selector_summary_of_the_day = 2131230923;
    public static int app_menu_item_bg_pulse = 2131230909;
    public static int app_menu_item_bg_selector_pulse = 2131230921;
    public static int app_menu_item_bg_world_cup_2026 = 2131230932;
    public static int app_menu_item_bg_selector_world_cup_2026 = 2131230928;
    public static int app_menu_item_bg_bilyoner = 2131230904;
    public static int app_menu_item_bg_selector_bilyoner = 2131230911;
    public static int app_menu_item_bg_streak_game = 2131230929;
    public static int app_menu_item_bg_selector_streak_game = 2131230922;
    public static int app_menu_item_bg_who_is_this = 2131230931;
    public static int app_menu_item_bg_selector_who_is_this = 2131230926;
    public static int app_menu_item_bg_paris_2024 = 2131230908;
    public static int app_menu_item_bg_selector_paris_2024 = 2131230920;
    public static int app_menu_item_bg_selector_turkcell = 2131230925;
    public static int app_menu_item_bg_selector_king_odd = 2131230919;
    public static int app_menu_item_bg_selector_bitexen = 2131230913;
    /**
     * The unsuffixed selector and selected backgrounds, 2131230910 and 2131230933, are each the
     * first entry of their sorted run, ahead of every suffixed sibling.
     */
    public static int app_menu_item_bg_selector = 2131230910;
    public static int app_menu_item_selected_bg = 2131230933;
    public static int app_menu_item_selected_bg_iddaa = 2131230941;
    public static int app_menu_item_selected_bg_world_cup_2022 = 2131230950;
    public static int app_menu_item_selected_bg_euro_2024 = 2131230939;
    public static int app_menu_item_selected_bg_hipodrom = 2131230940;
    public static int app_menu_item_selected_bg_summary_of_the_day = 2131230946;
    public static int app_menu_item_selected_bg_pulse = 2131230944;
    public static int app_menu_item_selected_bg_world_cup_2026 = 2131230951;
    public static int app_menu_item_selected_bg_bilyoner = 2131230934;
    public static int app_menu_item_selected_bg_streak_game = 2131230945;
    public static int app_menu_item_selected_bg_who_is_this = 2131230949;
    public static int app_menu_item_selected_bg_paris_2024 = 2131230943;
    public static int app_menu_item_selected_bg_turkcell = 2131230948;
    public static int app_menu_item_selected_bg_king_odd = 2131230942;
    public static int app_menu_item_selected_bg_bitexen = 2131230936;
    /**
     * The three nav menu icons take 2131230952 to 2131230954, and app_toolbar_bg further down
     * takes 2131230955, the highest value among the app_ prefixed fields.
     */
    public static int app_nav_menu_right_icon = 2131230952;
    public static int app_nav_menu_right_icon_example = 2131230953;
    public static int app_nav_menu_who_is_this_right_icon = 2131230954;
    /**
     * The ic_app_menu icons use 2131231278 to 2131231333, split between this block and a later
     * one; the header inbox icon (2131231294) and settings icons (2131231295 to 2131231297) sit
     * between games_of_chance at 2131231293 and help at 2131231298.
     */
    public static int ic_app_menu_all_news = 2131231278;
    public static int ic_app_menu_bet = 2131231280;
    public static int ic_app_menu_competition = 2131231284;
    public static int ic_app_menu_e_sport = 2131231286;
    public static int ic_app_menu_fixture = 2131231291;
    public static int ic_app_menu_football = 2131231292;
    public static int ic_app_menu_games_of_chance = 2131231293;
    public static int ic_app_menu_live_bet = 2131231306;
    public static int ic_app_menu_live_scores = 2131231308;
    public static int ic_app_menu_tokyo_2020 = 2131231328;
    public static int ic_app_menu_euro_2020 = 2131231287;
    public static int ic_app_menu_pulse = 2131231318;
    /**
     * euro_2020 at 2131231287, euro_2020_tr at 2131231288, euro_2024 at 2131231289 and euroleague
     * at 2131231290 are consecutive, although they are declared in three separate places.
     */
    public static int ic_app_menu_euro_2020_tr = 2131231288;
    /**
     * The three hipodrom icons run 2131231299, 2131231300 and 2131231301, the last declared in the
     * later block.
     */
    public static int ic_app_menu_hipodrom = 2131231299;
    public static int ic_app_menu_euro_2024 = 2131231289;
    public static int ic_app_menu_hipodrom_2 = 2131231300;
    public static int ic_app_menu_nba = 2131231311;
    public static int ic_app_menu_bsl = 2131231283;
    public static int ic_app_menu_other_sports = 2131231314;
    public static int ic_app_menu_contact_us = 2131231285;
    public static int ic_app_menu_basketball = 2131231279;
    public static int ic_app_menu_help = 2131231298;
    public static int ic_app_menu_horse_racing = 2131231303;
    public static int ic_app_menu_today_on_tv = 2131231327;
    public static int ic_app_menu_home = 2131231302;
    public static int ic_app_menu_world_cup_2022 = 2131231332;
    public static int ic_app_menu_world_cup_2026 = 2131231333;
    public static int ic_app_menu_quiz = 2131231319;
    public static int ic_app_menu_masthead = 2131231309;
    public static int ic_app_menu_bilyoner = 2131231281;
    public static int ic_app_menu_streak_game = 2131231325;
    public static int ic_app_menu_turkish_sport = 2131231330;
    public static int ic_app_menu_who_is_this = 2131231331;
    public static int ic_app_menu_paris_2024 = 2131231316;
    public static int ic_app_menu_king_odd = 2131231304;
    public static int ic_app_menu_bitexxen = 2131231282;
    public static int ic_app_menu_sporx_tv = 2131231323;
    public static int ic_app_menu_sporx_extra = 2131231321;
    public static int ic_app_menu_sporx_live = 2131231322;
    public static int ic_app_menu_panorama = 2131231315;
    public static int ic_app_menu_summary_of_the_day = 2131231326;

    /**
     * The news widget refresh icon, at 2131231490, sits one above volume_up and one below the
     * announcement icon near the end of the file.
     */
    public static int ic_wdg_news_refresh = 2131231490;

    public static int app_toolbar_bg = 2131230955;

    /**
     * This later block fills numbers left between the earlier menu entries; for instance, the
     * selected_bg fields for euro_2020 and euro_2020_tr take 2131230937 and 2131230938, just below
     * selected_bg_euro_2024 at 2131230939.
     */
    public static int app_menu_item_bg_bilyoner_fanzone = 2131230905;
    public static int app_menu_item_bg_selector_bilyoner_fanzone = 2131230912;
    public static int app_menu_item_bg_selector_euro_2020 = 2131230914;
    public static int app_menu_item_bg_selector_euro_2020_tr = 2131230915;
    public static int app_menu_item_bg_selector_tokyo_2020 = 2131230924;
    public static int app_menu_item_selected_bg_bilyoner_fanzone = 2131230935;
    public static int app_menu_item_selected_bg_euro_2020 = 2131230937;
    public static int app_menu_item_selected_bg_euro_2020_tr = 2131230938;
    public static int app_menu_item_selected_bg_tokyo_2020 = 2131230947;
    public static int ic_app_menu_header_settings = 2131231295;
    public static int ic_app_menu_header_settings_2 = 2131231296;
    public static int ic_app_menu_header_settings_3 = 2131231297;
    public static int ic_app_menu_header_inbox = 2131231294;
    public static int ic_app_menu_nba_2 = 2131231312;

    /**
     * These menu icons also fill gaps in the same range: league_standings 2131231305 and
     * live_match_room 2131231307 bracket live_bet at 2131231306.
     */
    public static int ic_app_menu_new = 2131231313;
    public static int ic_app_menu_live_match_room = 2131231307;
    public static int ic_app_menu_league_standings = 2131231305;
    public static int ic_app_menu_hipodrom_3 = 2131231301;
    public static int ic_app_menu_privacy_policy = 2131231317;
    public static int ic_app_menu_euroleague = 2131231290;
    /**
     * This tabbar icon takes 2131231334, one above ic_app_menu_world_cup_2026 at 2131231333, since
     * "app_tabbar" sorts after every "app_menu" name.
     */
    public static int ic_app_tabbar_bitexxen = 2131231334;
    public static int ic_app_menu_staging_domains = 2131231324;
    public static int ic_app_menu_my_team = 2131231310;
    public static int ic_app_menu_setup_football_team = 2131231320;
    public static int ic_app_menu_transfer_room = 2131231329;


    /**
     * The two cookie bar backgrounds, 2131231067 and 2131231068, are followed directly by
     * default_lucky_wheel at 2131231069.
     */
    public static int frg_competition_summary_conditions_of_participation_bg = 2131231193;
    public static int frg_competition_summary_when_results_will_be_announced_bg = 2131231194;
    public static int cookie_bar_competition_message_layout_title_message_bg = 2131231067;
    public static int cookie_bar_pulse_message_layout_title_message_bg = 2131231068;
    public static int frg_quiz_button_bg = 2131231224;
    public static int ic_frg_quiz_how_to = 2131231389;
    public static int ic_frg_quiz_play_game = 2131231390;
    public static int ic_frg_quiz_previous_games = 2131231391;
    public static int ic_frg_quiz_weekly_leaderboard = 2131231392;

    /**
     * The summary of the day tab fields are 2131231233 and 2131231234, and the who_is_this
     * fragment backgrounds continue from 2131231235.
     */
    public static int frg_summary_of_the_day_tab_container_bg = 2131231234;
    public static int frg_summary_of_the_day_tab_button_bg = 2131231233;
    public static int ic_summary_of_the_day_matches = 2131231481;
    public static int ic_summary_of_the_day_news = 2131231482;

    /**
     * These fields interleave with the event_progress block below: convert_ticket_button at
     * 2131231830, the five event_progress fields at 2131231831 to 2131231835, the three lucky
     * wheel fields at 2131231836 to 2131231838, prizes at 2131231839, then the four ticket fields
     * up to 2131231843.
     */
    public static int recycler_row_competition_summary_prizes_bg = 2131231839;
    public static int recycler_row_competition_summary_lucky_wheel_bg = 2131231836;
    /**
     * bg_competition_total_tickets is 2131231007 and its _v2 variant, declared much further down,
     * is 2131231008.
     */
    public static int bg_competition_total_tickets = 2131231007;
    public static int recycler_row_competition_summary_ticket_event_visualizer_bg = 2131231841;
    public static int recycler_row_competition_summary_ticket_member_convert_to_ticket_button_bg = 2131231842;
    public static int recycler_row_competition_summary_ticket_sign_in_up_button_bg = 2131231843;
    public static int recycler_row_competition_summary_ticket_anonymous_sign_in_up_button_bg = 2131231840;
    public static int recycler_row_competition_summary_lucky_wheel_spin_button_bg = 2131231838;
    public static int recycler_row_competition_summary_lucky_wheel_mini_spin_button_bg = 2131231837;
    public static int recycler_row_competition_summary_convert_ticket_button_bg = 2131231830;



    /**
     * The four competition icons run 2131231363 to 2131231366.
     */
    public static int ic_competition_ananonymous_profile = 2131231363;
    public static int ic_competition_summary_event_comment = 2131231364;
    public static int ic_competition_summary_event_news = 2131231365;
    public static int ic_competition_summary_event_video = 2131231366;
    public static int recycler_row_competition_summary_event_progress_video_bg = 2131231835;
    public static int recycler_row_competition_summary_event_progress_news_bg = 2131231834;
    public static int recycler_row_competition_summary_event_progress_comment_bg = 2131231831;
    public static int recycler_row_competition_summary_event_progress_convert_to_ticket_button_bg = 2131231832;
    public static int recycler_row_competition_summary_event_progress_mini_convert_to_ticket_button_bg = 2131231833;

    /**
     * The streak game fragment fields run 2131231227 to 2131231232; the three convert-to-ticket
     * button fields sit in name order between the _bg at 2131231227 and the links container at
     * 2131231231.
     */
    public static int frg_streak_game_member_info_container_bg = 2131231232;
    public static int frg_streak_game_convert_to_ticket_bg = 2131231227;
    public static int frg_streak_game_convert_to_ticket_button_bg_selector = 2131231228;
    public static int frg_streak_game_convert_to_ticket_button_disabled_bg = 2131231229;
    public static int frg_streak_game_convert_to_ticket_button_enabled_bg = 2131231230;
    public static int frg_streak_game_links_container_bg = 2131231231;
    public static int ic_frg_streak_game_ticket = 2131231395;
    public static int ic_frg_streak_game_question_mark = 2131231394;
    public static int ic_frg_streak_game_feed = 2131231393;
    public static int ic_streak_game_info_stepview_arrow = 2131231480;

    public static int frg_who_is_this_question_answer_button_bg = 2131231237;
    public static int frg_who_is_this_button_bg = 2131231236;
    public static int frg_who_is_this_announcement_bg = 2131231235;
    public static int recycler_row_who_is_this_winner_date_bg = 2131231861;
    public static int recycler_row_who_is_this_reserve_winner_bg = 2131231860;
    /**
     * This pulse button background, at 2131231192, falls between the app menu header fields and
     * the competition summary fields because "frg_base" sorts between those names.
     */
    public static int frg_base_pulse_news_detail_frame_layout_open_button_bg = 2131231192;
    public static int ic_who_is_this_announcement = 2131231491;

    /**
     * The four play_bet_now icons and the tinted spin icon form a run from 2131231448 to
     * 2131231452; the information icons form another, 2131231401 to 2131231404.
     */
    public static int ic_play_bet_now = 2131231448;
    public static int ic_play_bet_now_2 = 2131231449;
    public static int ic_play_bet_now_3 = 2131231450;
    public static int ic_play_bet_now_4 = 2131231451;
    public static int ic_play_rewarded_act_lucky_wheel_detail_spin_lucky_wheel_button_drawable_tint_color = 2131231452;
    public static int ic_information = 2131231401;
    public static int ic_information_2 = 2131231402;
    public static int ic_information_3 = 2131231403;
    public static int ic_information_3_act_lucky_wheel_detail_terms_and_conditions_button_drawable_tint_color = 2131231404;
    /**
     * ic_odd_down is 2131231445, one below ic_odd_up, because "down" sorts before "up".
     */
    public static int ic_odd_up = 2131231446;
    public static int ic_odd_down = 2131231445;
    public static int ic_bitexen_club = 2131231344;
    public static int act_lucky_wheel_detail_spin_lucky_wheel_button_spin_bg = 2131230863;
    public static int act_lucky_wheel_detail_spin_lucky_wheel_button_spin_disabled_bg = 2131230864;
    public static int act_lucky_wheel_detail_spin_lucky_wheel_button_spin_with_ad_bg = 2131230865;
    public static int act_lucky_wheel_detail_terms_and_conditions_button_bg = 2131230866;

    public static int notification_icon_transparent = 2131231804;
    public static int ic_obsalio_push = 2131231439;

    public static int act_quiz_answer_button_bg = 2131230872;
    public static int act_quiz_wrong_answer_button_bg = 2131230874;
    public static int act_quiz_correct_answer_button_bg = 2131230873;
    public static int ic_pulse_logo_v2 = 2131231467;

    public static int act_pulse_detail_tab_bg = 2131230867;
    public static int act_pulse_detail_tab_bg_selector = 2131230868;
    public static int act_pulse_detail_tab_container_bg = 2131230869;
    public static int act_pulse_detail_tab_green_dot_bg = 2131230870;
    public static int act_pulse_detail_tab_selected_bg = 2131230871;
    /**
     * The pulse icons form one run: the twelve action and comment icons 2131231455 to 2131231466,
     * then ic_pulse_logo_v2 2131231467 and the two tab icons 2131231468 and 2131231469.
     */
    public static int ic_pulse_tab_discovery = 2131231468;
    public static int ic_pulse_tab_timeline = 2131231469;

    public static int ic_pulse_action_comment = 2131231455;
    public static int ic_pulse_action_dislike = 2131231456;
    public static int ic_pulse_action_dislike_fill = 2131231457;
    public static int ic_pulse_action_dislike_selector = 2131231458;
    public static int ic_pulse_action_like = 2131231459;
    public static int ic_pulse_action_like_fill = 2131231460;
    public static int ic_pulse_action_like_selector = 2131231461;
    public static int ic_pulse_action_share = 2131231462;
    public static int ic_pulse_comment_action_like = 2131231463;
    public static int ic_pulse_comment_action_like_fill = 2131231464;
    public static int ic_pulse_comment_action_like_selector = 2131231465;
    public static int ic_pulse_comment_send = 2131231466;


    /**
     * The two banner icons and the club icon are consecutive, 2131231342 to 2131231344.
     */
    public static int ic_bitexen_banner_0 = 2131231342;
    public static int ic_bitexen_banner_1 = 2131231343;
    public static int recycler_row_bitexen_fan_token_buy_button_bg = 2131231829;
    /**
     * The four sign-in icons take 2131231441 to 2131231444, just ahead of ic_odd_down at
     * 2131231445.
     */
    public static int ic_oauth_facebook = 2131231441;
    public static int ic_oauth_google = 2131231442;
    public static int ic_oauth_twitter = 2131231443;
    public static int ic_oauth_x = 2131231444;


    /**
     * Names beginning ic_live_commentary_even_ sort before those with event_, so the assist and
     * canceled goal icons take 2131231408 and 2131231409, ahead of every event icon from
     * 2131231410 up to yellow_card at 2131231420.
     */
    public static int bg_live_commentary_detail_summary = 2131231009;
    public static int ic_live_commentary_event_yellow_card = 2131231420;
    public static int ic_live_commentary_event_red_card = 2131231417;
    public static int ic_live_commentary_event_2_yellow = 2131231410;
    public static int ic_live_commentary_event_ball = 2131231412;
    public static int ic_live_commentary_event_own_goal = 2131231415;
    public static int ic_live_commentary_event_whistle = 2131231418;
    public static int ic_live_commentary_event_whistle_4 = 2131231419;
    public static int ic_live_commentary_event_missed_penalty = 2131231414;
    public static int ic_live_commentary_event_penalty = 2131231416;
    public static int ic_live_commentary_event_in_out = 2131231413;
    public static int ic_live_commentary_even_canceled_goal = 2131231409;
    public static int ic_live_commentary_even_assist = 2131231408;
    public static int ic_live_commentary_event_asist_2 = 2131231411;

    public static int recycler_row_writer_match_detail_writer_bet_text_bg = 2131231862;
    public static int recycler_row_writer_match_detail_writer_code_bg = 2131231863;

    /**
     * The three sentiment icons are not adjacent (negative 2131231438, neutral 2131231440,
     * positive 2131231453), since other icon names sort between them.
     */
    public static int ic_positive = 2131231453;
    public static int ic_neutral = 2131231440;
    public static int ic_negative = 2131231438;

    public static int recycler_view_game_of_chance_ball_bg = 2131231864;

    public static int lucky_wheel_needle = 2131231517;

    public static int bg_competition_total_tickets_v2 = 2131231008;

    public static int recycler_header_transfer_room_text_bg = 2131231828;

    public static int recycler_header_lc_line_up_bg = 2131231827;

    public static int recycler_embed_message_generic_no_content = 2131231826;

    public static int ic_tutorial_close = 2131231483;
    public static int ic_failure_image = 2131231374;
    public static int ic_read_comments = 2131231470;
    public static int ic_write_comment = 2131231492;

    /**
     * The two visual content type icons are consecutive, 2131231485 and 2131231486; volume_off
     * (2131231487) and volume_up (2131231489) further down leave 2131231488 unused by any field in
     * this class.
     */
    public static int ic_visual_content_photo_type = 2131231485;
    public static int ic_visual_content_video_type = 2131231486;

    public static int recycler_row_lc_bet_item_bg = 2131231845;
    public static int recycler_row_lc_bet_item_title_text_bg = 2131231846;

    /**
     * The pulse row backgrounds run 2131231847 to 2131231856: the three card fields first, then
     * survey choice, tag and write comment fields in name order.
     */
    public static int pulse_survey_container_bg = 2131231823;
    public static int recycler_row_pulse_survey_choice_can_vote_choice_circle_image_view_bg = 2131231850;
    public static int recycler_row_pulse_tag_bg = 2131231851;
    public static int recycler_row_pulse_tag_bg_recycler_row_pulse_survey_choice_voted_choice_bg = 2131231852;
    public static int recycler_row_pulse_tag_bg_recycler_row_pulse_survey_choice_voted_choice_percentage_fill_bg = 2131231853;


    public static int ic_photo_gallery_detail_tutorial = 2131231447;

    public static int recycler_row_simple_content_icon_bg = 2131231858;
    public static int ic_gallery = 2131231396;
    public static int ic_camera = 2131231351;
    public static int ic_content_type_video = 2131231370;
    public static int ic_content_type_news = 2131231368;
    public static int ic_content_type_photo_gallery = 2131231369;

    public static int ic_volume_off = 2131231487;
    public static int ic_volume_up = 2131231489;



    public static int recycler_row_tags_item_bg = 2131231859;

    /**
     * The four comment action icons are consecutive, 2131231359 to 2131231362.
     */
    public static int ic_comment_dislike = 2131231359;
    public static int ic_comment_like = 2131231360;
    public static int ic_comment_reply = 2131231361;
    public static int ic_comment_report = 2131231362;

    public static int today_on_tv_bilyoner_static_text_bg = 2131231870;


    public static int recycler_row_pulse_card_comment_anonymous_user_login_button_bg = 2131231847;
    public static int recycler_row_pulse_card_media_overlay_gradient_bg = 2131231848;
    public static int recycler_row_pulse_card_write_comment_submit_image_button_bg = 2131231849;
    public static int recycler_row_pulse_write_comment_bg = 2131231854;
    public static int recycler_row_pulse_write_comment_comment_edit_text_bg = 2131231855;
    public static int recycler_row_pulse_write_comment_parent_comment_delete_button_bg = 2131231856;

    /**
     * The four share icons take 2131231474 to 2131231477 in name order, so the telegram one,
     * declared third, holds a lower value than the whatsapp one declared before it.
     */
    public static int ic_alert = 2131231277;
    public static int ic_edit = 2131231371;
    public static int ic_close_dm_player = 2131231356;
    public static int ic_close_dm_player_v2 = 2131231357;
    public static int ic_close_icon = 2131231358;
    public static int ic_share_facebook = 2131231474;
    public static int ic_share_whatsapp = 2131231476;
    public static int ic_share_telegram = 2131231475;
    public static int ic_share_x = 2131231477;
    public static int ic_font_size_down = 2131231378;
    public static int ic_font_size_up = 2131231379;
    public static int ic_contact_us = 2131231367;
    public static int ic_home = 2131231397;

}
