/*
 * Holds 994 named int values as public static fields of an abstract class with no methods, so
 * callers read them as DimensionResourceIds.name and nothing here computes anything. Every value
 * has the upper 16 bits 0x7f07, and the lower 16 bits rise in step with the field names. The names
 * are sorted in ASCII order, and the numbering has five breaks where no field holds a value. The
 * fields are not final, so each read fetches the current value, any code can reassign one, and
 * none of them is a compile-time constant. There is no call order to respect: all values are
 * assigned when the class is initialized, on the first access to any field.
 */
package unnamed;

/**
 * Declared abstract with no constructor, so the compiler adds an implicit no-argument constructor
 * that only a subclass can reach, and new DimensionResourceIds() does not compile. A subclass gets
 * no copies of the fields: SubclassName.field names the same static variable. The fields are
 * neither final nor volatile. Values set during class initialization are visible to every thread
 * that uses the class. A later reassignment made on one thread is only guaranteed to reach another
 * thread after a synchronizing action such as a shared lock.
 */
public abstract class DimensionResourceIds {
  /**
   * Smallest value in the class, with low half 0x51 (decimal 81), and also the first name, since
   * appcompat sorts before every other name in ASCII order. The next field jumps to 0x61, so the
   * 15 values 0x52 through 0x60 belong to no field. A reverse lookup from value to name must treat
   * those values as misses and cannot assume one field per step.
   */
  public static int appcompat_dialog_background_inset = 0x7f070051;

  /**
   * Low half 0x61; the next field sits at 0x7b, so the 25 values 0x62 through 0x7a are unassigned.
   * Because the field is static but not final, javac emits a field read at each use rather than
   * copying 0x7f070061 into the caller, so already compiled callers see a reassignment. For the
   * same reason, no field here can appear as a switch case label or as an annotation element
   * value, since both require constant expressions.
   */
  public static int clock_face_margin_start = 0x7f070061;

  /**
   * Together with the next field this takes 0x7b and 0x7c. The active variant sorts first because
   * the character after default_navigation_ is a, which comes before t, so it gets the smaller
   * value. After 0x7c the value 0x7d is skipped, and the design_ fields begin at 0x7e.
   */
  public static int default_navigation_active_text_size = 0x7f07007b;

  public static int default_navigation_text_size = 0x7f07007c;

  /**
   * Start of 48 design_ fields, numbered without a break from 0x7e to 0xad. Each value equals 0x7e
   * plus the field's zero-based position in this run. For example, design_fab_border_width is 16
   * places in and holds 0x7e + 0x10 = 0x8e. Adding or removing a name inside the run would shift
   * that relation for every later design_ field.
   */
  public static int design_appbar_elevation = 0x7f07007e;

  /**
   * The max_width entry sits one below its min_width partner (0x7f against 0x80) because max sorts
   * before min. Paired bounds here follow name order, not smallest-bound-first, so code that reads
   * two of them as a range has to pick each one by name rather than by relative value.
   */
  public static int design_bottom_navigation_active_item_max_width = 0x7f07007f;

  public static int design_bottom_navigation_active_item_min_width = 0x7f070080;

  public static int design_bottom_navigation_active_text_size = 0x7f070081;

  public static int design_bottom_navigation_elevation = 0x7f070082;

  public static int design_bottom_navigation_height = 0x7f070083;

  public static int design_bottom_navigation_icon_size = 0x7f070084;

  public static int design_bottom_navigation_item_max_width = 0x7f070085;

  public static int design_bottom_navigation_item_min_width = 0x7f070086;

  public static int design_bottom_navigation_label_padding = 0x7f070087;

  public static int design_bottom_navigation_margin = 0x7f070088;

  public static int design_bottom_navigation_shadow_height = 0x7f070089;

  public static int design_bottom_navigation_text_size = 0x7f07008a;

  public static int design_bottom_sheet_elevation = 0x7f07008b;

  public static int design_bottom_sheet_modal_elevation = 0x7f07008c;

  public static int design_bottom_sheet_peek_height_min = 0x7f07008d;

  public static int design_fab_border_width = 0x7f07008e;

  public static int design_fab_elevation = 0x7f07008f;

  public static int design_fab_image_size = 0x7f070090;

  public static int design_fab_size_mini = 0x7f070091;

  public static int design_fab_size_normal = 0x7f070092;

  public static int design_fab_translation_z_hovered_focused = 0x7f070093;

  public static int design_fab_translation_z_pressed = 0x7f070094;

  public static int design_navigation_elevation = 0x7f070095;

  public static int design_navigation_icon_padding = 0x7f070096;

  public static int design_navigation_icon_size = 0x7f070097;

  public static int design_navigation_item_horizontal_padding = 0x7f070098;

  public static int design_navigation_item_icon_padding = 0x7f070099;

  public static int design_navigation_item_vertical_padding = 0x7f07009a;

  public static int design_navigation_max_width = 0x7f07009b;

  public static int design_navigation_padding_bottom = 0x7f07009c;

  public static int design_navigation_separator_vertical_padding = 0x7f07009d;

  public static int design_snackbar_action_inline_max_width = 0x7f07009e;

  public static int design_snackbar_action_text_color_alpha = 0x7f07009f;

  public static int design_snackbar_background_corner_radius = 0x7f0700a0;

  public static int design_snackbar_elevation = 0x7f0700a1;

  public static int design_snackbar_extra_spacing_horizontal = 0x7f0700a2;

  public static int design_snackbar_max_width = 0x7f0700a3;

  public static int design_snackbar_min_width = 0x7f0700a4;

  public static int design_snackbar_padding_horizontal = 0x7f0700a5;

  public static int design_snackbar_padding_vertical = 0x7f0700a6;

  /**
   * Holds 0xa7, one above the plain padding_vertical entry at 0xa6. A name that is a prefix of
   * another sorts first, so the suffixed _2lines variant comes directly after its base name here.
   */
  public static int design_snackbar_padding_vertical_2lines = 0x7f0700a7;

  public static int design_snackbar_text_size = 0x7f0700a8;

  public static int design_tab_max_width = 0x7f0700a9;

  public static int design_tab_scrollable_min_width = 0x7f0700aa;

  public static int design_tab_text_size = 0x7f0700ab;

  public static int design_tab_text_size_2line = 0x7f0700ac;

  /**
   * Last design_ field, at 0xad. The next field is 0x116, so the 104 values 0xae through 0x115
   * have no field. This is the widest break in the numbering.
   */
  public static int design_textinput_caption_translate_y = 0x7f0700ad;

  /**
   * First of 97 m3_ fields that sort before m3_comp_, numbered 0x116 through 0x176 without a
   * break. Ordering by full name splits the m3_ fields into separate blocks. m3_chip_ lands before
   * m3_comp_ and m3_control_ after it, so m3_ entries appear on both sides of the m3_comp_ run and
   * again on both sides of m3_sys_.
   */
  public static int m3_alert_dialog_action_bottom_padding = 0x7f070116;

  public static int m3_alert_dialog_action_top_padding = 0x7f070117;

  public static int m3_alert_dialog_corner_size = 0x7f070118;

  public static int m3_alert_dialog_elevation = 0x7f070119;

  public static int m3_alert_dialog_icon_margin = 0x7f07011a;

  public static int m3_alert_dialog_icon_size = 0x7f07011b;

  public static int m3_alert_dialog_title_bottom_margin = 0x7f07011c;

  public static int m3_appbar_expanded_title_margin_bottom = 0x7f07011d;

  public static int m3_appbar_expanded_title_margin_horizontal = 0x7f07011e;

  public static int m3_appbar_scrim_height_trigger = 0x7f07011f;

  public static int m3_appbar_scrim_height_trigger_large = 0x7f070120;

  public static int m3_appbar_scrim_height_trigger_medium = 0x7f070121;

  public static int m3_appbar_size_compact = 0x7f070122;

  public static int m3_appbar_size_large = 0x7f070123;

  public static int m3_appbar_size_large_with_subtitle = 0x7f070124;

  public static int m3_appbar_size_medium = 0x7f070125;

  public static int m3_appbar_size_medium_with_subtitle = 0x7f070126;

  /**
   * Seven back_progress entries fill 0x127 through 0x12d. In the side_container trio, grow (0x12b)
   * comes before shrink (0x12c) only because g sorts before s.
   */
  public static int m3_back_progress_bottom_container_max_scale_x_distance = 0x7f070127;

  public static int m3_back_progress_bottom_container_max_scale_y_distance = 0x7f070128;

  public static int m3_back_progress_main_container_max_translation_y = 0x7f070129;

  public static int m3_back_progress_main_container_min_edge_gap = 0x7f07012a;

  public static int m3_back_progress_side_container_max_scale_x_distance_grow = 0x7f07012b;

  public static int m3_back_progress_side_container_max_scale_x_distance_shrink = 0x7f07012c;

  public static int m3_back_progress_side_container_max_scale_y_distance = 0x7f07012d;

  /**
   * Nine badge entries, 0x12e to 0x136. The four plain ones (horizontal_offset, offset, size,
   * vertical_offset) come before every with_text_ one, because w sorts after h, o, s and v. So
   * each plain field is four below its with_text_ counterpart, for example offset 0x12f and
   * with_text_offset 0x133. with_text_vertical_padding at 0x136 has no plain partner.
   */
  public static int m3_badge_horizontal_offset = 0x7f07012e;

  public static int m3_badge_offset = 0x7f07012f;

  public static int m3_badge_size = 0x7f070130;

  public static int m3_badge_vertical_offset = 0x7f070131;

  public static int m3_badge_with_text_horizontal_offset = 0x7f070132;

  public static int m3_badge_with_text_offset = 0x7f070133;

  public static int m3_badge_with_text_size = 0x7f070134;

  public static int m3_badge_with_text_vertical_offset = 0x7f070135;

  public static int m3_badge_with_text_vertical_padding = 0x7f070136;

  /**
   * Seven bottom_nav entries, 0x137 to 0x13d. The m3_bottom_sheet_ entries follow at 0x13e because
   * nav sorts before sheet. m3_bottomappbar_ comes after both, at 0x141, because the underscore
   * (code 95) sorts before a (code 97).
   */
  public static int m3_bottom_nav_item_active_indicator_height = 0x7f070137;

  public static int m3_bottom_nav_item_active_indicator_margin_horizontal = 0x7f070138;

  public static int m3_bottom_nav_item_active_indicator_width = 0x7f070139;

  public static int m3_bottom_nav_item_expanded_active_indicator_height = 0x7f07013a;

  public static int m3_bottom_nav_item_padding_bottom = 0x7f07013b;

  public static int m3_bottom_nav_item_padding_top = 0x7f07013c;

  public static int m3_bottom_nav_min_height = 0x7f07013d;

  public static int m3_bottom_sheet_drag_handle_bottom_padding = 0x7f07013e;

  public static int m3_bottom_sheet_elevation = 0x7f07013f;

  public static int m3_bottom_sheet_modal_elevation = 0x7f070140;

  public static int m3_bottomappbar_fab_cradle_margin = 0x7f070141;

  public static int m3_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f070142;

  public static int m3_bottomappbar_fab_cradle_vertical_offset = 0x7f070143;

  public static int m3_bottomappbar_fab_end_margin = 0x7f070144;

  public static int m3_bottomappbar_height = 0x7f070145;

  public static int m3_bottomappbar_horizontal_padding = 0x7f070146;

  /**
   * The m3_btn_ run covers 26 values, 0x147 through 0x160. padding_left (0x157) and padding_right
   * (0x158) are consecutive, with padding_bottom at 0x156 and padding_top at 0x159 on either side,
   * since bottom, left, right and top sort in that order.
   */
  public static int m3_btn_dialog_btn_min_width = 0x7f070147;

  public static int m3_btn_dialog_btn_spacing = 0x7f070148;

  public static int m3_btn_disabled_elevation = 0x7f070149;

  public static int m3_btn_disabled_translation_z = 0x7f07014a;

  public static int m3_btn_elevated_translation_z_hovered = 0x7f07014b;

  public static int m3_btn_elevation = 0x7f07014c;

  public static int m3_btn_group_overflow_item_icon_horizontal_padding = 0x7f07014d;

  public static int m3_btn_icon_btn_padding_left = 0x7f07014e;

  public static int m3_btn_icon_btn_padding_right = 0x7f07014f;

  public static int m3_btn_icon_only_default_padding = 0x7f070150;

  public static int m3_btn_icon_only_default_size = 0x7f070151;

  public static int m3_btn_icon_only_icon_padding = 0x7f070152;

