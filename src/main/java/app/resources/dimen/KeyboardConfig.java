/*
 * Re-exports ten background drawable ids from the generated R class as int constants whose names
 * number them 1 to 10.
 */
package app.resources.dimen;

import com.velvoro.photo.picture.english.keyboard.free.R;

/**
 * Drawable ids of the keyboard theme backgrounds, read by EmojiPopup.
 */
public final class KeyboardConfig {
    /**
     * Each value is read from R when this class is compiled, so a drawable that does not exist
     * fails the build rather than the running app.
     */
    public static final int ptkb1_bg = R.drawable.ptkb1_bg;
    public static final int ptkb2_bg = R.drawable.ptkb2_bg;
    public static final int ptkb3_bg = R.drawable.ptkb3_bg;
    public static final int ptkb4_bg = R.drawable.ptkb4_bg;
    public static final int ptkb5_bg = R.drawable.ptkb5_bg;
    public static final int ptkb6_bg = R.drawable.ptkb6_bg;
    public static final int ptkb7_bg = R.drawable.ptkb7_bg;
    public static final int ptkb8_bg = R.drawable.ptkb8_bg;
    public static final int ptkb9_bg = R.drawable.ptkb9_bg;
    public static final int ptkb10_bg = R.drawable.ptkb10_bg;
}
