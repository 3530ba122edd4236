package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.UUID;

/**
 * Device identification and WeChat/app presence checks.
 */
public class WeChatUtils {

    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String PREFS_NAME = "device_identity";

    public static final String KEY_DEVICE_ID = "mobile_identification";

    /**
     * The mobile identification sent with every request: a random id made on first use and kept
     * in SharedPreferences, so it stays the same for the life of the install.
     */
    public static synchronized String get(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).commit();
        }
        return id;
    }

    public static boolean isWeChatInstalled(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true);
        return api.isWXAppInstalled();
    }

    public static boolean isWeChatNotInstalled(Context context) {
        return !isWeChatInstalled(context);
    }

    /**
     * True when a running process of this device has the given name (the package name for an
     * app's main process).
     */
    public static boolean isAppAlive(Context context, String processName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (processName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