  public static int m3_btn_icon_only_min_width = 0x7f070153;

  public static int m3_btn_inset = 0x7f070154;

  public static int m3_btn_max_width = 0x7f070155;

  public static int m3_btn_padding_bottom = 0x7f070156;

  public static int m3_btn_padding_left = 0x7f070157;

  public static int m3_btn_padding_right = 0x7f070158;

  public static int m3_btn_padding_top = 0x7f070159;

  public static int m3_btn_stroke_size = 0x7f07015a;

  public static int m3_btn_text_btn_icon_padding_left = 0x7f07015b;

  public static int m3_btn_text_btn_icon_padding_right = 0x7f07015c;

  public static int m3_btn_text_btn_padding_left = 0x7f07015d;

  public static int m3_btn_text_btn_padding_right = 0x7f07015e;

  public static int m3_btn_translation_z_base = 0x7f07015f;

  public static int m3_btn_translation_z_hovered = 0x7f070160;

  /**
   * Nine m3_card_ entries, 0x161 to 0x169. The plain disabled_z and dragged_z come before the
   * elevated_ forms. elevated_ sorts before elevation because d precedes i, so hovered_z (0x168)
   * sits two places from elevated_hovered_z (0x166) with the lone elevation entry between them.
   */
  public static int m3_card_disabled_z = 0x7f070161;

  public static int m3_card_dragged_z = 0x7f070162;

  public static int m3_card_elevated_disabled_z = 0x7f070163;

  public static int m3_card_elevated_dragged_z = 0x7f070164;

  public static int m3_card_elevated_elevation = 0x7f070165;

  public static int m3_card_elevated_hovered_z = 0x7f070166;

  public static int m3_card_elevation = 0x7f070167;

  public static int m3_card_hovered_z = 0x7f070168;

  public static int m3_card_stroke_width = 0x7f070169;

  /**
   * Six carousel entries, 0x16a to 0x16f. small_item_size_max (0x16e) is one below
   * small_item_size_min (0x16f), the same max-before-min order seen among the design_ widths.
   */
  public static int m3_carousel_debug_keyline_width = 0x7f07016a;

  public static int m3_carousel_extra_small_item_size = 0x7f07016b;

  public static int m3_carousel_gone_size = 0x7f07016c;

  public static int m3_carousel_small_item_default_corner_size = 0x7f07016d;

  public static int m3_carousel_small_item_size_max = 0x7f07016e;

  public static int m3_carousel_small_item_size_min = 0x7f07016f;

  /**
   * Seven m3_chip_ entries close the first m3_ block at 0x176. The next value, 0x177, opens
   * m3_comp_, because chip sorts before comp.
   */
  public static int m3_chip_checked_hovered_translation_z = 0x7f070170;

  public static int m3_chip_corner_size = 0x7f070171;

  public static int m3_chip_disabled_translation_z = 0x7f070172;

  public static int m3_chip_dragged_translation_z = 0x7f070173;

  public static int m3_chip_elevated_elevation = 0x7f070174;

  public static int m3_chip_hovered_translation_z = 0x7f070175;

  public static int m3_chip_icon_size = 0x7f070176;

  /**
   * First of 403 m3_comp_ fields, unbroken from 0x177 to 0x309 (0x309 − 0x177 + 1 = 403). The ten
   * app_bar entries take 0x177 to 0x180. Any m3_comp_ value equals 0x177 plus the field's index in
   * this block, which holds only while no name inside the block is added or removed.
   */
  public static int m3_comp_app_bar_container_elevation = 0x7f070177;

  public static int m3_comp_app_bar_large_container_height = 0x7f070178;

  public static int m3_comp_app_bar_large_flexible_container_height = 0x7f070179;

  public static int m3_comp_app_bar_medium_container_height = 0x7f07017a;

  public static int m3_comp_app_bar_medium_flexible_container_height = 0x7f07017b;

  public static int m3_comp_app_bar_on_scroll_container_elevation = 0x7f07017c;

  public static int m3_comp_app_bar_search_leading_space = 0x7f07017d;

  public static int m3_comp_app_bar_search_trailing_space = 0x7f07017e;

  public static int m3_comp_app_bar_small_container_height = 0x7f07017f;

  public static int m3_comp_app_bar_small_search_container_height = 0x7f070180;

  public static int m3_comp_assist_chip_container_height = 0x7f070181;

  public static int m3_comp_assist_chip_elevated_container_elevation = 0x7f070182;

  public static int m3_comp_assist_chip_flat_container_elevation = 0x7f070183;

  public static int m3_comp_assist_chip_flat_outline_width = 0x7f070184;

  public static int m3_comp_assist_chip_with_icon_icon_size = 0x7f070185;

  public static int m3_comp_badge_large_size = 0x7f070186;

  public static int m3_comp_badge_size = 0x7f070187;

  public static int m3_comp_bottom_app_bar_container_elevation = 0x7f070188;

  public static int m3_comp_bottom_app_bar_container_height = 0x7f070189;

  /**
   * The elevated and filled container elevations and their disabled counterparts take 0x18a to
   * 0x18d. The two button_group spacings follow at 0x18e and 0x18f, just before the per-size
   * series begins.
   */
  public static int m3_comp_button_elevated_container_elevation = 0x7f07018a;

  public static int m3_comp_button_elevated_disabled_container_elevation = 0x7f07018b;

  public static int m3_comp_button_filled_container_elevation = 0x7f07018c;

  public static int m3_comp_button_filled_disabled_container_elevation = 0x7f07018d;

  public static int m3_comp_button_group_connected_small_between_space = 0x7f07018e;

  public static int m3_comp_button_group_standard_small_between_space = 0x7f07018f;

  /**
   * Each button size has five fields in the order icon_label_space, icon_size, leading_space,
   * outlined_outline_width, trailing_space. The sizes sort as large, medium, small, xlarge,
   * xsmall, not by magnitude, and other names interleave. So icon_size is 0x191 for large, 0x196
   * for medium, 0x19e for small, 0x1a7 for xlarge and 0x1ac for xsmall: uneven steps of 5, 8, 9
   * and 5.
   */
  public static int m3_comp_button_large_icon_label_space = 0x7f070190;

  public static int m3_comp_button_large_icon_size = 0x7f070191;

  public static int m3_comp_button_large_leading_space = 0x7f070192;

  public static int m3_comp_button_large_outlined_outline_width = 0x7f070193;

  public static int m3_comp_button_large_trailing_space = 0x7f070194;

  public static int m3_comp_button_medium_icon_label_space = 0x7f070195;

  public static int m3_comp_button_medium_icon_size = 0x7f070196;

  public static int m3_comp_button_medium_leading_space = 0x7f070197;

  public static int m3_comp_button_medium_outlined_outline_width = 0x7f070198;

  public static int m3_comp_button_medium_trailing_space = 0x7f070199;

  /**
   * The three outlined state-layer entries, 0x19a to 0x19c, sit between the medium and small
   * series because outlined sorts after medium and before small. They add three to the usual
   * five-field step, which gives the stride of 8 from medium to small.
   */
  public static int m3_comp_button_outlined_focused_state_layer_opacity = 0x7f07019a;

  public static int m3_comp_button_outlined_hovered_state_layer_opacity = 0x7f07019b;

  public static int m3_comp_button_outlined_pressed_state_layer_opacity = 0x7f07019c;

  public static int m3_comp_button_small_icon_label_space = 0x7f07019d;

  public static int m3_comp_button_small_icon_size = 0x7f07019e;

  public static int m3_comp_button_small_leading_space = 0x7f07019f;

  public static int m3_comp_button_small_outlined_outline_width = 0x7f0701a0;

  public static int m3_comp_button_small_trailing_space = 0x7f0701a1;

  /**
   * The text state-layer trio (0x1a2 to 0x1a4) and the tonal entry (0x1a5) fall between small and
   * xlarge. These four extra names account for the stride of 9 from small icon_size 0x19e to
   * xlarge icon_size 0x1a7.
   */
  public static int m3_comp_button_text_focused_state_layer_opacity = 0x7f0701a2;

  public static int m3_comp_button_text_hovered_state_layer_opacity = 0x7f0701a3;

  public static int m3_comp_button_text_pressed_state_layer_opacity = 0x7f0701a4;

  public static int m3_comp_button_tonal_container_elevation = 0x7f0701a5;

  public static int m3_comp_button_xlarge_icon_label_space = 0x7f0701a6;

  public static int m3_comp_button_xlarge_icon_size = 0x7f0701a7;

  public static int m3_comp_button_xlarge_leading_space = 0x7f0701a8;

  public static int m3_comp_button_xlarge_outlined_outline_width = 0x7f0701a9;

  public static int m3_comp_button_xlarge_trailing_space = 0x7f0701aa;

  public static int m3_comp_button_xsmall_icon_label_space = 0x7f0701ab;

  public static int m3_comp_button_xsmall_icon_size = 0x7f0701ac;

  public static int m3_comp_button_xsmall_leading_space = 0x7f0701ad;

  public static int m3_comp_button_xsmall_outlined_outline_width = 0x7f0701ae;

  public static int m3_comp_button_xsmall_trailing_space = 0x7f0701af;

  public static int m3_comp_checkbox_selected_disabled_container_opacity = 0x7f0701b0;

  public static int m3_comp_date_picker_modal_date_today_container_outline_width = 0x7f0701b1;

  public static int m3_comp_date_picker_modal_header_container_height = 0x7f0701b2;

  public static int m3_comp_date_picker_modal_range_selection_header_container_height = 0x7f0701b3;

  public static int m3_comp_divider_thickness = 0x7f0701b4;

  public static int m3_comp_elevated_card_container_elevation = 0x7f0701b5;

  public static int m3_comp_elevated_card_icon_size = 0x7f0701b6;

  /**
   * Extended FAB series: large at 0x1b7 to 0x1bb and medium at 0x1bc to 0x1c0, then seven
   * primary_container entries at 0x1c1 to 0x1c7, then small at 0x1c8 to 0x1cc. Because primary
   * sorts between medium and small, the small series starts seven places later than the five-step
   * spacing from large to medium would give.
   */
  public static int m3_comp_extended_fab_large_container_height = 0x7f0701b7;

  public static int m3_comp_extended_fab_large_icon_label_space = 0x7f0701b8;

  public static int m3_comp_extended_fab_large_icon_size = 0x7f0701b9;

  public static int m3_comp_extended_fab_large_leading_space = 0x7f0701ba;

  public static int m3_comp_extended_fab_large_trailing_space = 0x7f0701bb;

  public static int m3_comp_extended_fab_medium_container_height = 0x7f0701bc;

  public static int m3_comp_extended_fab_medium_icon_label_space = 0x7f0701bd;

  public static int m3_comp_extended_fab_medium_icon_size = 0x7f0701be;

  public static int m3_comp_extended_fab_medium_leading_space = 0x7f0701bf;

  public static int m3_comp_extended_fab_medium_trailing_space = 0x7f0701c0;

  /**
   * The primary_container entries pair container_elevation with state_layer_opacity for each
   * state: focused 0x1c2/0x1c3, hovered 0x1c4/0x1c5, pressed 0x1c6/0x1c7. The resting
   * container_elevation comes first, at 0x1c1, because container sorts before focused.
   */
  public static int m3_comp_extended_fab_primary_container_container_elevation = 0x7f0701c1;

  public static int m3_comp_extended_fab_primary_container_focused_container_elevation = 0x7f0701c2;

  public static int m3_comp_extended_fab_primary_container_focused_state_layer_opacity = 0x7f0701c3;

  public static int m3_comp_extended_fab_primary_container_hovered_container_elevation = 0x7f0701c4;

  public static int m3_comp_extended_fab_primary_container_hovered_state_layer_opacity = 0x7f0701c5;

  public static int m3_comp_extended_fab_primary_container_pressed_container_elevation = 0x7f0701c6;

  public static int m3_comp_extended_fab_primary_container_pressed_state_layer_opacity = 0x7f0701c7;

  public static int m3_comp_extended_fab_small_container_height = 0x7f0701c8;

  public static int m3_comp_extended_fab_small_icon_label_space = 0x7f0701c9;

  public static int m3_comp_extended_fab_small_icon_size = 0x7f0701ca;

  public static int m3_comp_extended_fab_small_leading_space = 0x7f0701cb;

  public static int m3_comp_extended_fab_small_trailing_space = 0x7f0701cc;

  /**
   * The default FAB size has no size word, so container_height (0x1cd) and icon_size (0x1ce) come
   * before large (0x1cf, 0x1d0) and medium (0x1d1, 0x1d2). Small (0x1da, 0x1db) comes only after
   * the seven primary_container entries.
   */
  public static int m3_comp_fab_container_height = 0x7f0701cd;

