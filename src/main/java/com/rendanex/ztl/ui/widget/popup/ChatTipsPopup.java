package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;

import com.rendanex.ztl.R;

import app.ui.base.DebounceClickListener;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centred notice shown before a message is sent to customer service: btn_vip and btn_send are
 * passed to the click listener (told apart by id), iv_close closes it, and the cb_tips box asks
 * not to be reminded again today (needsTimeRecord).
 */
public class ChatTipsPopup extends BasePopupWindow {

    public View.OnClickListener clickListener;
    public CheckBox tipsCheckBox;

    public ChatTipsPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        tipsCheckBox = (CheckBox) findViewById(R.id.cb_tips);
        findViewById(R.id.btn_vip).setOnClickListener(new DebounceClickListener(this::forward));
        findViewById(R.id.btn_send).setOnClickListener(new DebounceClickListener(this::forward));
        findViewById(R.id.iv_close).setOnClickListener(new DebounceClickListener(view -> dismiss()));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_chat_tips);
    }

    public final void forward(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * True when the user ticked "do not remind again today".
     */
    public boolean needsTimeRecord() {
        return tipsCheckBox.isChecked();
    }

    public void show() {
        showPopupWindow();
    }
}
