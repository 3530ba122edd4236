/*
 * Drives the login screen, which offers SMS-code login, password login and WeChat authorization,
 * switching between the first two with tvChange and the isCodeLogin flag. initData wires the view
 * listeners, prefills phone and password from preferences and registers with EventBus, and
 * onDestroy undoes the registration and cancels the countdown. A code request passes this activity
 * to UserRepository.fetchAccessKey, and showText, given a non-empty text, stores it as smsCodeId
 * and starts the 60-second timer; loginByCode later sends that ID with the typed code. The
 * UserActionView callbacks save the typed number and close the screen, and a WECHAT_LOGIN_SUCC
 * event closes it too.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.UserRuleActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.User;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.UserRepository;
import app.data.PrefsHelper;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.TextView2;
import app.ui.callback.UserActionView;
import app.util.StatusBarUtils;
import app.util.WeChatUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity  extends BaseActivity implements UserActionView, TextView2 {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.et_accout)
    public EditText etAccount;
    @BindView(R.id.et_psd)
    public EditText etPsd;
    @BindView(R.id.iv_show)
    public ImageView ivShow;
    @BindView(R.id.iv_account_delete)
    public ImageView ivAccountDel;
    @BindView(R.id.iv_psd_delete)
    public ImageView ivPsdDel;
    @BindView(R.id.btn_login)
    public Button btnLogin; //登录按钮
    @BindView(R.id.ll_account)
    public LinearLayout llAccount;
    @BindView(R.id.ll_psd)
    public LinearLayout llPsd;
    @BindView(R.id.tv_forget)
    public TextView tv_forget; //忘记密码
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode; //获取验证码
    @BindView(R.id.ll_code)
    public LinearLayout llCode;
    @BindView(R.id.tv_change)
    public TextView tvChange;
    @BindView(R.id.iv_wechat)
    public ImageView ivWechat; //微信登录

    @BindView(R.id.tv_user_rule)
    public TextView tvUserRule; //用户须知
    @BindView(R.id.ll_code_tips)
    public LinearLayout llCodeTips; //验证码提示用户须知

    /**
     * Created in initData with a 60 000 ms span and 1 000 ms ticks; started only from showText and
     * cancelled in onDestroy.
     */
    public LoginCodeTimer codeTimer; //计时器
    /**
     * true selects the SMS-code branch in the login button handler; tvChange flips it and swaps
     * the visible input rows to match.
     */
    public boolean isCodeLogin = true; //是否验证码登录
    /**
     * Tracks which transformation method etPsd currently uses; the ivShow handler reads it to pick
     * the opposite state and then flips it.
     */
    public boolean isPsdVisible = false; //密码是否显示

    public UserRepository loginPresenter; //数据获取者
    /**
     * Null until showText receives a non-empty text; loginByCode sends whatever is held here, so a
     * code login before any code was requested puts a null smsCodeId into the request map.
     */
    public String smsCodeId; //获取验证码时返回的ID

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        loginPresenter = new UserRepository();
    }

    @Override
    public void initData() {
        // Pairs with the unregister in onDestroy; registration is what lets handleData receive
        // MessageEvent posts on the main thread.
        EventBus.getDefault().register(this);

        getContext();
        StatusBarUtils.setStatusBarPadding(this, titleBar);

        // The label counts down in whole seconds from this 60 000 ms span, one tick per 1 000 ms,
        // until onFinish makes it clickable again.
        codeTimer = new LoginCodeTimer(1 * 60 * 1000, 1000);

        // Runs before the text watchers below are attached, so filling the fields here does not
        // pass through them and the delete icons are not shown or hidden by this call.
        fillSavedAccount();

        getContext();
        LayoutInflater titleInflater = LayoutInflater.from(this);
        // Inflated without attaching to titleBar, then handed to setRightView; its click handler,
        // set near the end of this method, opens RegisterActivity.
        TextView tvRight = (TextView) titleInflater.inflate(R.layout.common_header_right_text, titleBar, false);
        tvRight.setText("注册"); //设置右侧文字按钮
        titleBar.setRightView(tvRight);

        ClickImageView ivBack = (ClickImageView) titleInflater.inflate(R.layout.common_header_left_image, titleBar, false);
        ivBack.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(ivBack);

        // Each press flips isCodeLogin first and then lays out the matching mode: the code row and
        // code tips for SMS login, or the password row and forgot-password link for password
        // login; tv_forget becomes INVISIBLE rather than GONE, so it keeps its space.
        tvChange.setOnClickListener(new DebounceClickListener(v -> {
            isCodeLogin = !isCodeLogin;
            if(isCodeLogin){
                //验证码登录
                llCode.setVisibility(View.VISIBLE);
                llPsd.setVisibility(View.GONE);
                llCodeTips.setVisibility(View.VISIBLE); //验证登录启用提示信息
                tvChange.setText("切换密码登录");
                tv_forget.setVisibility(View.INVISIBLE);
            }else{
                //密码登录
                llCode.setVisibility(View.GONE);
                llPsd.setVisibility(View.VISIBLE);
                llCodeTips.setVisibility(View.GONE); //密码登录关闭提示信息
                tvChange.setText("切换短信登录");
                tv_forget.setVisibility(View.VISIBLE);
            }
        }));

        ivWechat.setOnClickListener(new DebounceClickListener(v -> {
            loginWithWechat(); //微信登录
        }));

        tvUserRule.setOnClickListener(new DebounceClickListener(v -> {
            openActivity(UserRuleActivity.class);
        }));

        // The branch follows isCodeLogin at the moment of the click; the password branch sends
        // both fields as typed, without the local checks that loginByCode performs.
        btnLogin.setOnClickListener(new DebounceClickListener(v -> {
            if(isCodeLogin){
                //验证码登录
                loginByCode();
            }else{
                //密码登录
                loginPresenter.loginWithPassword(etAccount.getText().toString(), etPsd.getText().toString(), this);
            }
        }));

        tvGetCode.setOnClickListener(new DebounceClickListener(v -> {
            //获取验证码
            sendSmsCode();
        }));

        ivAccountDel.setOnClickListener(new DebounceClickListener(v -> {
            etAccount.setText("");
        }));

        ivPsdDel.setOnClickListener(new DebounceClickListener(v -> {
            etPsd.setText("");
        }));

        // isPsdVisible is read before it is flipped: false means the password is masked, so the
        // click reveals it with HideReturnsTransformationMethod, while true masks it again; either
        // way the cursor is then put after the last character.
        ivShow.setOnClickListener(new DebounceClickListener(v -> {
            if(isPsdVisible){
                ivShow.setImageResource(R.drawable.icon_hide_psd); //设置眼睛图片（收缩）
                etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance()); //设置密码不可见
                etPsd.setSelection(etPsd.getText().toString().length()); //指针移动到文字末尾
            }else{
                ivShow.setImageResource(R.drawable.icon_show_psd); //设置眼睛图片（展开）
                etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); //设置密码可见
                etPsd.setSelection(etPsd.getText().toString().length());

            }
            isPsdVisible = !isPsdVisible;
        }));

        // Only onTextChanged does work; the delete icon shows while the field holds at least one
        // character, so clearing it through ivAccountDel hides the icon again via this watcher.
        etAccount.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(etAccount.getText().length() > 0){
                    ivAccountDel.setVisibility(View.VISIBLE);
                }else{
                    ivAccountDel.setVisibility(View.GONE);
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            public void afterTextChanged(Editable s) {
            }
        });
        // Changes the background of the enclosing row rather than of the EditText; etPsd and
        // etCode below follow the same pattern.
        etAccount.setOnFocusChangeListener((v, hasFocus) ->{
            if(hasFocus){
                //获取焦点
                llAccount.setBackgroundResource(R.drawable.bg_login_edittext_focused);
            }else{
                //失去焦点
                llAccount.setBackgroundResource(R.drawable.bg_login_edittext_normal);
            }
        });

        etPsd.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(etPsd.getText().length() > 0){
                    ivPsdDel.setVisibility(View.VISIBLE);
                }else{
                    ivPsdDel.setVisibility(View.GONE);
                }
            }
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
            public void afterTextChanged(Editable s) {
            }
        });
        etPsd.setOnFocusChangeListener((v, hasFocus) ->{
            if(hasFocus){
                //获取焦点
                llPsd.setBackgroundResource(R.drawable.bg_login_edittext_focused);
            }else{
                //失去焦点
                llPsd.setBackgroundResource(R.drawable.bg_login_edittext_normal);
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

        tv_forget.setOnClickListener(new DebounceClickListener(v -> {
            openActivity(ForgetPsdActivity.class);
        }));

        tvRight.setOnClickListener(new DebounceClickListener(v -> {
            openActivity(RegisterActivity.class);
        }));

        ivBack.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));

    }

    /**
     * 微信登录
     */
    public final void loginWithWechat(){
        // Stops with a toast when WeChat is missing; otherwise builds an authorization request
        // with the snsapi_userinfo scope and the current epoch milliseconds as a decimal string
        // for its state. Completion is not handled here; handleData closes the screen when a
        // WECHAT_LOGIN_SUCC event arrives.
        if(WeChatUtils.isWeChatNotInstalled(this)){
            showToast("请先安装微信");
            return;
        }

        SendAuth.Req req = new SendAuth.Req();
        req.scope ="snsapi_userinfo"; // 用于授权登录
        req.state = String.valueOf(new Date().getTime()); // 这个参数一般用于安全验证，这里就写个时间吧
        getContext();
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.sendReq(req);
    }

    /**
     * 填入用户保存的账号密码
     */
    public final void fillSavedAccount(){
        getContext();
        // Reads the "telephone" and "password" keys from the preferences named after the package,
        // the same store and keys that showUserDetail and showLoggedOut write; since those
        // callbacks write an empty password, only the number is prefilled after either has run.
        String packageName = getPackageName();
        PrefsHelper prefsHelper = new PrefsHelper(this, packageName);
        String account = prefsHelper.getString("telephone");
        String psd = prefsHelper.getString("password");
        etAccount.setText(account);
        etPsd.setText(psd);
    }

    /**
     * 验证码登录
     */
    public final void loginByCode(){
        // Checks run in order and stop at the first failure with a toast: empty phone, phone
        // rejected by isMobileValid, then empty code; the request goes out only when all three
        // pass.
        if(TextUtils.isEmpty(etAccount.getText().toString())){
            showToast("请输入手机号码");
            return;
        }
        if(!loginPresenter.isMobileValid(etAccount.getText().toString())){
            showToast("手机号码格式错误");
            return;
        }
        if(TextUtils.isEmpty(etCode.getText().toString())){
            showToast("请输入验证码");
            return;
        }

        // The request carries smsCode, smsCodeId and telephone; smsCodeId is the value kept by the
        // last non-empty showText call.
        Map<String, String> params = new HashMap();
        params.put("smsCode", etCode.getText().toString());
        params.put("smsCodeId", smsCodeId);
        params.put("telephone", etAccount.getText().toString()); //手机号码

        loginPresenter.loginWithTelephone(params, this);
    }

    /**
     * 获取验证码
     */
    public final void sendSmsCode(){
        //先验证手机号，若验证通过再去获取验证码
        boolean isLegal = loginPresenter.checkMobile(this, etAccount.getText().toString());
        // When checkMobile returns false the method returns without requesting a code.
        if(!isLegal){
            return;
        }

        Map<String, String> params = new HashMap();
        params.put("telephone", etAccount.getText().toString());

        // This activity is passed as the callback target; showText is the method that keeps a
        // returned code ID and starts the countdown.
        loginPresenter.fetchAccessKey(params, this);
    }

    /**计时器*/
    public class LoginCodeTimer extends CountDownTimer {

        public LoginCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        /**
         * Restores the get-code label and makes it clickable again once the countdown ends, so a
         * new code can be requested.
         */
        @Override
        public void onFinish() {
            tvGetCode.setText("重新验证");
            tvGetCode.setClickable(true);
        }

        /**
         * Each tick keeps the label unclickable and shows whole seconds left by integer division:
         * 45 300 ms left shows "45秒".
         */
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            tvGetCode.setText(millisUntilFinished/1000+"秒");
        }
    }

    @Override
    public void showText(String text) {
        // A null or empty text is ignored; a non-empty one is kept as smsCodeId, a success toast
        // is shown and the countdown starts.
        if (!TextUtils.isEmpty(text)) {
            showToast("短信验证码发送成功!");
            smsCodeId = text;

            codeTimer.start();
        }
    }

    @Override
    public void showUserDetail(User user) {
        //保存用户的账号
        getContext();
        // Stores the number as typed and an empty password, overwriting any saved one; the user
        // argument is not read.
        String packageName = getPackageName();
        PrefsHelper prefsHelper = new PrefsHelper(this, packageName);
        prefsHelper.putString("telephone", etAccount.getText().toString());
        prefsHelper.putString("password", "");

        close();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent messageEvent){
        // Only the WECHAT_LOGIN_SUCC command closes the screen and all others are ignored; getCmd
        // is expected to return non-null here.
        if(messageEvent.getCmd().equals("WECHAT_LOGIN_SUCC")){
            close();
        }
    }

    @Override
    public void showLoggedOut() {
        getContext();
        // Saves the number the same way as showUserDetail, then closes this screen and opens
        // LoginVerifyActivity, which prefills its phone field from the same "telephone" key.
        String packageName = getPackageName();
        PrefsHelper prefsHelper = new PrefsHelper(this, packageName);
        prefsHelper.putString("telephone", etAccount.getText().toString());
        prefsHelper.putString("password", "");

        close();
        openActivity(LoginVerifyActivity.class);
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and cancels the countdown so neither handleData nor the timer
        // callbacks reach this activity's views after it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        codeTimer.cancel();
    }
}
