/*
 * Shows a screen titled "政策" whose title bar holds only a back button that closes the screen. It
 * loads the same layout as NewsHotInfoActivity, so tvDesc and tvTitle are bound from the same ids,
 * and this class sets no text on them. Status bar padding is applied to the title bar before its
 * title and button are set.
 */
package com.rendanex.ztl.ui.activity.news;

import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.util.StatusBarUtils;

public class NewsPolicyInfoActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @Override
    public int getLayoutId() {
        // Shared with NewsHotInfoActivity, so both bindings look up the same title_bar, tv_desc
        // and tv_title ids.
        return R.layout.activity_news_hot_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("政策");
        LayoutInflater mInflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false and placed only by setLeftView; the debounced listener
        // closes the screen.
        ClickImageView ivLeft = (ClickImageView) mInflater.inflate(R.layout.common_header_left_image, titleBar, false);
        ivLeft.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(ivLeft);
        ivLeft.setOnClickListener(new DebounceClickListener(v->this.close()));
    }
}
