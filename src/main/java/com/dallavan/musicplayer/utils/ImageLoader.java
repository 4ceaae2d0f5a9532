package com.dallavan.musicplayer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Decodes an image file scaled to a target width and turned upright from its EXIF orientation.
 */
public class ImageLoader {
    private Context context;
    private int targetWidth;
    private int targetHeight;
    /**
     * Rotation in degrees for the current load; loadBitmap sets it before decodeScaled reads it.
     */
    float rotation;

    public ImageLoader(Context c) {
        this.context = c;
    }

    private void computeTargetSize(String selectedImagePath, int screenWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(selectedImagePath, options);
        // Reads the bounds only. The height is width divided by width/height, so a 2000x1000
        // image at width 500 gives a height of 250.
        float aspectRatio = (options.outWidth / (float) options.outHeight);
        targetHeight = (int) (screenWidth / aspectRatio);
        targetWidth = screenWidth;
    }

    private float readExifRotation(String path) {
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
            return 0f;
        }
        // A missing tag reads as 1, normal orientation, which gives 0 degrees. Flip orientations
        // also give 0.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90F;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180F;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270F;
        } else {
            return 0F;
        }
    }

    private Bitmap decodeScaled(String path, int reqWidth, int reqHeight) {

        try {
            // decode original dimensions
            BitmapFactory.Options op = new BitmapFactory.Options();
            op.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(path)) {
                BitmapFactory.decodeStream(in, null, op);
            }
            // find a power-of-two sample size close to the requested width
            int scale = 1;
            int scaleWidth = op.outWidth;
            int scaleHeight = op.outHeight;

            // Halves while half the width still exceeds reqWidth; a 4000-wide image with reqWidth
            // 1000 gives scale 2 and a width of 2000.
            while (scaleWidth / 2 > reqWidth) {
                scaleWidth /= 2;
                scaleHeight /= 2;
                scale *= 2;

            }
            // The leftover scale after subsampling is applied by the matrix; the real decoded size
            // can differ slightly from the halved estimate.
            float px = (float) reqWidth / scaleWidth;
            float py = (float) reqHeight / scaleHeight;
            op.inJustDecodeBounds = false;
            op.inDither = false;
            op.inSampleSize = scale;
            op.inScaled = false;
            op.inPreferredConfig = Bitmap.Config.ARGB_8888;

            Bitmap decodedBitmap;
            try (FileInputStream in = new FileInputStream(path)) {
                decodedBitmap = BitmapFactory.decodeStream(in, null, op);
            }
            if (decodedBitmap == null) {
                return null;
            }
            Matrix matrix = new Matrix();
            // resize the bit map
            matrix.postScale(px, py);
            // The rotation is applied after the scaling, so the output dimensions swap for 90 and
            // 270 degrees.
            matrix.postRotate(rotation);
            return Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true);

        } catch (IOException e) {
            // A missing or unopenable file (or a failed close) reaches here; the user gets a toast
            // and null comes back.
            ToastUtils.showToast(context, "Image format not supported...please choose other image...", Toast.LENGTH_SHORT);
            return null;
        }
    }

    /**
     * The order matters: rotation must be set before decodeScaled uses it.
     */
    public Bitmap loadBitmap(String path, int width) {
        this.rotation = readExifRotation(path);
        computeTargetSize(path, width);
        return (decodeScaled(path, targetWidth, targetHeight));
    }

}
