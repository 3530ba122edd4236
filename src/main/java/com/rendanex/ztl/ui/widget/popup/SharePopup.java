/*
 * Bottom sheet with three share targets and a cancel row. Each target forwards its own view to an
 * OnShareClickListener, so the caller tells which one was tapped by comparing against wechatView,
 * friendsView or saveView. The sheet slides in and out from the bottom using animations chosen by
 * PopupAnimationResolver.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

import app.ui.base.DebounceClickListener;
import app.base.main.ui.widget.anim.gravity.PopupAnimationResolver;

import razerdp.basepopup.BasePopupWindow;

/**
 * 分享弹窗
 */
public class SharePopup extends BasePopupWindow {

    public BaseTextView friendsView;
    public BaseTextView wechatView;
    public BaseTextView saveView;
    public OnShareClickListener listener;

    public SharePopup(Context context) {
        super(context);
        // Gravity.BOTTOM here matches the gravity passed to PopupAnimationResolver in onCreateDismissAnimation() and onCreateShowAnimation();
        // change them together.
        setPopupGravity(Gravity.BOTTOM);
        // The view fields must be assigned here before setSaveVisible or any click handler can use
        // them.
        initViews();
    }

    @Override
    public View onCreateContentView() {
        // Inflates popup_share, which must contain tv_cancel, tv_wechat, tv_pengyou and tv_save
        // for initViews to find them.
        return createPopupById(R.layout.popup_share);
    }

    /**
     * 设置分享监听
     */
    public void setOnShareClickListener(OnShareClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Animation onCreateDismissAnimation() {
        int anim = PopupAnimationResolver.getAnimationRes(Gravity.BOTTOM, false);
        return AnimationUtils.loadAnimation(getContext(), anim);
    }

    @Override
    public Animation onCreateShowAnimation() {
        int anim = PopupAnimationResolver.getAnimationRes(Gravity.BOTTOM, true);
        return AnimationUtils.loadAnimation(getContext(), anim);
    }

    public void setSaveVisible(boolean visible) {
        // Uses GONE rather than INVISIBLE, so the save row takes up no space when hidden.
        saveView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * Only the cancel handler calls dismiss(). The three share targets leave what follows the click to
     * the listener.
     */
    public final void initViews() {
        // 取消
        TextView cancelView = findViewById(R.id.tv_cancel);
        wechatView = (BaseTextView) findViewById(R.id.tv_wechat);
        friendsView = (BaseTextView) findViewById(R.id.tv_pengyou);
        saveView = (BaseTextView) findViewById(R.id.tv_save);

        // 取消
        cancelView.setOnClickListener(new DebounceClickListener(v -> dismiss()));
        // 微信
        wechatView.setOnClickListener(new DebounceClickListener(v -> {
            if (listener != null) {
                // Passes the clicked view itself rather than an index. Callers identify the target
                // by comparing it with the public view fields.
                listener.onClick(wechatView);
            }
        }));
        // 朋友圈
        friendsView.setOnClickListener(new DebounceClickListener(v -> {
            if (listener != null) {
                listener.onClick(friendsView);
            }
        }));
        // 保存本地
        saveView.setOnClickListener(new DebounceClickListener(v -> {
            if (listener != null) {
                listener.onClick(saveView);
            }
        }));

    }

    // 分享点击接口
    public interface OnShareClickListener {

        /**
         * 点击事件
         */
        void onClick(View view);

    }

}
