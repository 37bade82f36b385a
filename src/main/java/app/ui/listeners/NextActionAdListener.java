/*
 * Reacts to the base class callback a() by reading the activity's nextAction at that moment and
 * opening either input-method settings or the settings screen; the other four overrides are empty,
 * so their callbacks open nothing.
 */
package app.ui.listeners;

import android.content.Intent;
import android.provider.Settings;

import c.c.b.a.a.b_2;

import com.velvoro.photo.picture.english.keyboard.free.MainFragmentPagerActivity;
import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities.PhotoKeyboardSettingsActivity;

public class NextActionAdListener extends b_2 {
    public final MainFragmentPagerActivity activity;

    public NextActionAdListener(MainFragmentPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // An empty nextAction opens input settings, "settings" opens the settings screen, and any
        // other value does nothing. nextAction must be non-null.
        if (this.activity.nextAction.equals("")) {
            // Request code 0 sends the settings result back to the activity's onActivityResult.
            this.activity.startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
        } else if (this.activity.nextAction.equals("settings")) {
            // Started without asking for a result, so the activity gets no callback when this
            // screen closes.
            this.activity.startActivity(new Intent(activity, PhotoKeyboardSettingsActivity.class));
        }
    }

    @Override
    public void a(int errorCode) {
    }

    @Override
    public void e() {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }
}
