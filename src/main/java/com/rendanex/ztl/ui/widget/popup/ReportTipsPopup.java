/*
 * Shows a bottom-anchored notice built from the popup_user_rule layout, with a fixed title, a
 * description read from the report_tips string resource and an OK button that dismisses it. The
 * constructor sets gravity and then fills the views in bindViews(); no state is kept between
 * shows.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.rendanex.ztl.R;

import app.ui.base.DebounceClickListener;
import app.base.main.ui.widget.anim.gravity.PopupAnimationResolver;

import razerdp.basepopup.BasePopupWindow;

public class ReportTipsPopup extends BasePopupWindow {

    public ReportTipsPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        bindViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_user_rule);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // onCreateDismissAnimation() and onCreateShowAnimation() differ only in the boolean passed to the resolver; both use bottom gravity,
        // matching the constructor.
        int anim = PopupAnimationResolver.getAnimationRes(Gravity.BOTTOM, false);
        return AnimationUtils.loadAnimation(getContext(), anim);
    }

    @Override
    public Animation onCreateShowAnimation() {
        int anim = PopupAnimationResolver.getAnimationRes(Gravity.BOTTOM, true);
        return AnimationUtils.loadAnimation(getContext(), anim);
    }

    /**
     * Nothing is kept in fields, so the content is fixed at construction, and the OK button is the
     * in-layout way to close the notice.
     */
    public final void bindViews() {
        Button okButton = findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new DebounceClickListener(v -> dismiss()));

        TextView titleText = findViewById(R.id.tv_title);
        titleText.setText("《举报更改》");

        TextView descText = findViewById(R.id.tv_desc);
        descText.setText(getContext().getString(R.string.report_tips));
    }
}
