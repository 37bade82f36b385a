/*
 * Stands up the keyboard input service against a real EditText for tests. The constructor stores a
 * theme, starts the preview activity with window focus, takes the editor from the content view,
 * then creates the service and gives it its input view. start connects the editor to the service
 * and shows a keyboard; press, type and layout then work on whatever layout the service shows.
 * Every action ends by running the main looper so posted work is done before assertions.
 */
package com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses;

import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities.KeyboardPreviewActivity;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The keyboard service started on the focused EditText of a real activity, as Android starts it. */
public class ImeHarness {
    public final EditText editText;
    public final PhotoSoftKeyboard ime;

    public ImeHarness(int theme) {
        // Gives every media source default info, so sounds the service plays can be prepared in
        // the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
        // Async tasks run at once on the calling thread, so their results are there when the next
        // assertion runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Stored before the service is created, so the input view it builds uses this theme.
        setTheme(theme);
        ViewGroup content = Robolectric.buildActivity(KeyboardPreviewActivity.class).setup()
                .windowFocusChanged(true).get().findViewById(android.R.id.content);
        // Relies on the EditText being the first child of the content's first child; any other
        // layout makes a cast throw.
        editText = (EditText) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        ime = Robolectric.buildService(PhotoSoftKeyboard.class).create().get();
        ime.onInitializeInterface();
        ime.setInputView(ime.onCreateInputView());
    }

    /** Stores the chosen theme as the themes screen does. */
    public static void setTheme(int theme) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("theme_key", theme).commit();
    }

    /** The editor takes this field type and action; input starts on it and the view shows. */
    public void start(int inputType, int imeOptions) {
        editText.setInputType(inputType);
        editText.setImeOptions(imeOptions);
        EditorInfo ei = new EditorInfo();
        // The connection comes from the editor itself, so committed and composing text land in its
        // Editable, which text reads back.
        ime.onCreateInputMethodInterface().startInput(editText.onCreateInputConnection(ei), ei);
        // restarting is passed as false, so each call counts as a new input start.
        ime.onStartInputView(ei, false);
        idle();
    }

    public Keyboard layout() {
        return PhotoSoftKeyboard.keyboardView.getKeyboard();
    }

    /** Presses the key with this label (or code) on the layout showing, as KeyboardView does. */
    public void press(String label) {
        for (Keyboard.Key key : layout().getKeys()) {
            // A key matches by label or by its first code as decimal text, so press("-5") finds
            // the key whose first code is -5; the first matching key in layout order wins.
            if (label.equals(String.valueOf(key.label)) || label.equals(String.valueOf(key.codes[0]))) {
                // onPress, onKey and onRelease run in that order with the key's full code array,
                // as a tap would.
                ime.onPress(key.codes[0]);
                ime.onKey(key.codes[0], key.codes);
                ime.onRelease(key.codes[0]);
                idle();
                return;
            }
        }
        throw new AssertionError("no key " + label + " on the layout showing");
    }

    public void type(String labels) {
        // Each character is looked up on the layout showing after the previous press, so a shift
        // or layout change affects the letters after it.
        for (char c : labels.toCharArray()) press("" + c);
    }

    public String text() {
        return editText.getText().toString();
    }

    public static void idle() {
        // idle runs only tasks already due; idleFor also moves the clock forward, which delayed
        // work needs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
