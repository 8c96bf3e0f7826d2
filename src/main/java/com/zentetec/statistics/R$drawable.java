/*
 * Maps drawable resource names to packed integer ids, one public static final int per name, with
 * no methods, no mutable state and no call order to respect. Each initializer is a constant
 * expression, so javac copies the number into every class that reads the field. A class compiled
 * against an older value keeps that old number until it is recompiled. Values rise strictly in
 * declaration order, so no two fields share an id, and the entry indices skip ranges that no field
 * here names.
 */
package com.zentetec.statistics;

/**
 * Drawable resource IDs for package com.zentetec.statistics. Each value packs three parts as
 * 0xPPTTEEEE: package byte 0x7f, type byte 0x08 (the same for every field in this class), and a
 * 16-bit entry index. For example, 0x7f080007 splits into package 0x7f, type 0x08 and entry
 * 0x0007, which is 7.
 */
public final class R$drawable {
  /**
   * The lowest entry in this class is 0x0007 (7), so entry indices 0 to 6 of type 0x08 have no
   * field here and the class is not a complete table of the type. From this field through
   * abc_vector_test the entries run without a gap, each one greater than the last by exactly one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  /**
   * The class is final, so it cannot be subclassed, and it declares no constructor, so Java
   * supplies a default public one. An instance holds no fields of its own, so every use goes
   * through these static constants.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  /**
   * Every field is a compile-time constant, so it can serve as a case label in a switch over an
   * int id; two labels can never clash, because the values here all differ.
   */
  public static final int abc_btn_borderless_material = 0x7f080009;
  /**
   * 0x7f08000a has entry 0x000a, which is 10: hexadecimal letters a to f stand for 10 to 15, so
   * the four digits after the type byte must be read in base 16, never as decimal digits.
   */
  public static final int abc_btn_check_material = 0x7f08000a;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
  public static final int abc_btn_colored_material = 0x7f08000d;
  public static final int abc_btn_default_mtrl_shape = 0x7f08000e;
  public static final int abc_btn_radio_material = 0x7f08000f;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080010;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080011;
  /**
   * Numeric suffixes such as _00001 and _00012 belong to the name only; this field's entry is
   * 0x0012 (18), which has no arithmetic tie to the 00001 in its name.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080012;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080013;
  public static final int abc_cab_background_internal_bg = 0x7f080014;
  public static final int abc_cab_background_top_material = 0x7f080015;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080016;
  public static final int abc_control_background_material = 0x7f080017;
  public static final int abc_dialog_material_background = 0x7f080018;
  public static final int abc_edit_text_material = 0x7f080019;
  /**
   * 0x7f08001a in decimal is 2131230746: 0x7f shifted left 24 bits gives 2130706432, 0x08 shifted
   * left 16 bits adds 524288, and entry 26 completes the sum. The top byte 0x7f is below 0x80, so
   * the sign bit stays clear and every id in this class is a positive int.
   */
  public static final int abc_ic_ab_back_material = 0x7f08001a;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001b;
  public static final int abc_ic_clear_material = 0x7f08001c;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001d;
  public static final int abc_ic_go_search_api_material = 0x7f08001e;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001f;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080020;
  public static final int abc_ic_menu_overflow_material = 0x7f080021;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080024;
  public static final int abc_ic_search_api_material = 0x7f080025;
  public static final int abc_ic_star_black_16dp = 0x7f080026;
  public static final int abc_ic_star_black_36dp = 0x7f080027;
  public static final int abc_ic_star_black_48dp = 0x7f080028;
  public static final int abc_ic_star_half_black_16dp = 0x7f080029;
  public static final int abc_ic_star_half_black_36dp = 0x7f08002a;
  public static final int abc_ic_star_half_black_48dp = 0x7f08002b;
  /**
   * Code compares ids as ints, not as names, so renaming a field breaks only source references to
   * the name; changing its number instead silently desynchronises any caller compiled before the
   * change.
   */
  public static final int abc_ic_voice_search_api_material = 0x7f08002c;
  public static final int abc_item_background_holo_dark = 0x7f08002d;
  public static final int abc_item_background_holo_light = 0x7f08002e;
  public static final int abc_list_divider_material = 0x7f08002f;
  public static final int abc_list_divider_mtrl_alpha = 0x7f080030;
  public static final int abc_list_focused_holo = 0x7f080031;
  public static final int abc_list_longpressed_holo = 0x7f080032;
  public static final int abc_list_pressed_holo_dark = 0x7f080033;
  public static final int abc_list_pressed_holo_light = 0x7f080034;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080035;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080036;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080037;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080038;
  public static final int abc_list_selector_holo_dark = 0x7f080039;
  public static final int abc_list_selector_holo_light = 0x7f08003a;
  /**
   * Entry 0x003b is 59; reading the low 16 bits alone, as value & 0xffff, yields that index, and
   * value >>> 16 yields 0x7f08, the package and type bytes together.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003b;
  public static final int abc_popup_background_mtrl_mult = 0x7f08003c;
  public static final int abc_ratingbar_indicator_material = 0x7f08003d;
  public static final int abc_ratingbar_material = 0x7f08003e;
  public static final int abc_ratingbar_small_material = 0x7f08003f;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080040;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080041;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080042;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080043;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080044;
  public static final int abc_seekbar_thumb_material = 0x7f080045;
  public static final int abc_seekbar_tick_mark_material = 0x7f080046;
  public static final int abc_seekbar_track_material = 0x7f080047;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080048;
  public static final int abc_spinner_textfield_background_material = 0x7f080049;
  public static final int abc_switch_thumb_material = 0x7f08004a;
  public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;
  public static final int abc_tab_indicator_material = 0x7f08004c;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;
  public static final int abc_text_cursor_material = 0x7f08004e;
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004f;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080050;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080051;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080052;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080053;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080054;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080055;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080056;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080057;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080058;
  public static final int abc_textfield_search_material = 0x7f080059;
  /**
   * Entry 0x005a (90) closes the unbroken run that began at 0x0007: 90 minus 7 plus 1 gives 84
   * consecutive indices, one for each field from the first one down to here.
   */
  public static final int abc_vector_test = 0x7f08005a;
  /**
   * The value jumps from entry 0x005a to 0x0074 (116), so indices 91 through 115, 25 in all, have
   * no field in this class. Adding one to a known id can therefore land on an index with no
   * matching name here.
   */
  public static final int ad_gift_icon_bg = 0x7f080074;
  public static final int ad_ic_close_white = 0x7f080075;
  /**
   * Entry 0x007c (124) follows 0x0075 (117); the six indices 0x0076 to 0x007b between them have no
   * field here.
   */
  public static final int ad_ic_lock_button = 0x7f08007c;
  public static final int ad_ic_unlock_close = 0x7f08007d;
  /**
   * The eight fields from here to ad_loading_white_bg_3 take entries 0x007e through 0x0085 with no
   * gap, 126 to 133 in decimal.
   */
  public static final int ad_loading_black = 0x7f08007e;
  public static final int ad_loading_black_bg_1 = 0x7f08007f;
  public static final int ad_loading_black_bg_2 = 0x7f080080;
  public static final int ad_loading_black_bg_3 = 0x7f080081;
  public static final int ad_loading_white = 0x7f080082;
  public static final int ad_loading_white_bg_1 = 0x7f080083;
  public static final int ad_loading_white_bg_2 = 0x7f080084;
  public static final int ad_loading_white_bg_3 = 0x7f080085;
  /**
   * Entry 0x0088 is 136; indices 0x0086 and 0x0087 between the previous field and this one have no
   * name in this class.
   */
  public static final int app_test_icon = 0x7f080088;
  public static final int avd_hide_password = 0x7f08008a;
  public static final int avd_show_password = 0x7f08008b;
  /**
   * Entry 0x0090 (144) comes after 0x008b (139), leaving four indices, 0x008c to 0x008f, unnamed
   * here.
   */
  public static final int bd_bg_square_round_corner_blue = 0x7f080090;
  public static final int bd_progress_bar_horizontal_blue = 0x7f080091;
  public static final int bg_ad_loading = 0x7f080093;
  /**
   * The step from 0x0093 (147) to 0x014c (332) leaves 184 indices with no field. Entries now need
   * three hex digits, yet every one still fits the low 16 bits, whose ceiling is 0xffff, or 65535.
   */
  public static final int commercialize_ad_adtag = 0x7f08014c;
  public static final int commercialize_ad_btn_bg_blue = 0x7f08014d;
  /**
   * Entry 0x0154 (340) follows 0x014d (333); the six indices 334 to 339 have no field in this
   * class.
   */
  public static final int commercialize_ad_cover_shadow = 0x7f080154;
  public static final int commercialize_ad_icon = 0x7f080155;
  public static final int commercialize_ad_icon_default = 0x7f080156;
  public static final int commercialize_ad_lock_bg = 0x7f080157;
  public static final int commercialize_ad_star = 0x7f080158;
  public static final int commercialize_interstitial_bg = 0x7f080159;
  public static final int commercialize_interstitial_cancel = 0x7f08015a;
  public static final int commercialize_star_blank = 0x7f08015b;
  public static final int commercialize_star_half = 0x7f08015c;
  /**
   * Entry 0x0163 is 355; the six indices 349 to 354 after commercialize_star_half are unnamed
   * here, and 0x0164 is skipped again before the next field.
   */
  public static final int default_image = 0x7f080163;
  public static final int design_bottom_navigation_item_background = 0x7f080165;
  public static final int design_fab_background = 0x7f080166;
  public static final int design_ic_visibility = 0x7f080167;
  public static final int design_ic_visibility_off = 0x7f080168;
  public static final int design_password_eye = 0x7f080169;
  public static final int design_snackbar_background = 0x7f08016a;
  /**
   * Entry 0x01b5 (437) follows 0x016a (362), so 74 indices lie unnamed between them. From here
   * through gdt_ic_volume_on the 28 fields run without a gap: 0x01d0 minus 0x01b5 plus 1 is 28.
   */
  public static final int gdt_ic_back = 0x7f0801b5;
  public static final int gdt_ic_browse = 0x7f0801b6;
  public static final int gdt_ic_download = 0x7f0801b7;
  public static final int gdt_ic_enter_fullscreen = 0x7f0801b8;
  public static final int gdt_ic_exit_fullscreen = 0x7f0801b9;
  public static final int gdt_ic_express_back_to_port = 0x7f0801ba;
  public static final int gdt_ic_express_close = 0x7f0801bb;
  public static final int gdt_ic_express_enter_fullscreen = 0x7f0801bc;
  public static final int gdt_ic_express_pause = 0x7f0801bd;
  public static final int gdt_ic_express_play = 0x7f0801be;
  public static final int gdt_ic_express_volume_off = 0x7f0801bf;
  public static final int gdt_ic_express_volume_on = 0x7f0801c0;
  public static final int gdt_ic_gesture_arrow_down = 0x7f0801c1;
  public static final int gdt_ic_gesture_arrow_right = 0x7f0801c2;
  public static final int gdt_ic_gesture_hand = 0x7f0801c3;
  public static final int gdt_ic_native_back = 0x7f0801c4;
  public static final int gdt_ic_native_download = 0x7f0801c5;
  public static final int gdt_ic_native_volume_off = 0x7f0801c6;
  public static final int gdt_ic_native_volume_on = 0x7f0801c7;
  public static final int gdt_ic_pause = 0x7f0801c8;
  public static final int gdt_ic_play = 0x7f0801c9;
  public static final int gdt_ic_progress_thumb_normal = 0x7f0801ca;
  public static final int gdt_ic_replay = 0x7f0801cb;
  public static final int gdt_ic_seekbar_background = 0x7f0801cc;
  public static final int gdt_ic_seekbar_progress = 0x7f0801cd;
  public static final int gdt_ic_video_detail_close = 0x7f0801ce;
  public static final int gdt_ic_volume_off = 0x7f0801cf;
  public static final int gdt_ic_volume_on = 0x7f0801d0;
  /**
   * Entry 0x02bb is 699; it follows 0x01d0 (464) with 234 indices unnamed in between, the widest
   * gap up to this point.
   */
  public static final int ic_notification_starter = 0x7f0802bb;
  /**
   * Entry 0x02ef (751) comes 51 indices after the previous unnamed stretch begins at 700; the four
   * shortcut fields that start here run contiguously to 0x02f2.
   */
  public static final int ic_shortcut_battery = 0x7f0802ef;
  public static final int ic_shortcut_cooling = 0x7f0802f0;
  public static final int ic_shortcut_img_clean = 0x7f0802f1;
  public static final int ic_shortcut_uninstall = 0x7f0802f2;
  /**
   * Entry 0x0302 is 770; the 15 indices from 755 to 769 have no field here.
   */
  public static final int ic_stat_bd_notif_download = 0x7f080302;
  /**
   * Entry 0x0510 (1296) follows 0x0302 (770) after 525 unnamed indices. From here the ksad fields
   * climb to 0x0635 with only small skips, and each skip marks an index this class does not name.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f080510;
  public static final int ksad_ad_dislike_gray = 0x7f080511;
  public static final int ksad_ad_dislike_white = 0x7f080512;
  /**
   * Entries 0x0513 to 0x0515, three indices, are skipped between the dislike fields and this one
   * at 0x0516 (1302).
   */
  public static final int ksad_app_score_gray = 0x7f080516;
  public static final int ksad_app_score_half = 0x7f080517;
  public static final int ksad_app_score_yellow = 0x7f080518;
  public static final int ksad_arrow_left = 0x7f080519;
  public static final int ksad_author_live_tip = 0x7f08051a;
  public static final int ksad_btn_arrow_gray = 0x7f08051b;
  public static final int ksad_btn_arrow_light = 0x7f08051c;
  public static final int ksad_comment_bottom_ad_bg = 0x7f08051d;
  public static final int ksad_comment_bottom_ad_night_bg = 0x7f08051e;
  public static final int ksad_comment_bottom_ad_panel_close_img = 0x7f08051f;
  public static final int ksad_comment_bottom_ad_panel_close_img_night = 0x7f080520;
  public static final int ksad_comment_bottom_link_btn_bg = 0x7f080521;
  public static final int ksad_content_alliance_detail_bottom_bg = 0x7f080522;
  public static final int ksad_content_feed_home_item_bg = 0x7f080523;
  public static final int ksad_content_feed_item_close = 0x7f080524;
  /**
   * A _night field sits one entry above its plain twin here (0x0525 after 0x0524), but that
   * follows only from the sort order of the values. Nothing in the class ties the two, so adding
   * one to a plain id is not a valid way to reach its _night partner.
   */
  public static final int ksad_content_feed_item_close_night = 0x7f080525;
  public static final int ksad_content_feed_play = 0x7f080526;
  public static final int ksad_content_feed_right_arrow = 0x7f080527;
  /**
   * Entry 0x0529 follows 0x0527; index 0x0528 has no field in this class.
   */
  public static final int ksad_content_logo_bg = 0x7f080529;
  public static final int ksad_content_more_report_dislike_content_item_bg = 0x7f08052a;
  public static final int ksad_content_more_report_dislike_content_item_bg_night = 0x7f08052b;
  public static final int ksad_content_navi_back = 0x7f08052c;
  public static final int ksad_content_network_error = 0x7f08052d;
  public static final int ksad_default_ad_author_icon = 0x7f08052e;
  public static final int ksad_default_app_icon = 0x7f08052f;
  public static final int ksad_download_progress_mask_bg = 0x7f080530;
  public static final int ksad_draw_bottom_bg = 0x7f080531;
  public static final int ksad_draw_card_close = 0x7f080532;
  public static final int ksad_draw_card_white_bg = 0x7f080533;
  public static final int ksad_draw_concert_light_bg = 0x7f080534;
  public static final int ksad_draw_convert_light_press = 0x7f080535;
  public static final int ksad_draw_convert_light_unpress = 0x7f080536;
  public static final int ksad_draw_convert_normal_bg = 0x7f080537;
  public static final int ksad_draw_download_progress = 0x7f080538;
  /**
   * Entry 0x053a (1338) skips 0x0539, which has no name here.
   */
  public static final int ksad_emotion_loading = 0x7f08053a;
  public static final int ksad_enter_5_like = 0x7f08053b;
  public static final int ksad_entry_5_video_bg = 0x7f08053c;
  public static final int ksad_entry_arrow = 0x7f08053d;
  public static final int ksad_entry_bg_black = 0x7f08053e;
  public static final int ksad_entry_bg_black_pressed = 0x7f08053f;
  public static final int ksad_entry_bg_black_selector = 0x7f080540;
  public static final int ksad_entry_bg_gray = 0x7f080541;
  public static final int ksad_entry_bg_gray_pressed = 0x7f080542;
  public static final int ksad_entry_bg_gray_selector = 0x7f080543;
  /**
   * Entry 0x0545 skips 0x0544; the selector, focus and pressed fields after it run on contiguously
   * to 0x0573.
   */
  public static final int ksad_entry_item_ad_button_bg = 0x7f080545;
  public static final int ksad_entry_item_ad_button_bg_selector = 0x7f080546;
  public static final int ksad_entry_item_ad_button_focus_bg = 0x7f080547;
  public static final int ksad_entry_item_ad_button_focus_pressed_bg = 0x7f080548;
  public static final int ksad_entry_like = 0x7f080549;
  public static final int ksad_entry_play = 0x7f08054a;
  public static final int ksad_entry_play_pressed = 0x7f08054b;
  public static final int ksad_entry_play_selector = 0x7f08054c;
  public static final int ksad_entrybig_play = 0x7f08054d;
  public static final int ksad_entrybig_play_pressed = 0x7f08054e;
  public static final int ksad_entrybig_play_selector = 0x7f08054f;
  public static final int ksad_entryitem4_play = 0x7f080550;
  public static final int ksad_entryitem5_play = 0x7f080551;
  public static final int ksad_entryitem_top_bg = 0x7f080552;
  public static final int ksad_entrytitle_arrow = 0x7f080553;
  public static final int ksad_entrytitle_arrow_night = 0x7f080554;
  public static final int ksad_feed_app_download_before_bg = 0x7f080555;
  public static final int ksad_feed_download_progress = 0x7f080556;
  public static final int ksad_feed_immerse_image_bg = 0x7f080557;
  public static final int ksad_feed_item_cover_bg = 0x7f080558;
  public static final int ksad_feed_item_cover_bg_night = 0x7f080559;
  public static final int ksad_feed_item_cover_large_bg = 0x7f08055a;
  public static final int ksad_feed_item_cover_large_bg_night = 0x7f08055b;
  public static final int ksad_feed_item_cover_small_bg = 0x7f08055c;
  public static final int ksad_feed_item_cover_small_bg_night = 0x7f08055d;
  public static final int ksad_feed_item_covert_btn_finish_bg = 0x7f08055e;
  public static final int ksad_feed_item_covert_btn_finish_normal_bg = 0x7f08055f;
  public static final int ksad_feed_item_covert_btn_finish_selected_bg = 0x7f080560;
  public static final int ksad_feed_item_covert_btn_idle_bg = 0x7f080561;
  public static final int ksad_feed_item_covert_btn_idle_bg_night = 0x7f080562;
  public static final int ksad_feed_item_covert_btn_idle_normal_bg = 0x7f080563;
  public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 0x7f080564;
  public static final int ksad_feed_item_covert_btn_idle_selected_bg = 0x7f080565;
  public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 0x7f080566;
  public static final int ksad_feed_item_single_large_covert_btn_bg = 0x7f080567;
  public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 0x7f080568;
  public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 0x7f080569;
  public static final int ksad_front_page_close = 0x7f08056a;
  public static final int ksad_front_page_float_close = 0x7f08056b;
  public static final int ksad_func_button_media_share = 0x7f08056c;
  public static final int ksad_func_button_media_share_night = 0x7f08056d;
  public static final int ksad_func_button_photo_report_dislike = 0x7f08056e;
  public static final int ksad_func_button_photo_report_dislike_night = 0x7f08056f;
  public static final int ksad_func_button_photo_report_dislike_panel_close = 0x7f080570;
  public static final int ksad_func_button_photo_report_dislike_panel_close_night = 0x7f080571;
  public static final int ksad_func_button_photo_share_2 = 0x7f080572;
  public static final int ksad_func_button_photo_share_night = 0x7f080573;
  /**
   * Entry 0x0575 (1397) follows 0x0573, leaving 0x0574 unnamed here.
   */
  public static final int ksad_home_banner_ad_link_btn = 0x7f080575;
  public static final int ksad_home_banner_bg = 0x7f080576;
  public static final int ksad_home_banner_close_img = 0x7f080577;
  public static final int ksad_home_feed_item_like_icon = 0x7f080578;
  public static final int ksad_horizontal_back_btn = 0x7f080579;
  public static final int ksad_horizontal_detail_ad_close = 0x7f08057a;
  public static final int ksad_horizontal_detail_bottom_bg = 0x7f08057b;
  public static final int ksad_horizontal_detail_item_video_watch_item = 0x7f08057c;
  public static final int ksad_horizontal_detail_kuaikandian_water_mark = 0x7f08057d;
  public static final int ksad_horizontal_detail_related_cover_bg = 0x7f08057e;
  public static final int ksad_horizontal_detail_top_bg = 0x7f08057f;
  public static final int ksad_horizontal_detail_video_bottom_progress_thumb = 0x7f080580;
  public static final int ksad_horizontal_detail_video_error_btn_bg = 0x7f080581;
  public static final int ksad_horizontal_detail_video_feed_divider_bg = 0x7f080582;
  public static final int ksad_horizontal_detail_video_pause_img = 0x7f080583;
  public static final int ksad_horizontal_detail_video_play_img = 0x7f080584;
  public static final int ksad_horizontal_detail_video_progress_bg = 0x7f080585;
  public static final int ksad_horizontal_detail_video_related_arrow = 0x7f080586;
  public static final int ksad_horizontal_detail_video_related_divider_bg = 0x7f080587;
  public static final int ksad_horizontal_detail_video_replay_img = 0x7f080588;
  /**
   * Entry 0x058a skips 0x0589 after the replay field at 0x0588.
   */
  public static final int ksad_horizontal_feed_item_video_like_item_like = 0x7f08058a;
  public static final int ksad_horizontal_feed_item_video_like_item_unlike = 0x7f08058b;
  /**
   * Entry 0x058e (1422) follows 0x058b; the two indices 0x058c and 0x058d are unnamed in this
   * class.
   */
  public static final int ksad_horizontal_feed_item_video_watch_item = 0x7f08058e;
  public static final int ksad_horizontal_video_like_item = 0x7f08058f;
  /**
   * Entry 0x059b (1435) follows 0x058f (1423), so the 11 indices 1424 to 1434 have no field here.
   */
  public static final int ksad_loading_btn_bg = 0x7f08059b;
  public static final int ksad_loading_btn_rect_bg = 0x7f08059c;
  public static final int ksad_loading_entry = 0x7f08059d;
  public static final int ksad_logo_gray = 0x7f08059e;
  public static final int ksad_logo_white = 0x7f08059f;
  public static final int ksad_look_related_close_btn = 0x7f0805a0;
  public static final int ksad_message_toast_2_bg = 0x7f0805a2;
  public static final int ksad_message_toast_bg = 0x7f0805a3;
  public static final int ksad_native_video_duration_bg = 0x7f0805a4;
  public static final int ksad_nav_btn_back_white_normal = 0x7f0805a5;
  public static final int ksad_nav_btn_back_white_shadow = 0x7f0805a6;
  public static final int ksad_navi_back_selector = 0x7f0805a7;
  public static final int ksad_navi_close_selector = 0x7f0805a8;
  public static final int ksad_navigation_back = 0x7f0805a9;
  public static final int ksad_navigation_back_pressed = 0x7f0805aa;
  public static final int ksad_navigation_close = 0x7f0805ab;
  public static final int ksad_navigation_close_pressed = 0x7f0805ac;
  /**
   * Entry 0x05af skips 0x05ad and 0x05ae; the next two-index skip comes at 0x05b4 and 0x05b5,
   * before ksad_page_loading_error_retry_dark_bg.
   */
  public static final int ksad_notification_default_icon = 0x7f0805af;
  public static final int ksad_notification_install_bg = 0x7f0805b0;
  public static final int ksad_notification_progress = 0x7f0805b1;
  public static final int ksad_notification_small_icon = 0x7f0805b2;
  public static final int ksad_page_close = 0x7f0805b3;
  public static final int ksad_page_loading_error_retry_dark_bg = 0x7f0805b6;
  public static final int ksad_page_loading_error_retry_light_bg = 0x7f0805b7;
  public static final int ksad_page_loading_network_error = 0x7f0805b8;
  public static final int ksad_patch_ad_actionbar_bg = 0x7f0805b9;
  public static final int ksad_patch_ad_close_btn = 0x7f0805ba;
  public static final int ksad_photo_bottom_panel_bg = 0x7f0805bb;
  public static final int ksad_photo_bottom_panel_night_bg = 0x7f0805bc;
  public static final int ksad_photo_comment_ad_item_link_img = 0x7f0805bd;
  public static final int ksad_photo_comment_ad_item_link_img_night = 0x7f0805be;
  public static final int ksad_photo_comment_button_2 = 0x7f0805bf;
  /**
   * Entry 0x05c1 skips 0x05c0, which lies between the two comment-button fields and has no name
   * here.
   */
  public static final int ksad_photo_comment_button_normal = 0x7f0805c1;
  public static final int ksad_photo_comment_button_pressed = 0x7f0805c2;
  public static final int ksad_photo_comment_item_self = 0x7f0805c3;
  public static final int ksad_photo_comment_like_button_2_normal = 0x7f0805c4;
  public static final int ksad_photo_comment_like_button_2_selected = 0x7f0805c5;
  public static final int ksad_photo_comment_list_panel_close_btn_night = 0x7f0805c6;
  public static final int ksad_photo_comment_list_panel_close_btn_normal = 0x7f0805c7;
  public static final int ksad_photo_default_author_icon = 0x7f0805c8;
  public static final int ksad_photo_default_author_icon_2 = 0x7f0805c9;
  public static final int ksad_photo_detail_bottom_mask_bg = 0x7f0805ca;
  public static final int ksad_photo_detail_top_mask_bg = 0x7f0805cb;
  public static final int ksad_photo_hot_enter_label = 0x7f0805cd;
  public static final int ksad_photo_like_button_2_normal = 0x7f0805ce;
  public static final int ksad_photo_like_button_2_selected = 0x7f0805cf;
  public static final int ksad_photo_look_related_bottom_button = 0x7f0805d0;
  /**
   * Entry 0x05d2 skips 0x05d1, and the next field skips 0x05d3 as well, so nearby ids cannot be
   * found by counting fields.
   */
  public static final int ksad_photo_more_button_2_bg = 0x7f0805d2;
  public static final int ksad_photo_more_button_normal = 0x7f0805d4;
  public static final int ksad_photo_more_button_pressed = 0x7f0805d5;
  public static final int ksad_photo_video_play_icon = 0x7f0805d6;
  public static final int ksad_photo_video_play_icon_2 = 0x7f0805d7;
  public static final int ksad_profile_author_icon = 0x7f0805d8;
  public static final int ksad_profile_like_icon = 0x7f0805da;
  public static final int ksad_profile_nav_btn_back_shadow = 0x7f0805db;
  public static final int ksad_profile_nav_btn_back_white = 0x7f0805dc;
  public static final int ksad_profile_watched_icon = 0x7f0805dd;
  public static final int ksad_realted_video_cover_bg = 0x7f0805de;
  public static final int ksad_related_item_bottom_bg = 0x7f0805df;
  public static final int ksad_related_panel_bg = 0x7f0805e0;
  public static final int ksad_reward_call_bg = 0x7f0805e1;
  public static final int ksad_reward_icon_detail = 0x7f0805e2;
  public static final int ksad_round_light = 0x7f0805e4;
  public static final int ksad_sdk_logo = 0x7f0805e5;
  public static final int ksad_slide_profile_corner_left_bottom = 0x7f0805e6;
  public static final int ksad_slide_profile_corner_left_top = 0x7f0805e7;
  public static final int ksad_slide_profile_corner_right_bottom = 0x7f0805e8;
  public static final int ksad_slide_profile_corner_right_top = 0x7f0805e9;
  public static final int ksad_slide_profile_item_bg = 0x7f0805ea;
  public static final int ksad_slide_profile_item_bg_normal = 0x7f0805eb;
  public static final int ksad_slide_profile_item_bg_selected = 0x7f0805ec;
  public static final int ksad_slide_profile_item_play_icon = 0x7f0805ed;
  public static final int ksad_slide_profile_pause = 0x7f0805ee;
  public static final int ksad_slide_profile_play = 0x7f0805ef;
  public static final int ksad_splash_logo = 0x7f0805f0;
  public static final int ksad_splash_logo_bg = 0x7f0805f1;
  public static final int ksad_splash_mute = 0x7f0805f2;
  public static final int ksad_splash_mute_pressed = 0x7f0805f3;
  public static final int ksad_splash_preload = 0x7f0805f4;
  public static final int ksad_splash_sound_selector = 0x7f0805f5;
  public static final int ksad_splash_unmute = 0x7f0805f6;
  public static final int ksad_splash_unmute_pressed = 0x7f0805f7;
  public static final int ksad_toast_text = 0x7f0805f8;
  /**
   * Entry 0x05fe (1534) follows 0x05f8 (1528), leaving five indices, 0x05f9 to 0x05fd, unnamed in
   * this class.
   */
  public static final int ksad_trend_list_logo_1 = 0x7f0805fe;
  public static final int ksad_trend_list_logo_2 = 0x7f0805ff;
  public static final int ksad_trend_list_logo_3 = 0x7f080600;
  public static final int ksad_trend_list_panel_bg = 0x7f080601;
  public static final int ksad_trend_list_panel_close_button = 0x7f080602;
  public static final int ksad_trend_panel_item_cover_bg = 0x7f080603;
  public static final int ksad_trend_title_bg = 0x7f080604;
  public static final int ksad_trends_rolling_bg = 0x7f080605;
  public static final int ksad_trends_rolling_up_arrow = 0x7f080606;
  public static final int ksad_tube_detail_tag_bg = 0x7f080607;
  public static final int ksad_tube_enter_icon = 0x7f080609;
  public static final int ksad_tube_episode_cover_bg = 0x7f08060a;
  public static final int ksad_tube_episode_more_button = 0x7f08060b;
  public static final int ksad_tube_fragment_loading_masker = 0x7f08060c;
  public static final int ksad_tube_hot_episode_name_right_drawable = 0x7f08060d;
  public static final int ksad_tube_trend_episode_cover_marker_bg = 0x7f08060f;
  public static final int ksad_tube_trend_title_drawable = 0x7f080610;
  public static final int ksad_video_actionbar_app_progress = 0x7f080611;
  public static final int ksad_video_actionbar_cover_bg = 0x7f080612;
  public static final int ksad_video_actionbar_cover_normal = 0x7f080613;
  public static final int ksad_video_actionbar_cover_pressed = 0x7f080614;
  public static final int ksad_video_actionbar_h5_bg = 0x7f080615;
  public static final int ksad_video_app_12_bg = 0x7f080616;
  public static final int ksad_video_app_16_bg = 0x7f080617;
  public static final int ksad_video_app_20_bg = 0x7f080618;
  public static final int ksad_video_btn_bg = 0x7f080619;
  public static final int ksad_video_closedialog_bg = 0x7f08061a;
  public static final int ksad_video_install_bg = 0x7f08061b;
  public static final int ksad_video_play = 0x7f08061c;
  public static final int ksad_video_player_back_btn = 0x7f08061e;
  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f08061f;
  public static final int ksad_video_player_fullscreen_btn = 0x7f080620;
  public static final int ksad_video_player_pause_btn = 0x7f080621;
  public static final int ksad_video_player_pause_center = 0x7f080622;
  public static final int ksad_video_player_play_btn = 0x7f080623;
  public static final int ksad_video_player_play_center = 0x7f080624;
  public static final int ksad_video_progress = 0x7f080625;
  public static final int ksad_video_progress_normal = 0x7f080626;
  public static final int ksad_video_reward_icon = 0x7f080627;
  public static final int ksad_video_seek_line = 0x7f080628;
  /**
   * Entry 0x062a skips 0x0629 after ksad_video_seek_line at 0x0628.
   */
  public static final int ksad_video_skip_icon = 0x7f08062a;
  public static final int ksad_video_sound_close = 0x7f08062b;
  public static final int ksad_video_sound_open = 0x7f08062c;
  public static final int ksad_video_sound_selector = 0x7f08062d;
  public static final int ksad_video_water_mark_icon = 0x7f08062e;
  public static final int ksad_water_logo = 0x7f08062f;
  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f080630;
  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f080631;
  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f080632;
  public static final int ksad_web_tip_bar_close_button = 0x7f080633;
  public static final int ksad_webview_titlebar_back = 0x7f080634;
  /**
   * Entry 0x0635 (1589) is the highest of the ksad fields; the next field in this class does not
   * appear until entry 0x067e.
   */
  public static final int ksad_webview_titlebar_back_normal = 0x7f080635;
  /**
   * Entry 0x067e is 1662; 1662 minus 1589 minus 1 leaves 72 indices unnamed between the last ksad
   * field and this one.
   */
  public static final int navigation_empty_icon = 0x7f08067e;
  /**
   * Entry 0x0686 follows 0x067e, so the seven indices 0x067f to 0x0685 have no field here; the
   * notification fields then run to 0x0692 with only 0x068d skipped.
   */
  public static final int notification_action_background = 0x7f080686;
  public static final int notification_bg = 0x7f080687;
  public static final int notification_bg_low = 0x7f080688;
  public static final int notification_bg_low_normal = 0x7f080689;
  public static final int notification_bg_low_pressed = 0x7f08068a;
  public static final int notification_bg_normal = 0x7f08068b;
  public static final int notification_bg_normal_pressed = 0x7f08068c;
  public static final int notification_icon_background = 0x7f08068e;
  public static final int notification_template_icon_bg = 0x7f08068f;
  public static final int notification_template_icon_low_bg = 0x7f080690;
  public static final int notification_tile_bg = 0x7f080691;
  public static final int notify_panel_notification_icon_bg = 0x7f080692;
  /**
   * Entry 0x0834 (2100) follows 0x0692 (1682), leaving 417 unnamed indices, the largest gap in
   * this class.
   */
  public static final int tooltip_frame_dark = 0x7f080834;
  public static final int tooltip_frame_light = 0x7f080835;
  /**
   * Entry 0x0840 (2112) follows 0x0835, so indices 0x0836 to 0x083f, ten in all, have no field
   * here. The 18 fields from here to the end run without a gap: 0x0851 minus 0x0840 plus 1 is 18.
   */
  public static final int tt_appdownloader_action_bg = 0x7f080840;
  public static final int tt_appdownloader_action_new_bg = 0x7f080841;
  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f080842;
  public static final int tt_appdownloader_detail_download_success_bg = 0x7f080843;
  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f080844;
  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f080845;
  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f080846;
  public static final int ttdownloader_bg_appinfo_btn = 0x7f080847;
  public static final int ttdownloader_bg_appinfo_dialog = 0x7f080848;
  public static final int ttdownloader_bg_button_blue_corner = 0x7f080849;
  public static final int ttdownloader_bg_kllk_btn1 = 0x7f08084a;
  public static final int ttdownloader_bg_kllk_btn2 = 0x7f08084b;
  public static final int ttdownloader_bg_transparent = 0x7f08084c;
  public static final int ttdownloader_bg_white_corner = 0x7f08084d;
  public static final int ttdownloader_dash_line = 0x7f08084e;
  public static final int ttdownloader_icon_back_arrow = 0x7f08084f;
  public static final int ttdownloader_icon_download = 0x7f080850;
  /**
   * The highest id in this class: entry 0x0851 is 2129, and the full value 2131230720 plus 2129
   * gives 2131232849, still well below the int ceiling of 2147483647.
   */
  public static final int ttdownloader_icon_yes = 0x7f080851;
}
