package app.resources.dimen;

import android.view.View;

/**
 * Passes each backspace press of the popup to its callBack.
 */
public class BackspaceListener implements View.OnClickListener {

    public final EmojiPopup popup;

    public BackspaceListener(EmojiPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        if (popup.callBack != null) {
            popup.callBack.onBackspace(view);
        }
    }
}
