/*
 * Holds named int constants and nothing else: there are no methods, no state and no logic, so
 * nothing here runs or calls anything. The 76 values are all distinct, and together they fill
 * every value from 0x7F080000 to 0x7F08004B with no gap. The fields are sorted by name, not by
 * value, so names next to each other seldom have neighbouring values. Each field is static final
 * with a constant initializer, so Java copies the number into every class that reads it at compile
 * time; a changed value reaches those classes only after they are recompiled.
 */
package com.fenlatec.devtool;

/**
 * Final, so it cannot be extended, and every member is a static constant, so callers read a value
 * through the class name without an instance.
 */
public final class DimenIds {

	/**
	 * Declaration order says nothing about value: this first entry is 0x7F080028, while the
	 * smallest value, 0x7F080000, is at disabled_alpha_material_light near the end.
	 */
	public static final int abc_action_bar_content_inset_material = 0x7F080028;
	public static final int abc_action_bar_default_height_material = 0x7F080026;
	public static final int abc_action_bar_default_padding_material = 0x7F080027;
	public static final int abc_action_bar_icon_vertical_padding_material = 0x7F08002B;
	public static final int abc_action_bar_navigation_padding_start_material = 0x7F080029;
	public static final int abc_action_bar_overflow_padding_end_material = 0x7F08002A;
	public static final int abc_action_bar_overflow_padding_start_material = 0x7F08002F;
	public static final int abc_action_bar_progress_bar_size = 0x7F080005;
	public static final int abc_action_bar_stacked_max_height = 0x7F080004;
	public static final int abc_action_bar_stacked_tab_max_width = 0x7F080003;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7F08002D;
	public static final int abc_action_bar_subtitle_top_margin_material = 0x7F08002C;
	public static final int abc_action_button_min_height_material = 0x7F080032;
	public static final int abc_action_button_min_width_material = 0x7F080031;
	public static final int abc_action_button_min_width_overflow_material = 0x7F080030;
	public static final int abc_alert_dialog_button_bar_height = 0x7F08001D;
	public static final int abc_button_inset_horizontal_material = 0x7F080011;
	public static final int abc_button_inset_vertical_material = 0x7F080010;
	public static final int abc_button_padding_horizontal_material = 0x7F080013;
	public static final int abc_button_padding_vertical_material = 0x7F080012;
	public static final int abc_config_prefDialogWidth = 0x7F080002;
	public static final int abc_control_corner_material = 0x7F080016;
	public static final int abc_control_inset_material = 0x7F080014;
	public static final int abc_control_padding_material = 0x7F080015;
	public static final int abc_dialog_list_padding_vertical_material = 0x7F08001E;
	public static final int abc_dialog_min_width_major = 0x7F08001F;
	public static final int abc_dialog_min_width_minor = 0x7F080020;
	public static final int abc_dialog_padding_material = 0x7F08001B;
	public static final int abc_dialog_padding_top_material = 0x7F08001C;
	/**
	 * This abc_ pair, 0x7F080044 for dark and 0x7F080043 for light, is separate from the
	 * unprefixed disabled_alpha_material pair further down, 0x7F080001 and 0x7F080000. Names that
	 * differ only by the prefix still compile if mixed up, so check the prefix when picking one.
	 */
	public static final int abc_disabled_alpha_material_dark = 0x7F080044;
	public static final int abc_disabled_alpha_material_light = 0x7F080043;
	public static final int abc_dropdownitem_icon_width = 0x7F08000B;
	public static final int abc_dropdownitem_text_padding_left = 0x7F080009;
	public static final int abc_dropdownitem_text_padding_right = 0x7F08000A;
	public static final int abc_edit_text_inset_bottom_material = 0x7F080019;
	public static final int abc_edit_text_inset_horizontal_material = 0x7F080017;
	public static final int abc_edit_text_inset_top_material = 0x7F080018;
	public static final int abc_floating_window_z = 0x7F080042;
	public static final int abc_list_item_padding_horizontal_material = 0x7F08002E;
	public static final int abc_panel_menu_list_width = 0x7F080006;
	public static final int abc_search_view_preferred_width = 0x7F080008;
	public static final int abc_search_view_text_min_width = 0x7F080007;
	public static final int abc_switch_padding = 0x7F08001A;
	public static final int abc_text_size_body_1_material = 0x7F08003C;
	public static final int abc_text_size_body_2_material = 0x7F08003B;
	public static final int abc_text_size_button_material = 0x7F08003E;
	public static final int abc_text_size_caption_material = 0x7F08003D;
	/**
	 * The display sizes run backwards against their suffix: display_1 is 0x7F080036 and display_4
	 * is 0x7F080033, so display_n is 0x7F080037 minus n, not an ascending series.
	 */
	public static final int abc_text_size_display_1_material = 0x7F080036;
	public static final int abc_text_size_display_2_material = 0x7F080035;
	public static final int abc_text_size_display_3_material = 0x7F080034;
	public static final int abc_text_size_display_4_material = 0x7F080033;
	public static final int abc_text_size_headline_material = 0x7F080037;
	public static final int abc_text_size_large_material = 0x7F08003F;
	public static final int abc_text_size_medium_material = 0x7F080040;
	public static final int abc_text_size_menu_material = 0x7F08003A;
	public static final int abc_text_size_small_material = 0x7F080041;
	public static final int abc_text_size_subhead_material = 0x7F080039;
	public static final int abc_text_size_subtitle_material_toolbar = 0x7F080025;
	public static final int abc_text_size_title_material = 0x7F080038;
	public static final int abc_text_size_title_material_toolbar = 0x7F080024;
	public static final int activity_horizontal_margin = 0x7F080045;
	public static final int activity_vertical_margin = 0x7F080046;
	public static final int dialog_fixed_height_major = 0x7F08000E;
	public static final int dialog_fixed_height_minor = 0x7F08000F;
	public static final int dialog_fixed_width_major = 0x7F08000C;
	public static final int dialog_fixed_width_minor = 0x7F08000D;
	public static final int disabled_alpha_material_dark = 0x7F080001;
	public static final int disabled_alpha_material_light = 0x7F080000;
	public static final int header_footer_left_right_padding = 0x7F08004A;
	/**
	 * This holds the largest value, 0x7F08004B. A new entry must take a number outside 0x7F080000
	 * to 0x7F08004B, since every value in that run is already used by one of the 76 fields.
	 */
	public static final int header_footer_top_bottom_padding = 0x7F08004B;
	public static final int indicator_corner_radius = 0x7F080048;
	public static final int indicator_internal_padding = 0x7F080049;
	public static final int indicator_right_padding = 0x7F080047;
	public static final int notification_large_icon_height = 0x7F080022;
	public static final int notification_large_icon_width = 0x7F080021;
	public static final int notification_subtext_size = 0x7F080023;
}
