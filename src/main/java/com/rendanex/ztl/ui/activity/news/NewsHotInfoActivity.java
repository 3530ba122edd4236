/*
 * Shows one flash news item passed in through the launching Intent: a title bar with back and
 * share buttons, the title as plain text and the content rendered from HTML. initData builds the
 * header first, then reads the "hotTime", "hotTitle" and "hotContent" extras and gives the same
 * three values to the share popup, so the popup presents what the screen shows. The popup is
 * created before the share listener is attached and filled later in the same initData call, so a
 * tap handled on the UI thread always finds it complete.
 */
package com.rendanex.ztl.ui.activity.news;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.popup.NewsHotSharePopup;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.util.StatusBarUtils;

public class NewsHotInfoActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * Created once in initData; the share tap checks isShowing first, so repeated taps do not open
     * it a second time.
     */
    public NewsHotSharePopup sharePopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_hot_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("快讯");
        LayoutInflater mInflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false, so the icon is placed only by setLeftView rather than
        // being added to the title bar twice.
        ClickImageView ivLeft = (ClickImageView) mInflater.inflate(R.layout.common_header_left_image, titleBar, false);
        ivLeft.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(ivLeft);
        ivLeft.setOnClickListener(new DebounceClickListener(v->this.close()));
        sharePopup = new NewsHotSharePopup(getContext());
        ClickImageView civShare = (ClickImageView) mInflater.inflate(R.layout.common_header_left_image, titleBar, false);
        civShare.setImageResource(R.drawable.icon_comment_share);
        titleBar.setRight0View(civShare);
        civShare.setOnClickListener(new DebounceClickListener(v->{
            if (!sharePopup.isShowing()) {
                sharePopup.showPopupWindow();
            }
        }));
        onViewsReady();

        // A launch without "hotTime" falls back to 0, which is then passed on to the popup as the
        // time.
        long time = getIntent().getLongExtra("hotTime",0);
        String hotTitle = getIntent().getStringExtra("hotTitle");
        String hotContent = getIntent().getStringExtra("hotContent");

        tvDesc.setText(HtmlCompat.fromHtml(hotContent,HtmlCompat.FROM_HTML_MODE_LEGACY));
        tvTitle.setText(hotTitle);

        sharePopup.setTime(time);
        sharePopup.setTitle(hotTitle);
        sharePopup.setContent(hotContent);
    }

    /**
     * Final and empty; initData calls it only after both header buttons are wired and before the
     * extras are read.
     */
    public final void onViewsReady() {

    }
}
