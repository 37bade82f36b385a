/*
 * Keeps one process-wide list of recent emojis: the first getInstance call loads it from
 * preferences, push reorders it in memory only, and save writes it back as one string joined by
 * the separator, so changes are lost unless save runs.
 */
package app.resources.dimen;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.resources.dimen.emoji.Emoji;

import java.util.ArrayList;

/**
 * The shared list of recently used emojis, newest first, kept in its own preferences file.
 */
public class RecentEmojis extends ArrayList<Emoji> {

    private static final int MAX_SIZE = 40;
    private static final String SEPARATOR = "~";

    private static RecentEmojis instance;

    public Context context;

    private RecentEmojis(Context context) {
        // Holding the application context keeps the singleton from holding on to an activity.
        this.context = context.getApplicationContext();
        // On first run the stored value is empty and TextUtils.split returns no parts, so the list
        // starts empty.
        for (String text : TextUtils.split(getPreferences().getString("recent_emojis", ""), SEPARATOR)) {
            add(new Emoji(text));
        }
    }

    public static RecentEmojis getInstance(Context context) {
        if (instance == null) {
            instance = new RecentEmojis(context);
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences("emoji_recents", Context.MODE_PRIVATE);
    }

    /**
     * Moves the emoji to the front, dropping an earlier copy and the oldest entries past MAX_SIZE.
     */
    public void push(Emoji emoji) {
        // Walks backwards so that remove(i) never shifts an index still to be checked.
        for (int i = size() - 1; i >= 0; --i) {
            if (get(i).text.equals(emoji.text)) {
                remove(i);
            }
        }
        add(0, emoji);
        // Pushing a new emoji onto 40 entries gives 41, and this loop drops the single oldest.
        while (size() > MAX_SIZE) {
            remove(size() - 1);
        }
    }

    public void save() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < size(); ++i) {
            if (i > 0) {
                text.append(SEPARATOR);
            }
            text.append(get(i).text);
        }
        getPreferences().edit().putString("recent_emojis", text.toString()).apply();
    }
}
