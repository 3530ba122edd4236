/*
 * Shows a registration-success message on the shared callback layout with two buttons: the first
 * only closes this screen, the second calls backToMain.
 */
package com.rendanex.ztl.ui.activity.login;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.util.StatusBarUtils;

public class RegisterSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.btn_action1)
    public Button btnAction1;
    @BindView(R.id.btn_action2)
    public Button btnAction2;
    @BindView(R.id.ll_root)
    public LinearLayout llRoot;

    @Override
    public int getLayoutId() {
        return R.layout.include_call_back;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), llRoot);
        tvTitle.setText("注册成功");
        // The description contains a line break, so it shows as two lines.
        tvDesc.setText("恭喜您成为云帆汇会员\n找项目、寻投资、就上云帆汇");
        btnAction1.setText("立即登录");
        btnAction2.setText("返回首页");
        // Both buttons use debounced listeners; closing this screen returns to whatever activity
        // started it.
        btnAction1.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));
        btnAction2.setOnClickListener(new DebounceClickListener(v -> {
            backToMain();
        }));
    }
}
