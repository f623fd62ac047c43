/*
 * Maps names to fixed int values as public static final fields, read through the class name. Every
 * field up to tooltip_y_offset_touch is a compile-time constant. Its value is copied into each
 * class that reads it when that class is compiled, so an edit here reaches a reader only after the
 * reader is recompiled. The last three fields are assigned in a static block and are read from
 * this class at run time. In the compile-time block, names run alphabetically and values rise with
 * them, stepping by one within each run and jumping between runs.
 */
package garteto.resources2;

public final class Dimens {
    /**
     * The first run holds 48 values, from 2131165844 here to 2131165891 at abc_floating_window_z,
     * each one more than the field above it.
     */
    public static final int abc_action_bar_content_inset_material = 2131165844;
    public static final int abc_action_bar_content_inset_with_nav = 2131165845;
    public static final int abc_action_bar_default_height_material = 2131165846;
    public static final int abc_action_bar_default_padding_end_material = 2131165847;
    public static final int abc_action_bar_default_padding_start_material = 2131165848;
    public static final int abc_action_bar_elevation_material = 2131165849;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165850;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165851;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165852;
    public static final int abc_action_bar_stacked_max_height = 2131165853;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165854;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165855;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165856;
    public static final int abc_action_button_min_height_material = 2131165857;
    public static final int abc_action_button_min_width_material = 2131165858;
    public static final int abc_action_button_min_width_overflow_material = 2131165859;
    public static final int abc_alert_dialog_button_bar_height = 2131165860;
    public static final int abc_alert_dialog_button_dimen = 2131165861;
    public static final int abc_button_inset_horizontal_material = 2131165862;
    public static final int abc_button_inset_vertical_material = 2131165863;
    public static final int abc_button_padding_horizontal_material = 2131165864;
    public static final int abc_button_padding_vertical_material = 2131165865;
    public static final int abc_cascading_menus_min_smallest_width = 2131165866;
    public static final int abc_config_prefDialogWidth = 2131165867;
    public static final int abc_control_corner_material = 2131165868;
    public static final int abc_control_inset_material = 2131165869;
    public static final int abc_control_padding_material = 2131165870;
    /**
     * All twelve abc_dialog fields take the consecutive values 2131165871 to 2131165882.
     */
    public static final int abc_dialog_corner_radius_material = 2131165871;
    public static final int abc_dialog_fixed_height_major = 2131165872;
    public static final int abc_dialog_fixed_height_minor = 2131165873;
    public static final int abc_dialog_fixed_width_major = 2131165874;
    public static final int abc_dialog_fixed_width_minor = 2131165875;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165876;
    public static final int abc_dialog_list_padding_top_no_title = 2131165877;
    public static final int abc_dialog_min_width_major = 2131165878;
    public static final int abc_dialog_min_width_minor = 2131165879;
    public static final int abc_dialog_padding_material = 2131165880;
    public static final int abc_dialog_padding_top_material = 2131165881;
    public static final int abc_dialog_title_divider_material = 2131165882;
    public static final int abc_disabled_alpha_material_dark = 2131165883;
    public static final int abc_disabled_alpha_material_light = 2131165884;
    public static final int abc_dropdownitem_icon_width = 2131165885;
    public static final int abc_dropdownitem_text_padding_left = 2131165886;
    public static final int abc_dropdownitem_text_padding_right = 2131165887;
    public static final int abc_edit_text_inset_bottom_material = 2131165888;
    public static final int abc_edit_text_inset_horizontal_material = 2131165889;
    public static final int abc_edit_text_inset_top_material = 2131165890;
    public static final int abc_floating_window_z = 2131165891;
    /**
     * A gap comes before this field. abc_floating_window_z is 2131165891 and this field is
     * 2131165895, so no field here holds 2131165892 to 2131165894. The run then restarts and steps
     * by one.
     */
    public static final int abc_list_item_padding_horizontal_material = 2131165895;
    public static final int abc_panel_menu_list_width = 2131165896;
    public static final int abc_progress_bar_height_material = 2131165897;
    public static final int abc_search_view_preferred_height = 2131165898;
    public static final int abc_search_view_preferred_width = 2131165899;
    public static final int abc_seekbar_track_background_height_material = 2131165900;
    public static final int abc_seekbar_track_progress_height_material = 2131165901;
    public static final int abc_select_dialog_padding_start_material = 2131165902;
    public static final int abc_switch_padding = 2131165903;
    /**
     * The abc_text_size fields continue the same run, from 2131165904 for body_1 to 2131165921 for
     * title_material_toolbar.
     */
    public static final int abc_text_size_body_1_material = 2131165904;
    public static final int abc_text_size_body_2_material = 2131165905;
    public static final int abc_text_size_button_material = 2131165906;
    public static final int abc_text_size_caption_material = 2131165907;
    public static final int abc_text_size_display_1_material = 2131165908;
    public static final int abc_text_size_display_2_material = 2131165909;
    public static final int abc_text_size_display_3_material = 2131165910;
    public static final int abc_text_size_display_4_material = 2131165911;
    public static final int abc_text_size_headline_material = 2131165912;
    public static final int abc_text_size_large_material = 2131165913;
    public static final int abc_text_size_medium_material = 2131165914;
    public static final int abc_text_size_menu_header_material = 2131165915;
    public static final int abc_text_size_menu_material = 2131165916;
    public static final int abc_text_size_small_material = 2131165917;
    public static final int abc_text_size_subhead_material = 2131165918;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165919;
    public static final int abc_text_size_title_material = 2131165920;
    public static final int abc_text_size_title_material_toolbar = 2131165921;
    /**
     * Nine values, 2131165922 to 2131165930, are skipped before this field. The compat run then
     * covers 2131165931 to 2131165937.
     */
    public static final int compat_button_inset_horizontal_material = 2131165931;
    public static final int compat_button_inset_vertical_material = 2131165932;
    public static final int compat_button_padding_horizontal_material = 2131165933;
    public static final int compat_button_padding_vertical_material = 2131165934;
    public static final int compat_control_corner_material = 2131165935;
    public static final int compat_notification_large_icon_max_height = 2131165936;
    public static final int compat_notification_large_icon_max_width = 2131165937;
    /**
     * This field jumps from 2131165937 to 2131165983, skipping 45 values. The dark and light pair
     * take adjacent values.
     */
    public static final int disabled_alpha_material_dark = 2131165983;
    public static final int disabled_alpha_material_light = 2131165984;
    /**
     * After 2131165984, 41 values are skipped. The highlight and hint fields then run
     * consecutively from 2131166026 to 2131166032.
     */
    public static final int highlight_alpha_material_colored = 2131166026;
    public static final int highlight_alpha_material_dark = 2131166027;
    public static final int highlight_alpha_material_light = 2131166028;
    public static final int hint_alpha_material_dark = 2131166029;
    public static final int hint_alpha_material_light = 2131166030;
    public static final int hint_pressed_alpha_material_dark = 2131166031;
    public static final int hint_pressed_alpha_material_light = 2131166032;
    /**
     * After hint_pressed_alpha_material_light at 2131166032 the next value is 2131166086, a skip
     * of 53. The notification run covers 15 fields, up to 2131166100.
     */
    public static final int notification_action_icon_size = 2131166086;
    public static final int notification_action_text_size = 2131166087;
    public static final int notification_big_circle_margin = 2131166088;
    public static final int notification_content_margin_start = 2131166089;
    public static final int notification_large_icon_height = 2131166090;
    public static final int notification_large_icon_width = 2131166091;
    public static final int notification_main_column_padding_top = 2131166092;
    public static final int notification_media_narrow_margin = 2131166093;
    public static final int notification_right_icon_size = 2131166094;
    public static final int notification_right_side_padding_top = 2131166095;
    public static final int notification_small_icon_background_padding = 2131166096;
    public static final int notification_small_icon_size_as_large = 2131166097;
    public static final int notification_subtext_size = 2131166098;
    public static final int notification_top_pad = 2131166099;
    public static final int notification_top_pad_large_text = 2131166100;
    /**
     * The tooltip run, 2131166126 to 2131166133, closes the compile-time block. The 25 values
     * skipped before it, 2131166101 to 2131166125, include the three values assigned in the static
     * block.
     */
    public static final int tooltip_corner_radius = 2131166126;
    public static final int tooltip_horizontal_padding = 2131166127;
    public static final int tooltip_margin = 2131166128;
    public static final int tooltip_precise_anchor_extra_offset = 2131166129;
    public static final int tooltip_precise_anchor_threshold = 2131166130;
    public static final int tooltip_vertical_padding = 2131166131;
    public static final int tooltip_y_offset_non_touch = 2131166132;
    public static final int tooltip_y_offset_touch = 2131166133;
    /**
     * These are final fields with no initializer, so the compiler requires each to be assigned
     * exactly once in the static block. Because of that they are not constant variables: readers
     * load them from this class instead of embedding the value, and they cannot serve as switch
     * case labels.
     */
    public static final int rsb_defaultSidePadding;
    public static final int rsb_touchRadius;
    public static final int rsb_trackDefaultThickness;

    static {
        // Runs once when the class is initialized. A read of any of these three fields triggers
        // that initialization, while a read of a compile-time field does not. They hold the
        // consecutive values 2131166108 to 2131166110.
        rsb_defaultSidePadding = 2131166108;
        rsb_touchRadius = 2131166109;
        rsb_trackDefaultThickness = 2131166110;
    }
}
