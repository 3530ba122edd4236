/*
 * Shows a centered VIP prompt that outside taps don't dismiss. Taps on the VIP image go to a
 * caller-set OnVipClickListener, and the close icon dismisses the popup.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.rendanex.ztl.R;

import app.ui.base.DebounceClickListener;

import razerdp.basepopup.BasePopupWindow;

public class VIPQualityPopup extends BasePopupWindow {

    /**
     * Read at tap time, so it can be set or replaced any time after construction.
     */
    public OnVipClickListener clickListener;

    public VIPQualityPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        initViews();
    }

    /**
     * The View passed to onClick is the tapped VIP image.
     */
    public interface OnVipClickListener {
        void onClick(View v);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_vip_quality);
    }

    public void setClickListener(OnVipClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void initViews() {
        ImageView imageChat = findViewById(R.id.iv_vip);
        ImageView close = findViewById(R.id.iv_close);

        // Without a listener the tap is ignored. The popup stays open either way, since this
        // handler never calls dismiss().
        imageChat.setOnClickListener(new DebounceClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }));

        // Closing fires no callback, so a listener only hears about image taps.
        close.setOnClickListener(new DebounceClickListener(v -> {
            dismiss(); // 关闭弹窗
        }));
    }

}
