/*
 * Second step of resetting the points pay password: it takes the phone number, SMS code and code
 * id from the launching intent and asks only for the new password. The input is checked against
 * the same rule the one-page reset screen uses, then all four values go to
 * UserRepository.changePayPassword. A successful result closes the screen and posts
 * RESET_PAY_PSD_SUCCESS for other subscribers.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.vo.MessageEvent;

import app.api.UserRepository;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.ActionResultView;
import app.util.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ResetPayPsd1Activity extends BaseActivity implements ActionResultView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.et_pay_psd)
    public EditText etPayPsd;
    @BindView(R.id.tv_change)
    public TextView tvChange;
    @BindView(R.id.iv_old_show)
    public ClickImageView ivOldShow;

    /**
     * Tracks whether the password is shown in plain text; the eye icon flips it.
     */
    public boolean passwordVisible = false;

    public String telephone;
    public String smsCode;
    public String smsCodeId;

    public UserRepository presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_paypsd1;
    }

    @Override
    public void initView() {
        presenter = new UserRepository();
    }

    @Override
    public void initData() {
        StatusBarUtils.setDefaultStatusBar(this, titleBar);
        titleBar.setTitle("重置积分支付密码");

        ClickImageView leftView = (ClickImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_header_left_image, titleBar, false);
        leftView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(leftView);
        leftView.setOnClickListener(new DebounceClickListener(view -> {
            close();
        }));

        // getStringExtra returns null for a missing extra, and such nulls are passed on unchanged
        // in the request map.
        smsCodeId = getIntent().getStringExtra("smsCodeId");
        smsCode = getIntent().getStringExtra("smsCode");
        telephone = getIntent().getStringExtra("telephone");

        tvChange.setOnClickListener(new DebounceClickListener(view -> {
            submitPassword();
        }));

        ivOldShow.setOnClickListener(view -> {
            // Switching between password masking and plain text swaps the icon, then the next line
            // puts the cursor back at the end of the text.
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

    public final void submitPassword() {
        // An empty field stops the submission with a toast before the format check runs.
        if (TextUtils.isEmpty(etPayPsd.getText())) {
            showToast("请输入积分支付密码");
            return;
        }

        // The password must be 6 to 16 characters. It starts with a letter or digit and continues
        // with word characters or the listed symbols, and it cannot be all digits or all letters.
        // So "abc123" passes, while "123456" and "abcdef" fail.
        if (!etPayPsd.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z][\\w@!#$%&'*+./=?^_`{|}~-]{5,15}$")) {
            showToast("密码至少需要6-16位数字和字母或者符号的组合");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("password", etPayPsd.getText().toString());
        map.put("smsCode", smsCode);
        map.put("smsCodeId", smsCodeId);
        map.put("telephone", telephone);
        presenter.changePayPassword(map,this);
    }

    @Override
    public void showActionResult(boolean ok, String errMsg) {
        // On failure the screen stays open. On success it closes and announces the reset.
        if (ok) {
            close();
            EventBus.getDefault().post(new MessageEvent("RESET_PAY_PSD_SUCCESS"));
        }
    }

}
