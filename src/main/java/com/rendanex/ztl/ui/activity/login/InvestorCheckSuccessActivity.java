/*
 * Shows a fixed success message with one Back button and the second button hidden, posting an
 * INVESTOR_POST_SUCCESS event whenever the user leaves by that button or the back key.
 */
package com.rendanex.ztl.ui.activity.login;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.vo.MessageEvent;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.util.StatusBarUtils;

public class InvestorCheckSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.btn_action1)
    Button btnAction1;
    @BindView(R.id.btn_action2)
    Button btnAction2;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    @Override
    public int getLayoutId() {
        return R.layout.include_call_back;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(),llRoot);
        tvTitle.setText("提交成功");
        tvDesc.setText("平台将会尽快审核您的投资者信息");
        btnAction1.setText("返回");
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        btnAction2.setVisibility(View.INVISIBLE);
        btnAction1.setOnClickListener(new DebounceClickListener(v -> {
            // The same event is posted here and from the back key, so either way of leaving
            // notifies its subscribers.
            close();
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("INVESTOR_POST_SUCCESS"));
        }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Posts the event only for the back key; every key, back included, is still passed on
            // to super unchanged.
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("INVESTOR_POST_SUCCESS"));
        }
        return super.onKeyDown(keyCode, event);
    }
}
