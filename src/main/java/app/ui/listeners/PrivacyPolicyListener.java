/*
 * Starts the PrivacyPolicy activity directly on click. Unlike the other listeners, it does not go
 * through pendingIntent, so that field keeps its earlier value.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.velvoro.photo.picture.english.keyboard.free.MainFirstActivity;
import com.velvoro.photo.picture.english.keyboard.free.PrivacyPolicy;

public class PrivacyPolicyListener implements View.OnClickListener {
    public final MainFirstActivity activity;

    public PrivacyPolicyListener(MainFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(this.activity, PrivacyPolicy.class));
    }
}
