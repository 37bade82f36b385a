/*
 * Holds int resource ids for colors, one named constant per color, that other code passes to
 * Android resource calls instead of literal numbers; EmojiPopup, for one, puts the
 * themeN_keys_back ids into its themeBackgrounds array and hands the chosen entry to
 * setBackgroundResource. The class has no methods or state beyond these constants, so nothing
 * needs initializing or calling in any order.
 */
package app.resources.dimen;

/**
 * Each field is a static final int set to a literal, which makes it a compile-time constant that
 * javac copies into every class that reads it; after a value here changes, those classes must be
 * recompiled too or they keep the old number. The fields carry all the content, so an instance of
 * the class holds nothing.
 */
public final class ColorResources {
    /**
     * The value is an id, not a color: passing 2131034113 straight to something that expects an
     * ARGB int, such as setBackgroundColor, paints whatever color those bits happen to form, so
     * resolve it through the resources or use a *Resource method as EmojiPopup does.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131034113;
    public static final int abc_background_cache_hint_selector_material_light = 2131034114;
    public static final int abc_btn_colored_borderless_text_material = 2131034115;
    public static final int abc_btn_colored_text_material = 2131034116;
    public static final int abc_color_highlight_material = 2131034117;
    public static final int abc_hint_foreground_material_dark = 2131034118;
    public static final int abc_hint_foreground_material_light = 2131034119;
    public static final int abc_input_method_navigation_guard = 2131034120;
    public static final int abc_primary_text_disable_only_material_dark = 2131034121;
    public static final int abc_primary_text_disable_only_material_light = 2131034122;
    public static final int abc_primary_text_material_dark = 2131034123;
    public static final int abc_primary_text_material_light = 2131034124;
    public static final int abc_search_url_text = 2131034125;
    public static final int abc_search_url_text_normal = 2131034126;
    public static final int abc_search_url_text_pressed = 2131034127;
    public static final int abc_search_url_text_selected = 2131034128;
    public static final int abc_secondary_text_material_dark = 2131034129;
    public static final int abc_secondary_text_material_light = 2131034130;
    public static final int abc_tint_btn_checkable = 2131034131;
    public static final int abc_tint_default = 2131034132;
    public static final int abc_tint_edittext = 2131034133;
    public static final int abc_tint_seek_thumb = 2131034134;
    public static final int abc_tint_spinner = 2131034135;
    public static final int abc_tint_switch_track = 2131034136;
    /**
     * Names ending in _dark and _light come in pairs whose ids differ by one, dark first, e.g.
     * accent_material_dark 2131034137 and accent_material_light 2131034138; code choosing a
     * variant by theme must name the one it wants, since nothing here maps one to the other.
     */
    public static final int accent_material_dark = 2131034137;
    public static final int accent_material_light = 2131034138;
    public static final int background_floating_material_dark = 2131034139;
    public static final int background_floating_material_light = 2131034140;
    public static final int background_material_dark = 2131034141;
    public static final int background_material_light = 2131034142;
    public static final int black = 2131034143;
    public static final int bright_foreground_disabled_material_dark = 2131034144;
    public static final int bright_foreground_disabled_material_light = 2131034145;
    public static final int bright_foreground_inverse_material_dark = 2131034146;
    public static final int bright_foreground_inverse_material_light = 2131034147;
    public static final int bright_foreground_material_dark = 2131034148;
    public static final int bright_foreground_material_light = 2131034149;
    public static final int button_material_dark = 2131034150;
    public static final int button_material_light = 2131034151;
    /**
     * Fields are declared in character-code order of their names, which is why candidateViewColor
     * (capital V) comes before candidate_background, and the ids rise along that same order, here
     * one apart from button_material_light 2131034151 to candidate_normal 2131034154.
     */
    public static final int candidateViewColor = 2131034152;
    public static final int candidate_background = 2131034153;
    public static final int candidate_normal = 2131034154;
    /**
     * Ids are not consecutive across the class: they jump from 2131034154 for candidate_normal to
     * 2131034159 here, so never compute one id from another by adding an offset.
     */
    public static final int colorAccent = 2131034159;
    public static final int colorPrimary = 2131034160;
    public static final int colorPrimaryDark = 2131034161;
    public static final int dialogTextColor = 2131034186;
    public static final int dim_foreground_disabled_material_dark = 2131034187;
    public static final int dim_foreground_disabled_material_light = 2131034188;
    public static final int dim_foreground_material_dark = 2131034189;
    public static final int dim_foreground_material_light = 2131034190;
    public static final int error_color_material_dark = 2131034191;
    public static final int error_color_material_light = 2131034192;
    public static final int foreground_material_dark = 2131034193;
    public static final int foreground_material_light = 2131034194;
    public static final int highlighted_text_material_dark = 2131034195;
    public static final int highlighted_text_material_light = 2131034196;
    public static final int keyTextColor = 2131034197;
    public static final int keyboardBackgroundColor = 2131034198;
    public static final int main_color = 2131034199;
    public static final int material_blue_grey_800 = 2131034200;
    public static final int material_blue_grey_900 = 2131034201;
    public static final int material_blue_grey_950 = 2131034202;
    public static final int material_deep_teal_200 = 2131034203;
    public static final int material_deep_teal_500 = 2131034204;
    public static final int material_grey_100 = 2131034205;
    public static final int material_grey_300 = 2131034206;
    public static final int material_grey_50 = 2131034207;
    public static final int material_grey_600 = 2131034208;
    public static final int material_grey_800 = 2131034209;
    public static final int material_grey_850 = 2131034210;
    public static final int material_grey_900 = 2131034211;
    /**
     * Another jump, from 2131034211 for material_grey_900 to 2131034238, shows the same rule.
     */
    public static final int notification_action_color_filter = 2131034238;
    public static final int notification_icon_bg_color = 2131034239;
    public static final int popupBackgroundColor = 2131034241;
    public static final int primary_dark_material_dark = 2131034242;
    public static final int primary_dark_material_light = 2131034243;
    public static final int primary_material_dark = 2131034244;
    public static final int primary_material_light = 2131034245;
    public static final int primary_text_default_material_dark = 2131034246;
    public static final int primary_text_default_material_light = 2131034247;
    public static final int primary_text_disabled_material_dark = 2131034248;
    public static final int primary_text_disabled_material_light = 2131034249;
    public static final int ripple_material_dark = 2131034250;
    public static final int ripple_material_light = 2131034251;
    public static final int secondary_text_default_material_dark = 2131034252;
    public static final int secondary_text_default_material_light = 2131034253;
    public static final int secondary_text_disabled_material_dark = 2131034254;
    public static final int secondary_text_disabled_material_light = 2131034255;
    public static final int switch_thumb_disabled_material_dark = 2131034268;
    public static final int switch_thumb_disabled_material_light = 2131034269;
    public static final int switch_thumb_material_dark = 2131034270;
    public static final int switch_thumb_material_light = 2131034271;
    public static final int switch_thumb_normal_material_dark = 2131034272;
    public static final int switch_thumb_normal_material_light = 2131034273;
    /**
     * Each numbered theme has three ids in the order pressed, unpressed, keys_back, one apart, so
     * the groups start three apart (theme10 at 2131034274, theme12 at 2131034277); the numbers
     * sort as text, which puts theme10, theme12 and theme13 before theme2.
     */
    public static final int theme10_color_pressed = 2131034274;
    public static final int theme10_color_unpressed = 2131034275;
    public static final int theme10_keys_back = 2131034276;
    public static final int theme12_color_pressed = 2131034277;
    public static final int theme12_color_unpressed = 2131034278;
    /**
     * theme12_keys_back is the last entry of EmojiPopup.themeBackgrounds, index 31, reached with
     * theme 31; index 30 just before it holds ptkb10_bg rather than a theme id.
     */
    public static final int theme12_keys_back = 2131034279;
    public static final int theme13_color_pressed = 2131034280;
    public static final int theme13_color_unpressed = 2131034281;
    public static final int theme13_keys_back = 2131034282;
    public static final int theme2_color_pressed = 2131034283;
    public static final int theme2_color_unpressed = 2131034284;
    /**
     * theme2_keys_back to theme10_keys_back sit at indices 21 to 29 of
     * EmojiPopup.themeBackgrounds, so theme value N+19 selects themeN_keys_back there; e.g. theme
     * 24 gives theme5_keys_back.
     */
    public static final int theme2_keys_back = 2131034285;
    public static final int theme3_color_pressed = 2131034286;
    public static final int theme3_color_unpressed = 2131034287;
    public static final int theme3_keys_back = 2131034288;
    public static final int theme4_color_pressed = 2131034289;
    public static final int theme4_color_unpressed = 2131034290;
    public static final int theme4_keys_back = 2131034291;
    public static final int theme5_color_pressed = 2131034292;
    public static final int theme5_color_unpressed = 2131034293;
    public static final int theme5_keys_back = 2131034294;
    public static final int theme6_color_pressed = 2131034295;
    public static final int theme6_color_unpressed = 2131034296;
    public static final int theme6_keys_back = 2131034297;
    public static final int theme7_color_pressed = 2131034298;
    public static final int theme7_color_unpressed = 2131034299;
    public static final int theme7_keys_back = 2131034300;
    public static final int theme8_color_pressed = 2131034301;
    public static final int theme8_color_unpressed = 2131034302;
    public static final int theme8_keys_back = 2131034303;
    public static final int theme9_color_pressed = 2131034304;
    public static final int theme9_color_unpressed = 2131034305;
    public static final int theme9_keys_back = 2131034306;
    public static final int tooltip_background_dark = 2131034307;
    public static final int tooltip_background_light = 2131034308;
    public static final int white = 2131034309;
}
