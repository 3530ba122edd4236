// Stand-in for the device's media store (the provider behind MediaStore, which the gallery app
// reads): insert gives a new content://media/... row whose file is a cache file; the app's
// openOutputStream of that row writes the file (through the resolver's registered stream, as
// Robolectric's descriptors cannot be closed on this JVM); update and delete answer as for one row.
// Registered by the tests whose screens save an image for sharing.
package com.rendanex.ztl.invest;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Shadows;

public class MediaStoreStandIn extends ContentProvider {

    final Map<Uri, File> files = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri row = Uri.withAppendedPath(uri, String.valueOf(files.size() + 1));
        File file = new File(getContext().getCacheDir(), "media-" + (files.size() + 1) + "-"
                + values.getAsString("_display_name"));
        files.put(row, file);
        Shadows.shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                return null;
            }
        });
        return row;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return files.containsKey(uri) ? 1 : 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return files.remove(uri) != null ? 1 : 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return files.containsKey(uri) ? "image/jpeg" : null;
    }
}
