/*
 * Decides on each move whether to take the gesture, by comparing the total horizontal and vertical
 * travel since the finger went down.
 */
package com.rendanex.ztl.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that leaves mostly horizontal drags to its children (banners, pagers), and
 * leaves vertical drags to them too while setNeedScroll(false) is in effect.
 */
public class JudgeNestedScrollView extends NestedScrollView {

    public boolean needScroll = true;
    public float xDistance;
    public float yDistance;
    public float xLast;
    public float yLast;

    public JudgeNestedScrollView(Context context) {
        super(context);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reset on each down, so every gesture is judged on its own.
                xDistance = 0f;
                yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();
                // Sums absolute step lengths, so a zigzag counts its full path and not its net
                // displacement.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                // Example: moves of (8, 3) and then (6, 4) give 14 against 7, so the scroll view
                // declines and the child keeps the drag. With needScroll false every move is
                // declined. The choice is made again on each move.
                if (xDistance > yDistance || !needScroll) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
