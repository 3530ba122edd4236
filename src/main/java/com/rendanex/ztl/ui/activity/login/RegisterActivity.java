/*
 * Runs the sign-up flow in two request steps that share smsCodeId. sendCode checks the phone field
 * and asks the repository for a code, passing this screen as the view it reports to; showText
 * stores the returned id and starts a 60-second countdown that locks the get-code text. register
 * runs every field check, requires a stored id, and sends the fields with that id; showUpdatedUser
 * and showUpdateError handle the outcome. initData wires the clear icons, mask toggles and focus
 * backgrounds that each field uses.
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
import com.rendanex.ztl.vo.User;

import app.api.UserRepository;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.TextView2;
import app.ui.callback.UserUpdateView;
import app.util.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Registration with phone number, SMS code, login password, points-payment password and an
 * optional invite code. Field problems are shown in the tip line under each field. Success opens
 * RegisterSuccessActivity and closes this screen.
 */
public class RegisterActivity extends BaseActivity implements TextView2, UserUpdateView {

    /**
     * 6-16 characters starting with a letter or digit, neither all digits nor all letters (the
     * same rule as the password screens).
     */
    public static final String PASSWORD_PATTERN = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z][\\w@!#$%&'*+./=?^_`{|}~-]{5,15}$";
    /**
     * Shown when a password fails PASSWORD_PATTERN, which takes one leading letter or digit plus 5
     * to 15 more characters, so 6 to 16 in all: "a1b2c3" passes, while "123456" (all digits),
     * "abcdef" (all letters) and "_abc12" (leading underscore) fail.
     */
    public static final String PASSWORD_RULE = "密码至少需要6-16位数字和字母或者符号的组合";

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.et_accout)
    public EditText etAccount;
    @BindView(R.id.et_psd)
    public EditText etPsd;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.et_paypsd)
    public EditText etPayPsd;
    @BindView(R.id.iv_account_delete)
    public ImageView ivAccontDel;
    @BindView(R.id.iv_psd_delete)
    public ImageView ivPsdDel;
    @BindView(R.id.iv_paypsd_delete)
    public ImageView ivPayPsdDel;
    @BindView(R.id.iv_show)
    public ImageView ivShow;
    @BindView(R.id.iv_show_paypsd)
    public ImageView ivShowPayPsd;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.btn_register)
    public Button btnRegister;
    @BindView(R.id.ll_account)
    public LinearLayout llAccount;
    @BindView(R.id.ll_psd)
    public LinearLayout llPsd;
    @BindView(R.id.ll_paypsd)
    public LinearLayout llPayPsd;
    @BindView(R.id.ll_code)
    public LinearLayout llCode;
    @BindView(R.id.tv_account_tips)
    public TextView tvAccountTips;
    @BindView(R.id.tv_psd_tips)
    public TextView tvPsdTips;
    @BindView(R.id.tv_paypsd_tips)
    public TextView tvPaypsdTips;
    @BindView(R.id.tv_code_tips)
    public TextView tvCodeTips;
    @BindView(R.id.tv_user_rule)
    public TextView tvUserRule;
    /**
     * The invite code is optional: no check runs on it, it is only trimmed and sent with the
     * request.
     */
    @BindView(R.id.et_invite_code)
    public EditText etInviteCode;
    @BindView(R.id.ll_invite_code)
    public LinearLayout llInviteCode;

    /**
     * Sends the code and register requests and supplies the phone format check used by
     * checkAccount.
     */
    public UserRepository presenter;
    /**
     * Created in initData; it stays null until then, which is why onDestroy checks it before
     * cancelling.
     */
    public CodeCountDown codeTimer;
    /**
     * Id returned with the SMS code; null until a code has been sent.
     */
    public String smsCodeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        presenter = new UserRepository();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(this, titleBar);
        // 60 * 1000 ms total with a tick every 1000 ms gives about 60 one-second steps on the
        // get-code text.
        codeTimer = new CodeCountDown(60 * 1000, 1000);

        ClickImageView ivBack = (ClickImageView) LayoutInflater.from(this).inflate(R.layout.common_header_left_image, titleBar, false);
        ivBack.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(ivBack);
        // All of the screen's click handlers are wrapped in DebounceClickListener.
        ivBack.setOnClickListener(new DebounceClickListener(v -> close()));

        tvGetCode.setOnClickListener(new DebounceClickListener(v -> sendCode()));
        btnRegister.setOnClickListener(new DebounceClickListener(v -> register()));
        tvUserRule.setOnClickListener(new DebounceClickListener(v -> openActivity(UserRuleActivity.class)));

        // Clear icons go only on the phone and the two password fields; the mask toggle only on
        // the two passwords; the focus border on all five inputs.
        setupClear(etAccount, ivAccontDel);
        setupClear(etPsd, ivPsdDel);
        setupClear(etPayPsd, ivPayPsdDel);
        setupToggle(etPsd, ivShow);
        setupToggle(etPayPsd, ivShowPayPsd);
        setupFocus(etAccount, llAccount);
        setupFocus(etPsd, llPsd);
        setupFocus(etPayPsd, llPayPsd);
        setupFocus(etCode, llCode);
        setupFocus(etInviteCode, llInviteCode);
    }

    /**
     * The delete icon shows only while the field has text and empties it when tapped.
     */
    public final void setupClear(EditText editText, ImageView deleteView) {
        // Starts hidden to match an empty field; from then on the watcher alone decides.
        deleteView.setVisibility(View.GONE);
        deleteView.setOnClickListener(v -> editText.setText(""));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checking the length on each change shows the icon from the first character and
                // hides it when the last is deleted.
                deleteView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Switches the field between masked and plain text, keeping the cursor at the end.
     */
    public final void setupToggle(EditText editText, ImageView toggleView) {
        toggleView.setOnClickListener(v -> {
            // HideReturnsTransformationMethod means the text is shown plainly, so this tap masks
            // it; any other method, including the password masking a layout usually starts with,
            // makes the tap reveal it.
            boolean visible = editText.getTransformationMethod() instanceof HideReturnsTransformationMethod;
            if (visible) {
                toggleView.setImageResource(R.drawable.icon_hide_psd);
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                toggleView.setImageResource(R.drawable.icon_show_psd);
                editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Replacing the transformation can move the cursor, so it is put back after the last
            // character.
            editText.setSelection(editText.getText().length());
        });
    }

    /**
     * Swaps the input's container background between the focused and normal drawables as focus
     * moves.
     */
    public final void setupFocus(EditText editText, LinearLayout container) {
        editText.setOnFocusChangeListener((v, hasFocus) -> container.setBackgroundResource(hasFocus
                ? R.drawable.bg_login_edittext_focused : R.drawable.bg_login_edittext_normal));
    }

    public final void sendCode() {
        // A bad or empty phone shows its tip and no request is sent.
        if (!checkAccount()) {
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("telephone", etAccount.getText().toString());
        // The reply is handled in showText, which stores the code id.
        presenter.fetchAccessKey(data, this);
    }

    /**
     * Every field is checked so all tips show at once; the request is sent only when all pass.
     */
    public final void register() {
        // Each check runs as its own statement; joined with && the later checks would be skipped
        // and their tips would not update.
        boolean accountOk = checkAccount();
        boolean codeOk = checkCode();
        boolean psdOk = checkPassword(etPsd, tvPsdTips, "请输入登录密码");
        boolean payPsdOk = checkPassword(etPayPsd, tvPaypsdTips, "请输入积分支付密码");
        if (!accountOk || !codeOk || !psdOk || !payPsdOk) {
            return;
        }
        // smsCodeId is non-empty here because checkCode passed; the invite code may go as an empty
        // string.
        presenter.register(etAccount.getText().toString(), etPsd.getText().toString(),
                etPayPsd.getText().toString(), etCode.getText().toString(), smsCodeId,
                etInviteCode.getText().toString().trim(), this);
    }

    public final boolean checkAccount() {
        String account = etAccount.getText().toString();
        if (TextUtils.isEmpty(account)) {
            // showTip returns false for a tip text, so the check reports failure with the message
            // on screen.
            return showTip(tvAccountTips, "请输入手机号码");
        }
        if (!presenter.isMobileValid(account)) {
            return showTip(tvAccountTips, "手机号码格式错误");
        }
        // Passing null hides any old tip and reports success.
        return showTip(tvAccountTips, null);
    }

    public final boolean checkCode() {
        if (TextUtils.isEmpty(etCode.getText())) {
            return showTip(tvCodeTips, "请输入验证码");
        }
        // A typed code is not enough: without the id from a sent code the request cannot be made.
        if (TextUtils.isEmpty(smsCodeId)) {
            return showTip(tvCodeTips, "请先获取验证码");
        }
        return showTip(tvCodeTips, null);
    }

    public final boolean checkPassword(EditText editText, TextView tipView, String emptyTip) {
        String password = editText.getText().toString();
        if (TextUtils.isEmpty(password)) {
            return showTip(tipView, emptyTip);
        }
        if (!password.matches(PASSWORD_PATTERN)) {
            return showTip(tipView, PASSWORD_RULE);
        }
        return showTip(tipView, null);
    }

    /**
     * A null tip hides the tip line and returns true; any other text is shown and gives false.
     */
    public final boolean showTip(TextView tipView, String tip) {
        // Both outcomes set the visibility, so a tip left from an earlier failure is cleared on
        // success.
        if (tip == null) {
            tipView.setVisibility(View.GONE);
            return true;
        }
        tipView.setVisibility(View.VISIBLE);
        tipView.setText(tip);
        return false;
    }

    @Override
    public void showText(String data) {
        // An empty id means no code was sent: the countdown does not start.
        if (!TextUtils.isEmpty(data)) {
            showToast("短信验证码发送成功!");
            // Stored before the timer starts so a register tap during the countdown already has
            // the id.
            smsCodeId = data;
            codeTimer.start();
        }
    }

    @Override
    public void showUpdatedUser(User user) {
        openActivity(RegisterSuccessActivity.class);
        // finish removes this screen so back from the success screen does not return to the filled
        // form.
        finish();
    }

    @Override
    public void showUpdateError(String error) {
        // An empty error shows no toast.
        if (!TextUtils.isEmpty(error)) {
            showToast(error);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A CountDownTimer keeps ticking after the screen is gone; cancelling stops it from
        // touching the destroyed views.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }

    /**
     * Inner class so its ticks can update tvGetCode directly; each tick disables the text and
     * onFinish restores it.
     */
    public class CodeCountDown extends CountDownTimer {
        public CodeCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Clicks come back only here, when the full minute has run out.
            tvGetCode.setText("重新验证");
            tvGetCode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            // Whole seconds left by integer division: 59400 ms left shows 59秒.
            tvGetCode.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
