/*
 * Takes the cropped bitmap from the activity's crop view and passes it to the activity's inner
 * ImageSaveTask. The task runs on AsyncTask's shared thread-pool executor, so its background work
 * does not block the UI thread.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.velvoro.photo.picture.english.keyboard.free.PhotoImageCropperActivity;

public class CropClickListener implements View.OnClickListener {
    public final PhotoImageCropperActivity activity;

    public CropClickListener(PhotoImageCropperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Bitmap croppedImage = activity.cropImageView.getCroppedImage();
        // The task is an inner class, so it is created through the activity instance.
        PhotoImageCropperActivity.ImageSaveTask task = activity.new ImageSaveTask();
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Bitmap[]{croppedImage});
    }
}
