/*
 * Points the activity's shared pendingIntent field at the instruction screen, then calls
 * openPendingScreen. The field is set first because PendingScreenAdListener starts whatever
 * pendingIntent holds at the moment it runs.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.velvoro.photo.picture.english.keyboard.free.MainFirstActivity;
import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities.PhotoKeyboardInstructionActivity;

public class InstructionListener implements View.OnClickListener {
    public final MainFirstActivity activity;

    public InstructionListener(MainFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.pendingIntent = new Intent(this.activity, PhotoKeyboardInstructionActivity.class);
        MainFirstActivity.openPendingScreen(this.activity);
    }
}
