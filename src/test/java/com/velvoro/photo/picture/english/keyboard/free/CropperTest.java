/*
 * Robolectric tests of PhotoImageCropperActivity, with native graphics so bitmaps really encode
 * and decode. Each test opens the activity, which shows a three-item source dialog; choose clicks
 * an item and returns any intent started for a result, and results are fed back through the
 * activity's shadow. Photos are 400 by 300, and after cropping the tests expect a full-width 19:11
 * cut, saved as a JPEG named KB_BACK.jpg in the app's imageDir, with that folder's path stored in
 * preferences. Finishing a crop, cancelling the dialog and pressing back each start the themes
 * screen and finish the activity.
 */
package com.velvoro.photo.picture.english.keyboard.free;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The photo cropper, opened as the Selfie tab opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropperTest {
    /**
     * The class name each exit path is expected to start.
     */
    static final String THEMES = MainFragmentPagerActivity.class.getName();
    final Application app = RuntimeEnvironment.getApplication();
    PhotoImageCropperActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(PhotoImageCropperActivity.class).setup().get();
        // Runs pending main-looper work so the source dialog is showing before choose looks for
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses an item of the showing source dialog; returns the intent it started, if any. */
    Intent choose(int item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Item order is fixed, which is how tests index them: 0 Take Photo, 1 Choose from Library,
        // 2 Cancel.
        assertEquals(asList("Take Photo", "Choose from Library", "Cancel"), asList(shadowOf(dialog).getItems()));
        shadowOf(dialog).clickOnItem(item);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Null when the item started nothing for a result, as with Cancel.
        return started == null ? null : started.intent;
    }

    static void photo(Bitmap.CompressFormat format, OutputStream out) throws Exception {
        // Closes the stream the caller opened, even if compress throws; quality 90 matters only
        // for JPEG, since PNG is lossless.
        try (OutputStream o = out) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(format, 90, o);
        }
    }

    void pick() throws Exception {
        File input = new File(app.getCacheDir(), "picked.png");
        photo(Bitmap.CompressFormat.PNG, new FileOutputStream(input));
        // The file's Uri returns as the library result's data; the crop button becoming visible
        // shows the image loaded.
        shadowOf(activity).receiveResult(choose(1), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(input)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnCrop).getVisibility());
    }

    String nextStarted() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void pickedPhotoIsCroppedAndSavedAsTheKeyboardBackground() throws Exception {
        pick();
        // Running AsyncTasks inline lets the save finish within the click and the idle that
        // follows.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity.findViewById(R.id.btnCrop).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File folder = app.getDir("imageDir", 0);
        // The preference holds the folder path, not the file path.
        assertEquals(folder.getAbsolutePath(), app.getSharedPreferences("keyboardSettings", 0)
                .getString("selfieImagePath", null));
        byte[] saved = Files.readAllBytes(new File(folder, "KB_BACK.jpg").toPath());
        // FF D8 FF is the JPEG start-of-image marker, so the background is stored as JPEG even
        // though a PNG was picked.
        assertEquals(asList((byte) 0xFF, (byte) 0xD8, (byte) 0xFF), asList(saved[0], saved[1], saved[2]));
        Bitmap cropped = BitmapFactory.decodeByteArray(saved, 0, saved.length);
        assertEquals(400, cropped.getWidth()); // the whole width of the 4:3 photo,
        // Integer arithmetic: 400 * 11 = 4400, / 19 = 231, which fits within the photo's 300-pixel
        // height.
        assertEquals(400 * 11 / 19, cropped.getHeight()); // cut to 19:11
        assertEquals(THEMES, nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cameraPhotoComesBackThroughTheFileProvider() throws Exception {
        // as on a device, the public Pictures folder lies in the external storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Intent camera = choose(0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri goes through a provider whose authority is the package name plus
        // ".provider".
        assertEquals(app.getPackageName() + ".provider", output.getAuthority());
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                output.getLastPathSegment());
        photo(Bitmap.CompressFormat.JPEG, new FileOutputStream(file)); // the camera app saves it
        try (Cursor c = app.getContentResolver().query(output, null, null, null, null)) {
            // Matching the SIZE column to the file's length shows the Uri resolves to the file
            // just written.
            c.moveToFirst(); // the provider maps the Uri to that file
            assertEquals(file.length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
        // Robolectric on Java 17 cannot close a provider's file descriptor: hand over the bytes
        shadowOf(app.getContentResolver()).registerInputStream(output, new FileInputStream(file));

        // A camera result carries no data, so the activity must load the photo from the output Uri
        // it created.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnCrop).getVisibility());
        CropImageView crop = activity.findViewById(R.id.ivCropper);
        assertEquals(400 * 11 / 19, crop.getCroppedImage().getHeight());
    }

    @Test
    public void cancelledPickShowsTheSourceDialogAgain() {
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        // A new dialog instance appears rather than the first one being shown again.
        shadowOf(activity).receiveResult(choose(1), Activity.RESULT_CANCELED, null);
        assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void cancelAndBackReturnToTheThemesScreen() throws Exception {
        choose(2);
        assertEquals(THEMES, nextStarted());
        assertTrue(activity.isFinishing());

        // A fresh activity in the same test checks that back after a pick also leaves for the
        // themes screen.
        open();
        pick();
        activity.onBackPressed();
        assertEquals(THEMES, nextStarted());
        assertTrue(activity.isFinishing());
    }
}
