package keyboard.listeners;

import android.view.View;

import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoSoftKeyboard;

public class SimpleThemeAdListener extends c.c.b.a.a.b_2 {

    public final PhotoSoftKeyboard keyboard;

    public SimpleThemeAdListener(PhotoSoftKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    /**
     * Makes the keyboard's adView visible each time this callback fires.
     */
    @Override
    public void d() {
        keyboard.adView.setVisibility(View.VISIBLE);
    }
}