  public static int m3_comp_fab_icon_size = 0x7f0701ce;

  public static int m3_comp_fab_large_container_height = 0x7f0701cf;

  public static int m3_comp_fab_large_icon_size = 0x7f0701d0;

  public static int m3_comp_fab_medium_container_height = 0x7f0701d1;

  public static int m3_comp_fab_medium_icon_size = 0x7f0701d2;

  public static int m3_comp_fab_primary_container_container_elevation = 0x7f0701d3;

  public static int m3_comp_fab_primary_container_focused_container_elevation = 0x7f0701d4;

  public static int m3_comp_fab_primary_container_focused_state_layer_opacity = 0x7f0701d5;

  public static int m3_comp_fab_primary_container_hovered_container_elevation = 0x7f0701d6;

  public static int m3_comp_fab_primary_container_hovered_state_layer_opacity = 0x7f0701d7;

  public static int m3_comp_fab_primary_container_pressed_container_elevation = 0x7f0701d8;

  public static int m3_comp_fab_primary_container_pressed_state_layer_opacity = 0x7f0701d9;

  public static int m3_comp_fab_small_container_height = 0x7f0701da;

  public static int m3_comp_fab_small_icon_size = 0x7f0701db;

  /**
   * The filled autocomplete, filled card and filled text-field entries take the eight values 0x1dc
   * to 0x1e3 in name order. The filter_chip entries follow at 0x1e4, because filled sorts before
   * filter (l before t).
   */
  public static int m3_comp_filled_autocomplete_menu_container_elevation = 0x7f0701dc;

  public static int m3_comp_filled_card_container_elevation = 0x7f0701dd;

  public static int m3_comp_filled_card_dragged_state_layer_opacity = 0x7f0701de;

  public static int m3_comp_filled_card_focus_state_layer_opacity = 0x7f0701df;

  public static int m3_comp_filled_card_hover_state_layer_opacity = 0x7f0701e0;

  public static int m3_comp_filled_card_icon_size = 0x7f0701e1;

  public static int m3_comp_filled_card_pressed_state_layer_opacity = 0x7f0701e2;

  public static int m3_comp_filled_text_field_disabled_active_indicator_opacity = 0x7f0701e3;

  public static int m3_comp_filter_chip_container_height = 0x7f0701e4;

  public static int m3_comp_filter_chip_elevated_container_elevation = 0x7f0701e5;

  public static int m3_comp_filter_chip_flat_container_elevation = 0x7f0701e6;

  public static int m3_comp_filter_chip_flat_unselected_outline_width = 0x7f0701e7;

  public static int m3_comp_filter_chip_with_icon_icon_size = 0x7f0701e8;

  /**
   * Forty icon_button fields, 0x1e9 to 0x210, with a uniform stride of 8 per size: large starts at
   * 0x1e9, medium at 0x1f1, small at 0x1f9, xlarge at 0x201 and xsmall at 0x209. Within each size
   * the order is default leading/trailing, icon_size, narrow leading/trailing,
   * outlined_outline_width, wide leading/trailing. So in every size icon_size is the base plus 2;
   * for small, 0x1f9 + 2 = 0x1fb.
   */
  public static int m3_comp_icon_button_large_default_leading_space = 0x7f0701e9;

  public static int m3_comp_icon_button_large_default_trailing_space = 0x7f0701ea;

  public static int m3_comp_icon_button_large_icon_size = 0x7f0701eb;

  public static int m3_comp_icon_button_large_narrow_leading_space = 0x7f0701ec;

  public static int m3_comp_icon_button_large_narrow_trailing_space = 0x7f0701ed;

  public static int m3_comp_icon_button_large_outlined_outline_width = 0x7f0701ee;

  public static int m3_comp_icon_button_large_wide_leading_space = 0x7f0701ef;

  public static int m3_comp_icon_button_large_wide_trailing_space = 0x7f0701f0;

  public static int m3_comp_icon_button_medium_default_leading_space = 0x7f0701f1;

  public static int m3_comp_icon_button_medium_default_trailing_space = 0x7f0701f2;

  public static int m3_comp_icon_button_medium_icon_size = 0x7f0701f3;

  public static int m3_comp_icon_button_medium_narrow_leading_space = 0x7f0701f4;

  public static int m3_comp_icon_button_medium_narrow_trailing_space = 0x7f0701f5;

  public static int m3_comp_icon_button_medium_outlined_outline_width = 0x7f0701f6;

  public static int m3_comp_icon_button_medium_wide_leading_space = 0x7f0701f7;

  public static int m3_comp_icon_button_medium_wide_trailing_space = 0x7f0701f8;

  public static int m3_comp_icon_button_small_default_leading_space = 0x7f0701f9;

  public static int m3_comp_icon_button_small_default_trailing_space = 0x7f0701fa;

  public static int m3_comp_icon_button_small_icon_size = 0x7f0701fb;

  public static int m3_comp_icon_button_small_narrow_leading_space = 0x7f0701fc;

  public static int m3_comp_icon_button_small_narrow_trailing_space = 0x7f0701fd;

  public static int m3_comp_icon_button_small_outlined_outline_width = 0x7f0701fe;

  public static int m3_comp_icon_button_small_wide_leading_space = 0x7f0701ff;

  public static int m3_comp_icon_button_small_wide_trailing_space = 0x7f070200;

  public static int m3_comp_icon_button_xlarge_default_leading_space = 0x7f070201;

  public static int m3_comp_icon_button_xlarge_default_trailing_space = 0x7f070202;

  public static int m3_comp_icon_button_xlarge_icon_size = 0x7f070203;

  public static int m3_comp_icon_button_xlarge_narrow_leading_space = 0x7f070204;

  public static int m3_comp_icon_button_xlarge_narrow_trailing_space = 0x7f070205;

  public static int m3_comp_icon_button_xlarge_outlined_outline_width = 0x7f070206;

  public static int m3_comp_icon_button_xlarge_wide_leading_space = 0x7f070207;

  public static int m3_comp_icon_button_xlarge_wide_trailing_space = 0x7f070208;

  public static int m3_comp_icon_button_xsmall_default_leading_space = 0x7f070209;

  public static int m3_comp_icon_button_xsmall_default_trailing_space = 0x7f07020a;

  public static int m3_comp_icon_button_xsmall_icon_size = 0x7f07020b;

  public static int m3_comp_icon_button_xsmall_narrow_leading_space = 0x7f07020c;

  public static int m3_comp_icon_button_xsmall_narrow_trailing_space = 0x7f07020d;

  public static int m3_comp_icon_button_xsmall_outlined_outline_width = 0x7f07020e;

  public static int m3_comp_icon_button_xsmall_wide_leading_space = 0x7f07020f;

  public static int m3_comp_icon_button_xsmall_wide_trailing_space = 0x7f070210;

  /**
   * Input chip entries fill 0x211 to 0x215. with_avatar (0x214) comes before with_leading_icon
   * (0x215) because a precedes l.
   */
  public static int m3_comp_input_chip_container_elevation = 0x7f070211;

  public static int m3_comp_input_chip_container_height = 0x7f070212;

  public static int m3_comp_input_chip_unselected_outline_width = 0x7f070213;

  public static int m3_comp_input_chip_with_avatar_avatar_size = 0x7f070214;

  public static int m3_comp_input_chip_with_leading_icon_leading_icon_size = 0x7f070215;

  /**
   * The 25 list_list_item entries run from 0x216 to 0x22e. Spacing fields are scattered by name:
   * bottom_space is at 0x216, while leading_space (0x220), top_space (0x22d) and trailing_space
   * (0x22e) sit among the opacity entries. Related spacings are therefore not adjacent values.
   */
  public static int m3_comp_list_list_item_bottom_space = 0x7f070216;

  public static int m3_comp_list_list_item_container_elevation = 0x7f070217;

  public static int m3_comp_list_list_item_disabled_label_text_opacity = 0x7f070218;

  public static int m3_comp_list_list_item_disabled_leading_icon_opacity = 0x7f070219;

  public static int m3_comp_list_list_item_disabled_overline_opacity = 0x7f07021a;

  public static int m3_comp_list_list_item_disabled_state_layer_opacity = 0x7f07021b;

  public static int m3_comp_list_list_item_disabled_supporting_text_opacity = 0x7f07021c;

  public static int m3_comp_list_list_item_disabled_trailing_icon_opacity = 0x7f07021d;

  public static int m3_comp_list_list_item_focus_state_layer_opacity = 0x7f07021e;

  public static int m3_comp_list_list_item_hover_state_layer_opacity = 0x7f07021f;

  public static int m3_comp_list_list_item_leading_space = 0x7f070220;

  public static int m3_comp_list_list_item_pressed_state_layer_opacity = 0x7f070221;

  /**
   * The selected_disabled_ entries, 0x222 to 0x229, repeat the six disabled_ entries at 0x218 to
   * 0x21d and add a container entry in front. So each shared name is exactly 11 above its
   * disabled_ twin, for example overline 0x21a and 0x225. trailing_supporting_text at 0x229 has no
   * disabled_ partner.
   */
  public static int m3_comp_list_list_item_selected_disabled_container_opacity = 0x7f070222;

  public static int m3_comp_list_list_item_selected_disabled_label_text_opacity = 0x7f070223;

  public static int m3_comp_list_list_item_selected_disabled_leading_icon_opacity = 0x7f070224;

  public static int m3_comp_list_list_item_selected_disabled_overline_opacity = 0x7f070225;

  public static int m3_comp_list_list_item_selected_disabled_state_layer_opacity = 0x7f070226;

  public static int m3_comp_list_list_item_selected_disabled_supporting_text_opacity = 0x7f070227;

  public static int m3_comp_list_list_item_selected_disabled_trailing_icon_opacity = 0x7f070228;

  public static int m3_comp_list_list_item_selected_disabled_trailing_supporting_text_opacity = 0x7f070229;

  public static int m3_comp_list_list_item_selected_focus_state_layer_opacity = 0x7f07022a;

  public static int m3_comp_list_list_item_selected_hover_state_layer_opacity = 0x7f07022b;

  public static int m3_comp_list_list_item_selected_pressed_state_layer_opacity = 0x7f07022c;

  public static int m3_comp_list_list_item_top_space = 0x7f07022d;

  public static int m3_comp_list_list_item_trailing_space = 0x7f07022e;

  /**
   * Loading-indicator height (0x22f) comes before width (0x230). The menu container elevation
   * (0x231) closes this stretch before the nav_bar entries.
   */
  public static int m3_comp_loading_indicator_container_height = 0x7f07022f;

  public static int m3_comp_loading_indicator_container_width = 0x7f070230;

  public static int m3_comp_menu_container_elevation = 0x7f070231;

  /**
   * nav_bar (0x232 to 0x239) and nav_rail (0x23a to 0x251) sort before navigation_drawer (0x252).
   * The underscore after nav, code 95, is lower than the letter i, code 105.
   */
  public static int m3_comp_nav_bar_container_elevation = 0x7f070232;

  public static int m3_comp_nav_bar_container_height = 0x7f070233;

  public static int m3_comp_nav_bar_item_active_indicator_icon_label_space = 0x7f070234;

  public static int m3_comp_nav_bar_item_horizontal_active_indicator_height = 0x7f070235;

  public static int m3_comp_nav_bar_item_icon_size = 0x7f070236;

  public static int m3_comp_nav_bar_item_vertical_active_indicator_height = 0x7f070237;

  public static int m3_comp_nav_bar_item_vertical_active_indicator_width = 0x7f070238;

  public static int m3_comp_nav_bar_item_vertical_container_between_space = 0x7f070239;

  /**
   * Twenty-four nav_rail entries. All collapsed_ entries (0x23a to 0x23e) come before the
   * expanded_ and item_ ones. In the expanded width pair, maximum (0x23f) comes before minimum
   * (0x240).
   */
  public static int m3_comp_nav_rail_collapsed_container_elevation = 0x7f07023a;

  public static int m3_comp_nav_rail_collapsed_container_width = 0x7f07023b;

  public static int m3_comp_nav_rail_collapsed_item_vertical_space = 0x7f07023c;

  public static int m3_comp_nav_rail_collapsed_narrow_container_width = 0x7f07023d;

  public static int m3_comp_nav_rail_collapsed_top_space = 0x7f07023e;

  public static int m3_comp_nav_rail_expanded_container_width_maximum = 0x7f07023f;

  public static int m3_comp_nav_rail_expanded_container_width_minimum = 0x7f070240;

