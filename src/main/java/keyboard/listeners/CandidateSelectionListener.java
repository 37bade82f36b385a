package keyboard.listeners;

import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoSoftKeyboard;

import d.a.a.a.a_2;

public class CandidateSelectionListener implements d.a.a.d_2.a_2 {

    public final PhotoSoftKeyboard keyboard;

    public CandidateSelectionListener(PhotoSoftKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void a(a_2 emojiCategoryBase) {
        // Appends the selected item's field a to the pending buffer, then commits the buffer to
        // the current input connection.
        PhotoSoftKeyboard.getTextBuffer(keyboard).append(emojiCategoryBase.a);
        PhotoSoftKeyboard.commitTextBuffer(keyboard, keyboard.getCurrentInputConnection());
    }
}
