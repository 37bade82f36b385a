/*
 * Robolectric tests cover the launcher path and home screen: splash to home with ad setup, the
 * buttons for input method settings and the picker, the other screens, the exit dialog, the
 * options menu and the microphone permission request. enableKeyboard sets the enabled input method
 * list and the secure default input method so the device has this keyboard on but another as
 * default. The blinking buttons are checked against that state after a resume and after a focus
 * change. PickerShadow counts picker calls because the stock shadow does not record them. next
 * idles the looper before reading the started intent, so starts queued on the looper are seen.
 */
package com.velvoro.photo.picture.english.keyboard.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.helpers.AdManager;

import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities.PhotoKeyboardInstructionActivity;
import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities.PhotoKeyboardReferencesActivity;
import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities.PhotoKeyboardSettingsActivity;
import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities.PhotoKeyboardSplashActivity;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private static final String PKG = "com.velvoro.photo.picture.english.keyboard.free";
    /**
     * Component form used for the default-input-method setting; storing it there marks this
     * keyboard as the selected one.
     */
    private static final String OUR_IME = PKG + "/.PhotoKeyboardClasses.PhotoSoftKeyboard";
    private final Application app = RuntimeEnvironment.getApplication();

    private MainFirstActivity home() {
        MainFirstActivity home = Robolectric.buildActivity(MainFirstActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(home).clearNextStartedActivities(); // the microphone permission request
        return home;
    }

    /** The device state after the user switched this keyboard on; the default stays another one. */
    private void enableKeyboard() {
        InputMethodManager imm = app.getSystemService(InputMethodManager.class);
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(PKG, PKG + ".PhotoKeyboardClasses.PhotoSoftKeyboard", "Photo Keyboard", null)));
        // The default points at another keyboard, so the state is enabled but not selected.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.android.inputmethod.latin/.LatinIME");
    }

    private Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // Null when nothing was started, which tests use to prove no screen opened.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherStartReachesHomeAndInitialisesAds() {
        AdManager.getInstance().interstitial = null; // as at process start, whatever ran before
        PhotoKeyboardSplashActivity splash = Robolectric.buildActivity(PhotoKeyboardSplashActivity.class).setup().get();
        // The splash's setup alone creates the interstitial.
        assertNotNull(AdManager.getInstance().interstitial);
        assertTrue(AdManager.getInstance().interstitial.a());
        // Three seconds of looper time are enough for the splash to start home and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(MainFirstActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void enableKeyboardOpensInputMethodSettings() {
        MainFirstActivity home = home();
        home.enableKeyboardButton.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next(home).getAction());
    }

    @Test
    public void selectKeyboardWhenNotEnabledSendsToSettingsWithToast() {
        MainFirstActivity home = home();
        home.setKeyboardButton.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next(home).getAction());
        assertEquals("Sorry First Enable Keyboard", ShadowToast.getTextOfLatestToast());
    }

    /** Robolectric's input method manager does not record the picker; this one does. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static so the test can read it; the test resets it to 0 before opening the screen, so
         * the count covers only that click.
         */
        static int pickers;

        @Implementation
        protected void showInputMethodPicker() {
            pickers++;
        }
    }

    @Test
    @Config(shadows = PickerShadow.class)
    public void selectKeyboardWhenEnabledShowsPicker() {
        enableKeyboard();
        PickerShadow.pickers = 0;
        MainFirstActivity home = home();
        home.setKeyboardButton.performClick();
        assertEquals(1, PickerShadow.pickers);
        // Showing the picker starts no activity.
        assertNull(next(home));
    }

    @Test
    public void blinkingButtonFollowsKeyboardState() {
        ActivityController<MainFirstActivity> controller = Robolectric.buildActivity(MainFirstActivity.class).setup();
        MainFirstActivity home = controller.get();
        // Before the keyboard is enabled, only the enable button animates.
        assertNotNull(home.enableKeyboardButton.getAnimation());
        assertNull(home.setKeyboardButton.getAnimation());

        enableKeyboard(); // back from the input method settings
        // Pausing then resuming reruns the resume-time state check, moving the animation to the
        // select button.
        controller.pause().resume();
        assertNull(home.enableKeyboardButton.getAnimation());
        assertNotNull(home.setKeyboardButton.getAnimation());

        // picked in the input method picker: focus comes back without a resume
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, OUR_IME);
        // Only a focus change follows; with this keyboard as default, neither button animates.
        controller.windowFocusChanged(true);
        assertNull(home.enableKeyboardButton.getAnimation());
        assertNull(home.setKeyboardButton.getAnimation());
    }

    /** The text the screen shows first. */
    static String shownText(Activity screen) {
        // Takes the content root's first child, and its first child if that is a group, which must
        // be a TextView or the cast fails.
        View view = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) (view instanceof ViewGroup ? ((ViewGroup) view).getChildAt(0) : view)).getText().toString();
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        MainFirstActivity home = home();
        // Each row holds the button, the screen class it must start, and the text that screen must
        // start with, or null to skip that check.
        Object[][] cases = {
                {home.themesButton, MainFragmentPagerActivity.class, null},
                {home.settingsButton, PhotoKeyboardSettingsActivity.class, null},
                {home.instructionsButton, PhotoKeyboardInstructionActivity.class, "1. Tap Enable Keyboard"},
                {home.privacyButton, PrivacyPolicy.class, "Privacy Policy"},
        };
        for (Object[] c : cases) {
            ((View) c[0]).performClick();
            Intent intent = next(home);
            assertEquals(((Class<?>) c[1]).getName(), intent.getComponent().getClassName());
            // Building the screen from the started intent passes along any extras it carries.
            Activity screen = Robolectric.buildActivity(((Class<?>) c[1]).asSubclass(Activity.class), intent).setup().get();
            if (c[2] != null) {
                assertTrue(shownText(screen).startsWith((String) c[2]));
            }
        }
    }

    @Test
    public void backShowsExitDialogWhoseShareSendsStoreLinkAndNoCloses() {
        MainFirstActivity home = home();
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The share arrives wrapped in the started intent's EXTRA_INTENT, as a chooser carries it.
        Intent share = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details?id="));

        home.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Neutral closes the dialog and starts nothing.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(next(home));
    }

    @Test
    public void optionsMenuSharesRatesAndOpensPrivacyAndReferences() {
        MainFirstActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_share);
        Intent share = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + PKG));

        shadowOf(home).clickMenuItem(R.id.action_rate);
        // Rating opens a market: Uri for this package.
        assertEquals("market://details?id=" + PKG, next(home).getDataString());

        shadowOf(home).clickMenuItem(R.id.action_privacy);
        assertEquals(PrivacyPolicy.class.getName(), next(home).getComponent().getClassName());
        shadowOf(home).clickMenuItem(R.id.action_references);
        Intent references = next(home);
        assertEquals(PhotoKeyboardReferencesActivity.class.getName(), references.getComponent().getClassName());
        assertTrue(shownText(Robolectric.buildActivity(PhotoKeyboardReferencesActivity.class, references)
                .setup().get()).startsWith("References"));
    }

    @Test
    public void microphonePermissionIsAskedOnlyWhileNotGranted() {
        MainFirstActivity home = home();
        // Opening home requests RECORD_AUDIO with request code 1 while it is not granted.
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Once granted, a fresh home screen requests nothing.
        assertNull(shadowOf(home()).getLastRequestedPermission());
    }
}
