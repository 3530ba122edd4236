/*
 * Reads the app's own PackageInfo through the application context to report the version name and
 * version code.
 */
package app.util;

import android.content.pm.PackageInfo;
import android.os.Build;

import com.rendanex.ztl.app.BaseApplication;

public class AppVersionUtils {

    public static String getVersionName(){
        try {
            PackageInfo packageInfo = BaseApplication.getAppContext().getPackageManager().getPackageInfo(BaseApplication.getAppContext().getPackageName(), 0);
            return packageInfo.versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the lookup throws, the version name falls back to an empty string.
        return "";
    }

    public static long getVersionCode(){
        try {
            PackageInfo packageInfo = BaseApplication.getAppContext().getPackageManager().getPackageInfo(BaseApplication.getAppContext().getPackageName(), 0);

            // getLongVersionCode exists from Android P on; older levels read the int versionCode
            // field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return packageInfo.getLongVersionCode();
            } else {
                return packageInfo.versionCode;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the lookup throws, the version code falls back to 0.
        return 0;
    }
}
