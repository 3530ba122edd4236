/*
 * Watches device tilt, snaps it to quarter turns and asks the activity to re-evaluate its
 * orientation only when the snapped value changes. forcePortrait overrides all of this by
 * requesting portrait on every reading. sensorLandscape bypasses the system auto-rotate setting
 * and requests sensor-driven orientation instead of unspecified.
 */
package app.ui.helper.orientation;

import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import app.ui.base.BaseActivity;

public class ScreenOrientationListener extends OrientationEventListener {

    public BaseActivity activity;

    // 是否强制竖屏
    public boolean forcePortrait = false;

    // 是否以传感器自动
    public boolean sensorLandscape = false;

    public int lastOrientation = ORIENTATION_UNKNOWN;

    public ScreenOrientationListener(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setSensorLandscape(boolean sensorLandscape) {
        this.sensorLandscape = sensorLandscape;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (activity == null || activity.isFinishing())
            return;

        int preOrientation = lastOrientation;

        if (orientation == ORIENTATION_UNKNOWN) {
            // Resetting to unknown makes the next valid reading count as a change.
            lastOrientation = ORIENTATION_UNKNOWN;
            return;
        }

        // 角度归到 0/90/180/270，不在区间内时保持上次的值
        if (orientation <= 350 && orientation >= 10) {
            // For example, 95 snaps to 90, and 355 or 5 fall to 0 in the else branch. A reading of
            // 45 matches no band and keeps the previous value.
            if (orientation > 80 && orientation < 100) {
                lastOrientation = 90;
            } else if (orientation > 170 && orientation < 190) {
                lastOrientation = 180;
            } else if (orientation > 260 && orientation < 280) {
                lastOrientation = 270;
            }
        } else {
            lastOrientation = 0;
        }

        if (forcePortrait) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }

        try {
            // With system auto-rotate off (value 0), nothing is requested unless sensorLandscape
            // is set. If the setting is missing, the code goes on as if rotation were allowed.
            int rotation = Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            if (rotation == 0 && !sensorLandscape)
                return;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        if (preOrientation != lastOrientation) {
            if (sensorLandscape)
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            else
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }
}
