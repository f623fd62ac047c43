/*
 * Maps view names to fixed int identifiers, one public static final field each, with names in
 * ASCII order and values rising in step. Because uppercase letters sort before the underscore,
 * listMode precedes list_item, and its value 2131362392 is lower than 2131362394. Each field is a
 * compile-time constant copied into its readers when they compile.
 */
package garteto.intro;

/**
 * Final and holding only constants, it serves as a namespace; the implicit public constructor is
 * still present.
 */
public final class ViewIds {
    /**
     * The action_ fields span 2131361841 to 2131361857 but skip values such as 2131361848 and
     * 2131361850 through 2131361852, so adjacency in this list does not mean adjacent values.
     */
    public static final int action_bar = 2131361841;
    public static final int action_bar_activity_content = 2131361842;
    public static final int action_bar_container = 2131361843;
    public static final int action_bar_root = 2131361844;
    public static final int action_bar_spinner = 2131361845;
    public static final int action_bar_subtitle = 2131361846;
    public static final int action_bar_title = 2131361847;
    public static final int action_context_bar = 2131361849;
    public static final int action_menu_divider = 2131361853;
    public static final int action_menu_presenter = 2131361854;
    public static final int action_mode_bar = 2131361855;
    public static final int action_mode_bar_stub = 2131361856;
    public static final int action_mode_close_button = 2131361857;
    public static final int activity_chooser_view_content = 2131361863;
    public static final int add = 2131361874;
    public static final int alertTitle = 2131361881;
    public static final int always = 2131361885;
    public static final int beginning = 2131361905;
    public static final int bevel = 2131361907;
    /**
     * butt (2131361971) and buttonPanel (2131361972) differ by one simply because they sort next
     * to each other.
     */
    public static final int butt = 2131361971;
    public static final int buttonPanel = 2131361972;
    public static final int checkbox = 2131361989;
    public static final int collapseActionView = 2131361998;
    public static final int contentPanel = 2131362034;
    public static final int custom = 2131362044;
    public static final int customPanel = 2131362045;
    public static final int decor_content_parent = 2131362052;
    public static final int default_activity_button = 2131362053;
    public static final int disableHome = 2131362066;
    public static final int edit_query = 2131362089;
    public static final int end = 2131362091;
    public static final int expand_activities_button = 2131362161;
    public static final int expanded_menu = 2131362162;
    public static final int floatType = 2131362187;
    public static final int home = 2131362211;
    public static final int homeAsUp = 2131362212;
    public static final int icon = 2131362221;
    public static final int ifRoom = 2131362223;
    public static final int image = 2131362226;
    public static final int intType = 2131362231;
    /**
     * Has the same name as the view that IntroLayout fetches for its intro view; the next field,
     * listMode at 2131362392, leaves a gap of 160 values.
     */
    public static final int intro_view = 2131362232;
    public static final int listMode = 2131362392;
    public static final int list_item = 2131362394;
    public static final int middle = 2131362415;
    public static final int miter = 2131362418;
    public static final int multiply = 2131362425;
    public static final int never = 2131362430;
    public static final int none = 2131362434;
    public static final int normal = 2131362435;
    public static final int parentPanel = 2131362451;
    public static final int pathType = 2131362457;
    public static final int progress_circular = 2131362466;
    /**
     * Has the same name as the view that IntroLayout fetches for its progress view, and it sits
     * between progress_circular and progress_horizontal in both name and value.
     */
    public static final int progress_download_view = 2131362467;
    public static final int progress_horizontal = 2131362470;
    public static final int radio = 2131362472;
    public static final int round = 2131362534;
    public static final int screen = 2131362542;
    public static final int scrollView = 2131362546;
    /**
     * The ten search_ fields take consecutive values from 2131362555 through 2131362564.
     */
    public static final int search_badge = 2131362555;
    public static final int search_bar = 2131362556;
    public static final int search_button = 2131362557;
    public static final int search_close_btn = 2131362558;
    public static final int search_edit_frame = 2131362559;
    public static final int search_go_btn = 2131362560;
    public static final int search_mag_icon = 2131362561;
    public static final int search_plate = 2131362562;
    public static final int search_src_text = 2131362563;
    public static final int search_voice_btn = 2131362564;
    public static final int select_dialog_listview = 2131362595;
    public static final int shortcut = 2131362604;
    /**
     * shortcut (2131362604) and the three show fields run consecutively through 2131362607.
     */
    public static final int showCustom = 2131362605;
    public static final int showHome = 2131362606;
    public static final int showTitle = 2131362607;
    public static final int split_action_bar = 2131362635;
    public static final int square = 2131362639;
    /**
     * The three src_ fields are consecutive, 2131362640 to 2131362642.
     */
    public static final int src_atop = 2131362640;
    public static final int src_in = 2131362641;
    public static final int src_over = 2131362642;
    public static final int submit_area = 2131362661;
    public static final int tabMode = 2131362664;
    public static final int textSpacerNoButtons = 2131362678;
    public static final int title = 2131362690;
    public static final int title_template = 2131362693;
    public static final int topPanel = 2131362702;
    /**
     * Jumps from topPanel's 2131362702 to 2131362810, so only the ordering holds across the table,
     * not any fixed spacing.
     */
    public static final int up = 2131362810;
    public static final int useLogo = 2131362813;
    public static final int withText = 2131362850;
    public static final int wrap_content = 2131362852;
}
