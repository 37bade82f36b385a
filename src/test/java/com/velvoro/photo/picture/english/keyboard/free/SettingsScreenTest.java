/*
 * Checks the settings screen: the four sound switches acting as one choice and playing a sample,
 * submit saving the sound and suggestion choices to the keyboardSettings preferences and restoring
 * them on reopen, rating with nothing to handle it, and how often taps show the shared
 * interstitial. Each check builds a fresh screen with settings, which also runs the main looper.
 */
package com.velvoro.photo.picture.english.keyboard.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import app.ui.helpers.AdManager;

import c.c.b.a.a.b_2;

import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities.PhotoKeyboardSettingsActivity;
import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities.PhotoKeyboardSplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * Expected raw resource per choice, in the order of the switches and rows; 0 is the no-sound
     * choice.
     */
    private static final int[] SOUNDS = {R.raw.water, R.raw.tick, R.raw.default_sound, 0};

    @Before
    public void soundsCanPlay() {
        // Lets the shadow player prepare any source, so a sample can play.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    static PhotoKeyboardSettingsActivity settings() {
        PhotoKeyboardSettingsActivity settings = Robolectric.buildActivity(PhotoKeyboardSettingsActivity.class).setup().get();
        // Runs work the screen posted during setup before tests read its switches.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    static SwitchCompat[] sounds(PhotoKeyboardSettingsActivity s) {
        return new SwitchCompat[]{s.waterDropSwitch, s.tickSwitch, s.normalSwitch, s.noneSwitch};
    }

    /**
     * Only the switch at choice may be checked; choice 3 is the no-sound switch.
     */
    static void assertOnlyChecked(PhotoKeyboardSettingsActivity s, int choice) {
        for (int j = 0; j < 4; j++) {
            assertEquals("sound switch " + j, j == choice, sounds(s)[j].isChecked());
        }
    }

    /** Runs the splash, which sets up the shared interstitial, and counts how often it opens and closes. */
    static int[] watchInterstitial() {
        Robolectric.buildActivity(PhotoKeyboardSplashActivity.class).setup();
        int[] openedClosed = new int[2];
        // The listener adds 1 to index 0 from e and to index 1 from a; the array is returned as
        // is, so its counts grow while the test taps.
        AdManager.getInstance().interstitial.a(new b_2() {
            @Override
            public void e() {
                openedClosed[0]++;
            }

            @Override
            public void a() {
                openedClosed[1]++;
            }
        });
        return openedClosed;
    }

    @Test
    public void soundSwitchesActAsOneChoiceAndPlayTheirSample() {
        PhotoKeyboardSettingsActivity s = settings();
        for (int i = 0; i < 4; i++) {
            sounds(s)[i].performClick();
            assertOnlyChecked(s, i);
            // The screen's player is read after each click; for the no-sound choice it must be in
            // END, released.
            ShadowMediaPlayer player = shadowOf(s.mediaPlayer);
            if (SOUNDS[i] != 0) {
                assertEquals(SOUNDS[i], player.getSourceResId());
                assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
            } else {
                assertEquals(ShadowMediaPlayer.State.END, player.getState());
            }
        }
    }

    @Test
    public void submitSavesEachChoiceAndReopeningRestoresIt() {
        String[] names = {"waterDrop", "tickSound", "normalSound", ""};
        // This first screen only supplies the preferences file; the screen under test is built
        // next.
        SharedPreferences prefs = settings().getSharedPreferences("keyboardSettings", 0);
        PhotoKeyboardSettingsActivity s = settings();
        assertOnlyChecked(s, 3); // nothing saved yet: no sound, suggestions on
        assertTrue(s.suggestionSwitch.isChecked());
        for (int i = 0; i < 4; i++) {
            View[] rows = {s.waterDropletLayout, s.tickSoundLayout, s.normalSoundLayout, s.noneSoundLayout};
            rows[i].performClick();
            // Flipping suggestions every round makes the saved value alternate, so both states are
            // saved and restored.
            s.suggestionSwitch.performClick();
            boolean suggestions = s.suggestionSwitch.isChecked();
            s.submitButton.performClick();
            assertTrue(s.isFinishing());
            assertEquals(names[i], prefs.getString("checkStatePos", null));
            assertEquals(SOUNDS[i], prefs.getInt("soundId", -1));
            // The default passed is the opposite of the expected value, so a missing key fails.
            assertEquals(suggestions, prefs.getBoolean("suggestionStatus", !suggestions));

            // A newly built screen must show the choices just saved.
            s = settings();
            assertOnlyChecked(s, i);
            assertEquals(suggestions, s.suggestionSwitch.isChecked());
        }
    }

    @Test
    public void rateWithNoStoreAppLeavesTheScreenOpen() {
        PhotoKeyboardSettingsActivity s = settings();
        shadowOf(s.getApplication()).checkActivities(true); // nothing handles market://
        // A menu click whose rate intent nothing handles must not close the screen.
        shadowOf(s).clickMenuItem(R.id.action_rate);
        assertFalse(s.isFinishing());
    }

    @Test
    public void everyFourthCountedTapShowsTheInterstitial() {
        int[] openedClosed = watchInterstitial();
        PhotoKeyboardSettingsActivity s = settings();
        for (int tap = 1; tap <= 8; tap++) {
            s.suggestionSwitch.performClick();
            // Integer division gives the expected count: taps 1 to 3 expect 0, taps 4 to 7 expect
            // 1, tap 8 expects 2; the close count must keep pace, so each ad closes at once.
            assertEquals("ads opened after tap " + tap, tap / 4, openedClosed[0]);
            assertEquals("ads closed after tap " + tap, tap / 4, openedClosed[1]);
        }
    }
}
