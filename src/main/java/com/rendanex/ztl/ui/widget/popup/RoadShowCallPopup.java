/*
 * Shows a centered, modal choice between two actions and forwards taps on tv_off and tv_call to
 * the CallListener's onOff() and onCall(). It never dismisses itself, and outside taps and back
 * are disabled, so closing it is left to the code that owns it.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.rendanex.ztl.R;

import app.ui.base.DebounceClickListener;

import razerdp.basepopup.BasePopupWindow;

public class RoadShowCallPopup extends BasePopupWindow {

    public interface CallListener {
        void onOff();
        void onCall();
    }

    public CallListener listener;

    public RoadShowCallPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        setBackPressEnable(false);
        bindViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_road_show_call);
    }

    public void setListener(CallListener listener) {
        this.listener = listener;
    }

    public final void bindViews() {
        View cancelText = findViewById(R.id.tv_off);
        // A tap is dropped while no listener is set.
        cancelText.setOnClickListener(new DebounceClickListener(v -> {
            if (listener != null) {
                listener.onOff();
            }
        }));

        View callText = findViewById(R.id.tv_call);
        callText.setOnClickListener(new DebounceClickListener(v -> {
            if (listener != null) {
                listener.onCall();
            }
        }));
    }
}
