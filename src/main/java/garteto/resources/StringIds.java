/*
 * Integer constants, one per named string entry, with no methods or instances needed.
 */
package garteto.resources;

public final class StringIds
{
  /**
   * Each value is a compile-time constant, so the compiler copies it into any class that reads it;
   * changing a value here needs those classes recompiled too.
   */
  public static final int abc_action_bar_home_description = 2131820544;
  public static final int abc_action_bar_up_description = 2131820545;
  public static final int abc_action_menu_overflow_description = 2131820546;
  public static final int abc_action_mode_done = 2131820547;
  public static final int abc_activity_chooser_view_see_all = 2131820548;
  public static final int abc_activitychooserview_choose_application = 2131820549;
  public static final int abc_capital_off = 2131820550;
  public static final int abc_capital_on = 2131820551;
  public static final int abc_menu_alt_shortcut_label = 2131820552;
  public static final int abc_menu_ctrl_shortcut_label = 2131820553;
  public static final int abc_menu_delete_shortcut_label = 2131820554;
  public static final int abc_menu_enter_shortcut_label = 2131820555;
  public static final int abc_menu_function_shortcut_label = 2131820556;
  public static final int abc_menu_meta_shortcut_label = 2131820557;
  public static final int abc_menu_shift_shortcut_label = 2131820558;
  public static final int abc_menu_space_shortcut_label = 2131820559;
  public static final int abc_menu_sym_shortcut_label = 2131820560;
  public static final int abc_prepend_shortcut_label = 2131820561;
  public static final int abc_search_hint = 2131820562;
  public static final int abc_searchview_description_clear = 2131820563;
  public static final int abc_searchview_description_query = 2131820564;
  public static final int abc_searchview_description_search = 2131820565;
  public static final int abc_searchview_description_submit = 2131820566;
  public static final int abc_searchview_description_voice = 2131820567;
  public static final int abc_shareactionprovider_share_with = 2131820568;
  public static final int abc_shareactionprovider_share_with_application = 2131820569;
  /**
   * From abc_action_bar_home_description down to here, each value is one more than the previous,
   * running from 2131820544 to 2131820570.
   */
  public static final int abc_toolbar_collapse_description = 2131820570;
  /**
   * The sequence jumps here from 2131820570 to 2131820581, so code cannot derive one identifier
   * from another by adding an offset.
   */
  public static final int appbar_scrolling_view_behavior = 2131820581;
  public static final int bottom_sheet_behavior = 2131820586;
  public static final int character_counter_content_description = 2131820594;
  public static final int character_counter_pattern = 2131820595;
  public static final int fab_transformation_scrim_behavior = 2131820664;
  public static final int fab_transformation_sheet_behavior = 2131820665;
  public static final int hide_bottom_view_on_scroll_behavior = 2131820678;
  public static final int mtrl_chip_close_icon_content_description = 2131820681;
  public static final int password_toggle_content_description = 2131820695;
  public static final int path_password_eye = 2131820696;
  public static final int path_password_eye_mask_strike_through = 2131820697;
  public static final int path_password_eye_mask_visible = 2131820698;
  public static final int path_password_strike_through = 2131820699;
  public static final int search_menu_title = 2131820722;
  /**
   * Values stay strictly ascending to the end, with gaps, finishing at 2131820732, and no two
   * fields share a value.
   */
  public static final int status_bar_notification_info_overflow = 2131820732;
}
