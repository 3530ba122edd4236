/*
 * Shows a fixed confirmation page after an institution is submitted and tells listeners through
 * EventBus when the user leaves it. The page reuses the include_call_back layout, fills in the
 * title, the description and one button, and hides the second button. Leaving by the button or by
 * the back key posts the same MessageEvent.
 */
package com.rendanex.ztl.ui.activity.investor;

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

import org.greenrobot.eventbus.EventBus;

/**
 * 提交机构成功页
 */
public class PostInvestmentSuccessActivity extends BaseActivity {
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
        //状态栏适配
        StatusBarUtils.setStatusBarPadding(getContext(), llRoot);

        tvTitle.setText("提交成功");
        tvDesc.setText("非常感谢您的反馈\n为保证平台信息的完整性，项目\n信息的审核将在5个工作日内完成");
        btnAction1.setText("返回");
        // INVISIBLE rather than GONE, so the hidden button still takes its space in the layout.
        btnAction2.setVisibility(View.INVISIBLE);
        // The button closes the page and then posts "INVESMENT_POST_SUCCESS" through EventBus.getDefault().
        // Listeners match on this exact string.
        btnAction1.setOnClickListener(new DebounceClickListener(view -> {
                close();
            EventBus.getDefault().post(new MessageEvent("INVESMENT_POST_SUCCESS"));
        }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back-key down posts "INVESMENT_POST_SUCCESS", and key repeats post it again. super
        // then handles the key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new MessageEvent("INVESMENT_POST_SUCCESS"));
        }
        return super.onKeyDown(keyCode, event);
    }


}
