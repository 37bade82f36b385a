// Stands in for the cropper library's CropImageView: a small working replacement written for this project, not the library.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows an image and crops the largest centred rectangle with the chosen aspect ratio from it.
 * There is no crop window to drag; with no aspect ratio set the whole image is the crop.
 */
public class CropImageView extends ImageView {
    private Uri imageUri;
    private Bitmap bitmap;
    private int aspectRatioX;
    private int aspectRatioY;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads and shows the image. Despite the name, it is decoded on the calling thread. */
    public void setImageUriAsync(Uri uri) {
        imageUri = uri;
        bitmap = null;
        if (uri != null) {
            try {
                InputStream in = getContext().getContentResolver().openInputStream(uri);
                if (in != null) {
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                }
            } catch (IOException e) {
                bitmap = null;
            }
        }
        setImageBitmap(bitmap);
    }

    public Uri getImageUri() {
        return imageUri;
    }

    /** Fixes the aspect ratio of the crop to aspectRatioX : aspectRatioY. */
    public void a(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    /** The largest centred part of the image with the aspect ratio, or null when nothing is loaded. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            if ((long) width * aspectRatioY > (long) height * aspectRatioX) {
                // Wider than the ratio: keep the full height.
                cropWidth = (int) ((long) height * aspectRatioX / aspectRatioY);
            } else {
                // Taller than (or equal to) the ratio: keep the full width.
                cropHeight = (int) ((long) width * aspectRatioY / aspectRatioX);
            }
        }
        return Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }
}
