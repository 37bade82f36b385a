/*
 * Click handler that opens MainFragmentPagerActivity. It builds the intent against the application
 * context and starts it through the keyboard.
 */
package keyboard.listeners;

import android.content.Intent;
import android.view.View;

import com.velvoro.photo.picture.english.keyboard.free.MainFragmentPagerActivity;
import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoSoftKeyboard;

public class MainRestartClickListener implements View.OnClickListener {

    public final PhotoSoftKeyboard keyboard;

    public MainRestartClickListener(PhotoSoftKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(keyboard.getApplicationContext(), MainFragmentPagerActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that
        // is not an Activity; in that case the launch fails without it.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        keyboard.startActivity(i);
    }
}
