/*
 * Moves from the splash to MainFirstActivity when the base class calls a(); the other four
 * overrides are empty, so only that callback leaves the splash.
 */
package app.ui.settings;

import android.content.Intent;

import c.c.b.a.a.b_2;

import com.velvoro.photo.picture.english.keyboard.free.MainFirstActivity;
import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities.PhotoKeyboardSplashActivity;

public class MainScreenAdListener extends b_2 {
    public final PhotoKeyboardSplashActivity activity;

    public MainScreenAdListener(PhotoKeyboardSplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Open the main screen, then finish the splash so Back does not return to it.
     */
    @Override
    public void a() {
        // finish runs after the start call, so the splash stays until the main screen has been
        // requested.
        activity.startActivity(new Intent(this.activity, MainFirstActivity.class));
        this.activity.finish();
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