  public static int m3_comp_nav_rail_item_active_focused_state_layer_opacity = 0x7f070241;

  public static int m3_comp_nav_rail_item_active_hovered_state_layer_opacity = 0x7f070242;

  public static int m3_comp_nav_rail_item_active_pressed_state_layer_opacity = 0x7f070243;

  public static int m3_comp_nav_rail_item_container_height = 0x7f070244;

  public static int m3_comp_nav_rail_item_container_vertical_space = 0x7f070245;

  public static int m3_comp_nav_rail_item_header_space_minimum = 0x7f070246;

  public static int m3_comp_nav_rail_item_horizontal_active_indicator_height = 0x7f070247;

  public static int m3_comp_nav_rail_item_horizontal_full_width_leading_space = 0x7f070248;

  public static int m3_comp_nav_rail_item_horizontal_full_width_trailing_space = 0x7f070249;

  public static int m3_comp_nav_rail_item_horizontal_icon_label_space = 0x7f07024a;

  public static int m3_comp_nav_rail_item_icon_size = 0x7f07024b;

  public static int m3_comp_nav_rail_item_short_container_height = 0x7f07024c;

  public static int m3_comp_nav_rail_item_vertical_active_indicator_height = 0x7f07024d;

  public static int m3_comp_nav_rail_item_vertical_active_indicator_width = 0x7f07024e;

  public static int m3_comp_nav_rail_item_vertical_icon_label_space = 0x7f07024f;

  public static int m3_comp_nav_rail_item_vertical_leading_space = 0x7f070250;

  public static int m3_comp_nav_rail_item_vertical_trailing_space = 0x7f070251;

  /**
   * Seven navigation_drawer entries, 0x252 to 0x258. modal_container_elevation (0x256) and
   * standard_container_elevation (0x258) are separated by pressed_state_layer_opacity, so the two
   * elevations are not adjacent.
   */
  public static int m3_comp_navigation_drawer_container_width = 0x7f070252;

  public static int m3_comp_navigation_drawer_focus_state_layer_opacity = 0x7f070253;

  public static int m3_comp_navigation_drawer_hover_state_layer_opacity = 0x7f070254;

  public static int m3_comp_navigation_drawer_icon_size = 0x7f070255;

  public static int m3_comp_navigation_drawer_modal_container_elevation = 0x7f070256;

  public static int m3_comp_navigation_drawer_pressed_state_layer_opacity = 0x7f070257;

  public static int m3_comp_navigation_drawer_standard_container_elevation = 0x7f070258;

  /**
   * Outlined autocomplete, card and text-field entries fill 0x259 to 0x262. The text-field widths
   * split as focus_outline_width at 0x261 and outline_width at 0x262, because focus sorts before
   * outline.
   */
  public static int m3_comp_outlined_autocomplete_menu_container_elevation = 0x7f070259;

  public static int m3_comp_outlined_card_container_elevation = 0x7f07025a;

  public static int m3_comp_outlined_card_disabled_outline_opacity = 0x7f07025b;

  public static int m3_comp_outlined_card_icon_size = 0x7f07025c;

  public static int m3_comp_outlined_card_outline_width = 0x7f07025d;

  public static int m3_comp_outlined_text_field_disabled_input_text_opacity = 0x7f07025e;

  public static int m3_comp_outlined_text_field_disabled_label_text_opacity = 0x7f07025f;

  public static int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 0x7f070260;

  public static int m3_comp_outlined_text_field_focus_outline_width = 0x7f070261;

  public static int m3_comp_outlined_text_field_outline_width = 0x7f070262;

  /**
   * Primary navigation tab entries fill 0x263 to 0x26a. active_indicator_height (0x265) falls
   * between the active hover and pressed opacities, so the active trio is not consecutive, while
   * the inactive trio at 0x267 to 0x269 is.
   */
  public static int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 0x7f070263;

  public static int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 0x7f070264;

  public static int m3_comp_primary_navigation_tab_active_indicator_height = 0x7f070265;

  public static int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 0x7f070266;

  public static int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 0x7f070267;

  public static int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 0x7f070268;

  public static int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 0x7f070269;

  public static int m3_comp_primary_navigation_tab_with_icon_icon_size = 0x7f07026a;

  /**
   * Progress indicator entries: six circular at 0x26b to 0x270, then six linear at 0x271 to 0x276.
   * The circular set has size and with_wave_size, while the linear set has an indeterminate
   * wavelength and a stop-indicator size. So matching names are not a fixed distance apart:
   * wave_amplitude is 6 apart, track_thickness 7 apart (0x26f and 0x276).
   */
  public static int m3_comp_progress_indicator_circular_active_indicator_wave_amplitude = 0x7f07026b;

  public static int m3_comp_progress_indicator_circular_active_indicator_wave_wavelength = 0x7f07026c;

  public static int m3_comp_progress_indicator_circular_size = 0x7f07026d;

  public static int m3_comp_progress_indicator_circular_track_active_indicator_space = 0x7f07026e;

  public static int m3_comp_progress_indicator_circular_track_thickness = 0x7f07026f;

  public static int m3_comp_progress_indicator_circular_with_wave_size = 0x7f070270;

  public static int m3_comp_progress_indicator_linear_active_indicator_wave_amplitude = 0x7f070271;

  public static int m3_comp_progress_indicator_linear_active_indicator_wave_wavelength = 0x7f070272;

  public static int m3_comp_progress_indicator_linear_indeterminate_active_indicator_wave_wavelength = 0x7f070273;

  public static int m3_comp_progress_indicator_linear_stop_indicator_size = 0x7f070274;

  public static int m3_comp_progress_indicator_linear_track_active_indicator_space = 0x7f070275;

  public static int m3_comp_progress_indicator_linear_track_thickness = 0x7f070276;

  /**
   * Eight radio_button entries, 0x277 to 0x27e: two disabled icon opacities first, then selected
   * focus/hover/pressed at 0x279 to 0x27b, then unselected at 0x27c to 0x27e. Each unselected
   * entry is 3 above its selected twin.
   */
  public static int m3_comp_radio_button_disabled_selected_icon_opacity = 0x7f070277;

  public static int m3_comp_radio_button_disabled_unselected_icon_opacity = 0x7f070278;

  public static int m3_comp_radio_button_selected_focus_state_layer_opacity = 0x7f070279;

  public static int m3_comp_radio_button_selected_hover_state_layer_opacity = 0x7f07027a;

  public static int m3_comp_radio_button_selected_pressed_state_layer_opacity = 0x7f07027b;

  public static int m3_comp_radio_button_unselected_focus_state_layer_opacity = 0x7f07027c;

  public static int m3_comp_radio_button_unselected_hover_state_layer_opacity = 0x7f07027d;

  public static int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 0x7f07027e;

  public static int m3_comp_scrim_container_opacity = 0x7f07027f;

  /**
   * Twenty-one search_bar entries, 0x280 to 0x294. The contained_ subgroup (0x281 to 0x28b) sorts
   * before container_ (0x28c, 0x28d): both words share containe and then differ at d (100) versus
   * r (114).
   */
  public static int m3_comp_search_bar_avatar_size = 0x7f070280;

  public static int m3_comp_search_bar_contained_avatar_target_size = 0x7f070281;

  public static int m3_comp_search_bar_contained_icon_label_gap = 0x7f070282;

  public static int m3_comp_search_bar_contained_leading_margin = 0x7f070283;

  public static int m3_comp_search_bar_contained_leading_space = 0x7f070284;

  public static int m3_comp_search_bar_contained_no_actions_leading_space = 0x7f070285;

  public static int m3_comp_search_bar_contained_no_actions_trailing_space = 0x7f070286;

  public static int m3_comp_search_bar_contained_trailing_actions_gap = 0x7f070287;

  public static int m3_comp_search_bar_contained_trailing_actions_leading_space = 0x7f070288;

  public static int m3_comp_search_bar_contained_trailing_actions_trailing_space = 0x7f070289;

  public static int m3_comp_search_bar_contained_trailing_margin = 0x7f07028a;

  public static int m3_comp_search_bar_contained_trailing_space = 0x7f07028b;

  public static int m3_comp_search_bar_container_elevation = 0x7f07028c;

  public static int m3_comp_search_bar_container_height = 0x7f07028d;

  public static int m3_comp_search_bar_hover_state_layer_opacity = 0x7f07028e;

  public static int m3_comp_search_bar_icon_size = 0x7f07028f;

  public static int m3_comp_search_bar_leading_icon_leading_icon_label_space = 0x7f070290;

  public static int m3_comp_search_bar_leading_space = 0x7f070291;

  public static int m3_comp_search_bar_pressed_state_layer_opacity = 0x7f070292;

  public static int m3_comp_search_bar_trailing_icon_label_trailing_icon_space = 0x7f070293;

  public static int m3_comp_search_bar_trailing_space = 0x7f070294;

  /**
   * Twelve search_view entries, 0x295 to 0x2a0. docked_header_container_height (0x29b) and
   * full_screen_header_container_height (0x29c) are adjacent.
   * contained_full_screen_bar_container_height sits earlier, at 0x296, because contained sorts
   * before container.
   */
  public static int m3_comp_search_view_contained_docked_bar_results_gap = 0x7f070295;

  public static int m3_comp_search_view_contained_full_screen_bar_container_height = 0x7f070296;

  public static int m3_comp_search_view_contained_icon_label_gap = 0x7f070297;

  public static int m3_comp_search_view_contained_leading_margin = 0x7f070298;

  public static int m3_comp_search_view_contained_trailing_margin = 0x7f070299;

  public static int m3_comp_search_view_container_elevation = 0x7f07029a;

  public static int m3_comp_search_view_docked_header_container_height = 0x7f07029b;

  public static int m3_comp_search_view_full_screen_header_container_height = 0x7f07029c;

  public static int m3_comp_search_view_leading_icon_leading_icon_label_space = 0x7f07029d;

  public static int m3_comp_search_view_leading_space = 0x7f07029e;

  public static int m3_comp_search_view_trailing_icon_label_trailing_icon_space = 0x7f07029f;

  public static int m3_comp_search_view_trailing_space = 0x7f0702a0;

  public static int m3_comp_secondary_navigation_tab_active_indicator_height = 0x7f0702a1;

  public static int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 0x7f0702a2;

  public static int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 0x7f0702a3;

  public static int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 0x7f0702a4;

  /**
   * Bottom-sheet entries take 0x2a5 to 0x2a8 and side-sheet entries take 0x2a9 to 0x2ab. The
   * drag-handle height (0x2a5) comes before the width (0x2a6).
   */
  public static int m3_comp_sheet_bottom_docked_drag_handle_height = 0x7f0702a5;

  public static int m3_comp_sheet_bottom_docked_drag_handle_width = 0x7f0702a6;

  public static int m3_comp_sheet_bottom_docked_modal_container_elevation = 0x7f0702a7;

  public static int m3_comp_sheet_bottom_docked_standard_container_elevation = 0x7f0702a8;

  public static int m3_comp_sheet_side_docked_container_width = 0x7f0702a9;

  public static int m3_comp_sheet_side_docked_modal_container_elevation = 0x7f0702aa;

  public static int m3_comp_sheet_side_docked_standard_container_elevation = 0x7f0702ab;

  /**
   * Twenty-nine slider entries, 0x2ac to 0x2c8, with uneven per-size counts. Large (0x2b5 to
   * 0x2b8), medium (0x2b9 to 0x2bc) and xlarge (0x2c2 to 0x2c5) have four entries each. Small
   * (0x2bd to 0x2bf) and xsmall (0x2c6 to 0x2c8) have three, lacking icon_size. Two unsized
   * entries at 0x2c0 and 0x2c1 separate small from xlarge.
   */
  public static int m3_comp_slider_active_handle_height = 0x7f0702ac;

  public static int m3_comp_slider_active_handle_leading_space = 0x7f0702ad;

  public static int m3_comp_slider_active_handle_width = 0x7f0702ae;

  public static int m3_comp_slider_active_stop_indicator_container_opacity = 0x7f0702af;

  public static int m3_comp_slider_disabled_active_track_opacity = 0x7f0702b0;

  public static int m3_comp_slider_disabled_handle_opacity = 0x7f0702b1;

  public static int m3_comp_slider_disabled_inactive_track_opacity = 0x7f0702b2;

  public static int m3_comp_slider_inactive_stop_indicator_container_opacity = 0x7f0702b3;

  public static int m3_comp_slider_inactive_track_height = 0x7f0702b4;

  public static int m3_comp_slider_large_active_handle_height = 0x7f0702b5;

