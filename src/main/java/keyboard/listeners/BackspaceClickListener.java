package keyboard.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoSoftKeyboard;

import app.resources.dimen.EmojiPopup;

/**
 * Callback handler that deletes through PhotoSoftKeyboard.handleDelete on every onBackspace(View) call.
 */
public class BackspaceClickListener implements EmojiPopup.CallBack {

    public final PhotoSoftKeyboard keyboard;

    public BackspaceClickListener(PhotoSoftKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onBackspace(View v) {
        new KeyEvent(0L, 0L, 0, 67, 0, 0, 0, 0, 6);
        keyboard.handleDelete();
    }
}
