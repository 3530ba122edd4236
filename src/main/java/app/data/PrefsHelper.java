/*
 * Wraps one private SharedPreferences file. Each put method writes one value and commits it at
 * once, while the get methods read with fixed defaults.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {

    public SharedPreferences preferences;

    /**
     * Created on the first put and reused by every later put, so all writes go through one editor.
     */
    public SharedPreferences.Editor editor;

    public PrefsHelper(Context context, String sharedPreferencesName) {
        preferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value) {
        if (editor == null) {
            editor = preferences.edit();
        }
        // commit writes synchronously on the calling thread; its success flag is ignored.
        editor.putInt(key, value).commit();
    }

    public void putLong(String key, long value) {
        if (editor == null) {
            editor = preferences.edit();
        }
        editor.putLong(key, value).commit();
    }

    public void putString(String key, String value) {
        if (editor == null) {
            editor = preferences.edit();
        }
        editor.putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        if (editor == null) {
            editor = preferences.edit();
        }
        editor.putBoolean(key, value).commit();
    }

    /**
     * Missing keys read as false here, -1 for int and long, and an empty string for String. A
     * stored -1 or empty string therefore looks the same as an absent key.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public int getInt(String key) {
        return preferences.getInt(key, -1);
    }

    public long getLong(String key) {
        return preferences.getLong(key, -1);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