  public static int m3_comp_slider_large_active_track_height = 0x7f0702b6;

  public static int m3_comp_slider_large_active_track_shape_leading = 0x7f0702b7;

  public static int m3_comp_slider_large_icon_size = 0x7f0702b8;

  public static int m3_comp_slider_medium_active_handle_height = 0x7f0702b9;

  public static int m3_comp_slider_medium_active_track_height = 0x7f0702ba;

  public static int m3_comp_slider_medium_active_track_shape_leading = 0x7f0702bb;

  public static int m3_comp_slider_medium_icon_size = 0x7f0702bc;

  public static int m3_comp_slider_small_active_handle_height = 0x7f0702bd;

  public static int m3_comp_slider_small_active_track_height = 0x7f0702be;

  public static int m3_comp_slider_small_active_track_shape_leading = 0x7f0702bf;

  public static int m3_comp_slider_stop_indicator_size = 0x7f0702c0;

  public static int m3_comp_slider_value_indicator_active_bottom_space = 0x7f0702c1;

  public static int m3_comp_slider_xlarge_active_handle_height = 0x7f0702c2;

  public static int m3_comp_slider_xlarge_active_track_height = 0x7f0702c3;

  public static int m3_comp_slider_xlarge_active_track_shape_leading = 0x7f0702c4;

  public static int m3_comp_slider_xlarge_icon_size = 0x7f0702c5;

  public static int m3_comp_slider_xsmall_active_handle_height = 0x7f0702c6;

  public static int m3_comp_slider_xsmall_active_track_height = 0x7f0702c7;

  public static int m3_comp_slider_xsmall_active_track_shape_leading = 0x7f0702c8;

  public static int m3_comp_snackbar_container_elevation = 0x7f0702c9;

  /**
   * Twenty-five split_button entries with a uniform stride of 5 per size.
   * large_leading_button_leading_space is at 0x2ca, and the medium, small, xlarge and xsmall
   * series start at 0x2cf, 0x2d4, 0x2d9 and 0x2de. Within each size, trailing_button_icon_size is
   * the base plus 2.
   */
  public static int m3_comp_split_button_large_leading_button_leading_space = 0x7f0702ca;

  public static int m3_comp_split_button_large_leading_button_trailing_space = 0x7f0702cb;

  public static int m3_comp_split_button_large_trailing_button_icon_size = 0x7f0702cc;

  public static int m3_comp_split_button_large_trailing_button_leading_space = 0x7f0702cd;

  public static int m3_comp_split_button_large_trailing_button_trailing_space = 0x7f0702ce;

  public static int m3_comp_split_button_medium_leading_button_leading_space = 0x7f0702cf;

  public static int m3_comp_split_button_medium_leading_button_trailing_space = 0x7f0702d0;

  public static int m3_comp_split_button_medium_trailing_button_icon_size = 0x7f0702d1;

  public static int m3_comp_split_button_medium_trailing_button_leading_space = 0x7f0702d2;

  public static int m3_comp_split_button_medium_trailing_button_trailing_space = 0x7f0702d3;

  public static int m3_comp_split_button_small_leading_button_leading_space = 0x7f0702d4;

  public static int m3_comp_split_button_small_leading_button_trailing_space = 0x7f0702d5;

  public static int m3_comp_split_button_small_trailing_button_icon_size = 0x7f0702d6;

  public static int m3_comp_split_button_small_trailing_button_leading_space = 0x7f0702d7;

  public static int m3_comp_split_button_small_trailing_button_trailing_space = 0x7f0702d8;

  public static int m3_comp_split_button_xlarge_leading_button_leading_space = 0x7f0702d9;

  public static int m3_comp_split_button_xlarge_leading_button_trailing_space = 0x7f0702da;

  public static int m3_comp_split_button_xlarge_trailing_button_icon_size = 0x7f0702db;

  public static int m3_comp_split_button_xlarge_trailing_button_leading_space = 0x7f0702dc;

  public static int m3_comp_split_button_xlarge_trailing_button_trailing_space = 0x7f0702dd;

  public static int m3_comp_split_button_xsmall_leading_button_leading_space = 0x7f0702de;

  public static int m3_comp_split_button_xsmall_leading_button_trailing_space = 0x7f0702df;

  public static int m3_comp_split_button_xsmall_trailing_button_icon_size = 0x7f0702e0;

  public static int m3_comp_split_button_xsmall_trailing_button_leading_space = 0x7f0702e1;

  public static int m3_comp_split_button_xsmall_trailing_button_trailing_space = 0x7f0702e2;

  /**
   * Five suggestion_chip entries, 0x2e3 to 0x2e7. The elevated variant (0x2e4) comes before the
   * flat pair (0x2e5, 0x2e6).
   */
  public static int m3_comp_suggestion_chip_container_height = 0x7f0702e3;

  public static int m3_comp_suggestion_chip_elevated_container_elevation = 0x7f0702e4;

  public static int m3_comp_suggestion_chip_flat_container_elevation = 0x7f0702e5;

  public static int m3_comp_suggestion_chip_flat_outline_width = 0x7f0702e6;

  public static int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 0x7f0702e7;

  /**
   * Thirteen switch entries, 0x2e8 to 0x2f4: five disabled opacities, then selected
   * focus/hover/pressed (0x2ed to 0x2ef), then track height and width (0x2f0, 0x2f1), then
   * unselected (0x2f2 to 0x2f4). Because the track pair sits in between, each unselected entry is
   * 5 above its selected twin.
   */
  public static int m3_comp_switch_disabled_selected_handle_opacity = 0x7f0702e8;

  public static int m3_comp_switch_disabled_selected_icon_opacity = 0x7f0702e9;

  public static int m3_comp_switch_disabled_track_opacity = 0x7f0702ea;

  public static int m3_comp_switch_disabled_unselected_handle_opacity = 0x7f0702eb;

  public static int m3_comp_switch_disabled_unselected_icon_opacity = 0x7f0702ec;

  public static int m3_comp_switch_selected_focus_state_layer_opacity = 0x7f0702ed;

  public static int m3_comp_switch_selected_hover_state_layer_opacity = 0x7f0702ee;

  public static int m3_comp_switch_selected_pressed_state_layer_opacity = 0x7f0702ef;

  public static int m3_comp_switch_track_height = 0x7f0702f0;

  public static int m3_comp_switch_track_width = 0x7f0702f1;

  public static int m3_comp_switch_unselected_focus_state_layer_opacity = 0x7f0702f2;

  public static int m3_comp_switch_unselected_hover_state_layer_opacity = 0x7f0702f3;

  public static int m3_comp_switch_unselected_pressed_state_layer_opacity = 0x7f0702f4;

  /**
   * time_input has its single entry at 0x2f5. The eight time_picker entries follow at 0x2f6 to
   * 0x2fd: the period selector at 0x2f7 to 0x2fa, then the time selector at 0x2fb to 0x2fd.
   */
  public static int m3_comp_time_input_time_input_field_focus_outline_width = 0x7f0702f5;

  public static int m3_comp_time_picker_container_elevation = 0x7f0702f6;

  public static int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 0x7f0702f7;

  public static int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 0x7f0702f8;

  public static int m3_comp_time_picker_period_selector_outline_width = 0x7f0702f9;

  public static int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 0x7f0702fa;

  public static int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 0x7f0702fb;

  public static int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 0x7f0702fc;

  public static int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 0x7f0702fd;

  /**
   * Twelve toolbar entries, 0x2fe to 0x309, close the m3_comp_ block. docked_ entries come before
   * floating_, which come before the standard_ and vibrant_ disabled opacities.
   */
  public static int m3_comp_toolbar_docked_container_height = 0x7f0702fe;

  public static int m3_comp_toolbar_docked_container_leading_space = 0x7f0702ff;

  public static int m3_comp_toolbar_docked_container_trailing_space = 0x7f070300;

  public static int m3_comp_toolbar_floating_container_elevation = 0x7f070301;

  public static int m3_comp_toolbar_floating_container_leading_space = 0x7f070302;

  public static int m3_comp_toolbar_floating_container_trailing_space = 0x7f070303;

  public static int m3_comp_toolbar_floating_horizontal_container_height = 0x7f070304;

  public static int m3_comp_toolbar_floating_vertical_container_width = 0x7f070305;

  public static int m3_comp_toolbar_standard_disabled_icon_opacity = 0x7f070306;

  public static int m3_comp_toolbar_standard_disabled_label_text_opacity = 0x7f070307;

  public static int m3_comp_toolbar_vibrant_disabled_icon_opacity = 0x7f070308;

  public static int m3_comp_toolbar_vibrant_disabled_label_text_opacity = 0x7f070309;

  /**
   * The m3_ entries resume after m3_comp_ at 0x30a with four control ripple alphas in the order
   * default, focused, hovered, pressed. m3_ripple_ at 0x357 has the same four plus
   * selectable_pressed, so the two sets differ by one entry at the end.
   */
  public static int m3_control_ripple_color_selector_default_alpha = 0x7f07030a;

  public static int m3_control_ripple_color_selector_focused_alpha = 0x7f07030b;

  public static int m3_control_ripple_color_selector_hovered_alpha = 0x7f07030c;

  public static int m3_control_ripple_color_selector_pressed_alpha = 0x7f07030d;

  public static int m3_datepicker_elevation = 0x7f07030e;

  public static int m3_divider_heavy_thickness = 0x7f07030f;

  /**
   * Twelve m3_extended_fab entries, 0x310 to 0x31b, ending with the translation_z values for base,
   * focused, hovered and pressed at 0x318 to 0x31b. The eight m3_fab entries after them end with
   * the same four suffixes at 0x320 to 0x323.
   */
  public static int m3_extended_fab_bottom_padding = 0x7f070310;

  public static int m3_extended_fab_disabled_elevation = 0x7f070311;

  public static int m3_extended_fab_disabled_translation_z = 0x7f070312;

  public static int m3_extended_fab_end_padding = 0x7f070313;

  public static int m3_extended_fab_icon_padding = 0x7f070314;

  public static int m3_extended_fab_min_height = 0x7f070315;

  public static int m3_extended_fab_start_padding = 0x7f070316;

  public static int m3_extended_fab_top_padding = 0x7f070317;

  public static int m3_extended_fab_translation_z_base = 0x7f070318;

  public static int m3_extended_fab_translation_z_focused = 0x7f070319;

  public static int m3_extended_fab_translation_z_hovered = 0x7f07031a;

  public static int m3_extended_fab_translation_z_pressed = 0x7f07031b;

  public static int m3_fab_border_width = 0x7f07031c;

  public static int m3_fab_corner_size = 0x7f07031d;

  public static int m3_fab_disabled_elevation = 0x7f07031e;

  public static int m3_fab_disabled_translation_z = 0x7f07031f;

  public static int m3_fab_translation_z_base = 0x7f070320;

  public static int m3_fab_translation_z_focused = 0x7f070321;

  public static int m3_fab_translation_z_hovered = 0x7f070322;

  public static int m3_fab_translation_z_pressed = 0x7f070323;

  /**
   * floatingtoolbar min_height (0x324) comes before min_width (0x325). Height before width holds
   * wherever both appear in this class.
   */
  public static int m3_floatingtoolbar_min_height = 0x7f070324;

  public static int m3_floatingtoolbar_min_width = 0x7f070325;

  public static int m3_large_fab_max_image_size = 0x7f070326;

  public static int m3_large_fab_size = 0x7f070327;

  public static int m3_large_text_vertical_offset_adjustment = 0x7f070328;

  public static int m3_list_max_swipe_overshoot = 0x7f070329;

  public static int m3_list_reveal_min_child_width = 0x7f07032a;

  public static int m3_loading_indicator_container_size = 0x7f07032b;

  public static int m3_loading_indicator_shape_size = 0x7f07032c;

  public static int m3_menu_elevation = 0x7f07032d;

  public static int m3_multiline_hint_filled_text_extra_space = 0x7f07032e;

  public static int m3_nav_badge_with_text_vertical_offset = 0x7f07032f;

  /**
   * Thirty-eight m3_navigation_ entries, 0x330 to 0x355. The nineteen navigation_rail entries
   * inside them run from 0x340 to 0x352 and are bracketed by menu_ entries before and subheader_
   * entries after.
   */
  public static int m3_navigation_content_horizontal_margin = 0x7f070330;

  public static int m3_navigation_divider_bottom_margin = 0x7f070331;

  public static int m3_navigation_divider_top_margin = 0x7f070332;

  public static int m3_navigation_drawer_layout_corner_size = 0x7f070333;

  public static int m3_navigation_item_active_indicator_label_padding = 0x7f070334;

