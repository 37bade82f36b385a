/*
 * Each tab view gets its own listener holding a fixed page index; a tap moves the popup's
 * emojisPager to that page.
 */
package app.resources.dimen;

import android.view.View;

/**
 * Opens the pager page of the tapped tab.
 */
public class TabClickListener implements View.OnClickListener {

    public final EmojiPopup popup;
    public final int index;

    public TabClickListener(EmojiPopup popup, int index) {
        this.popup = popup;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        popup.emojisPager.setCurrentItem(index);
    }
}
