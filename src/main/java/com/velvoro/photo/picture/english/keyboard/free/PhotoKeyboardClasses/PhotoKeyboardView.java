/*
 * Draws a themed keyboard over the standard KeyboardView rendering and turns long presses on the
 * top letter row into delayed tasks. Each onDraw call first lets the superclass paint. It then
 * rereads the theme index from the default SharedPreferences key "theme_key", and the font style
 * and text color from KeyboardPreferences. Every key is repainted with a background from
 * keyBackgrounds or spaceBackgrounds, a tinted label or icon, and a small digit on the q to p
 * keys. The view reads static state of PhotoSoftKeyboard (previewDisabled, keyboardView,
 * capsKeyboard), so PhotoSoftKeyboard.keyboardView must be non-null whenever an icon key is drawn.
 * onLongPress maps the same ten letters to KeyOneTask through KeyZeroTask, each posted 500 ms
 * later.
 */
package com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodSubtype;

import app.ui.helpers.KeyboardPreferences;
import keyboard.listeners.KeyOneTask;
import keyboard.listeners.KeyTwoTask;
import keyboard.listeners.KeyThreeTask;
import keyboard.listeners.KeyFourTask;
import keyboard.listeners.KeyFiveTask;
import keyboard.listeners.KeySixTask;
import keyboard.listeners.KeySevenTask;
import keyboard.listeners.KeyEightTask;
import keyboard.listeners.KeyNineTask;
import keyboard.listeners.KeyZeroTask;

import com.velvoro.photo.picture.english.keyboard.free.R;

public class PhotoKeyboardView extends KeyboardView {