  public static int m3_navigation_item_expanded_active_indicator_height_default = 0x7f070335;

  public static int m3_navigation_item_horizontal_padding = 0x7f070336;

  public static int m3_navigation_item_icon_padding = 0x7f070337;

  public static int m3_navigation_item_leading_trailing_space = 0x7f070338;

  public static int m3_navigation_item_shape_inset_bottom = 0x7f070339;

  public static int m3_navigation_item_shape_inset_end = 0x7f07033a;

  public static int m3_navigation_item_shape_inset_start = 0x7f07033b;

  public static int m3_navigation_item_shape_inset_top = 0x7f07033c;

  public static int m3_navigation_item_vertical_padding = 0x7f07033d;

  public static int m3_navigation_menu_divider_horizontal_padding = 0x7f07033e;

  public static int m3_navigation_menu_headline_horizontal_padding = 0x7f07033f;

  public static int m3_navigation_rail_default_width = 0x7f070340;

  public static int m3_navigation_rail_elevation = 0x7f070341;

  public static int m3_navigation_rail_expanded_active_indicator_height = 0x7f070342;

  public static int m3_navigation_rail_expanded_item_spacing = 0x7f070343;

  public static int m3_navigation_rail_expanded_leading_trailing_space = 0x7f070344;

  public static int m3_navigation_rail_icon_label_horizontal_padding = 0x7f070345;

  public static int m3_navigation_rail_icon_label_padding = 0x7f070346;

  public static int m3_navigation_rail_icon_size = 0x7f070347;

  public static int m3_navigation_rail_item_active_indicator_height = 0x7f070348;

  public static int m3_navigation_rail_item_active_indicator_margin_horizontal = 0x7f070349;

  public static int m3_navigation_rail_item_active_indicator_width = 0x7f07034a;

  public static int m3_navigation_rail_item_min_height = 0x7f07034b;

  public static int m3_navigation_rail_item_padding_bottom = 0x7f07034c;

  /**
   * _with_large_font variants directly follow their base names: padding_bottom is at 0x34c with
   * its variant at 0x34d, and padding_top is at 0x34e with its variant at 0x34f.
   */
  public static int m3_navigation_rail_item_padding_bottom_with_large_font = 0x7f07034d;

  public static int m3_navigation_rail_item_padding_top = 0x7f07034e;

  public static int m3_navigation_rail_item_padding_top_with_large_font = 0x7f07034f;

  public static int m3_navigation_rail_label_padding_horizontal = 0x7f070350;

  /**
   * max_expanded_width (0x351) comes before min_expanded_width (0x352), again because max sorts
   * before min.
   */
  public static int m3_navigation_rail_max_expanded_width = 0x7f070351;

  public static int m3_navigation_rail_min_expanded_width = 0x7f070352;

  public static int m3_navigation_subheader_horizontal_padding = 0x7f070353;

  public static int m3_navigation_subheader_top_margin = 0x7f070354;

  public static int m3_navigation_subheader_vertical_padding = 0x7f070355;

  public static int m3_overflow_item_icon_horizontal_padding = 0x7f070356;

  public static int m3_ripple_default_alpha = 0x7f070357;

  public static int m3_ripple_focused_alpha = 0x7f070358;

  public static int m3_ripple_hovered_alpha = 0x7f070359;

  public static int m3_ripple_pressed_alpha = 0x7f07035a;

  public static int m3_ripple_selectable_pressed_alpha = 0x7f07035b;

  /**
   * Nine searchbar entries take 0x35c to 0x364, and the three searchview entries follow at 0x365
   * to 0x367, because b sorts before v.
   */
  public static int m3_searchbar_elevation = 0x7f07035c;

  public static int m3_searchbar_height = 0x7f07035d;

  public static int m3_searchbar_margin_horizontal = 0x7f07035e;

  public static int m3_searchbar_margin_vertical = 0x7f07035f;

  public static int m3_searchbar_outlined_stroke_width = 0x7f070360;

  public static int m3_searchbar_padding_start = 0x7f070361;

  public static int m3_searchbar_parent_width_breakpoint = 0x7f070362;

  public static int m3_searchbar_text_margin_start_no_navigation_icon = 0x7f070363;

  public static int m3_searchbar_text_size = 0x7f070364;

  public static int m3_searchview_divider_size = 0x7f070365;

  public static int m3_searchview_elevation = 0x7f070366;

  public static int m3_searchview_height = 0x7f070367;

  public static int m3_side_sheet_margin_detached = 0x7f070368;

  public static int m3_side_sheet_modal_elevation = 0x7f070369;

  public static int m3_side_sheet_standard_elevation = 0x7f07036a;

  public static int m3_side_sheet_width = 0x7f07036b;

  public static int m3_simple_item_color_hovered_alpha = 0x7f07036c;

  public static int m3_simple_item_color_selected_alpha = 0x7f07036d;

  public static int m3_slider_focus_ring_padding = 0x7f07036e;

  public static int m3_slider_focus_ring_thumb_height_decrease = 0x7f07036f;

  public static int m3_slider_thumb_elevation = 0x7f070370;

  public static int m3_slider_track_icon_padding = 0x7f070371;

  public static int m3_small_fab_max_image_size = 0x7f070372;

  public static int m3_small_fab_size = 0x7f070373;

  public static int m3_snackbar_action_text_color_alpha = 0x7f070374;

  public static int m3_snackbar_margin = 0x7f070375;

  /**
   * First of 80 m3_sys_ entries, 0x376 to 0x3c5. The six elevation levels are consecutive, so
   * level n holds 0x376 + n; level5 is 0x37b.
   */
  public static int m3_sys_elevation_level0 = 0x7f070376;

  public static int m3_sys_elevation_level1 = 0x7f070377;

  public static int m3_sys_elevation_level2 = 0x7f070378;

  public static int m3_sys_elevation_level3 = 0x7f070379;

  public static int m3_sys_elevation_level4 = 0x7f07037a;

  public static int m3_sys_elevation_level5 = 0x7f07037b;

  /**
   * Thirty-six easing entries, four per curve in the order x1, x2, y1, y2. Curve k, counted from
   * zero, starts at 0x37c + 4k. The curves run emphasized_accelerate, emphasized_decelerate,
   * legacy_accelerate, legacy, legacy_decelerate, linear, standard_accelerate, standard,
   * standard_decelerate. For example, standard control_y1 is 0x37c + 4×7 + 2 = 0x39a.
   */
  public static int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 0x7f07037c;

  public static int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 0x7f07037d;

  public static int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 0x7f07037e;

  public static int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 0x7f07037f;

  public static int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 0x7f070380;

  public static int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 0x7f070381;

  public static int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 0x7f070382;

  public static int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 0x7f070383;

  public static int m3_sys_motion_easing_legacy_accelerate_control_x1 = 0x7f070384;

  public static int m3_sys_motion_easing_legacy_accelerate_control_x2 = 0x7f070385;

  public static int m3_sys_motion_easing_legacy_accelerate_control_y1 = 0x7f070386;

  public static int m3_sys_motion_easing_legacy_accelerate_control_y2 = 0x7f070387;

  /**
   * The unqualified legacy curve sits between its accelerate and decelerate variants because
   * control_ sorts after accelerate_ and before decelerate_. The standard curve at 0x398 falls in
   * the same place.
   */
  public static int m3_sys_motion_easing_legacy_control_x1 = 0x7f070388;

  public static int m3_sys_motion_easing_legacy_control_x2 = 0x7f070389;

  public static int m3_sys_motion_easing_legacy_control_y1 = 0x7f07038a;

  public static int m3_sys_motion_easing_legacy_control_y2 = 0x7f07038b;

  public static int m3_sys_motion_easing_legacy_decelerate_control_x1 = 0x7f07038c;

  public static int m3_sys_motion_easing_legacy_decelerate_control_x2 = 0x7f07038d;

  public static int m3_sys_motion_easing_legacy_decelerate_control_y1 = 0x7f07038e;

  public static int m3_sys_motion_easing_legacy_decelerate_control_y2 = 0x7f07038f;

  public static int m3_sys_motion_easing_linear_control_x1 = 0x7f070390;

  public static int m3_sys_motion_easing_linear_control_x2 = 0x7f070391;

  public static int m3_sys_motion_easing_linear_control_y1 = 0x7f070392;

  public static int m3_sys_motion_easing_linear_control_y2 = 0x7f070393;

  public static int m3_sys_motion_easing_standard_accelerate_control_x1 = 0x7f070394;

  public static int m3_sys_motion_easing_standard_accelerate_control_x2 = 0x7f070395;

  public static int m3_sys_motion_easing_standard_accelerate_control_y1 = 0x7f070396;

  public static int m3_sys_motion_easing_standard_accelerate_control_y2 = 0x7f070397;

  public static int m3_sys_motion_easing_standard_control_x1 = 0x7f070398;

  public static int m3_sys_motion_easing_standard_control_x2 = 0x7f070399;

  public static int m3_sys_motion_easing_standard_control_y1 = 0x7f07039a;

  public static int m3_sys_motion_easing_standard_control_y2 = 0x7f07039b;

  public static int m3_sys_motion_easing_standard_decelerate_control_x1 = 0x7f07039c;

  public static int m3_sys_motion_easing_standard_decelerate_control_x2 = 0x7f07039d;

  public static int m3_sys_motion_easing_standard_decelerate_control_y1 = 0x7f07039e;

  public static int m3_sys_motion_easing_standard_decelerate_control_y2 = 0x7f07039f;

  /**
   * Twenty-four spring entries laid out as family, then speed, then kind, then parameter. The
   * value is 0x3a0 + 12·family (expressive 0, standard 1) + 4·speed (default 0, fast 1, slow 2) +
   * 2·kind (effects 0, spatial 1) + parameter (damping 0, stiffness 1). For example, standard fast
   * spatial stiffness is 0x3a0 + 12 + 4 + 2 + 1 = 0x3b3.
   */
  public static int m3_sys_motion_expressive_spring_default_effects_damping = 0x7f0703a0;

  public static int m3_sys_motion_expressive_spring_default_effects_stiffness = 0x7f0703a1;

  public static int m3_sys_motion_expressive_spring_default_spatial_damping = 0x7f0703a2;

  public static int m3_sys_motion_expressive_spring_default_spatial_stiffness = 0x7f0703a3;

  public static int m3_sys_motion_expressive_spring_fast_effects_damping = 0x7f0703a4;

  public static int m3_sys_motion_expressive_spring_fast_effects_stiffness = 0x7f0703a5;

  public static int m3_sys_motion_expressive_spring_fast_spatial_damping = 0x7f0703a6;

  public static int m3_sys_motion_expressive_spring_fast_spatial_stiffness = 0x7f0703a7;

  public static int m3_sys_motion_expressive_spring_slow_effects_damping = 0x7f0703a8;

  public static int m3_sys_motion_expressive_spring_slow_effects_stiffness = 0x7f0703a9;

  public static int m3_sys_motion_expressive_spring_slow_spatial_damping = 0x7f0703aa;

  public static int m3_sys_motion_expressive_spring_slow_spatial_stiffness = 0x7f0703ab;

  public static int m3_sys_motion_standard_spring_default_effects_damping = 0x7f0703ac;

  public static int m3_sys_motion_standard_spring_default_effects_stiffness = 0x7f0703ad;

  public static int m3_sys_motion_standard_spring_default_spatial_damping = 0x7f0703ae;

  public static int m3_sys_motion_standard_spring_default_spatial_stiffness = 0x7f0703af;

  public static int m3_sys_motion_standard_spring_fast_effects_damping = 0x7f0703b0;

  public static int m3_sys_motion_standard_spring_fast_effects_stiffness = 0x7f0703b1;

  public static int m3_sys_motion_standard_spring_fast_spatial_damping = 0x7f0703b2;

  public static int m3_sys_motion_standard_spring_fast_spatial_stiffness = 0x7f0703b3;

  public static int m3_sys_motion_standard_spring_slow_effects_damping = 0x7f0703b4;

  public static int m3_sys_motion_standard_spring_slow_effects_stiffness = 0x7f0703b5;

  public static int m3_sys_motion_standard_spring_slow_spatial_damping = 0x7f0703b6;

  public static int m3_sys_motion_standard_spring_slow_spatial_stiffness = 0x7f0703b7;

  /**
   * Nine corner values in name order, not size order: extra_extra_large 0x3b8, extra_large 0x3b9,
   * extra_large_increased 0x3ba, extra_small 0x3bb, large 0x3bc, large_increased 0x3bd, medium
   * 0x3be, none 0x3bf, small 0x3c0. The value gives no ordering by size.
   */
  public static int m3_sys_shape_corner_value_extra_extra_large = 0x7f0703b8;

