package app.ui.listeners;

import c.c.b.a.a.b_2;

import com.velvoro.photo.picture.english.keyboard.free.MainFirstActivity;

public class PendingScreenAdListener extends b_2 {
    public final MainFirstActivity activity;

    public PendingScreenAdListener(MainFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Starts whatever pendingIntent holds when this runs, not when the listener was built.
        activity.startActivity(this.activity.pendingIntent);
    }
}
