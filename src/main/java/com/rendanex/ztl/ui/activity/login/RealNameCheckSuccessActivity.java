/*
 * Confirms a submitted real-name request on the shared callback layout. It sets the title and
 * description, relabels the first button, hides the second, and posts a REALNAME_POST_SUCCESS
 * event on the default EventBus when the user leaves by that button or by the back key.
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

import org.greenrobot.eventbus.EventBus;

public class RealNameCheckSuccessActivity extends BaseActivity {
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
        tvTitle.setText("提交成功");
        tvDesc.setText("平台将会尽快审核您的实名信息");
        btnAction1.setText("返回");
        // INVISIBLE keeps the second button's space in the layout, unlike GONE.
        btnAction2.setVisibility(View.INVISIBLE);
        btnAction1.setOnClickListener(new DebounceClickListener(v -> {
            // Closes first, then posts; both exits post the same event, so subscribers hear of the
            // submission whichever way the user leaves.
            close();
            EventBus.getDefault().post(new MessageEvent("REALNAME_POST_SUCCESS"));
        }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key posts the event; the key is still passed to super so normal back
        // handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new MessageEvent("REALNAME_POST_SUCCESS"));
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
