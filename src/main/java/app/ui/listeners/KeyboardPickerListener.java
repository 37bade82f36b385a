/*
 * If the keyboard is already enabled, shows the system input-method picker so the user can switch
 * to it. Otherwise it sends the user to the input-method settings screen with request code 0 and
 * shows a short toast asking them to enable it first.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.velvoro.photo.picture.english.keyboard.free.MainFirstActivity;

public class KeyboardPickerListener implements View.OnClickListener {
    public final MainFirstActivity activity;

    public KeyboardPickerListener(MainFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.isKeyboardEnabled()) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService may return null, and in that case the click does nothing.
            if (inputMethodManager != null) {
                inputMethodManager.showInputMethodPicker();
            }
        } else {
            this.activity.startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
            Toast.makeText(this.activity, "Sorry First Enable Keyboard", Toast.LENGTH_SHORT).show();
        }
    }
}
