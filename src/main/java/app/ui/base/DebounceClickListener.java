/*
 * Click listener that forwards a click only if more than intervalMillis have passed since the last
 * forwarded one.
 */
package app.ui.base;

import android.view.View;

public class DebounceClickListener implements View.OnClickListener {
    public long intervalMillis = 500;
    public long lastClickTime = 0;
    public OnClickCallback callback;

    public DebounceClickListener(OnClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback == null) return;
        final long now = System.currentTimeMillis();
        // lastClickTime moves only on accepted clicks. After a click accepted at time t, a click
        // at t+300 is dropped, one at exactly t+500 is also dropped because the gap must be
        // strictly greater, and one at t+600 goes through.
        if ((now - lastClickTime) > intervalMillis) {
            callback.onClick(v);
            lastClickTime = now;
        } else {
            com.orhanobut.logger.Logger.d("暂不处理快速点击事件");
        }
    }


    public interface OnClickCallback {
        void onClick(View v);
    }
}
