/*
 * Runs a screen where the user picks one of twelve keyboard themes. Tapping thumbnail n stores n
 * in selectedTheme, counts the tap through maybeShowAd and opens a single reused dialog showing
 * preview n. Close in that dialog only counts the tap and hides it. Select counts the tap, stores
 * n + 19 under theme_key and shows tick n. onResume and setUserVisibleHint read theme_key back
 * through updateTickVisibility. skipNextAd and adCounter are shared by all three tap paths, and
 * every member that touches views or prefs depends on onCreateView having run first.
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
 * One listener instance serves all twelve thumbnails and all twelve tick layouts, and onClick
 * tells them apart by view id. The dialog's Close and Select views use their own lambdas instead.
 */
public class ThemeFragment2 extends Fragment implements View.OnClickListener {

    /**
     * Assigned once in onCreateView from the inflated layout. Button n sets selectedTheme to n and
     * previews image n, so the numeral in each name is the theme number used throughout.
     */
    public ImageButton theme1Button;
    public ImageButton theme2Button;
    public ImageButton theme3Button;
    public ImageButton theme4Button;
    public ImageButton theme5Button;
    public ImageButton theme6Button;
    public ImageButton theme7Button;
    public ImageButton theme8Button;
    public ImageButton theme9Button;
    public ImageButton theme10Button;
    public ImageButton theme11Button;
    public ImageButton theme12Button;

    /**
     * Tick markers, one per theme. Each code path that changes them sets all twelve at once, so
     * after it runs either exactly one tick or none is visible.
     */
    public LinearLayout themeTick1;
    public LinearLayout themeTick2;
    public LinearLayout themeTick3;
    public LinearLayout themeTick4;
    public LinearLayout themeTick5;
    public LinearLayout themeTick6;
    public LinearLayout themeTick7;
    public LinearLayout themeTick8;
    public LinearLayout themeTick9;
    public LinearLayout themeTick10;
    public LinearLayout themeTick11;
    public LinearLayout themeTick12;

    /**
     * One dialog is built per call to onCreateView and reused for every preview; only its image changes.
     */
    public Dialog previewDialog;
    /**
     * Its background, not its image source, is swapped by showPreview for each preview. It lives
     * in the dialog's content view, not in the fragment's layout.
     */
    public ImageView previewImage;
    /**
     * Close view inside the preview dialog, found in the dialog's content in onCreateView.
     */
    public ImageView closeView;
    /**
     * Select view inside the preview dialog. Its handler turns selectedTheme into the stored theme
     * value.
     */
    public ImageView selectView;

    /**
     * Starts at 0 and is set to 1 to 12 by onClick just before showPreview. The Select handler
     * reads it later, so it carries which preview is open from the thumbnail tap to the Select
     * tap. A value of 0 would match no branch there and store nothing.
     */
    public int selectedTheme;
    /**
     * Default shared preferences of the activity. It stays null until the last step of
     * onCreateView, which is why setUserVisibleHint tests it before reading.
     */
    public SharedPreferences prefs;
    /**
     * Holds the previous maybeShowAd result, which is passed back in on the next tap. It starts
     * true, so the first counted tap cannot show an ad. It is true again right after an ad, so the
     * next tap is skipped as well.
     */
    public boolean skipNextAd = true;
    /**
     * Taps counted since the last ad or since the last call to setUserVisibleHint. An ad is due only when this
     * reaches exactly 4.
     */
    public int adCounter = 0;