  public static int m3_sys_shape_corner_value_extra_large = 0x7f0703b9;

  public static int m3_sys_shape_corner_value_extra_large_increased = 0x7f0703ba;

  public static int m3_sys_shape_corner_value_extra_small = 0x7f0703bb;

  public static int m3_sys_shape_corner_value_large = 0x7f0703bc;

  public static int m3_sys_shape_corner_value_large_increased = 0x7f0703bd;

  public static int m3_sys_shape_corner_value_medium = 0x7f0703be;

  /**
   * none holds 0x3bf, the eighth of the nine corner entries. It is not the lowest value, so code
   * that takes the first corner entry does not get this one.
   */
  public static int m3_sys_shape_corner_value_none = 0x7f0703bf;

  public static int m3_sys_shape_corner_value_small = 0x7f0703c0;

  /**
   * Five state-layer opacities, 0x3c1 to 0x3c5, in the order disabled, dragged, focus, hover,
   * pressed. This is the last m3_sys_ entry range.
   */
  public static int m3_sys_state_disabled_state_layer_opacity = 0x7f0703c1;

  public static int m3_sys_state_dragged_state_layer_opacity = 0x7f0703c2;

  public static int m3_sys_state_focus_state_layer_opacity = 0x7f0703c3;

  public static int m3_sys_state_hover_state_layer_opacity = 0x7f0703c4;

  public static int m3_sys_state_pressed_state_layer_opacity = 0x7f0703c5;

  /**
   * Four more m3_ entries, 0x3c6 to 0x3c9, follow m3_sys_ because timepicker and toolbar sort
   * after sys.
   */
  public static int m3_timepicker_display_stroke_width = 0x7f0703c6;

  public static int m3_timepicker_window_elevation = 0x7f0703c7;

  public static int m3_toolbar_button_circle_size = 0x7f0703c8;

  public static int m3_toolbar_text_size_title = 0x7f0703c9;

  /**
   * The single m3e_ entry at 0x3ca comes after every m3_ name, since the underscore (95) sorts
   * before e (101).
   */
  public static int m3e_searchview_appbarwithsearch_toolbar_height = 0x7f0703ca;

  /**
   * Eleven m3expressive_ entries, 0x3cb to 0x3d5, come after m3e_ because x (120) sorts after the
   * underscore. The seven nav_rail entries fill 0x3cf to 0x3d5.
   */
  public static int m3expressive_alert_dialog_bottom_padding = 0x7f0703cb;

  public static int m3expressive_alert_dialog_top_padding = 0x7f0703cc;

  public static int m3expressive_btn_min_height = 0x7f0703cd;

  public static int m3expressive_btn_min_width = 0x7f0703ce;

  public static int m3expressive_nav_rail_content_margin_top = 0x7f0703cf;

  public static int m3expressive_nav_rail_header_items_margin = 0x7f0703d0;

  public static int m3expressive_nav_rail_item_leading_trailing_padding = 0x7f0703d1;

  public static int m3expressive_nav_rail_item_min_height = 0x7f0703d2;

  public static int m3expressive_nav_rail_item_spacing = 0x7f0703d3;

  public static int m3expressive_nav_rail_item_vertical_padding = 0x7f0703d4;

  public static int m3expressive_nav_rail_min_width = 0x7f0703d5;

  /**
   * First of 38 material_ entries, 0x3d6 to 0x3fb. material sorts after m3expressive because a
   * (97) follows the digit 3 (51).
   */
  public static int material_bottom_sheet_max_width = 0x7f0703d6;

  public static int material_clock_display_height = 0x7f0703d7;

  public static int material_clock_display_padding = 0x7f0703d8;

  public static int material_clock_display_width = 0x7f0703d9;

  public static int material_clock_face_margin_bottom = 0x7f0703da;

  public static int material_clock_face_margin_top = 0x7f0703db;

  public static int material_clock_hand_center_dot_radius = 0x7f0703dc;

  public static int material_clock_hand_padding = 0x7f0703dd;

  public static int material_clock_hand_stroke_width = 0x7f0703de;

  public static int material_clock_number_text_size = 0x7f0703df;

  public static int material_clock_period_toggle_height = 0x7f0703e0;

  public static int material_clock_period_toggle_horizontal_gap = 0x7f0703e1;

  public static int material_clock_period_toggle_vertical_gap = 0x7f0703e2;

  public static int material_clock_period_toggle_width = 0x7f0703e3;

  /**
   * material_clock_size at 0x3e4 comes after the four period_toggle entries (0x3e0 to 0x3e3),
   * because p sorts before s.
   */
  public static int material_clock_size = 0x7f0703e4;

  public static int material_cursor_inset = 0x7f0703e5;

  public static int material_cursor_width = 0x7f0703e6;

  public static int material_divider_thickness = 0x7f0703e7;

  /**
   * Four emphasis entries, 0x3e8 to 0x3eb. disabled_background (0x3e9) directly follows disabled
   * (0x3e8), as a name that extends a prefix follows it.
   */
  public static int material_emphasis_disabled = 0x7f0703e8;

  public static int material_emphasis_disabled_background = 0x7f0703e9;

  public static int material_emphasis_high_type = 0x7f0703ea;

  public static int material_emphasis_medium = 0x7f0703eb;

  /**
   * The font_1_3 entries (0x3ec, 0x3ed) come before font_2_0 (0x3ee, 0x3ef) because the digits
   * compare 1 before 2. Within each pair, padding_bottom comes before padding_top.
   */
  public static int material_filled_edittext_font_1_3_padding_bottom = 0x7f0703ec;

  public static int material_filled_edittext_font_1_3_padding_top = 0x7f0703ed;

  public static int material_filled_edittext_font_2_0_padding_bottom = 0x7f0703ee;

  public static int material_filled_edittext_font_2_0_padding_top = 0x7f0703ef;

  public static int material_font_1_3_box_collapsed_padding_top = 0x7f0703f0;

  public static int material_font_2_0_box_collapsed_padding_top = 0x7f0703f1;

  public static int material_helper_text_default_padding_top = 0x7f0703f2;

  public static int material_helper_text_font_1_3_padding_horizontal = 0x7f0703f3;

  public static int material_helper_text_font_1_3_padding_top = 0x7f0703f4;

  public static int material_input_text_to_prefix_suffix_padding = 0x7f0703f5;

  public static int material_textinput_default_width = 0x7f0703f6;

  public static int material_textinput_max_width = 0x7f0703f7;

  public static int material_textinput_min_width = 0x7f0703f8;

  public static int material_textinput_min_width_with_label = 0x7f0703f9;

  /**
   * Minimum screen height (0x3fa) comes before width (0x3fb), the last material_ value. The next
   * field is 0x409, so the 13 values 0x3fc through 0x408 have no field.
   */
  public static int material_time_picker_minimum_screen_height = 0x7f0703fa;

  public static int material_time_picker_minimum_screen_width = 0x7f0703fb;

  /**
   * First of 200 mtrl_ entries, unbroken from 0x409 to 0x4d0 (0x4d0 − 0x409 + 1 = 200). The
   * alert-dialog insets take 0x409 to 0x40d, and the badge entries follow at 0x40e.
   */
  public static int mtrl_alert_dialog_background_inset_bottom = 0x7f070409;

  public static int mtrl_alert_dialog_background_inset_end = 0x7f07040a;

  public static int mtrl_alert_dialog_background_inset_start = 0x7f07040b;

  public static int mtrl_alert_dialog_background_inset_top = 0x7f07040c;

  public static int mtrl_alert_dialog_picker_background_inset = 0x7f07040d;

  public static int mtrl_badge_horizontal_edge_offset = 0x7f07040e;

  public static int mtrl_badge_long_text_horizontal_padding = 0x7f07040f;

  public static int mtrl_badge_size = 0x7f070410;

  public static int mtrl_badge_text_horizontal_edge_offset = 0x7f070411;

  public static int mtrl_badge_text_size = 0x7f070412;

  public static int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 0x7f070413;

  public static int mtrl_badge_toolbar_action_menu_item_vertical_offset = 0x7f070414;

  public static int mtrl_badge_with_text_size = 0x7f070415;

  /**
   * Holds 0x416, one below fab_bottom_margin at 0x417. ASCII puts the uppercase O (79) before the
   * underscore (95), so this camel-case name sorts ahead of the underscore names that share
   * mtrl_bottomappbar_fab.
   */
  public static int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070416;

  public static int mtrl_bottomappbar_fab_bottom_margin = 0x7f070417;

  public static int mtrl_bottomappbar_fab_cradle_margin = 0x7f070418;

  public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f070419;

  public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f07041a;

  public static int mtrl_bottomappbar_height = 0x7f07041b;

  /**
   * Twenty-four mtrl_btn entries, 0x41c to 0x433. The z-named values are spread by their prefixes,
   * with disabled_z at 0x41f, focused_z 0x421, hovered_z 0x422 and pressed_z 0x42c. The bare
   * mtrl_btn_z sorts last, at 0x433, because z follows every other letter.
   */
  public static int mtrl_btn_corner_radius = 0x7f07041c;

  public static int mtrl_btn_dialog_btn_min_width = 0x7f07041d;

  public static int mtrl_btn_disabled_elevation = 0x7f07041e;

  public static int mtrl_btn_disabled_z = 0x7f07041f;

  public static int mtrl_btn_elevation = 0x7f070420;

  public static int mtrl_btn_focused_z = 0x7f070421;

  public static int mtrl_btn_hovered_z = 0x7f070422;

  public static int mtrl_btn_icon_btn_padding_left = 0x7f070423;

  public static int mtrl_btn_icon_padding = 0x7f070424;

  public static int mtrl_btn_inset = 0x7f070425;

  public static int mtrl_btn_letter_spacing = 0x7f070426;

  public static int mtrl_btn_max_width = 0x7f070427;

  public static int mtrl_btn_padding_bottom = 0x7f070428;

  public static int mtrl_btn_padding_left = 0x7f070429;

  public static int mtrl_btn_padding_right = 0x7f07042a;

  public static int mtrl_btn_padding_top = 0x7f07042b;

  public static int mtrl_btn_pressed_z = 0x7f07042c;

  public static int mtrl_btn_snackbar_margin_horizontal = 0x7f07042d;

  public static int mtrl_btn_stroke_size = 0x7f07042e;

  public static int mtrl_btn_text_btn_icon_padding = 0x7f07042f;

  public static int mtrl_btn_text_btn_padding_left = 0x7f070430;

  public static int mtrl_btn_text_btn_padding_right = 0x7f070431;

  public static int mtrl_btn_text_size = 0x7f070432;

  public static int mtrl_btn_z = 0x7f070433;

  /**
   * Forty-one calendar entries, 0x434 to 0x45c. Each _fullscreen variant follows its base name,
   * for example header_height at 0x444 and header_height_fullscreen at 0x445.
   */
  public static int mtrl_calendar_action_confirm_button_min_width = 0x7f070434;

  public static int mtrl_calendar_action_height = 0x7f070435;

  public static int mtrl_calendar_action_padding = 0x7f070436;

  public static int mtrl_calendar_bottom_padding = 0x7f070437;

  public static int mtrl_calendar_content_padding = 0x7f070438;

  public static int mtrl_calendar_day_corner = 0x7f070439;

  public static int mtrl_calendar_day_height = 0x7f07043a;

  public static int mtrl_calendar_day_horizontal_padding = 0x7f07043b;

  public static int mtrl_calendar_day_today_stroke = 0x7f07043c;

  public static int mtrl_calendar_day_vertical_padding = 0x7f07043d;

  public static int mtrl_calendar_day_width = 0x7f07043e;

  public static int mtrl_calendar_days_of_week_height = 0x7f07043f;

  public static int mtrl_calendar_dialog_background_inset = 0x7f070440;

  public static int mtrl_calendar_header_content_padding = 0x7f070441;

  public static int mtrl_calendar_header_content_padding_fullscreen = 0x7f070442;

  public static int mtrl_calendar_header_divider_thickness = 0x7f070443;

  public static int mtrl_calendar_header_height = 0x7f070444;

  public static int mtrl_calendar_header_height_fullscreen = 0x7f070445;

  public static int mtrl_calendar_header_selection_line_height = 0x7f070446;

  public static int mtrl_calendar_header_text_padding = 0x7f070447;

  public static int mtrl_calendar_header_toggle_margin_bottom = 0x7f070448;

  public static int mtrl_calendar_header_toggle_margin_top = 0x7f070449;

