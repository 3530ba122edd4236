/*
 * Shows the confirmation after a successful error report, using the shared include_call_back
 * layout with its texts filled in code. The first button only closes the screen. The second button
 * is made invisible, so it still takes up its space in the layout.
 */
package com.rendanex.ztl.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.util.StatusBarUtils;

public class InformationErrorSuccessActivity extends BaseActivity {

    @BindView(R.id.ll_root)
    public LinearLayout llRoot;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.btn_action_1)
    public Button btnAction1;
    @BindView(R.id.btn_action_2)
    public Button btnAction2;

    @Override
    public int getLayoutId() {
        return R.layout.include_call_back;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The status-bar padding goes on llRoot, because this screen has no title bar.
        StatusBarUtils.setStatusBarPadding(getContext(), llRoot);
        tvTitle.setText("提交成功");
        tvDesc.setText("感谢您的反馈\n工作人员将在核实信息后修正相关信息");
        btnAction1.setText("返回");
        // INVISIBLE rather than GONE keeps the button's space, so the first button's position does
        // not change.
        btnAction2.setVisibility(View.INVISIBLE);
        btnAction1.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));
    }
}
