package app.ui.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The keyboard's own settings: key sound, suggestions, saved theme, selfie background folder, key
 * style, label colour and font style. The chosen theme itself stays under "theme_key" in the
 * default preferences.
 */
public class KeyboardPreferences {
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public KeyboardPreferences(Context context) {
        preferences = context.getSharedPreferences("keyboardSettings", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public boolean isSuggestionEnabled() {
        return preferences.getBoolean("suggestionStatus", true);
    }

    /** "waterDrop", "tickSound", "normalSound", or "" for no sound. */
    public String getClickSound() {
        return preferences.getString("checkStatePos", "");
    }

    public int getSoundResource() {
        return preferences.getInt("soundId", 0);
    }

    public void setSoundId(int soundId) {
        editor.putInt("soundId", soundId).commit();
    }

    /** Folder holding KB_BACK.jpg, or "" when no photo was cropped. */
    public String getSelfieBackground() {
        return preferences.getString("selfieImagePath", "");
    }

    public int getSavedTheme() {
        return preferences.getInt("themePref", 0);
    }

    /** 1 when the saved theme draws light icons, 0 for the light themes 0, 1 and 5 with dark ones. */
    public int getThemeMode() {
        int theme = getSavedTheme();
        return theme == 0 || theme == 1 || theme == 5 ? 0 : 1;
    }

    /** Index 0 to 8 of the label colours. */
    public int getTextColor() {
        return preferences.getInt("textColor", 0);
    }

    public void setTextColor(int textColor) {
        editor.putInt("textColor", textColor).commit();
    }

    /** Selfie key style 1 to 10. */
    public int getKeyStyle() {
        return preferences.getInt("keyStyle", 1);
    }

    public void setKeyStyle(int keyStyle) {
        editor.putInt("keyStyle", keyStyle).commit();
    }

    /** Font style 1 to 6, 0 when none was chosen. */
    public int getFontStyle() {
        return preferences.getInt("fontStyle", 0);
    }

    public void setFontStyle(int fontStyle) {
        editor.putInt("fontStyle", fontStyle).commit();
    }
}
