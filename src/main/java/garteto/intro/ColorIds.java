/*
 * Maps color names to fixed int identifiers, one public static final field each, with names in
 * alphabetical order and values rising in that same order. Each field is a compile-time constant,
 * so code that reads it gets the number copied in when it is compiled, and changing a value here
 * only reaches those readers once they are recompiled.
 */
package garteto.intro;

/**
 * Final and holding nothing but constants, it acts only as a namespace, though the implicit public
 * constructor still exists.
 */
public final class ColorIds {
    /**
     * Every _dark field is followed by its _light counterpart one value higher, as with 2131099648
     * and 2131099649 here, and such pairs make up 48 of the 61 fields.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;
    public static final int abc_primary_text_disable_only_material_light = 2131099658;
    public static final int abc_primary_text_material_dark = 2131099659;
    public static final int abc_primary_text_material_light = 2131099660;
    /**
     * This base name and its _normal, _pressed and _selected variants take four consecutive
     * values, 2131099661 through 2131099664, with no dark/light split.
     */
    public static final int abc_search_url_text = 2131099661;
    public static final int abc_search_url_text_normal = 2131099662;
    public static final int abc_search_url_text_pressed = 2131099663;
    public static final int abc_search_url_text_selected = 2131099664;
    public static final int abc_secondary_text_material_dark = 2131099665;
    public static final int abc_secondary_text_material_light = 2131099666;
    public static final int accent_material_dark = 2131099673;
    public static final int accent_material_light = 2131099674;
    public static final int background_floating_material_dark = 2131099692;
    public static final int background_floating_material_light = 2131099693;
    public static final int background_material_dark = 2131099694;
    public static final int background_material_light = 2131099695;
    public static final int bright_foreground_disabled_material_dark = 2131099728;
    public static final int bright_foreground_disabled_material_light = 2131099729;
    public static final int bright_foreground_inverse_material_dark = 2131099730;
    public static final int bright_foreground_inverse_material_light = 2131099731;
    public static final int bright_foreground_material_dark = 2131099732;
    public static final int bright_foreground_material_light = 2131099733;
    public static final int button_material_dark = 2131099748;
    public static final int button_material_light = 2131099749;
    public static final int dim_foreground_disabled_material_dark = 2131099828;
    public static final int dim_foreground_disabled_material_light = 2131099829;
    public static final int dim_foreground_material_dark = 2131099830;
    public static final int dim_foreground_material_light = 2131099831;
    /**
     * Like orange_salmon, red_wine and red_wood, this field carries no material, dark or light
     * suffix, yet it still sits in sorted position between its neighbours.
     */
    public static final int green_grass = 2131099884;
    public static final int highlighted_text_material_dark = 2131099907;
    public static final int highlighted_text_material_light = 2131099908;
    /**
     * The five material_ fields run consecutively from 2131099970 to 2131099974, ordered by hue
     * name and then by number.
     */
    public static final int material_blue_grey_800 = 2131099970;
    public static final int material_blue_grey_900 = 2131099971;
    public static final int material_blue_grey_950 = 2131099972;
    public static final int material_deep_teal_200 = 2131099973;
    public static final int material_deep_teal_500 = 2131099974;
    public static final int orange_salmon = 2131100030;
    public static final int primary_dark_material_dark = 2131100064;
    public static final int primary_dark_material_light = 2131100065;
    public static final int primary_material_dark = 2131100066;
    public static final int primary_material_light = 2131100067;
    public static final int primary_text_default_material_dark = 2131100068;
    public static final int primary_text_default_material_light = 2131100069;
    public static final int primary_text_disabled_material_dark = 2131100070;
    public static final int primary_text_disabled_material_light = 2131100071;
    public static final int red_wine = 2131100103;
    public static final int red_wood = 2131100104;
    public static final int ripple_material_dark = 2131100105;
    public static final int ripple_material_light = 2131100106;
    public static final int secondary_text_default_material_dark = 2131100109;
    public static final int secondary_text_default_material_light = 2131100110;
    public static final int secondary_text_disabled_material_dark = 2131100111;
    public static final int secondary_text_disabled_material_light = 2131100112;
    /**
     * The six switch_thumb fields fill 2131100123 through 2131100128 without a gap, as three
     * dark/light pairs.
     */
    public static final int switch_thumb_disabled_material_dark = 2131100123;
    public static final int switch_thumb_disabled_material_light = 2131100124;
    public static final int switch_thumb_material_dark = 2131100125;
    public static final int switch_thumb_material_light = 2131100126;
    public static final int switch_thumb_normal_material_dark = 2131100127;
    public static final int switch_thumb_normal_material_light = 2131100128;
}
