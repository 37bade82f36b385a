/*
 * Click handler that opens MainFragmentPagerActivity as the root of a fresh task, starting the
 * intent through the keyboard.
 */
package keyboard.listeners;

import android.content.Intent;
import android.view.View;

import com.velvoro.photo.picture.english.keyboard.free.MainFragmentPagerActivity;
import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoSoftKeyboard;

public class MainTaskClearLaunchClickListener implements View.OnClickListener {

    public final PhotoSoftKeyboard keyboard;

    public MainTaskClearLaunchClickListener(PhotoSoftKeyboard keyboard) {
        this.keyboard = keyboard;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(keyboard.getApplicationContext(), MainFragmentPagerActivity.class);
        // CLEAR_TASK only takes effect together with NEW_TASK. It first empties any existing task
        // for the activity, so any screens stacked from an earlier launch are discarded.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        keyboard.startActivity(i);
    }
}
