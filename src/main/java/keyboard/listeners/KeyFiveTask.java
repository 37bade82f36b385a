/*
 * Runnable that sends key code 53 to the listener returned by keyFiveActionListener(view), then
 * calls closing() on the static PhotoSoftKeyboard.keyboardView.
 */
package keyboard.listeners;

import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoKeyboardView;
import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoSoftKeyboard;

public class KeyFiveTask implements Runnable {

    public final PhotoKeyboardView view;

    public KeyFiveTask(PhotoKeyboardView view) {
        this.view = view;
    }

    @Override
    public void run() {
        PhotoKeyboardView.keyFiveActionListener(view).onKey(53, null);
        // This runs after the key is delivered, and it acts on the static view, not on the field
        // held here.
        PhotoSoftKeyboard.keyboardView.closing();
    }
}
