/*
 * Shows a bottom-anchored rules popup whose only action is a debounced OK button that dismisses
 * it. The constructor sets bottom gravity before initViews wires the button. The show and dismiss
 * animations both come from PopupAnimationResolver for bottom gravity, passing true on show and
 * false on dismiss.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.rendanex.ztl.R;

import app.ui.base.DebounceClickListener;
import app.base.main.ui.widget.anim.gravity.PopupAnimationResolver;

import razerdp.basepopup.BasePopupWindow;

public class UserRulePopup extends BasePopupWindow {

    public UserRulePopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        initViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_user_rule);
    }

    @Override
    public Animation onCreateShowAnimation() {
        int animId = PopupAnimationResolver.getAnimationRes(Gravity.BOTTOM, true);
        return AnimationUtils.loadAnimation(getContext(), animId);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        int animId = PopupAnimationResolver.getAnimationRes(Gravity.BOTTOM, false);
        return AnimationUtils.loadAnimation(getContext(), animId);
    }

    public final void initViews() {
        // The button is a local variable, so callers cannot reach it, and its tap only dismisses
        // the popup without firing any callback.
        Button okButton = findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new DebounceClickListener(v -> {
            dismiss(); // 关闭弹窗
        }));
    }

}
