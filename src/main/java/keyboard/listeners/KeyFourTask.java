/*
 * Runnable that sends key code 52 to the listener returned by keyFourActionListener(view), then
 * calls closing() on the static PhotoSoftKeyboard.keyboardView.
 */
package keyboard.listeners;

import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoKeyboardView;
import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoSoftKeyboard;

public class KeyFourTask implements Runnable {

    public final PhotoKeyboardView view;

    public KeyFourTask(PhotoKeyboardView view) {
        this.view = view;
    }

    @Override
    public void run() {
        PhotoKeyboardView.keyFourActionListener(view).onKey(52, null);
        // This runs after the key is delivered, and it acts on the static view, not on the field
        // held here.
        PhotoSoftKeyboard.keyboardView.closing();
    }
}
