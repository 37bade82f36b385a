package app.resources.dimen;

import android.content.Context;

import app.resources.dimen.emoji.Emoji;

/**
 * Receives each emoji tapped on an emoji page.
 */
public interface EmojiSelectListener {
    void onEmojiSelected(Context context, Emoji emoji);
}
