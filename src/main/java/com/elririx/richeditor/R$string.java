/*
 * Maps string resource names to fixed int identifiers that Android code passes to calls such as
 * Resources.getString or Context.getString to fetch localized text. The class holds only static
 * final int fields and no methods or state, so it needs no instance and no call order. Each value
 * is distinct, and the values rise in declaration order.
 */
package com.elririx.richeditor;

/**
 * The dollar sign is part of this top-level class name, so code must refer to it as R$string. The
 * class is final, so it cannot be extended.
 */
public final class R$string {
    /**
     * Every field here is a compile-time constant, so callers copy the number into their own
     * bytecode. Changing a value here does not change callers that were compiled against the old
     * value; they must be rebuilt.
     */
    public static final int abc_action_bar_home_description = 0x7f0f0002;
    public static final int abc_action_bar_up_description = 0x7f0f0003;
    public static final int abc_action_menu_overflow_description = 0x7f0f0004;
    public static final int abc_action_mode_done = 0x7f0f0005;
    public static final int abc_activity_chooser_view_see_all = 0x7f0f0006;
    public static final int abc_activitychooserview_choose_application = 0x7f0f0007;
    public static final int abc_capital_off = 0x7f0f0008;
    public static final int abc_capital_on = 0x7f0f0009;
    /**
     * These ids name strings that hold font family names, one for each text style such as body,
     * caption, display and headline.
     */
    public static final int abc_font_family_body_1_material = 0x7f0f000a;
    public static final int abc_font_family_body_2_material = 0x7f0f000b;
    public static final int abc_font_family_button_material = 0x7f0f000c;
    public static final int abc_font_family_caption_material = 0x7f0f000d;
    public static final int abc_font_family_display_1_material = 0x7f0f000e;
    public static final int abc_font_family_display_2_material = 0x7f0f000f;
    public static final int abc_font_family_display_3_material = 0x7f0f0010;
    public static final int abc_font_family_display_4_material = 0x7f0f0011;
    public static final int abc_font_family_headline_material = 0x7f0f0012;
    public static final int abc_font_family_menu_material = 0x7f0f0013;
    public static final int abc_font_family_subhead_material = 0x7f0f0014;
    public static final int abc_font_family_title_material = 0x7f0f0015;
    /**
     * These ids label menu shortcut modifier keys and also the text placed before a shortcut.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f0f0016;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f0f0017;
    public static final int abc_menu_delete_shortcut_label = 0x7f0f0018;
    public static final int abc_menu_enter_shortcut_label = 0x7f0f0019;
    public static final int abc_menu_function_shortcut_label = 0x7f0f001a;
    public static final int abc_menu_meta_shortcut_label = 0x7f0f001b;
    public static final int abc_menu_shift_shortcut_label = 0x7f0f001c;
    public static final int abc_menu_space_shortcut_label = 0x7f0f001d;
    public static final int abc_menu_sym_shortcut_label = 0x7f0f001e;
    public static final int abc_prepend_shortcut_label = 0x7f0f001f;
    public static final int abc_search_hint = 0x7f0f0020;
    public static final int abc_searchview_description_clear = 0x7f0f0021;
    public static final int abc_searchview_description_query = 0x7f0f0022;
    public static final int abc_searchview_description_search = 0x7f0f0023;
    public static final int abc_searchview_description_submit = 0x7f0f0024;
    public static final int abc_searchview_description_voice = 0x7f0f0025;
    public static final int abc_shareactionprovider_share_with = 0x7f0f0026;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0f0027;
    public static final int abc_toolbar_collapse_description = 0x7f0f0028;
    /**
     * The ids are not contiguous: this one jumps from 0x7f0f0028 to 0x7f0f0047. Code must look up
     * each id by its field and never compute it from a neighbour.
     */
    public static final int app_name = 0x7f0f0047;
    public static final int define_roundedimageview = 0x7f0f007c;
    /**
     * These ids hold the library metadata strings for roundedimageview, such as author, name,
     * version and license.
     */
    public static final int library_roundedimageview_author = 0x7f0f00ee;
    public static final int library_roundedimageview_authorWebsite = 0x7f0f00ef;
    public static final int library_roundedimageview_isOpenSource = 0x7f0f00f0;
    public static final int library_roundedimageview_libraryDescription = 0x7f0f00f1;
    public static final int library_roundedimageview_libraryName = 0x7f0f00f2;
    public static final int library_roundedimageview_libraryVersion = 0x7f0f00f3;
    public static final int library_roundedimageview_libraryWebsite = 0x7f0f00f4;
    public static final int library_roundedimageview_licenseId = 0x7f0f00f5;
    public static final int library_roundedimageview_repositoryLink = 0x7f0f00f6;
    public static final int search_menu_title = 0x7f0f0191;
    public static final int status_bar_notification_info_overflow = 0x7f0f01a7;
}
