/*
 * Screen that shows the R.string.user_yinsi text under its own title bar, built the same way as
 * UserRuleActivity. It reuses the activity_user_rule layout and its tv_rule view, and its back
 * button closes the screen through DebounceClickListener.
 */
package com.rendanex.ztl.ui.activity;

import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.util.StatusBarUtils;

public class UserYinsiActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_rule)
    public TextView tvRule;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_rule;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        StatusBarUtils.setStatusBarPadding(getContext(),titleBar);
        titleBar.setTitle("隐私政策");
        ClickImageView left = (ClickImageView) LayoutInflater.from(getContext()).inflate(
                R.layout.common_header_left_image, titleBar, false);
        left.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(left);
        left.setOnClickListener(new DebounceClickListener(v -> close()));
        // Only this resource and the title differ from UserRuleActivity; the layout and view IDs
        // are shared.
        tvRule.setText(R.string.user_yinsi);
    }
}
