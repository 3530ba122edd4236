package app.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes images to the gallery and PDFs to Downloads through the media store. Each method returns
 * the content Uri of the saved item, or null on failure. Runs blocking I/O: call off the main
 * thread.
 */
public class MediaSaveUtils {

    /**
     * Saves the bitmap as a JPEG in Pictures. A null or empty name gets a time-stamped one.
     */
    public static Uri saveBitmapToGallery(Context context, Bitmap bitmap, String name) {
        if (context == null || bitmap == null) {
            return null;
        }
        if (TextUtils.isEmpty(name)) {
            name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date()) + ".jpg";
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.TITLE, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = null;
        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return null;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    throw new IllegalStateException("bitmap not written");
                }
            }
            markDone(resolver, uri);
            return uri;
        } catch (Exception e) {
            Logger.d("save bitmap failed: " + e);
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            return null;
        }
    }

    /**
     * Copies the PDF into the public Downloads folder under the given name (the file's own name
     * when empty).
     */
    public static Uri savePdfToDownloads(Context context, File pdf, String name) {
        if (context == null || pdf == null || !pdf.exists()) {
            return null;
        }
        if (TextUtils.isEmpty(name)) {
            name = pdf.getName();
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.TITLE, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
        Uri collection;
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            dir.mkdirs();
            values.put(MediaStore.MediaColumns.DATA, new File(dir, name).getAbsolutePath());
            collection = MediaStore.Files.getContentUri("external");
        }
        Uri uri = null;
        try {
            uri = resolver.insert(collection, values);
            if (uri == null) {
                return null;
            }
            try (InputStream in = new FileInputStream(pdf); OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null) {
                    throw new IllegalStateException("no output stream");
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            markDone(resolver, uri);
            return uri;
        } catch (Exception e) {
            Logger.d("save pdf failed: " + e);
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            return null;
        }
    }

    /**
     * Makes an item written with IS_PENDING visible to other apps.
     */
    public static void markDone(ContentResolver resolver, Uri uri) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues done = new ContentValues();
            done.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(uri, done, null, null);
        }
    }
}
