/*
 * Takes a new login password after SMS verification, checks it locally and sends it to
 * UserRepository.setPassword together with the telephone, smsCode and smsCodeId extras from the
 * launching intent. initData reads those extras and wires the back, clear, show/hide and submit
 * controls. submit validates the text and builds the request map, and this activity is passed as
 * the callback. showActionResult then closes the screen and posts RESET_PSD_SUCCESS on the default
 * EventBus when the call succeeds. passwordVisible is shared only by the eye-icon clicks.
 */
package com.rendanex.ztl.ui.activity.login;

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

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class ResetPsdActivity extends BaseActivity implements ActionResultView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.et_psd)
    public EditText etPsd;
    @BindView(R.id.iv_show)
    public ClickImageView ivShow;
    @BindView(R.id.iv_psd_delete)
    public ClickImageView ivPsdDelete;
    @BindView(R.id.ll_psd)
    public LinearLayout llPsd;
    @BindView(R.id.btn_register)
    public Button btnRegister;

    /**
     * Created in initView and used only by submit.
     */
    public UserRepository presenter;
    public String smsCodeId, smsCode, telephone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_psd;
    }

    @Override
    public void initView() {
        presenter = new UserRepository();
    }

    @Override
    public void initData() {
        //title
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        ClickImageView imageButton = (ClickImageView) LayoutInflater.from(this).inflate(R.layout.common_header_left_image, titleBar, false);
        imageButton.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(imageButton);
        imageButton.setOnClickListener(new DebounceClickListener(view -> close()));

        // A missing extra leaves its field null, and that null is put into the request map
        // unchanged.
        smsCodeId = getIntent().getStringExtra("smsCodeId");
        smsCode = getIntent().getStringExtra("smsCode");
        telephone = getIntent().getStringExtra("telephone");

        btnRegister.setOnClickListener(new DebounceClickListener(view -> submit()));

        // Clearing the text fires onTextChanged with an empty field, which hides this delete icon
        // again.
        ivPsdDelete.setOnClickListener(view -> etPsd.setText(""));
        ivShow.setOnClickListener(v -> {
            // Swapping the transformation method moves the cursor, so each branch puts the
            // selection back at the end of the text before flipping the flag.
            if (passwordVisible) {
                ivShow.setImageResource(R.drawable.icon_hide_psd);
                etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                etPsd.setSelection(etPsd.getText().toString().length());
                passwordVisible = false;
            } else {
                ivShow.setImageResource(R.drawable.icon_show_psd);
                etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etPsd.setSelection(etPsd.getText().toString().length());
                passwordVisible = true;
            }
        });
        etPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the delete icon only while there is text, so it is hidden again as soon as
                // the field becomes empty.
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
    }

    public final void submit() {
        if (TextUtils.isEmpty(etPsd.getText())) {
            showToast("请输入登录密码");
            return;
        } else if (!etPsd.getText().toString().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z][\\w@!#$%&'*+./=?^_`{|}~-]{5,15}$")) {
            showToast("密码至少需要6-16位数字和字母或者符号的组合");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("password", etPsd.getText().toString());
        map.put("smsCode", smsCode);
        map.put("smsCodeId", smsCodeId);
        map.put("telephone", telephone);
        presenter.setPassword(map, this);
    }

    /**
     * False means the field is masked, so the first tap on the eye icon reveals the password.
     */
    public boolean passwordVisible = false;


    @Override
    public void showActionResult(boolean success, String msg) {
        // Only success is acted on: the screen closes and then the event is posted for subscribers
        // elsewhere; msg is not shown.
        if (success) {
            close();
            EventBus.getDefault().post(new MessageEvent("RESET_PSD_SUCCESS"));
        }
    }
}
