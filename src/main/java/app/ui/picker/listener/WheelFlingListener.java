/*
 * Sends the vertical velocity of each fling to WheelView.scrollBy and marks the fling gesture as
 * consumed.
 */
package app.ui.picker.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.rendanex.ztl.ui.widget.wheelview.view.WheelView;

/**
 * <pre>
 *     desc   : 监听滑动
 * </pre>
 */
public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    public WheelFlingListener(WheelView view) {
        this.wheelView = view;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.wheelView.scrollBy(velocityY);
        // Returning true tells the detector the fling was handled.
        return true;
    }
}
