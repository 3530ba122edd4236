/*
 * Shows a web page whose address comes from the launching intent's "url" extra, under a title bar
 * with a back button. initData builds the header, calls setupWebView to install the two inner
 * client classes and the page settings, and only then loads the URL. Both clients drive one shared
 * horizontal progress bar: the page client shows it when a page starts, the chrome client fills it
 * as loading advances, and the page client hides it when the page finishes. Load errors raise a
 * toast, and SSL errors cancel the load.
 */
package com.rendanex.ztl.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import com.orhanobut.logger.Logger;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.progress_horizontal)
    public ProgressBar progressHorizontal;

    @BindView(R.id.web_view)
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        titleBar.setTitle("示例应用");
        // Passing titleBar as the parent gives the inflated button the title bar's layout params,
        // and attachToRoot false leaves the actual adding to setLeftView.
        ClickImageView civBack = (ClickImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_header_left_image, titleBar, false);
        civBack.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(civBack);
        civBack.setOnClickListener(new DebounceClickListener(v -> close()));

        // Must run before loadUrl so the first load already has the clients and the JavaScript and
        // storage settings.
        setupWebView();

        // No default is supplied, so a launch without the "url" extra hands null to loadUrl.
        String url = getIntent().getStringExtra("url");
        Logger.d("url: " + url);
        webView.loadUrl(url);
    }

    public final void setupWebView() {
        webView.setWebChromeClient(new ProgressWebChromeClient());
        webView.setWebViewClient(new PageWebViewClient());

        WebSettings settings = webView.getSettings();
        // 设置与Js交互的权限
        settings.setJavaScriptEnabled(true);
        // 设置允许JS弹窗
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 使用缓存
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Lets pages use DOM storage such as localStorage, which many script-driven pages need.
        settings.setDomStorageEnabled(true);

        //设置自适应屏幕
        settings.setUseWideViewPort(true);
        // Together with wide viewport, this lays the page out at its own viewport width and zooms
        // it out to fit the screen width on first load.
        settings.setLoadWithOverviewMode(true);

        // 隐藏原生的缩放控件
        settings.setBuiltInZoomControls(false);
    }

    public class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // newProgress runs from 0 to 100, which matches ProgressBar's default max, so a value
            // of 45 fills 45 percent of the bar.
            progressHorizontal.setProgress(newProgress);
        }
    }

    public class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // INVISIBLE rather than GONE keeps the bar's space, so the WebView does not shift up
            // when loading ends.
            progressHorizontal.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Fires for each new navigation, so the bar reappears for every page, not just the
            // first.
            progressHorizontal.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The default result lets this WebView load the link itself instead of handing it to
            // another app.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The toast comes from this legacy callback, so it fires for main-frame load errors
            // reported with an error code.
            showToast("加载失败");
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error stops the load, and there is no path that calls proceed.
            handler.cancel();
        }
    }
}
