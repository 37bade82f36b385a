/*
 * Routes the emoji popup's backspace callback to the keyboard, so deleting from inside the popup
 * uses the keyboard's own delete logic.
 */
package keyboard.listeners;

import android.view.View;

import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoSoftKeyboard;

import app.resources.dimen.EmojiPopup;

/**
 * Callback handler that deletes through PhotoSoftKeyboard.handleDelete on every onBackspace(View) call.
 */
public class BackspaceClickListener implements EmojiPopup.CallBack {

    /**
     * Set once in the constructor; every callback acts on this one instance.
     */
    public final PhotoSoftKeyboard keyboard;

    public BackspaceClickListener(PhotoSoftKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onBackspace(View v) {
        keyboard.handleDelete();
    }
}
