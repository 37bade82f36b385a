package app.ui.listeners;

import c.c.b.a.a.b_2;

import com.velvoro.photo.picture.english.keyboard.free.MainFirstActivity;

public class LaunchIntentTask extends b_2 {
    public final MainFirstActivity activity;

    public LaunchIntentTask(MainFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Starts whatever pendingIntent holds when this runs, not when the task was built.
        activity.startActivity(this.activity.pendingIntent);
    }
}
