/*
 * Handles WheelView messages on the thread that created it, by code: 1000 redraws, 2000 starts a
 * FLING smooth scroll and 3000 reports the selected item. Other codes are ignored.
 * SmoothScrollTask posts 1000 and 2000 from its timer thread.
 */
package app.ui.picker.task;

import android.os.Handler;
import android.os.Message;

import com.rendanex.ztl.ui.widget.wheelview.view.WheelView;

/**
 * <pre>
 *     desc   : 消息处理
 * </pre>
 */
public final class WheelHandler extends Handler {
    public final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                wheelView.invalidate();
                break;
            case 2000:
                wheelView.smoothScroll(WheelView.Action.FLING);
                break;
            case 3000:
                wheelView.onItemSelected();
        }

    }
}
