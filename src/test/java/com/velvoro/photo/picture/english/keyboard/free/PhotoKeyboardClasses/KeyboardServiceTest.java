/*
 * Drives the keyboard service through the harness and checks what it does to the editor and its
 * own views: layouts and backgrounds per theme and field type, how key codes compose, commit and
 * delete text, the suggestion bar, long presses, voice input, sounds and the bar buttons. Each
 * test gets a fresh harness on theme 0, calls start with a field type and action, presses keys by
 * label or code, then reads the editor text, the composing buffer, the shift state and the static
 * keyboard view. Timed behaviour is checked by moving the main looper clock with idleFor.
 */
package com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses;

import static android.text.InputType.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.helpers.KeyboardPreferences;
import com.velvoro.photo.picture.english.keyboard.free.MainFragmentPagerActivity;
import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities.PhotoKeyboardSettingsActivity;
import com.velvoro.photo.picture.english.keyboard.free.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;

@RunWith(RobolectricTestRunner.class)
public class KeyboardServiceTest {
    private final ImeHarness h = new ImeHarness(0);
    private final PhotoSoftKeyboard ime = h.ime;

    @Test
    public void eachStoredThemeBuildsItsInputViewOnTheNextInputStart() {
        // Runs themes 1 to 31 and then 0 (32 % 32), so every theme from 0 to 31 is built once,
        // theme 0 last after a switch from another.
        for (int theme = 1; theme <= 32; theme++) {
            int t = theme % 32;
            ImeHarness.setTheme(t);
            h.start(TYPE_CLASS_TEXT, 0);
            View root = ime.rootLayout;
            assertNotNull("shown", root.getParent());
            for (int id : new int[]{R.id.ivThemes, R.id.ivSettingss, R.id.ivEmoji, R.id.ivMikeSpeech, R.id.horizontalScrollview})
                assertNotNull("theme " + t, root.findViewById(id));
            assertSame(PhotoSoftKeyboard.keyboardView, root.findViewById(R.id.keyboard1));
            // Below 20 the drawable name comes from the last digit: theme 13 gives ptkb4_bg and
            // theme 0 ptkb1_bg; from 20 up a colour is expected, theme 25 giving
            // simpleThemeBackColor6.
            String name = t < 20 ? "ptkb" + (t % 10 + 1) + "_bg" : "simpleThemeBackColor" + (t - 19);
            int background = ime.getResources().getIdentifier(name, t < 20 ? "drawable" : "color", ime.getPackageName());
            // Comparing constant states checks both come from the same resource without needing
            // the same Drawable instance.
            assertSame("theme " + t, ime.getDrawable(background).getConstantState(), root.getBackground().getConstantState());
        }
    }

    @Test
    public void lettersComposeSeparatorsCommitAndEnterSendsTheEnterKey() {
        h.start(TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE, 0);
        h.type("Hi");
        assertEquals("Hi", h.text());
        // Letters sit in the composing buffer while already showing in the editor.
        assertEquals("Hi", ime.composing.toString());
        h.press(".");
        // Keys pressed by code: 32 is space and 10 below is enter; a separator commits the word
        // and empties the buffer.
        h.press("32");
        assertEquals("", ime.composing.toString());
        h.press("10");
        assertEquals("Hi. \n", h.text());
    }

    @Test
    public void deleteShrinksTheWordThenClearsItThenSendsADeleteKey() {
        h.start(TYPE_CLASS_TEXT, 0);
        h.type("Ok");
        h.press("32");
        h.type("ab");
        // -5 is delete: the first press drops b from the composing word, the second removes a and
        // empties the buffer, the third, with nothing composing, deletes the space ("Ok ab" to "Ok
        // a" to "Ok " to "Ok").
        h.press("-5");
        assertEquals("Ok a", h.text());
        assertEquals("a", ime.composing.toString());
        h.press("-5");
        assertEquals("Ok ", h.text());
        assertEquals("", ime.composing.toString());
        h.press("-5");
        assertEquals("Ok", h.text());
    }

    @Test
    public void shiftGivesOneCapitalThenCapsLockThenLowercase() {
        h.start(TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE, 0);
        h.type("A");
        assertSame(ime.smallKeyboard, h.layout());
        // One shift press from state 0 gives state 1, a single capital, after which B brings back
        // the small layout.
        h.press("-1");
        assertEquals(1, ime.keyboardState);
        h.type("B");
        assertSame(ime.smallKeyboard, h.layout());
        h.press("-1");
        // Two presses reach state 2, caps lock, which stays through C and D; one more press
        // returns to state 0 and the small layout.
        h.press("-1");
        assertEquals(2, ime.keyboardState);
        h.type("CD");
        assertSame(PhotoSoftKeyboard.capsKeyboard, h.layout());
        h.press("-1");
        assertSame(ime.smallKeyboard, h.layout());
        assertEquals(0, ime.keyboardState);
        h.press("10");
        h.type("Ef");
        // type("A") and type("E") only find a key on the caps layout, so both the field start and
        // the line after enter begin in capitals and drop to small after one letter.
        assertEquals("ABCD\nEf", h.text());
    }