    @Override
    public void onResume() {
        // prefs is assigned only at the end of onCreateView, so this read depends on onCreateView having run first. A
        // missing key gives 0, which hides every tick.
        int themeIndex = prefs.getInt("theme_key",0);
        // Logs the raw stored value, including the 0 default when the key is absent.
        Log.i("keyTheme", "" + themeIndex);
        // Runs on each resume, so the ticks follow whatever theme_key holds now, even if the value
        // changed while the fragment was paused.
        updateTickVisibility(themeIndex);
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        // Passing container still lets the layout's root parameters be resolved against it.
        View view = inflator.inflate(R.layout.fragment_theme_simple, container, false);

        // Each id must exist in fragment_theme_simple. A missing id leaves the field null, and the
        // setOnClickListener calls further down would then throw.
        theme1Button = view.findViewById(R.id.theme1_imageButton);
        theme2Button = view.findViewById(R.id.theme2_imageButton);
        theme3Button = view.findViewById(R.id.theme3_imageButton);
        theme4Button = view.findViewById(R.id.theme4_imageButton);
        theme5Button = view.findViewById(R.id.theme5_imageButton);
        theme6Button = view.findViewById(R.id.theme6_imageButton);
        theme7Button = view.findViewById(R.id.theme7_imageButton);
        theme8Button = view.findViewById(R.id.theme8_imageButton);
        theme9Button = view.findViewById(R.id.theme9_imageButton);
        theme10Button = view.findViewById(R.id.theme10_imageButton);
        theme11Button = view.findViewById(R.id.theme11_imageButton);
        theme12Button = view.findViewById(R.id.theme12_imageButton);

        // Tick layouts are looked up in the same inflated view as the buttons, and they also get
        // this fragment as click listener below.
        themeTick1 = view.findViewById(R.id.lnThemeTick1);
        themeTick2 = view.findViewById(R.id.lnThemeTick2);
        themeTick3 = view.findViewById(R.id.lnThemeTick3);
        themeTick4 = view.findViewById(R.id.lnThemeTick4);
        themeTick5 = view.findViewById(R.id.lnThemeTick5);
        themeTick6 = view.findViewById(R.id.lnThemeTick6);
        themeTick7 = view.findViewById(R.id.lnThemeTick7);
        themeTick8 = view.findViewById(R.id.lnThemeTick8);
        themeTick9 = view.findViewById(R.id.lnThemeTick9);
        themeTick10 = view.findViewById(R.id.lnThemeTick10);
        themeTick11 = view.findViewById(R.id.lnThemeTick11);
        themeTick12 = view.findViewById(R.id.lnThemeTick12);

        // The dialog is bound to the hosting activity. requestWindowFeature has to come before
        // setContentView, because Android rejects window feature requests once content has been
        // added.
        previewDialog = new Dialog(getActivity());
        previewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelable false, the back key and taps outside the dialog do not close it. Only
        // the Close and Select handlers, which call cancel, and onDestroyView, which calls
        // dismiss, hide it.
        previewDialog.setCancelable(false);
        previewDialog.setContentView(R.layout.dialog_keyboard);

        // These three views belong to dialog_keyboard, so they are found through the dialog rather
        // than through the fragment's view.
        closeView = previewDialog.findViewById(R.id.iv_close);
        previewImage = previewDialog.findViewById(R.id.ivKeyboardSampleDialog);
        selectView = previewDialog.findViewById(R.id.iv_select);

        theme1Button.setOnClickListener(this);
        theme2Button.setOnClickListener(this);
        theme3Button.setOnClickListener(this);
        theme4Button.setOnClickListener(this);
        theme5Button.setOnClickListener(this);
        theme6Button.setOnClickListener(this);
        theme7Button.setOnClickListener(this);
        theme8Button.setOnClickListener(this);
        theme9Button.setOnClickListener(this);
        theme10Button.setOnClickListener(this);
        theme11Button.setOnClickListener(this);
        theme12Button.setOnClickListener(this);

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
        themeTick11.setOnClickListener(this);
        themeTick12.setOnClickListener(this);

        // Close counts toward the ad cadence just as a thumbnail tap does. cancel hides the dialog
        // but keeps the object, so the next showPreview reuses it with a new background.
        closeView.setOnClickListener(v -> {
            skipNextAd = maybeShowAd(skipNextAd);
            previewDialog.cancel();
        });

        // The tap is counted before anything is saved. The stored value is selectedTheme + 19, for
        // example theme 6 is saved as 25, and updateTickVisibility maps 25 back to tick 6, so both
        // code paths agree on which tick is shown.
        selectView.setOnClickListener(v -> {
            skipNextAd = maybeShowAd(skipNextAd);
            SharedPreferences.Editor editor = prefs.edit();
            if (selectedTheme == 1) {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so a later getInt in onResume or setUserVisibleHint already sees the new value. The ticks
                // are set directly here rather than re-read.
                editor.putInt("theme_key",20).apply();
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
                themeTick11.setVisibility(View.INVISIBLE);
                themeTick12.setVisibility(View.INVISIBLE);
            } else if (selectedTheme == 2) {
                // Theme 2 is stored as 21, which updateTickVisibility also maps to tick 2.
                editor.putInt("theme_key",21).apply();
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
                themeTick11.setVisibility(View.INVISIBLE);
                themeTick12.setVisibility(View.INVISIBLE);
            } else if (selectedTheme == 3) {
                editor.putInt("theme_key",22).apply();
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
                themeTick11.setVisibility(View.INVISIBLE);
                themeTick12.setVisibility(View.INVISIBLE);
            } else if (selectedTheme == 4) {
                editor.putInt("theme_key",23).apply();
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
                themeTick11.setVisibility(View.INVISIBLE);
                themeTick12.setVisibility(View.INVISIBLE);
            } else if (selectedTheme == 5) {
                editor.putInt("theme_key",24).apply();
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
                themeTick11.setVisibility(View.INVISIBLE);
                themeTick12.setVisibility(View.INVISIBLE);
            } else if (selectedTheme == 6) {
                editor.putInt("theme_key",25).apply();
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
                themeTick11.setVisibility(View.INVISIBLE);
                themeTick12.setVisibility(View.INVISIBLE);
            } else if (selectedTheme == 7) {
                editor.putInt("theme_key",26).apply();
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
                themeTick11.setVisibility(View.INVISIBLE);
                themeTick12.setVisibility(View.INVISIBLE);
            } else if (selectedTheme == 8) {
                editor.putInt("theme_key",27).apply();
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
                themeTick11.setVisibility(View.INVISIBLE);
                themeTick12.setVisibility(View.INVISIBLE);
            } else if (selectedTheme == 9) {
                editor.putInt("theme_key",28).apply();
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
                themeTick11.setVisibility(View.INVISIBLE);
                themeTick12.setVisibility(View.INVISIBLE);
            } else if (selectedTheme == 10) {
                editor.putInt("theme_key",29).apply();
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
                themeTick11.setVisibility(View.INVISIBLE);
                themeTick12.setVisibility(View.INVISIBLE);
            } else if (selectedTheme == 11) {
                editor.putInt("theme_key",30).apply();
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
                themeTick11.setVisibility(View.VISIBLE);
                themeTick12.setVisibility(View.INVISIBLE);
            } else if (selectedTheme == 12) {
                // The last theme, 12, is stored as 31, the highest value updateTickVisibility
                // recognizes.
                editor.putInt("theme_key",31).apply();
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
                themeTick11.setVisibility(View.INVISIBLE);
                themeTick12.setVisibility(View.VISIBLE);
            }

            // Runs after whichever branch matched, or after none matched, so Select closes the
            // dialog in every case.
            previewDialog.cancel();
        });
        new KeyboardPreferences(getActivity());
        // This is assigned last. The Select handler, onResume and setUserVisibleHint all read prefs, so they must not run
        // before this line.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        return view;
    }

