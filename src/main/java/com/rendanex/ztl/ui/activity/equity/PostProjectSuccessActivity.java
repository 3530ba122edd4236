/*
 * Confirmation screen shown after a project is submitted, reusing the shared include_call_back
 * layout. initData fills in the title and a message saying review takes up to five working days.
 * It then shows one "back" button, which closes the screen and posts a "PROJECT_POST_SUCCESS"
 * MessageEvent on the default EventBus.
 */
package com.rendanex.ztl.ui.activity.equity;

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

public class PostProjectSuccessActivity extends BaseActivity {

    @BindView(R.id.btn_action1)
    public Button btnAction1;
    @BindView(R.id.btn_action2)
    public Button btnAction2;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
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

        tvTitle.setText("提交成功");
        tvDesc.setText("非常感谢您的反馈\n为保证平台信息的完整性，项目\n信息的审核将在5个工作日内完成");
        btnAction1.setText("返回");
        // INVISIBLE rather than GONE, so the hidden second button keeps its space in the shared
        // layout.
        btnAction2.setVisibility(View.INVISIBLE);

        btnAction1.setOnClickListener(new DebounceClickListener(v -> {
            close();

            // Posted after close() so any MessageEvent subscriber still learns of the submission;
            // the string is the key subscribers compare against.
            EventBus.getDefault().post(new MessageEvent("PROJECT_POST_SUCCESS"));
        }));
    }

}