  public static int mtrl_calendar_landscape_header_width = 0x7f07044a;

  public static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f07044b;

  public static int mtrl_calendar_month_horizontal_padding = 0x7f07044c;

  public static int mtrl_calendar_month_vertical_padding = 0x7f07044d;

  public static int mtrl_calendar_navigation_bottom_padding = 0x7f07044e;

  public static int mtrl_calendar_navigation_height = 0x7f07044f;

  public static int mtrl_calendar_navigation_top_padding = 0x7f070450;

  public static int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f070451;

  public static int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f070452;

  public static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f070453;

  public static int mtrl_calendar_selection_text_baseline_to_top = 0x7f070454;

  public static int mtrl_calendar_text_input_padding_top = 0x7f070455;

  public static int mtrl_calendar_title_baseline_to_top = 0x7f070456;

  public static int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f070457;

  public static int mtrl_calendar_year_corner = 0x7f070458;

  public static int mtrl_calendar_year_height = 0x7f070459;

  public static int mtrl_calendar_year_horizontal_padding = 0x7f07045a;

  public static int mtrl_calendar_year_vertical_padding = 0x7f07045b;

  public static int mtrl_calendar_year_width = 0x7f07045c;

  /**
   * Six card entries, 0x45d to 0x462. checked_icon_margin (0x45d) comes before checked_icon_size
   * (0x45e).
   */
  public static int mtrl_card_checked_icon_margin = 0x7f07045d;

  public static int mtrl_card_checked_icon_size = 0x7f07045e;

  public static int mtrl_card_corner_radius = 0x7f07045f;

  public static int mtrl_card_dragged_z = 0x7f070460;

  public static int mtrl_card_elevation = 0x7f070461;

  public static int mtrl_card_spacing = 0x7f070462;

  public static int mtrl_chip_pressed_translation_z = 0x7f070463;

  public static int mtrl_chip_text_size = 0x7f070464;

  public static int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f070465;

  public static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f070466;

  public static int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f070467;

  /**
   * Sixteen mtrl_extended_fab entries, 0x468 to 0x477. Each _icon padding variant directly follows
   * its base: end_padding is at 0x46c with end_padding_icon at 0x46d, and start_padding is at
   * 0x472 with start_padding_icon at 0x473.
   */
  public static int mtrl_extended_fab_bottom_padding = 0x7f070468;

  public static int mtrl_extended_fab_disabled_elevation = 0x7f070469;

  public static int mtrl_extended_fab_disabled_translation_z = 0x7f07046a;

  public static int mtrl_extended_fab_elevation = 0x7f07046b;

  public static int mtrl_extended_fab_end_padding = 0x7f07046c;

  public static int mtrl_extended_fab_end_padding_icon = 0x7f07046d;

  public static int mtrl_extended_fab_icon_size = 0x7f07046e;

  public static int mtrl_extended_fab_icon_text_spacing = 0x7f07046f;

  public static int mtrl_extended_fab_min_height = 0x7f070470;

  public static int mtrl_extended_fab_min_width = 0x7f070471;

  public static int mtrl_extended_fab_start_padding = 0x7f070472;

  public static int mtrl_extended_fab_start_padding_icon = 0x7f070473;

  public static int mtrl_extended_fab_top_padding = 0x7f070474;

  public static int mtrl_extended_fab_translation_z_base = 0x7f070475;

  public static int mtrl_extended_fab_translation_z_hovered_focused = 0x7f070476;

  public static int mtrl_extended_fab_translation_z_pressed = 0x7f070477;

  public static int mtrl_fab_elevation = 0x7f070478;

  public static int mtrl_fab_min_touch_target = 0x7f070479;

  public static int mtrl_fab_translation_z_hovered_focused = 0x7f07047a;

  public static int mtrl_fab_translation_z_pressed = 0x7f07047b;

  public static int mtrl_focus_ring_inner_stroke_inset = 0x7f07047c;

  public static int mtrl_focus_ring_inner_stroke_width = 0x7f07047d;

  public static int mtrl_focus_ring_outer_stroke_width = 0x7f07047e;

  /**
   * Two sets of four ripple alphas: high at 0x47f to 0x482 and low at 0x483 to 0x486, each in the
   * order default, focused, hovered, pressed. The low entry for a state is always the high entry
   * plus 4.
   */
  public static int mtrl_high_ripple_default_alpha = 0x7f07047f;

  public static int mtrl_high_ripple_focused_alpha = 0x7f070480;

  public static int mtrl_high_ripple_hovered_alpha = 0x7f070481;

  public static int mtrl_high_ripple_pressed_alpha = 0x7f070482;

  public static int mtrl_low_ripple_default_alpha = 0x7f070483;

  public static int mtrl_low_ripple_focused_alpha = 0x7f070484;

  public static int mtrl_low_ripple_hovered_alpha = 0x7f070485;

  public static int mtrl_low_ripple_pressed_alpha = 0x7f070486;

  public static int mtrl_min_touch_target_size = 0x7f070487;

  /**
   * Seventeen navigation entries, 0x488 to 0x498. bar_ entries come before elevation, item_ and
   * rail_, and the nine rail_ entries take 0x490 to 0x498.
   */
  public static int mtrl_navigation_bar_item_default_icon_size = 0x7f070488;

  public static int mtrl_navigation_bar_item_default_margin = 0x7f070489;

  public static int mtrl_navigation_elevation = 0x7f07048a;

  public static int mtrl_navigation_item_horizontal_padding = 0x7f07048b;

  public static int mtrl_navigation_item_icon_padding = 0x7f07048c;

  public static int mtrl_navigation_item_icon_size = 0x7f07048d;

  public static int mtrl_navigation_item_shape_horizontal_margin = 0x7f07048e;

  public static int mtrl_navigation_item_shape_vertical_margin = 0x7f07048f;

  public static int mtrl_navigation_rail_active_text_size = 0x7f070490;

  public static int mtrl_navigation_rail_compact_width = 0x7f070491;

  public static int mtrl_navigation_rail_default_width = 0x7f070492;

  public static int mtrl_navigation_rail_elevation = 0x7f070493;

  public static int mtrl_navigation_rail_icon_margin = 0x7f070494;

  public static int mtrl_navigation_rail_icon_size = 0x7f070495;

  public static int mtrl_navigation_rail_margin = 0x7f070496;

  public static int mtrl_navigation_rail_text_bottom_margin = 0x7f070497;

  public static int mtrl_navigation_rail_text_size = 0x7f070498;

  /**
   * In each circular progress group the plain name comes first, then extra_small, medium, small in
   * name order: inset at 0x499 to 0x49c and size at 0x49e to 0x4a1. The track_thickness group
   * (0x4a2 to 0x4a4) has no plain entry, so its offsets differ.
   */
  public static int mtrl_progress_circular_inset = 0x7f070499;

  public static int mtrl_progress_circular_inset_extra_small = 0x7f07049a;

  public static int mtrl_progress_circular_inset_medium = 0x7f07049b;

  public static int mtrl_progress_circular_inset_small = 0x7f07049c;

  public static int mtrl_progress_circular_radius = 0x7f07049d;

  public static int mtrl_progress_circular_size = 0x7f07049e;

  public static int mtrl_progress_circular_size_extra_small = 0x7f07049f;

  public static int mtrl_progress_circular_size_medium = 0x7f0704a0;

  public static int mtrl_progress_circular_size_small = 0x7f0704a1;

  public static int mtrl_progress_circular_track_thickness_extra_small = 0x7f0704a2;

  public static int mtrl_progress_circular_track_thickness_medium = 0x7f0704a3;

  public static int mtrl_progress_circular_track_thickness_small = 0x7f0704a4;

  public static int mtrl_progress_indicator_full_rounded_corner_radius = 0x7f0704a5;

  public static int mtrl_progress_track_thickness = 0x7f0704a6;

  /**
   * Three corner sizes in name order large, medium, small, at 0x4a7, 0x4a8 and 0x4a9. Here
   * alphabetical order happens to run from largest to smallest component.
   */
  public static int mtrl_shape_corner_size_large_component = 0x7f0704a7;

  public static int mtrl_shape_corner_size_medium_component = 0x7f0704a8;

  public static int mtrl_shape_corner_size_small_component = 0x7f0704a9;

  /**
   * Eleven slider entries, 0x4aa to 0x4b4. label_padding, label_radius and label_square_side are
   * consecutive, from 0x4ab to 0x4ad.
   */
  public static int mtrl_slider_halo_radius = 0x7f0704aa;

  public static int mtrl_slider_label_padding = 0x7f0704ab;

  public static int mtrl_slider_label_radius = 0x7f0704ac;

  public static int mtrl_slider_label_square_side = 0x7f0704ad;

  public static int mtrl_slider_thumb_elevation = 0x7f0704ae;

  public static int mtrl_slider_thumb_radius = 0x7f0704af;

  public static int mtrl_slider_tick_min_spacing = 0x7f0704b0;

  public static int mtrl_slider_tick_radius = 0x7f0704b1;

  public static int mtrl_slider_track_height = 0x7f0704b2;

  public static int mtrl_slider_track_side_padding = 0x7f0704b3;

  public static int mtrl_slider_widget_height = 0x7f0704b4;

  /**
   * Six snackbar entries, 0x4b5 to 0x4ba. The two alpha entries at 0x4b5 and 0x4b7 are separated
   * by background_corner_radius.
   */
  public static int mtrl_snackbar_action_text_color_alpha = 0x7f0704b5;

  public static int mtrl_snackbar_background_corner_radius = 0x7f0704b6;

  public static int mtrl_snackbar_background_overlay_color_alpha = 0x7f0704b7;

  public static int mtrl_snackbar_margin = 0x7f0704b8;

  public static int mtrl_snackbar_message_margin_horizontal = 0x7f0704b9;

  public static int mtrl_snackbar_padding_horizontal = 0x7f0704ba;

  /**
   * Six switch entries, 0x4bb to 0x4c0. The thumb entries (elevation, icon_size, size) come before
   * the track height and width pair.
   */
  public static int mtrl_switch_text_padding = 0x7f0704bb;

  public static int mtrl_switch_thumb_elevation = 0x7f0704bc;

  public static int mtrl_switch_thumb_icon_size = 0x7f0704bd;

  public static int mtrl_switch_thumb_size = 0x7f0704be;

  public static int mtrl_switch_track_height = 0x7f0704bf;

  public static int mtrl_switch_track_width = 0x7f0704c0;

  /**
   * Nine text-input entries, 0x4c1 to 0x4c9. corner_radius_medium (0x4c1) comes before
   * corner_radius_small (0x4c2), and stroke_width_default (0x4c4) before stroke_width_focused
   * (0x4c5).
   */
  public static int mtrl_textinput_box_corner_radius_medium = 0x7f0704c1;

  public static int mtrl_textinput_box_corner_radius_small = 0x7f0704c2;

  public static int mtrl_textinput_box_label_cutout_padding = 0x7f0704c3;

  public static int mtrl_textinput_box_stroke_width_default = 0x7f0704c4;

  public static int mtrl_textinput_box_stroke_width_focused = 0x7f0704c5;

  public static int mtrl_textinput_counter_margin_start = 0x7f0704c6;

  public static int mtrl_textinput_end_icon_margin_start = 0x7f0704c7;

  public static int mtrl_textinput_outline_box_expanded_padding = 0x7f0704c8;

  public static int mtrl_textinput_start_icon_margin_end = 0x7f0704c9;

  public static int mtrl_toolbar_default_height = 0x7f0704ca;

  /**
   * Camel-case tooltip names still sort by ASCII code: arrowSize 0x4cb, cornerSize 0x4cc,
   * minHeight 0x4cd, minWidth 0x4ce, padding 0x4cf. minHeight comes before minWidth because H (72)
   * is below W (87).
   */
  public static int mtrl_tooltip_arrowSize = 0x7f0704cb;

  public static int mtrl_tooltip_cornerSize = 0x7f0704cc;

  public static int mtrl_tooltip_minHeight = 0x7f0704cd;

  public static int mtrl_tooltip_minWidth = 0x7f0704ce;

  public static int mtrl_tooltip_padding = 0x7f0704cf;

  /**
   * Largest value, 0x7f0704d0, decimal 2131166416, well below Integer.MAX_VALUE (2147483647). So
   * every value is a positive int, and signed and unsigned comparisons agree. Any two values
   * differ by at most 0x4d0 − 0x51 = 1151, so comparing by subtraction cannot overflow.
   */
  public static int mtrl_transition_shared_axis_slide_distance = 0x7f0704d0;
}
