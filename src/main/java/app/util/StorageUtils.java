package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.rendanex.ztl.app.BaseApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App directories (all under the app's own external storage, falling back to internal storage)
 * and Uris for camera output and crop results.
 */
public class StorageUtils {

    public static final String DIR_IMAGE = "image";
    public static final String DIR_PDF = "pdf";
    public static final String DIR_APK = "apk";

    public static String getExternalCacheDirPath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The app-specific external files directory of the given type, created if missing.
     */
    public static String getExternalFilesDirPath(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getImageDir(Context context) {
        return getExternalFilesDirPath(context, DIR_IMAGE);
    }

    /**
     * Creates the image, pdf and apk directories and the cache directory.
     */
    public static void createAppDirs() {
        Context context = BaseApplication.getAppContext();
        if (context == null) {
            return;
        }
        getImageDir(context);
        getExternalFilesDirPath(context, DIR_PDF);
        getExternalFilesDirPath(context, DIR_APK);
        getExternalCacheDirPath(context);
    }

    /**
     * Uri of a local file, e.g. a crop destination inside the app's directories.
     */
    public static Uri getFileUri(Context context, File file) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return Uri.fromFile(file);
    }

    /**
     * A new, empty gallery entry for the camera app to write into (a content Uri, so it may be
     * handed to another app). Null if the media store refuses the insert.
     */
    public static Uri createImageUri(Context context) {
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        try {
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * File path behind a file or media-store Uri; null when it cannot be resolved.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
