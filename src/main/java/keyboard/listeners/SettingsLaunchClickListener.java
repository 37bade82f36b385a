/*
 * Click handler that opens PhotoKeyboardSettingsActivity. It builds the intent against the
 * application context and starts it through the keyboard, leaving any existing task intact.
 */
package keyboard.listeners;

import android.content.Intent;
import android.view.View;

import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities.PhotoKeyboardSettingsActivity;
import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoSoftKeyboard;

public class SettingsLaunchClickListener implements View.OnClickListener {

    public final PhotoSoftKeyboard keyboard;

    public SettingsLaunchClickListener(PhotoSoftKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(keyboard.getApplicationContext(), PhotoKeyboardSettingsActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that
        // is not an Activity; in that case the launch fails without it.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        keyboard.startActivity(i);
    }
}
