/*
 * Shows one block of text in a popup with bottom-edge show and dismiss animations. The constructor
 * binds textView from popup_text_all, which setText then writes into.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.rendanex.ztl.R;

import app.base.main.ui.widget.anim.gravity.PopupAnimationResolver;

import razerdp.basepopup.BasePopupWindow;

public class TextViewPopup extends BasePopupWindow {

    public TextView textView;

    public TextViewPopup(Context context) {
        super(context);
        initViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_text_all);
    }

    /**
     * Replaces the whole text on each call; textView is non-null for any caller because the
     * constructor has already run initViews.
     */
    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * onCreateShowAnimation and onCreateDismissAnimation use the same bottom lookup and differ only in the boolean passed.
     */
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

    /**
     * The only view lookup; unlike UserRulePopup, this popup sets no gravity of its own.
     */
    public final void initViews() {
        textView = (TextView) findViewById(R.id.tv_text);

    }

}
