/*
 * Robolectric tests of the themes pager activity: each test builds a fresh activity through
 * themes(), then drives its tab bar, options menu or buttons and checks what the app does in
 * reply. select() is the shared way to change tab: it waits for the main looper and returns the
 * fragment the pager then shows. The preview test follows the started intent into a second
 * activity, and the interstitial test counts ad callbacks through SettingsScreenTest's watcher.
 */
package com.velvoro.photo.picture.english.keyboard.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import app.keyboard.theme.FontStyleFragment;
import app.keyboard.theme.ThemeCustomFragment;
import app.keyboard.theme.ThemeFragment;
import app.keyboard.theme.ThemeFragment2;

import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities.KeyboardPreviewActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemesScreenTest {

    static MainFragmentPagerActivity themes() {
        MainFragmentPagerActivity themes = Robolectric.buildActivity(MainFragmentPagerActivity.class).setup().get();
        // Runs the work still queued on the main looper after setup, so the pager has added its
        // fragments before a test looks for them.
        shadowOf(Looper.getMainLooper()).idle();
        return themes;
    }

    /** Selects the tab and returns the fragment the pager shows for it. */
    static Fragment select(MainFragmentPagerActivity themes, int position) {
        ((TabLayout) themes.findViewById(R.id.tabs)).getTabAt(position).select();
        // The tab bar passes the change to the pager through the looper, so idling first makes the
        // current item and the fragments match the chosen tab.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = themes.findViewById(R.id.container);
        assertEquals(position, pager.getCurrentItem());
        for (Fragment f : themes.getSupportFragmentManager().getFragments()) {
            // The shown page is taken to be the first fragment whose user-visible hint is set.
            if (f.getUserVisibleHint()) {
                return f;
            }
        }
        throw new AssertionError("no fragment shown for tab " + position);
    }

    @Test
    public void fourTabsShowTheirFragments() {
        MainFragmentPagerActivity themes = themes();
        TabLayout tabs = themes.findViewById(R.id.tabs);
        String[] titles = {"Selfie Themes", "Default", "Simple Themes", "Font Styles"};
        Class<?>[] fragments = {ThemeCustomFragment.class, ThemeFragment.class, ThemeFragment2.class, FontStyleFragment.class};
        assertEquals(4, tabs.getTabCount());
        // Walks down from the last tab so that every step selects a different tab from the one
        // just shown.
        for (int i = 3; i >= 0; i--) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            Fragment shown = select(themes, i);
            assertEquals(fragments[i], shown.getClass());
            assertTrue(shown.getView().isShown());
        }
    }

    @Test
    public void optionsMenuRates() {
        MainFragmentPagerActivity themes = themes();
        shadowOf(themes).clickMenuItem(R.id.action_rate);
        Intent rate = shadowOf(themes).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + themes.getPackageName(), rate.getDataString());
    }

    @Test
    public void previewScreenHasAFocusedTextFieldThatAsksForTheKeyboard() {
        MainFragmentPagerActivity themes = themes();
        select(themes, 3).getView().findViewById(R.id.btnPreview).performClick();
        Intent intent = shadowOf(themes).getNextStartedActivity();
        // Opened by a tap, as on a device: in touch mode Android gives no field focus by itself.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        KeyboardPreviewActivity preview = Robolectric.buildActivity(KeyboardPreviewActivity.class, intent).setup().get();
        // Reaches the field as the first child of the layout's root view, so a layout whose first
        // view is not the field fails here.
        View field = ((ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertTrue(field instanceof EditText);
        assertTrue(field.isFocused());
        // Only the state bits of softInputMode are compared, so adjust flags set beside them do
        // not matter.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE,
                preview.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
    }

    @Test
    public void fontTabShowsTheInterstitialOnTheFourthTap() {
        int[] openedClosed = SettingsScreenTest.watchInterstitial();
        View tab = select(themes(), 3).getView();
        for (int tap = 1; tap <= 4; tap++) {
            tab.findViewById(R.id.tvStyle1).performClick();
            // Integer division gives an expected count of 0 opens for taps 1 to 3 and 1 open at
            // tap 4.
            assertEquals("ads after tap " + tap, tap / 4, openedClosed[0]);
        }
        // The stub interstitial reports closing right after opening, so exactly one close is
        // expected.
        assertEquals(1, openedClosed[1]);
    }
}
