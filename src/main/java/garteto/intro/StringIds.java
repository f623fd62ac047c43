/*
 * Maps string names to fixed int identifiers as compile-time constants, with names sorted
 * alphabetically and values rising in the same order.
 */
package garteto.intro;

public final class StringIds {
    /**
     * The abc_ fields from here to 2131820549 are consecutive, then abc_search_hint jumps to
     * 2131820562.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    public static final int app_name = 2131820580;
    /**
     * arrow_data, bubble_data, circle_data and line_data share the _data suffix but not adjacent
     * values, because sorting by full name interleaves them with other fields.
     */
    public static final int arrow_data = 2131820582;
    public static final int bubble_data = 2131820593;
    public static final int circle_data = 2131820596;
    public static final int done = 2131820604;
    public static final int failed = 2131820666;
    public static final int line_data = 2131820679;
}
