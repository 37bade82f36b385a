package app.resources.dimen;

import android.view.View;

/**
 * Returns to the keyboard by closing the popup.
 */
public class KeyboardImageClickListener implements View.OnClickListener {

    public final EmojiPopup popup;

    public KeyboardImageClickListener(EmojiPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
