package app.resources.dimen;

import com.velvoro.photo.picture.english.keyboard.free.R;

/**
 * Layout ids used by EmojiPopup.
 */
public final class LayoutIds {
    public static final int emojicons = R.layout.emojicons;
}
