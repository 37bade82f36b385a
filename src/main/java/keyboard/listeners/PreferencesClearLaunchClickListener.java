/*
 * Click handler that opens PhotoKeyboardSettingsActivity as the root of a fresh task. The intent
 * is built against the application context and started through the keyboard.
 */
package keyboard.listeners;

import android.content.Intent;
import android.view.View;

import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities.PhotoKeyboardSettingsActivity;
import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoSoftKeyboard;

public class PreferencesClearLaunchClickListener implements View.OnClickListener {

    public final PhotoSoftKeyboard keyboard;

    public PreferencesClearLaunchClickListener(PhotoSoftKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(keyboard.getApplicationContext(), PhotoKeyboardSettingsActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK. It first empties any existing task
        // for the activity, so any settings screens stacked from an earlier launch are discarded.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        keyboard.startActivity(i);
    }
}