    @Test
    public void symbolLayoutsSwitchAndNumberAndPhoneFieldsGetTheirLayouts() {
        h.start(TYPE_CLASS_TEXT, 0);
        h.press("-2");
        assertSame(ime.symbolsKeyboard, h.layout());
        h.type("1");
        // -2 opens symbols, -12 and -13 move between the two symbol pages, and -14 returns to
        // letters on the caps layout.
        h.press("-12");
        assertSame(ime.symbolsShiftKeyboard, h.layout());
        h.type("~");
        h.press("-13");
        assertSame(ime.symbolsKeyboard, h.layout());
        h.press("-14");
        assertSame(PhotoSoftKeyboard.capsKeyboard, h.layout());
        h.type("A");
        assertSame(ime.smallKeyboard, h.layout());
        h.type("b");
        assertEquals("1~Ab", h.text());
        // A new start on a number or phone field picks that layout directly.
        h.start(TYPE_CLASS_NUMBER, 0);
        assertSame(ime.numbersKeyboard, h.layout());
        h.start(TYPE_CLASS_PHONE, 0);
        assertSame(ime.phoneKeyboard, h.layout());
    }

    @Test
    public void enterKeyLabelFollowsTheFieldAction() {
        h.start(TYPE_CLASS_TEXT, 0);
        // The caps layout's enter key is the one checked; each start changes its label and icon on
        // the same object.
        Keyboard.Key enter = PhotoSoftKeyboard.capsKeyboard.enterKey;
        int[] actions = {EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_SEARCH};
        String[] labels = {"Go", "Next", "Send", null};
        for (int i = 0; i < 4; i++) {
            h.start(TYPE_CLASS_TEXT, actions[i]);
            assertEquals(labels[i], enter.label == null ? null : enter.label.toString());
            // Go, Next and Send show text and no icon; search shows the search icon and no label.
            assertIcon(i == 3 ? R.drawable.ptkb_ic_search_45dp : 0, enter);
        }
        // On a multi-line field the GO action is not shown: no label and the enter icon.
        h.start(TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_MULTI_LINE, EditorInfo.IME_ACTION_GO);
        assertNull(enter.label);
        assertIcon(R.drawable.enter_icon_button, enter);
    }

    private void assertIcon(int drawable, Keyboard.Key key) {
        if (drawable == 0) assertNull(key.icon);
        else assertSame(ime.getDrawable(drawable).getConstantState(), key.icon.getConstantState());
    }

    @Test
    public void passwordAndEmailFieldsGetNoSuggestions() {
        for (int variation : new int[]{TYPE_TEXT_VARIATION_PASSWORD, TYPE_TEXT_VARIATION_EMAIL_ADDRESS}) {
            // The editor is emptied each round because the same editor carries over between field
            // types.
            h.editText.setText("");
            h.start(TYPE_CLASS_TEXT | variation, 0);
            h.type("Hi");
            assertEquals("Hi", h.text());
            // An empty bar means no words were offered for this field variation.
            assertEquals(0, ime.suggestionsLayout.getChildCount());
        }
    }

    @Test
    public void typedLettersFillTheBarWithTheFirstTenListedWordsAndATapCommitsOneWithASpace() {
        h.start(TYPE_CLASS_TEXT, 0);
        h.type("Hi");
        // The first ten of the sixteen "hi" words of words_english.txt, most common first.
        assertEquals(Arrays.asList("his", "him", "high", "history", "hi", "hide", "hill", "himself", "hire", "hit"), barTexts());
        // Suggestions take the place of the theme buttons in the bar.
        assertEquals(View.GONE, ime.themeButtons.getVisibility());
        // The word is found by text, not position; the tap commits it with a trailing space and
        // empties the buffer.
        ime.suggestionsLayout.getChildAt(barTexts().indexOf("high")).performClick();
        assertEquals("high ", h.text());
        assertEquals("", ime.composing.toString());
        // A prefix no listed word starts with leaves the bar empty.
        h.type("qzx");
        assertEquals(0, ime.suggestionsLayout.getChildCount());
    }

    @Test
    public void theBarButtonsComeBackWhenTheSuggestionsAreCleared() {
        h.start(TYPE_CLASS_TEXT, 0);
        h.type("Th");
        assertEquals(View.GONE, ime.themeButtons.getVisibility());
        h.press("32");
        // Checked only after 500 ms of looper time, so delayed work posted by the space has run.
        ImeHarness.idleFor(500);
        assertEquals(0, ime.suggestionsLayout.getChildCount());
        assertEquals(View.VISIBLE, ime.themeButtons.getVisibility());
    }

    @Test
    public void suggestionsSwitchedOffInSettingsLeaveTheBarEmpty() {
        // Changed through the settings screen itself: the switch starts on by default, so one
        // click turns suggestions off and submit saves it before input starts.
        PhotoKeyboardSettingsActivity settings = Robolectric.buildActivity(PhotoKeyboardSettingsActivity.class).setup().get();
        settings.suggestionSwitch.performClick();
        settings.submitButton.performClick();
        h.start(TYPE_CLASS_TEXT, 0);
        h.type("Hi");
        assertEquals("Hi", ime.composing.toString());
        assertEquals(0, ime.suggestionsLayout.getChildCount());
        assertEquals(View.VISIBLE, ime.themeButtons.getVisibility());
    }

