/*
 * Caches two display metrics objects in static fields and loads them only on first use through
 * ensureMetrics. realMetrics holds the resource display metrics. metrics holds a copy of those
 * values with its width and height replaced by the full display size from the window manager.
 * Later calls to ensureMetrics return at once because metrics is non-null, and callers read both
 * values through the static getters.
 */
package app.screen;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ScreenUtil {

    /**
     * Set only by loadMetrics or setMetrics; it stays null until one of them runs.
     */
    public static DisplayMetrics metrics;

    public static DisplayMetrics getMetrics() {
        return metrics;
    }

    /**
     * 读取屏幕尺寸。兼容低版本。
     *
     * @param context 上下文参数。
     */
    public static void loadMetrics(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        setRealMetrics(displayMetrics);

        // Copies density and the other fields first, so only the size fields differ from the
        // resource metrics.
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.setTo(displayMetrics);
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // On API 17 and later this fills the copy with the full display size.
                display.getRealMetrics(metrics);
            } else {
                // For < 4.2, we use reflection to get the dimensions
                try {
                    // Below API 17 the raw size getters are reached through reflection, and any
                    // reflection failure is rethrown as a RuntimeException.
                    Method mGetRawH = Display.class.getMethod("getRawHeight");
                    int width = (Integer)Display.class.getMethod("getRawWidth").invoke(display);
                    metrics.widthPixels = width;
                    metrics.heightPixels = (Integer)mGetRawH.invoke(display);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Error getting real dimensions for API level < 17", e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Error getting real dimensions for API level < 17", e);
                } catch (NoSuchMethodException e) {
                    throw new RuntimeException("Error getting real dimensions for API level < 17", e);
                }
            }
        } else {
            // Without a window manager, loading ends in an error instead of leaving metrics unset.
            throw new AssertionError();
        }

        setMetrics(metrics);
    }

    public static void setMetrics(DisplayMetrics metrics) {
        ScreenUtil.metrics = metrics;
    }

    /**
     * Holds the resource display metrics object passed in by loadMetrics, as opposed to the
     * resized copy held in metrics.
     */
    public static DisplayMetrics realMetrics;

    @Deprecated
    public static DisplayMetrics getRealMetrics() {
        return realMetrics;
    }

    public static void ensureMetrics(Context context) {
        // Only metrics is checked, so once it is set, later contexts never reload either value.
        if (getMetrics() != null) return;

        loadMetrics(context);
    }

    public static void setRealMetrics(DisplayMetrics metrics) {
        realMetrics = metrics;
    }

}
