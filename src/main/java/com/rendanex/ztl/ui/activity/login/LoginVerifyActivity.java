/*
 * Drives a phone verification screen that takes a phone number and an SMS code and submits them
 * through UserRepository.bindWechat. initData wires the listeners and prefills the number from the
 * "telephone" preference, which LoginActivity.showLoggedOut writes just before opening this
 * screen. Code requests follow the same path as in LoginActivity: checkMobile, then fetchAccessKey
 * with this activity, and showText keeps smsCodeId and starts a 60-second countdown;
 * showUserDetail closes the screen.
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
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.vo.User;

import app.api.UserRepository;
import app.data.CategoryNames;
import app.data.PrefsHelper;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.TextView2;
import app.ui.callback.UserActionView;
import app.util.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginVerifyActivity extends BaseActivity implements TextView2, UserActionView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.et_accout)
    public EditText etAccout;
    @BindView(R.id.iv_account_delete)
    public ClickImageView ivAccountDelete;
    @BindView(R.id.ll_account)
    public LinearLayout llAccount;
    @BindView(R.id.tv_account_tips)
    public TextView tvAccountTips;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.ll_code)
    public LinearLayout llCode;
    @BindView(R.id.tv_code_tips)
    public TextView tvCodeTips;
    @BindView(R.id.btn_register)
    public Button btnRegister; //确定登录

    /**
     * Null until showText receives a non-empty text; it goes into the bindWechat request as held.
     */
    public String smsCodeId; //获取验证码时返回的ID
    public UserRepository presenter; //数据获取者
    /**
     * Created in initData; started only from showText and cancelled in onDestroy.
     */
    public VerifyCodeTimer codeTimer; //计时器

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_verify;
    }

    @Override
    public void initView() {
        presenter = new UserRepository();
    }

    @Override
    public void initData() {
        getContext();
        StatusBarUtils.setStatusBarPadding(this, titleBar);

        codeTimer = new VerifyCodeTimer(1 * 60 * 1000, 1000);

        getContext();
        LayoutInflater titleInflater = LayoutInflater.from(this);
        ClickImageView ivBack = (ClickImageView) titleInflater.inflate(R.layout.common_header_left_image, titleBar, false);
        ivBack.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(ivBack);

        ivBack.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));

        ivAccountDelete.setOnClickListener(new DebounceClickListener(v -> {
            //清空账号
            etAccout.setText("");
        }));

        tvGetCode.setOnClickListener(new DebounceClickListener(v -> {
            //获取验证码
            sendSmsCode();
        }));

        // Both fields are checked on every press so each can show its own inline tip instead of a
        // toast; a passing check hides its tip, and bindWechat is called only when both flags end
        // up true.
        btnRegister.setOnClickListener(new DebounceClickListener(v -> {
            boolean isAccountVaild = false;

            if(TextUtils.isEmpty(etAccout.getText().toString())){
                tvAccountTips.setVisibility(View.VISIBLE);
                tvAccountTips.setText("请输入手机号码");
            }else if(!presenter.isMobileValid(etAccout.getText().toString())){
                tvAccountTips.setVisibility(View.VISIBLE);
                tvAccountTips.setText("手机号码格式错误");
            }else{
                tvAccountTips.setVisibility(View.GONE);
                isAccountVaild = true;
            }

            boolean isCodeValid = false;
            if(TextUtils.isEmpty(etCode.getText().toString())){
                tvCodeTips.setVisibility(View.VISIBLE);
                tvCodeTips.setText("请输入验证码");
            }else{
                tvCodeTips.setVisibility(View.GONE);
                isCodeValid = true;
            }

            Map<String, String> params = new HashMap();
            // mobileIdentification is always CategoryNames.defaultValue; the map is filled before
            // the flags are tested but is only sent when both are true.
            params.put("mobileIdentification", CategoryNames.defaultValue);
            params.put("smsCode", etCode.getText().toString());
            params.put("smsCodeId", smsCodeId);
            params.put("telephone", etAccout.getText().toString()); //手机号码

            if(isAccountVaild && isCodeValid){
                presenter.bindWechat(params, this);
            }
        }));

        // Shows the delete icon while the number holds at least one character; emptying it through
        // ivAccountDelete hides the icon again via this watcher.
        etAccout.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(etAccout.getText().length() > 0){
                    ivAccountDelete.setVisibility(View.VISIBLE);
                }else{
                    ivAccountDelete.setVisibility(View.GONE);
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            public void afterTextChanged(Editable s) {
            }
        });
        // Changes the row background on focus, as LoginActivity does for its input rows.
        etAccout.setOnFocusChangeListener((v, hasFocus) ->{
            if(hasFocus){
                //获取焦点
                llAccount.setBackgroundResource(R.drawable.bg_login_edittext_focused);
            }else{
                //失去焦点
                llAccount.setBackgroundResource(R.drawable.bg_login_edittext_normal);
            }
        });

        etCode.setOnFocusChangeListener((v, hasFocus) ->{
            if(hasFocus){
                //获取焦点
                llCode.setBackgroundResource(R.drawable.bg_login_edittext_focused);
            }else{
                //失去焦点
                llCode.setBackgroundResource(R.drawable.bg_login_edittext_normal);
            }
        });


        getContext();
        String packageName = getPackageName();
        PrefsHelper prefsHelper = new PrefsHelper(this, packageName);
        // Set after the watcher is attached, so a saved non-empty number also makes the delete
        // icon visible.
        etAccout.setText(prefsHelper.getString("telephone")); //获取之前保存的手机号码
    }

    /**
     * 获取验证码
     */
    public final void sendSmsCode(){
        //先验证手机号，若验证通过再去获取验证码
        boolean isLegal = presenter.checkMobile(this, etAccout.getText().toString());
        // When checkMobile returns false no code is requested.
        if(!isLegal){
            return;
        }

        Map<String, String> params = new HashMap();
        params.put("telephone", etAccout.getText().toString());

        presenter.fetchAccessKey(params, this);
    }

    /**计时器*/
    public class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        /**
         * Makes the get-code label clickable again once the 60 seconds are over.
         */
        @Override
        public void onFinish() {
            tvGetCode.setText("重新验证");
            tvGetCode.setClickable(true);
        }

        /**
         * Shows whole seconds left by integer division, for example 12 800 ms gives "12秒", and
         * keeps the label unclickable meanwhile.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            tvGetCode.setText(millisUntilFinished/1000+"秒");
        }
    }

    @Override
    public void showText(String text) {
        // A null or empty text is ignored; otherwise it becomes smsCodeId and the countdown
        // starts.
        if (!TextUtils.isEmpty(text)) {
            showToast("短信验证码发送成功!");
            smsCodeId = text;

            codeTimer.start();
        }
    }

    /**
     * The user argument is not read and no preference is written here, unlike
     * LoginActivity.showUserDetail.
     */
    @Override
    public void showUserDetail(User user) {
        //关闭当前界面
        close();
    }

    @Override
    public void showLoggedOut() {

    }

    /**
     * Cancels the countdown so the timer stops updating tvGetCode after destruction; this screen
     * registers with no event bus, so nothing else is released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        codeTimer.cancel();
    }
}
