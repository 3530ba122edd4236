/*
 * Shows a news page in a WebView with a progress bar, plus a collect button in the title bar. The
 * URL comes straight from the news_url extra, or, when that is empty, from NewsApi's detail result
 * for investor_code, which also supplies the image sent when collecting. CollectPresenter is
 * queried at start and is called by the button to add or cancel a collect. Several callbacks write
 * the favorited flag and swap the icon to match, and the click handler reads that flag to choose
 * the action. Two inner clients drive the progress bar and pass scheme: links to other apps.
 */
package com.rendanex.ztl.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.vo.NewsComment;
import com.rendanex.ztl.vo.NewsDetail;
import com.rendanex.ztl.vo.Page;

import app.api.CollectPresenter;
import app.api.NewsApi;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.BooleanStateView;
import app.ui.callback.NewsDetailView;
import app.util.StatusBarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsInfoActivity extends BaseActivity implements NewsDetailView, BooleanStateView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.web_view)
    public WebView webView;
    @BindView(R.id.progress_horizontal)
    public ProgressBar progressBar;

    public NewsApi newsPresenter;
    public CollectPresenter favoritePresenter;
    public String newsUrl = "";
    /**
     * Kept invisible until a URL is known, so it cannot be tapped before investorHeadUrl is
     * filled.
     */
    public ClickImageView collectButton;
    /**
     * Read by the click handler to choose between add and cancel; written by showSubscribed,
     * showRefreshing and showEditable.
     */
    public boolean favorited;
    public String investorCode;
    public String investorName;
    public String investorHeadUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_info;
    }

    @Override
    public void initView() {

        newsPresenter = new NewsApi();
        favoritePresenter = new CollectPresenter();
    }

    @Override
    public void initData() {

        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("智天链");

        LayoutInflater inflater = LayoutInflater.from(this);
        ClickImageView backButton = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        backButton.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(backButton);
        backButton.setOnClickListener(new DebounceClickListener(v -> close()));

        // Uses the same image layout as the back button but is placed on the right.
        collectButton = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        collectButton.setImageResource(R.drawable.icon_collect_no);
        titleBar.setRightView(collectButton);
        collectButton.setVisibility(View.INVISIBLE);
        collectButton.setOnClickListener(new DebounceClickListener(v -> {
            // If already collected, the collect is cancelled by investor code; otherwise it is
            // added with the code, name and image as request parameters.
            if (favorited) {
                favoritePresenter.cancelCollect(investorCode, this);
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("favoritesImageUrl", investorHeadUrl);
                params.put("favoritesName", investorName);
                params.put("favoritesType", "5");
                params.put("relationCode", investorCode);
                favoritePresenter.addCollect(params, this);
            }
        }));

        newsUrl = getIntent().getStringExtra("news_url");
        investorCode = getIntent().getStringExtra("investor_code");
        investorName = getIntent().getStringExtra("investor_name");
        // Runs on both entry paths, before any URL is known.
        favoritePresenter.queryCollected(investorCode, this);
        // An empty or missing news_url falls back to loading the detail, which continues in
        // showNewsDetail.
        if (TextUtils.isEmpty(newsUrl)) {
            newsPresenter.loadNewsDetail(investorCode, this);
        } else {
            // On this path the image comes from the intent; on the detail path showNewsDetail sets
            // it.
            investorHeadUrl = getIntent().getStringExtra("investor_head");
            collectButton.setVisibility(View.VISIBLE);
            initWebView();
        }

    }

    public final void initWebView() {

        // Both clients are set before loadUrl, so the first page's start, progress and finish
        // events reach the progress bar.
        webView.setWebChromeClient(new ProgressWebChromeClient());
        webView.setWebViewClient(new PageWebViewClient());
        webView.loadUrl(newsUrl);

        WebSettings settings = webView.getSettings();
        //支持javascript
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);//开启DOM存储
        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //不使用内置缩放控件
        settings.setBuiltInZoomControls(false);

        // 去掉横向滚动条，设置滚动条样式
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    @Override
    public void showNewsDetail(NewsDetail newsDetail) {
        // The source URL and image from the detail replace the intent values, and the page then
        // loads as on the direct path.
        newsUrl = newsDetail.getSourceUrl();
        investorHeadUrl = newsDetail.getNewsImageUrl();
        collectButton.setVisibility(View.VISIBLE);
        initWebView();
    }

    @Override
    public void showNewsComments(Page<List<NewsComment>> comments) {

    }

    @Override
    public void showSubscribed(boolean isSubscribed) {
        // Stores the collected state and shows the filled icon when it is true.
        favorited = isSubscribed;
        collectButton.setImageResource(isSubscribed ? R.drawable.icon_collect_yes : R.drawable.icon_collect_no);
    }

    @Override
    public void showCollectState(boolean isCollected) {

    }

    @Override
    public void showRefreshing(boolean refreshing) {
        // Treats its argument as the collected state, in the same way as showSubscribed.
        favorited = refreshing;
        collectButton.setImageResource(refreshing ? R.drawable.icon_collect_yes : R.drawable.icon_collect_no);
    }

    @Override
    public void showEditable(boolean editable) {
        // The flag is inverted: editable false sets favorited to true and shows the filled icon.
        favorited = !editable;
        collectButton.setImageResource(favorited ? R.drawable.icon_collect_yes : R.drawable.icon_collect_no);
    }

    // WebViewClient主要帮助WebView处理各种通知请求事件的
    public class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the bar when a page finishes, including pages reached through links.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shows the bar again whenever a new page starts loading.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 如果url是"scheme:"意味着这是一个意图调用
            if (url.startsWith("scheme:")) {
                // 通过Intent把请求交给能处理该scheme的本机应用
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // A missing handler is silently ignored; true is still returned, so the WebView
                // never loads the scheme: URL itself.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // 没有可处理该scheme的本机应用
                }
                return true;
            }
            // Any other URL loads inside this WebView.
            return false;
        }

        //加载出错
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Shows a toast for each reported load error, then lets the default handling run.
            showToast("加载失败");
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * WebChromeClient类辅助WebView处理浏览器界面事件，这里用于更新进度条
     */
    public class ProgressWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // newProgress runs from 0 to 100 and is passed straight to the bar.
            progressBar.setProgress(newProgress);
        }
    }
}
