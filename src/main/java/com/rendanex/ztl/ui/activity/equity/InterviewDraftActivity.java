/*
 * Renders an interview transcript, held as an HTML string in the SharedStringHolder singleton,
 * inside a WebView. initData adds a back button to the title bar, configures the WebView through
 * initWebView and only then loads the string, so the settings apply to that page.
 */
package com.rendanex.ztl.ui.activity.equity;

import android.os.Build;
import android.view.LayoutInflater;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.util.StatusBarUtils;
import app.ui.helper.equity.SharedStringHolder;
import com.orhanobut.logger.Logger;

/**
 * 访谈稿页面
 */
public class InterviewDraftActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.web_view)
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_interview_draft;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(this, titleBar);
        titleBar.setTitle("访谈稿");
        // 返回键
        ClickImageView navBack = (ClickImageView) LayoutInflater.from(getContext())
                .inflate(R.layout.common_header_left_image, titleBar, false);
        navBack.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(navBack);
        navBack.setOnClickListener(new DebounceClickListener(v -> close()));
        initWebView();

        // Logs the whole HTML string before it is loaded.
        Logger.d("webview: " + SharedStringHolder.getInstance().getValue(), new Object[0]);
        // No base URL or history URL is given, and the content is read as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, SharedStringHolder.getInstance().getValue(), "text/html", "UTF-8", null);
    }


    public final void initWebView() {
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());

        WebSettings settings = webView.getSettings();
        // JavaScript in the page is enabled and may open windows without a user gesture.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 默认缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // DOM storage is enabled for the page's scripts.
        settings.setDomStorageEnabled(true);
        // 适配大屏
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 隐藏缩放按钮
        settings.setBuiltInZoomControls(false);
        settings.setDefaultTextEncodingName("UTF-8");
        // 支持https和http混合模式
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Text is drawn at 280 percent of its normal size.
        settings.setTextZoom(280);
        // 水平滚动条
        webView.setHorizontalScrollBarEnabled(false);
        // 垂直滚动条
        webView.setVerticalScrollbarOverlay(true);
        //设置滚动条的样式
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
    }

}
