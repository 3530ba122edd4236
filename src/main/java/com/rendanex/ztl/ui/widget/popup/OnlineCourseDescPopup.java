/*
 * Shows a bottom-anchored popup with a description, a time line and a close icon, inflated from
 * popup_online_course_desc. The constructor inflates the layout through the base class, then
 * initViews() looks up the text views and wires the close icon to dismiss(), so setDescAndTime()
 * works only after that lookup. Show and dismiss animations come from the slide animation library,
 * so the panel rises from and sinks back to the bottom edge.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

import app.ui.base.DebounceClickListener;
import lib.app.core.ui.widget.popup.anim.AnimationFactory;
import lib.app.core.ui.widget.popup.anim.AnimationParams;
import lib.app.core.ui.widget.popup.anim.SlideAnimationParams;
import lib.app.core.ui.widget.popup.anim.SlideAnimations;
import lib.app.core.ui.widget.popup.anim.SlideDirection;

import razerdp.basepopup.BasePopupWindow;

public class OnlineCourseDescPopup extends BasePopupWindow {

    public BaseTextView descText;
    public BaseTextView timeText;

    public OnlineCourseDescPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        // Color 0 is fully transparent, so no dimmed backdrop is drawn behind the panel.
        setBackgroundColor(0);
        // Must run after super(context) so the layout from onCreateContentView() exists before the views are looked
        // up. It also clears the description.
        initViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_online_course_desc);
    }

    /**
     * Writes both strings straight into the views found by initViews(); the time view keeps
     * whatever the layout gave it until this is called.
     */
    public void setDescAndTime(String desc, String time) {
        descText.setText(desc);
        timeText.setText(time);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Both animations last 200 ms. This one slides toward the bottom edge, and onCreateShowAnimation() slides in
        // from it.
        AnimationFactory factory = SlideAnimations.create();
        AnimationParams<SlideAnimationParams> slideAnimationParams = new SlideAnimationParams();
        slideAnimationParams.setDuration(200L);
        SlideAnimationParams slideParams = (SlideAnimationParams) slideAnimationParams;
        slideParams.slideTo(new SlideDirection[]{SlideDirection.BOTTOM});
        factory.withParams(slideParams);
        return ((SlideAnimations.Builder) factory).toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Mirrors onCreateDismissAnimation() except that it uses slideFrom() and toShow(), so the
        // panel enters from the bottom.
        AnimationFactory factory = SlideAnimations.create();
        AnimationParams<SlideAnimationParams> slideAnimationParams = new SlideAnimationParams();
        slideAnimationParams.setDuration(200L);
        SlideAnimationParams slideParams = (SlideAnimationParams) slideAnimationParams;
        slideParams.slideFrom(new SlideDirection[]{SlideDirection.BOTTOM});
        factory.withParams(slideParams);
        return ((SlideAnimations.Builder) factory).toShow();
    }

    public final void initViews() {
        View closeIconImg = findViewById(R.id.iv_close);
        closeIconImg.setOnClickListener(new DebounceClickListener(view -> dismiss()));
        descText = (BaseTextView) findViewById(R.id.tv_desc);
        descText.setText("");
        timeText = (BaseTextView) findViewById(R.id.tv_time);
    }
}
