/*
 * Gives EmojiPopup a PopupListener whose a(int) does nothing; the keyboard passed in is stored in
 * a field that no method here reads.
 */
package keyboard.listeners;

import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoSoftKeyboard;

import app.resources.dimen.EmojiPopup;

public class NoOpPopupListener implements EmojiPopup.PopupListener {

    public final PhotoSoftKeyboard keyboard;

    public NoOpPopupListener(PhotoSoftKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    /**
     * Index callbacks are ignored; this method has no effect.
     */
    @Override
    public void a(int index) {}
}
