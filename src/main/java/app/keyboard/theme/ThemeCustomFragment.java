/*
 * Runs a keyboard theme editor screen: a static preview keyboard whose key backgrounds, label
 * colour, label font and background picture follow stored choices, plus the controls that change
 * those choices. onCreateView binds every view and routes all clicks to onClick. onResume reads
 * the stored values back and repaints the whole preview. onClick writes each new choice to
 * SharedPreferences under "theme_key" and to a KeyboardPreferences store, then repaints only the
 * part that changed. The photo background first goes through a permission check whose results come
 * back through onRequestPermissionsResult, a and b, and most taps also pass the adCounter and
 * skipNextAd gate in showAdIfDue.
 */
package app.keyboard.theme;

import android.support.v4.app.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.helpers.KeyboardPreferences;
import app.ui.helpers.AdManager;

import com.velvoro.photo.picture.english.keyboard.free.PhotoImageCropperActivity;
import com.velvoro.photo.picture.english.keyboard.free.R;

import e.a.a.a.a.b.t;

import f.a.a.a.e_2;
import f.a.a.c_2;
import f.a.a.d_2;
import f.a.a.f_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

public class ThemeCustomFragment extends Fragment implements View.OnClickListener, d_2 {
    /**
     * Index i is the colour that applyTextColor(i) paints and that the swatch of the same colour
     * name stores: ivDialogBlack stores 0 for "#000000", ivDialogYellow 2 for "#FFD600",
     * ivDialogPink 8 for "#E91E63". The trailing comma adds no element, so the valid indices are 0
     * to 8. Reordering entries changes what every index already saved in themeStore shows, so the
     * swatch cases in onClick must move with them.
     */
    public String[] colorHexs = {"#000000", "#FFFFFF", "#FFD600", "#0D47A1", "#B71C1C",
            "#1B5E20", "#607D8B", "#4A148C", "#E91E63", };

    /**
     * Built anew in each onCreateView call, shown by the text colour row, closed by any swatch
     * click and closed again in onDestroyView.
     */
    public Dialog colorDialog;
    /**
     * These nine views live inside the layout of colorDialog, not in the fragment layout, which is
     * why onCreateView finds them through colorDialog.findViewById.
     */
    public ImageView blackSwatch, whiteSwatch, yellowSwatch, blueSwatch,
            redSwatch, greenSwatch, silverSwatch, purpleSwatch, pinkSwatch;

    /**
     * Kept between setFontStyle calls: a style number outside 1 to 5 loads nothing and reuses
     * whatever typeface was loaded last, which is null before the first successful load.
     */
    public Typeface typeface;

    /**
     * Labels of the preview keys. applyTextColor and setFontStyle each touch exactly these 29
     * fields, so a new label needs a binding in onCreateView and a line in both of those methods.
     */
    public TextView labelText1, labelText2, labelText3, labelText4, labelText5,
            labelText6, labelText7, labelText8, labelText9, labelText10,
            labelText11, labelText12, labelText13, labelText14, labelText15,
            labelText16, labelText17, labelText18, labelText19, labelText21,
            labelText22, labelText23, labelText24, labelText25, labelText26,
            labelText27, labelText29, labelText31, labelText33;

    /**
     * Background views of the 33 preview keys. spaceKeyButton is bound to ivKb32 under its own
     * name, and it is the one key that each branch of setKeyBackgrounds gives the space drawable
     * instead of the default one.
     */
    public ImageView keyButton1, keyButton2, keyButton3, keyButton4,
            keyButton5, keyButton6, keyButton7, keyButton8, keyButton9,
            keyButton10, keyButton11, keyButton12, keyButton13, keyButton14,
            keyButton15, keyButton16, keyButton17, keyButton18, keyButton19,
            keyButton20, keyButton21, keyButton22, keyButton23, keyButton24,
            keyButton25, keyButton26, keyButton27, keyButton28, keyButton29,
            keyButton31, spaceKeyButton, keyButton33, keyButton34;

    /**
     * The ten option images and the ten tick overlays pair up by position: option n shows tick n,
     * stores "theme_key" 9 + n and previews key style n. For the fourth option that is tick four,
     * theme_key 13 and style 4.
     */
    public ImageView firstOption, secondOption, thirdOption, fourthOption, fifthOption,
            sixthOption, seventhOption, eighthOption, ninthOption, tenthOption,
            firstOptionTick, secondOptionTick, thirdOptionTick, fourthOptionTick, fifthOptionTick,
            sixthOptionTick, seventhOptionTick, eighthOptionTick, ninthOptionTick, tenthOptionTick;

    /**
     * These three keys are images, not text, so applyTextColor tints them with setColorFilter
     * instead of setTextColor.
     */
    public ImageView capsLockButton, enterButton, backspaceButton;

    /**
     * Shows either the bundled ptkb2_bg drawable or the decoded background photo; onResume chooses
     * which one on every resume.
     */
    public ImageView backgroundImage;

    /**
     * selfieBackgroundLayout starts the permission check and photo flow; textColorLayout opens
     * colorDialog.
     */
    public LinearLayout selfieBackgroundLayout, textColorLayout;

