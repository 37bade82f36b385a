/*
 * Holds one menu resource id, assigned in a static block, so it is not a compile-time constant.
 */
package app.ids;

public final class MenuIds {

    public static final int crop_image_menu;

    static {
        crop_image_menu = 2131492864;
    }
}
