/*
 * Lets the user change the points payment password. Each of the two password fields has an eye
 * icon that flips it between masked and plain text, and the change button checks the input before
 * sending it. submitNewPsd writes the first failed check into tvTips and stops. Only when every
 * check passes does it hand the old and new password to the repository, whose answer returns
 * through showActionResult: success closes the screen, and a failure shows the error text.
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

import app.api.UserRepository;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.ActionResultView;
import app.util.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangePayPsdActivity extends BaseActivity implements ActionResultView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.et_old_pay_psd)
    public EditText etOldPayPsd;
    @BindView(R.id.et_new_pay_psd)
    public EditText etNewPayPsd;
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    @BindView(R.id.tv_change)
    public TextView tvChange;
    @BindView(R.id.iv_old_show)
    public ClickImageView ivOldShow;
    @BindView(R.id.iv_new_show)
    public ClickImageView ivNewShow;

    /**
     * Both flags start false to match the masked fields; each click handler reads its flag,
     * updates the icon and field, then inverts the flag.
     */
    public boolean oldPsdVisible = false;
    public boolean newPsdVisible = false;

    public UserRepository presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_paypsd;
    }

    @Override
    public void initView() {
        // Created here so it exists before any tap on tvChange reaches submitNewPsd.
        presenter = new UserRepository();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("修改积分支付密码");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ClickImageView ivLeft = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        ivLeft.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(ivLeft);
        ivLeft.setOnClickListener(new DebounceClickListener(v -> close()));

        tvChange.setOnClickListener(new DebounceClickListener(v -> submitNewPsd()));

        // With the flag false, the first tap shows plain text and the open-eye icon; the next tap
        // masks the text again and restores the closed icon.
        ivOldShow.setOnClickListener(v -> {
            if (oldPsdVisible) {
                ivOldShow.setImageResource(R.drawable.icon_hide_psd);
                etOldPayPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the text.
                etOldPayPsd.setSelection(etOldPayPsd.getText().toString().length());
            } else {
                ivOldShow.setImageResource(R.drawable.icon_show_psd);
                etOldPayPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etOldPayPsd.setSelection(etOldPayPsd.getText().toString().length());
            }
            oldPsdVisible = !oldPsdVisible;
        });

        ivNewShow.setOnClickListener(v -> {
            if (newPsdVisible) {
                ivNewShow.setImageResource(R.drawable.icon_hide_psd);
                etNewPayPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etNewPayPsd.setSelection(etNewPayPsd.getText().toString().length());
            } else {
                ivNewShow.setImageResource(R.drawable.icon_show_psd);
                etNewPayPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etNewPayPsd.setSelection(etNewPayPsd.getText().toString().length());
            }
            newPsdVisible = !newPsdVisible;
        });
    }

    public final void submitNewPsd() {
        if (TextUtils.isEmpty(etOldPayPsd.getText())) {
            tvTips.setText("请输入旧密码");
            return;
        }

        if (TextUtils.isEmpty(etNewPayPsd.getText())) {
            tvTips.setText("请输入新密码");
            return;
        }

        // The lookaheads reject all-digit and all-letter strings, and the first character must be
        // a letter or digit. Then 5 to 15 word characters or listed symbols follow, giving 6 to 16
        // in all. So abc123 passes, while 123456, abcdef and _abc12 fail.
        if (!etNewPayPsd.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z][\\w@!#$%&'*+./=?^_`{|}~-]{5,15}$")) {
            tvTips.setText("密码至少需要6-16位数字和字母或者符号的组合");
            return;
        }

        // Compares the plain strings, and only after both fields have passed the checks above.
        if (etOldPayPsd.getText().toString().equals(etNewPayPsd.getText().toString())) {
            tvTips.setText("新密码不可与旧密码一致");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("originalPassword", etOldPayPsd.getText().toString());
        params.put("newPassword", etNewPayPsd.getText().toString());
        presenter.changePayPassword(params, this);
    }

    @Override
    public void showActionResult(boolean success, String errMsg) {
        if (success) {
            close();
        } else {
            tvTips.setText(errMsg);
        }
    }
}