    /**
     * Text colors picked by colorIndex in the theme 10 to 19 branch, so colorIndex must be 0 to 8
     * there or the lookup throws. Entry 0 ("#000000", black) is the label shadow in that branch,
     * and entry 8 is the fixed text and icon color for theme 8.
     */
    public String[] color = {"#000000", "#FFFFFF", "#FFD600", "#0D47A1", "#B71C1C", "#1B5E20", "#607D8B", "#4A148C", "#E91E63"};
    /**
     * Normal key backgrounds, one per theme index. This array must stay the same length as
     * spaceBackgrounds and capsLockColor (32 entries, indexes 0 to 31), because all three are read
     * with the same themeIndex.
     */
    public int[] keyBackgrounds = {R.drawable.ptkb1_btn_seclector_default,
            R.drawable.ptkb2_btn_seclector_default,
            R.drawable.ptkb3_btn_seclector_default,
            R.drawable.ptkb4_btn_seclector_default,
            R.drawable.ptkb5_btn_seclector_default,
            R.drawable.ptkb6_btn_seclector_default,
            R.drawable.ptkb7_btn_seclector_default,
            R.drawable.ptkb8_btn_seclector_default,
            R.drawable.ptkb9_btn_seclector_default,
            R.drawable.ptkb10_btn_seclector_default,
            R.drawable.ptkb1_btn_default_selector_bg_selfie_1,
            R.drawable.ptkb2_btn_default_selector_bg_selfie_2,
            R.drawable.ptkb3_btn_default_selector_bg_selfie_3,
            R.drawable.ptkb4_btn_default_selector_bg_selfie_4,
            R.drawable.ptkb5_btn_default_selector_bg_selfie_5,
            R.drawable.ptkb6_btn_default_selector_bg_selfie_6,
            R.drawable.ptkb7_btn_default_selector_bg_selfie_7,
            R.drawable.ptkb8_btn_default_selector_bg_selfie_8,
            R.drawable.ptkb9_btn_default_selector_bg_selfie_9,
            R.drawable.ptkb10_btn_default_selector_bg_selfie_10,
            R.drawable.ptkb1_simple_themes_selector_default,
            R.drawable.ptkb2_simple_theme_selector_default,
            R.drawable.ptkb3_simple_theme_selector_default,
            R.drawable.ptkb4_simple_theme_selector_default,
            R.drawable.ptkb5_simple_theme_selector_default,
            R.drawable.ptkb6_simple_theme_selector_default,
            R.drawable.ptkb7_simple_theme_selector_default,
            R.drawable.ptkb8_simple_theme_selector_default,
            R.drawable.ptkb9_simple_theme_selector_default,
            R.drawable.ptkb10_simple_theme_selector_default,
            R.drawable.ptkb11_simple_theme_selector_default,
            R.drawable.ptkb12_simple_theme_selector_default
    };
    /**
     * Backgrounds for space and the special keys, aligned entry for entry with keyBackgrounds:
     * index n of both arrays belongs to the same theme.
     */
    public int[] spaceBackgrounds = {R.drawable.ptkb1_btn_selector_space,
            R.drawable.ptkb2_btn_selector_space,
            R.drawable.ptkb3_btn_selector_space,
            R.drawable.ptkb4_btn_selector_space,
            R.drawable.ptkb5_btn_selector_space,
            R.drawable.ptkb6_btn_selector_space,
            R.drawable.ptkb7_btn_selector_space,
            R.drawable.ptkb8_btn_selector_space,
            R.drawable.ptkb9_btn_selector_space,
            R.drawable.ptkb10_btn_selector_space,
            R.drawable.ptkb1_btn_selfie_selector_bg_space_1,
            R.drawable.ptkb2_btn_selfie_selector_bg_space_2,
            R.drawable.ptkb3_btn_selfie_selector_bg_space_3,
            R.drawable.ptkb4_btn_selfie_selector_bg_space_4,
            R.drawable.ptkb5_btn_selfie_selector_bg_space_5,
            R.drawable.ptkb6_btn_selfie_selector_bg_space_6,
            R.drawable.ptkb7_btn_selfie_selector_bg_space_7,
            R.drawable.ptkb8_btn_selfie_selector_bg_space_8,
            R.drawable.ptkb9_btn_selfie_selector_bg_space_9,
            R.drawable.ptkb10_btn_selfie_selector_bg_space_10,
            R.drawable.ptkb1_simple_theme_selector_special,
            R.drawable.ptkb2_simple_theme_selector_special,
            R.drawable.ptkb3_simple_theme_selector_special,
            R.drawable.ptkb4_simple_theme_selector_special,
            R.drawable.ptkb5_simple_theme_selector_special,
            R.drawable.ptkb6_simple_theme_selector_special,
            R.drawable.ptkb7_simple_theme_selector_special,
            R.drawable.ptkb8_simple_theme_selector_special,
            R.drawable.ptkb9_simple_theme_selector_special,
            R.drawable.ptkb10_simple_theme_selector_special,
            R.drawable.ptkb11_simple_theme_selector_special,
            R.drawable.ptkb12_simple_theme_selector_special

    };
    /**
     * Rebuilt from the context at the start of every onDraw, so it holds the latest font style and
     * text color for the frame being drawn.
     */
    public KeyboardPreferences settings;
    /**
     * Tint for the shift icon while the caps layout is shown, one entry per theme index. It has 32
     * entries, like keyBackgrounds and spaceBackgrounds.
     */
    public String[] capsLockColor = {"#004D40", "#004D40", "#B388FF", "#FFECB3", "#E6EE9C", "#33691E", "#3E2723", "#FFD600", "#000000", "#000000", "#1A237E", "#1A237E", "#1A237E", "#1A237E", "#1A237E", "#1A237E", "#1A237E", "#1A237E", "#1A237E", "#1A237E", "#CDDC39", "#CDDC39", "#CDDC39", "#CDDC39", "#CDDC39", "#CDDC39", "#CDDC39", "#CDDC39", "#CDDC39", "#CDDC39", "#CDDC39", "#CDDC39"};

    /**
     * The default SharedPreferences of the context, refetched on each draw; only "theme_key" is
     * read from it here.
     */
    public SharedPreferences sp;
    /**
     * Index into keyBackgrounds, spaceBackgrounds and capsLockColor, read from "theme_key" on every
     * draw.
     */
    public int themeIndex;
    /**
     * Text color choice from settings.getTextColor(), used as an index into color only when
     * themeIndex is 10 to 19; the other branches use fixed colors and ignore it.
     */
    public int colorIndex;

