/*
 * Opens the system input-method settings screen on click, started for a result with request code
 * 0, the same code KeyboardPickerListener uses.
 */
package app.ui.listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.velvoro.photo.picture.english.keyboard.free.MainFirstActivity;

public class InputMethodSettingsListener implements View.OnClickListener {
    public final MainFirstActivity activity;

    public InputMethodSettingsListener(MainFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
    }
}
