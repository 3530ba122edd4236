/*
 * Shows a centered, modal call-off notice whose back label counts down from DEFAULT_SECONDS and
 * calls CallOffListener.onBack() when tapped or when the count passes zero. showPopupWindow()
 * resets the count, updateCountdown() redraws the label and schedules countdownTask on the label
 * one second ahead, and dismiss() cancels the pending tick. Outside taps and the back key cannot
 * close it.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

import app.ui.base.DebounceClickListener;

import razerdp.basepopup.BasePopupWindow;

public class RoadShowCallOffPopup extends BasePopupWindow {

    public interface CallOffListener {
        void onBack();
    }

    public BaseTextView backText;
    /**
     * Starts at 10 by default; the label shows this value until it drops below zero.
     */
    public int remainingSeconds = DEFAULT_SECONDS;
    public CallOffListener callback;

    public static int DEFAULT_SECONDS = 10;

    // Counts down one second and reschedules itself until the time runs out
    public Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            remainingSeconds--;
            updateCountdown();
        }
    };

    public RoadShowCallOffPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        setBackPressEnable(false);
        bindViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_road_show_call_off);
    }

    public void setCallback(CallOffListener callback) {
        this.callback = callback;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        backText.setText("返回（0S）");
        backText.removeCallbacks(countdownTask);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        resetCountdown();
    }

    public final void bindViews() {
        backText = (BaseTextView) findViewById(R.id.tv_back);
        backText.setOnClickListener(new DebounceClickListener(v -> {
            if (callback != null) {
                callback.onBack();
            }
        }));
    }

    public final void updateCountdown() {
        // Trace: showing sets 10 and posts a tick; ticks show 9 down to 0, and the tick after 0
        // makes it -1, lands here and calls onBack(), about 11 seconds after showing. Removing
        // callbacks before each postDelayed() keeps one tick pending, so a reset while running
        // does not speed the countdown.
        if (remainingSeconds < 0) {
            backText.setText("返回（0S）");
            backText.removeCallbacks(countdownTask);
            if (callback != null) {
                callback.onBack();
            }
        } else {
            backText.setText("返回（" + remainingSeconds + "S）");
            backText.removeCallbacks(countdownTask);
            backText.postDelayed(countdownTask, 1000);
        }
    }

    public final void resetCountdown() {
        remainingSeconds = DEFAULT_SECONDS;
        updateCountdown();
    }
}
