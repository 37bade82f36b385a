/*
 * Runnable that keeps a held touch repeating: while its TouchRepeater still has a touched view,
 * each run reposts itself repeatInterval ms later under that view's token and then calls the click
 * listener on the view.
 */
package app.resources.dimen;

import android.os.SystemClock;

public class TouchRepeatTask implements Runnable {
    public final EmojiPopup.TouchRepeater owner;

    public TouchRepeatTask(EmojiPopup.TouchRepeater owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (EmojiPopup.TouchRepeater.getTouchedView(this.owner) == null) {
            return;
        }
        EmojiPopup.TouchRepeater.getHandler(this.owner).removeCallbacksAndMessages(EmojiPopup.TouchRepeater.getTouchedView(this.owner));
        EmojiPopup.TouchRepeater.getHandler(this.owner).postAtTime(this, EmojiPopup.TouchRepeater.getTouchedView(this.owner), SystemClock.uptimeMillis() + EmojiPopup.TouchRepeater.getRepeatInterval(this.owner));
        EmojiPopup.TouchRepeater.getClickListener(this.owner).onClick(EmojiPopup.TouchRepeater.getTouchedView(this.owner));
    }
}
