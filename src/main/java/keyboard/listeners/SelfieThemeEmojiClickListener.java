package keyboard.listeners;

import android.view.View;

import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoSoftKeyboard;

/**
 * Click handler that calls the keyboard's showEmojiPopup() for any view it is attached to.
 */
public class SelfieThemeEmojiClickListener implements View.OnClickListener {

    public final PhotoSoftKeyboard keyboard;

    public SelfieThemeEmojiClickListener(PhotoSoftKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        keyboard.showEmojiPopup();
    }
}
