// Stand-in for the JPush SDK's JPushInterface: no push channel; it keeps the current alias in
// memory.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static String alias;

    public static void setDebugMode(boolean enable) {
    }

    public static void init(Context context) {
    }

    /** Binds the alias to this device; the sequence number only tags the (absent) async result. */
    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
