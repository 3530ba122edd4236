/*
 * Shows a VIP benefits page whose only logic sets up the title bar: status-bar padding, the title,
 * and a debounced back button that closes the screen.
 */
package com.rendanex.ztl.ui.activity.mine;

import android.view.LayoutInflater;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.util.StatusBarUtils;

public class VIPInterestsActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_interests;
    }

    /**
     * Nothing needs preparing before initData here.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("VIP权益");

        LayoutInflater inflater = LayoutInflater.from(getContext());
        ClickImageView btnLeft = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        btnLeft.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(btnLeft);
        btnLeft.setOnClickListener(new DebounceClickListener(view -> close()));
    }
}
