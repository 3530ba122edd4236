/*
 * Binds a WeChat login record to a phone number. The user enters a mobile number, asks for an SMS
 * code, then submits the number, the code, the code id and the record id from the launching intent
 * through UserRepository, passing the activity itself as the callback object. showText keeps the
 * SMS code id and starts a 60-second countdown that locks the get-code button. showUserDetail
 * announces success over EventBus and closes the screen. The remaining listeners only show or hide
 * the clear icon and swap row backgrounds on focus.
 */
package com.rendanex.ztl.ui.activity.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.UserRuleActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.User;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.UserActionView;
import app.ui.callback.TextView2;
import app.util.StatusBarUtils;
import app.api.UserRepository;

import java.util.HashMap;
import java.util.Map;

public class BindWXActivity extends BaseActivity implements UserActionView, TextView2{

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.et_accout)
    public EditText etAccout;
    @BindView(R.id.iv_account_delete)
    public ClickImageView ivAccountDelete;
    @BindView(R.id.ll_account)
    public LinearLayout llAccount;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.ll_code)
    public LinearLayout llCode;
    @BindView(R.id.btn_login)
    public Button btnLogin;
    @BindView(R.id.tv_user_rule)
    public TextView tvUserRule;
    @BindView(R.id.ll_code_tips)
    public LinearLayout llCodeTips;


    /**
     * Read from the "wxLoginRecordId" intent extra in initData. It is null when the extra is
     * absent and is sent unchanged with the login request.
     */
    public String wxLoginRecordId;
    /**
     * Id of the last SMS code sent, stored by showText. It is null until a send succeeds, and
     * login sends whatever value it holds.
     */
    public String smsCodeId;

    public UserRepository presenter;

    /**
     * Created in initData with a 60 000 ms span and 1 000 ms ticks. Each successful send starts it
     * and onDestroy cancels it.
     */
    public BindWXActivity.CodeCountDown codeTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_wx;
    }

    @Override
    public void initView() {
        presenter = new UserRepository();
    }

    @Override
    public void initData() {

        StatusBarUtils.setStatusBarPadding(this, titleBar);

        codeTimer = new CodeCountDown(60 * 1000, 1000);
        wxLoginRecordId = getIntent().getStringExtra("wxLoginRecordId");

        // Inflated with the title bar as layout parent but not attached, so setLeftView decides
        // where the back arrow goes.
        ClickImageView ivBack = (ClickImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_header_left_image, titleBar, false);
        ivBack.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(ivBack);

        tvUserRule.setOnClickListener(new DebounceClickListener(v -> {
            openActivity(UserRuleActivity.class);
        }));
        btnLogin.setOnClickListener(new DebounceClickListener(v -> {
            login();
        }));

        tvGetCode.setOnClickListener(new DebounceClickListener(v -> {
            sendCode();
        }));

        ivAccountDelete.setOnClickListener(new DebounceClickListener(v -> {
            etAccout.setText("");
        }));

        etAccout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows whenever the field holds at least one character and is
                // removed from layout when it is empty.
                if (etAccout.getText().length() > 0) {
                    ivAccountDelete.setVisibility(View.VISIBLE);
                } else {
                    ivAccountDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Focus only swaps the background of the surrounding row between the focused and normal
        // drawables.
        etAccout.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                llAccount.setBackgroundResource(R.drawable.bg_login_edittext_focused);
            } else {
                llAccount.setBackgroundResource(R.drawable.bg_login_edittext_normal);
            }
        });

        etCode.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                llCode.setBackgroundResource(R.drawable.bg_login_edittext_focused);
            } else {
                llCode.setBackgroundResource(R.drawable.bg_login_edittext_normal);
            }
        });

        ivBack.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));
    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty number, number
     * rejected by isMobileValid, then empty code. Only after all three pass are the four values
     * put into the request map.
     */
    public final void login(){
        if (TextUtils.isEmpty(etAccout.getText().toString())) {
            showToast("请输入手机号码");
            return;
        }
        if(!presenter.isMobileValid(etAccout.getText().toString())){
            showToast("手机号码格式错误");
            return;
        }
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            showToast("请输入验证码");
            return;
        }

        Map<String,String> data = new HashMap<>();
        data.put("smsCode",etCode.getText().toString());
        data.put("smsCodeId",smsCodeId);
        data.put("telephone",etAccout.getText().toString());
        data.put("wxLoginRecordId",wxLoginRecordId);

        presenter.loginWithTelephone(data,this);
    }

    /**
     * checkMobile also receives the activity, so it can report a bad number itself. A false result
     * stops here without a request.
     */
    public final void sendCode(){
        if (!presenter.checkMobile(this, etAccout.getText().toString())) {
            return;
        }

        Map<String,String> data = new HashMap<>();
        data.put("telephone",etAccout.getText().toString());
        presenter.fetchAccessKey(data,this);
    }

    @Override
    public void showLoggedOut() {}

    @Override
    public void showText(String codeId) {
        // A null or empty id is ignored, so no toast appears, smsCodeId keeps its old value and
        // the timer does not start.
        if (!TextUtils.isEmpty(codeId)) {
            showToast("短信验证码发送成功!");
            smsCodeId = codeId;
            codeTimer.start();
        }
    }

    @Override
    public void showUserDetail(User user) {
        // Posted before close so subscribers learn of the login as this screen finishes.
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("WECHAT_LOGIN_SUCC"));
        close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the timer no longer writes into the get-code view once the
        // activity is destroyed.
        codeTimer.cancel();
    }

    /**
     * Drives the get-code label. Each tick disables the label and shows whole seconds left; the
     * finish restores the retry text and makes it clickable again.
     */
    public class CodeCountDown extends CountDownTimer {
        public CodeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("重新验证");
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            // Integer division truncates, so 42 700 ms left shows 42.
            tvGetCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
