package app.resources.dimen;

import android.content.Context;

import app.resources.dimen.emoji.Emoji;

/**
 * Page 0 of the popup: shows the recent emojis, newest first.
 */
public class RecentsPage extends EmojiPage implements EmojiSelectListener {

    public RecentsPage(Context context, Emoji[] emojis, EmojiSelectListener selectListener, EmojiPopup popup) {
        super(context, emojis, selectListener, popup);
        // The grid shows the shared recents list itself, so a refresh only needs notifying.
        this.emojis = RecentEmojis.getInstance(context);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onEmojiSelected(Context context, Emoji emoji) {
        RecentEmojis.getInstance(context).push(emoji);
        this.adapter.notifyDataSetChanged();
    }
}
