/*
 * Runnable that sends key code 57 to the listener returned by keyNineActionListener(view), then
 * calls closing() on the static PhotoSoftKeyboard.keyboardView.
 */
package keyboard.listeners;

import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoKeyboardView;
import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoSoftKeyboard;

public class KeyNineTask implements Runnable {

    public final PhotoKeyboardView view;

    public KeyNineTask(PhotoKeyboardView view) {
        this.view = view;
    }

    @Override
    public void run() {
        PhotoKeyboardView.keyNineActionListener(view).onKey(57, null);
        // This runs after the key is delivered, and it acts on the static view, not on the field
        // held here.
        PhotoSoftKeyboard.keyboardView.closing();
    }
}
