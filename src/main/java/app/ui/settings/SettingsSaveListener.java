/*
 * Saves the settings screen's choices and then closes it. The first checked sound switch, tested
 * in the order water drop, tick, normal, none, sets both the checkStatePos string and the raw
 * sound resource given to setSoundId. The suggestion switch is stored as suggestionStatus, each
 * value is committed right after it is put, and finish runs last.
 */
package app.ui.settings;

import android.view.View;

import app.ui.helpers.KeyboardPreferences;

import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities.PhotoKeyboardSettingsActivity;
import com.velvoro.photo.picture.english.keyboard.free.R;

public class SettingsSaveListener implements View.OnClickListener {
    public final PhotoKeyboardSettingsActivity activity;

    public SettingsSaveListener(PhotoKeyboardSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If several switches are checked, the earliest in this chain wins; e.g. tick and normal
        // both on saves tickSound with R.raw.tick.
        if (activity.waterDropSwitch.isChecked()) {
            KeyboardPreferences preferences = activity.prefHelper;
            preferences.editor.putString("checkStatePos", "waterDrop");
            preferences.editor.commit();
            activity.prefHelper.setSoundId(R.raw.water);
        } else if (activity.tickSwitch.isChecked()) {
            KeyboardPreferences preferences = activity.prefHelper;
            preferences.editor.putString("checkStatePos", "tickSound");
            preferences.editor.commit();
            activity.prefHelper.setSoundId(R.raw.tick);
        } else if (activity.normalSwitch.isChecked()) {
            KeyboardPreferences preferences = activity.prefHelper;
            preferences.editor.putString("checkStatePos", "normalSound");
            preferences.editor.commit();
            activity.prefHelper.setSoundId(R.raw.default_sound);
        } else if (activity.noneSwitch.isChecked()) {
            KeyboardPreferences preferences = activity.prefHelper;
            preferences.editor.putString("checkStatePos", "");
            preferences.editor.commit();
            activity.prefHelper.setSoundId(0);
        } else {
            KeyboardPreferences preferences = activity.prefHelper;
            preferences.editor.putString("checkStatePos", "");
            preferences.editor.commit();
            activity.prefHelper.setSoundId(0);
        }
        // suggestionStatus is written on every save, true or false, so no earlier value survives.
        if (activity.suggestionSwitch.isChecked()) {
            KeyboardPreferences preferences = activity.prefHelper;
            preferences.editor.putBoolean("suggestionStatus", true);
            preferences.editor.commit();
        } else {
            KeyboardPreferences preferences = activity.prefHelper;
            preferences.editor.putBoolean("suggestionStatus", false);
            preferences.editor.commit();
        }
        // Runs after all commits, so the screen closes only once every value has been committed.
        activity.finish();
    }
}
