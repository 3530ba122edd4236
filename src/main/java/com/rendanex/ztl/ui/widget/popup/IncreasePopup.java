/*
 * Shows a bottom sheet with two choice rows and a cancel row, using the camera-choice layout with
 * its two rows relabelled. All three rows pass their debounced click to one IncreaseClickListener,
 * which tells the rows apart by the view it receives. The popup never dismisses itself on these
 * clicks, so the listener has to. Show and dismiss animations come from the shared resolver for
 * bottom gravity.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.ui.base.DebounceClickListener;
import app.base.main.ui.widget.anim.gravity.PopupAnimationResolver;

import com.rendanex.ztl.R;

import razerdp.basepopup.BasePopupWindow;

public class IncreasePopup extends BasePopupWindow {
    public TextView historyStatusView;
    public TextView historyAddView;
    public IncreaseClickListener clickListener;

    public IncreasePopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        setupViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_camera);
    }

    /**
     * Called from the constructor; findViewById resolves against the popup_camera layout from
     * onCreateContentView. The ids keep that layout's photo/camera names, while the text set here
     * replaces whatever the layout shows.
     */
    public final void setupViews() {
        historyStatusView = findViewById(R.id.tv_photo);
        historyStatusView.setText("历史状态");

        historyAddView = findViewById(R.id.tv_camera);
        historyAddView.setText("历史增资项目");

        TextView cancelView = findViewById(R.id.tv_cancel);

        historyStatusView.setOnClickListener(new DebounceClickListener(view -> {
            if (null != clickListener) {
                clickListener.onClick(view);
            }
        }));
        historyAddView.setOnClickListener(new DebounceClickListener(view -> {
            if (null != clickListener) {
                clickListener.onClick(view);
            }
        }));
        // Cancel is forwarded like the other rows rather than dismissing here, so a listener that
        // ignores it leaves the popup open.
        cancelView.setOnClickListener(new DebounceClickListener(view -> {
            if (null != clickListener) {
                clickListener.onClick(view);
            }
        }));
    }

    /**
     * 设置消失动画
     */
    @Override
    public Animation onCreateDismissAnimation() {
        int animResId = PopupAnimationResolver.getAnimationRes(Gravity.BOTTOM, false);
        return AnimationUtils.loadAnimation(getContext(), animResId);
    }

    /**
     * 设置弹出动画
     */
    @Override
    public Animation onCreateShowAnimation() {
        int animResId = PopupAnimationResolver.getAnimationRes(Gravity.BOTTOM, true);
        return AnimationUtils.loadAnimation(getContext(), animResId);
    }

    public void setClickListener(IncreaseClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * GONE rather than INVISIBLE, so the row stops taking space and the sheet shrinks by its
     * height.
     */
    public void setAddItemVisible(boolean visible) {
        historyAddView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public interface IncreaseClickListener {
        void onClick(View view);
    }
}
