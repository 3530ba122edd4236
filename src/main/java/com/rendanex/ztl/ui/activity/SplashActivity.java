/*
 * Splash screen that fades the logo from half to full opacity over two seconds and, on first
 * launch, shows an IndexPopup. It moves on to MainActivity only after both the animation has ended
 * and the popup is gone. The two boolean flags let whichever happens last do the navigation,
 * forwarding any EXTRA_BUNDLE from the launching intent. Progress dialogs are suppressed here, and
 * logout2 clears a logged-in session.
 */
package com.rendanex.ztl.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.popup.IndexPopup;
import com.rendanex.ztl.vo.MessageEvent;

import app.data.ActivityStack;
import app.data.PrefsHelper;
import app.data.UserSession;
import app.api.UserRepository;
import app.ui.base.BaseActivity;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.iv_logo)
    public ImageView ivLogo;

    /**
     * animationEnded and indexShown are shared by the animator listener and the popup click
     * handler to decide which one navigates.
     */
    public boolean animationEnded = false;
    public boolean indexShown = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        // A logged-in user's token is refreshed as soon as the splash view is set up, with this
        // activity passed to refreshToken.
        if (UserSession.getInstance().isLoggedIn()) {
            UserRepository uRepository = new UserRepository();
            uRepository.refreshToken(true, this);
        }
    }

    @Override
    public void initData() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(ivLogo, "alpha", 0.5f, 1f);
        // The duration is in milliseconds, so 2 * 1000 gives a two-second fade.
        animator.setDuration(2 * 1000);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animationEnded = true;
                // While the popup is still up, navigation is left to the tv_enter handler.
                if (!indexShown) {
                    close();
                    // The bundle is passed on to MainActivity when present; otherwise MainActivity
                    // opens with no extras.
                    Bundle bundle = getIntent().getBundleExtra("EXTRA_BUNDLE");
                    if (bundle != null) {
                        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                        intent.putExtra("EXTRA_BUNDLE", bundle);
                        startIntentWithAnim(intent);
                    } else {
                        openActivity(MainActivity.class);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

        PrefsHelper sp = new PrefsHelper(getContext(), getContext().getPackageName());
        // index_enter is written only when the user taps tv_enter, so the popup appears on every
        // launch until then.
        boolean hasEnter = sp.getBoolean("index_enter");
        if (hasEnter) {
            indexShown = false;
        } else {
            indexShown = true;
            IndexPopup popup = new IndexPopup(getContext());
            popup.showPopupWindow();
            popup.setClickListener(v -> {
                popup.dismiss();
                switch (v.getId()) {
                    case R.id.tv_enter:
                        // If enter is tapped at one second, animationEnded is still false, so only
                        // the flag clears and onAnimationEnd navigates at two seconds. A tap after
                        // the animation ends navigates here.
                        indexShown = false;
                        if (animationEnded) {
                            close();
                            Bundle bundle = getIntent().getBundleExtra("EXTRA_BUNDLE");
                            if (bundle != null) {
                                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                intent.putExtra("EXTRA_BUNDLE", bundle);
                                startIntentWithAnim(intent);
                            } else {
                                openActivity(MainActivity.class);
                            }
                        }

                        PrefsHelper prefs = new PrefsHelper(getContext(), getContext().getPackageName());
                        // Saved only after an enter tap, so choosing exit shows the popup again
                        // next launch.
                        prefs.putBoolean("index_enter", true);
                        break;
                    case R.id.tv_exit:
                        // tv_exit finishes every activity in ActivityStack and saves no flag.
                        ActivityStack.getInstance().finishAll();
                        break;
                }
            });
        }
    }

    /**
     * Overridden as a no-op so base-class loading calls show nothing on this screen.
     */
    @Override
    public void showProgressDialog(boolean cancelable, String message) {
        //ignore,do not show progress dialog on splash page
    }

    @Override
    public void dismissProgressDialog() {
        //ignore,do not show progress dialog on splash page
    }

    /**
     * Checks isLoggedIn first, so calling it when no user is logged in changes nothing. Otherwise
     * it clears the session, posts the logout and zero-unread events, and blanks the saved
     * password.
     */
    @Override
    public void logout2() {
        if (UserSession.getInstance().isLoggedIn()) {
            UserSession.getInstance().clearUser();
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("LOGIN_OUT_SUCCESS"));
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("RED_NUM_FOR_UNREAD_MSG", 0));
            PrefsHelper sp = new PrefsHelper(getContext(), getContext().getPackageName());
            sp.putString("password", "");
        }
    }
}
