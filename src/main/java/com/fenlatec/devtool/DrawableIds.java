/*
 * Holds 138 named int constants and nothing else, with no methods or state. All values lie between
 * 0x7F020000 and 0x7F020147 and are distinct. The names are sorted, and apart from one entry the
 * values rise in the same order as the names. Unlike the dimension table, this run has many gaps,
 * so outside the first block a value cannot be worked out by counting from a neighbouring field.
 * As static final fields with constant initializers, they are copied into reading classes at
 * compile time, so a changed value needs those classes rebuilt.
 */
package com.fenlatec.devtool;

/**
 * Final and made only of static constants, so callers read each value through the class name
 * without an instance.
 */
public final class DrawableIds {

	/**
	 * From here through abc_textfield_search_material, 59 fields take every value from 0x7F020000
	 * to 0x7F02003A in turn, one per line. Inside this block a field's value is 0x7F020000 plus
	 * its position, counting from 0; for example, abc_btn_rating_star_off_mtrl_alpha, the tenth
	 * field, is 0x7F020009.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7F020000;
	public static final int abc_btn_borderless_material = 0x7F020001;
	public static final int abc_btn_check_material = 0x7F020002;
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7F020003;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7F020004;
	public static final int abc_btn_default_mtrl_shape = 0x7F020005;
	public static final int abc_btn_radio_material = 0x7F020006;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F020007;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F020008;
	public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7F020009;
	public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7F02000A;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F02000B;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F02000C;
	public static final int abc_cab_background_internal_bg = 0x7F02000D;
	public static final int abc_cab_background_top_material = 0x7F02000E;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7F02000F;
	public static final int abc_dialog_material_background_dark = 0x7F020010;
	public static final int abc_dialog_material_background_light = 0x7F020011;
	public static final int abc_edit_text_material = 0x7F020012;
	public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7F020013;
	public static final int abc_ic_clear_mtrl_alpha = 0x7F020014;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F020015;
	public static final int abc_ic_go_search_api_mtrl_alpha = 0x7F020016;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F020017;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F020018;
	public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7F020019;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F02001A;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F02001B;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7F02001C;
	public static final int abc_ic_search_api_mtrl_alpha = 0x7F02001D;
	public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7F02001E;
	public static final int abc_item_background_holo_dark = 0x7F02001F;
	public static final int abc_item_background_holo_light = 0x7F020020;
	public static final int abc_list_divider_mtrl_alpha = 0x7F020021;
	public static final int abc_list_focused_holo = 0x7F020022;
	public static final int abc_list_longpressed_holo = 0x7F020023;
	public static final int abc_list_pressed_holo_dark = 0x7F020024;
	public static final int abc_list_pressed_holo_light = 0x7F020025;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7F020026;
	public static final int abc_list_selector_background_transition_holo_light = 0x7F020027;
	public static final int abc_list_selector_disabled_holo_dark = 0x7F020028;
	public static final int abc_list_selector_disabled_holo_light = 0x7F020029;
	public static final int abc_list_selector_holo_dark = 0x7F02002A;
	public static final int abc_list_selector_holo_light = 0x7F02002B;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F02002C;
	public static final int abc_popup_background_mtrl_mult = 0x7F02002D;
	public static final int abc_ratingbar_full_material = 0x7F02002E;
	public static final int abc_spinner_mtrl_am_alpha = 0x7F02002F;
	public static final int abc_spinner_textfield_background_material = 0x7F020030;
	public static final int abc_switch_thumb_material = 0x7F020031;
	public static final int abc_switch_track_mtrl_alpha = 0x7F020032;
	public static final int abc_tab_indicator_material = 0x7F020033;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7F020034;
	public static final int abc_text_cursor_mtrl_alpha = 0x7F020035;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7F020036;
	public static final int abc_textfield_default_mtrl_alpha = 0x7F020037;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F020038;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7F020039;
	public static final int abc_textfield_search_material = 0x7F02003A;
	/**
	 * This is the first gap: no field holds 0x7F02003B. From here on the values rise with gaps of
	 * varying size, for example from 0x7F02003C here straight to 0x7F020040 on the next line.
	 */
	public static final int background_tab = 0x7F02003C;
	public static final int bigbtn_active = 0x7F020040;
	public static final int bigbtn_hover = 0x7F020041;
	public static final int bigbtn_normal = 0x7F020042;
	public static final int bigbtn_onpress = 0x7F020043;
	public static final int bigbutton_background = 0x7F020044;
	public static final int btn_active = 0x7F020045;
	public static final int btn_hover = 0x7F020046;
	public static final int btn_normal = 0x7F020047;
	public static final int btn_onpress = 0x7F020048;
	/**
	 * The value jumps from 0x7F020048 on the previous line to 0x7F020055, and none of the twelve
	 * values between them is held by any field.
	 */
	public static final int button_background = 0x7F020055;
	public static final int default_ptr_flip = 0x7F020061;
	public static final int default_ptr_rotate = 0x7F020062;
	public static final int dotsel = 0x7F020064;
	public static final int dotunsel = 0x7F020065;
	public static final int file_pick_btn_back_normal = 0x7F020066;
	public static final int file_pick_btn_back_pressed = 0x7F020067;
	public static final int file_pick_btn_normal = 0x7F020068;
	public static final int file_pick_btn_press = 0x7F020069;
	public static final int file_pick_checkbox_checked_white = 0x7F02006A;
	public static final int file_pick_checkbox_normal_white = 0x7F02006B;
	public static final int file_pick_dia_bg = 0x7F02006C;
	public static final int file_pick_file = 0x7F02006D;
	public static final int file_pick_folder = 0x7F02006E;
	public static final int file_pick_line = 0x7F02006F;
	public static final int frame_loading = 0x7F020072;
	public static final int ic_brightness = 0x7F02008A;
	public static final int ic_empty = 0x7F02008B;
	public static final int ic_error = 0x7F02008C;
	/**
	 * 0x7F02008D is skipped between ic_error and ic_mute, so the ic_ values are not one unbroken
	 * run.
	 */
	public static final int ic_mute = 0x7F02008E;
	public static final int ic_pause = 0x7F02008F;
	public static final int ic_play = 0x7F020090;
	public static final int ic_pulltorefresh_arrow = 0x7F020091;
	public static final int ic_stub = 0x7F020092;
	public static final int ic_volume = 0x7F020093;
	public static final int indicator_arrow = 0x7F0200BA;
	public static final int indicator_bg_bottom = 0x7F0200BB;
	public static final int indicator_bg_top = 0x7F0200BC;
	/**
	 * The loading_ series is not evenly spaced. loading_01 to loading_09 are 0x7F0200BF to
	 * 0x7F0200C7, but loading_10 is 0x7F0200C9. So loading_01 plus 9 gives 0x7F0200C8, which no
	 * field holds, not loading_10; reach each member of this series through its own field rather
	 * than by adding an offset to loading_01.
	 */
	public static final int loading_01 = 0x7F0200BF;
	public static final int loading_02 = 0x7F0200C0;
	public static final int loading_03 = 0x7F0200C1;
	public static final int loading_04 = 0x7F0200C2;
	public static final int loading_05 = 0x7F0200C3;
	public static final int loading_06 = 0x7F0200C4;
	public static final int loading_07 = 0x7F0200C5;
	public static final int loading_08 = 0x7F0200C6;
	public static final int loading_09 = 0x7F0200C7;
	public static final int loading_10 = 0x7F0200C9;
	public static final int loading_11 = 0x7F0200CA;
	public static final int loading_12 = 0x7F0200CB;
	public static final int my_seek_thumb = 0x7F0200F5;
	/**
	 * This is the one field out of value order. At 0x7F020147 it is the largest value in the
	 * class, while its neighbours are 0x7F0200F5 above and 0x7F020105 below. Any code that assumes
	 * the values ascend with the names fails here.
	 */
	public static final int notification_template_icon_bg = 0x7F020147;
	public static final int progress_horizontal = 0x7F020105;
	public static final int progress_indeterminate_horizontal = 0x7F020106;
	public static final int progressbar_indeterminate1 = 0x7F020107;
	public static final int progressbar_indeterminate2 = 0x7F020108;
	public static final int progressbar_indeterminate3 = 0x7F020109;
	/**
	 * Another gap: seekbar_buffer_vp is 0x7F020111 and seekbar_played_vp is 0x7F020113, with
	 * 0x7F020112 unused, while seekbar_total_vp follows directly at 0x7F020114.
	 */
	public static final int seekbar_buffer_vp = 0x7F020111;
	public static final int seekbar_played_vp = 0x7F020113;
	public static final int seekbar_total_vp = 0x7F020114;
	public static final int seekthumb_active = 0x7F020115;
	public static final int seekthumb_hover = 0x7F020116;
	public static final int seekthumb_normal = 0x7F020117;
	public static final int seekthumb_onpress = 0x7F020118;
	public static final int selector_file_pick_btn = 0x7F02011A;
	public static final int selector_file_pick_btn_back = 0x7F02011B;
	public static final int selector_sortable_title = 0x7F02011C;
	public static final int sidebar_background = 0x7F02012D;
	public static final int sortable_thead = 0x7F02012F;
	public static final int sortable_thead_press = 0x7F020130;
	public static final int star_dark = 0x7F020131;
	public static final int star_level_check_bar = 0x7F020132;
	public static final int star_light = 0x7F020133;
	public static final int thumb_background = 0x7F02013F;
	public static final int vertbar = 0x7F020140;
	/**
	 * 0x7F020141 is skipped between vertbar and the volthumb_ entries, which then run from
	 * 0x7F020142 to 0x7F020145 without a gap.
	 */
	public static final int volthumb_active = 0x7F020142;
	public static final int volthumb_hover = 0x7F020143;
	public static final int volthumb_normal = 0x7F020144;
	public static final int volthumb_onpress = 0x7F020145;
}
