/*
 * Runnable that makes the keyboard's main view and theme buttons visible, then empties the
 * suggestions layout, all in one pass.
 */
package keyboard.listeners;

import android.view.View;

import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoSoftKeyboard;

public class ResetViewsTask implements Runnable {

    public final PhotoSoftKeyboard keyboard;

    public ResetViewsTask(PhotoSoftKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void run() {
        // Exceptions are swallowed. If the first call fails, suggestionsLayout keeps its children.
        try {
            keyboard.mainView.setVisibility(View.VISIBLE);
            keyboard.themeButtons.setVisibility(View.VISIBLE);
            // This runs last, after both views are shown, so no stale suggestion views remain once
            // the keyboard is back in view.
            keyboard.suggestionsLayout.removeAllViews();
        } catch (Exception e) {}
    }
}
