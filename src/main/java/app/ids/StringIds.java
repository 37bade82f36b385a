/*
 * Maps string resource names to their integer ids as public static final ints for code to
 * reference. Most fields have literal initializers, so they are compile-time constants that the
 * compiler copies into any class reading them. The two fields set in the static block are not
 * constants, so they are read from this class at run time and cannot serve as switch case labels.
 */
package app.ids;

public final class StringIds {

    /**
     * The numbers rise with the names but are not consecutive throughout:
     * abc_font_family_title_material is 2131689491 while the next field, abc_search_hint, is
     * 2131689502, so one id cannot be found by adding an offset to another.
     */
    public static final int abc_action_bar_home_description = 2131689472;
    public static final int abc_action_bar_up_description = 2131689473;
    public static final int abc_action_menu_overflow_description = 2131689474;
    public static final int abc_action_mode_done = 2131689475;
    public static final int abc_activity_chooser_view_see_all = 2131689476;
    public static final int abc_activitychooserview_choose_application = 2131689477;
    public static final int abc_capital_off = 2131689478;
    public static final int abc_capital_on = 2131689479;
    public static final int abc_font_family_body_1_material = 2131689480;
    public static final int abc_font_family_body_2_material = 2131689481;
    public static final int abc_font_family_button_material = 2131689482;
    public static final int abc_font_family_caption_material = 2131689483;
    public static final int abc_font_family_display_1_material = 2131689484;
    public static final int abc_font_family_display_2_material = 2131689485;
    public static final int abc_font_family_display_3_material = 2131689486;
    public static final int abc_font_family_display_4_material = 2131689487;
    public static final int abc_font_family_headline_material = 2131689488;
    public static final int abc_font_family_menu_material = 2131689489;
    public static final int abc_font_family_subhead_material = 2131689490;
    public static final int abc_font_family_title_material = 2131689491;
    public static final int abc_search_hint = 2131689502;
    public static final int abc_searchview_description_clear = 2131689503;
    public static final int abc_searchview_description_query = 2131689504;
    public static final int abc_searchview_description_search = 2131689505;
    public static final int abc_searchview_description_submit = 2131689506;
    public static final int abc_searchview_description_voice = 2131689507;
    public static final int abc_shareactionprovider_share_with = 2131689508;
    public static final int abc_shareactionprovider_share_with_application = 2131689509;
    public static final int abc_toolbar_collapse_description = 2131689510;
    /**
     * Declared without a value here and given 2131689547 in the static block, one below
     * crop_image_menu_crop.
     */
    public static final int crop_image_activity_title;
    public static final int crop_image_menu_crop = 2131689548;
    public static final int crop_image_menu_flip = 2131689549;
    public static final int crop_image_menu_flip_horizontally = 2131689550;
    public static final int crop_image_menu_flip_vertically = 2131689551;
    public static final int crop_image_menu_rotate_left = 2131689552;
    public static final int crop_image_menu_rotate_right = 2131689553;
    public static final int pick_image_intent_chooser_title;
    public static final int search_menu_title = 2131689599;
    public static final int status_bar_notification_info_overflow = 2131689604;

    static {
        // Each blank final declared above must be assigned exactly once in this block, or the
        // class will not compile.
        crop_image_activity_title = 2131689547;
        pick_image_intent_chooser_title = 2131689582;
    }

}
