/*
 * Shows the user's point balance and four ways to earn points, each with its own button, plus a
 * button that leads to the membership screen. initView creates the VipApi that loads the status
 * and serves the first button. initData registers with EventBus, wires the buttons, shows the
 * cached balance from UserSession and then requests fresh status, which arrives in
 * showScoreStatus. A successful action result reloads the status and posts a sign-in event, and an
 * exchange event received from elsewhere also triggers a reload. Registration in initData is
 * paired with unregistration in onDestroy.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.login.InvestorCheckActivity;
import com.rendanex.ztl.ui.activity.login.RealNameCheckActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.ScoreStatus;

import app.data.UserSession;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.VipApi;
import app.ui.helper.score.MyScoreRealNameClickListener;
import app.ui.callback.ActionResultView;
import app.ui.callback.ScoreStatusView;
import app.util.StatusBarUtils;
import com.mylhyl.circledialog.CircleDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyScoreActivity extends BaseActivity
        implements ScoreStatusView, ActionResultView {

    @BindView(R.id.ll_title)
    public LinearLayout llTitle;
    @BindView(R.id.tv_current)
    public TextView tvCurrent;
    @BindView(R.id.tv_score)
    public TextView tvScore;
    @BindView(R.id.rl_desc)
    public RelativeLayout rlDesc;
    @BindView(R.id.civ_back)
    public ClickImageView civBack;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.btn_vip)
    public Button btnVip;
    @BindView(R.id.iv_icon_1)
    public ImageView ivIcon1;
    @BindView(R.id.tv_title_1)
    public TextView tvTitle1;
    @BindView(R.id.tv_score_1)
    public TextView tvScore1;
    @BindView(R.id.tv_desc_1)
    public TextView tvDesc1;
    @BindView(R.id.btn_get_1)
    public Button btnGet1;
    @BindView(R.id.iv_icon_2)
    public ImageView ivIcon2;
    @BindView(R.id.tv_title_2)
    public TextView tvTitle2;
    @BindView(R.id.tv_score_2)
    public TextView tvScore2;
    @BindView(R.id.tv_desc_2)
    public TextView tvDesc2;
    @BindView(R.id.btn_get_2)
    public Button btnGet2;
    @BindView(R.id.iv_icon_3)
    public ImageView ivIcon3;
    @BindView(R.id.tv_title_3)
    public TextView tvTitle3;
    @BindView(R.id.tv_score_3)
    public TextView tvScore3;
    @BindView(R.id.tv_desc_3)
    public TextView tvDesc3;
    @BindView(R.id.btn_get_3)
    public Button btnGet3;
    @BindView(R.id.iv_icon_4)
    public ImageView ivIcon4;
    @BindView(R.id.tv_title_4)
    public TextView tvTitle4;
    @BindView(R.id.tv_score_4)
    public TextView tvScore4;
    @BindView(R.id.tv_desc_4)
    public TextView tvDesc4;
    @BindView(R.id.btn_get_4)
    public Button btnGet4;

    /**
     * Null until initView runs; the last call in initData and every reload in this class go
     * through it.
     */
    public VipApi presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_score;
    }

    @Override
    public void initView() {
        presenter = new VipApi();
    }

    @Override
    public void initData() {
        // 初始化时注册一个订阅者
        EventBus.getDefault().register(this);
        // 顶部标题栏
        StatusBarUtils.fitStatusBar(this, llTitle);
        StatusBarUtils.setLightStatusBar(this, false);
        civBack.setOnClickListener(new DebounceClickListener(v -> close()));
        tvDesc.setOnClickListener(new DebounceClickListener(v -> {
            openActivity(MyScoreInfoActivity.class);
        }));
        // The cached balance is shown only when logged in; otherwise the text is left as it is
        // until showScoreStatus fills it from the server reply.
        if (UserSession.getInstance().isLoggedIn()) {
            // Concatenating with "" turns the value into a String, so setText shows the number
            // itself rather than treating an int as a resource id.
            tvScore.setText("" + UserSession.getInstance().getUser().getIntegral());
        }
        // 开通会员
        btnVip.setOnClickListener(new DebounceClickListener(v -> {
            close();
            openActivity(MyVipActivity.class);
        }));
        btnGet1.setOnClickListener(new DebounceClickListener(v -> {
            // Passes this activity as the callback; of the callbacks this class implements,
            // showActionResult is the one that reacts to success by reloading the status.
            presenter.loadVipPlans(this);
        }));
        btnGet2.setOnClickListener(new DebounceClickListener(v -> {
            openActivity(InviteFriendsActivity.class);
        }));
        btnGet3.setOnClickListener(new DebounceClickListener(v -> {
            openActivity(RealNameCheckActivity.class);
        }));
        btnGet4.setOnClickListener(new DebounceClickListener(v -> {
            // Only a logged-in user whose real-name status is 0 gets the prompt; a logged-out
            // user, or any other status value, goes straight to InvestorCheckActivity.
            if (UserSession.getInstance().isLoggedIn()
                    && UserSession.getInstance().getUser().getRealnameAuthStatus() == 0) {
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle(getString(R.string.dlg_tip));
                builder.setWidth(0.5f);
                builder.setText("未实名，请先实名认证");
                builder.setCancelable(false);
                builder.configDialog(params -> {
                    // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
                    params.backgroundColor = -1;
                    params.width = 0.7f;
                });
                builder.setNegative("下次再说", null);
                // The positive button hands off to MyScoreRealNameClickListener with this
                // activity; the negative button has no listener and only dismisses.
                builder.setPositive("前往", new MyScoreRealNameClickListener(this));
                builder.setCancelable(true);
                builder.show(getSupportFragmentManager());
            } else {
                openActivity(InvestorCheckActivity.class);
            }
        }));
        // The reply lands in showScoreStatus and overwrites the cached balance set above with the
        // server's value.
        presenter.loadScoreStatus(this);
    }

    @Override
    public void showScoreStatus(ScoreStatus scoreStatus) {
        tvScore.setText("" + scoreStatus.getIntegral());
        tvScore1.setText(scoreStatus.getSigninAward() + "积分");
        tvScore2.setText(scoreStatus.getInvitateAward() + "积分");
        tvScore3.setText(scoreStatus.getRealnameAuthAward() + "积分");
        tvScore4.setText(scoreStatus.getInvestorAuthAward() + "积分");
        tvDesc2.setText("每位好友注册成功可获得" + scoreStatus.getInvitateAward() + "积分");
        tvDesc3.setText("完成实名认证可获得" + scoreStatus.getRealnameAuthAward() + "积分");
        tvDesc4.setText("认证投资者成功可获得" + scoreStatus.getInvestorAuthAward() + "积分");
        if (scoreStatus.getSignFlag() == 1) {
            btnGet1.setBackgroundResource(R.drawable.bg_score_btn_gray);
            // setClickable(false) stops the debounced click listener from firing while the button
            // is gray. The else branch re-enables it because this method runs again after every
            // reload.
            btnGet1.setClickable(false);
            btnGet1.setText("已签到");
        } else {
            btnGet1.setBackgroundResource(R.drawable.bg_score_btn);
            btnGet1.setClickable(true);
            btnGet1.setText("签到");
        }
        if (scoreStatus.getRealnameAuthStatus() == 1) {
            btnGet3.setBackgroundResource(R.drawable.bg_score_btn_gray);
            btnGet3.setClickable(false);
            btnGet3.setText("已实名");
        } else {
            btnGet3.setBackgroundResource(R.drawable.bg_score_btn);
            btnGet3.setClickable(true);
            btnGet3.setText("去实名");
        }
        if (scoreStatus.getInvestorAuthStatus() == 1) {
            btnGet4.setBackgroundResource(R.drawable.bg_score_btn_gray);
            btnGet4.setClickable(false);
            btnGet4.setText("已认证");
        } else {
            btnGet4.setBackgroundResource(R.drawable.bg_score_btn);
            btnGet4.setClickable(true);
            btnGet4.setText("去认证");
        }
    }

    @Override
    public void showActionResult(boolean success, String content) {
        // Only success reacts: it reloads the status so the buttons match the new flags, and
        // broadcasts VIP_SIGN_SUCC to other subscribers; a failure leaves the screen unchanged.
        if (success) {
            presenter.loadScoreStatus(this);
            EventBus.getDefault().post(new MessageEvent("VIP_SIGN_SUCC"));
        }
    }

    // 订阅积分兑换成功的事件
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 0, sticky = true)
    public void handleData(MessageEvent event) {
        // The subscription is sticky, so a VIP_EXCHANGE_SUCC event posted sticky before this
        // screen registered is still delivered on registration. The VIP_SIGN_SUCC event this class
        // posts itself also reaches here, and this check ignores it.
        if (event.getCmd().equals("VIP_EXCHANGE_SUCC")) {
            presenter.loadScoreStatus(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops EventBus from delivering events to, and keeping a reference to,
        // a destroyed activity.
        super.onDestroy();
        // 反注册
        EventBus.getDefault().unregister(this);
    }
}
