package keyboard.listeners;

import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoSoftKeyboard;

import app.resources.dimen.EmojiPage;
import app.resources.dimen.emoji.Emoji;

public class EmojiCommitListener implements EmojiPage.EmojiClickListener {

    public final PhotoSoftKeyboard keyboard;

    public EmojiCommitListener(PhotoSoftKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onEmojiClick(Emoji emoji) {
        // Appends the selected item's field text to the pending buffer, then commits the buffer to
        // the current input connection.
        keyboard.composing.append(emoji.text);
        keyboard.commitComposing(keyboard.getCurrentInputConnection());
    }
}
