/*
 * Centered popup that previews a captured image and shares it over WeChat; touching outside does
 * not close it. showImage stores the image Uri and loads it into the preview, and the two share
 * buttons read that Uri, doing nothing until it is set. Dismissal uses a short slide animation
 * built in onCreateDismissAnimation, while showing keeps the base animation.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendanex.ztl.R;

import app.ui.base.DebounceClickListener;
import lib.app.core.ui.widget.popup.anim.AnimationFactory;
import lib.app.core.ui.widget.popup.anim.SlideAnimationParams;
import lib.app.core.ui.widget.popup.anim.SlideAnimations;
import lib.app.core.ui.widget.popup.anim.SlideDirection;
import app.util.ImageLoader;
import app.util.StatusBarUtils;
import app.util.WeChatShareUtils;

import razerdp.basepopup.BasePopupWindow;

public class ScreenShotPopup extends BasePopupWindow {
    public ScreenShotPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        // bindViews runs after super(context) so that the ids resolve in the layout from
        // onCreateContentView.
        bindViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_screen_shot);
    }

    public Uri imageUri;
    public void showImage(Uri file){
        imageUri = file;
        // imageUri is what both share buttons send, so calling showImage again changes both the
        // preview and the image that gets shared.
        ImageLoader.loadCircleImage(getContext(),file,imageView);
    }

    public LinearLayout rootLayout;
    public ImageView imageView;
    public TextView wechatButton;
    public TextView friendsButton;

    @Override
    public Animation onCreateShowAnimation() {
        // Delegates unchanged to the base class; only the dismiss animation is customised.
        return super.onCreateShowAnimation();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // Dismiss is a 100 ms translate from and to the centre. toDismiss is reached through the
        // SlideAnimations.Builder cast, so the factory must return that type or the cast throws.
        AnimationFactory factory = SlideAnimations.create();
        SlideAnimationParams params = new SlideAnimationParams();
        params.setDuration(100L);
        params.slideFrom(SlideDirection.CENTER);
        params.slideTo(SlideDirection.CENTER);
        factory.withParams(params);
        return ((SlideAnimations.Builder) factory).toDismiss();
    }

    public final void bindViews() {
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        imageView = (ImageView) findViewById(R.id.iv_save);
        wechatButton = (TextView) findViewById(R.id.tv_wechat);
        friendsButton = (TextView) findViewById(R.id.tv_pengyou);
        StatusBarUtils.setStatusBarPadding(getContext(), rootLayout);
        wechatButton.setOnClickListener(new DebounceClickListener(v -> {
            // A tap is ignored until showImage has supplied a Uri. This button shares to the
            // timeline, while friendsButton shares to a chat session.
            if(imageUri == null){
                return;
            }
            WeChatShareUtils.shareImageToTimeline(getContext(),imageUri);
        }));
        friendsButton.setOnClickListener(new DebounceClickListener(v -> {
            if (imageUri == null) {
                return;
            }
            WeChatShareUtils.shareImageToSession(getContext(), imageUri);
        }));
    }

}
