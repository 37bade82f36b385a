/*
 * Sets pendingIntent to the MainFragmentPagerActivity screen and calls openPendingScreen. The
 * assignment replaces any earlier value, so the most recently clicked screen is the one a later
 * read of the field starts.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.velvoro.photo.picture.english.keyboard.free.MainFirstActivity;
import com.velvoro.photo.picture.english.keyboard.free.MainFragmentPagerActivity;

public class ThemesListener implements View.OnClickListener {
    public final MainFirstActivity activity;

    public ThemesListener(MainFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.pendingIntent = new Intent(this.activity, MainFragmentPagerActivity.class);
        MainFirstActivity.openPendingScreen(this.activity);
    }
}
