/*
 * Maps drawable resource names to the int IDs that Android resource lookups take, with one public
 * static final int per name, no methods and no mutable state. Fields run in the order of their
 * names, compared character by character, and their values rise in step with that order, so a
 * name's position and its number go together. Each field is a compile-time constant, so javac
 * copies its value into any class that reads it, and a changed number reaches only callers that
 * are compiled again.
 */
package com.test.rommatch;

/**
 * Declared final so no subclass can add or hide fields, and every member is static, so code reads
 * a value through the class name without creating an instance. Because no field is ever assigned
 * after initialisation, concurrent readers on any thread see the same numbers with no locking.
 */
public final class R$drawable {
    /**
     * Android packs a resource ID as a package byte, a type byte and a 16-bit entry index.
     * 2131230727 is 0x7F080007, so this first field is entry 7 under type 0x08 of package 0x7F,
     * the byte used for an app's own resources. Every value down to the last, 2131232870 or
     * 0x7F080866, keeps the same upper half 0x7F08, so the whole table lies within a single
     * resource type.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    /**
     * The pair _000 and _015 takes 2131230731 and 2131230732. Names are compared as text, not as
     * numbers. That gives the same order here only because both suffixes have three digits; with
     * unequal digit counts the order can differ, as the limit_ groups further down show.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
    public static final int abc_btn_colored_material = 2131230733;
    public static final int abc_btn_default_mtrl_shape = 2131230734;
    public static final int abc_btn_radio_material = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;
    /**
     * The suffixes 00001 and 00012 are zero-padded to the same width, so text order and numeric
     * order agree and the two IDs, 2131230738 and 2131230739, rise with the frame number.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;
    public static final int abc_cab_background_internal_bg = 2131230740;
    public static final int abc_cab_background_top_material = 2131230741;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230742;
    public static final int abc_control_background_material = 2131230743;
    public static final int abc_dialog_material_background = 2131230744;
    public static final int abc_edit_text_material = 2131230745;
    public static final int abc_ic_ab_back_material = 2131230746;
    /**
     * arrow_drop_right sorts after ab_back because the names first differ at their fifth character
     * after ic_, where b comes before r; this is why it gets 2131230747, one above 2131230746.
     */
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230747;
    public static final int abc_ic_clear_material = 2131230748;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230749;
    public static final int abc_ic_go_search_api_material = 2131230750;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230751;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230752;
    public static final int abc_ic_menu_overflow_material = 2131230753;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230754;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230755;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230756;
    public static final int abc_ic_search_api_material = 2131230757;
    /**
     * The star drawables come in three sizes for full and half stars, six fields from 2131230758
     * to 2131230763 with no skipped value. Within each shape the 16dp, 36dp and 48dp names sort by
     * text, which matches size order only because every size here has two digits.
     */
    public static final int abc_ic_star_black_16dp = 2131230758;
    public static final int abc_ic_star_black_36dp = 2131230759;
    public static final int abc_ic_star_black_48dp = 2131230760;
    public static final int abc_ic_star_half_black_16dp = 2131230761;
    public static final int abc_ic_star_half_black_36dp = 2131230762;
    public static final int abc_ic_star_half_black_48dp = 2131230763;
    public static final int abc_ic_voice_search_api_material = 2131230764;
    public static final int abc_item_background_holo_dark = 2131230765;
    public static final int abc_item_background_holo_light = 2131230766;
    public static final int abc_list_divider_material = 2131230767;
    public static final int abc_list_divider_mtrl_alpha = 2131230768;
    public static final int abc_list_focused_holo = 2131230769;
    public static final int abc_list_longpressed_holo = 2131230770;
    public static final int abc_list_pressed_holo_dark = 2131230771;
    public static final int abc_list_pressed_holo_light = 2131230772;
    /**
     * Names that share a long prefix, such as the transition_holo and disabled_holo variants, are
     * ordered first by the word where they part, then by dark before light, giving 2131230773 to
     * 2131230778 across six consecutive lines.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131230773;
    public static final int abc_list_selector_background_transition_holo_light = 2131230774;
    public static final int abc_list_selector_disabled_holo_dark = 2131230775;
    public static final int abc_list_selector_disabled_holo_light = 2131230776;
    public static final int abc_list_selector_holo_dark = 2131230777;
    public static final int abc_list_selector_holo_light = 2131230778;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230779;
    public static final int abc_popup_background_mtrl_mult = 2131230780;
    public static final int abc_ratingbar_indicator_material = 2131230781;
    public static final int abc_ratingbar_material = 2131230782;
    public static final int abc_ratingbar_small_material = 2131230783;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230785;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230786;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230787;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230788;
    public static final int abc_seekbar_thumb_material = 2131230789;
    public static final int abc_seekbar_tick_mark_material = 2131230790;
    public static final int abc_seekbar_track_material = 2131230791;
    public static final int abc_spinner_mtrl_am_alpha = 2131230792;
    public static final int abc_spinner_textfield_background_material = 2131230793;
    public static final int abc_switch_thumb_material = 2131230794;
    public static final int abc_switch_track_mtrl_alpha = 2131230795;
    public static final int abc_tab_indicator_material = 2131230796;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230797;
    public static final int abc_text_cursor_material = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230799;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230804;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230805;
    public static final int abc_textfield_default_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_material = 2131230809;
    /**
     * This is the last abc_ entry at 2131230810. The next field, about_back_black, takes
     * 2131230811, because about sorts after abc at the third letter: c is below o.
     */
    public static final int abc_vector_test = 2131230810;
    public static final int about_back_black = 2131230811;
    /**
     * The value jumps from 2131230811 to 2131230836, so the 24 entry indices from 2131230812 to
     * 2131230835 belong to no field of this class. A lookup by an integer in that range will not
     * match any name here, so code should always pass one of these constants rather than a number
     * it computed.
     */
    public static final int ad_gift_icon_bg = 2131230836;
    public static final int ad_ic_close_white = 2131230837;
    /**
     * The ID jumps from 2131230837 to 2131230844, leaving six indices unused by fields here. The
     * lock and unlock icons still sort together under ad_ic_, because lock comes before unlock at
     * the first letter.
     */
    public static final int ad_ic_lock_button = 2131230844;
    public static final int ad_ic_unlock_close = 2131230845;
    /**
     * A name that is a prefix of a longer one sorts first, so ad_loading_black at 2131230846 comes
     * before its _bg_1 to _bg_3 variants at 2131230847 to 2131230849. The white set repeats the
     * same layout from 2131230850 to 2131230853.
     */
    public static final int ad_loading_black = 2131230846;
    public static final int ad_loading_black_bg_1 = 2131230847;
    public static final int ad_loading_black_bg_2 = 2131230848;
    public static final int ad_loading_black_bg_3 = 2131230849;
    public static final int ad_loading_white = 2131230850;
    public static final int ad_loading_white_bg_1 = 2131230851;
    public static final int ad_loading_white_bg_2 = 2131230852;
    public static final int ad_loading_white_bg_3 = 2131230853;
    public static final int app_test_icon = 2131230856;
    public static final int avd_hide_password = 2131230858;
    public static final int avd_show_password = 2131230859;
    /**
     * banner comes before bd_ because a is below d at the second letter. Its value 2131230860
     * leaves 2131230857 unused between app_test_icon and the avd_ pair, while the avd_ fields take
     * 2131230858 and 2131230859 directly.
     */
    public static final int banner = 2131230860;
    public static final int bd_bg_square_round_corner_blue = 2131230864;
    public static final int bd_progress_bar_horizontal_blue = 2131230865;
    public static final int bg_ad_loading = 2131230867;
    public static final int bg_custom_toast = 2131230878;
    public static final int bg_dialog_floating_window_permission_tips = 2131230885;
    public static final int bg_dialog_permissiontps = 2131230886;
    public static final int bg_dialog_permissiontps_repair = 2131230887;
    public static final int bg_fragment_permission_list_repair = 2131230890;
    public static final int bg_loading = 2131230905;
    public static final int bg_permissionopenprogress_btn = 2131230917;
    public static final int bg_repaire_bt = 2131230926;
    /**
     * bg_toast sits at 2131230975, 49 above bg_repaire_bt at 2131230926, so 48 indices between
     * them are held by no field here. Its position after bg_repaire_bt follows from r being below
     * t at the fourth character.
     */
    public static final int bg_toast = 2131230975;
    public static final int blue_loading_anim = 2131230991;
    public static final int brvah_sample_footer_loading = 2131231004;
    public static final int brvah_sample_footer_loading_progress = 2131231005;
    /**
     * color_app_bg at 2131231048 follows the brvah_ pair at 2131231004 and 2131231005. brvah names
     * are used exactly as written and sort under b before c.
     */
    public static final int color_app_bg = 2131231048;
    public static final int commercialize_ad_adtag = 2131231052;
    public static final int commercialize_ad_btn_bg_blue = 2131231053;
    public static final int commercialize_ad_cover_shadow = 2131231060;
    public static final int commercialize_ad_icon = 2131231061;
    public static final int commercialize_ad_icon_default = 2131231062;
    public static final int commercialize_ad_lock_bg = 2131231063;
    public static final int commercialize_ad_star = 2131231064;
    public static final int commercialize_interstitial_bg = 2131231065;
    public static final int commercialize_interstitial_cancel = 2131231066;
    public static final int commercialize_star_blank = 2131231067;
    public static final int commercialize_star_half = 2131231068;
    /**
     * complete comes right after the commercialize_ fields, at 2131231069, one above
     * commercialize_star_half, because comm sorts before comp at the fourth letter, where m is
     * below p.
     */
    public static final int complete = 2131231069;
    public static final int default_image = 2131231075;
    public static final int design_bottom_navigation_item_background = 2131231077;
    public static final int design_fab_background = 2131231078;
    public static final int design_ic_visibility = 2131231079;
    public static final int design_ic_visibility_off = 2131231080;
    public static final int design_password_eye = 2131231081;
    public static final int design_snackbar_background = 2131231082;
    /**
     * The gdt_ group runs through 28 fields, from 2131231157 to 2131231184, with every value in
     * that range taken. Its icons and express_ or native_ variants are spread through the range
     * only by name order, not grouped by kind.
     */
    public static final int gdt_ic_back = 2131231157;
    public static final int gdt_ic_browse = 2131231158;
    public static final int gdt_ic_download = 2131231159;
    public static final int gdt_ic_enter_fullscreen = 2131231160;
    public static final int gdt_ic_exit_fullscreen = 2131231161;
    public static final int gdt_ic_express_back_to_port = 2131231162;
    public static final int gdt_ic_express_close = 2131231163;
    public static final int gdt_ic_express_enter_fullscreen = 2131231164;
    public static final int gdt_ic_express_pause = 2131231165;
    public static final int gdt_ic_express_play = 2131231166;
    public static final int gdt_ic_express_volume_off = 2131231167;
    public static final int gdt_ic_express_volume_on = 2131231168;
    public static final int gdt_ic_gesture_arrow_down = 2131231169;
    public static final int gdt_ic_gesture_arrow_right = 2131231170;
    public static final int gdt_ic_gesture_hand = 2131231171;
    public static final int gdt_ic_native_back = 2131231172;
    public static final int gdt_ic_native_download = 2131231173;
    public static final int gdt_ic_native_volume_off = 2131231174;
    public static final int gdt_ic_native_volume_on = 2131231175;
    public static final int gdt_ic_pause = 2131231176;
    public static final int gdt_ic_play = 2131231177;
    public static final int gdt_ic_progress_thumb_normal = 2131231178;
    public static final int gdt_ic_replay = 2131231179;
    public static final int gdt_ic_seekbar_background = 2131231180;
    public static final int gdt_ic_seekbar_progress = 2131231181;
    public static final int gdt_ic_video_detail_close = 2131231182;
    public static final int gdt_ic_volume_off = 2131231183;
    public static final int gdt_ic_volume_on = 2131231184;
    /**
     * The value jumps from 2131231184 to 2131231380, so 195 indices lie between gdt_ic_volume_on
     * and ic_launcher_about with no field here. The three ic_launcher_ names then take 2131231380
     * to 2131231382 in a row.
     */
    public static final int ic_launcher_about = 2131231380;
    public static final int ic_launcher_background = 2131231381;
    public static final int ic_launcher_foreground = 2131231382;
    public static final int ic_mtrl_chip_checked_black = 2131231405;
    public static final int ic_mtrl_chip_checked_circle = 2131231406;
    public static final int ic_mtrl_chip_close_circle = 2131231407;
    public static final int ic_notification_starter = 2131231419;
    /**
     * The four ic_shortcut_ names are consecutive, from 2131231471 to 2131231474, ordered battery,
     * cooling, img_clean, uninstall by their first differing letter.
     */
    public static final int ic_shortcut_battery = 2131231471;
    public static final int ic_shortcut_cooling = 2131231472;
    public static final int ic_shortcut_img_clean = 2131231473;
    public static final int ic_shortcut_uninstall = 2131231474;
    public static final int ic_stat_bd_notif_download = 2131231490;
    /**
     * icon_arrow_right follows ic_stat_bd_notif_download because, at the third character, the
     * underscore (0x5F) is below the letter o (0x6F). The same rule puts ic_ names ahead of icon_
     * and, further down, tt_ ahead of ttdownloader.
     */
    public static final int icon_arrow_right = 2131231531;
    /**
     * The ksad_ group starts at 2131232016, which is 0x7F080510, entry 1296, and ends at
     * 2131232309, entry 1589. That spans 294 indices across 253 fields, so 41 indices inside the
     * range have no field here; neighbours in this list are therefore not always one apart.
     */
    public static final int ksad_ad_dislike_bottom = 2131232016;
    public static final int ksad_ad_dislike_gray = 2131232017;
    public static final int ksad_ad_dislike_white = 2131232018;
    public static final int ksad_app_score_gray = 2131232022;
    public static final int ksad_app_score_half = 2131232023;
    public static final int ksad_app_score_yellow = 2131232024;
    public static final int ksad_arrow_left = 2131232025;
    public static final int ksad_author_live_tip = 2131232026;
    public static final int ksad_btn_arrow_gray = 2131232027;
    public static final int ksad_btn_arrow_light = 2131232028;
    public static final int ksad_comment_bottom_ad_bg = 2131232029;
    public static final int ksad_comment_bottom_ad_night_bg = 2131232030;
    public static final int ksad_comment_bottom_ad_panel_close_img = 2131232031;
    public static final int ksad_comment_bottom_ad_panel_close_img_night = 2131232032;
    public static final int ksad_comment_bottom_link_btn_bg = 2131232033;
    public static final int ksad_content_alliance_detail_bottom_bg = 2131232034;
    public static final int ksad_content_feed_home_item_bg = 2131232035;
    public static final int ksad_content_feed_item_close = 2131232036;
    public static final int ksad_content_feed_item_close_night = 2131232037;
    public static final int ksad_content_feed_play = 2131232038;
    public static final int ksad_content_feed_right_arrow = 2131232039;
    /**
     * The value skips from 2131232039 to 2131232041 here, so index 2131232040 lies between
     * right_arrow and logo_bg with no field of this class.
     */
    public static final int ksad_content_logo_bg = 2131232041;
    public static final int ksad_content_more_report_dislike_content_item_bg = 2131232042;
    public static final int ksad_content_more_report_dislike_content_item_bg_night = 2131232043;
    public static final int ksad_content_navi_back = 2131232044;
    public static final int ksad_content_network_error = 2131232045;
    public static final int ksad_default_ad_author_icon = 2131232046;
    public static final int ksad_default_app_icon = 2131232047;
    public static final int ksad_download_progress_mask_bg = 2131232048;
    public static final int ksad_draw_bottom_bg = 2131232049;
    public static final int ksad_draw_card_close = 2131232050;
    public static final int ksad_draw_card_white_bg = 2131232051;
    public static final int ksad_draw_concert_light_bg = 2131232052;
    public static final int ksad_draw_convert_light_press = 2131232053;
    public static final int ksad_draw_convert_light_unpress = 2131232054;
    public static final int ksad_draw_convert_normal_bg = 2131232055;
    public static final int ksad_draw_download_progress = 2131232056;
    public static final int ksad_emotion_loading = 2131232058;
    /**
     * enter_5_like comes before entry_5_video_bg because ente sorts below entr at the fourth
     * letter of the word, e before r.
     */
    public static final int ksad_enter_5_like = 2131232059;
    public static final int ksad_entry_5_video_bg = 2131232060;
    public static final int ksad_entry_arrow = 2131232061;
    public static final int ksad_entry_bg_black = 2131232062;
    public static final int ksad_entry_bg_black_pressed = 2131232063;
    public static final int ksad_entry_bg_black_selector = 2131232064;
    public static final int ksad_entry_bg_gray = 2131232065;
    public static final int ksad_entry_bg_gray_pressed = 2131232066;
    public static final int ksad_entry_bg_gray_selector = 2131232067;
    public static final int ksad_entry_item_ad_button_bg = 2131232069;
    public static final int ksad_entry_item_ad_button_bg_selector = 2131232070;
    public static final int ksad_entry_item_ad_button_focus_bg = 2131232071;
    public static final int ksad_entry_item_ad_button_focus_pressed_bg = 2131232072;
    public static final int ksad_entry_like = 2131232073;
    public static final int ksad_entry_play = 2131232074;
    public static final int ksad_entry_play_pressed = 2131232075;
    public static final int ksad_entry_play_selector = 2131232076;
    /**
     * Digits (0x30 to 0x39) sort below the underscore (0x5F), so entryitem4_play at 2131232080 and
     * entryitem5_play at 2131232081 both come before entryitem_top_bg at 2131232082.
     */
    public static final int ksad_entrybig_play = 2131232077;
    public static final int ksad_entrybig_play_pressed = 2131232078;
    public static final int ksad_entrybig_play_selector = 2131232079;
    public static final int ksad_entryitem4_play = 2131232080;
    public static final int ksad_entryitem5_play = 2131232081;
    public static final int ksad_entryitem_top_bg = 2131232082;
    public static final int ksad_entrytitle_arrow = 2131232083;
    public static final int ksad_entrytitle_arrow_night = 2131232084;
    public static final int ksad_feed_app_download_before_bg = 2131232085;
    public static final int ksad_feed_download_progress = 2131232086;
    public static final int ksad_feed_immerse_image_bg = 2131232087;
    public static final int ksad_feed_item_cover_bg = 2131232088;
    public static final int ksad_feed_item_cover_bg_night = 2131232089;
    public static final int ksad_feed_item_cover_large_bg = 2131232090;
    public static final int ksad_feed_item_cover_large_bg_night = 2131232091;
    public static final int ksad_feed_item_cover_small_bg = 2131232092;
    public static final int ksad_feed_item_cover_small_bg_night = 2131232093;
    public static final int ksad_feed_item_covert_btn_finish_bg = 2131232094;
    public static final int ksad_feed_item_covert_btn_finish_normal_bg = 2131232095;
    public static final int ksad_feed_item_covert_btn_finish_selected_bg = 2131232096;
    public static final int ksad_feed_item_covert_btn_idle_bg = 2131232097;
    public static final int ksad_feed_item_covert_btn_idle_bg_night = 2131232098;
    public static final int ksad_feed_item_covert_btn_idle_normal_bg = 2131232099;
    public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 2131232100;
    public static final int ksad_feed_item_covert_btn_idle_selected_bg = 2131232101;
    public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 2131232102;
    public static final int ksad_feed_item_single_large_covert_btn_bg = 2131232103;
    public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 2131232104;
    public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 2131232105;
    public static final int ksad_front_page_close = 2131232106;
    public static final int ksad_front_page_float_close = 2131232107;
    public static final int ksad_func_button_media_share = 2131232108;
    public static final int ksad_func_button_media_share_night = 2131232109;
    public static final int ksad_func_button_photo_report_dislike = 2131232110;
    public static final int ksad_func_button_photo_report_dislike_night = 2131232111;
    public static final int ksad_func_button_photo_report_dislike_panel_close = 2131232112;
    public static final int ksad_func_button_photo_report_dislike_panel_close_night = 2131232113;
    public static final int ksad_func_button_photo_share_2 = 2131232114;
    public static final int ksad_func_button_photo_share_night = 2131232115;
    public static final int ksad_home_banner_ad_link_btn = 2131232117;
    public static final int ksad_home_banner_bg = 2131232118;
    public static final int ksad_home_banner_close_img = 2131232119;
    public static final int ksad_home_feed_item_like_icon = 2131232120;
    public static final int ksad_horizontal_back_btn = 2131232121;
    public static final int ksad_horizontal_detail_ad_close = 2131232122;
    public static final int ksad_horizontal_detail_bottom_bg = 2131232123;
    public static final int ksad_horizontal_detail_item_video_watch_item = 2131232124;
    public static final int ksad_horizontal_detail_kuaikandian_water_mark = 2131232125;
    public static final int ksad_horizontal_detail_related_cover_bg = 2131232126;
    public static final int ksad_horizontal_detail_top_bg = 2131232127;
    public static final int ksad_horizontal_detail_video_bottom_progress_thumb = 2131232128;
    public static final int ksad_horizontal_detail_video_error_btn_bg = 2131232129;
    public static final int ksad_horizontal_detail_video_feed_divider_bg = 2131232130;
    public static final int ksad_horizontal_detail_video_pause_img = 2131232131;
    public static final int ksad_horizontal_detail_video_play_img = 2131232132;
    public static final int ksad_horizontal_detail_video_progress_bg = 2131232133;
    public static final int ksad_horizontal_detail_video_related_arrow = 2131232134;
    public static final int ksad_horizontal_detail_video_related_divider_bg = 2131232135;
    public static final int ksad_horizontal_detail_video_replay_img = 2131232136;
    /**
     * The like and unlike icons are adjacent at 2131232138 and 2131232139. The next watch item, at
     * 2131232142, skips two indices that no field here uses.
     */
    public static final int ksad_horizontal_feed_item_video_like_item_like = 2131232138;
    public static final int ksad_horizontal_feed_item_video_like_item_unlike = 2131232139;
    public static final int ksad_horizontal_feed_item_video_watch_item = 2131232142;
    public static final int ksad_horizontal_video_like_item = 2131232143;
    public static final int ksad_loading_btn_bg = 2131232155;
    public static final int ksad_loading_btn_rect_bg = 2131232156;
    public static final int ksad_loading_entry = 2131232157;
    public static final int ksad_logo_gray = 2131232158;
    public static final int ksad_logo_white = 2131232159;
    public static final int ksad_look_related_close_btn = 2131232160;
    public static final int ksad_message_toast_2_bg = 2131232162;
    public static final int ksad_message_toast_bg = 2131232163;
    public static final int ksad_native_video_duration_bg = 2131232164;
    public static final int ksad_nav_btn_back_white_normal = 2131232165;
    public static final int ksad_nav_btn_back_white_shadow = 2131232166;
    public static final int ksad_navi_back_selector = 2131232167;
    public static final int ksad_navi_close_selector = 2131232168;
    public static final int ksad_navigation_back = 2131232169;
    public static final int ksad_navigation_back_pressed = 2131232170;
    public static final int ksad_navigation_close = 2131232171;
    public static final int ksad_navigation_close_pressed = 2131232172;
    public static final int ksad_notification_default_icon = 2131232175;
    public static final int ksad_notification_install_bg = 2131232176;
    public static final int ksad_notification_progress = 2131232177;
    public static final int ksad_notification_small_icon = 2131232178;
    public static final int ksad_page_close = 2131232179;
    public static final int ksad_page_loading_error_retry_dark_bg = 2131232182;
    public static final int ksad_page_loading_error_retry_light_bg = 2131232183;
    public static final int ksad_page_loading_network_error = 2131232184;
    public static final int ksad_patch_ad_actionbar_bg = 2131232185;
    public static final int ksad_patch_ad_close_btn = 2131232186;
    public static final int ksad_photo_bottom_panel_bg = 2131232187;
    public static final int ksad_photo_bottom_panel_night_bg = 2131232188;
    public static final int ksad_photo_comment_ad_item_link_img = 2131232189;
    public static final int ksad_photo_comment_ad_item_link_img_night = 2131232190;
    public static final int ksad_photo_comment_button_2 = 2131232191;
    public static final int ksad_photo_comment_button_normal = 2131232193;
    public static final int ksad_photo_comment_button_pressed = 2131232194;
    public static final int ksad_photo_comment_item_self = 2131232195;
    public static final int ksad_photo_comment_like_button_2_normal = 2131232196;
    public static final int ksad_photo_comment_like_button_2_selected = 2131232197;
    public static final int ksad_photo_comment_list_panel_close_btn_night = 2131232198;
    public static final int ksad_photo_comment_list_panel_close_btn_normal = 2131232199;
    public static final int ksad_photo_default_author_icon = 2131232200;
    public static final int ksad_photo_default_author_icon_2 = 2131232201;
    public static final int ksad_photo_detail_bottom_mask_bg = 2131232202;
    public static final int ksad_photo_detail_top_mask_bg = 2131232203;
    public static final int ksad_photo_hot_enter_label = 2131232205;
    public static final int ksad_photo_like_button_2_normal = 2131232206;
    public static final int ksad_photo_like_button_2_selected = 2131232207;
    public static final int ksad_photo_look_related_bottom_button = 2131232208;
    public static final int ksad_photo_more_button_2_bg = 2131232210;
    public static final int ksad_photo_more_button_normal = 2131232212;
    public static final int ksad_photo_more_button_pressed = 2131232213;
    public static final int ksad_photo_video_play_icon = 2131232214;
    public static final int ksad_photo_video_play_icon_2 = 2131232215;
    public static final int ksad_profile_author_icon = 2131232216;
    public static final int ksad_profile_like_icon = 2131232218;
    public static final int ksad_profile_nav_btn_back_shadow = 2131232219;
    public static final int ksad_profile_nav_btn_back_white = 2131232220;
    public static final int ksad_profile_watched_icon = 2131232221;
    /**
     * realted is used here exactly as spelled, and that spelling fixes the position: rea sorts
     * before rel, so this field at 2131232222 comes ahead of related_item_bottom_bg at 2131232223.
     */
    public static final int ksad_realted_video_cover_bg = 2131232222;
    public static final int ksad_related_item_bottom_bg = 2131232223;
    public static final int ksad_related_panel_bg = 2131232224;
    public static final int ksad_reward_call_bg = 2131232225;
    public static final int ksad_reward_icon_detail = 2131232226;
    public static final int ksad_round_light = 2131232228;
    public static final int ksad_sdk_logo = 2131232229;
    public static final int ksad_slide_profile_corner_left_bottom = 2131232230;
    public static final int ksad_slide_profile_corner_left_top = 2131232231;
    public static final int ksad_slide_profile_corner_right_bottom = 2131232232;
    public static final int ksad_slide_profile_corner_right_top = 2131232233;
    public static final int ksad_slide_profile_item_bg = 2131232234;
    public static final int ksad_slide_profile_item_bg_normal = 2131232235;
    public static final int ksad_slide_profile_item_bg_selected = 2131232236;
    public static final int ksad_slide_profile_item_play_icon = 2131232237;
    public static final int ksad_slide_profile_pause = 2131232238;
    public static final int ksad_slide_profile_play = 2131232239;
    public static final int ksad_splash_logo = 2131232240;
    public static final int ksad_splash_logo_bg = 2131232241;
    public static final int ksad_splash_mute = 2131232242;
    public static final int ksad_splash_mute_pressed = 2131232243;
    public static final int ksad_splash_preload = 2131232244;
    public static final int ksad_splash_sound_selector = 2131232245;
    public static final int ksad_splash_unmute = 2131232246;
    public static final int ksad_splash_unmute_pressed = 2131232247;
    public static final int ksad_toast_text = 2131232248;
    /**
     * The three trend_list_logo_ fields take 2131232254 to 2131232256, five above toast_text at
     * 2131232248, so the indices 2131232249 to 2131232253 are held by no field here.
     */
    public static final int ksad_trend_list_logo_1 = 2131232254;
    public static final int ksad_trend_list_logo_2 = 2131232255;
    public static final int ksad_trend_list_logo_3 = 2131232256;
    public static final int ksad_trend_list_panel_bg = 2131232257;
    public static final int ksad_trend_list_panel_close_button = 2131232258;
    public static final int ksad_trend_panel_item_cover_bg = 2131232259;
    public static final int ksad_trend_title_bg = 2131232260;
    public static final int ksad_trends_rolling_bg = 2131232261;
    public static final int ksad_trends_rolling_up_arrow = 2131232262;
    public static final int ksad_tube_detail_tag_bg = 2131232263;
    public static final int ksad_tube_enter_icon = 2131232265;
    public static final int ksad_tube_episode_cover_bg = 2131232266;
    public static final int ksad_tube_episode_more_button = 2131232267;
    public static final int ksad_tube_fragment_loading_masker = 2131232268;
    public static final int ksad_tube_hot_episode_name_right_drawable = 2131232269;
    public static final int ksad_tube_trend_episode_cover_marker_bg = 2131232271;
    public static final int ksad_tube_trend_title_drawable = 2131232272;
    public static final int ksad_video_actionbar_app_progress = 2131232273;
    public static final int ksad_video_actionbar_cover_bg = 2131232274;
    public static final int ksad_video_actionbar_cover_normal = 2131232275;
    public static final int ksad_video_actionbar_cover_pressed = 2131232276;
    public static final int ksad_video_actionbar_h5_bg = 2131232277;
    /**
     * app_12, app_16 and app_20 all have two digits, so text order matches numeric order and the
     * IDs 2131232278, 2131232279 and 2131232280 rise with the number in the name.
     */
    public static final int ksad_video_app_12_bg = 2131232278;
    public static final int ksad_video_app_16_bg = 2131232279;
    public static final int ksad_video_app_20_bg = 2131232280;
    public static final int ksad_video_btn_bg = 2131232281;
    public static final int ksad_video_closedialog_bg = 2131232282;
    public static final int ksad_video_install_bg = 2131232283;
    public static final int ksad_video_play = 2131232284;
    public static final int ksad_video_player_back_btn = 2131232286;
    public static final int ksad_video_player_exit_fullscreen_btn = 2131232287;
    public static final int ksad_video_player_fullscreen_btn = 2131232288;
    public static final int ksad_video_player_pause_btn = 2131232289;
    public static final int ksad_video_player_pause_center = 2131232290;
    public static final int ksad_video_player_play_btn = 2131232291;
    public static final int ksad_video_player_play_center = 2131232292;
    public static final int ksad_video_progress = 2131232293;
    public static final int ksad_video_progress_normal = 2131232294;
    public static final int ksad_video_reward_icon = 2131232295;
    public static final int ksad_video_seek_line = 2131232296;
    public static final int ksad_video_skip_icon = 2131232298;
    public static final int ksad_video_sound_close = 2131232299;
    public static final int ksad_video_sound_open = 2131232300;
    public static final int ksad_video_sound_selector = 2131232301;
    public static final int ksad_video_water_mark_icon = 2131232302;
    public static final int ksad_water_logo = 2131232303;
    public static final int ksad_web_exit_intercept_dialog_bg = 2131232304;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 2131232305;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 2131232306;
    public static final int ksad_web_tip_bar_close_button = 2131232307;
    public static final int ksad_webview_titlebar_back = 2131232308;
    public static final int ksad_webview_titlebar_back_normal = 2131232309;
    /**
     * The limit_one_ frames are numbered 9 to 24 and take the 16 values 2131232316 to 2131232331
     * with none skipped. Because the names sort as text, frame 10 gets the lowest value and frame
     * 9 the highest, so a frame's ID cannot be found by adding an offset to that of frame 10.
     */
    public static final int limit_one_10 = 2131232316;
    public static final int limit_one_11 = 2131232317;
    public static final int limit_one_12 = 2131232318;
    public static final int limit_one_13 = 2131232319;
    public static final int limit_one_14 = 2131232320;
    public static final int limit_one_15 = 2131232321;
    public static final int limit_one_16 = 2131232322;
    public static final int limit_one_17 = 2131232323;
    public static final int limit_one_18 = 2131232324;
    public static final int limit_one_19 = 2131232325;
    public static final int limit_one_20 = 2131232326;
    public static final int limit_one_21 = 2131232327;
    public static final int limit_one_22 = 2131232328;
    public static final int limit_one_23 = 2131232329;
    public static final int limit_one_24 = 2131232330;
    /**
     * limit_one_9 comes after limit_one_24 because the first differing character is 9 against 2.
     * It therefore gets 2131232331, one above frame 24 at 2131232330, instead of the lowest slot
     * before frame 10.
     */
    public static final int limit_one_9 = 2131232331;
    /**
     * limit_one_anim takes 2131232332 because the letter a sorts above every digit. The values
     * 2131232333 and 2131232334 before limit_two_10 are held by no field here.
     */
    public static final int limit_one_anim = 2131232332;
    /**
     * The limit_two_ frames run from 9 to 33 over the 25 values 2131232335 to 2131232359. As in
     * the limit_one_ group, frame 9 is placed last by text order, so frames must be looked up by
     * name.
     */
    public static final int limit_two_10 = 2131232335;
    public static final int limit_two_11 = 2131232336;
    public static final int limit_two_12 = 2131232337;
    public static final int limit_two_13 = 2131232338;
    public static final int limit_two_14 = 2131232339;
    public static final int limit_two_15 = 2131232340;
    public static final int limit_two_16 = 2131232341;
    public static final int limit_two_17 = 2131232342;
    public static final int limit_two_18 = 2131232343;
    public static final int limit_two_19 = 2131232344;
    public static final int limit_two_20 = 2131232345;
    public static final int limit_two_21 = 2131232346;
    public static final int limit_two_22 = 2131232347;
    public static final int limit_two_23 = 2131232348;
    public static final int limit_two_24 = 2131232349;
    public static final int limit_two_25 = 2131232350;
    public static final int limit_two_26 = 2131232351;
    public static final int limit_two_27 = 2131232352;
    public static final int limit_two_28 = 2131232353;
    public static final int limit_two_29 = 2131232354;
    public static final int limit_two_30 = 2131232355;
    public static final int limit_two_31 = 2131232356;
    public static final int limit_two_32 = 2131232357;
    public static final int limit_two_33 = 2131232358;
    /**
     * limit_two_9 gets 2131232359, one above limit_two_33 at 2131232358, because 9 sorts above 3
     * at the first differing character. limit_two_anim then takes 2131232360.
     */
    public static final int limit_two_9 = 2131232359;
    public static final int limit_two_anim = 2131232360;
    /**
     * load_fail_refresh_bg comes before loading_bg because load_ and loadi first differ at the
     * fifth character, and the underscore is below i; that gives 2131232362 and 2131232363.
     */
    public static final int load_fail_refresh_bg = 2131232362;
    public static final int loading_bg = 2131232363;
    public static final int main_bg = 2131232366;
    public static final int mtrl_snackbar_background = 2131232375;
    public static final int mtrl_tabs_default_indicator = 2131232376;
    public static final int nav_close_bg = 2131232377;
    public static final int nav_close_black = 2131232378;
    public static final int nav_close_white = 2131232379;
    public static final int navigation_empty_icon = 2131232382;
    /**
     * The notification_ fields run from 2131232390 to 2131232401, but 2131232397 is skipped
     * between bg_normal_pressed and icon_background, so the run is not contiguous.
     */
    public static final int notification_action_background = 2131232390;
    public static final int notification_bg = 2131232391;
    public static final int notification_bg_low = 2131232392;
    public static final int notification_bg_low_normal = 2131232393;
    public static final int notification_bg_low_pressed = 2131232394;
    public static final int notification_bg_normal = 2131232395;
    public static final int notification_bg_normal_pressed = 2131232396;
    public static final int notification_icon_background = 2131232398;
    public static final int notification_template_icon_bg = 2131232399;
    public static final int notification_template_icon_low_bg = 2131232400;
    public static final int notification_tile_bg = 2131232401;
    public static final int notify_panel_notification_icon_bg = 2131232402;
    /**
     * The 15 repair_ fields fill 2131232478 to 2131232492 with no gap. Each plain name sits
     * directly before its _done form, for example call at 2131232478 and call_done at 2131232479,
     * because a prefix sorts before the longer name.
     */
    public static final int repair_call = 2131232478;
    public static final int repair_call_done = 2131232479;
    /**
     * caution falls between call_done and exchange because call_ and caut first differ at their
     * third letter, l before u, and c before e keeps exchange after both.
     */
    public static final int repair_caution = 2131232480;
    public static final int repair_exchange = 2131232481;
    public static final int repair_exchange_done = 2131232482;
    public static final int repair_keep = 2131232483;
    public static final int repair_keep_done = 2131232484;
    public static final int repair_loading = 2131232485;
    public static final int repair_locking = 2131232486;
    public static final int repair_locking_done = 2131232487;
    public static final int repair_notice = 2131232488;
    public static final int repair_notice_done = 2131232489;
    public static final int repair_ring = 2131232490;
    public static final int repair_ring_done = 2131232491;
    public static final int repair_start_btn_bg = 2131232492;
    /**
     * shape_guide_bg takes 2131232635, 143 above repair_start_btn_bg at 2131232492, so 142 indices
     * lie between them with no field here.
     */
    public static final int shape_guide_bg = 2131232635;
    public static final int shape_item_bg = 2131232643;
    public static final int tips_item_circle_bg = 2131232760;
    /**
     * toast_bg at 2131232818, the tooltip_ pair at 2131232820 and 2131232821, and translate_bg at
     * 2131232823 each skip a single index: 2131232819 and 2131232822 have no field.
     */
    public static final int toast_bg = 2131232818;
    public static final int tooltip_frame_dark = 2131232820;
    public static final int tooltip_frame_light = 2131232821;
    public static final int translate_bg = 2131232823;
    /**
     * The tt_appdownloader_ fields take 2131232832 to 2131232838, and the ttdownloader_ fields
     * carry on from 2131232839 to 2131232849 with no gap. The split follows from the underscore
     * sorting below d at the third character.
     */
    public static final int tt_appdownloader_action_bg = 2131232832;
    public static final int tt_appdownloader_action_new_bg = 2131232833;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131232834;
    public static final int tt_appdownloader_detail_download_success_bg = 2131232835;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131232836;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131232837;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131232838;
    public static final int ttdownloader_bg_appinfo_btn = 2131232839;
    public static final int ttdownloader_bg_appinfo_dialog = 2131232840;
    public static final int ttdownloader_bg_button_blue_corner = 2131232841;
    public static final int ttdownloader_bg_kllk_btn1 = 2131232842;
    public static final int ttdownloader_bg_kllk_btn2 = 2131232843;
    public static final int ttdownloader_bg_transparent = 2131232844;
    public static final int ttdownloader_bg_white_corner = 2131232845;
    public static final int ttdownloader_dash_line = 2131232846;
    public static final int ttdownloader_icon_back_arrow = 2131232847;
    public static final int ttdownloader_icon_download = 2131232848;
    public static final int ttdownloader_icon_yes = 2131232849;
    /**
     * white_bg comes before white_border_shape because g is below o at the first differing letter.
     * At 2131232870, or 0x7F080866, the final field is entry 2150, the highest index in this
     * class.
     */
    public static final int white_bg = 2131232869;
    public static final int white_border_shape = 2131232870;
}
