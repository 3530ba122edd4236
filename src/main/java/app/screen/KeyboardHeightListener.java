/*
 * Reports the soft keyboard showing and hiding by comparing the physical screen height with the
 * bottom of the window's visible frame on each global layout pass. The constructor loads shared
 * screen metrics once. Each layout change then calls updateKeyboardHeight, which calls the
 * KeyboardListener only when the derived height crosses or moves above the threshold.
 */
package app.screen;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import app.util.DensityUtils;

/**
 * Detects the soft keyboard showing and hiding from global layout changes.
 */
public class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener{
    public View view ;


    /**
     * Last reported keyboard height in pixels, where 0 means hidden; it keeps the same state from
     * being reported twice.
     */
    public int keyboardHeight = 0;

    public final Rect visibleFrame ;
    /**
     * Gaps at or below this many pixels (60 dp) count as no keyboard.
     */
    public final int threshold ;

    public KeyboardListener keyboardListener ;

    public KeyboardHeightListener(View view ,KeyboardListener listener) {

        this.view = view ;

        // Must run before any layout callback, because updateKeyboardHeight reads getRealMetrics()
        // and needs it non-null.
        ScreenUtil.ensureMetrics(view.getContext().getApplicationContext());

        visibleFrame = new Rect();
        /*
        whether the threshold is valid keyboard event
         */
        threshold = DensityUtils.dpToPx(60.0f);

        keyboardListener = listener ;
    }


    public final void updateKeyboardHeight() {
        view.getRootView().getWindowVisibleDisplayFrame(visibleFrame);

        // Example: a screen height of 2400 with a visible bottom of 1500 gives 900 px, and a
        // visible bottom of 2400 gives 0.
        int newHeight = ScreenUtil.getRealMetrics().heightPixels - visibleFrame.bottom;

        // A keyboard that is already visible but changes height, e.g. from 900 to 1000, is
        // reported as shown again with the new height.
        if(keyboardHeight != newHeight && newHeight > threshold) {//up
            keyboardHeight = newHeight ;
            if(keyboardListener != null)keyboardListener.onKeyboardChanged(true , newHeight , visibleFrame.width() , visibleFrame.bottom) ;
        }else if(keyboardHeight != 0 && newHeight <= threshold) { //dismiss
            keyboardHeight = 0 ;
            if(keyboardListener != null)keyboardListener.onKeyboardChanged(false , 0 , visibleFrame.width() , visibleFrame.bottom) ;
        }
    }

    @Override
    public void onGlobalLayout() {
        if(view == null)return;

        updateKeyboardHeight() ;

    }
}
