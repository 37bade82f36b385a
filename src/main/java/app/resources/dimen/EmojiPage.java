/*
 * Builds one eight-column grid for a list of emojis and handles its taps: the inner adapter shows
 * each list entry as a centred TextView, and onItemClick looks up the tapped entry and passes it
 * first to the popup's emojiListener, then to selectListener, skipping either when null. The
 * adapter reads the emojis field on every call, so a subclass that swaps the list after
 * construction, as RecentsPage does, only needs to notify the adapter.
 */
package app.resources.dimen;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import app.resources.dimen.emoji.Emoji;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One pager page: a grid of emojis. A tap goes to the popup's emojiListener and to selectListener.
 */
public class EmojiPage implements AdapterView.OnItemClickListener {

    public View view;
    public List<Emoji> emojis;
    public BaseAdapter adapter;
    public Context context;
    public EmojiSelectListener selectListener;
    public EmojiPopup popup;

    /**
     * A null emojis array gives an empty page.
     */
    public EmojiPage(Context context, Emoji[] emojis, EmojiSelectListener selectListener, EmojiPopup popup) {
        this.context = context;
        // Arrays.asList wraps the given array at a fixed size, so this list can be read and have
        // items replaced but cannot grow or shrink.
        this.emojis = emojis == null ? new ArrayList<Emoji>() : Arrays.asList(emojis);
        this.selectListener = selectListener;
        this.popup = popup;
        this.adapter = new EmojiAdapter();

        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setAdapter(this.adapter);
        grid.setOnItemClickListener(this);
        this.view = grid;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes emojis directly because getItemId and getView use the same index.
        Emoji emoji = this.emojis.get(position);
        if (this.popup.emojiListener != null) {
            this.popup.emojiListener.onEmojiClick(emoji);
        }
        if (this.selectListener != null) {
            this.selectListener.onEmojiSelected(this.context, emoji);
        }
    }

    public interface EmojiClickListener {
        void onEmojiClick(Emoji emoji);
    }

    /**
     * Shows each entry of emojis as a TextView.
     */
    private class EmojiAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return emojis.size();
        }

        @Override
        public Object getItem(int position) {
            return emojis.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) convertView;
            // Only a new view gets gravity, text size and padding; a recycled one keeps them and
            // only has its text replaced.
            if (textView == null) {
                textView = new TextView(context);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(26);
                textView.setPadding(0, 12, 0, 12);
            }
            textView.setText(emojis.get(position).text);
            return textView;
        }
    }
}