    /**
     * textColorIndex holds a text colour index (0 to 8). keyStyle holds a key style number (1 to 10),
     * which is not the same scale as the 10 to 19 values kept under "theme_key".
     */
    public int textColorIndex, keyStyle;
    /**
     * Default SharedPreferences of the activity. Only "theme_key" is read and written through it
     * here, directly and not through KeyboardPreferences.
     */
    public SharedPreferences preferences;
    /**
     * Reads and writes text colour, key style, font style and the background path through its own
     * getters and setters. "theme_key" is stored beside it in preferences, so onClick writes both
     * for each option to keep ticks and keys in step.
     */
    public KeyboardPreferences themeStore;
    /**
     * Ad counter and gate for showAdIfDue. skipNextAd starts true, so the first counted tap after
     * the view is created never shows an ad.
     */
    public int adCounter = 0;
    public boolean skipNextAd = true;

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstance) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // on its own; attaching here as well would add it twice.
        View view = inflator.inflate(R.layout.fragment_theme_custom, container, false);
        // Both stores are created from getActivity() each time the view is created; later calls in
        // onResume and onClick use whichever instance was made last.
        preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        themeStore = new KeyboardPreferences(getActivity());

        // The dialog takes the activity as its context. requestWindowFeature has to come before
        // setContentView, because Android rejects window features once content has been added.
        colorDialog = new Dialog(getActivity());
        colorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelable set, the back key closes the dialog without any swatch click, and the
        // stored text colour stays as it was.
        colorDialog.setCancelable(true);
        colorDialog.setContentView(R.layout.dialog_text_color);
        // The swatches are looked up only after setContentView has given the dialog its layout;
        // earlier lookups would return null.
        blackSwatch = (ImageView) colorDialog.findViewById(R.id.ivDialogBlack);
        whiteSwatch = (ImageView) colorDialog.findViewById(R.id.ivDialogWhite);
        blueSwatch = (ImageView) colorDialog.findViewById(R.id.ivDialogBlue);
        greenSwatch = (ImageView) colorDialog.findViewById(R.id.ivDialogGreen);
        pinkSwatch = (ImageView) colorDialog.findViewById(R.id.ivDialogPink);
        purpleSwatch = (ImageView) colorDialog.findViewById(R.id.ivDialogPurple);
        redSwatch = (ImageView) colorDialog.findViewById(R.id.ivDialogRed);
        silverSwatch = (ImageView) colorDialog.findViewById(R.id.ivDialogSilver);
        yellowSwatch = (ImageView) colorDialog.findViewById(R.id.ivDialogYellow);

        // Options and tick overlays come from fragment_theme_custom. The tenth pair uses the ids
        // ivThenthButton and ivThenthButtonTickMark, and onClick's tenth case matches that same
        // spelling.
        firstOption = (ImageView) view.findViewById(R.id.ivFirstButton);
        secondOption = (ImageView) view.findViewById(R.id.ivSecondButton);
        thirdOption = (ImageView) view.findViewById(R.id.ivThirdButton);
        fourthOption = (ImageView) view.findViewById(R.id.ivFourthButton);
        fifthOption = (ImageView) view.findViewById(R.id.ivFifthButton);
        sixthOption = (ImageView) view.findViewById(R.id.ivSixthButton);
        seventhOption = (ImageView) view.findViewById(R.id.ivSeventhButton);
        eighthOption = (ImageView) view.findViewById(R.id.ivEighthButton);
        ninthOption = (ImageView) view.findViewById(R.id.ivNinthButton);
        tenthOption = (ImageView) view.findViewById(R.id.ivThenthButton);
        firstOptionTick = (ImageView) view.findViewById(R.id.ivFirstButtonTickMark);
        secondOptionTick = (ImageView) view.findViewById(R.id.ivSecondButtonTickMark);
        thirdOptionTick = (ImageView) view.findViewById(R.id.ivThirdButtonTickMark);
        fourthOptionTick = (ImageView) view.findViewById(R.id.ivFourthButtonTickMark);
        fifthOptionTick = (ImageView) view.findViewById(R.id.ivFifthButtonTickMark);
        sixthOptionTick = (ImageView) view.findViewById(R.id.ivSixthButtonTickMark);
        seventhOptionTick = (ImageView) view.findViewById(R.id.ivSeventhButtonTickMark);
        eighthOptionTick = (ImageView) view.findViewById(R.id.ivEighthButtonTickMark);
        ninthOptionTick = (ImageView) view.findViewById(R.id.ivNinthButtonTickMark);
        tenthOptionTick = (ImageView) view.findViewById(R.id.ivThenthButtonTickMark);

        // From here on the views come from the fragment layout again; only the nine swatches above
        // come from the dialog.
        selfieBackgroundLayout = (LinearLayout) view.findViewById(R.id.lnSelfieBackground);
        backgroundImage = (ImageView) view.findViewById(R.id.ivBackgroundImage);
        textColorLayout = (LinearLayout) view.findViewById(R.id.lnTextColor);
        backspaceButton = (ImageView) view.findViewById(R.id.ivBackspace);
        capsLockButton = (ImageView) view.findViewById(R.id.ivCapslock);
        enterButton = (ImageView) view.findViewById(R.id.ivEnter);
        labelText1 = (TextView) view.findViewById(R.id.tvText1);
        labelText2 = (TextView) view.findViewById(R.id.tvText2);
        labelText3 = (TextView) view.findViewById(R.id.tvText3);
        labelText4 = (TextView) view.findViewById(R.id.tvText4);
        labelText5 = (TextView) view.findViewById(R.id.tvText5);
        labelText6 = (TextView) view.findViewById(R.id.tvText6);
        labelText7 = (TextView) view.findViewById(R.id.tvText7);
        labelText8 = (TextView) view.findViewById(R.id.tvText8);
        labelText9 = (TextView) view.findViewById(R.id.tvText9);
        labelText10 = (TextView) view.findViewById(R.id.tvText10);
        labelText11 = (TextView) view.findViewById(R.id.tvText11);
        labelText12 = (TextView) view.findViewById(R.id.tvText12);
        labelText13 = (TextView) view.findViewById(R.id.tvText13);
        labelText14 = (TextView) view.findViewById(R.id.tvText14);
        labelText15 = (TextView) view.findViewById(R.id.tvText15);
        labelText16 = (TextView) view.findViewById(R.id.tvText16);
        labelText17 = (TextView) view.findViewById(R.id.tvText17);
        labelText18 = (TextView) view.findViewById(R.id.tvText18);
        labelText19 = (TextView) view.findViewById(R.id.tvText19);
        labelText21 = (TextView) view.findViewById(R.id.tvText21);
        labelText22 = (TextView) view.findViewById(R.id.tvText22);
        labelText23 = (TextView) view.findViewById(R.id.tvText23);
        labelText24 = (TextView) view.findViewById(R.id.tvText24);
        labelText25 = (TextView) view.findViewById(R.id.tvText25);
        labelText26 = (TextView) view.findViewById(R.id.tvText26);
        labelText27 = (TextView) view.findViewById(R.id.tvText27);
        labelText29 = (TextView) view.findViewById(R.id.tvText29);
        labelText31 = (TextView) view.findViewById(R.id.tvText31);
        labelText33 = (TextView) view.findViewById(R.id.tvText33);

        // Key views follow their ivKbN ids one to one, except that ivKb32 is bound to
        // spaceKeyButton below.
        keyButton1 = (ImageView) view.findViewById(R.id.ivKb1);
        keyButton2 = (ImageView) view.findViewById(R.id.ivKb2);
        keyButton3 = (ImageView) view.findViewById(R.id.ivKb3);
        keyButton4 = (ImageView) view.findViewById(R.id.ivKb4);
        keyButton5 = (ImageView) view.findViewById(R.id.ivKb5);
        keyButton6 = (ImageView) view.findViewById(R.id.ivKb6);
        keyButton7 = (ImageView) view.findViewById(R.id.ivKb7);
        keyButton8 = (ImageView) view.findViewById(R.id.ivKb8);
        keyButton9 = (ImageView) view.findViewById(R.id.ivKb9);
        keyButton10 = (ImageView) view.findViewById(R.id.ivKb10);
        keyButton11 = (ImageView) view.findViewById(R.id.ivKb11);
        keyButton12 = (ImageView) view.findViewById(R.id.ivKb12);
        keyButton13 = (ImageView) view.findViewById(R.id.ivKb13);
        keyButton14 = (ImageView) view.findViewById(R.id.ivKb14);
        keyButton15 = (ImageView) view.findViewById(R.id.ivKb15);
        keyButton16 = (ImageView) view.findViewById(R.id.ivKb16);
        keyButton17 = (ImageView) view.findViewById(R.id.ivKb17);
        keyButton18 = (ImageView) view.findViewById(R.id.ivKb18);
        keyButton19 = (ImageView) view.findViewById(R.id.ivKb19);
        keyButton20 = (ImageView) view.findViewById(R.id.ivKb20);
        keyButton21 = (ImageView) view.findViewById(R.id.ivKb21);
        keyButton22 = (ImageView) view.findViewById(R.id.ivKb22);
        keyButton23 = (ImageView) view.findViewById(R.id.ivKb23);
        keyButton24 = (ImageView) view.findViewById(R.id.ivKb24);
        keyButton25 = (ImageView) view.findViewById(R.id.ivKb25);
        keyButton26 = (ImageView) view.findViewById(R.id.ivKb26);
        keyButton27 = (ImageView) view.findViewById(R.id.ivKb27);
        keyButton28 = (ImageView) view.findViewById(R.id.ivKb28);
        keyButton29 = (ImageView) view.findViewById(R.id.ivKb29);
        keyButton31 = (ImageView) view.findViewById(R.id.ivKb31);
        spaceKeyButton = (ImageView) view.findViewById(R.id.ivKb32);
        keyButton33 = (ImageView) view.findViewById(R.id.ivKb33);
        keyButton34 = (ImageView) view.findViewById(R.id.ivKb34);

        // Only the text colour is applied at creation. Key backgrounds, tick marks, background
        // image and font are applied in onResume().
        textColorIndex = themeStore.getTextColor();
        // textColorIndex is a copy taken here and in onResume; swatch clicks in onClick store and
        // repaint a new colour but leave this field unchanged until the next onResume.
        applyTextColor(textColorIndex);

        // Every option, tick, row and swatch gets this fragment as listener, and onClick tells
        // them apart only by view id.
        firstOption.setOnClickListener(this);
        secondOption.setOnClickListener(this);
        thirdOption.setOnClickListener(this);
        fourthOption.setOnClickListener(this);
        fifthOption.setOnClickListener(this);
        sixthOption.setOnClickListener(this);
        seventhOption.setOnClickListener(this);
        eighthOption.setOnClickListener(this);
        ninthOption.setOnClickListener(this);
        tenthOption.setOnClickListener(this);

        // onClick has no case for the tick ids, so a tap that lands on a visible tick falls
        // through the switch and changes nothing.
        firstOptionTick.setOnClickListener(this);
        secondOptionTick.setOnClickListener(this);
        thirdOptionTick.setOnClickListener(this);
        fourthOptionTick.setOnClickListener(this);
        fifthOptionTick.setOnClickListener(this);
        sixthOptionTick.setOnClickListener(this);
        seventhOptionTick.setOnClickListener(this);
        eighthOptionTick.setOnClickListener(this);
        ninthOptionTick.setOnClickListener(this);
        tenthOptionTick.setOnClickListener(this);

        // The two rows reach onClick like the options do; only the photo row skips showAdIfDue.
        selfieBackgroundLayout.setOnClickListener(this);
        textColorLayout.setOnClickListener(this);
        // Swatch listeners sit on views inside colorDialog, so they fire only while the dialog is
        // showing.
        whiteSwatch.setOnClickListener(this);
        blackSwatch.setOnClickListener(this);
        blueSwatch.setOnClickListener(this);
        greenSwatch.setOnClickListener(this);
        pinkSwatch.setOnClickListener(this);
        purpleSwatch.setOnClickListener(this);
        redSwatch.setOnClickListener(this);
        silverSwatch.setOnClickListener(this);
        yellowSwatch.setOnClickListener(this);

        return view;
    }

    /**
     * Repaints the whole preview from storage each time the fragment resumes. It reads two
     * numbering schemes: "theme_key" from preferences (10 to 19, default 0) drives the tick marks,
     * while themeStore's key style (1 to 10) drives the key drawables. When nothing has been
     * stored yet, theme_key 0 reaches the last branch of selectTickMark and hides all ten ticks.
     */
    @Override
    public void onResume() {
        int keyThemeStyle = preferences.getInt("theme_key", 0);
        // Logs only the raw theme_key value under the tag keyTheme; nothing reads the log.
        Log.i("keyTheme", String.valueOf(keyThemeStyle));
        textColorIndex = themeStore.getTextColor();
        applyTextColor(textColorIndex);
        // The stored key style is copied to the field and then handed on; a value outside 1 to 10
        // matches no branch in setKeyBackgrounds, so the keys keep the drawables they already had.
        keyStyle = themeStore.getKeyStyle();
        setKeyBackgrounds(keyStyle);
        // selectTickMark gets theme_key, not keyStyle. Passing keyStyle (1 to 10) here would hide
        // every tick, because ticks respond only to 10 to 19.
        selectTickMark(keyThemeStyle);
        // The path is compared with equals, so the getter must return a non-null string for this
        // line to run.
        String backgroundDir = themeStore.getSelfieBackground();
        if (backgroundDir.equals("")) {
            // This is the same bundled drawable used below when the photo cannot be opened or
            // decoded.
            backgroundImage.setBackgroundResource(R.drawable.ptkb2_bg);
        } else {
            // The stored path is treated as a directory that holds a file named "KB_BACK.jpg". For
            // example, a stored path "/d" reads "/d/KB_BACK.jpg". Despite its name, backgroundFile is
            // that file, not a directory.
            File backgroundFile = new File(backgroundDir, "KB_BACK.jpg");
            // bitmap starts null so that both a failed open and a failed decode end in the same
            // fallback branch.
            Bitmap bitmap = null;
            // A missing file is only logged. bitmap then stays null and the bundled background
            // is shown, as for an empty path.
            try (FileInputStream in = new FileInputStream(backgroundFile)) {
                // decodeStream returns null for data it cannot decode, so a file that exists but
                // is not an image also falls back to ptkb2_bg. The stream closes when the try
                // block ends, whether decoding worked or not.
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                // FileNotFoundException is an IOException, so a missing or unreadable file lands
                // here; the stack trace is printed and the user sees only the fallback image.
                e.printStackTrace();
            }
            if (bitmap == null) {
                backgroundImage.setBackgroundResource(R.drawable.ptkb2_bg);
            } else {
                // Wrapping the bitmap with getResources() lets the drawable scale for the screen
                // density. setBackground replaces the previous background, so a photo shown on an
                // earlier resume is not kept if a later one fails.
                backgroundImage.setBackground(new BitmapDrawable(getResources(), bitmap));
            }
        }
        // The font is applied last, after colours and drawables; setFontStyle reloads the typeface
        // from assets on every resume.
        setFontStyle(themeStore.getFontStyle());
        super.onResume();
    }

    /**
     * textColorPosition must be 0 to 8, or indexing colorHexs throws
     * ArrayIndexOutOfBoundsException. A stored value outside that range therefore fails both at
     * view creation and in onResume().
     */
    public void applyTextColor(int textColorPosition) {

        // Each view parses the same string again; for position 3 every parse gives 0xFF0D47A1,
        // because parseColor treats a six-digit hex as fully opaque. setColorFilter with one int
        // tints in SRC_ATOP mode, so opaque pixels of the icon take the colour while transparent
        // ones stay clear.
        backspaceButton.setColorFilter(Color.parseColor(colorHexs[textColorPosition]));
        capsLockButton.setColorFilter(Color.parseColor(colorHexs[textColorPosition]));
        enterButton.setColorFilter(Color.parseColor(colorHexs[textColorPosition]));

        // setTextColor with an int replaces any colour state list the layout gave a label, so
        // pressed or disabled colours from XML no longer apply after this call.
        labelText1.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText2.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText3.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText4.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText5.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText6.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText7.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText8.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText9.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText10.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText11.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText12.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText13.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText14.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText15.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText16.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText17.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText18.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText19.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText21.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText22.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText23.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText24.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText25.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText26.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText27.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText29.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText31.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
        labelText33.setTextColor(Color.parseColor(colorHexs[textColorPosition]));
    }

    /**
     * Makes exactly one tick visible for theme_key values 10 to 19, mapping 10 to the first option
     * and 19 to the tenth; any other value hides all ten. INVISIBLE rather than GONE keeps each
     * tick's space in the layout, so the options do not shift when the selection moves. Every
     * branch sets all ten ticks, so no earlier selection survives a call.
     */
    public void selectTickMark(int optionNumber) {
        if (optionNumber == 10) {
            firstOptionTick.setVisibility(View.VISIBLE);
            secondOptionTick.setVisibility(View.INVISIBLE);
            thirdOptionTick.setVisibility(View.INVISIBLE);
            fourthOptionTick.setVisibility(View.INVISIBLE);
            fifthOptionTick.setVisibility(View.INVISIBLE);
            sixthOptionTick.setVisibility(View.INVISIBLE);
            seventhOptionTick.setVisibility(View.INVISIBLE);
            eighthOptionTick.setVisibility(View.INVISIBLE);
            ninthOptionTick.setVisibility(View.INVISIBLE);
            tenthOptionTick.setVisibility(View.INVISIBLE);
        } else if (optionNumber == 11) {
            firstOptionTick.setVisibility(View.INVISIBLE);
            secondOptionTick.setVisibility(View.VISIBLE);
            thirdOptionTick.setVisibility(View.INVISIBLE);
            fourthOptionTick.setVisibility(View.INVISIBLE);
            fifthOptionTick.setVisibility(View.INVISIBLE);
            sixthOptionTick.setVisibility(View.INVISIBLE);
            seventhOptionTick.setVisibility(View.INVISIBLE);
            eighthOptionTick.setVisibility(View.INVISIBLE);
            ninthOptionTick.setVisibility(View.INVISIBLE);
            tenthOptionTick.setVisibility(View.INVISIBLE);
        } else if (optionNumber == 12) {
            firstOptionTick.setVisibility(View.INVISIBLE);
            secondOptionTick.setVisibility(View.INVISIBLE);
            thirdOptionTick.setVisibility(View.VISIBLE);
            fourthOptionTick.setVisibility(View.INVISIBLE);
            fifthOptionTick.setVisibility(View.INVISIBLE);
            sixthOptionTick.setVisibility(View.INVISIBLE);
            seventhOptionTick.setVisibility(View.INVISIBLE);
            eighthOptionTick.setVisibility(View.INVISIBLE);
            ninthOptionTick.setVisibility(View.INVISIBLE);
            tenthOptionTick.setVisibility(View.INVISIBLE);
        } else if (optionNumber == 13) {
            firstOptionTick.setVisibility(View.INVISIBLE);
            secondOptionTick.setVisibility(View.INVISIBLE);
            thirdOptionTick.setVisibility(View.INVISIBLE);
            fourthOptionTick.setVisibility(View.VISIBLE);
            fifthOptionTick.setVisibility(View.INVISIBLE);
            sixthOptionTick.setVisibility(View.INVISIBLE);
            seventhOptionTick.setVisibility(View.INVISIBLE);
            eighthOptionTick.setVisibility(View.INVISIBLE);
            ninthOptionTick.setVisibility(View.INVISIBLE);
            tenthOptionTick.setVisibility(View.INVISIBLE);
        } else if (optionNumber == 14) {
            firstOptionTick.setVisibility(View.INVISIBLE);
            secondOptionTick.setVisibility(View.INVISIBLE);
            thirdOptionTick.setVisibility(View.INVISIBLE);
            fourthOptionTick.setVisibility(View.INVISIBLE);
            fifthOptionTick.setVisibility(View.VISIBLE);
            sixthOptionTick.setVisibility(View.INVISIBLE);
            seventhOptionTick.setVisibility(View.INVISIBLE);
            eighthOptionTick.setVisibility(View.INVISIBLE);
            ninthOptionTick.setVisibility(View.INVISIBLE);
            tenthOptionTick.setVisibility(View.INVISIBLE);
        } else if (optionNumber == 15) {
            firstOptionTick.setVisibility(View.INVISIBLE);
            secondOptionTick.setVisibility(View.INVISIBLE);
            thirdOptionTick.setVisibility(View.INVISIBLE);
            fourthOptionTick.setVisibility(View.INVISIBLE);
            fifthOptionTick.setVisibility(View.INVISIBLE);
            sixthOptionTick.setVisibility(View.VISIBLE);
            seventhOptionTick.setVisibility(View.INVISIBLE);
            eighthOptionTick.setVisibility(View.INVISIBLE);
            ninthOptionTick.setVisibility(View.INVISIBLE);
            tenthOptionTick.setVisibility(View.INVISIBLE);
        } else if (optionNumber == 16) {
            firstOptionTick.setVisibility(View.INVISIBLE);
            secondOptionTick.setVisibility(View.INVISIBLE);
            thirdOptionTick.setVisibility(View.INVISIBLE);
            fourthOptionTick.setVisibility(View.INVISIBLE);
            fifthOptionTick.setVisibility(View.INVISIBLE);
            sixthOptionTick.setVisibility(View.INVISIBLE);
            seventhOptionTick.setVisibility(View.VISIBLE);
            eighthOptionTick.setVisibility(View.INVISIBLE);
            ninthOptionTick.setVisibility(View.INVISIBLE);
            tenthOptionTick.setVisibility(View.INVISIBLE);
        } else if (optionNumber == 17) {
            firstOptionTick.setVisibility(View.INVISIBLE);
            secondOptionTick.setVisibility(View.INVISIBLE);
            thirdOptionTick.setVisibility(View.INVISIBLE);
            fourthOptionTick.setVisibility(View.INVISIBLE);
            fifthOptionTick.setVisibility(View.INVISIBLE);
            sixthOptionTick.setVisibility(View.INVISIBLE);
            seventhOptionTick.setVisibility(View.INVISIBLE);
            eighthOptionTick.setVisibility(View.VISIBLE);
            ninthOptionTick.setVisibility(View.INVISIBLE);
            tenthOptionTick.setVisibility(View.INVISIBLE);
        } else if (optionNumber == 18) {
            firstOptionTick.setVisibility(View.INVISIBLE);
            secondOptionTick.setVisibility(View.INVISIBLE);
            thirdOptionTick.setVisibility(View.INVISIBLE);
            fourthOptionTick.setVisibility(View.INVISIBLE);
            fifthOptionTick.setVisibility(View.INVISIBLE);
            sixthOptionTick.setVisibility(View.INVISIBLE);
            seventhOptionTick.setVisibility(View.INVISIBLE);
            eighthOptionTick.setVisibility(View.INVISIBLE);
            ninthOptionTick.setVisibility(View.VISIBLE);
            tenthOptionTick.setVisibility(View.INVISIBLE);
        } else if (optionNumber == 19) {
            firstOptionTick.setVisibility(View.INVISIBLE);
            secondOptionTick.setVisibility(View.INVISIBLE);
            thirdOptionTick.setVisibility(View.INVISIBLE);
            fourthOptionTick.setVisibility(View.INVISIBLE);
            fifthOptionTick.setVisibility(View.INVISIBLE);
            sixthOptionTick.setVisibility(View.INVISIBLE);
            seventhOptionTick.setVisibility(View.INVISIBLE);
            eighthOptionTick.setVisibility(View.INVISIBLE);
            ninthOptionTick.setVisibility(View.INVISIBLE);
            tenthOptionTick.setVisibility(View.VISIBLE);
        } else {
            // onResume reaches this branch when "theme_key" has never been written, since getInt
            // then returns its default 0.
            firstOptionTick.setVisibility(View.INVISIBLE);
            secondOptionTick.setVisibility(View.INVISIBLE);
            thirdOptionTick.setVisibility(View.INVISIBLE);
            fourthOptionTick.setVisibility(View.INVISIBLE);
            fifthOptionTick.setVisibility(View.INVISIBLE);
            sixthOptionTick.setVisibility(View.INVISIBLE);
            seventhOptionTick.setVisibility(View.INVISIBLE);
            eighthOptionTick.setVisibility(View.INVISIBLE);
            ninthOptionTick.setVisibility(View.INVISIBLE);
            tenthOptionTick.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        // The super call comes first so the fragment's own visibility state is updated before the
        // delayed task is posted.
        super.setUserVisibleHint(visible);
        Handler handler = new Handler();
        // Each change, true or false, posts a PreviewRefreshTask that runs 100 ms later with this
        // fragment and the new value. new Handler() binds to the looper of the thread making this
        // call, so the task runs on that thread's message loop after this method has returned.
        handler.postDelayed(new PreviewRefreshTask(this, visible), 100);
    }

    /**
     * The colour dialog is built with the view; it closes with it so its window does not outlive
     * the activity.
     */
    @Override
    public void onDestroyView() {
        // dismiss is allowed on a dialog that is not showing, so this line runs the same whether
        // or not the colour picker is open.
        colorDialog.dismiss();
        super.onDestroyView();
    }

    /**
     * Dispatches on the clicked view's id. Each branch stores its choice and repaints the matching
     * part of the preview, so onResume later rebuilds the same state. Every branch except the
     * photo row feeds showAdIfDue and writes the result back into skipNextAd; choosing a text
     * colour counts twice, once to open the dialog and once for the swatch.
     */
    @Override
    public void onClick(View view) {

        // One editor is taken per click, but only the ten key style cases write through it.
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a later read in onResume() sees the new value.
        SharedPreferences.Editor editor = preferences.edit();

        switch (view.getId()) {
            // Show permission request popup forM permission
            case R.id.lnSelfieBackground:
                // When t.a returns true for the two permissions, the cropper opens at once;
                // otherwise t.a is called with the rationale string, request code 55 and the same
                // two permissions, and the screen stays as it is.
                if (t.a(getContext(), Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    startActivity(new Intent(getActivity(), PhotoImageCropperActivity.class));
                    // finish() closes the hosting activity right after the start, so this screen
                    // is gone when the cropper ends and onResume does not run again here. b
                    // repeats these two steps, so both places must change together.
                    getActivity().finish();
                } else {
                    // Code 55 is also the code a uses when it asks again, so a retried request
                    // carries the same code as the first one.
                    t.a(this, getString(R.string.permissions),
                            55, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;

            case R.id.lnTextColor:
                // The tap is counted before the dialog appears; the swatch chosen afterwards
                // counts a second time.
                skipNextAd=showAdIfDue(skipNextAd);
                colorDialog.show();
                break;

            // Each of the ten options does four things in step: show its tick, store theme_key (10
            // to 19), preview the key style (1 to 10), and store that style. Changing one number
            // without the others desynchronises the tick from the keys after onResume() runs.
            case R.id.ivFirstButton:
                // The tick and the key preview change on screen before the stores are written;
                // onResume later reads the two saved numbers back and draws the same state.
                selectTickMark(10);
                editor.putInt("theme_key", 10).apply();
                setKeyBackgrounds(1);
                themeStore.setKeyStyle(1);
                skipNextAd=showAdIfDue(skipNextAd);
                break;
            case R.id.ivSecondButton:
                selectTickMark(11);
                editor.putInt("theme_key", 11).apply();
                setKeyBackgrounds(2);
                themeStore.setKeyStyle(2);
                skipNextAd=showAdIfDue(skipNextAd);
                break;
            // Worked example for the third option: tick 12 becomes visible, "theme_key" is set to
            // 12, every key takes a ptkb3 drawable, and themeStore keeps 3. After leaving and
            // resuming, onResume reads 12 and 3 and draws the identical preview.
            case R.id.ivThirdButton:
                selectTickMark(12);
                editor.putInt("theme_key", 12).apply();
                setKeyBackgrounds(3);
                themeStore.setKeyStyle(3);
                skipNextAd=showAdIfDue(skipNextAd);
                break;
            case R.id.ivFourthButton:
                selectTickMark(13);
                editor.putInt("theme_key", 13).apply();
                setKeyBackgrounds(4);
                themeStore.setKeyStyle(4);
                skipNextAd=showAdIfDue(skipNextAd);
                break;
            case R.id.ivFifthButton:
                selectTickMark(14);
                editor.putInt("theme_key", 14).apply();
                setKeyBackgrounds(5);
                themeStore.setKeyStyle(5);
                skipNextAd=showAdIfDue(skipNextAd);
                break;
            case R.id.ivSixthButton:
                selectTickMark(15);
                editor.putInt("theme_key", 15).apply();
                setKeyBackgrounds(6);
                themeStore.setKeyStyle(6);
                skipNextAd=showAdIfDue(skipNextAd);
                break;
            case R.id.ivSeventhButton:
                selectTickMark(16);
                editor.putInt("theme_key", 16).apply();
                setKeyBackgrounds(7);
                themeStore.setKeyStyle(7);
                skipNextAd=showAdIfDue(skipNextAd);
                break;
            case R.id.ivEighthButton:
                selectTickMark(17);
                editor.putInt("theme_key", 17).apply();
                setKeyBackgrounds(8);
                themeStore.setKeyStyle(8);
                skipNextAd=showAdIfDue(skipNextAd);
                break;
            case R.id.ivNinthButton:
                selectTickMark(18);
                editor.putInt("theme_key", 18).apply();
                setKeyBackgrounds(9);
                themeStore.setKeyStyle(9);
                skipNextAd=showAdIfDue(skipNextAd);
                break;
            // Tenth option: theme_key 19 and key style 10, the top of both ranges; its id uses the
            // same spelling as in onCreateView.
            case R.id.ivThenthButton:
                selectTickMark(19);
                editor.putInt("theme_key", 19).apply();
                setKeyBackgrounds(10);
                themeStore.setKeyStyle(10);
                skipNextAd=showAdIfDue(skipNextAd);
                break;
            // Each swatch case runs the same four steps: store the index, repaint, count the tap,
            // close the dialog. The index matches the colorHexs entry of the same colour name, for
            // example black 0 with "#000000".
            case R.id.ivDialogBlack:
                // textColorIndex is not updated here; it picks up the stored value on the next
                // onResume.
                themeStore.setTextColor(0);
                applyTextColor(0);
                skipNextAd=showAdIfDue(skipNextAd);
                colorDialog.dismiss();
                break;
            // Only the label colour and the three key icons change; tick marks, key drawables and
            // the background are left as they are.
            case R.id.ivDialogWhite:
                themeStore.setTextColor(1);
                applyTextColor(1);
                skipNextAd=showAdIfDue(skipNextAd);
                colorDialog.dismiss();
                break;
            case R.id.ivDialogYellow:
                themeStore.setTextColor(2);
                applyTextColor(2);
                skipNextAd=showAdIfDue(skipNextAd);
                colorDialog.dismiss();
                break;
            case R.id.ivDialogBlue:
                themeStore.setTextColor(3);
                applyTextColor(3);
                skipNextAd=showAdIfDue(skipNextAd);
                colorDialog.dismiss();
                break;
            // Red stores 4, which applyTextColor turns into "#B71C1C" for every label and key
            // icon.
            case R.id.ivDialogRed:
                themeStore.setTextColor(4);
                applyTextColor(4);
                skipNextAd=showAdIfDue(skipNextAd);
                colorDialog.dismiss();
                break;
            case R.id.ivDialogGreen:
                themeStore.setTextColor(5);
                applyTextColor(5);
                skipNextAd=showAdIfDue(skipNextAd);
                colorDialog.dismiss();
                break;
            case R.id.ivDialogSilver:
                themeStore.setTextColor(6);
                applyTextColor(6);
                skipNextAd=showAdIfDue(skipNextAd);
                colorDialog.dismiss();
                break;
            case R.id.ivDialogPurple:
                themeStore.setTextColor(7);
                applyTextColor(7);
                skipNextAd=showAdIfDue(skipNextAd);
                colorDialog.dismiss();
                break;
            // Pink uses the last valid index, 8. A new swatch needs a new colorHexs entry, a case
            // here and a listener in onCreateView, or its index would overrun the array.
            case R.id.ivDialogPink:
                themeStore.setTextColor(8);
                applyTextColor(8);
                skipNextAd=showAdIfDue(skipNextAd);
                colorDialog.dismiss();
                break;
        }
    }

    /**
     * Gives the 33 preview keys the unpressed drawables of one style, from the ptkb1 set for 1 to
     * the ptkb10 set for 10; 32 keys take the default drawable and spaceKeyButton takes the space
     * drawable. A value outside 1 to 10 changes nothing. The parameter shadows the field of the
     * same name, so the keyStyle field is not updated by this method.
     */
    public void setKeyBackgrounds(int keyStyle) {
        if (keyStyle == 1) {
            keyButton1.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton2.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton3.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton4.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton5.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton6.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton7.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton8.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton9.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton10.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton11.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton12.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton13.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton14.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton15.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton16.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton17.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton18.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton19.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton20.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton21.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton22.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton23.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton24.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton25.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton26.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton27.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton28.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton29.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton31.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            // In each branch only the space key uses the _space_ drawable, and it keeps this
            // position in the list.
            spaceKeyButton.setBackgroundResource(R.drawable.ptkb1_btn_selfie_space_unpress);
            keyButton33.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
            keyButton34.setBackgroundResource(R.drawable.ptkb1_btn_selfie_default_unpress);
        } else if (keyStyle == 2) {
            keyButton1.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton2.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton3.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton4.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton5.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton6.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton7.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton8.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton9.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton10.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton11.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton12.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton13.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton14.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton15.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton16.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton17.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton18.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton19.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton20.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton21.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton22.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton23.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton24.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton25.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton26.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton27.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton28.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton29.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton31.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            spaceKeyButton.setBackgroundResource(R.drawable.ptkb2_btn_selfie_space_unpress);
            keyButton33.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
            keyButton34.setBackgroundResource(R.drawable.ptkb2_btn_selfie_default_unpress);
        } else if (keyStyle == 3) {
            keyButton1.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton2.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton3.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton4.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton5.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton6.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton7.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton8.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton9.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton10.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton11.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton12.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton13.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton14.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton15.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton16.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton17.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton18.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton19.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton20.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton21.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton22.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton23.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton24.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton25.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton26.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton27.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton28.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton29.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton31.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            spaceKeyButton.setBackgroundResource(R.drawable.ptkb3_btn_selfie_space_unpress);
            keyButton33.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
            keyButton34.setBackgroundResource(R.drawable.ptkb3_btn_selfie_default_unpress);
        } else if (keyStyle == 4) {
            keyButton1.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton2.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton3.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton4.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton5.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton6.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton7.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton8.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton9.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton10.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton11.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton12.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton13.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton14.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton15.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton16.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton17.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton18.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton19.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton20.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton21.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton22.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton23.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton24.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton25.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton26.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton27.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton28.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton29.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton31.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            spaceKeyButton.setBackgroundResource(R.drawable.ptkb4_btn_selfie_space_unpress);
            keyButton33.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
            keyButton34.setBackgroundResource(R.drawable.ptkb4_btn_selfie_default_unpress);
        } else if (keyStyle == 5) {
            keyButton1.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton2.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton3.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton4.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton5.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton6.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton7.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton8.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton9.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton10.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton11.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton12.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton13.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton14.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton15.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton16.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton17.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton18.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton19.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton20.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton21.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton22.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton23.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton24.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton25.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton26.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton27.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton28.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton29.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton31.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            spaceKeyButton.setBackgroundResource(R.drawable.ptkb5_btn_selfie_space_unpress);
            keyButton33.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
            keyButton34.setBackgroundResource(R.drawable.ptkb5_btn_selfie_default_unpress);
        } else if (keyStyle == 6) {
            keyButton1.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton2.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton3.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton4.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton5.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton6.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton7.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton8.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton9.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton10.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton11.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton12.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton13.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton14.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton15.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton16.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton17.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton18.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton19.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton20.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton21.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton22.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton23.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton24.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton25.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton26.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton27.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton28.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton29.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton31.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            spaceKeyButton.setBackgroundResource(R.drawable.ptkb6_btn_selfie_space_unpress);
            keyButton33.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
            keyButton34.setBackgroundResource(R.drawable.ptkb6_btn_selfie_default_unpress);
        } else if (keyStyle == 7) {
            keyButton1.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton2.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton3.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton4.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton5.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton6.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton7.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton8.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton9.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton10.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton11.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton12.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton13.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton14.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton15.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton16.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton17.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton18.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton19.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton20.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton21.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton22.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton23.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton24.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton25.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton26.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton27.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton28.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton29.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton31.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            spaceKeyButton.setBackgroundResource(R.drawable.ptkb7_btn_selfie_space_unpress);
            keyButton33.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
            keyButton34.setBackgroundResource(R.drawable.ptkb7_btn_selfie_default_unpress);
        } else if (keyStyle == 8) {
            keyButton1.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton2.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton3.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton4.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton5.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton6.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton7.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton8.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton9.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton10.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton11.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton12.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton13.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton14.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton15.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton16.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton17.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton18.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton19.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton20.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton21.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton22.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton23.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton24.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton25.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton26.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton27.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton28.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton29.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton31.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            spaceKeyButton.setBackgroundResource(R.drawable.ptkb8_btn_selfie_space_unpress);
            keyButton33.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
            keyButton34.setBackgroundResource(R.drawable.ptkb8_btn_selfie_default_unpress);
        } else if (keyStyle == 9) {
            keyButton1.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton2.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton3.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton4.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton5.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton6.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton7.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton8.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton9.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton10.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton11.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton12.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton13.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton14.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton15.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton16.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton17.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton18.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton19.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton20.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton21.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton22.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton23.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton24.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton25.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton26.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton27.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton28.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton29.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton31.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            spaceKeyButton.setBackgroundResource(R.drawable.ptkb9_btn_selfie_space_unpress);
            keyButton33.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
            keyButton34.setBackgroundResource(R.drawable.ptkb9_btn_selfie_default_unpress);
        } else if (keyStyle == 10) {
            keyButton1.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton2.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton3.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton4.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton5.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton6.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton7.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton8.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton9.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton10.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton11.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton12.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton13.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton14.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton15.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton16.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton17.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton18.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton19.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton20.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton21.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton22.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton23.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton24.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton25.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton26.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton27.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton28.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton29.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton31.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            spaceKeyButton.setBackgroundResource(R.drawable.ptkb10_btn_selfie_space_unpress);
            keyButton33.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
            keyButton34.setBackgroundResource(R.drawable.ptkb10_btn_selfie_default_unpress);
        }
    }

    /**
     * Walks the denied list in order; the flag is set at the first entry for which
     * permissionHelper.a returns false, and the loop stops there. Example: with [CAMERA,
     * WRITE_EXTERNAL_STORAGE], a false result for CAMERA means the storage entry is never checked
     * and the settings branch runs. An empty list leaves the flag false and leads to a fresh
     * request.
     */
    @Override
    // Called when permissions are denied; offers the app settings if one was permanently denied, else asks again
    public void a(int requestCode, List<String> perms) {
        // permissionHelper is built from this fragment; below, only its a(String) result for each
        // denied permission is used.
        e_2<Fragment> permissionHelper = e_2.a(this);
        Iterator<String> iterator = perms.iterator();
        boolean somePermissionPermanentlyDenied = false;
        // The while (true) loop with two breaks works as a plain loop over perms that also ends
        // early once the flag is set.
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            String deniedPermission = iterator.next();
            if (!permissionHelper.a(deniedPermission)) {
                somePermissionPermanentlyDenied = true;
                break;
            }
        }
        // Exactly one branch runs per call, so a single denial never both opens the settings path
        // and asks again.
        if (somePermissionPermanentlyDenied) {
            Context context = getContext();
            // TextUtils.isEmpty(null) is true, so each of these four ternaries takes its first
            // branch and all four strings come from resources: the rationale and title from f_2
            // ids, the buttons from android.R's OK and Cancel.
            String rationale = TextUtils.isEmpty(null) ? context.getString(f_2.rationale_ask_again)
                    : null;
            String title = TextUtils.isEmpty(null) ? context
                    .getString(f_2.title_settings_dialog) : null;
            String positiveButton = TextUtils.isEmpty(null) ? context
                    .getString(android.R.string.ok) : null;
            String negativeButton = TextUtils.isEmpty(null) ? context
                    .getString(android.R.string.cancel) : null;
            // Its fields i, h and f are read back just below to build the intent and start it.
            c_2 settingsDialog = new c_2(this, -1, rationale, title, positiveButton,
                    negativeButton, 16061, 0, null);
            // The intent comes from AppSettingsDialogHolderActivity in the easypermissions library
            // and is started by whichever host type settingsDialog.h holds. Fragment here is the
            // support-library class imported above; a host that is neither that nor an Activity
            // starts nothing.
            Intent intent = AppSettingsDialogHolderActivity.a(settingsDialog.i, settingsDialog);
            Object host = settingsDialog.h;
            if (host instanceof Activity) {
                ((Activity) host).startActivityForResult(intent, settingsDialog.f);
            } else if (host instanceof Fragment) {
                ((Fragment) host).startActivityForResult(intent, settingsDialog.f);
            }
        } else {
            // Only a denial that may still be asked again is followed by a fresh request with
            // code 55; a request for a permission denied for good fails at once.
            t.a(this, getResources().getString(R.string.permissions),
                    55, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Every permission result for this fragment, whatever the request code, is passed to t.a
     * together with this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        t.a(requestCode, permissions, grantResults, this);
    }

    @Override
    // Called when the permissions are granted; opens the photo cropper and closes this screen
    public void b(int requestCode, List<String> perms) {
        // Mirrors the granted branch in onClick: the cropper starts first, then the activity
        // finishes, so returning from the cropper does not bring this screen back.
        startActivity(new Intent(getActivity(), PhotoImageCropperActivity.class));
        getActivity().finish();
    }

    /* function to set fonts to all coustom keys */
    public void setFontStyle(int fontStyle) {
        //1st we create cusotm typeface and setting typeface style and path to assets
        if (fontStyle == 1) {
            // Styles 1 to 5 map to five files in the app's assets; styles 1 and 3 are .otf while
            // 2, 4 and 5 are .ttf, so a renamed or replaced font must keep the extension named
            // here. createFromAsset throws a RuntimeException when the named asset is missing.
            // After the branch, all 29 labels receive the same typeface field.
            typeface = Typeface.createFromAsset(getContext().getAssets(), "font_style1.otf");
        } else if (fontStyle == 2) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), "font_style2.ttf");
        } else if (fontStyle == 3) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), "font_style3.otf");
        } else if (fontStyle == 4) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), "font_style4.ttf");
        } else if (fontStyle == 5) {
            typeface = Typeface.createFromAsset(getContext().getAssets(), "font_style5.ttf");
        }
        /* function to set fonts to all labels*/
        labelText1.setTypeface(typeface);
        labelText2.setTypeface(typeface);
        labelText3.setTypeface(typeface);
        labelText4.setTypeface(typeface);
        labelText5.setTypeface(typeface);
        labelText6.setTypeface(typeface);
        labelText7.setTypeface(typeface);
        labelText8.setTypeface(typeface);
        labelText9.setTypeface(typeface);
        labelText10.setTypeface(typeface);
        labelText11.setTypeface(typeface);
        labelText12.setTypeface(typeface);
        labelText13.setTypeface(typeface);
        labelText14.setTypeface(typeface);
        labelText15.setTypeface(typeface);
        labelText16.setTypeface(typeface);
        labelText17.setTypeface(typeface);
        labelText18.setTypeface(typeface);
        labelText19.setTypeface(typeface);
        labelText21.setTypeface(typeface);
        labelText22.setTypeface(typeface);
        labelText23.setTypeface(typeface);
        labelText24.setTypeface(typeface);
        labelText25.setTypeface(typeface);
        labelText26.setTypeface(typeface);
        labelText27.setTypeface(typeface);
        labelText29.setTypeface(typeface);
        labelText31.setTypeface(typeface);
        labelText33.setTypeface(typeface);
    }

    // Counts every call; unless the flag is set, shows an ad on every fourth call and returns true then
    public boolean showAdIfDue(boolean skip) {
        // The counter advances on every call, even when the gate is set. Starting from skipNextAd =
        // true: call 1 returns false; calls 2 and 3 return false; call 4 shows an ad and returns
        // true; call 5 returns false again, and call 8 shows the next ad. Ads therefore fall on
        // every fourth counted tap.
        this.adCounter++;
        // A set gate returns false, and every caller writes that false back into skipNextAd, so
        // the gate lasts for one counted call only.
        if (skip) {
            Log.i("dataInfo", "dont show ads : " + false);
            return false;
        }
        try {
            // The ad shows only when the counter is exactly 4; since it resets to 0 with each ad,
            // four more calls bring it back to 4.
            if (this.adCounter == 4) {
                // The counter is reset only after showAd returns normally; the code below it is
                // skipped if showAd throws.
                AdManager.getInstance().showAd();
                this.adCounter = 0;
                Log.i("dataInfo", "show ads : " + skip);
                // Returning true makes the caller store true in skipNextAd, so the tap right after
                // an ad is the one that gets gated.
                skip = true;
                return skip;
            }
            skip = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached with skip false, both after a call that is not the fourth and after a caught
        // exception.
        return skip;
    }
}
