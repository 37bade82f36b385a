/*
 * Runnable that sends key code 56 to the listener returned by keyEightActionListener(view), then
 * calls closing() on the static PhotoSoftKeyboard.keyboardView.
 */
package keyboard.listeners;

import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoKeyboardView;
import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoSoftKeyboard;

public class KeyEightTask implements Runnable {

    public final PhotoKeyboardView view;

    public KeyEightTask(PhotoKeyboardView view) {
        this.view = view;
    }

    @Override
    public void run() {
        PhotoKeyboardView.keyEightActionListener(view).onKey(56, null);
        // This runs after the key is delivered, and it acts on the static view, not on the field
        // held here.
        PhotoSoftKeyboard.keyboardView.closing();
    }
}
