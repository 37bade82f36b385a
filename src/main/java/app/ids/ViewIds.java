/*
 * Maps view and attribute-value id names to the integers that layouts and code use to find views.
 * The fields are filled in three ways. Most have literal initializers and are compile-time
 * constants. Ten are blank finals assigned in the static block when the class is initialized. The
 * emoji, ivView and lnEmojiKeyboard fields copy the same-named R.id fields, so they always equal
 * what R holds. The literal-initialized fields can serve as switch case labels; the ten
 * static-block fields cannot, because they are not constant expressions.
 */
package app.ids;

import com.velvoro.photo.picture.english.keyboard.free.R;

public final class ViewIds {

    /**
     * Blank final that receives 2131230722 in the static block; the next two fields follow the
     * same pattern.
     */
    public static final int CropOverlayView;
    public static final int CropProgressBar;
    public static final int ImageView_image;
    /**
     * Every value in this class is distinct. Values rise in the same order as the names sort
     * case-sensitively, upper case before lower, so CropOverlayView is lowest and wrap_content
     * highest. The fields set from R (the emoji popup's ids) take aapt's numbers instead.
     */
    public static final int action0 = 2131230730;
    public static final int action_bar = 2131230731;
    public static final int action_bar_activity_content = 2131230732;
    public static final int action_bar_container = 2131230733;
    public static final int action_bar_root = 2131230734;
    public static final int action_bar_spinner = 2131230735;
    public static final int action_bar_subtitle = 2131230736;
    public static final int action_bar_title = 2131230737;
    public static final int action_container = 2131230738;
    public static final int action_context_bar = 2131230739;
    public static final int action_divider = 2131230740;
    public static final int action_image = 2131230741;
    public static final int action_menu_divider = 2131230742;
    public static final int action_menu_presenter = 2131230743;
    public static final int action_mode_bar = 2131230744;
    public static final int action_mode_bar_stub = 2131230745;
    public static final int action_mode_close_button = 2131230746;
    /**
     * The values jump from 2131230746 to 2131230751 here, so the numbering has gaps and
     * neighbouring names are not always one apart.
     */
    public static final int action_text = 2131230751;
    public static final int actions = 2131230752;
    public static final int activity_chooser_view_content = 2131230753;
    public static final int add = 2131230756;
    public static final int alertTitle = 2131230759;
    public static final int always = 2131230761;
    public static final int beginning = 2131230765;
    public static final int bottom = 2131230767;
    public static final int buttonPanel = 2131230777;
    public static final int cancel_action = 2131230778;
    public static final int center = 2131230779;
    public static final int centerCrop = 2131230780;
    public static final int centerInside = 2131230781;
    public static final int checkbox = 2131230785;
    public static final int chronometer = 2131230786;
    public static final int collapseActionView = 2131230794;
    public static final int contentPanel = 2131230797;
    /**
     * This field and the six crop_image_menu fields below get the consecutive values 2131230799 to
     * 2131230805 in the static block. These fit between contentPanel (2131230797) and custom
     * (2131230806), leaving only 2131230798 unused by the fields shown.
     */
    public static final int cropImageView;
    /**
     * Shares its name with StringIds.crop_image_menu_crop but has a different number (2131230800
     * here, 2131689548 there), so the two classes must not be mixed up when finding a view or
     * loading a label.
     */
    public static final int crop_image_menu_crop;
    public static final int crop_image_menu_flip;
    public static final int crop_image_menu_flip_horizontally;
    public static final int crop_image_menu_flip_vertically;
    public static final int crop_image_menu_rotate_left;
    public static final int crop_image_menu_rotate_right;
    public static final int custom = 2131230806;
    public static final int customPanel = 2131230807;
    public static final int decor_content_parent = 2131230809;
    public static final int default_activity_button = 2131230810;
    public static final int disableHome = 2131230818;
    public static final int edit_query = 2131230819;
    /**
     * Reading one of these fields yields exactly R.id's value, so findViewById with either name
     * finds the same view. Their numbers come from the resource build, not from the literal
     * sequence around them.
     */
    public static final int emojis_backspace = R.id.emojis_backspace;
    public static final int emojis_keyboard_image = R.id.emojis_keyboard_image;
    public static final int emojis_pager = R.id.emojis_pager;
    public static final int emojis_tab_0_recents = R.id.emojis_tab_0_recents;
    public static final int emojis_tab_1_people = R.id.emojis_tab_1_people;
    public static final int emojis_tab_2_nature = R.id.emojis_tab_2_nature;
    public static final int emojis_tab_3_objects = R.id.emojis_tab_3_objects;
    public static final int emojis_tab_4_cars = R.id.emojis_tab_4_cars;
    public static final int end = 2131230829;
    public static final int end_padder = 2131230830;
    public static final int expand_activities_button = 2131230834;
    public static final int expanded_menu = 2131230835;
    public static final int fitCenter = 2131230842;
    public static final int home = 2131230853;
    public static final int homeAsUp = 2131230854;
    public static final int icon = 2131230856;
    public static final int icon_group = 2131230857;
    public static final int ifRoom = 2131230859;
    public static final int image = 2131230860;
    public static final int info = 2131230861;
    /**
     * Same pattern as the emoji fields: each ivView field carries R.id's value under the same
     * name.
     */
    public static final int ivView1 = R.id.ivView1;
    public static final int ivView2 = R.id.ivView2;
    public static final int ivView3 = R.id.ivView3;
    public static final int ivView4 = R.id.ivView4;
    public static final int ivView5 = R.id.ivView5;
    /**
     * No line2 field exists; line1 and line3 hold the adjacent numbers 2131230969 and 2131230970.
     */
    public static final int line1 = 2131230969;
    public static final int line3 = 2131230970;
    public static final int listMode = 2131230971;
    public static final int list_item = 2131230972;
    public static final int lnEmojiKeyboard = R.id.lnEmojiKeyboard;
    public static final int media_actions = 2131230992;
    public static final int middle = 2131230994;
    public static final int multiply = 2131230998;
    public static final int never = 2131231000;
    public static final int none = 2131231001;
    public static final int normal = 2131231002;
    public static final int notification_background = 2131231003;
    public static final int notification_main_column = 2131231004;
    public static final int notification_main_column_container = 2131231005;
    public static final int off = 2131231006;
    public static final int on = 2131231007;
    public static final int onTouch = 2131231008;
    public static final int oval = 2131231010;
    public static final int parentPanel = 2131231014;
    public static final int progress_circular = 2131231018;
    public static final int progress_horizontal = 2131231019;
    public static final int radio = 2131231020;
    public static final int rectangle = 2131231021;
    public static final int right_icon = 2131231023;
    public static final int right_side = 2131231024;
    public static final int screen = 2131231028;
    public static final int scrollIndicatorDown = 2131231030;
    public static final int scrollIndicatorUp = 2131231031;
    public static final int scrollView = 2131231032;
    public static final int search_badge = 2131231034;
    public static final int search_bar = 2131231035;
    public static final int search_button = 2131231036;
    public static final int search_close_btn = 2131231037;
    public static final int search_edit_frame = 2131231038;
    public static final int search_go_btn = 2131231039;
    public static final int search_mag_icon = 2131231040;
    public static final int search_plate = 2131231041;
    public static final int search_src_text = 2131231042;
    public static final int search_voice_btn = 2131231043;
    public static final int select_dialog_listview = 2131231045;
    public static final int shortcut = 2131231047;
    public static final int showCustom = 2131231048;
    public static final int showHome = 2131231049;
    public static final int showTitle = 2131231050;
    public static final int spacer = 2131231056;
    public static final int split_action_bar = 2131231057;
    public static final int src_atop = 2131231060;
    public static final int src_in = 2131231061;
    public static final int src_over = 2131231062;
    public static final int status_bar_latest_event_content = 2131231065;
    public static final int submenuarrow = 2131231067;
    public static final int submit_area = 2131231068;
    public static final int tabMode = 2131231069;
    public static final int text = 2131231074;
    public static final int text2 = 2131231075;
    public static final int textSpacerNoButtons = 2131231076;
    public static final int textSpacerNoTitle = 2131231077;
    public static final int time = 2131231096;
    public static final int title = 2131231097;
    public static final int titleDividerNoCustom = 2131231098;
    public static final int title_template = 2131231099;
    public static final int top = 2131231100;
    public static final int topPanel = 2131231101;
    public static final int up = 2131231151;
    public static final int useLogo = 2131231152;
    public static final int withText = 2131231156;
    public static final int wrap_content = 2131231158;

    static {
        // Runs once, when ViewIds is first initialized. These values must stay distinct from every
        // literal value above, because two equal ids would leave findViewById or a switch on ids
        // unable to tell the views apart.
        CropOverlayView = 2131230722;
        CropProgressBar = 2131230723;
        ImageView_image = 2131230726;
        cropImageView = 2131230799;
        crop_image_menu_crop = 2131230800;
        crop_image_menu_flip = 2131230801;
        crop_image_menu_flip_horizontally = 2131230802;
        crop_image_menu_flip_vertically = 2131230803;
        crop_image_menu_rotate_left = 2131230804;
        crop_image_menu_rotate_right = 2131230805;
    }

}
