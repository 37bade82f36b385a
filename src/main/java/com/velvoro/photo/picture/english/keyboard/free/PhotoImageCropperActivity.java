/*
 * Lets the user take a camera photo (request 11) or pick one from the gallery (request 12), shows
 * it in a CropImageView, and only then reveals the crop button. A failed or cancelled pick reopens
 * the source dialog, so the screen loops until an image loads or the user chooses Cancel. Cancel
 * and Back return to MainFragmentPagerActivity with the view's current image URI as the "imageUri"
 * extra. ImageSaveTask writes a bitmap as a JPEG into an app-private folder off the main thread,
 * stores that folder's path under "selfieImagePath" and then opens the main screen.
 */
package com.velvoro.photo.picture.english.keyboard.free;

import android.support.v7.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.theartofdev.edmodo.cropper.CropImageView;

import app.ui.listeners.CropClickListener;

import app.ui.helpers.KeyboardPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public class PhotoImageCropperActivity extends AppCompatActivity {

    public KeyboardPreferences prefHelper;
    public Button cropButton;
    public CropImageView cropImageView;
    /**
     * imageFile and imageUri are set by the Take Photo branch, and imageUri is read back in
     * onActivityResult for request 11, so the URI must still be held when the camera returns.
     */
    public File imageFile;
    public Uri imageUri;
    public Context context;
    public ProgressDialog progressDialog;
    public android.app.AlertDialog.Builder dialogBuilder;

    @SuppressLint("IntentReset")
    public void showImageSourceDialog() {
        final CharSequence[] imageSources = new CharSequence[]{"Take Photo", "Choose from Library", "Cancel"};
        dialogBuilder = new android.app.AlertDialog.Builder(this);
        dialogBuilder.setTitle("Select profile Photo!");
        // Not cancelable: Back and outside taps cannot close it, so the user has to choose one of
        // the three items.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setItems(imageSources, (dialog, which) -> {
            if (imageSources[which].equals("Take Photo")) {
                dialog.dismiss();
                try {
                    // The name is the full timestamp in milliseconds, so a file looks like
                    // "1765900000437.jpg" and earlier photos keep their own names.
                    String imageName = Calendar.getInstance().getTimeInMillis() + "";
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), imageName + ".jpg");
                    // Above API 23 the camera app gets a content URI from FileProvider under the
                    // authority package name plus ".provider"; older versions hand over a plain
                    // file URI.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        imageUri = FileProvider.getUriForFile(context, getPackageName() + ".provider", imageFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    } else {
                        imageUri = Uri.fromFile(imageFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    }
                    startActivityForResult(takePictureIntent, 11);
                } catch (Exception e) {
                    Toast.makeText(context, "Allow camera permission from settings", Toast.LENGTH_LONG).show();
                }
            } else if (imageSources[which].equals("Choose from Library")) {
                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pickIntent.setType("image/*");
                startActivityForResult(Intent.createChooser(pickIntent, "Select File"), 12);
            } else if (imageSources[which].equals("Cancel")) {
                dialog.dismiss();
                Intent mainActivityIntent = new Intent(context, MainFragmentPagerActivity.class);
                mainActivityIntent.putExtra("imageUri", cropImageView.getImageUri());
                startActivity(mainActivityIntent);
                finish();
            }
        });
        dialogBuilder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_cropper);
        setTitle("Image Cropper");
        prefHelper = new KeyboardPreferences(this);
        context = this;
        cropImageView = findViewById(R.id.ivCropper);
        cropButton = findViewById(R.id.btnCrop);
        // Hidden until onActivityResult has loaded an image, so cropping cannot start on an empty
        // view.
        cropButton.setVisibility(View.INVISIBLE);
        showImageSourceDialog();
        cropButton.setOnClickListener(new CropClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera was told to write to imageUri, so that stored URI is loaded instead of
        // anything in data; the gallery result (12) carries its URI in data.getData().
        if (requestCode == 11 && resultCode == RESULT_OK) {
            cropImageView.setImageUriAsync(imageUri);
            cropImageView.a(19, 11);
            cropButton.setVisibility(View.VISIBLE);
        } else if (requestCode == 12 && resultCode == RESULT_OK) {
            cropImageView.setImageUriAsync(data.getData());
            cropImageView.a(19, 11);
            cropButton.setVisibility(View.VISIBLE);
        } else {
            showImageSourceDialog();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super has already finished the activity, but the main screen is still started here with
        // the current image URI.
        Intent mainActivityIntent = new Intent(context, MainFragmentPagerActivity.class);
        mainActivityIntent.putExtra("imageUri", cropImageView.getImageUri());
        startActivity(mainActivityIntent);
        finish();
    }

    /**
     * Overwrites the single file KB_BACK.jpg in the private "imageDir" folder at JPEG quality 50
     * and returns the folder's path, not the file's, so readers must append the file name. Write
     * errors are only printed, and the path is returned even when nothing was saved.
     */
    private String saveBitmap(Bitmap bitmap) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, "KB_BACK.jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
// Use the compress method on the BitMap object to write image to the OutputStream
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return (directory.getAbsolutePath());
    }

    /**
     * doInBackground saves the first bitmap in params. onPostExecute stores the returned folder path
     * and opens the main screen without an image extra.
     */
    public class ImageSaveTask extends AsyncTask<Bitmap, Void, String> {

        @Override
        protected String doInBackground(Bitmap... params) {
            return saveBitmap(params[0]);
        }

        @Override
        protected void onPostExecute(String selfieImagesFolderPath) {
            // The path is stored and committed before the dialog is dismissed and the next screen
            // starts.
            prefHelper.editor.putString("selfieImagePath", selfieImagesFolderPath);
            prefHelper.editor.commit();
            Log.d("MyBitMap", selfieImagesFolderPath);
            progressDialog.dismiss();
            Intent mainActivityIntent = new Intent(context, MainFragmentPagerActivity.class);
            startActivity(mainActivityIntent);
            finish();
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before doInBackground; the dialog is shown only while the
            // activity is not finishing, so it is not put on a closing window.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Wait...");
            if (!isFinishing()) {
                progressDialog.show();
            }
        }
    }
}
