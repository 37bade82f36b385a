package app.ui.listeners;

import android.graphics.Bitmap;
import android.view.View;

import com.velvoro.photo.picture.english.keyboard.free.PhotoImageCropperActivity;

import e.a.a.a.a.c.d_2;

public class CropClickListener implements View.OnClickListener {
    public final PhotoImageCropperActivity activity;

    public CropClickListener(PhotoImageCropperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The crop is taken on the click itself and then handed to the task as a one-element
        // array.
        Bitmap croppedImage = activity.cropImageView.getCroppedImage();
        d_2 task = activity.new ImageSaveTask();
        task.a(d_2.i, new Bitmap[]{croppedImage});
    }
}
