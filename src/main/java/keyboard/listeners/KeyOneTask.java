/*
 * Runnable that sends key code 49 to the listener returned by keyOneActionListener(view), then
 * calls closing() on the static PhotoSoftKeyboard.keyboardView.
 */
package keyboard.listeners;

import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoKeyboardView;
import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoSoftKeyboard;

public class KeyOneTask implements Runnable {

    public final PhotoKeyboardView view;

    public KeyOneTask(PhotoKeyboardView view) {
        this.view = view;
    }

    @Override
    public void run() {
        PhotoKeyboardView.keyOneActionListener(view).onKey(49, null);
        // This runs after the key is delivered, and it acts on the static view, not on the field
        // held here.
        PhotoSoftKeyboard.keyboardView.closing();
    }
}