    /**
     * Two-argument constructor used when the view is inflated from a layout.
     */
    public PhotoKeyboardView(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    @Override
    public void onDraw(Canvas canvas) {
        // The superclass draws the standard keys first; everything below paints over that output,
        // so the themed backgrounds cover the default key look.
        super.onDraw(canvas);

        Resources resources = getContext().getResources();

        // Preferences are read on every frame, so a changed theme, font or color shows up on the
        // next invalidate, for example via redrawAllKeys, without recreating the view.
        settings = new KeyboardPreferences(getContext());
        sp = PreferenceManager.getDefaultSharedPreferences(getContext());
        themeIndex = sp.getInt("theme_key", 0);
        colorIndex = settings.getTextColor();

        // Center alignment makes the x passed to drawText the middle of the text, which is why
        // label calls pass key.x + key.width / 2.
        Paint labelPaint = new Paint();
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setAntiAlias(true);

        // Paint for the small digit hints. It gets no custom typeface, so the digits use the
        // default font whatever font style is chosen.
        Paint numberPaint = new Paint();
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setAntiAlias(true);

        // Font styles 1 to 5 load a matching asset font into labelPaint; any other value leaves
        // the default typeface. The asset is loaded again on each draw.
        if (settings.getFontStyle() == 1) {
            labelPaint.setTypeface(Typeface.createFromAsset(
                    getContext().getAssets(), "font_style1.otf"));
        } else if (settings.getFontStyle() == 2) {
            labelPaint.setTypeface(Typeface.createFromAsset(
                    getContext().getAssets(), "font_style2.ttf"));
        } else if (settings.getFontStyle() == 3) {
            labelPaint.setTypeface(Typeface.createFromAsset(
                    getContext().getAssets(), "font_style3.otf"));
        } else if (settings.getFontStyle() == 4) {
            labelPaint.setTypeface(Typeface.createFromAsset(
                    getContext().getAssets(), "font_style4.ttf"));
        } else if (settings.getFontStyle() == 5) {
            labelPaint.setTypeface(Typeface.createFromAsset(
                    getContext().getAssets(), "font_style5.ttf"));
        }

        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setStrokeJoin(Paint.Join.ROUND);

        /*
         * get the height and width of phone
         */
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int displayWidth = metrics.widthPixels;
        // Label size in pixels, taken from the _14sdp dimension resource and applied to labelPaint
        // before each label is drawn.
        int textsizelabel = (getResources().getDimensionPixelSize(R.dimen._14sdp));

        // Each key is handled in three steps: closing the popup for pressed control keys, the
        // theme branch for background, label and icon, and then the digit hint for q to p.
        for (Keyboard.Key key : getKeyboard().getKeys()) {
            if (key.pressed) {

                // Pressing shift (-1), delete (-5), mode change (-2), space (32), enter (10) or
                // -10000 closes any open popup on the shared keyboardView, unless
                // PhotoSoftKeyboard.previewDisabled is set.
                if (key.codes[0] == Keyboard.KEYCODE_SHIFT ||
                        key.codes[0] == Keyboard.KEYCODE_DELETE ||
                        key.codes[0] == Keyboard.KEYCODE_MODE_CHANGE ||
                        key.codes[0] == -10000 ||
                        key.codes[0] == 32 ||
                        key.codes[0] == 10) {
                    if (!PhotoSoftKeyboard.previewDisabled) {
                        PhotoSoftKeyboard.previewDisabled = false;
                        PhotoSoftKeyboard.keyboardView.closing();
                    }

                }

            }

            // Themes 0 to 8. Label text and icon tint are fixed per theme here: black for 0, 1 and
            // 5, color[8] for 8, and white for the rest.
            if (themeIndex < 9) {
                if (key.label != null) {
                    // A labelled space key only gets its space background in this branch; its
                    // label is not drawn.
                    if (key.codes[0] == ' ') {
                        drawKeyDrawable(spaceBackgrounds[themeIndex], canvas, key);
                    } else {
                        drawKeyDrawable(keyBackgrounds[themeIndex], canvas, key);
                        labelPaint.setTextSize(textsizelabel);
                        if (themeIndex == 0 || themeIndex == 1 || themeIndex == 5) {
                            labelPaint.setColor(Color.parseColor("#000000"));
                            labelPaint.setShadowLayer(1, 0, 0, Color.parseColor("#000000"));
                            numberPaint.setColor(Color.parseColor("#000000"));
                            numberPaint.setShadowLayer(1, 0, 0, Color.parseColor("#000000"));
                        } else if (themeIndex == 8) {
                            labelPaint.setColor(Color.parseColor(color[8]));
                            labelPaint.setShadowLayer(1, 0, 0, Color.parseColor(color[8]));
                            numberPaint.setColor(Color.parseColor(color[8]));
                            numberPaint.setShadowLayer(1, 0, 0, Color.parseColor(color[8]));
                        } else {
                            labelPaint.setColor(Color.parseColor("#FFFFFF"));
                            labelPaint.setShadowLayer(1, 0, 0, Color.parseColor("#FFFFFF"));
                            numberPaint.setColor(Color.parseColor("#FFFFFF"));
                            numberPaint.setShadowLayer(1, 0, 0, Color.parseColor("#FFFFFF"));
                        }

                        // drawText takes the baseline, so the label sits 10 px below the key's
                        // vertical center. For a key at y = 100 with height 80, the baseline is
                        // 150; for x = 0 and width 60, the text is centered at x = 30.
                        canvas.drawText(key.label.toString(),
                                (key.x + key.width / 2),
                                (key.y + key.height / 2) + 10,
                                labelPaint);
                        // The shadows are reset after each label, so in this branch the digit hint
                        // drawn later with numberPaint has no shadow.
                        labelPaint.setShadowLayer(0, 0, 0, 0);
                        numberPaint.setShadowLayer(0, 0, 0, 0);
                    }
                }

                // Icon keys get the normal key background, then the icon is centered at its
                // intrinsic size.
                if (key.icon != null) {
                    Log.i("iconCondition", "condition");
                    drawKeyDrawable(keyBackgrounds[themeIndex], canvas, key);
                    // Centering example: a key at x = 0 with width 100 and an icon 40 wide gives
                    // left 30 and right 70; the vertical bounds follow the same rule with the
                    // heights.
                    key.icon.setBounds(key.x + (key.width - key.icon.getIntrinsicWidth()) / 2,
                            key.y + (key.height - key.icon.getIntrinsicHeight()) / 2,
                            key.x + (key.width - key.icon.getIntrinsicWidth()) / 2 + key.icon.getIntrinsicWidth(),
                            key.y + (key.height - key.icon.getIntrinsicHeight()) / 2 + key.icon.getIntrinsicHeight());
                    if (themeIndex == 0 || themeIndex == 1 || themeIndex == 5) {
                        key.icon.setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.SRC_ATOP);
                    } else if (themeIndex == 8) {
                        key.icon.setColorFilter(Color.parseColor(color[8]), PorterDuff.Mode.SRC_ATOP);
                    } else {
                        key.icon.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
                    }
                    // In the caps layout the shift icon gets the capsLockColor tint for this
                    // theme. The color filter stays on the drawable, so the second draw below uses
                    // the same caps tint.
                    if (PhotoSoftKeyboard.keyboardView.getKeyboard() == PhotoSoftKeyboard.capsKeyboard) {
                        if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {

                            key.icon.setBounds(key.x + (key.width - key.icon.getIntrinsicWidth()) / 2,
                                    key.y + (key.height - key.icon.getIntrinsicHeight()) / 2,
                                    key.x + (key.width - key.icon.getIntrinsicWidth()) / 2 + key.icon.getIntrinsicWidth(),
                                    key.y + (key.height - key.icon.getIntrinsicHeight()) / 2 + key.icon.getIntrinsicHeight());
                            key.icon.setColorFilter(Color.parseColor(capsLockColor[themeIndex]), PorterDuff.Mode.SRC_ATOP);
                            key.icon.draw(canvas);
                            Log.i("dataCapsLock", "caps lock");

                        }

                    }
                    // Draws every icon with the tint set above; for shift in the caps layout this
                    // repeats the caps-tinted draw.
                    key.icon.draw(canvas);

                }

            } else if (themeIndex > 9 && themeIndex <= 19) {
                // Themes 10 to 19. Labels and icons use color[colorIndex] with a color[0] shadow,
                // so the user's text color applies only in this range.
                if (key.label != null) {
                    if (key.codes[0] == 32) {
                        drawKeyDrawable(spaceBackgrounds[themeIndex], canvas, key);
                    } else {
                        drawKeyDrawable(keyBackgrounds[themeIndex], canvas, key);
                        labelPaint.setTextSize(textsizelabel);
                        labelPaint.setColor(Color.parseColor(color[colorIndex]));
                        labelPaint.setShadowLayer(1, 0, 0, Color.parseColor(color[0]));
                        numberPaint.setColor(Color.parseColor(color[colorIndex]));
                        numberPaint.setShadowLayer(1, 0, 0, Color.parseColor(color[0]));
                        // Unlike the first branch, the shadows are not reset here, so the digit
                        // hint drawn later keeps the color[0] shadow set on numberPaint.
                        canvas.drawText(key.label.toString(),
                                (key.x + key.width / 2),
                                (key.y + key.height / 2) + 10,
                                labelPaint);
                    }
                }

                if (key.icon != null) {
                    Log.i("iconCondition", "condition");
                    // Icon keys get the normal background. The three sub-cases below only differ
                    // in tint: caps color for shift in the caps layout, and color[colorIndex] in
                    // every other case.
                    drawKeyDrawable(keyBackgrounds[themeIndex], canvas, key);
                    if (PhotoSoftKeyboard.keyboardView.getKeyboard() == PhotoSoftKeyboard.capsKeyboard) {

                        if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                            key.icon.setBounds(key.x + (key.width - key.icon.getIntrinsicWidth()) / 2,
                                    key.y + (key.height - key.icon.getIntrinsicHeight()) / 2,
                                    key.x + (key.width - key.icon.getIntrinsicWidth()) / 2 + key.icon.getIntrinsicWidth(),
                                    key.y + (key.height - key.icon.getIntrinsicHeight()) / 2 + key.icon.getIntrinsicHeight());
                            key.icon.setColorFilter(Color.parseColor(capsLockColor[themeIndex]), PorterDuff.Mode.SRC_ATOP);
                            key.icon.draw(canvas);
                            Log.i("dataCapsLock", "caps lock");
                        } else {
                            key.icon.setBounds(key.x + (key.width - key.icon.getIntrinsicWidth()) / 2,
                                    key.y + (key.height - key.icon.getIntrinsicHeight()) / 2,
                                    key.x + (key.width - key.icon.getIntrinsicWidth()) / 2 + key.icon.getIntrinsicWidth(),
                                    key.y + (key.height - key.icon.getIntrinsicHeight()) / 2 + key.icon.getIntrinsicHeight());

                            key.icon.setColorFilter(Color.parseColor(color[colorIndex]), PorterDuff.Mode.SRC_ATOP);
                            key.icon.draw(canvas);

                        }
                    } else {
                        key.icon.setBounds(key.x + (key.width - key.icon.getIntrinsicWidth()) / 2,
                                key.y + (key.height - key.icon.getIntrinsicHeight()) / 2,
                                key.x + (key.width - key.icon.getIntrinsicWidth()) / 2 + key.icon.getIntrinsicWidth(),
                                key.y + (key.height - key.icon.getIntrinsicHeight()) / 2 + key.icon.getIntrinsicHeight());

                        key.icon.setColorFilter(Color.parseColor(color[colorIndex]), PorterDuff.Mode.SRC_ATOP);
                        key.icon.draw(canvas);

                    }

                }

            } else {

                // Any theme index not matched above lands here, and it must still be below 32 to
                // index keyBackgrounds, spaceBackgrounds and capsLockColor. Text and icons in this group
                // are always white.
                if (key.label != null) {
                    // Every labelled key first gets the normal background; labels and numberPaint
                    // are set to white.
                    drawKeyDrawable(keyBackgrounds[themeIndex], canvas, key);
                    labelPaint.setTextSize(textsizelabel);
                    labelPaint.setColor(Color.parseColor("#FFFFFF"));
                    labelPaint.setShadowLayer(1, 0, 0, Color.parseColor("#FFFFFF"));
                    numberPaint.setColor(Color.parseColor("#FFFFFF"));
                    numberPaint.setShadowLayer(1, 0, 0, Color.parseColor("#FFFFFF"));
                    canvas.drawText(key.label.toString(),
                            (key.x + key.width / 2),
                            (key.y + key.height / 2) + 10,
                            labelPaint);

                }

                // Keys with any of the listed codes get spaceBackgrounds painted over the normal
                // one, whether or not they have a label. A key with neither a label nor one of
                // these codes gets no themed background in this branch and keeps the superclass
                // rendering.
                if (key.codes[0] == 32 || key.codes[0] == Keyboard.KEYCODE_SHIFT || key.codes[0] == Keyboard.KEYCODE_DELETE
                        || key.codes[0] == Keyboard.KEYCODE_MODE_CHANGE
                        || key.codes[0] == 333
                        || key.codes[0] == 334
                        || key.codes[0] == 10
                        || key.codes[0] == -12
                        || key.codes[0] == Keyboard.KEYCODE_DELETE
                        || key.codes[0] == -14
                        || key.codes[0] == 333
                        || key.codes[0] == 334
                        || key.codes[0] == -13
                        || key.codes[0] == -15
                        ) {
                    drawKeyDrawable(spaceBackgrounds[themeIndex], canvas, key);
                }

                if (key.icon != null) {
                    Log.i("iconCondition", "condition");
                    // Icons are centered at intrinsic size and tinted white before drawing.
                    key.icon.setBounds(key.x + (key.width - key.icon.getIntrinsicWidth()) / 2,
                            key.y + (key.height - key.icon.getIntrinsicHeight()) / 2,
                            key.x + (key.width - key.icon.getIntrinsicWidth()) / 2 + key.icon.getIntrinsicWidth(),
                            key.y + (key.height - key.icon.getIntrinsicHeight()) / 2 + key.icon.getIntrinsicHeight());

                    if (key.codes[0] == 32) {
                        // The space icon is stretched instead: a key at x = 0 with width 300 gives
                        // an icon from x = 25 to 275, reaching from the key top to 10 px above its
                        // bottom.
                        key.icon.setBounds(key.x + 25, key.y, key.x + key.width - 25, key.y + key.height - 10);
                    }
                    key.icon.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_ATOP);
                    key.icon.draw(canvas);
                    // In the caps layout the shift icon is drawn a second time with the
                    // capsLockColor tint, over the white copy drawn just above.
                    if (PhotoSoftKeyboard.keyboardView.getKeyboard() == PhotoSoftKeyboard.capsKeyboard) {
                        if (key.codes[0] == Keyboard.KEYCODE_SHIFT) {
                            key.icon.setBounds(key.x + (key.width - key.icon.getIntrinsicWidth()) / 2,
                                    key.y + (key.height - key.icon.getIntrinsicHeight()) / 2,
                                    key.x + (key.width - key.icon.getIntrinsicWidth()) / 2 + key.icon.getIntrinsicWidth(),
                                    key.y + (key.height - key.icon.getIntrinsicHeight()) / 2 + key.icon.getIntrinsicHeight());
                            key.icon.setColorFilter(Color.parseColor(capsLockColor[themeIndex]), PorterDuff.Mode.SRC_ATOP);
                            key.icon.draw(canvas);
                            Log.i("dataCapsLock", "caps lock");

                        }
                    }
                }
                // The label is drawn again because the special background at the step above may
                // have covered the copy drawn first; this second draw puts the text on top.
                if (key.label != null) {
                    labelPaint.setShadowLayer(1, 0, 0, Color.parseColor("#FFFFFF"));
                    numberPaint.setShadowLayer(1, 0, 0, Color.parseColor("#FFFFFF"));
                    canvas.drawText(key.label.toString(),
                            (key.x + key.width / 2),
                            (key.y + key.height / 2) + 10,
                            labelPaint);

                }
            }
            // Digit hints: q, w, e, r, t, y, u, i, o, p get 1 to 9 and then 0, in either letter
            // case so shifted layouts show them too. Each digit is centered _7sdp right of the key
            // center with its baseline _11sdp below the key top, using the color numberPaint got
            // in the theme branch.
            if (key.label != null) {
                if (key.label.toString().equals("q") || key.label.toString().equals("Q")) {

                    numberPaint.setTextSize(resources.getDimensionPixelSize(R.dimen._8sdp));
                    canvas.drawText(String.valueOf(1), key.x
                                    + key.width / 2
                                    + resources.getDimensionPixelSize(R.dimen._7sdp),
                            key.y
                                    + resources.getDimensionPixelSize(R.dimen._11sdp),
                            numberPaint);
                }
                if (key.label.toString().equals("w") || key.label.toString().equals("W")) {
                    numberPaint.setTextSize(resources.getDimensionPixelSize(R.dimen._8sdp));
                    canvas.drawText(String.valueOf(2), key.x
                                    + key.width / 2
                                    + resources.getDimensionPixelSize(R.dimen._7sdp),
                            key.y
                                    + resources.getDimensionPixelSize(R.dimen._11sdp),
                            numberPaint);

                }
                if (key.label.toString().equals("e") || key.label.toString().equals("E")) {

                    numberPaint.setTextSize(resources.getDimensionPixelSize(R.dimen._8sdp));
                    canvas.drawText(String.valueOf(3), key.x
                                    + key.width / 2
                                    + resources.getDimensionPixelSize(R.dimen._7sdp),
                            key.y
                                    + resources.getDimensionPixelSize(R.dimen._11sdp),
                            numberPaint);

                }
                if (key.label.toString().equals("r") || key.label.toString().equals("R")) {
                    numberPaint.setTextSize(resources.getDimensionPixelSize(R.dimen._8sdp));
                    canvas.drawText(String.valueOf(4), key.x
                                    + key.width / 2
                                    + resources.getDimensionPixelSize(R.dimen._7sdp),
                            key.y
                                    + resources.getDimensionPixelSize(R.dimen._11sdp),
                            numberPaint);

                }
                if ((key.label.toString().equals("t") || key.label.toString().equals("T"))) {

                    numberPaint.setTextSize(resources.getDimensionPixelSize(R.dimen._8sdp));
                    canvas.drawText(String.valueOf(5), key.x
                                    + key.width / 2
                                    + resources.getDimensionPixelSize(R.dimen._7sdp),
                            key.y
                                    + resources.getDimensionPixelSize(R.dimen._11sdp),
                            numberPaint);

                }
                if ((key.label.toString().equals("y") || key.label.toString().equals("Y"))) {

                    numberPaint.setTextSize(resources.getDimensionPixelSize(R.dimen._8sdp));
                    canvas.drawText(String.valueOf(6), key.x
                                    + key.width / 2
                                    + resources.getDimensionPixelSize(R.dimen._7sdp),
                            key.y
                                    + resources.getDimensionPixelSize(R.dimen._11sdp),
                            numberPaint);

                }
                if ((key.label.toString().equals("u") || key.label.toString().equals("U"))) {
                    numberPaint.setTextSize(resources.getDimensionPixelSize(R.dimen._8sdp));
                    canvas.drawText(String.valueOf(7), key.x
                                    + key.width / 2
                                    + resources.getDimensionPixelSize(R.dimen._7sdp),
                            key.y
                                    + resources.getDimensionPixelSize(R.dimen._11sdp),
                            numberPaint);

                }
                if (key.label.toString().equals("i") || key.label.toString().equals("I")) {

                    numberPaint.setTextSize(resources.getDimensionPixelSize(R.dimen._8sdp));
                    canvas.drawText(String.valueOf(8), key.x
                                    + key.width / 2
                                    + resources.getDimensionPixelSize(R.dimen._7sdp),
                            key.y
                                    + resources.getDimensionPixelSize(R.dimen._11sdp),
                            numberPaint);

                }
                if (key.label.toString().equals("o") || key.label.toString().equals("O")) {

                    numberPaint.setTextSize(resources.getDimensionPixelSize(R.dimen._8sdp));
                    canvas.drawText(String.valueOf(9), key.x
                                    + key.width / 2
                                    + resources.getDimensionPixelSize(R.dimen._7sdp),
                            key.y
                                    + resources.getDimensionPixelSize(R.dimen._11sdp),
                            numberPaint);

                }
                if ((key.label.toString().equals("p") || key.label.toString().equals("P"))) {

                    numberPaint.setTextSize(resources.getDimensionPixelSize(R.dimen._8sdp));
                    canvas.drawText(String.valueOf(0), key.x
                                    + key.width / 2
                                    + resources.getDimensionPixelSize(R.dimen._7sdp),
                            key.y
                                    + resources.getDimensionPixelSize(R.dimen._11sdp),
                            numberPaint);

                }
            }

        }
    }

    @Override
    public boolean onLongPress(Keyboard.Key popupKey) {
        // Long press on q to p, upper or lower case, posts the matching task (q to KeyOneTask
        // through p to KeyZeroTask) 500 ms later on a new Handler, and returns true so the
        // superclass does not handle the press. Each long press posts a new task.
        if (popupKey.codes[0] == 'q' || popupKey.codes[0] == 'Q') {

            new Handler().postDelayed(new KeyOneTask(this), 500);
        } else if (popupKey.codes[0] == 'w' || popupKey.codes[0] == 'W') {

            new Handler().postDelayed(new KeyTwoTask(this), 500);
        } else if (popupKey.codes[0] == 'e' || popupKey.codes[0] == 'E') {

            new Handler().postDelayed(new KeyThreeTask(this), 500);
        } else if (popupKey.codes[0] == 'r' || popupKey.codes[0] == 'R') {

            new Handler().postDelayed(new KeyFourTask(this), 500);
        } else if (popupKey.codes[0] == 't' || popupKey.codes[0] == 'T') {

            new Handler().postDelayed(new KeyFiveTask(this), 500);
        } else if (popupKey.codes[0] == 'y' || popupKey.codes[0] == 'Y') {

            new Handler().postDelayed(new KeySixTask(this), 500);
        } else if (popupKey.codes[0] == 'u' || popupKey.codes[0] == 'U') {

            new Handler().postDelayed(new KeySevenTask(this), 500);
        } else if (popupKey.codes[0] == 'i' || popupKey.codes[0] == 'I') {

            new Handler().postDelayed(new KeyEightTask(this), 500);
        } else if (popupKey.codes[0] == 'o' || popupKey.codes[0] == 'O') {

            new Handler().postDelayed(new KeyNineTask(this), 500);
        } else if (popupKey.codes[0] == 'p' || popupKey.codes[0] == 'P') {

            new Handler().postDelayed(new KeyZeroTask(this), 500);
        } else {
            // Other keys keep the superclass long-press handling, and its result is returned.
            return super.onLongPress(popupKey);
        }
        return true;
    }

    /**
     * Returns whatever listener is set on the given view. The ten variants keyOneActionListener to
     * keyZeroActionListener have identical bodies.
     */
    public static OnKeyboardActionListener keyOneActionListener(PhotoKeyboardView keyboardView) {
        return keyboardView.getOnKeyboardActionListener();
    }

    public static OnKeyboardActionListener keyTwoActionListener(PhotoKeyboardView keyboardView) {
        return keyboardView.getOnKeyboardActionListener();
    }

    public static OnKeyboardActionListener keyThreeActionListener(PhotoKeyboardView keyboardView) {
        return keyboardView.getOnKeyboardActionListener();
    }

    public static OnKeyboardActionListener keyFourActionListener(PhotoKeyboardView keyboardView) {
        return keyboardView.getOnKeyboardActionListener();
    }

    public static OnKeyboardActionListener keyFiveActionListener(PhotoKeyboardView keyboardView) {
        return keyboardView.getOnKeyboardActionListener();
    }

    public static OnKeyboardActionListener keySixActionListener(PhotoKeyboardView keyboardView) {
        return keyboardView.getOnKeyboardActionListener();
    }

    public static OnKeyboardActionListener keySevenActionListener(PhotoKeyboardView keyboardView) {
        return keyboardView.getOnKeyboardActionListener();
    }

    public static OnKeyboardActionListener keyEightActionListener(PhotoKeyboardView keyboardView) {
        return keyboardView.getOnKeyboardActionListener();
    }

    public static OnKeyboardActionListener keyNineActionListener(PhotoKeyboardView keyboardView) {
        return keyboardView.getOnKeyboardActionListener();
    }

    public static OnKeyboardActionListener keyZeroActionListener(PhotoKeyboardView keyboardView) {
        return keyboardView.getOnKeyboardActionListener();
    }

    public void redrawAllKeys(InputMethodSubtype subtype) {
        // The subtype argument is not used. Invalidating every key triggers a full onDraw, which
        // rereads the theme and text settings.
        invalidateAllKeys();
    }

    /**
     * Paints the resource drawableId stretched over the key's full rectangle. The resource is looked
     * up again on every call.
     */
    public final void drawKeyDrawable(int drawableId, Canvas canvas, Keyboard.Key key) {
        // The drawable's state is copied from the key (for example pressed), so a selector
        // resource shows the matching look. Keys whose first code is 0 are left in the drawable's
        // default state.
        Drawable drawable = getContext().getResources().getDrawable(drawableId);
        int[] drawableState = key.getCurrentDrawableState();
        if (key.codes[0] != 0) {
            drawable.setState(drawableState);
        }
        final int left = key.x;
        final int top = key.y;
        final int right = key.x + key.width;
        final int bottom = key.y + key.height;

        // Bounds are the key's own rectangle, so the background fills the key exactly whatever the
        // drawable's intrinsic size.
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }

    /**
     * Three-argument constructor that passes a default style attribute to KeyboardView.
     */
    public PhotoKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
