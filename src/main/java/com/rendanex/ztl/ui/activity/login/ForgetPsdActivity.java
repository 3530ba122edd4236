/*
 * Resets a password. The user enters a mobile number, asks for an SMS code, types a new password
 * and submits all of them through UserRepository, passing the activity itself as the callback
 * object. showText stores the SMS code id and starts a 60-second countdown on the get-code button.
 * showActionResult closes the screen on success and posts a reset event over EventBus. The
 * activity is registered on EventBus from initData until onDestroy, and while registered it closes
 * itself on any such event.
 */
package com.rendanex.ztl.ui.activity.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.vo.MessageEvent;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.ActionResultView;
import app.ui.callback.TextView2;
import app.util.StatusBarUtils;
import app.api.UserRepository;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ForgetPsdActivity extends BaseActivity implements TextView2, ActionResultView {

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
    @BindView(R.id.btn_register)
    public Button btnRegister;
    @BindView(R.id.et_psd)
    public EditText etPsd;
    @BindView(R.id.iv_show)
    public ClickImageView ivShow;
    @BindView(R.id.iv_psd_delete)
    public ClickImageView ivPsdDelete;
    @BindView(R.id.ll_psd)
    public LinearLayout llPsd;

    public UserRepository presenter;
    /**
     * Whether the password is shown as plain text. It starts false to match the masked field and
     * flips on each tap of the eye icon.
     */
    public boolean passwordVisible = false;

    public CodeCountDown codeTimer;
    /**
     * SMS code id from the latest successful send. It is null until then and is sent unchanged by
     * resetPassword.
     */
    public String smsCodeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_psd;
    }

    @Override
    public void initView() {

        presenter = new UserRepository();
    }

    @Override
    public void initData() {

        // Pairs with the unregister in onDestroy; handleData only receives events between the two.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        StatusBarUtils.setStatusBarPadding(this, titleBar);

        codeTimer = new CodeCountDown(60 * 1000, 1000);

        ClickImageView ivBack = (ClickImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_header_left_image, titleBar, false);
        ivBack.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(ivBack);

        ivBack.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));

        tvGetCode.setOnClickListener(new DebounceClickListener(v -> {
            sendCode();
        }));

        btnRegister.setOnClickListener(new DebounceClickListener(v -> {
            resetPassword();
        }));

        ivAccountDelete.setOnClickListener(v -> {
            etAccout.setText("");
        });

        ivPsdDelete.setOnClickListener(v -> {
            etPsd.setText("");
        });

        ivShow.setOnClickListener(v ->
        {
            // A tap while visible masks the text with PasswordTransformationMethod. A tap while
            // masked shows it with HideReturnsTransformationMethod. The eye icon changes to match
            // each state.
            if (passwordVisible) {
                ivShow.setImageResource(R.drawable.icon_hide_psd);
                this.etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // Puts the cursor back at the end of the text after the transformation method is
                // swapped.
                this.etPsd.setSelection(etPsd.getText().toString().length());
                passwordVisible = false;
            } else {
                ivShow.setImageResource(R.drawable.icon_show_psd);
                this.etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                this.etPsd.setSelection(etPsd.getText().toString().length());
                passwordVisible = true;
            }
        });

        etAccout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // As with the account field, the clear icon tracks whether the password field is
                // empty.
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

        etPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etPsd.getText().length() > 0) {
                    ivPsdDelete.setVisibility(View.VISIBLE);
                } else {
                    ivPsdDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etAccout.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                llAccount.setBackgroundResource(R.drawable.bg_login_edittext_focused);
            } else {
                llAccount.setBackgroundResource(R.drawable.bg_login_edittext_normal);
            }
        });

        etPsd.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                llPsd.setBackgroundResource(R.drawable.bg_login_edittext_focused);
            } else {
                llPsd.setBackgroundResource(R.drawable.bg_login_edittext_normal);
            }
        });

        etCode.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                llCode.setBackgroundResource(R.drawable.bg_login_edittext_focused);
            } else {
                llCode.setBackgroundResource(R.drawable.bg_login_edittext_normal);
            }
        });
    }


    /**
     * Validation stops at the first failure. The number must pass checkMobile, which handles its
     * own reporting. The code and password must then be non-empty, and the password must match the
     * pattern below. Each of these later failures shows its own toast.
     */
    public final void resetPassword() {
        if (!presenter.checkMobile(this, etAccout.getText().toString())) {
            return;
        }

        if (TextUtils.isEmpty(etCode.getText().toString())) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(etPsd.getText())) {
            showToast("请输入登录密码");
            return;
        }
        // 6-16 characters starting with a letter or digit, neither all digits nor all letters
        if (!etPsd.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z][\\w@!#$%&'*+./=?^_`{|}~-]{5,15}$")){
            // Reached for inputs such as "123456" (all digits), "abcdef" (all letters), "_abc12"
            // (underscore first) or anything of 17 characters or more. "abc123" and "abc!!!" both
            // pass, since a letter followed by symbols is also accepted.
            showToast("密码至少需要6-16位数字和字母或者符号的组合");
            return;
        }

        Map<String, String> data = new HashMap<>();
        data.put("password", etPsd.getText().toString());
        data.put("smsCode",etCode.getText().toString());
        data.put("smsCodeId",smsCodeId);
        data.put("telephone", etAccout.getText().toString());
        // The four keys are password, smsCode, smsCodeId and telephone. smsCodeId may still be
        // null if no send has succeeded.
        presenter.setPassword(data, this);
    }

    public final void sendCode() {
        // Same guard as in resetPassword. A rejected number sends no request and leaves the timer
        // alone.
        if (!presenter.checkMobile(this, etAccout.getText().toString())) {
            return;
        }

        Map<String, String> data = new HashMap<>();
        data.put("telephone", etAccout.getText().toString());
        presenter.fetchAccessKey(data, this);
    }

    @Override
    public void showText(String data) {
        // Null or empty data leaves smsCodeId and the timer untouched.
        if (!TextUtils.isEmpty(data)) {
            showToast("短信验证码发送成功!");
            smsCodeId = data;
            codeTimer.start();
        }
    }

    @Override
    public void showActionResult(boolean isSuccess, String message) {
        // A failed result does nothing here, and the message argument is not used.
        if (isSuccess){
            close();
            // Any registered ForgetPsdActivity receives this in handleData, including this one
            // while it is still registered.
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("RESET_PSD_SUCCESS"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent moment) {
        // Only the reset command closes the screen; every other MessageEvent command is ignored.
        if (moment.getCmd().equals("RESET_PSD_SUCCESS")){
            close();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops handleData being called on a destroyed activity. Cancelling the
        // timer stops ticks writing into the get-code view.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        codeTimer.cancel();
    }

    /**
     * Same countdown as the bind screen. Ticks keep the get-code label unclickable and show
     * remaining seconds, and the finish re-enables it with the retry text.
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
            // Whole seconds by integer division, so 9 300 ms left shows 9.
            tvGetCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
