/*
 * Walks the app's start-up chain under Robolectric and reports each screen it reaches. launch
 * builds the splash, prints it, advances the main looper three seconds so a delayed start can
 * fire, then builds each activity the previous one started, passing it the same intent, until none
 * or a non-app intent is started. print lists the visible texts through texts and then tries to
 * render the window to a PNG. main runs launch through JUnit so the walk can run as a plain
 * program.
 */
package com.velvoro.photo.picture.english.keyboard.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvoro.photo.picture.english.keyboard.free.PhotoKeyboardActivities.PhotoKeyboardSplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would: the launcher activity, the splash delay, then whatever screen is
 * showing, printed with the texts of its visible views (and a PNG of it where native graphics run).
 * Run with: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    public static void main(String[] args) {
        // Runs only the launch method, through the Robolectric runner declared on the class; the
        // exit code is 0 when it passed and 1 otherwise.
        System.exit(new JUnitCore().run(Request.method(Launcher.class, "launch")).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Activity splash = Robolectric.buildActivity(PhotoKeyboardSplashActivity.class).setup().get();
        print(splash);
        // Moves the paused main looper's clock forward 3000 ms so delayed work posted by the
        // splash runs; if the splash waits longer than this, next stays null and only the splash
        // is printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // An intent with no component (such as a permission request) is not one of the app's screens.
        while (next != null && next.getComponent() != null) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            // Runs work the new screen posted while starting, so the printed views reflect it.
            shadowOf(Looper.getMainLooper()).idle();
            print(controller.get());
            // Two screens that keep starting each other would make this loop run forever.
            next = shadowOf(controller.get()).getNextStartedActivity();
        }
    }

    private static void print(Activity activity) {
        System.out.println("Showing: " + activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView(), "  ");
        View root = activity.getWindow().getDecorView().getRootView();
        try {
            // Lays the window out at a fixed 480 by 800 pixels so the image size does not depend
            // on the emulated display.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            // Named by the activity's simple name under target, so a later run overwrites the
            // image; if the folder is missing the stream throws and only the note below is
            // printed.
            File png = new File("target", activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  (screen written to " + png.getAbsolutePath() + ")");
        } catch (Throwable e) {
            System.out.println("  (no screen image: " + e + ")");
        }
    }

    /**
     * Prints non-empty TextView texts depth first in child order; a view that is not VISIBLE is
     * skipped with its whole subtree, and the indent is passed on unchanged, so every line gets
     * the same indent.
     */
    private static void texts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