    @Test
    public void longPressOnTheTopRowTypesTheDigitsAfterHalfASecond() {
        h.start(TYPE_CLASS_TEXT, 0);
        for (int i = 0; i < 10; i++) {
            // Long-presses the first ten keys in turn; each digit must be missing at 499 ms and
            // present at 500 ms, so the length equals the number of earlier presses.
            PhotoSoftKeyboard.keyboardView.onLongPress(h.layout().getKeys().get(i));
            ImeHarness.idleFor(499);
            assertEquals(i, h.text().length());
            ImeHarness.idleFor(1);
        }
        assertEquals("1234567890", h.text());
    }

    @Test
    public void micStartsRecognitionAndCommitsTheTopResultInEveryThemeGroup() {
        for (int theme : new int[]{0, 10, 20}) {
            ImeHarness.setTheme(theme);
            h.editText.setText("");
            h.start(TYPE_CLASS_TEXT, 0);
            // The click starts the shadow recognizer; results go to the latest one, and only the
            // first of the two alternatives is committed.
            ime.speechButton.performClick();
            Bundle results = new Bundle();
            results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("good morning", "good mourning")));
            shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
            assertEquals("good morning", h.text());
        }
        // The recognised text is committed rather than composed, so typed letters follow it with
        // no space.
        h.type("Ok");
        assertEquals("good morningOk", h.text());
    }

    @Test
    public void barButtonsOpenThemesAndSettingsInEveryThemeGroup() {
        for (int theme : new int[]{0, 10, 20}) {
            ImeHarness.setTheme(theme);
            h.start(TYPE_CLASS_TEXT, 0);
            ime.themesButton.performClick();
            // Each button must start exactly the expected activity for every theme group.
            assertStarted(MainFragmentPagerActivity.class);
            ime.settingsButton.performClick();
            assertStarted(PhotoKeyboardSettingsActivity.class);
        }
    }

    private void assertStarted(Class<?> activity) {
        Intent intent = shadowOf(ime).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        // A service has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void keysPlayTheStoredSoundAndDeletePlaysTheTick() {
        List<ShadowMediaPlayer> played = new ArrayList<>();
        // Players are recorded in creation order, so index 0 is the space sound and index 1 the
        // delete sound.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(shadow));
        // An empty stored name means no sound and no player; the other three pair a name with its
        // raw resource.
        String[] settings = {"", "waterDrop", "tickSound", "normalSound"};
        int[] sounds = {0, R.raw.water, R.raw.tick, R.raw.default_sound};
        h.start(TYPE_CLASS_TEXT, 0);
        KeyboardPreferences prefs = new KeyboardPreferences(ime);
        for (int i = 0; i < 4; i++) {
            prefs.editor.putString("checkStatePos", settings[i]).commit();
            prefs.setSoundId(sounds[i]);
            played.clear();
            h.press("32");
            h.press("-5");
            // With sound on, space plays the stored sound and delete the tick, two players per
            // round.
            assertEquals(i == 0 ? 0 : 2, played.size());
            if (i > 0) {
                assertEquals(sounds[i], played.get(0).getSourceResId());
                assertEquals(R.raw.tick, played.get(1).getSourceResId());
                assertEquals(ShadowMediaPlayer.State.STARTED, played.get(0).getState());
                ImeHarness.idleFor(1000); // both sounds end and free their players
                assertEquals(ShadowMediaPlayer.State.END, played.get(0).getState());
                assertEquals(ShadowMediaPlayer.State.END, played.get(1).getState());
            }
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void fullscreenAutoCompleteFieldShowsTheAppsCompletionsInTheBar() throws Exception {
        h.start(TYPE_CLASS_TEXT, 0);
        // The window shows: Android prepares it, which makes a landscape keyboard fullscreen.
        Method prepareWindow = InputMethodService.class.getDeclaredMethod("prepareWindow", boolean.class);
        // prepareWindow is private in InputMethodService, so it is reached by reflection.
        prepareWindow.setAccessible(true);
        prepareWindow.invoke(ime, true);
        // The second start, with the auto-complete flag, is the field the completions are shown
        // for.
        h.start(TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_AUTO_COMPLETE, 0);
        ime.onCreateInputMethodSessionInterface().displayCompletions(new CompletionInfo[]{
                new CompletionInfo(1, 0, "alpha"), null, new CompletionInfo(2, 2, "beta")});
        assertEquals(Arrays.asList("alpha", "beta"), barTexts());
    }

    /**
     * Reads the bar's children in order as TextViews; any other child type would make the cast
     * throw.
     */
    private List<String> barTexts() {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < ime.suggestionsLayout.getChildCount(); i++)
            texts.add(((TextView) ime.suggestionsLayout.getChildAt(i)).getText().toString());
        return texts;
    }
}
