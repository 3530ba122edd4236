package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.rendanex.ztl.R;

import app.ui.base.DebounceClickListener;

import razerdp.basepopup.BasePopupWindow;

/**
 * Confirmation of exchanging points for a VIP card: the card title (tv_title), the points it
 * costs (tv_integral) and the expiry note (tv_expire). btn_exchange asks the owner to verify the
 * user (OnVerifyListener); the owner closes the popup once the exchange succeeded. iv_close
 * closes it.
 */
public class ExchangeVipPopup extends BasePopupWindow {

    public TextView titleView;
    public TextView integralView;
    public TextView expireView;
    public OnVerifyListener verifyListener;

    public interface OnVerifyListener {
        void onVerify();
    }

    public ExchangeVipPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        titleView = (TextView) findViewById(R.id.tv_title);
        integralView = (TextView) findViewById(R.id.tv_integral);
        expireView = (TextView) findViewById(R.id.tv_expire);
        findViewById(R.id.btn_exchange).setOnClickListener(new DebounceClickListener(view -> {
            if (verifyListener != null) {
                verifyListener.onVerify();
            }
        }));
        findViewById(R.id.iv_close).setOnClickListener(new DebounceClickListener(view -> dismiss()));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_exchange_vip);
    }

    public void setVerifyListener(OnVerifyListener listener) {
        this.verifyListener = listener;
    }

    public void setData(String title, int integral, String expireText) {
        titleView.setText(title);
        integralView.setText(String.valueOf(integral));
        expireView.setText(expireText);
    }

    public void show() {
        showPopupWindow();
    }
}
