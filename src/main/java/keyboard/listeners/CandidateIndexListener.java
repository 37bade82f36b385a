package keyboard.listeners;

import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoSoftKeyboard;

public class CandidateIndexListener implements d.a.a.o.c_2 {

    public final PhotoSoftKeyboard keyboard;

    public CandidateIndexListener(PhotoSoftKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    /**
     * Index callbacks are ignored; this method has no effect.
     */
    @Override
    public void a(int index) {}
}
