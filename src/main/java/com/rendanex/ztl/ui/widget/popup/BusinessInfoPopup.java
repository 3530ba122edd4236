/*
 * Shows one block of text in a centred popup. The text view is looked up once in the constructor
 * and reused by every setBusinessInfo call.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.rendanex.ztl.R;

import app.ui.base.DebounceClickListener;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centred popup showing a company's business scope text, closed by iv_close or a touch outside.
 */
public class BusinessInfoPopup extends BasePopupWindow {

    public TextView businessInfoView;

    public BusinessInfoPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        businessInfoView = (TextView) findViewById(R.id.tv_business_info);
        // The close icon only dismisses the popup; the text stays set, so showing this instance
        // again shows the last value.
        findViewById(R.id.iv_close).setOnClickListener(new DebounceClickListener(view -> dismiss()));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_business_info);
    }

    public void setBusinessInfo(String businessInfo) {
        businessInfoView.setText(businessInfo);
    }
}
