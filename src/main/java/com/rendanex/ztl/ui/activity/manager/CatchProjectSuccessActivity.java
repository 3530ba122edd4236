/*
 * Shows a fixed confirmation after a project claim is submitted, reusing the shared
 * include_call_back layout. initData fills in the title and description text, labels the first
 * button as a return button that closes the screen, and hides the second button.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.util.StatusBarUtils;

public class CatchProjectSuccessActivity extends BaseActivity {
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
        //title
        StatusBarUtils.setStatusBarPadding(getContext(), llRoot);
        tvTitle.setText("提交成功");
        tvDesc.setText("认领消息已提交，请等待审核");
        btnAction1.setText("返回");
        // INVISIBLE hides the unused button but keeps its space in the shared layout.
        btnAction2.setVisibility(View.INVISIBLE);
        btnAction1.setOnClickListener(new DebounceClickListener(view -> close()));
    }
}
