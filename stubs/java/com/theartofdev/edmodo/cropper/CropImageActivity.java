// Stand-in for Android-Image-Cropper's CropImageActivity (must be declared in the manifest, as
// for the library): no UI. It decodes the source image (EXIF rotation applied), centre-crops it
// to the aspect ratio when fixed, scales it down to the requested size, writes a JPEG to the
// output URI (a cache file when none) and finishes with RESULT_OK and that URI, or with
// CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE when the image cannot be read or written.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    private static final int MAX_DECODE_SIZE = 2048;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent in = getIntent();
        // The crop starts at once on a background thread and no screen is shown, whereas the
        // library's activity shows an interactive crop view and waits for the user to confirm.
        new Thread(() -> {
            Uri result = null;
            try {
                result = crop(in);
            } catch (IOException | RuntimeException e) {
                result = null;
            }
            Uri done = result;
            runOnUiThread(() -> {
                if (done != null) {
                    setResult(RESULT_OK, new Intent().setData(done));
                } else {
                    setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE);
                }
                finish();
            });
        }, "crop-image").start();
    }

    private Uri crop(Intent in) throws IOException {
        Uri source = in.getParcelableExtra(CropImage.EXTRA_SOURCE);
        Uri output = in.getParcelableExtra(CropImage.EXTRA_OUTPUT);
        if (source == null) {
            return null;
        }
        Bitmap bitmap = decode(source);
        if (bitmap == null) {
            return null;
        }
        int degrees = rotation(source);
        // Sizes below are in the decoded (unrotated) image, so a quarter turn swaps the axes.
        boolean swap = degrees == 90 || degrees == 270;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int x = 0;
        int y = 0;
        if (in.getBooleanExtra(CropImage.EXTRA_FIX_ASPECT, false)) {
            int ax = Math.max(1, in.getIntExtra(swap ? CropImage.EXTRA_ASPECT_Y : CropImage.EXTRA_ASPECT_X, 1));
            int ay = Math.max(1, in.getIntExtra(swap ? CropImage.EXTRA_ASPECT_X : CropImage.EXTRA_ASPECT_Y, 1));
            if ((long) w * ay > (long) h * ax) {
                int cw = (int) ((long) h * ax / ay);
                x = (w - cw) / 2;
                w = cw;
            } else {
                int ch = (int) ((long) w * ay / ax);
                y = (h - ch) / 2;
                h = ch;
            }
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        int reqW = in.getIntExtra(swap ? CropImage.EXTRA_HEIGHT : CropImage.EXTRA_WIDTH, 0);
        int reqH = in.getIntExtra(swap ? CropImage.EXTRA_WIDTH : CropImage.EXTRA_HEIGHT, 0);
        if (reqW > 0 && reqH > 0) {
            float scale = Math.min(1f, Math.min((float) reqW / w, (float) reqH / h));
            matrix.postScale(scale, scale);
        }
        // The kept area is always the centred region computed above, never a window the user
        // chose. The only rotation applied comes from the EXIF tag.
        Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, Math.max(1, w), Math.max(1, h), matrix, true);
        if (output == null) {
            output = Uri.fromFile(File.createTempFile("cropped", ".jpg", getCacheDir()));
        }
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
        }
        return output;
    }

    private Bitmap decode(Uri source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= MAX_DECODE_SIZE
                || bounds.outHeight / (options.inSampleSize * 2) >= MAX_DECODE_SIZE) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = getContentResolver().openInputStream(source)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private int rotation(Uri source) {
        try (InputStream in = getContentResolver().openInputStream(source)) {
            if (in == null) {
                return 0;
            }
            return new ExifInterface(in).getRotationDegrees();
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
