/*
 * Shows the profile menu, with entries for personal, investor and investment-institution
 * verification, and picks which entries appear from the signed-in user's stored auth statuses.
 * initData reads the user from UserSession, sets visibility and wires each entry to its edit
 * screen. It then asks UserRepository to refresh the user info, whose reply reaches showUserInfo,
 * which does nothing. A CHANGE_INVESTMENT_INFO_SUCCESS event triggers another refresh.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.User;

import app.api.UserRepository;
import app.data.UserSession;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.UserInfoView;
import app.util.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MineInfoActivity extends BaseActivity implements UserInfoView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.line_personal)
    public View linePersonal;
    @BindView(R.id.ll_personal)
    public LinearLayout llPersonal;
    @BindView(R.id.ll_investor)
    public LinearLayout llInvestor;
    @BindView(R.id.ll_investment)
    public LinearLayout llInvestment;

    public UserRepository repository;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_info;
    }

    @Override
    public void initView() {
        repository = new UserRepository();
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("个人信息");

        ClickImageView civBack = (ClickImageView)
                LayoutInflater.from(getContext()).inflate(R.layout.common_header_left_image, titleBar, false);
        civBack.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(civBack);
        civBack.setOnClickListener(new DebounceClickListener(v -> close()));

        User user = UserSession.getInstance().getUser();
        if (user != null) {
            // The investor and institution entries appear only when both the investor and
            // real-name statuses equal 1; otherwise only the personal entry shows, without its
            // divider.
            if (user.getInvestorAuthStatus() == 1 && user.getRealnameAuthStatus() == 1) {
                llPersonal.setVisibility(View.VISIBLE);
                linePersonal.setVisibility(View.VISIBLE);
                llInvestor.setVisibility(View.VISIBLE);
                llInvestment.setVisibility(View.VISIBLE);
            } else {
                llPersonal.setVisibility(View.VISIBLE);
                linePersonal.setVisibility(View.GONE);
                llInvestor.setVisibility(View.GONE);
                llInvestment.setVisibility(View.GONE);
            }
        } else {
            showToast("您尚未登录!");
            // close() does not end initData, so the listeners and the refresh below still run with
            // a null user.
            close();
        }

        // 个人信息认证
        llPersonal.setOnClickListener(new DebounceClickListener(view -> {
            openActivity(ChangePersonalInfoActivity.class);
        }));

        // 投资人认证
        llInvestor.setOnClickListener(new DebounceClickListener(view -> {
            openActivity(ChangeInvestorInfoActivity.class);
        }));

        // 投资机构认证
        llInvestment.setOnClickListener(new DebounceClickListener(view -> {
            // Checks the User captured when initData ran, not any refreshed copy.
            if (user == null) {
                return;
            }

            // Status 2 blocks entry with a toast instead of opening the edit screen.
            if (user.getInvestmentClaimStatus() == 2) {
                showToast("投资机构认领审核中");
                return;
            }

            openActivity(ChangeInvestmentInfoActivity.class);
        }));

        this.repository.refreshUserInfo(this);
    }

    @Override
    public void showUserInfo(boolean result, User userInfo) {

    }

    /**
     * Not sticky, so only events posted while the activity is registered are seen.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void  handleData(MessageEvent event) {
        if (event.getCmd().equals("CHANGE_INVESTMENT_INFO_SUCCESS")) {
            this.repository.refreshUserInfo(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
