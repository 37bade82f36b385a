/*
 * Renders the keyboard view to bitmaps under native graphics and checks pixel colours for themes,
 * font styles and the photo background. draw stores a theme, starts input again so the service
 * builds its view, lays it out 320 pixels wide and draws it. count and near inspect key
 * rectangles, adding the view's top padding to each key's y. The harness and a preferences object
 * on the same service are fields, so each test starts on theme 0 and stores settings through them
 * before drawing.
 */
package com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardClasses;

import static android.text.InputType.TYPE_CLASS_TEXT;
import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.inputmethodservice.Keyboard;
import android.view.View;

import app.ui.helpers.KeyboardPreferences;
import com.velvoro.photo.picture.english.keyboard.free.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeyboardDrawingTest {
    private final ImeHarness h = new ImeHarness(0);
    private final KeyboardPreferences settings = new KeyboardPreferences(h.ime);

    /** Switches to the theme (the view is rebuilt on the next input start) and draws the keys. */
    private Bitmap draw(int theme) {
        ImeHarness.setTheme(theme);
        h.start(TYPE_CLASS_TEXT, 0);
        PhotoKeyboardView view = PhotoSoftKeyboard.keyboardView;
        // Width is exact and height unspecified, so the view picks its own height for 320 pixels
        // of width.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // A zero width or height here would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Counts pixels near the colour over x in [key.x, key.x + width) and y in [key.y, key.y +
     * height), each y read below the top padding.
     */
    private static int count(Bitmap bitmap, Keyboard.Key key, int colour) {
        int n = 0;
        for (int x = key.x; x < key.x + key.width; x++)
            for (int y = key.y; y < key.y + key.height; y++)
                if (near(bitmap.getPixel(x, y + PhotoSoftKeyboard.keyboardView.getPaddingTop()), colour)) n++;
        return n;
    }

    /**
     * Each RGB channel must differ by less than 12 and alpha is ignored: 0xFF2040C0 and 0xFF2A48B8
     * match (differences 10, 8, 8), 0xFF2040D0 does not (blue differs by 16).
     */
    private static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) < 12 && Math.abs(Color.green(a) - Color.green(b)) < 12
                && Math.abs(Color.blue(a) - Color.blue(b)) < 12;
    }

    @Test
    public void keysGetTheThemesDrawableAndLabelColourAndSelfieThemesTheStoredColour() {
        // The same stored text colour holds for all three draws.
        settings.setTextColor(4);
        int[] themes = {8, 12, 25};
        // Selfie keys are see-through over the photo, so only the plain key colours are compared.
        int[] keys = {R.color.ptkb9_key, 0, R.color.simple6_key};
        int[] labels = {0xFFE91E63, 0xFFB71C1C, Color.WHITE};
        for (int i = 0; i < 3; i++) {
            Bitmap bitmap = draw(themes[i]);
            Keyboard.Key q = h.layout().getKeys().get(0);
            // One pixel 1 in from the first key's left edge and 2 up from its bottom must equal
            // the resolved key colour exactly; theme 12 has 0 here and skips this check.
            if (keys[i] != 0) assertEquals("theme " + themes[i], h.ime.getColor(keys[i]), bitmap.getPixel(q.x + 1, q.y + q.height - 2));
            // More than 10 near pixels counts as the label being drawn in that colour, which
            // allows for antialiased edges.
            assertTrue("theme " + themes[i], count(bitmap, q, labels[i]) > 10);
        }
    }

    @Test
    public void eachStoredFontStyleDrawsTheLabelsInItsOwnFont() {
        List<Bitmap> drawn = new ArrayList<>();
        // Each of styles 0 to 5 is drawn on theme 12 and must differ from every earlier bitmap, so
        // two styles drawing the same font fail.
        for (int style = 0; style <= 5; style++) {
            settings.setFontStyle(style);
            Bitmap bitmap = draw(12);
            for (Bitmap other : drawn) assertFalse("style " + style, bitmap.sameAs(other));
            drawn.add(bitmap);
        }
    }

    @Test
    public void selfieThemesShowTheSavedPhotoThroughTheKeysWithOnlyTheAppsLabelsOrTheFallback() throws Exception {
        // The photo is saved as KB_BACK.jpg in the service's private imageDir folder, and the
        // folder path, not the file, is stored as selfieImagePath.
        File folder = h.ime.getDir("imageDir", Context.MODE_PRIVATE);
        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF2040C0);
        try (FileOutputStream out = new FileOutputStream(new File(folder, "KB_BACK.jpg"))) {
            // JPEG at quality 50 shifts the flat colour slightly, which near allows for.
            photo.compress(Bitmap.CompressFormat.JPEG, 50, out);
        }
        settings.editor.putString("selfieImagePath", folder.getPath()).commit();
        Bitmap drawn = draw(14);
        Keyboard.Key a = h.layout().getKeys().get(10);
        // gapX is half of the 11th key's x and gapY that key's vertical middle below the padding,
        // a point left of the key where only the background shows; a key at x 16 gives gapX 8.
        int gapX = a.x / 2, gapY = a.y + a.height / 2 + PhotoSoftKeyboard.keyboardView.getPaddingTop();
        int shown = drawn.getPixel(gapX, gapY);
        assertTrue(Integer.toHexString(shown), near(shown, 0xFF2040C0));
        // Around the black label of A only the key's colour over the photo, black and their blends show.
        int top = PhotoSoftKeyboard.keyboardView.getPaddingTop(), key = drawn.getPixel(a.x + 1, a.y + top + 1);
        assertFalse(Integer.toHexString(key), near(key, 0xFF2040C0));
        for (int x = a.x; x < a.x + a.width; x++)
            for (int y = a.y + top; y < a.y + top + a.height; y++) {
                int p = drawn.getPixel(x, y);
                // t is the pixel's brightness over the key colour's: key 0xFF8080A0 (sum 416) and
                // pixel 0xFF404050 (sum 208) give t 0.5 and an expected 0x404050, so every pixel
                // must be a blend of the key colour toward black, at most 5% brighter.
                float t = (Color.red(p) + Color.green(p) + Color.blue(p)) / (float) (Color.red(key) + Color.green(key) + Color.blue(key));
                assertTrue(x + "," + y + " " + Integer.toHexString(p), t <= 1.05f && near(p, Color.rgb((int) (t * Color.red(key)), (int) (t * Color.green(key)), (int) (t * Color.blue(key)))));
            }
        // An empty path makes theme 15 show its fallback, expected to match the top-left pixel of
        // ptkb2_bg in the same gap.
        settings.editor.putString("selfieImagePath", "").commit();
        int fallback = BitmapFactory.decodeResource(h.ime.getResources(), R.drawable.ptkb2_bg).getPixel(0, 0);
        assertEquals(fallback, draw(15).getPixel(gapX, gapY));
    }
}
