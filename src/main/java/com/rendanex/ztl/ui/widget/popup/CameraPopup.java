package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.rendanex.ztl.R;

import app.ui.base.DebounceClickListener;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet choosing the photo source: gallery (tv_photo), camera (tv_camera) or cancel
 * (tv_cancel). Every row's click goes to the listener, which tells them apart by view id; cancel
 * then also closes the sheet. The listener setter has four names used by different screens.
 */
public class CameraPopup extends BasePopupWindow {

    public View.OnClickListener itemClickListener;

    public CameraPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setupViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_camera);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return slide(1f, 0f);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return slide(0f, 1f);
    }

    public final void setupViews() {
        findViewById(R.id.tv_photo).setOnClickListener(new DebounceClickListener(this::forward));
        findViewById(R.id.tv_camera).setOnClickListener(new DebounceClickListener(this::forward));
        findViewById(R.id.tv_cancel).setOnClickListener(new DebounceClickListener(view -> {
            forward(view);
            dismiss();
        }));
    }

    public final void forward(View view) {
        if (itemClickListener != null) {
            itemClickListener.onClick(view);
        }
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    public static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(250);
        return animation;
    }
}
