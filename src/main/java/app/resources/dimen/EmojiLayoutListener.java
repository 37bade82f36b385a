package app.resources.dimen;

import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

/**
 * Sizes the popup to the soft keyboard's height whenever the anchor's window is laid out.
 */
public class EmojiLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final EmojiPopup popup;

    public EmojiLayoutListener(EmojiPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        popup.anchorView.getWindowVisibleDisplayFrame(rect);
        int keyboardHeight = EmojiPopup.getScreenHeight(popup) - rect.bottom;
        // Anything up to 100 px is taken for system bars rather than a keyboard.
        if (keyboardHeight > 100) {
            EmojiPopup.setSavedHeight(popup, keyboardHeight);
            popup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            popup.setHeight(EmojiPopup.getSavedHeight(popup));
            EmojiPopup.setIsOpen(popup, true);
        } else {
            EmojiPopup.setIsOpen(popup, false);
        }
    }
}
