/*
 * Drives the themes pager under Robolectric as a user would: each test builds a fresh
 * MainFragmentPagerActivity, selects a tab through the TabLayout, taps views, then checks
 * theme_key in the default preferences, the keyboardSettings file and what the tab shows. Helpers
 * share state through activity, asked and asks: openTab sets activity, started drains its
 * started-intent queue and records permission requests, and answer replays a result for the last
 * one. Native graphics mode lets the resume test encode and decode a real JPEG.
 */
package app.keyboard.theme;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.ui.helpers.AdManager;

import com.velvoro.photo.picture.english.keyboard.free.MainFragmentPagerActivity;
import com.velvoro.photo.picture.english.keyboard.free.PhotoImageCropperActivity;
import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities.KeyboardPreviewActivity;
import com.velvoro.photo.picture.english.keyboard.free.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

/** The four tabs of the themes screen, driven as a user taps them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeTabsTest {
    /**
     * Tab positions in TabLayout order; selectTab's fragment class array uses the same order.
     */
    static final int SELFIE = 0, DEFAULT = 1, SIMPLE = 2, FONT = 3;
    /**
     * The order matters because answer compares the request's names to this array element by
     * element.
     */
    static final String[] PERMS = {CAMERA, WRITE_EXTERNAL_STORAGE};
    /**
     * Extra that holds the permission names in a request intent and in its reply.
     */
    static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    static final String CROPPER = PhotoImageCropperActivity.class.getName();

    MainFragmentPagerActivity activity;
    /**
     * started stores here any started intent without a component and counts it in asks.
     */
    Intent asked; // the last permission request
    int asks;

    /**
     * showAd dereferences interstitial, so screens that show ads need it built before they open,
     * as the splash does in the app.
     */
    @Before
    public void splashRan() {
        AdManager.getInstance().initialize(app());
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    static SharedPreferences settings() {
        return app().getSharedPreferences("keyboardSettings", 0);
    }

    /** Opens the themes screen and selects tab `position`; returns that tab's view. */
    View openTab(int position) {
        // setup runs create, start and resume; idle then runs work the pager posted to the main
        // looper, so its fragments exist.
        activity = Robolectric.buildActivity(MainFragmentPagerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return selectTab(position);
    }

    View selectTab(int position) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        // Picks the fragment class for position; for example SIMPLE, 2, maps to ThemeFragment2.
        Class<?> type = new Class<?>[]{ThemeCustomFragment.class, ThemeFragment.class,
                ThemeFragment2.class, FontStyleFragment.class}[position];
        // Returns the view of the first attached fragment of that class.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no tab " + position);
    }

    /**
     * True only for VISIBLE, so INVISIBLE and GONE both count as hidden.
     */
    static boolean shown(View tab, int id) {
        return tab.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Robolectric's drawable shadow records the resource id a drawable was created from, which
     * lets tests name the image by id.
     */
    static int resId(View view) { // the drawable resource shown
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Taps a theme button and requires a showing dialog whose sample image is the given
     * screenshot.
     */
    static Dialog preview(View tab, int button, int screenshot) {
        tab.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(screenshot, resId(dialog.findViewById(R.id.ivKeyboardSampleDialog)));
        return dialog;
    }

    /** Previews a theme and closes, then previews it again and selects it. */
    static void closeThenSelect(View tab, int button, int screenshot) {
        Dialog dialog = preview(tab, button, screenshot);
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        // Closing the preview must store nothing; this holds only because every test starts with
        // empty preferences.
        assertFalse(prefs().contains("theme_key"));
        preview(tab, button, screenshot).findViewById(R.id.iv_select).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void defaultTabPreviewsAndSelectsATheme() {
        View tab = openTab(DEFAULT);
        // With no theme_key stored the first theme is ticked.
        assertTrue(shown(tab, R.id.lnThemeTick1)); // nothing stored: the first theme
        closeThenSelect(tab, R.id.theme3_imageButton, R.drawable.kb3_default_screenshots);
        // Default tab themes are stored zero-based: theme 3 gives 2, and in the next test
        // theme_key 7 ticks theme 8.
        assertEquals(2, prefs().getInt("theme_key", -1));
        assertTrue(shown(tab, R.id.lnThemeTick3));
        assertFalse(shown(tab, R.id.lnThemeTick1));

        // Leaving for the font tab and returning must still tick theme 3.
        selectTab(FONT);
        assertTrue(shown(selectTab(DEFAULT), R.id.lnThemeTick3));
    }

    @Test
    public void simpleTabPreviewsAndSelectsATheme() {
        View tab = openTab(SIMPLE);
        closeThenSelect(tab, R.id.theme12_imageButton, R.drawable.kb12_simple_screenshots);
        // Simple tab themes are stored as their number plus 19: theme 12 gives 31, theme 6 gives
        // 25.
        assertEquals(31, prefs().getInt("theme_key", -1));
        assertTrue(shown(tab, R.id.lnThemeTick12));

        selectTab(FONT);
        assertTrue(shown(selectTab(SIMPLE), R.id.lnThemeTick12));
    }

    /** One stored "theme_key" ticks a theme on its own tab only. */
    @Test
    public void ticksFollowTheStoredThemeAcrossTabs() {
        // Only the default tab should tick theme 8 for key 7; the simple tab's theme 8 must stay
        // unticked.
        prefs().edit().putInt("theme_key", 7).commit();
        assertTrue(shown(openTab(DEFAULT), R.id.lnThemeTick8));

        View simple = selectTab(SIMPLE);
        assertFalse(shown(simple, R.id.lnThemeTick8));
        preview(simple, R.id.theme6_imageButton, R.drawable.kb6_simple_screenshots)
                .findViewById(R.id.iv_select).performClick();
        assertEquals(25, prefs().getInt("theme_key", -1));
        // Choosing a simple theme replaces the shared key, so the default tab drops its tick.
        assertFalse(shown(selectTab(DEFAULT), R.id.lnThemeTick8));
    }

    @Test
    public void fontTabStoresTheStyleAndOpensPreview() {
        View tab = openTab(FONT);
        // Font style goes to the keyboardSettings file, not to the default preferences.
        tab.findViewById(R.id.tvStyle4).performClick();
        assertEquals(4, settings().getInt("fontStyle", 0));
        assertTrue(shown(tab, R.id.ivStyle4));
        assertFalse(shown(tab, R.id.ivStyle1));

        tab.findViewById(R.id.btnPreview).performClick();
        // started also empties the queue, so the next call sees only newer screens.
        assertEquals(asList(KeyboardPreviewActivity.class.getName()), started());
        // The new activity's tick can come only from the stored fontStyle.
        assertTrue(shown(openTab(FONT), R.id.ivStyle4)); // the screen opened again
    }

    @Test
    public void keyStyleOptionStoresAndRepaintsTheKeys() {
        View tab = openTab(SELFIE);
        tab.findViewById(R.id.ivFourthButton).performClick();
        // Selfie key style 4 stores theme_key 13, style plus 9, matching style 7 and key 16 in the
        // resume test.
        assertEquals(13, prefs().getInt("theme_key", 0));
        assertEquals(4, settings().getInt("keyStyle", 0));
        assertTrue(shown(tab, R.id.ivFourthButtonTickMark));
        assertFalse(shown(tab, R.id.ivFirstButtonTickMark));
        // Both the normal key ivKb1 and the space key ivKb32 switch to the ptkb4 drawables at
        // once.
        assertEquals(R.drawable.ptkb4_btn_selfie_default_unpress, resId(tab.findViewById(R.id.ivKb1)));
        assertEquals(R.drawable.ptkb4_btn_selfie_space_unpress, resId(tab.findViewById(R.id.ivKb32)));
    }

    @Test
    public void textColourSwatchStoresAndRecoloursTheLabels() {
        View tab = openTab(SELFIE);
        tab.findViewById(R.id.lnTextColor).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Tapping a swatch closes the dialog, stores colour index 4 and recolours labels on the
        // open tab without reopening it.
        dialog.findViewById(R.id.ivDialogRed).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(4, settings().getInt("textColor", 0));
        assertEquals(0xFFB71C1C, ((TextView) tab.findViewById(R.id.tvText1)).getCurrentTextColor());
    }

    /** Screens started since the last call; counts permission requests in `asks`. */
    List<String> started() {
        List<String> names = new ArrayList<>();
        // Drains every queued start; an intent without a component is treated as a permission
        // request.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) names.add(next.getComponent().getClassName());
            else { asked = next; asks++; }
        }
        return names;
    }

    /** Answers the last permission request as the system does. */
    void answer(int result) {
        // The replayed request must name both permissions in PERMS order.
        assertArrayEquals(PERMS, asked.getStringArrayExtra(NAMES));
        // Returns the request with both names and the same result for each, so the activity's
        // permission result path runs as after a real system reply.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra(NAMES, PERMS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result, result}));
    }

    void tapBackground(boolean allowed) {
        // Permissions are set before the tab opens and the background row is tapped.
        if (allowed) shadowOf(app()).grantPermissions(PERMS);
        else shadowOf(app()).denyPermissions(PERMS);
        openTab(SELFIE).findViewById(R.id.lnSelfieBackground).performClick();
    }

    @Test
    public void backgroundRowOpensTheCropperWhenAllowed() {
        tapBackground(true);
        // With permissions held, the cropper opens directly and the themes screen finishes.
        assertEquals(asList(CROPPER), started());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backgroundRowAsksAndOpensTheCropperOnceGranted() {
        tapBackground(false);
        // Without permissions nothing opens yet; exactly one request is made.
        assertEquals(asList(), started());
        assertEquals(1, asks);
        shadowOf(app()).grantPermissions(PERMS);
        // Granting both and answering leads to the cropper, as the direct path does.
        answer(PERMISSION_GRANTED);
        assertEquals(asList(CROPPER), started());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void denialOffersSettingsOnlyWhenDeniedForGoodAndAsksAgain() {
        tapBackground(false);
        started();
        // A rationale flag of true means the user may still be asked, so the denial below leads to
        // a second request.
        for (String perm : PERMS) shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(perm, true);
        answer(PERMISSION_DENIED); // denied, may ask again
        assertEquals(asList(), started());
        assertEquals(2, asks);

        // A false camera rationale after denial marks camera as denied for good, so the app
        // settings dialog screen opens instead of another request.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        answer(PERMISSION_DENIED); // camera denied for good
        assertEquals(asList(AppSettingsDialogHolderActivity.class.getName()), started());
        assertEquals(2, asks); // no new request: it would be denied at once, over and over
        // The themes screen stays open while the settings offer is shown.
        assertFalse(activity.isFinishing());
    }

    /** A pager may mark its current page shown before that page's view exists. */
    @Test
    public void themeTabsMarkedShownBeforeTheirViewsExistStillOpen() {
        // Key 31 is simple theme 12, 31 minus 19.
        prefs().edit().putInt("theme_key", 31).commit();
        openTab(SELFIE);
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.container)).getAdapter();
        // getItem yields new fragments; marking them visible before adding them without a
        // container runs the tick code before their views exist.
        for (int tab : new int[]{DEFAULT, SIMPLE}) {
            Fragment fragment = tabs.getItem(tab);
            fragment.setUserVisibleHint(true);
            activity.getSupportFragmentManager().beginTransaction().add(fragment, "early" + tab).commitNow();
        }
        assertTrue(shown(activity.getSupportFragmentManager().findFragmentByTag("early" + SIMPLE).getView(), R.id.lnThemeTick12));
    }

    @Test
    public void resumeShowsTheStoredStyleColourFontAndBackground() throws Exception {
        // Writes a 38 by 22 JPEG named KB_BACK.jpg into the folder that selfieImagePath will name.
        File folder = app().getDir("imageDir", 0);
        try (FileOutputStream out = new FileOutputStream(new File(folder, "KB_BACK.jpg"))) {
            Bitmap.createBitmap(38, 22, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Key 16 is selfie key style 7 in the style plus 9 mapping.
        prefs().edit().putInt("theme_key", 16).commit();
        settings().edit().putInt("keyStyle", 7).putInt("textColor", 3).putInt("fontStyle", 2)
                .putString("selfieImagePath", folder.getAbsolutePath()).commit();

        View tab = openTab(SELFIE);
        assertTrue(shown(tab, R.id.ivSeventhButtonTickMark));
        assertEquals(R.drawable.ptkb7_btn_selfie_default_unpress, resId(tab.findViewById(R.id.ivKb1)));
        TextView label = tab.findViewById(R.id.tvText1);
        // Colour index 3 must show as 0xFF0D47A1 on the labels as soon as the tab opens.
        assertEquals(0xFF0D47A1, label.getCurrentTextColor());
        // The label's typeface must be the same instance that createFromAsset gives for
        // font_style2.ttf, so fontStyle 2 must map to that asset.
        assertSame(Typeface.createFromAsset(app().getAssets(), "font_style2.ttf"), label.getTypeface());
        View background = tab.findViewById(R.id.ivBackgroundImage);
        // Width 38 shows the background bitmap was decoded from the file written above.
        assertEquals(38, ((BitmapDrawable) background.getBackground()).getBitmap().getWidth());
    }
}