    /**
     * Shows at most one tick, the one for index - 19 when index is 20 to 31; for example 25 shows
     * tick 6. Any index up to 19, including the missing-key default 0 and negatives, hides all
     * twelve. An index above 31 matches no branch and leaves the ticks as they were. The tick
     * fields are set only in onCreateView, so onCreateView must have run first.
     */
    public void updateTickVisibility(int themeIndex) {
        // This branch covers the absent-key default 0, as well as values a different part of the
        // program might store below 20, and it clears all ticks.
        if (themeIndex <= 19) {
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
            themeTick11.setVisibility(View.INVISIBLE);
            themeTick12.setVisibility(View.INVISIBLE);
        } else if (themeIndex == 20) {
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
            themeTick11.setVisibility(View.INVISIBLE);
            themeTick12.setVisibility(View.INVISIBLE);
        } else if (themeIndex == 21) {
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
            themeTick11.setVisibility(View.INVISIBLE);
            themeTick12.setVisibility(View.INVISIBLE);
        } else if (themeIndex == 22) {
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
            themeTick11.setVisibility(View.INVISIBLE);
            themeTick12.setVisibility(View.INVISIBLE);
        } else if (themeIndex == 23) {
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
            themeTick11.setVisibility(View.INVISIBLE);
            themeTick12.setVisibility(View.INVISIBLE);
        } else if (themeIndex == 24) {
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
            themeTick11.setVisibility(View.INVISIBLE);
            themeTick12.setVisibility(View.INVISIBLE);
        } else if (themeIndex == 25) {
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
            themeTick11.setVisibility(View.INVISIBLE);
            themeTick12.setVisibility(View.INVISIBLE);
        } else if (themeIndex == 26) {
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
            themeTick11.setVisibility(View.INVISIBLE);
            themeTick12.setVisibility(View.INVISIBLE);
        } else if (themeIndex == 27) {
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
            themeTick11.setVisibility(View.INVISIBLE);
            themeTick12.setVisibility(View.INVISIBLE);
        } else if (themeIndex == 28) {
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
            themeTick11.setVisibility(View.INVISIBLE);
            themeTick12.setVisibility(View.INVISIBLE);
        } else if (themeIndex == 29) {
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
            themeTick11.setVisibility(View.INVISIBLE);
            themeTick12.setVisibility(View.INVISIBLE);
        } else if (themeIndex == 30) {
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
            themeTick11.setVisibility(View.VISIBLE);
            themeTick12.setVisibility(View.INVISIBLE);
        } else if (themeIndex == 31) {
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
            themeTick11.setVisibility(View.INVISIBLE);
            themeTick12.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Calls super first. When the argument is true and the view exists, it refreshes the ticks
     * from the stored theme, as onResume does. adCounter is reset in both branches, so taps never carry over from one visible
     * period to the next.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // Calling super first records the visibility hint in the base Fragment before this class
        // reacts to it.
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may mark its page shown before onCreateView has run and assigned prefs; onResume then refreshes
        // the ticks once the page resumes.
        if (isVisibleToUser && prefs != null) {
            // Reads the same key and default as onResume, so the two refresh paths give the same
            // tick state for the same stored value.
            int themeIndex = prefs.getInt("theme_key",0);
            Log.i("keyTheme", "" + themeIndex);
            updateTickVisibility(themeIndex);
            // Only the counter is reset, not skipNextAd. After a reset, an ad is again due on the
            // fourth counted tap: with skipNextAd false, taps 1 to 3 return false and tap 4
            // reaches adCounter 4.
            adCounter = 0;
        } else {
            // Hiding the page also clears the counter, so taps made before the page is hidden
            // never count toward an ad after it is shown again.
            adCounter = 0;
        }
    }

    /**
     * The preview dialog is built with the view; it closes with it so its window does not outlive
     * the activity.
     */
    @Override
    public void onDestroyView() {
        // Dismissing before super ensures the dialog is closed before the fragment's view is torn
        // down. The next onCreateView builds a new dialog.
        previewDialog.dismiss();
        super.onDestroyView();
    }

    /**
     * Counts one tap and reports whether an ad was shown on it. The parameter is the previous
     * result, not a separate flag. Starting from skipNextAd true and adCounter 0, taps 1 to 8 return
     * false, false, false, true (ad shown, counter back to 0), false, false, false, true. So an ad
     * shows on every fourth counted tap.
     */
    public boolean maybeShowAd(boolean skip) {
        // The increment runs before the skip check, so a skipped tap still counts. Skipping occurs
        // only when adCounter was 0, so it moves from 0 to 1 and never reaches 4 on that tap.
        adCounter = adCounter+1;
        if (skip) {
            Log.i("dataInfo","dont show ads : "+false);
            return false;
        } else {
            try {
                boolean shown = false;
                // Equality rather than >= means only the exact fourth count triggers an ad, and
                // the reset just below starts the next cycle of four.
                if (adCounter == 4) {
                    // Shows the ad before the reset and the log. If showAd throws, control jumps
                    // to the catch block with adCounter still at 4.
                    AdManager.getInstance().showAd();
                    adCounter = 0;
                    Log.i("dataInfo","show ads : "+skip);
                    shown = true;
                }
                return shown;
            } catch (Exception e) {
                e.printStackTrace();
                return skip;
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Only the twelve thumbnail ids have cases. Any other id matches nothing, and the tap
        // changes no state and adds no ad count.
        switch (v.getId()) {
            // Each case follows the same order: it sets selectedTheme first, so Select later sees
            // the right theme, then counts the tap, then opens the preview. Any ad therefore
            // starts before the dialog is shown.
            case R.id.theme10_imageButton:
                selectedTheme = 10;
                skipNextAd = maybeShowAd(skipNextAd);
                showPreview(10);
                break;
            case R.id.theme11_imageButton:
                selectedTheme = 11;
                skipNextAd = maybeShowAd(skipNextAd);
                showPreview(11);
                break;
            case R.id.theme12_imageButton:
                selectedTheme = 12;
                skipNextAd = maybeShowAd(skipNextAd);
                showPreview(12);
                break;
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
        }
    }

    /**
     * Maps a theme number 1 to 12 to its preview drawable. The dialog content is reused, so any
     * other index leaves the previous preview's background in place and still opens the dialog.
     */
    public void showPreview(int index) {
        if(index ==1){
            previewImage.setBackgroundResource(R.drawable.kb1_simple_screenshots);
        }
        else if(index ==2){
            previewImage.setBackgroundResource(R.drawable.kb2_simple_screenshots);
        }
        else if(index ==3){
            previewImage.setBackgroundResource(R.drawable.kb3_simple_screenshots);
        }
        else if(index ==4){
            previewImage.setBackgroundResource(R.drawable.kb4_simple_screenshots);
        }
        else if(index ==5){
            previewImage.setBackgroundResource(R.drawable.kb5_simple_screenshots);
        }
        else if(index ==6){
            previewImage.setBackgroundResource(R.drawable.kb6_simple_screenshots);
        }
        else if(index ==7){
            previewImage.setBackgroundResource(R.drawable.kb7_simple_screenshots);
        }
        else if(index ==8){
            previewImage.setBackgroundResource(R.drawable.kb8_simple_screenshots);
        }
        else if(index ==9){
            previewImage.setBackgroundResource(R.drawable.kb9_simple_screenshots);
        }
        else if(index ==10){
            previewImage.setBackgroundResource(R.drawable.kb10_simple_screenshots);
        }
        else if(index ==11){
            previewImage.setBackgroundResource(R.drawable.kb11_simple_screenshots);
        }
        else if(index ==12){
            previewImage.setBackgroundResource(R.drawable.kb12_simple_screenshots);
        }

        // The dialog is shown after the background is set, whichever branch ran. onClick sets
        // selectedTheme before this call, so the Select handler stores the theme that is on
        // screen.
        previewDialog.show();
    }

}
