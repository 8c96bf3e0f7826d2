/*
 * Declares 1240 named int constants in a single final class, with no methods and no state that
 * changes at run time. Other code reads a field by name and passes its number on as a key, so the
 * class only keeps a fixed mapping from name to number. The values largely follow the string order
 * of the field names, where digits sort before the underscore and the underscore sorts before
 * lowercase letters. Every field is a compile-time constant, so code that reads one copies the
 * number into its own compiled form instead of loading it from here at run time.
 */
package com.example.libmarketui;

/**
 * Because the values are copied into readers when those readers are compiled, renumbering a field
 * here only reaches classes that are compiled again. For the same reason a field can serve as a
 * case label in a switch, and reading one does not trigger initialization of this class. Being
 * final, the class cannot be extended. It declares no constructor, so Java supplies a public
 * no-argument one, but an instance would hold nothing.
 */
public final class R$drawable {
    /**
     * The abc_ fields from here down to abc_vector_test form an unbroken run. This field is
     * 2131230727 and abc_vector_test, 83 lines below, is 2131230810, exactly 83 higher, so each
     * abc_ value is one more than the line above it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    /**
     * abc_btn_check_to_on_mtrl_000 and abc_btn_check_to_on_mtrl_015 hold 2131230731 and
     * 2131230732, one apart, although their suffixes differ by fifteen. A number inside a name
     * only places the field in name order, so a value must never be derived from another field's
     * suffix.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230732;
    public static final int abc_btn_colored_material = 2131230733;
    public static final int abc_btn_default_mtrl_shape = 2131230734;
    public static final int abc_btn_radio_material = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230736;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230738;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230739;
    public static final int abc_cab_background_internal_bg = 2131230740;
    public static final int abc_cab_background_top_material = 2131230741;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230742;
    public static final int abc_control_background_material = 2131230743;
    public static final int abc_dialog_material_background = 2131230744;
    public static final int abc_edit_text_material = 2131230745;
    public static final int abc_ic_ab_back_material = 2131230746;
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
    public static final int abc_vector_test = 2131230810;
    /**
     * The unbroken run ends after this field. The next field, ad_gift_icon_bg, is 2131230836,
     * which is 25 above this field's 2131230811. Adjacent declarations therefore need not hold
     * adjacent numbers, and stepping through values by adding one reaches numbers that none of the
     * neighbouring fields hold.
     */
    public static final int about_back_black = 2131230811;
    public static final int ad_gift_icon_bg = 2131230836;
    public static final int ad_ic_close_white = 2131230837;
    public static final int ad_ic_lock_button = 2131230844;
    public static final int ad_ic_unlock_close = 2131230845;
    /**
     * A name that is a prefix of another sorts first. ad_loading_black (2131230846) therefore
     * comes directly before its three numbered bg variants at 2131230847 to 2131230849, and the
     * white set repeats the pattern at 2131230850 to 2131230853.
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
    public static final int bd_bg_square_round_corner_blue = 2131230864;
    public static final int bd_progress_bar_horizontal_blue = 2131230865;
    public static final int bg_ad_loading = 2131230867;
    public static final int bg_badminton_item = 2131230868;
    public static final int bg_brisk_walking_item = 2131230869;
    /**
     * This line and the next are out of value order. bg_cycling_item is 2131230879, while
     * bg_custom_toast, declared below it, is 2131230878. The values follow the names' string order
     * ('u' before 'y'), not the order of the lines, so the declaration sequence cannot be assumed
     * to be sorted by value.
     */
    public static final int bg_cycling_item = 2131230879;
    public static final int bg_custom_toast = 2131230878;
    public static final int bg_dialog_album_items_background_easy_photos = 2131230884;
    public static final int bg_flash_seekbar_progress = 2131230889;
    public static final int bg_gif_mark = 2131230894;
    public static final int bg_healthy_detail_top_1 = 2131230896;
    public static final int bg_healthy_detail_top_2 = 2131230897;
    public static final int bg_healthy_detail_top_3 = 2131230898;
    public static final int bg_healthy_info = 2131230899;
    public static final int bg_jump_rope_item = 2131230904;
    public static final int bg_loading = 2131230905;
    public static final int bg_menu_done_easy_photos = 2131230906;
    public static final int bg_progress_bar = 2131230919;
    public static final int bg_progress_pk_bar = 2131230920;
    public static final int bg_running_item = 2131230931;
    public static final int bg_second_level_menu_easy_photos = 2131230933;
    public static final int bg_seek_bar_alpha_easy_photos = 2131230934;
    public static final int bg_select_false_easy_photos = 2131230935;
    public static final int bg_select_false_unable_easy_photos = 2131230936;
    public static final int bg_select_true_easy_photos = 2131230937;
    public static final int bg_selected_frame_easy_photos = 2131230938;
    public static final int bg_selected_frame_puzzle_easy_photos = 2131230939;
    /**
     * The 30 bg_sport_guide_ fields run without gaps from 2131230943 to 2131230972, and each name
     * comes before its longer extensions. So bg_sport_guide_1 (2131230943) is followed by
     * bg_sport_guide_1_1 (2131230944) and bg_sport_guide_1_1_1 (2131230945), and only then by
     * bg_sport_guide_1_2 (2131230946).
     */
    public static final int bg_sport_guide_1 = 2131230943;
    public static final int bg_sport_guide_1_1 = 2131230944;
    public static final int bg_sport_guide_1_1_1 = 2131230945;
    public static final int bg_sport_guide_1_2 = 2131230946;
    public static final int bg_sport_guide_1_2_2 = 2131230947;
    public static final int bg_sport_guide_1_3 = 2131230948;
    public static final int bg_sport_guide_1_3_3 = 2131230949;
    public static final int bg_sport_guide_1_4 = 2131230950;
    public static final int bg_sport_guide_1_4_4 = 2131230951;
    public static final int bg_sport_guide_1_5 = 2131230952;
    public static final int bg_sport_guide_1_5_5 = 2131230953;
    public static final int bg_sport_guide_1_6 = 2131230954;
    public static final int bg_sport_guide_1_6_6 = 2131230955;
    /**
     * The three guide groups differ in size: 13 fields start with bg_sport_guide_1, only two with
     * bg_sport_guide_2, and 15 with bg_sport_guide_3. The group-3 run therefore begins right after
     * this pair, at 2131230958. Code that pairs a guide number with a count of sub-entries must
     * take those counts from the names, not from a fixed stride.
     */
    public static final int bg_sport_guide_2 = 2131230956;
    public static final int bg_sport_guide_2_1 = 2131230957;
    public static final int bg_sport_guide_3 = 2131230958;
    public static final int bg_sport_guide_3_1 = 2131230959;
    public static final int bg_sport_guide_3_1_1 = 2131230960;
    public static final int bg_sport_guide_3_2 = 2131230961;
    public static final int bg_sport_guide_3_2_2 = 2131230962;
    public static final int bg_sport_guide_3_3 = 2131230963;
    public static final int bg_sport_guide_3_3_3 = 2131230964;
    public static final int bg_sport_guide_3_4 = 2131230965;
    public static final int bg_sport_guide_3_4_4 = 2131230966;
    public static final int bg_sport_guide_3_5 = 2131230967;
    public static final int bg_sport_guide_3_5_5 = 2131230968;
    public static final int bg_sport_guide_3_6 = 2131230969;
    public static final int bg_sport_guide_3_6_6 = 2131230970;
    public static final int bg_sport_guide_3_7 = 2131230971;
    public static final int bg_sport_guide_3_7_7 = 2131230972;
    public static final int bg_table_tennis_item = 2131230973;
    public static final int bg_text_sticker_editor_easy_photos = 2131230974;
    public static final int brvah_sample_footer_loading = 2131231004;
    public static final int brvah_sample_footer_loading_progress = 2131231005;
    public static final int comments_drawable_blue = 2131231050;
    public static final int comments_drawable_white = 2131231051;
    public static final int commercialize_ad_adtag = 2131231052;
    public static final int commercialize_ad_btn_bg_blue = 2131231053;
    public static final int commercialize_ad_cover_shadow = 2131231060;
    public static final int commercialize_ad_icon = 2131231061;
    public static final int commercialize_ad_icon_default = 2131231062;
    public static final int commercialize_ad_lock_bg = 2131231063;
    public static final int commercialize_ad_star = 2131231064;
    public static final int commercialize_interstitial_bg = 2131231065;
    public static final int commercialize_interstitial_cancel = 2131231066;
    /**
     * commercialize_star_blank and commercialize_star_half are 2131231067 and 2131231068, while
     * commercialize_ad_star is 2131231064. The three star-named fields are not grouped by value,
     * because ad_star sorts among the other commercialize_ad_ names.
     */
    public static final int commercialize_star_blank = 2131231067;
    public static final int commercialize_star_half = 2131231068;
    public static final int cut_it_bg = 2131231070;
    public static final int default_gif_icon = 2131231073;
    public static final int default_image = 2131231075;
    public static final int default_video_icon = 2131231076;
    public static final int design_bottom_navigation_item_background = 2131231077;
    public static final int design_fab_background = 2131231078;
    public static final int design_ic_visibility = 2131231079;
    public static final int design_ic_visibility_off = 2131231080;
    public static final int design_password_eye = 2131231081;
    public static final int design_snackbar_background = 2131231082;
    /**
     * The 39 dkplayer_ fields, from here through dkplayer_shape_status_view_btn, hold the
     * consecutive values 2131231109 to 2131231147.
     */
    public static final int dkplayer_battery_level = 2131231109;
    public static final int dkplayer_ic_action_arrow_back = 2131231110;
    public static final int dkplayer_ic_action_autorenew = 2131231111;
    public static final int dkplayer_ic_action_battery = 2131231112;
    /**
     * The nine dkplayer_ic_action_battery_N fields are consecutive, from 2131231113 for battery_10
     * to 2131231121 for battery_90. They follow the unsuffixed dkplayer_ic_action_battery at
     * 2131231112. A lookup written as that base plus an offset depends on this exact run, while a
     * switch over the named fields keeps matching whatever numbers the fields hold.
     */
    public static final int dkplayer_ic_action_battery_10 = 2131231113;
    public static final int dkplayer_ic_action_battery_20 = 2131231114;
    public static final int dkplayer_ic_action_battery_30 = 2131231115;
    public static final int dkplayer_ic_action_battery_40 = 2131231116;
    public static final int dkplayer_ic_action_battery_50 = 2131231117;
    public static final int dkplayer_ic_action_battery_60 = 2131231118;
    public static final int dkplayer_ic_action_battery_70 = 2131231119;
    public static final int dkplayer_ic_action_battery_80 = 2131231120;
    public static final int dkplayer_ic_action_battery_90 = 2131231121;
    public static final int dkplayer_ic_action_brightness = 2131231122;
    public static final int dkplayer_ic_action_close = 2131231123;
    public static final int dkplayer_ic_action_fast_forward = 2131231124;
    public static final int dkplayer_ic_action_fast_rewind = 2131231125;
    public static final int dkplayer_ic_action_fullscreen = 2131231126;
    public static final int dkplayer_ic_action_fullscreen_exit = 2131231127;
    public static final int dkplayer_ic_action_lock_close = 2131231128;
    public static final int dkplayer_ic_action_lock_open = 2131231129;
    public static final int dkplayer_ic_action_pause = 2131231130;
    public static final int dkplayer_ic_action_play_arrow = 2131231131;
    public static final int dkplayer_ic_action_replay = 2131231132;
    public static final int dkplayer_ic_action_volume_off = 2131231133;
    public static final int dkplayer_ic_action_volume_up = 2131231134;
    public static final int dkplayer_layer_progress_bar = 2131231135;
    public static final int dkplayer_progress_loading = 2131231136;
    public static final int dkplayer_seekbar_thumb = 2131231137;
    public static final int dkplayer_seekbar_thumb_normal = 2131231138;
    public static final int dkplayer_seekbar_thumb_pressed = 2131231139;
    public static final int dkplayer_selector_full_screen_button = 2131231140;
    public static final int dkplayer_selector_lock_button = 2131231141;
    public static final int dkplayer_selector_play_button = 2131231142;
    public static final int dkplayer_shape_back_bg = 2131231143;
    public static final int dkplayer_shape_play_bg = 2131231144;
    public static final int dkplayer_shape_standard_controller_top_bg = 2131231145;
    public static final int dkplayer_shape_stardard_controller_bottom_bg = 2131231146;
    public static final int dkplayer_shape_status_view_btn = 2131231147;
    public static final int flash_seekbar = 2131231153;
    public static final int food_operation_manual_text_bg = 2131231154;
    /**
     * The 28 gdt_ fields, from here through gdt_ic_volume_on, fill 2131231157 to 2131231184
     * without a gap, so each is one above the line before it.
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
     * "end" sorts before "start", so go_check_in_end (2131231197) is one below go_check_in_start
     * (2131231198). The same holds further down for jump_rope_punch_card_end and
     * jump_rope_punch_card_start (2131232014, 2131232015) and for swimming_check_in_end and
     * swimming_check_in_start (2131232747, 2131232748). Likewise sports_checkin_start (2131232738)
     * comes before sports_checkin_stop (2131232739), because "sta" sorts before "sto".
     */
    public static final int go_check_in_end = 2131231197;
    public static final int go_check_in_start = 2131231198;
    /**
     * The 38 health_img_ fields fill 2131231226 to 2131231263 without gaps. They are ordered by
     * the text of the suffix, not its numeric value: health_img_1 (2131231226) is followed by
     * health_img_10 (2131231227), and health_img_19 (2131231233) by health_img_2 (2131231234). The
     * suffixes skip 14, 17 and 18, so the largest suffix, 41, is not the number of fields.
     */
    public static final int health_img_1 = 2131231226;
    public static final int health_img_10 = 2131231227;
    public static final int health_img_11 = 2131231228;
    public static final int health_img_12 = 2131231229;
    /**
     * No health_img_14 is declared, so health_img_13 and health_img_15 hold adjacent values,
     * 2131231230 and 2131231231. Building names from a counter and looking them up with Java
     * reflection, for example Class.getField("health_img_14"), throws NoSuchFieldException for the
     * skipped suffixes, so such a loop has to handle that case.
     */
    public static final int health_img_13 = 2131231230;
    public static final int health_img_15 = 2131231231;
    public static final int health_img_16 = 2131231232;
    public static final int health_img_19 = 2131231233;
    public static final int health_img_2 = 2131231234;
    public static final int health_img_20 = 2131231235;
    public static final int health_img_21 = 2131231236;
    public static final int health_img_22 = 2131231237;
    public static final int health_img_23 = 2131231238;
    public static final int health_img_24 = 2131231239;
    public static final int health_img_25 = 2131231240;
    public static final int health_img_26 = 2131231241;
    public static final int health_img_27 = 2131231242;
    public static final int health_img_28 = 2131231243;
    public static final int health_img_29 = 2131231244;
    public static final int health_img_3 = 2131231245;
    public static final int health_img_30 = 2131231246;
    public static final int health_img_31 = 2131231247;
    public static final int health_img_32 = 2131231248;
    public static final int health_img_33 = 2131231249;
    public static final int health_img_34 = 2131231250;
    public static final int health_img_35 = 2131231251;
    public static final int health_img_36 = 2131231252;
    public static final int health_img_37 = 2131231253;
    public static final int health_img_38 = 2131231254;
    public static final int health_img_39 = 2131231255;
    public static final int health_img_4 = 2131231256;
    public static final int health_img_40 = 2131231257;
    public static final int health_img_41 = 2131231258;
    public static final int health_img_5 = 2131231259;
    public static final int health_img_6 = 2131231260;
    public static final int health_img_7 = 2131231261;
    public static final int health_img_8 = 2131231262;
    public static final int health_img_9 = 2131231263;
    public static final int heart_drawable_blue = 2131231264;
    public static final int heart_drawable_white = 2131231265;
    public static final int ic_album_item_choose_easy_photos = 2131231285;
    public static final int ic_album_items_name_easy_photos = 2131231286;
    public static final int ic_aquatic_product = 2131231287;
    public static final int ic_arrow_back_easy_photos = 2131231289;
    public static final int ic_arrow_down_easy_photos = 2131231290;
    public static final int ic_arrow_up_easy_photos = 2131231291;
    public static final int ic_bean_products = 2131231292;
    public static final int ic_bg_tab_top = 2131231298;
    public static final int ic_bg_tab_top2 = 2131231299;
    public static final int ic_black_easy_photos = 2131231300;
    public static final int ic_blue_easy_photos = 2131231301;
    public static final int ic_bmi_charts_img = 2131231302;
    public static final int ic_bmi_charts_img2 = 2131231303;
    public static final int ic_bmi_tab_off = 2131231304;
    public static final int ic_bmi_tab_on = 2131231305;
    public static final int ic_bmi_top_bg = 2131231306;
    /**
     * ic_bmi_top_bg2 and ic_bmi_top_bg9 are adjacent (2131231307 and 2131231308). Digits at the
     * end of a name only order the fields; they do not space the values by their numeric
     * difference.
     */
    public static final int ic_bmi_top_bg2 = 2131231307;
    public static final int ic_bmi_top_bg9 = 2131231308;
    public static final int ic_camera_easy_photos = 2131231313;
    public static final int ic_circle_kar = 2131231319;
    public static final int ic_clear_easy_photos = 2131231321;
    public static final int ic_coarse_grains = 2131231323;
    public static final int ic_cookbook_tab_off = 2131231324;
    public static final int ic_cookbook_tab_on = 2131231325;
    public static final int ic_cyan_easy_photos = 2131231326;
    public static final int ic_delete_easyy_photos = 2131231334;
    /**
     * The underscore sorts before every lowercase letter, so ic_die_white_bg (2131231338) comes
     * just before ic_diet_tab_nor (2131231339). The names first differ at the fourth character
     * after "ic_", where '_' is compared with 't'.
     */
    public static final int ic_die_white_bg = 2131231338;
    public static final int ic_diet_tab_nor = 2131231339;
    public static final int ic_diet_tab_sel = 2131231340;
    public static final int ic_diet_top_bg = 2131231341;
    public static final int ic_drink_btn_bg = 2131231342;
    public static final int ic_drink_top_bg = 2131231343;
    public static final int ic_edit_easy_photos = 2131231344;
    public static final int ic_finish_target_list = 2131231346;
    public static final int ic_flash_add = 2131231347;
    public static final int ic_flash_bottom = 2131231348;
    public static final int ic_flash_item_bg = 2131231349;
    public static final int ic_flash_item_nor = 2131231350;
    public static final int ic_flash_item_sel = 2131231351;
    public static final int ic_flash_reduce = 2131231352;
    public static final int ic_flash_swith = 2131231353;
    public static final int ic_fruit = 2131231354;
    public static final int ic_function_tab_off = 2131231355;
    public static final int ic_function_tab_on = 2131231356;
    public static final int ic_gray_easy_photos = 2131231361;
    public static final int ic_green_easy_photos = 2131231362;
    public static final int ic_health_detail_back = 2131231364;
    public static final int ic_health_slice = 2131231365;
    public static final int ic_healthy_dot_1 = 2131231366;
    public static final int ic_healthy_dot_2 = 2131231367;
    public static final int ic_healthy_dot_3 = 2131231368;
    public static final int ic_healthy_hot = 2131231370;
    public static final int ic_healthy_type_1 = 2131231371;
    public static final int ic_healthy_type_2 = 2131231372;
    public static final int ic_healthy_type_3 = 2131231373;
    public static final int ic_lamp_blue = 2131231377;
    public static final int ic_lamp_item_bg = 2131231378;
    public static final int ic_lamp_red = 2131231379;
    public static final int ic_launcher_about = 2131231380;
    public static final int ic_launcher_background = 2131231381;
    public static final int ic_launcher_foreground = 2131231382;
    public static final int ic_light_back_blank = 2131231383;
    public static final int ic_light_back_white = 2131231384;
    public static final int ic_light_items_blank_bg = 2131231385;
    public static final int ic_light_items_white_bg = 2131231386;
    public static final int ic_light_light_nor = 2131231387;
    public static final int ic_light_light_sel = 2131231388;
    /**
     * ic_light_nor (2131231389) falls between ic_light_light_sel (2131231388) and
     * ic_light_screen_nor (2131231390). ic_light_sel (2131231392) comes after both
     * ic_light_screen_ fields. The comparison goes character by character, with 'l' before 'n'
     * before 's', and "sc" before "se".
     */
    public static final int ic_light_nor = 2131231389;
    public static final int ic_light_screen_nor = 2131231390;
    public static final int ic_light_screen_sel = 2131231391;
    public static final int ic_light_sel = 2131231392;
    public static final int ic_me_tab_off = 2131231395;
    public static final int ic_me_tab_on = 2131231396;
    public static final int ic_meditation_start = 2131231397;
    public static final int ic_meditation_stop = 2131231398;
    public static final int ic_meditation_tab_nor = 2131231399;
    public static final int ic_meditation_tab_sel = 2131231400;
    public static final int ic_meditation_top_bg = 2131231401;
    public static final int ic_mine_tab_nor = 2131231402;
    public static final int ic_mine_tab_sel = 2131231403;
    public static final int ic_more_function_bg = 2131231404;
    public static final int ic_mtrl_chip_checked_black = 2131231405;
    public static final int ic_mtrl_chip_checked_circle = 2131231406;
    public static final int ic_mtrl_chip_close_circle = 2131231407;
    public static final int ic_noctilucent_light_nor = 2131231415;
    public static final int ic_noctilucent_nor = 2131231416;
    public static final int ic_noctilucent_screen_nor = 2131231417;
    public static final int ic_noctilucent_sel = 2131231418;
    public static final int ic_notification_starter = 2131231419;
    public static final int ic_notifications_easy_photos = 2131231420;
    public static final int ic_nut = 2131231421;
    public static final int ic_orange_easy_photos = 2131231422;
    public static final int ic_play_easy_photos = 2131231425;
    public static final int ic_protein = 2131231435;
    public static final int ic_purple_easy_photos = 2131231436;
    public static final int ic_puzzle_corner_easy_photos = 2131231437;
    public static final int ic_puzzle_flip_easy_photos = 2131231438;
    public static final int ic_puzzle_mirror_easy_photos = 2131231439;
    public static final int ic_puzzle_padding_easy_photos = 2131231440;
    public static final int ic_puzzle_replace_easy_photos = 2131231441;
    public static final int ic_puzzle_rotate_easy_photos = 2131231442;
    public static final int ic_record_tab_off = 2131231445;
    public static final int ic_record_tab_on = 2131231446;
    public static final int ic_red_easy_photos = 2131231449;
    public static final int ic_refined_grain = 2131231459;
    public static final int ic_screen_item_bg = 2131231467;
    public static final int ic_selector_easy_photos = 2131231468;
    public static final int ic_selector_true_easy_photos = 2131231469;
    public static final int ic_settings_easy_photos = 2131231470;
    public static final int ic_shortcut_battery = 2131231471;
    public static final int ic_shortcut_cooling = 2131231472;
    public static final int ic_shortcut_img_clean = 2131231473;
    public static final int ic_shortcut_uninstall = 2131231474;
    public static final int ic_sos_nor = 2131231476;
    public static final int ic_sos_sel = 2131231477;
    public static final int ic_sport_step_more = 2131231480;
    public static final int ic_sport_step_target_more = 2131231481;
    /**
     * Two naming schemes for states sit side by side here, nor/sel and off/on, and they interleave
     * by string order: nor is 2131231482, off 2131231483, on 2131231484 and sel 2131231485. A
     * caller switching between states has to choose the pair it means by name, because
     * neighbouring values can belong to the other scheme.
     */
    public static final int ic_sport_tab_nor = 2131231482;
    public static final int ic_sport_tab_off = 2131231483;
    public static final int ic_sport_tab_on = 2131231484;
    public static final int ic_sport_tab_sel = 2131231485;
    public static final int ic_sport_target_bg = 2131231486;
    public static final int ic_sport_top_bg = 2131231488;
    public static final int ic_start_move = 2131231489;
    public static final int ic_stat_bd_notif_download = 2131231490;
    public static final int ic_step_history_back = 2131231491;
    public static final int ic_step_history_filure = 2131231492;
    public static final int ic_step_history_finish = 2131231493;
    public static final int ic_step_history_top_bg = 2131231494;
    public static final int ic_stop_move = 2131231495;
    public static final int ic_target_add_enable_nor = 2131231496;
    public static final int ic_target_add_enable_sel = 2131231497;
    public static final int ic_target_nor = 2131231498;
    public static final int ic_target_reduce_enable_nor = 2131231499;
    public static final int ic_target_reduce_enable_sel = 2131231500;
    public static final int ic_target_sel = 2131231501;
    public static final int ic_timer_btn_bg = 2131231503;
    public static final int ic_top_title = 2131231504;
    public static final int ic_vegetable = 2131231511;
    public static final int ic_video_play = 2131231512;
    public static final int ic_warning_green = 2131231515;
    public static final int ic_warning_item_bg = 2131231516;
    public static final int ic_warning_red = 2131231517;
    public static final int ic_weight_cahrt_bg = 2131231519;
    public static final int ic_weight_top_bg = 2131231520;
    public static final int ic_white_easy_photos = 2131231521;
    public static final int ic_yangsheng_nor = 2131231523;
    public static final int ic_yangsheng_sel = 2131231524;
    public static final int ic_yelow_easy_photos = 2131231525;
    public static final int icon_acceptable_intake_ok_ic = 2131231527;
    public static final int icon_accomplish = 2131231528;
    public static final int icon_add_weight = 2131231529;
    public static final int icon_arrow_right = 2131231531;
    public static final int icon_back = 2131231535;
    public static final int icon_back_black = 2131231537;
    public static final int icon_badminton = 2131231540;
    public static final int icon_badminton_item = 2131231541;
    public static final int icon_bg_normal = 2131231543;
    public static final int icon_bg_obesity = 2131231544;
    public static final int icon_bg_overweight = 2131231545;
    public static final int icon_bg_thin = 2131231546;
    public static final int icon_bmi_cm_kg_bg = 2131231547;
    public static final int icon_bmi_jk = 2131231548;
    public static final int icon_bottom_bg_drink = 2131231551;
    public static final int icon_brisk_walking = 2131231552;
    public static final int icon_brisk_walking_item = 2131231553;
    public static final int icon_burn_calories = 2131231554;
    /**
     * Digits sort before the underscore. So icon_carbon_cycle1 through icon_carbon_cycle7 take
     * 2131231557 to 2131231563, and the two icon_carbon_cycle_ fields follow at 2131231564 and
     * 2131231565.
     */
    public static final int icon_carbon_cycle1 = 2131231557;
    public static final int icon_carbon_cycle2 = 2131231558;
    public static final int icon_carbon_cycle3 = 2131231559;
    public static final int icon_carbon_cycle4 = 2131231560;
    public static final int icon_carbon_cycle5 = 2131231561;
    public static final int icon_carbon_cycle6 = 2131231562;
    public static final int icon_carbon_cycle7 = 2131231563;
    public static final int icon_carbon_cycle_weight_loss_method = 2131231564;
    public static final int icon_carbon_cycle_weight_loss_method_bg = 2131231565;
    /**
     * The twelve numbered icon_circle_ fields span 2131231566 to 2131231577 without gaps, in text
     * order. icon_circle_1 (2131231566) is followed by icon_circle_10, icon_circle_11 and
     * icon_circle_12, and only then by icon_circle_2 at 2131231570.
     */
    public static final int icon_circle_1 = 2131231566;
    public static final int icon_circle_10 = 2131231567;
    public static final int icon_circle_11 = 2131231568;
    public static final int icon_circle_12 = 2131231569;
    public static final int icon_circle_2 = 2131231570;
    public static final int icon_circle_3 = 2131231571;
    public static final int icon_circle_4 = 2131231572;
    public static final int icon_circle_5 = 2131231573;
    public static final int icon_circle_6 = 2131231574;
    public static final int icon_circle_7 = 2131231575;
    public static final int icon_circle_8 = 2131231576;
    public static final int icon_circle_9 = 2131231577;
    public static final int icon_circle_comments = 2131231578;
    public static final int icon_circle_name_edit = 2131231579;
    public static final int icon_circle_tan_off = 2131231580;
    public static final int icon_circle_tan_on = 2131231581;
    /**
     * The twenty icon_circle_userN fields fill 2131231582 to 2131231601 in text order: user19 is
     * 2131231592 and user2 is 2131231593. icon_circle_user_ic and icon_circle_user_ic2 come after
     * all of them, because '_' sorts after every digit.
     */
    public static final int icon_circle_user1 = 2131231582;
    public static final int icon_circle_user10 = 2131231583;
    public static final int icon_circle_user11 = 2131231584;
    public static final int icon_circle_user12 = 2131231585;
    public static final int icon_circle_user13 = 2131231586;
    public static final int icon_circle_user14 = 2131231587;
    public static final int icon_circle_user15 = 2131231588;
    public static final int icon_circle_user16 = 2131231589;
    public static final int icon_circle_user17 = 2131231590;
    public static final int icon_circle_user18 = 2131231591;
    public static final int icon_circle_user19 = 2131231592;
    public static final int icon_circle_user2 = 2131231593;
    public static final int icon_circle_user20 = 2131231594;
    public static final int icon_circle_user3 = 2131231595;
    public static final int icon_circle_user4 = 2131231596;
    public static final int icon_circle_user5 = 2131231597;
    public static final int icon_circle_user6 = 2131231598;
    public static final int icon_circle_user7 = 2131231599;
    public static final int icon_circle_user8 = 2131231600;
    public static final int icon_circle_user9 = 2131231601;
    public static final int icon_circle_user_ic = 2131231602;
    public static final int icon_circle_user_ic2 = 2131231603;
    public static final int icon_circular_bg = 2131231604;
    public static final int icon_complete_records = 2131231609;
    public static final int icon_complete_target_off = 2131231610;
    public static final int icon_complete_target_on = 2131231611;
    public static final int icon_custom = 2131231612;
    public static final int icon_cut_it_punch = 2131231613;
    public static final int icon_cycling = 2131231614;
    public static final int icon_cycling_item = 2131231615;
    public static final int icon_date_close = 2131231616;
    public static final int icon_drink_flbtn = 2131231620;
    public static final int icon_drink_water_item = 2131231621;
    public static final int icon_drink_water_item_off = 2131231622;
    public static final int icon_drink_water_off = 2131231623;
    public static final int icon_drink_water_on = 2131231624;
    public static final int icon_drink_water_tab_off_new = 2131231625;
    public static final int icon_drink_water_tab_on_new = 2131231626;
    public static final int icon_early_bed_item = 2131231627;
    public static final int icon_early_bed_item_off = 2131231628;
    public static final int icon_eat_breakfast_item = 2131231629;
    public static final int icon_eat_breakfast_item_off = 2131231630;
    public static final int icon_eat_fruit_item = 2131231631;
    public static final int icon_eat_fruit_item_off = 2131231632;
    public static final int icon_edit_target = 2131231633;
    public static final int icon_edit_weight = 2131231634;
    public static final int icon_end_target_weight_bg = 2131231636;
    public static final int icon_examine = 2131231644;
    public static final int icon_example_diagram = 2131231645;
    public static final int icon_explain = 2131231646;
    public static final int icon_flame = 2131231647;
    public static final int icon_food = 2131231648;
    public static final int icon_get_up_early_item = 2131231650;
    public static final int icon_get_up_early_item_off = 2131231651;
    /**
     * With single-digit suffixes 0 to 7, text order and numeric order agree. Here the value rises
     * with the suffix, from icon_gi_0 at 2131231652 to icon_gi_7 at 2131231659, unlike the
     * two-digit sets, where text order breaks that link.
     */
    public static final int icon_gi_0 = 2131231652;
    public static final int icon_gi_1 = 2131231653;
    public static final int icon_gi_2 = 2131231654;
    public static final int icon_gi_3 = 2131231655;
    public static final int icon_gi_4 = 2131231656;
    public static final int icon_gi_5 = 2131231657;
    public static final int icon_gi_6 = 2131231658;
    public static final int icon_gi_7 = 2131231659;
    public static final int icon_give_the_thumbs_up_off = 2131231660;
    public static final int icon_give_the_thumbs_up_on = 2131231661;
    public static final int icon_gps_tip = 2131231664;
    public static final int icon_healthy_explain = 2131231666;
    public static final int icon_healthy_tab_off = 2131231667;
    public static final int icon_healthy_tab_on = 2131231668;
    public static final int icon_heat_bg = 2131231669;
    public static final int icon_home_shakeredbag = 2131231674;
    public static final int icon_in = 2131231680;
    public static final int icon_ingestion_bg_title = 2131231681;
    public static final int icon_item_cycling = 2131231682;
    public static final int icon_item_decrease = 2131231683;
    public static final int icon_item_heat_calculation_bg = 2131231684;
    public static final int icon_item_heat_tip = 2131231685;
    public static final int icon_item_increase = 2131231686;
    public static final int icon_item_photo_release1 = 2131231687;
    public static final int icon_item_photo_release_add = 2131231688;
    public static final int icon_item_photo_remove = 2131231689;
    public static final int icon_item_run = 2131231690;
    public static final int icon_item_select_off = 2131231691;
    public static final int icon_item_select_on = 2131231692;
    public static final int icon_item_step_on_it = 2131231693;
    public static final int icon_jsc = 2131231694;
    public static final int icon_jump_rope = 2131231695;
    public static final int icon_jump_rope_item = 2131231696;
    public static final int icon_jzw = 2131231697;
    public static final int icon_keep_healthy = 2131231698;
    /**
     * The unsuffixed icon_ketogenic_diet (2131231699) comes first. icon_ketogenic_diet1 to
     * icon_ketogenic_diet7 follow at 2131231700 to 2131231706, and icon_ketogenic_diet_bg closes
     * the set at 2131231707, because digits sort before '_'.
     */
    public static final int icon_ketogenic_diet = 2131231699;
    public static final int icon_ketogenic_diet1 = 2131231700;
    public static final int icon_ketogenic_diet2 = 2131231701;
    public static final int icon_ketogenic_diet3 = 2131231702;
    public static final int icon_ketogenic_diet4 = 2131231703;
    public static final int icon_ketogenic_diet5 = 2131231704;
    public static final int icon_ketogenic_diet6 = 2131231705;
    public static final int icon_ketogenic_diet7 = 2131231706;
    public static final int icon_ketogenic_diet_bg = 2131231707;
    public static final int icon_long_click_src = 2131231708;
    public static final int icon_long_onclick_suspend = 2131231709;
    public static final int icon_low_calorie_0 = 2131231711;
    public static final int icon_low_calorie_1 = 2131231712;
    public static final int icon_low_calorie_2 = 2131231713;
    public static final int icon_low_calorie_3 = 2131231714;
    public static final int icon_low_calorie_4 = 2131231715;
    public static final int icon_low_calorie_5 = 2131231716;
    public static final int icon_lunch = 2131231719;
    public static final int icon_markx = 2131231723;
    public static final int icon_medal_blue = 2131231725;
    public static final int icon_medal_dark_blue = 2131231726;
    public static final int icon_medal_gray = 2131231727;
    public static final int icon_medal_green = 2131231728;
    public static final int icon_medal_ic = 2131231729;
    public static final int icon_medal_pink = 2131231730;
    public static final int icon_medal_purple = 2131231731;
    public static final int icon_montion_warm_running = 2131231733;
    public static final int icon_montion_weight_diary = 2131231734;
    public static final int icon_motion_tab_off = 2131231735;
    public static final int icon_motion_tab_on = 2131231736;
    public static final int icon_motion_top_bg = 2131231737;
    public static final int icon_movement_item = 2131231738;
    public static final int icon_movement_item_off = 2131231739;
    public static final int icon_movement_white_back = 2131231742;
    public static final int icon_my_sports_bg = 2131231744;
    public static final int icon_no_eat_food_item = 2131231748;
    public static final int icon_no_eat_food_item_off = 2131231749;
    public static final int icon_no_record = 2131231750;
    public static final int icon_nutrient_intake_ratio1 = 2131231759;
    public static final int icon_nutrient_intake_ratio2 = 2131231760;
    public static final int icon_nutrient_intake_ratio3 = 2131231761;
    public static final int icon_nutrient_intake_ratio_tip = 2131231762;
    public static final int icon_physical_data = 2131231769;
    /**
     * The icon_protein2_ fields (2131231771 to 2131231777) all come before the icon_protein_
     * fields, because '2' sorts before '_'. icon_protein_1 follows at 2131231778, and
     * icon_protein_start closes that run of 20 at 2131231797, since 's' sorts after every digit.
     */
    public static final int icon_protein2_0 = 2131231771;
    public static final int icon_protein2_1 = 2131231772;
    public static final int icon_protein2_2 = 2131231773;
    public static final int icon_protein2_3 = 2131231774;
    public static final int icon_protein2_4 = 2131231775;
    public static final int icon_protein2_5 = 2131231776;
    public static final int icon_protein2_6 = 2131231777;
    public static final int icon_protein_1 = 2131231778;
    public static final int icon_protein_10 = 2131231779;
    public static final int icon_protein_11 = 2131231780;
    public static final int icon_protein_12 = 2131231781;
    public static final int icon_protein_13 = 2131231782;
    public static final int icon_protein_14 = 2131231783;
    public static final int icon_protein_15 = 2131231784;
    public static final int icon_protein_16 = 2131231785;
    public static final int icon_protein_17 = 2131231786;
    public static final int icon_protein_18 = 2131231787;
    public static final int icon_protein_19 = 2131231788;
    public static final int icon_protein_2 = 2131231789;
    public static final int icon_protein_3 = 2131231790;
    public static final int icon_protein_4 = 2131231791;
    public static final int icon_protein_5 = 2131231792;
    public static final int icon_protein_6 = 2131231793;
    public static final int icon_protein_7 = 2131231794;
    public static final int icon_protein_8 = 2131231795;
    public static final int icon_protein_9 = 2131231796;
    public static final int icon_protein_start = 2131231797;
    public static final int icon_punch_ok = 2131231798;
    public static final int icon_quit_bg = 2131231799;
    public static final int icon_quit_person = 2131231800;
    public static final int icon_reading_item = 2131231801;
    public static final int icon_reading_item_off = 2131231802;
    public static final int icon_record = 2131231803;
    public static final int icon_record_data_item_bg = 2131231804;
    public static final int icon_record_data_item_null = 2131231805;
    public static final int icon_record_edit = 2131231806;
    public static final int icon_record_item_big_skipping = 2131231807;
    public static final int icon_record_item_big_swimming = 2131231808;
    public static final int icon_record_item_brisk_walking = 2131231809;
    public static final int icon_record_item_running = 2131231810;
    public static final int icon_record_item_skipping = 2131231811;
    public static final int icon_record_item_swimming = 2131231812;
    public static final int icon_record_null_data = 2131231813;
    public static final int icon_record_step_tab_off = 2131231814;
    public static final int icon_record_step_tab_on = 2131231815;
    public static final int icon_record_tip = 2131231816;
    public static final int icon_release_circle_in = 2131231820;
    public static final int icon_rope_skipping_punch = 2131231821;
    public static final int icon_running = 2131231822;
    public static final int icon_running_black_back = 2131231823;
    public static final int icon_running_item = 2131231824;
    public static final int icon_running_long_end_src = 2131231825;
    public static final int icon_running_posture = 2131231826;
    public static final int icon_sc = 2131231827;
    public static final int icon_select_date = 2131231828;
    public static final int icon_set_up_tab_off = 2131231829;
    public static final int icon_set_up_tab_on = 2131231830;
    public static final int icon_setting_target_sport_time_back = 2131231833;
    public static final int icon_seven_days1 = 2131231835;
    public static final int icon_seven_days2 = 2131231836;
    public static final int icon_seven_days3 = 2131231837;
    public static final int icon_seven_days_of_light_fasting = 2131231838;
    public static final int icon_seven_days_of_light_fasting_bg = 2131231839;
    public static final int icon_sport_run = 2131231850;
    public static final int icon_sport_skipping_rope = 2131231851;
    public static final int icon_sport_state_end = 2131231852;
    public static final int icon_sport_state_start = 2131231853;
    public static final int icon_sport_state_stop = 2131231854;
    public static final int icon_sport_state_target = 2131231855;
    public static final int icon_sport_step_on_it = 2131231856;
    public static final int icon_sport_swimming = 2131231857;
    public static final int icon_sport_top_bg = 2131231858;
    public static final int icon_sports_3_edit = 2131231859;
    public static final int icon_sports_3_in = 2131231860;
    public static final int icon_sports_3_user = 2131231861;
    public static final int icon_sports_quxian_bg = 2131231862;
    public static final int icon_sports_top_bg = 2131231863;
    public static final int icon_sports_top_bg2 = 2131231864;
    public static final int icon_sports_top_bg3 = 2131231865;
    public static final int icon_spory_stop = 2131231866;
    public static final int icon_src_normal = 2131231868;
    public static final int icon_src_obesity = 2131231869;
    public static final int icon_src_overweight = 2131231870;
    public static final int icon_src_thin = 2131231871;
    /**
     * icon_staple_food_0 (2131231872) is followed by icon_staple_food_1, then icon_staple_food_10
     * to icon_staple_food_13, and only then icon_staple_food_2 at 2131231878. That puts
     * icon_staple_food_2 six above icon_staple_food_0, not two.
     */
    public static final int icon_staple_food_0 = 2131231872;
    public static final int icon_staple_food_1 = 2131231873;
    public static final int icon_staple_food_10 = 2131231874;
    public static final int icon_staple_food_11 = 2131231875;
    public static final int icon_staple_food_12 = 2131231876;
    public static final int icon_staple_food_13 = 2131231877;
    public static final int icon_staple_food_2 = 2131231878;
    public static final int icon_staple_food_3 = 2131231879;
    public static final int icon_staple_food_4 = 2131231880;
    public static final int icon_staple_food_5 = 2131231881;
    public static final int icon_staple_food_6 = 2131231882;
    public static final int icon_staple_food_7 = 2131231883;
    public static final int icon_staple_food_8 = 2131231884;
    public static final int icon_staple_food_9 = 2131231885;
    public static final int icon_start_sport = 2131231887;
    public static final int icon_start_weight_bg = 2131231888;
    public static final int icon_stay = 2131231889;
    public static final int icon_stretching_after_running = 2131231892;
    public static final int icon_swimming_punch = 2131231895;
    public static final int icon_table_tennis = 2131231896;
    public static final int icon_table_tennis_item = 2131231897;
    public static final int icon_target_complete = 2131231898;
    public static final int icon_target_complete_blue = 2131231899;
    public static final int icon_target_complete_dark_blue = 2131231900;
    public static final int icon_target_complete_green = 2131231901;
    public static final int icon_target_complete_max_bg = 2131231902;
    public static final int icon_target_complete_medal_gray = 2131231903;
    public static final int icon_target_complete_medal_gray_why = 2131231904;
    public static final int icon_target_complete_min_bg = 2131231905;
    public static final int icon_target_complete_pink = 2131231906;
    public static final int icon_target_complete_purple = 2131231907;
    public static final int icon_target_in = 2131231908;
    public static final int icon_target_no_setting = 2131231909;
    public static final int icon_target_value_bg = 2131231910;
    public static final int icon_tips = 2131231911;
    public static final int icon_tips_close = 2131231912;
    public static final int icon_title_bg = 2131231913;
    public static final int icon_today_intake_bg = 2131231914;
    public static final int icon_top_bg_drink = 2131231915;
    public static final int icon_top_weight = 2131231916;
    public static final int icon_track_close = 2131231917;
    public static final int icon_trajectory_result_close = 2131231918;
    public static final int icon_upup_bg = 2131231932;
    /**
     * There are nineteen icon_vegetables_ fields. The last by value is icon_vegetables_9 at
     * 2131231952, while icon_vegetables_18 is 2131231944, so the highest suffix does not hold the
     * highest value.
     */
    public static final int icon_vegetables_0 = 2131231934;
    public static final int icon_vegetables_1 = 2131231935;
    public static final int icon_vegetables_10 = 2131231936;
    public static final int icon_vegetables_11 = 2131231937;
    public static final int icon_vegetables_12 = 2131231938;
    public static final int icon_vegetables_13 = 2131231939;
    public static final int icon_vegetables_14 = 2131231940;
    public static final int icon_vegetables_15 = 2131231941;
    public static final int icon_vegetables_16 = 2131231942;
    public static final int icon_vegetables_17 = 2131231943;
    public static final int icon_vegetables_18 = 2131231944;
    public static final int icon_vegetables_2 = 2131231945;
    public static final int icon_vegetables_3 = 2131231946;
    public static final int icon_vegetables_4 = 2131231947;
    public static final int icon_vegetables_5 = 2131231948;
    public static final int icon_vegetables_6 = 2131231949;
    public static final int icon_vegetables_7 = 2131231950;
    public static final int icon_vegetables_8 = 2131231951;
    public static final int icon_vegetables_9 = 2131231952;
    public static final int icon_video_item1 = 2131231953;
    public static final int icon_video_item2 = 2131231954;
    public static final int icon_video_item3 = 2131231955;
    public static final int icon_video_item4 = 2131231956;
    public static final int icon_vs = 2131231957;
    public static final int icon_vs1 = 2131231958;
    public static final int icon_weight_diary = 2131231961;
    public static final int icon_weight_diary_in = 2131231962;
    public static final int icon_weight_estimation_close = 2131231963;
    public static final int icon_weight_nor = 2131231964;
    public static final int icon_weight_scale = 2131231965;
    public static final int icon_weight_scale_back = 2131231966;
    public static final int icon_weight_sel = 2131231967;
    public static final int icon_weight_tip = 2131231968;
    public static final int icon_white_black = 2131231969;
    public static final int im_distribute_comm_bg = 2131231978;
    public static final int item_drink_water_off = 2131231998;
    public static final int item_drink_water_on = 2131231999;
    public static final int item_go_fast_bg = 2131232000;
    public static final int item_rope_running_bg = 2131232001;
    public static final int item_rope_skipping_bg = 2131232002;
    public static final int item_swim_bg = 2131232006;
    public static final int jump_rope_punch_card_end = 2131232014;
    public static final int jump_rope_punch_card_start = 2131232015;
    /**
     * The 253 ksad_ fields, from here through ksad_webview_titlebar_back_normal, span 2131232016
     * to 2131232309, which is 294 possible values. They are not contiguous. For example,
     * ksad_ad_dislike_white is 2131232018 and the next field, ksad_app_score_gray, is 2131232022.
     * In this block the number of fields and the width of the value range differ.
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
    /**
     * A night variant sits next to its day counterpart when the names match up to the point where
     * they differ. ksad_comment_bottom_ad_bg and ksad_comment_bottom_ad_night_bg are 2131232029
     * and 2131232030, because 'b' sorts before 'n'.
     */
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
    /**
     * Because a name that is a prefix of another sorts first, ksad_feed_item_covert_btn_idle_bg
     * (2131232097) is followed directly by its _night form (2131232098). Only then come the
     * idle_normal_bg pair at 2131232099 and 2131232100 and the idle_selected_bg pair at 2131232101
     * and 2131232102.
     */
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
    public static final int line_chart_gradient = 2131232361;
    public static final int message_bg_delete = 2131232371;
    public static final int mtrl_snackbar_background = 2131232375;
    public static final int mtrl_tabs_default_indicator = 2131232376;
    /**
     * "off" sorts before "on", so each navigation_ off field is one below its on partner, for
     * example navigation_health_off at 2131232383 and navigation_health_on at 2131232384.
     * navigation_empty_icon falls between the drinking and health pairs, at 2131232382.
     */
    public static final int navigation_drinking_off = 2131232380;
    public static final int navigation_drinking_on = 2131232381;
    public static final int navigation_empty_icon = 2131232382;
    public static final int navigation_health_off = 2131232383;
    public static final int navigation_health_on = 2131232384;
    public static final int navigation_me_off = 2131232385;
    public static final int navigation_me_on = 2131232386;
    public static final int navigation_sports_off = 2131232387;
    public static final int navigation_sports_on = 2131232388;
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
    public static final int photo_gallery_normal = 2131232403;
    public static final int photo_gallery_pressed = 2131232404;
    public static final int photo_gallery_selector = 2131232405;
    /**
     * The 18 recipe_img_ fields (2131232432 to 2131232449) and the 18 recipe_item_bg_ fields
     * (2131232450 to 2131232467) use the same suffixes in the same text order. As a result,
     * recipe_img_N and recipe_item_bg_N differ by exactly 18 for each N declared here, for example
     * 2131232432 and 2131232450 for N = 1. That spacing comes only from both sets having 18
     * members and sitting back to back.
     */
    public static final int recipe_img_1 = 2131232432;
    public static final int recipe_img_10 = 2131232433;
    public static final int recipe_img_11 = 2131232434;
    public static final int recipe_img_12 = 2131232435;
    public static final int recipe_img_13 = 2131232436;
    public static final int recipe_img_14 = 2131232437;
    public static final int recipe_img_15 = 2131232438;
    public static final int recipe_img_16 = 2131232439;
    public static final int recipe_img_17 = 2131232440;
    public static final int recipe_img_18 = 2131232441;
    public static final int recipe_img_2 = 2131232442;
    public static final int recipe_img_3 = 2131232443;
    public static final int recipe_img_4 = 2131232444;
    public static final int recipe_img_5 = 2131232445;
    public static final int recipe_img_6 = 2131232446;
    public static final int recipe_img_7 = 2131232447;
    public static final int recipe_img_8 = 2131232448;
    public static final int recipe_img_9 = 2131232449;
    public static final int recipe_item_bg_1 = 2131232450;
    public static final int recipe_item_bg_10 = 2131232451;
    public static final int recipe_item_bg_11 = 2131232452;
    public static final int recipe_item_bg_12 = 2131232453;
    public static final int recipe_item_bg_13 = 2131232454;
    public static final int recipe_item_bg_14 = 2131232455;
    public static final int recipe_item_bg_15 = 2131232456;
    public static final int recipe_item_bg_16 = 2131232457;
    public static final int recipe_item_bg_17 = 2131232458;
    public static final int recipe_item_bg_18 = 2131232459;
    public static final int recipe_item_bg_2 = 2131232460;
    public static final int recipe_item_bg_3 = 2131232461;
    public static final int recipe_item_bg_4 = 2131232462;
    public static final int recipe_item_bg_5 = 2131232463;
    public static final int recipe_item_bg_6 = 2131232464;
    public static final int recipe_item_bg_7 = 2131232465;
    public static final int recipe_item_bg_8 = 2131232466;
    public static final int recipe_item_bg_9 = 2131232467;
    public static final int record_bg = 2131232468;
    public static final int rope_skipping_bg = 2131232498;
    public static final int seekbar_start = 2131232556;
    public static final int seekbar_start_thumb = 2131232557;
    public static final int seekbar_target = 2131232558;
    public static final int seekbar_target_thumb = 2131232559;
    public static final int selector_ic_light = 2131232563;
    public static final int selector_ic_sos = 2131232564;
    public static final int selector_praise_or_comment_left_bg = 2131232565;
    public static final int selector_praise_or_comment_right_bg = 2131232566;
    public static final int selector_target_count_add_icon = 2131232567;
    public static final int selector_target_count_reduce_icon = 2131232568;
    public static final int selector_view_name_state = 2131232569;
    /**
     * The 94 shape_ fields, from here through shape_white_bg, span 2131232574 to 2131232719, which
     * is 146 possible values, so gaps appear between neighbours in this block.
     */
    public static final int shape_acceptable_intake_bg = 2131232574;
    public static final int shape_add_weight_btn_bg = 2131232577;
    public static final int shape_amount_bg = 2131232578;
    /**
     * Text order puts shape_blue_5_bg (2131232587) after shape_blue_42_bg (2131232586), because
     * '5' sorts after '4'. Sizes written into these names say nothing about the order of their
     * values. The same applies to shape_white_12_bg, shape_white_16_bg and shape_white_24_bg
     * further down.
     */
    public static final int shape_blue_24_bg = 2131232585;
    public static final int shape_blue_42_bg = 2131232586;
    public static final int shape_blue_5_bg = 2131232587;
    public static final int shape_bmi_imput_bg = 2131232588;
    public static final int shape_bmi_imput_bg_bmi = 2131232589;
    public static final int shape_bmi_imput_bg_bmi2 = 2131232590;
    public static final int shape_bmi_item_bg = 2131232591;
    public static final int shape_bottom_sheet_bg = 2131232592;
    public static final int shape_bottom_white_bg = 2131232594;
    public static final int shape_btn_drink_bg = 2131232597;
    public static final int shape_btn_fill_bg = 2131232598;
    public static final int shape_btn_line_1_bg = 2131232599;
    public static final int shape_btn_line_bg = 2131232600;
    public static final int shape_cancel_btn_bg = 2131232601;
    public static final int shape_carbon_water_bg = 2131232602;
    public static final int shape_date_select_bg = 2131232606;
    public static final int shape_determine_btn_bg = 2131232609;
    public static final int shape_diet_btn_bg_nor = 2131232610;
    public static final int shape_diet_btn_bg_sel = 2131232611;
    public static final int shape_diet_record_bg = 2131232614;
    public static final int shape_diet_record_bg_select = 2131232615;
    public static final int shape_drink_btn_bg = 2131232616;
    public static final int shape_drink_btn_bg2 = 2131232617;
    public static final int shape_drink_input_calsses_bg = 2131232618;
    public static final int shape_drinking_water_container_bg = 2131232619;
    public static final int shape_end_semicircle = 2131232620;
    public static final int shape_end_target_weight_bg = 2131232621;
    public static final int shape_explain_bg = 2131232622;
    public static final int shape_fat_bg = 2131232623;
    public static final int shape_gps_bg = 2131232627;
    public static final int shape_gps_green_bg = 2131232628;
    public static final int shape_gps_layout_bg = 2131232629;
    public static final int shape_gps_red_bg = 2131232630;
    public static final int shape_gps_red_layout_bg = 2131232631;
    public static final int shape_green_5_bg = 2131232632;
    public static final int shape_grey_12_bg = 2131232633;
    public static final int shape_grey_12_f7_bg = 2131232634;
    public static final int shape_health_bmi_imput_bg_bmi = 2131232637;
    public static final int shape_health_tab_select_line = 2131232638;
    public static final int shape_healthy_explain_bg = 2131232639;
    public static final int shape_indicator_bg = 2131232640;
    public static final int shape_ingestion_bg = 2131232641;
    public static final int shape_insufficient_exercise_bg = 2131232642;
    public static final int shape_item_white_bg = 2131232644;
    public static final int shape_kilometre_bg = 2131232645;
    public static final int shape_know_bg = 2131232646;
    public static final int shape_left_bg = 2131232647;
    public static final int shape_left_blue_24_bg = 2131232648;
    public static final int shape_left_white_24_bg = 2131232649;
    public static final int shape_line_chart_bg = 2131232651;
    public static final int shape_line_dash = 2131232652;
    public static final int shape_lottie_bg = 2131232653;
    public static final int shape_medal_bg = 2131232655;
    public static final int shape_medal_top_bg = 2131232656;
    public static final int shape_notarize_btn_bg = 2131232657;
    public static final int shape_nutrient_intake_ratio_bg = 2131232659;
    public static final int shape_project_svelte_bg = 2131232662;
    public static final int shape_project_svelte_bg_off = 2131232663;
    public static final int shape_project_svelte_bg_on = 2131232664;
    public static final int shape_protein_bg = 2131232665;
    public static final int shape_red_line_bg = 2131232667;
    public static final int shape_remind = 2131232669;
    public static final int shape_right_bg = 2131232673;
    public static final int shape_right_blue_24_bg = 2131232674;
    public static final int shape_right_white_24_bg = 2131232675;
    public static final int shape_set_target_item_bg = 2131232682;
    public static final int shape_setting_target_btn_bg = 2131232683;
    public static final int shape_setting_target_sport_time_bg = 2131232684;
    public static final int shape_sport_layout_bg = 2131232687;
    public static final int shape_sports_bg = 2131232688;
    public static final int shape_sports_bg2 = 2131232689;
    public static final int shape_sports_checkin_bg = 2131232690;
    public static final int shape_sports_time_bg = 2131232691;
    public static final int shape_start_semicircle = 2131232692;
    public static final int shape_start_weight_bg = 2131232693;
    public static final int shape_step_statistics_bg = 2131232694;
    public static final int shape_target_complete_bg = 2131232695;
    public static final int shape_target_select = 2131232696;
    public static final int shape_today_calories_bg = 2131232700;
    public static final int shape_today_km_bg = 2131232701;
    public static final int shape_today_step_bg = 2131232702;
    public static final int shape_top_blue_bg = 2131232703;
    public static final int shape_track_bg = 2131232706;
    public static final int shape_weight_chart_title_point = 2131232710;
    public static final int shape_weight_diary_bg = 2131232711;
    public static final int shape_weight_estimation_bg = 2131232712;
    public static final int shape_white_12_bg = 2131232715;
    public static final int shape_white_16_bg = 2131232716;
    public static final int shape_white_24_bg = 2131232717;
    public static final int shape_white_24_top_bg = 2131232718;
    public static final int shape_white_bg = 2131232719;
    public static final int sports_checkin_start = 2131232738;
    public static final int sports_checkin_stop = 2131232739;
    public static final int swimming_bg = 2131232746;
    public static final int swimming_check_in_end = 2131232747;
    public static final int swimming_check_in_start = 2131232748;
    public static final int thumb_seek_bar_alpha_easy_photos = 2131232758;
    public static final int toast_shape_bg = 2131232819;
    public static final int tooltip_frame_dark = 2131232820;
    public static final int tooltip_frame_light = 2131232821;
    /**
     * The seven tt_appdownloader_ fields (2131232832 to 2131232838) all come before the eleven
     * ttdownloader_ fields (2131232839 to 2131232849), because '_' sorts before 'd'. Together they
     * form eighteen consecutive values.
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
    /**
     * 2131232849 is 16250798 below Integer.MAX_VALUE (2147483647). Values of this size fit an int
     * but not a short or char, so a narrowing cast changes them, and adding large offsets can wrap
     * them to negative numbers.
     */
    public static final int ttdownloader_icon_yes = 2131232849;
}
