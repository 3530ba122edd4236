/*
 * One-screen reset of the points pay password. The user enters a phone number, requests an SMS
 * code, then enters the code and a new password. requestSmsCode validates the number and calls
 * fetchAccessKey; the returned code id comes back through showText, which stores it and starts a
 * 60-second cooldown on the get-code button. submitReset validates all inputs and sends them with
 * that id to changePayPassword. showActionResult marks the session user as having a pay password,
 * closes the screen and posts RESET_PAY_PSD_SUCCESS.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.vo.MessageEvent;

import app.api.UserRepository;
import app.data.UserSession;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.ActionResultView;
import app.ui.callback.TextView2;
import app.util.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 重置积分支付密码
 */
public class ResetPayPsdActivity extends BaseActivity implements TextView2, ActionResultView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.et_phone_num)
    public EditText etPhoneNum;
    @BindView(R.id.et_sms_code)
    public EditText etSmsCode;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.et_pay_psd)
    public EditText etPayPsd;
    @BindView(R.id.tv_next)
    public TextView tvNext;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.iv_old_show)
    public ClickImageView ivOldShow;

    public UserRepository presenter;

    public boolean passwordVisible = false;

    /**
     * Created in initData and cancelled in onDestroy; it drives the get-code button's disabled
     * countdown.
     */
    public SmsCountDownTimer countDownTimer;
    /**
     * Null until a code request succeeds. submitReset sends it as is, so submitting before
     * requesting a code sends a null id.
     */
    public String smsCodeId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_paypsd;
    }

    @Override
    public void initView() {
        presenter = new UserRepository();
    }

    @Override
    public void initData() {
        StatusBarUtils.setDefaultStatusBar(this, titleBar);
        titleBar.setTitle("重置积分支付密码");

        // A 60,000 ms countdown that ticks every 1,000 ms, giving about 60 one-second label
        // updates.
        countDownTimer = new SmsCountDownTimer(60 * 1000, 1000);

        ClickImageView leftView = (ClickImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_header_left_image, titleBar, false);
        leftView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(leftView);
        leftView.setOnClickListener(new DebounceClickListener(view -> {
            close();
        }));

        tvNext.setOnClickListener(new DebounceClickListener(view -> {
            submitReset();
        }));

        tvGetCode.setOnClickListener(new DebounceClickListener(view -> {
            requestSmsCode();
        }));

        ivOldShow.setOnClickListener(view -> {
            if (passwordVisible) {
                ivOldShow.setImageResource(R.drawable.icon_hide_psd);
                etPayPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etPayPsd.setSelection(etPayPsd.getText().toString().length());
                passwordVisible = false;
            } else {
                ivOldShow.setImageResource(R.drawable.icon_show_psd);
                etPayPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etPayPsd.setSelection(etPayPsd.getText().toString().length());
                passwordVisible = true;
            }

        });

    }

    public final void submitReset() {
        // Submission stops as soon as checkMobile returns false, before the other fields are
        // checked.
        if (!presenter.checkMobile(this, etPhoneNum.getText().toString())) {
            return;
        }

        if (TextUtils.isEmpty(etSmsCode.getText().toString())) {
            showToast("请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(etPayPsd.getText())) {
            showToast("请输入积分支付密码");
            return;
        }

        if (!etPayPsd.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z][\\w@!#$%&'*+./=?^_`{|}~-]{5,15}$")) {
            showToast("密码至少需要6-16位数字和字母或者符号的组合");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("password", etPayPsd.getText().toString());
        map.put("smsCode", etSmsCode.getText().toString());
        // The code id comes from the last successful code request, not from anything typed on this
        // screen.
        map.put("smsCodeId", smsCodeId);
        map.put("telephone", etPhoneNum.getText().toString());
        presenter.changePayPassword(map,this);
    }

    public final void requestSmsCode() {
        if (!presenter.checkMobile(this, etPhoneNum.getText().toString())) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("telephone", etPhoneNum.getText().toString());
        presenter.fetchAccessKey(map, (TextView2) this);
    }

    @Override
    public void showText(String smsCodeId) {
        // An empty or null id counts as a failed request: no toast, no stored id, and the button
        // stays usable.
        if (!TextUtils.isEmpty(smsCodeId)) {
            showToast("短信验证码发送成功!");
            this.smsCodeId = smsCodeId;
            countDownTimer.start();
        }
    }

    @Override
    public void showActionResult(boolean ok, String errMsg) {
        if (ok) {
            // Updates the cached user only when someone is logged in, so other screens see that a
            // pay password now exists.
            if (UserSession.getInstance().isLoggedIn()) {
                UserSession.getInstance().getUser().setPayPasswordSetFlag(1);
            }
            close();
            EventBus.getDefault().post(new MessageEvent("RESET_PAY_PSD_SUCCESS"));
        }
    }

    /**
     * 倒计时
     */
    public class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Each tick disables the button and shows the whole seconds left. For example, 45,300 ms
         * remaining shows as 45 because of the integer division.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setBackground(null);
            tvGetCode.setTextColor(ContextCompat.getColor(ResetPayPsdActivity.this.getContext(), R.color.text_gray));
            tvGetCode.setClickable(false);
            tvGetCode.setText(millisUntilFinished / 1000 + "秒重新获取");
        }

        @Override
        public void onFinish() {
            // Restores the original look and makes the button clickable again so a new code can be
            // requested.
            tvGetCode.setBackgroundResource(R.color.tab_bar_selected);
            tvGetCode.setTextColor(ContextCompat.getColor(ResetPayPsdActivity.this.getContext(), R.color.white));
            tvGetCode.setText("获取验证码");
            tvGetCode.setClickable(true);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they do not update the views of a destroyed activity.
        countDownTimer.cancel();
    }

}
