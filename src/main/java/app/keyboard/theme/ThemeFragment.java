/*
 * Shows ten keyboard themes, lets the user preview one in a dialog, and saves the chosen one under
 * "theme_key" in the default shared preferences. Tapping theme button n sets selectedTheme to n
 * and opens the shared preview dialog with that theme's screenshot. The dialog's select image
 * stores n - 1 and moves the tick; its close image only cancels the dialog. showTheme redraws the
 * ticks from the stored 0-based value on resume and when the page becomes visible, and every
 * theme, close and select tap also passes through maybeShowAd, which uses clickCount and
 * skipNextAd to decide when AdManager shows an ad. onCreateView must run first, since it assigns
 * the views, the dialog and prefs that the other methods read.
 */
package app.keyboard.theme;

import android.support.v4.app.Fragment;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import app.ui.helpers.KeyboardPreferences;
import app.ui.helpers.AdManager;
import com.velvoro.photo.picture.english.keyboard.free.R;

/**
 * One listener instance serves the theme buttons and the tick layouts, and onClick tells them
 * apart by view id.
 */
public class ThemeFragment extends Fragment
        implements View.OnClickListener {

    /**
     * Button n is theme n: onClick sets selectedTheme to n and passes n to showPreview, so the
     * button order must match the preview drawables and the tick order.
     */
    public ImageButton
            themeButton1, themeButton2, themeButton3, themeButton4,
            themeButton5, themeButton6, themeButton7, themeButton8,
            themeButton9, themeButton10;

    /**
     * Tick n marks stored value n - 1. After showTheme with a value from 0 to 9, or after a select
     * tap, exactly one tick is visible and the other nine are INVISIBLE, so they keep their layout
     * space.
     */
    public LinearLayout
            themeTick1, themeTick2, themeTick3, themeTick4,
            themeTick5, themeTick6, themeTick7, themeTick8,
            themeTick9, themeTick10;

    /**
     * Null until near the end of onCreateView, so any read before that point would fail.
     */
    public SharedPreferences prefs;
    /**
     * 1-based number of the last tapped theme button, 0 before any tap. The select handler turns
     * it into the 0-based stored value.
     */
    public int selectedTheme;
    /**
     * One dialog per created view, reused for every preview; showPreview only swaps its background
     * image before showing it.
     */
    public Dialog dialog;
    /**
     * These three views live in the dialog's content layout, not in the fragment's layout.
     */
    public ImageView closeButton, sampleImage, selectImage;
    /**
     * Starts true, so the first counted tap after the fragment is created never shows an ad; every
     * caller stores the result of maybeShowAd back into this field.
     */
    public boolean skipNextAd = true;
    /**
     * Counts theme taps plus the dialog's close and select taps. It is reset to 0 after an ad is
     * shown and every time setUserVisibleHint is called.
     */
    public int clickCount = 0;

    /**
     * Runs after onCreateView, so prefs and the ticks are set by then. When nothing has been saved
     * yet, the default 0 makes the first tick visible.
     */
    @Override
    public void onResume() {
        int selected_theme = prefs.getInt("theme_key", 0);
        Log.i("keyTheme", selected_theme + "");

        showTheme(selected_theme);

        // marks the lifecycle callback as handled
        super.onResume();
    }

    /**
     * Inflates the layout, looks up the views and builds the single preview dialog that every
     * theme button reuses. prefs is assigned last, but it is only read later, from onResume, setUserVisibleHint or the
     * select handler.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_theme_default, container, false);

        //ImageButton
        themeButton1 = v.findViewById(R.id.theme1_imageButton);
        themeButton2 = v.findViewById(R.id.theme2_imageButton);
        themeButton3 = v.findViewById(R.id.theme3_imageButton);
        themeButton4 = v.findViewById(R.id.theme4_imageButton);
        themeButton5 = v.findViewById(R.id.theme5_imageButton);
        themeButton6 = v.findViewById(R.id.theme6_imageButton);
        themeButton7 = v.findViewById(R.id.theme7_imageButton);
        themeButton8 = v.findViewById(R.id.theme8_imageButton);
        themeButton9 = v.findViewById(R.id.theme9_imageButton);
        themeButton10 = v.findViewById(R.id.theme10_imageButton);

        //Right Tick
        themeTick1 = v.findViewById(R.id.lnThemeTick1);
        themeTick2 = v.findViewById(R.id.lnThemeTick2);
        themeTick3 = v.findViewById(R.id.lnThemeTick3);
        themeTick4 = v.findViewById(R.id.lnThemeTick4);
        themeTick5 = v.findViewById(R.id.lnThemeTick5);
        themeTick6 = v.findViewById(R.id.lnThemeTick6);
        themeTick7 = v.findViewById(R.id.lnThemeTick7);
        themeTick8 = v.findViewById(R.id.lnThemeTick8);
        themeTick9 = v.findViewById(R.id.lnThemeTick9);
        themeTick10 = v.findViewById(R.id.lnThemeTick10);

        //Preview dialog
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back key and taps outside the dialog leave it open; only the
        // close and select handlers cancel it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_keyboard);

        // These lookups must come after setContentView, because they search the dialog's content,
        // which exists only once it has been set.
        closeButton = dialog.findViewById(R.id.iv_close);
        sampleImage = dialog.findViewById(R.id.ivKeyboardSampleDialog);
        selectImage = dialog.findViewById(R.id.iv_select);

        //click handler
        themeButton1.setOnClickListener(this);
        themeButton2.setOnClickListener(this);
        themeButton3.setOnClickListener(this);
        themeButton4.setOnClickListener(this);
        themeButton5.setOnClickListener(this);
        themeButton6.setOnClickListener(this);
        themeButton7.setOnClickListener(this);
        themeButton8.setOnClickListener(this);
        themeButton9.setOnClickListener(this);
        themeButton10.setOnClickListener(this);

        // The ticks get the same listener, but onClick has no case for their ids, so tapping a
        // tick does nothing and is not counted toward an ad.
        themeTick1.setOnClickListener(this);
        themeTick2.setOnClickListener(this);
        themeTick3.setOnClickListener(this);
        themeTick4.setOnClickListener(this);
        themeTick5.setOnClickListener(this);
        themeTick6.setOnClickListener(this);
        themeTick7.setOnClickListener(this);
        themeTick8.setOnClickListener(this);
        themeTick9.setOnClickListener(this);
        themeTick10.setOnClickListener(this);

        // Counts the tap, which may show an ad, and closes without saving, so the stored theme and
        // the ticks stay as they were.
        closeButton.setOnClickListener(view -> {
            skipNextAd = maybeShowAd(skipNextAd);
            dialog.cancel();
        });

        //apply the selected theme
        selectImage.setOnClickListener(view -> {
            // The tap is counted before the save; whether or not an ad is shown, the code below
            // still stores the theme.
            skipNextAd = maybeShowAd(skipNextAd);


            // The editor's changes take effect only when apply is called in the chosen branch.
            SharedPreferences.Editor prefsEditor = prefs.edit();

            // Each branch saves the value and then shows exactly one tick, the one for the applied
            // theme. This gives the same result as showTheme(selectedTheme - 1).
            if (selectedTheme == 1) {

                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a later onResume or setUserVisibleHint reads the new value
                // immediately.
                prefsEditor.putInt("theme_key", 0).apply();

                themeTick1.setVisibility(View.VISIBLE);
                themeTick2.setVisibility(View.INVISIBLE);
                themeTick3.setVisibility(View.INVISIBLE);
                themeTick4.setVisibility(View.INVISIBLE);
                themeTick5.setVisibility(View.INVISIBLE);
                themeTick6.setVisibility(View.INVISIBLE);
                themeTick7.setVisibility(View.INVISIBLE);
                themeTick8.setVisibility(View.INVISIBLE);
                themeTick9.setVisibility(View.INVISIBLE);
                themeTick10.setVisibility(View.INVISIBLE);

            } else if (selectedTheme == 2) {

                prefsEditor.putInt("theme_key", 1).apply();

                themeTick1.setVisibility(View.INVISIBLE);
                themeTick2.setVisibility(View.VISIBLE);
                themeTick3.setVisibility(View.INVISIBLE);
                themeTick4.setVisibility(View.INVISIBLE);
                themeTick5.setVisibility(View.INVISIBLE);
                themeTick6.setVisibility(View.INVISIBLE);
                themeTick7.setVisibility(View.INVISIBLE);
                themeTick8.setVisibility(View.INVISIBLE);
                themeTick9.setVisibility(View.INVISIBLE);
                themeTick10.setVisibility(View.INVISIBLE);

            } else if (selectedTheme == 3) {

                prefsEditor.putInt("theme_key", 2).apply();

                themeTick1.setVisibility(View.INVISIBLE);
                themeTick2.setVisibility(View.INVISIBLE);
                themeTick3.setVisibility(View.VISIBLE);
                themeTick4.setVisibility(View.INVISIBLE);
                themeTick5.setVisibility(View.INVISIBLE);
                themeTick6.setVisibility(View.INVISIBLE);
                themeTick7.setVisibility(View.INVISIBLE);
                themeTick8.setVisibility(View.INVISIBLE);
                themeTick9.setVisibility(View.INVISIBLE);
                themeTick10.setVisibility(View.INVISIBLE);

            } else if (selectedTheme == 4) {

                // Example: tapping theme button 4 and then select stores 3, and showTheme(3) on
                // the next resume makes the fourth tick visible again, so the saved value and the
                // tick agree.
                prefsEditor.putInt("theme_key", 3).apply();

                themeTick1.setVisibility(View.INVISIBLE);
                themeTick2.setVisibility(View.INVISIBLE);
                themeTick3.setVisibility(View.INVISIBLE);
                themeTick4.setVisibility(View.VISIBLE);
                themeTick5.setVisibility(View.INVISIBLE);
                themeTick6.setVisibility(View.INVISIBLE);
                themeTick7.setVisibility(View.INVISIBLE);
                themeTick8.setVisibility(View.INVISIBLE);
                themeTick9.setVisibility(View.INVISIBLE);
                themeTick10.setVisibility(View.INVISIBLE);

            } else if (selectedTheme == 5) {

                prefsEditor.putInt("theme_key", 4).apply();

                themeTick1.setVisibility(View.INVISIBLE);
                themeTick2.setVisibility(View.INVISIBLE);
                themeTick3.setVisibility(View.INVISIBLE);
                themeTick4.setVisibility(View.INVISIBLE);
                themeTick5.setVisibility(View.VISIBLE);
                themeTick6.setVisibility(View.INVISIBLE);
                themeTick7.setVisibility(View.INVISIBLE);
                themeTick8.setVisibility(View.INVISIBLE);
                themeTick9.setVisibility(View.INVISIBLE);
                themeTick10.setVisibility(View.INVISIBLE);

            } else if (selectedTheme == 6) {

                prefsEditor.putInt("theme_key", 5).apply();

                themeTick1.setVisibility(View.INVISIBLE);
                themeTick2.setVisibility(View.INVISIBLE);
                themeTick3.setVisibility(View.INVISIBLE);
                themeTick4.setVisibility(View.INVISIBLE);
                themeTick5.setVisibility(View.INVISIBLE);
                themeTick6.setVisibility(View.VISIBLE);
                themeTick7.setVisibility(View.INVISIBLE);
                themeTick8.setVisibility(View.INVISIBLE);
                themeTick9.setVisibility(View.INVISIBLE);
                themeTick10.setVisibility(View.INVISIBLE);

            } else if (selectedTheme == 7) {

                prefsEditor.putInt("theme_key", 6).apply();

                themeTick1.setVisibility(View.INVISIBLE);
                themeTick2.setVisibility(View.INVISIBLE);
                themeTick3.setVisibility(View.INVISIBLE);
                themeTick4.setVisibility(View.INVISIBLE);
                themeTick5.setVisibility(View.INVISIBLE);
                themeTick6.setVisibility(View.INVISIBLE);
                themeTick7.setVisibility(View.VISIBLE);
                themeTick8.setVisibility(View.INVISIBLE);
                themeTick9.setVisibility(View.INVISIBLE);
                themeTick10.setVisibility(View.INVISIBLE);
            } else if (selectedTheme == 8) {

                prefsEditor.putInt("theme_key", 7).apply();

                themeTick1.setVisibility(View.INVISIBLE);
                themeTick2.setVisibility(View.INVISIBLE);
                themeTick3.setVisibility(View.INVISIBLE);
                themeTick4.setVisibility(View.INVISIBLE);
                themeTick5.setVisibility(View.INVISIBLE);
                themeTick6.setVisibility(View.INVISIBLE);
                themeTick7.setVisibility(View.INVISIBLE);
                themeTick8.setVisibility(View.VISIBLE);
                themeTick9.setVisibility(View.INVISIBLE);
                themeTick10.setVisibility(View.INVISIBLE);
            } else if (selectedTheme == 9) {

                prefsEditor.putInt("theme_key", 8).apply();

                themeTick1.setVisibility(View.INVISIBLE);
                themeTick2.setVisibility(View.INVISIBLE);
                themeTick3.setVisibility(View.INVISIBLE);
                themeTick4.setVisibility(View.INVISIBLE);
                themeTick5.setVisibility(View.INVISIBLE);
                themeTick6.setVisibility(View.INVISIBLE);
                themeTick7.setVisibility(View.INVISIBLE);
                themeTick8.setVisibility(View.INVISIBLE);
                themeTick9.setVisibility(View.VISIBLE);
                themeTick10.setVisibility(View.INVISIBLE);
            } else {
                // Reached for selectedTheme 10 and also for any value outside 1 to 9; each such
                // value stores 9 and shows the tenth tick.
                prefsEditor.putInt("theme_key", 9).apply();

                themeTick1.setVisibility(View.INVISIBLE);
                themeTick2.setVisibility(View.INVISIBLE);
                themeTick3.setVisibility(View.INVISIBLE);
                themeTick4.setVisibility(View.INVISIBLE);
                themeTick5.setVisibility(View.INVISIBLE);
                themeTick6.setVisibility(View.INVISIBLE);
                themeTick7.setVisibility(View.INVISIBLE);
                themeTick8.setVisibility(View.INVISIBLE);
                themeTick9.setVisibility(View.INVISIBLE);
                themeTick10.setVisibility(View.VISIBLE);
            }

            // Cancelled only after the save and tick updates, so the grid already shows the new
            // choice when the dialog closes.
            dialog.cancel();
        });


        // The created object is not kept; any effect comes from its constructor, which is given
        // the activity.
        new KeyboardPreferences(getActivity());

        // Default shared preferences. These are the same store that onResume, setUserVisibleHint and the select handler
        // read "theme_key" from.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        return v;
    }

    /**
     * Makes the tick that matches a stored 0-based value visible and hides the rest, so value v
     * lights tick v + 1; for example, 4 lights the fifth tick. Values above 9 hide all ten ticks.
     * A negative value matches no branch and leaves the ticks as they were.
     */
    public void showTheme(int theme_key_value) {
        // A stored value past the last theme marks nothing, so no tick claims a theme that has no
        // button.
        if (theme_key_value > 9) {
            themeTick1.setVisibility(View.INVISIBLE);
            themeTick2.setVisibility(View.INVISIBLE);
            themeTick3.setVisibility(View.INVISIBLE);
            themeTick4.setVisibility(View.INVISIBLE);
            themeTick5.setVisibility(View.INVISIBLE);
            themeTick6.setVisibility(View.INVISIBLE);
            themeTick7.setVisibility(View.INVISIBLE);
            themeTick8.setVisibility(View.INVISIBLE);
            themeTick9.setVisibility(View.INVISIBLE);
            themeTick10.setVisibility(View.INVISIBLE);

        } else {
            // Each branch sets all ten ticks, so the result does not depend on which tick was
            // visible before.
            if (theme_key_value == 0) {
                themeTick1.setVisibility(View.VISIBLE);
                themeTick2.setVisibility(View.INVISIBLE);
                themeTick3.setVisibility(View.INVISIBLE);
                themeTick4.setVisibility(View.INVISIBLE);
                themeTick5.setVisibility(View.INVISIBLE);
                themeTick6.setVisibility(View.INVISIBLE);
                themeTick7.setVisibility(View.INVISIBLE);
                themeTick8.setVisibility(View.INVISIBLE);
                themeTick9.setVisibility(View.INVISIBLE);
                themeTick10.setVisibility(View.INVISIBLE);

            } else if (theme_key_value == 1) {
                themeTick1.setVisibility(View.INVISIBLE);
                themeTick2.setVisibility(View.VISIBLE);
                themeTick3.setVisibility(View.INVISIBLE);
                themeTick4.setVisibility(View.INVISIBLE);
                themeTick5.setVisibility(View.INVISIBLE);
                themeTick6.setVisibility(View.INVISIBLE);
                themeTick7.setVisibility(View.INVISIBLE);
                themeTick8.setVisibility(View.INVISIBLE);
                themeTick9.setVisibility(View.INVISIBLE);
                themeTick10.setVisibility(View.INVISIBLE);
            } else if (theme_key_value == 2) {
                themeTick1.setVisibility(View.INVISIBLE);
                themeTick2.setVisibility(View.INVISIBLE);
                themeTick3.setVisibility(View.VISIBLE);
                themeTick4.setVisibility(View.INVISIBLE);
                themeTick5.setVisibility(View.INVISIBLE);
                themeTick6.setVisibility(View.INVISIBLE);
                themeTick7.setVisibility(View.INVISIBLE);
                themeTick8.setVisibility(View.INVISIBLE);
                themeTick9.setVisibility(View.INVISIBLE);
                themeTick10.setVisibility(View.INVISIBLE);
            } else if (theme_key_value == 3) {
                themeTick1.setVisibility(View.INVISIBLE);
                themeTick2.setVisibility(View.INVISIBLE);
                themeTick3.setVisibility(View.INVISIBLE);
                themeTick4.setVisibility(View.VISIBLE);
                themeTick5.setVisibility(View.INVISIBLE);
                themeTick6.setVisibility(View.INVISIBLE);
                themeTick7.setVisibility(View.INVISIBLE);
                themeTick8.setVisibility(View.INVISIBLE);
                themeTick9.setVisibility(View.INVISIBLE);
                themeTick10.setVisibility(View.INVISIBLE);
            } else if (theme_key_value == 4) {
                themeTick1.setVisibility(View.INVISIBLE);
                themeTick2.setVisibility(View.INVISIBLE);
                themeTick3.setVisibility(View.INVISIBLE);
                themeTick4.setVisibility(View.INVISIBLE);
                themeTick5.setVisibility(View.VISIBLE);
                themeTick6.setVisibility(View.INVISIBLE);
                themeTick7.setVisibility(View.INVISIBLE);
                themeTick8.setVisibility(View.INVISIBLE);
                themeTick9.setVisibility(View.INVISIBLE);
                themeTick10.setVisibility(View.INVISIBLE);
            } else if (theme_key_value == 5) {
                themeTick1.setVisibility(View.INVISIBLE);
                themeTick2.setVisibility(View.INVISIBLE);
                themeTick3.setVisibility(View.INVISIBLE);
                themeTick4.setVisibility(View.INVISIBLE);
                themeTick5.setVisibility(View.INVISIBLE);
                themeTick6.setVisibility(View.VISIBLE);
                themeTick7.setVisibility(View.INVISIBLE);
                themeTick8.setVisibility(View.INVISIBLE);
                themeTick9.setVisibility(View.INVISIBLE);
                themeTick10.setVisibility(View.INVISIBLE);
            } else if (theme_key_value == 6) {
                themeTick1.setVisibility(View.INVISIBLE);
                themeTick2.setVisibility(View.INVISIBLE);
                themeTick3.setVisibility(View.INVISIBLE);
                themeTick4.setVisibility(View.INVISIBLE);
                themeTick5.setVisibility(View.INVISIBLE);
                themeTick6.setVisibility(View.INVISIBLE);
                themeTick7.setVisibility(View.VISIBLE);
                themeTick8.setVisibility(View.INVISIBLE);
                themeTick9.setVisibility(View.INVISIBLE);
                themeTick10.setVisibility(View.INVISIBLE);
            } else if (theme_key_value == 7) {
                themeTick1.setVisibility(View.INVISIBLE);
                themeTick2.setVisibility(View.INVISIBLE);
                themeTick3.setVisibility(View.INVISIBLE);
                themeTick4.setVisibility(View.INVISIBLE);
                themeTick5.setVisibility(View.INVISIBLE);
                themeTick6.setVisibility(View.INVISIBLE);
                themeTick7.setVisibility(View.INVISIBLE);
                themeTick8.setVisibility(View.VISIBLE);
                themeTick9.setVisibility(View.INVISIBLE);
                themeTick10.setVisibility(View.INVISIBLE);
            } else if (theme_key_value == 8) {
                themeTick1.setVisibility(View.INVISIBLE);
                themeTick2.setVisibility(View.INVISIBLE);
                themeTick3.setVisibility(View.INVISIBLE);
                themeTick4.setVisibility(View.INVISIBLE);
                themeTick5.setVisibility(View.INVISIBLE);
                themeTick6.setVisibility(View.INVISIBLE);
                themeTick7.setVisibility(View.INVISIBLE);
                themeTick8.setVisibility(View.INVISIBLE);
                themeTick9.setVisibility(View.VISIBLE);
                themeTick10.setVisibility(View.INVISIBLE);
            } else if (theme_key_value == 9) {
                themeTick1.setVisibility(View.INVISIBLE);
                themeTick2.setVisibility(View.INVISIBLE);
                themeTick3.setVisibility(View.INVISIBLE);
                themeTick4.setVisibility(View.INVISIBLE);
                themeTick5.setVisibility(View.INVISIBLE);
                themeTick6.setVisibility(View.INVISIBLE);
                themeTick7.setVisibility(View.INVISIBLE);
                themeTick8.setVisibility(View.INVISIBLE);
                themeTick9.setVisibility(View.INVISIBLE);
                themeTick10.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Resets the ad counter every time it is called, whether the screen is being shown or hidden.
     * Only when shown, with its view created, does it redraw the ticks from the stored value.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The superclass records the hint before the redraw and the counter reset below.
        super.setUserVisibleHint(isVisibleToUser);
        // prefs is null until onCreateView has run; onResume redraws the ticks when the page resumes.
        if (isVisibleToUser && prefs != null) {
            int selected_theme = prefs.getInt("theme_key", 0);
            Log.i("keyTheme", selected_theme + "");

            // Redraws from storage, so a theme saved while this page was hidden shows its tick as
            // soon as the page is shown again.
            showTheme(selected_theme);
            clickCount = 0;
        } else {
            clickCount = 0;
        }
    }

    /**
     * The preview dialog is built with the view; it closes with it so its window does not outlive
     * the activity.
     */
    @Override
    public void onDestroyView() {
        // Dismissing an already hidden dialog is harmless, so this runs whether or not a preview
        // is open.
        dialog.dismiss();
        super.onDestroyView();
    }

    /**
     * Counts one click and, unless skip is set, tries to show an ad when the count reaches 4.
     * Callers store the result back into skipNextAd, so after an ad is shown the next call is
     * skipped.
     */
    public boolean maybeShowAd(boolean skip) {
        // Incremented even on skipped calls, so a skipped tap still counts toward the next ad.
        clickCount++;

        // Stays false on every path except a showAd call that returns normally.
        boolean shown = false;
        // A skipped call always returns false, which clears skipNextAd for the following call.
        if (skip) {
            Log.i("dataInfo", "dont show ads : " + shown);
        } else {
            // Trace from a fresh fragment: tapping theme 3 makes count 1, is skipped, and returns
            // false; close makes count 2; tapping theme 5 makes count 3; select makes count 4,
            // shows an ad, resets the count to 0, and returns true, so the next tap is skipped at
            // count 1.
            try {
                // every fourth click shows an ad
                if (clickCount == 4) {
                    // Only an exact match of 4 triggers this. If showAd throws, the reset and the
                    // true result below are skipped, and the call returns false.
                    AdManager.getInstance().showAd();
                    // The reset starts the next group of four counted taps from zero.
                    clickCount = 0;
                    Log.i("dataInfo", "show ads : " + shown);
                    // Returning true makes the caller set skipNextAd, so the tap right after an ad
                    // never shows another one.
                    shown = true;
                }
            } catch (Exception e) {
                // The failure is only printed; the caller still goes on to its preview, close or
                // save.
                e.printStackTrace();
            }


        }

        return shown;
    }

    /**
     * Each case sets selectedTheme before the ad check and the preview, so when the select handler
     * runs it reads the number of the theme whose screenshot is showing.
     */
    @Override
    public void onClick(View v) {

        // Ids with no case here, such as the tick layouts, fall through the switch without
        // counting a tap or opening the dialog.
        switch (v.getId()) {
            case R.id.theme1_imageButton:
                selectedTheme = 1;
                skipNextAd = maybeShowAd(skipNextAd);
                showPreview(1);
                break;

            case R.id.theme2_imageButton:
                selectedTheme = 2;
                skipNextAd = maybeShowAd(skipNextAd);
                showPreview(2);
                break;

            case R.id.theme3_imageButton:
                selectedTheme = 3;
                skipNextAd = maybeShowAd(skipNextAd);
                showPreview(3);
                break;

            case R.id.theme4_imageButton:
                selectedTheme = 4;
                skipNextAd = maybeShowAd(skipNextAd);
                showPreview(4);
                break;

            case R.id.theme5_imageButton:
                selectedTheme = 5;
                skipNextAd = maybeShowAd(skipNextAd);
                showPreview(5);
                break;

            case R.id.theme6_imageButton:
                selectedTheme = 6;
                skipNextAd = maybeShowAd(skipNextAd);
                showPreview(6);
                break;

            case R.id.theme7_imageButton:
                selectedTheme = 7;
                skipNextAd = maybeShowAd(skipNextAd);
                showPreview(7);
                break;

            case R.id.theme8_imageButton:
                selectedTheme = 8;
                skipNextAd = maybeShowAd(skipNextAd);
                showPreview(8);
                break;

            case R.id.theme9_imageButton:
                selectedTheme = 9;
                skipNextAd = maybeShowAd(skipNextAd);
                showPreview(9);
                break;

            case R.id.theme10_imageButton:
                selectedTheme = 10;
                skipNextAd = maybeShowAd(skipNextAd);
                showPreview(10);
                break;
        }
    }

    /**
     * Sets the dialog's screenshot for a 1-based theme number and then shows the dialog. Keys 1 to
     * 9 each map to their own drawable, and any other value, including 10, gets the tenth
     * screenshot. Because the dialog is reused, each call replaces the previous background.
     */
    public void showPreview(int key) {
        if (key == 1) {
            sampleImage.setBackgroundResource(R.drawable.kb1_default_screenshots);
        } else if (key == 2) {
            sampleImage.setBackgroundResource(R.drawable.kb2_default_screenshots);
        } else if (key == 3) {
            sampleImage.setBackgroundResource(R.drawable.kb3_default_screenshots);
        } else if (key == 4) {
            sampleImage.setBackgroundResource(R.drawable.kb4_default_screenshots);
        } else if (key == 5) {
            sampleImage.setBackgroundResource(R.drawable.kb5_default_screenshots);
        } else if (key == 6) {
            sampleImage.setBackgroundResource(R.drawable.kb6_default_screenshots);
        } else if (key == 7) {
            sampleImage.setBackgroundResource(R.drawable.kb7_default_screenshots);
        } else if (key == 8) {
            sampleImage.setBackgroundResource(R.drawable.kb8_default_screenshots);
        } else if (key == 9) {
            sampleImage.setBackgroundResource(R.drawable.kb9_default_screenshots);
        } else {
            sampleImage.setBackgroundResource(R.drawable.kb10_default_screenshots);
        }

        // Shown only after the background is set, so the dialog never briefly shows the previous
        // theme's screenshot.
        dialog.show();
    }
}
