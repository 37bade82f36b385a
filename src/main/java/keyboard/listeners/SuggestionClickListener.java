/*
 * One click handler shared by the suggestion TextViews. It finds the tapped view by reference,
 * replaces the keyboard's composing buffer with that view's text plus a space, and commits it to
 * the current input connection.
 */
package keyboard.listeners;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses.PhotoSoftKeyboard;

import java.util.List;

public class SuggestionClickListener implements View.OnClickListener {

    public final PhotoSoftKeyboard keyboard;
    /**
     * Only its size is read. suggestionViews must hold at least that many entries, or indexing
     * throws.
     */
    public final List suggestions;
    public final TextView[] suggestionViews;

    public SuggestionClickListener(PhotoSoftKeyboard keyboard, List suggestions, TextView[] suggestionViews) {
        this.keyboard = keyboard;
        this.suggestions = suggestions;
        this.suggestionViews = suggestionViews;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < this.suggestions.size(); i++) {
            if (v == suggestionViews[i]) {
                // A commit happens only while text is being composed; with an empty buffer a tap
                // only logs. For example, with "hel" composing and "hello" tapped, "hello " is
                // committed.
                if (keyboard.composing.length() > 0) {
                    // Clearing before reassigning also empties the old builder for any code still
                    // holding a reference to it.
                    keyboard.composing.setLength(0);
                    keyboard.composing = (new StringBuilder(suggestionViews[i].getText()
                            .toString() + " "));
                    keyboard.commitComposing(keyboard.getCurrentInputConnection());
                }
                Log.i("myText", new StringBuilder("").append(suggestionViews[i].getText()).toString());
            }
        }
    }
}
