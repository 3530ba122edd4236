/*
 * Shows a tip bar at the bottom on a transparent background, sliding in and out with the top slide
 * animations, while the screen beneath stays usable. Touches outside pass through without closing
 * it, so the close button or a caller must dismiss it. Callers fill tipsView with the message.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.ui.base.DebounceClickListener;

import androidx.core.content.ContextCompat;

import com.rendanex.ztl.R;

import razerdp.basepopup.BasePopupWindow;

public class InsertTipsPopup extends BasePopupWindow {
    public TextView tipsView;
    public TextView closeView;

    public InsertTipsPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        // Outside touches reach the views underneath. With the next line they also do not dismiss
        // the bar, and the transparent background removes the dimming layer.
        setOutSideTouchable(true);
        setOutSideDismiss(false);
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        setupViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_insert_tips);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_top);
    }

    public final void setupViews() {
        tipsView = findViewById(R.id.tv_tips);
        closeView = findViewById(R.id.tv_close);
        closeView.setOnClickListener(new DebounceClickListener(view -> {
            dismiss();
        }));
    }
}
