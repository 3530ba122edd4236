/*
 * Displays a full news article: the body loads in a WebView from the portal, while native views
 * handle paged comments, posting a comment, a favorite toggle and sharing to WeChat. initData
 * settles the news code (from the "newsId" extra, else from a deep-link Uri), builds the detail
 * and share URLs from it, wires the WebView, load-more, comment list and share popup, and only
 * then requests the detail, the favorite state and the first comment page. Results come back
 * through the NewsDetailView and BooleanStateView callbacks, which update the shared fields
 * newsTitle, newsImageUrl, collected, pageNum and comments. Sharing needs shareThumb, which
 * fetchShareThumb fills once the detail arrives; until then a share tap does nothing.
 */
package com.rendanex.ztl.ui.activity.news;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.popup.SharePopup;
import com.rendanex.ztl.vo.NewsComment;
import com.rendanex.ztl.vo.NewsDetail;
import com.rendanex.ztl.vo.Page;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.CollectPresenter;
import app.api.NewsApi;
import app.data.UserSession;
import app.ui.adapter.NewsCommentAdapter;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.callback.BooleanStateView;
import app.ui.callback.NewsDetailView;
import app.util.WeChatUtils;

import app.ui.helper.webbridge.JsImageBridge;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsNormalInfoActivity extends BaseActivity implements NewsDetailView, BooleanStateView {
    /** The portal that serves the news pages; a run may point it at another server. */
    public static String portalUrl = "https://portal.example/";


    @BindView(R.id.progress_horizontal)
    public ProgressBar progressBar;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_author)
    public TextView tvAuthor;
    @BindView(R.id.tv_source)
    public TextView tvSource;
    @BindView(R.id.web_view)
    public WebView webView;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.ll_comment)
    public LinearLayout llComment;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_comment)
    public EditText etComment;
    @BindView(R.id.civ_comment)
    public ClickImageView civComment;
    @BindView(R.id.civ_collect)
    public ClickImageView civCollect;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;

    /**
     * Key for every request and both URLs; taken from the "newsId" extra or, when that is empty,
     * from the deep link's "code" parameter, and stays null if neither supplies one.
     */
    public String newsCode;
    public String newsTitle;
    public String newsImageUrl;
    public String newsDescription;
    /**
     * Null until fetchShareThumb's observer receives bytes, and the share listener returns early
     * while it is null. buildShareThumb returns an empty array on failure, so after a failed build
     * the field is non-null and sharing goes ahead.
     */
    public byte[] shareThumb;
    public NewsCommentAdapter commentAdapter;
    public NewsApi commentPresenter;
    public CollectPresenter favoritePresenter;
    /**
     * Holds every comment page loaded so far; showNewsComments clears it when page 1 arrives and
     * appends any other page.
     */
    public List<NewsComment> comments;
    /**
     * Last page number reported by the server, capped at its page count; load-more always asks for
     * pageNum + 1.
     */
    public int pageNum = 1;
    public int pageSize = 3;
    public InputMethodManager inputMethodManager;
    public SharePopup sharePopup;
    public String detailUrl = "";
    public String shareUrl = "";
    public ClickImageView civShare;
    /**
     * Favorite state as last reported by a callback; the collect button reads it to choose between
     * removing and adding.
     */
    public boolean collected;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_normal_info;
    }

    @Override
    public void initView() {
        comments = new ArrayList<>();
        commentPresenter = new NewsApi();
        favoritePresenter = new CollectPresenter();
    }

    @Override
    public void initData() {
        titleBar.setTitle("云帆");
        LayoutInflater mInflater = LayoutInflater.from(this);
        ClickImageView ivLeft = (ClickImageView) mInflater.inflate(R.layout.common_header_left_image, titleBar, false);
        ivLeft.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(ivLeft);
        ivLeft.setOnClickListener(new DebounceClickListener(v->this.close()));

        civShare = (ClickImageView) mInflater.inflate(R.layout.common_header_left_image, titleBar, false);
        civShare.setImageResource(R.drawable.icon_comment_share);
        titleBar.setRight0View(civShare);
        // sharePopup is assigned further down in this method by setupShareAction.
        civShare.setOnClickListener(new DebounceClickListener(v->sharePopup.showPopupWindow()));

        // getTop is read at tap time, so the scroll target reflects the layout after the WebView
        // content has grown.
        civComment.setOnClickListener(new DebounceClickListener(v->{
            int top  = llComment.getTop();
            scrollView.smoothScrollTo(0,top);
        }));



        // Logged-out users are sent to login; otherwise collected chooses between cancelling by
        // news code and adding a favorite of type "5" with the article's image, title and code.
        // The outcome arrives through this activity's state callbacks, which set collected and the
        // icon.
        civCollect.setOnClickListener(new DebounceClickListener(v->{

            boolean isLoggedIn  = UserSession.getInstance().isLoggedIn();

            if(!isLoggedIn){
                openActivity(LoginActivity.class);
                return;
            }

            if(collected){
                favoritePresenter.cancelCollect(newsCode,this);
                return;
            }

            Map<String,String> map = new HashMap<>();
            map.put("favoritesImageUrl",newsImageUrl);
            map.put("favoritesName",newsTitle);
            map.put("favoritesType","5");
            map.put("relationCode",newsCode);
            favoritePresenter.addCollect(map,this);
        }));

        // Must run before the two URL lines and every request below, all of which read newsCode.
        newsCode = getIntent().getStringExtra("newsId");
        if (TextUtils.isEmpty(newsCode)) {
            parseIntentData();
        }
        // Uri.encode escapes the code for the query string, so a code such as "a b" is sent as
        // "a%20b".
        detailUrl = portalUrl + "app/#/newsDetail?newsId="+ Uri.encode(newsCode);
        shareUrl = portalUrl + "share/newsshare/newsdetail_more.html?newsId=" + Uri.encode(newsCode);

        setupWebView();
        setupRefresh();
        setupCommentList();
        setupShareAction();
        // These requests start only after all views, adapter and listeners exist, because their
        // callbacks write to the adapter, refresh layout and collect icon.
        commentPresenter.loadNewsDetail(newsCode,this);

        favoritePresenter.queryCollected(newsCode,this);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);


        etComment.setOnClickListener(new DebounceClickListener(v -> {

        }));

        // Enter on key-down hides the keyboard if active, then posts the comment or sends a
        // logged-out user to login; returning false lets the EditText still handle the key itself.
        etComment.setOnKeyListener((v, keyCode, event) -> {

            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(etComment.getApplicationWindowToken(), 0);
                }

                boolean isLoggedIn = UserSession.getInstance().isLoggedIn();
                if (isLoggedIn) {
                    submitComment();
                } else {
                    openActivity(LoginActivity.class);
                }
            }

            return false;
        });
        // First fetch uses the initial values, page 1 with a limit of 3.
        loadComments(pageNum, pageSize);
    }

    /**
     * Deep-link fallback: newsCode is replaced only when the Uri exists and its "type" parameter
     * equals "newsDetail"; in every other case newsCode keeps the empty or null value it already
     * had.
     */
    public final void parseIntentData() {
        Uri uri = getIntent().getData();
        if (uri == null) {
            return;
        }
        String type = uri.getQueryParameter("type");
        if (!"newsDetail".equals(type)) {
            return;
        }
        newsCode = uri.getQueryParameter("code");
    }

    /**
     * Both WeChat targets build the same web-page message (share URL, title, description,
     * thumbnail) and differ only in scene: chat session for tv_wechat, timeline for tv_pengyou.
     * Any other view id returns without sending or dismissing the popup.
     */
    public final void setupShareAction() {
        sharePopup = new SharePopup(getContext());
        sharePopup.setOnShareClickListener(view -> {
            if (shareThumb == null) {
                return;
            }
            if (WeChatUtils.isWeChatNotInstalled(getContext())) {
                showToast("请先安装微信");
                return;
            }
            SendMessageToWX.Req req = null;
            switch (view.getId()) {
                case R.id.tv_wechat: {
                    WXWebpageObject wxWebpageObject = new WXWebpageObject();
                    wxWebpageObject.webpageUrl = shareUrl;
                    WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
                    wxMediaMessage.title = newsTitle;
                    wxMediaMessage.description = newsDescription;
                    wxMediaMessage.thumbData = shareThumb;

                    req = new SendMessageToWX.Req();
                    // The current time in milliseconds serves as the request's transaction id.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = wxMediaMessage;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    break;
                }
                case R.id.tv_pengyou: {
                    WXWebpageObject wxWebpageObject = new WXWebpageObject();
                    wxWebpageObject.webpageUrl = shareUrl;
                    WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
                    wxMediaMessage.title = newsTitle;
                    wxMediaMessage.description = newsDescription;
                    wxMediaMessage.thumbData = shareThumb;

                    req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = wxMediaMessage;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    break;
                }
                default:
                    return;
            }
            IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
            api.sendReq(req);
            // Reached only for the two WeChat ids, so the popup closes only after a request was
            // sent.
            sharePopup.dismiss();
        });
    }

    public final void setupCommentList() {
        commentAdapter = new NewsCommentAdapter(getContext());
        recyclerView.setEmptyView(getContext(), R.layout.view_recycler_empty, "暂无评论");
        recyclerView.setAdapter(commentAdapter);
    }

    /**
     * Pull-to-refresh is off, so only load-more at the bottom fetches further pages.
     */
    public final void setupRefresh() {
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the page after pageNum; pageNum itself changes only when
                // showNewsComments reports the page the server returned.
                loadComments(pageNum + 1, pageSize);
            }
        });
    }

    /**
     * Configures the WebView, loads detailUrl and registers JsImageBridge under "imagelistener",
     * the object name the script from injectImageClickScript calls.
     */
    @SuppressLint("AddJavascriptInterface")
    public final void setupWebView() {
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(new ContentWebViewClient());
        WebSettings settings = webView.getSettings();

        // 启用JavaScript
        settings.setJavaScriptEnabled(true);
        //允许js弹出窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //使用默认缓存策略
        int LOAD_DEFAULT = -1;
        // -1 is the value of WebSettings.LOAD_DEFAULT.
        settings.setCacheMode(LOAD_DEFAULT);
        //启用DOM存储
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode scales the page to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //关闭内置的缩放控件
        settings.setBuiltInZoomControls(false);
        //设置默认编码
        settings.setDefaultTextEncodingName("UTF-8");
        //仅允许加载图片等被动混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //隐藏水平滚动条
        webView.setHorizontalScrollBarEnabled(false);
        //设置垂直滚动条是否有叠加样式
        webView.setVerticalScrollbarOverlay(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        webView.loadUrl(detailUrl);
        webView.addJavascriptInterface(new JsImageBridge(this), "imagelistener");
    }

    /**
     * Picks the launcher icon when there is no image URL, else fetches the image through Glide at
     * 100x100 and waits on get(), which blocks the calling thread; fetchShareThumb wraps this call
     * in its observable. Any exception yields an empty array. Example: if the PNG is 80 KB, JPEG
     * at quality 100 gives 45 KB and at 90 gives 28 KB, two passes run and the 28 KB JPEG is
     * returned; output still over 32 KB at quality 20 is returned as it is.
     */
    public final byte[] buildShareThumb() {
        try {
            Bitmap bitmap;
            if (TextUtils.isEmpty(newsImageUrl)) {
                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            } else {
                bitmap = Glide.with(NewsNormalInfoActivity.this)
                        .asBitmap()
                        .load(newsImageUrl)
                        .submit(100, 100)
                        .get();
            }
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);

            // Re-encodes as JPEG from quality 100 down in steps of 10 while the output exceeds 32
            // KB. The check stops before quality 10, so the lowest tried is 20, giving at most
            // nine passes (100, 90 ... 20). A PNG already within 32 KB is returned as PNG.
            int options = 100;
            while (output.toByteArray().length > 32 * 1024) {
                if (options == 10) break;
                output.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, output);
                options -= 10;
            }
            return output.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }

    /**
     * Hands buildShareThumb to BaseActivity's subscribe inside an Observable; only onNext acts,
     * storing the bytes in shareThumb, so an error leaves the previous value in place.
     */
    public final void fetchShareThumb() {
        subscribe(Observable.create((ObservableOnSubscribe<byte[]>) emitter -> {
            byte[] bytes = buildShareThumb();
            emitter.onNext(bytes);
            emitter.onComplete();
        }), new Observer<byte[]>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(byte[] bytes) {
                shareThumb = bytes;
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Blank input is rejected after trimming, yet the untrimmed text is sent, so "  hi " is posted
     * with its spaces.
     */
    public final void submitComment() {
        Map<String, String> param = new HashMap<>();
        String content = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("评论内容不能为空");
            return;
        }
        param.put("commentContent", etComment.getText().toString());
        param.put("newsCode", newsCode);
        commentPresenter.likeNews(param, NewsNormalInfoActivity.this);
    }

    /**
     * Page and limit travel as decimal strings, e.g. page 2 with limit 3 becomes "2" and "3".
     */
    public final void loadComments(int page, int limit) {
        if (commentPresenter == null) {
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("page", page + "");
        param.put("limit", limit + "");
        param.put("newsCode", newsCode);
        commentPresenter.loadNewsComments(param, NewsNormalInfoActivity.this);
    }

    /**
     * Stores the fields the share message and favorite request use, then starts the thumbnail
     * build, which reads the newsImageUrl set just above.
     */
    @Override
    public void showNewsDetail(NewsDetail newsDetail) {
        newsTitle = newsDetail.getNewsTitle();
        newsImageUrl = newsDetail.getNewsImageUrl();
        newsDescription = newsDetail.getNewsDescription();
        fetchShareThumb();
    }

    /**
     * Example with 4 comments over 2 pages: page 1 clears the list, adds 3, sets pageNum 1 and
     * leaves more data enabled; load-more asks for page 2, which adds 1, sets pageNum 2 and, being
     * short, ends paging.
     */
    @Override
    public void showNewsComments(Page<List<NewsComment>> page) {

        if (page.getPageNum() == 1) {
            comments.clear();
        }
        comments.addAll(page.getList());

        pageNum = page.getPageNum();
        // If pages is 0, pageNum becomes 0, so the next load-more asks for page 1.
        if (pageNum > page.getPages()) pageNum = page.getPages();

        commentAdapter.setData(comments);
        commentAdapter.notifyDataSetChanged();
        // Both finish calls run because either action may have started the load; finishing one
        // that is not running is a no-op.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // A short page (fewer than pageSize, i.e. 3, items) passes true to setNoMoreData(); a full page passes
        // false.
        if (page.getList().size() < pageSize) {
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    /**
     * Stores the favorite flag and swaps the collect icon to match.
     */
    @Override
    public void showSubscribed(boolean isSubscribed) {
        collected = isSubscribed;
        if(isSubscribed){
            civCollect.setImageResource(R.drawable.icon_project_collect_yes);
        } else {
            civCollect.setImageResource(R.drawable.icon_project_collect);
        }
    }

    /**
     * On success clears the input box and reloads from page 1 with pageNum reset, so the list
     * starts over.
     */
    @Override
    public void showCollectState(boolean success) {
        if(success){
            etComment.setText("");
            pageNum = 1;
            loadComments(1,pageSize);
        }
    }

    /**
     * Same effect as showSubscribed: the flag is stored as given and the icon follows it.
     */
    @Override
    public void showRefreshing(boolean isSubscribed) {
        collected = isSubscribed;
        if(isSubscribed){
            civCollect.setImageResource(R.drawable.icon_project_collect_yes);
        }else {
            civCollect.setImageResource(R.drawable.icon_project_collect);
        }
    }

    /**
     * The argument is inverted: showEditable(true) sets collected to false and shows the plain
     * icon.
     */
    @Override
    public void showEditable(boolean isSubscribed) {

        collected = !isSubscribed;
        if(collected){
            civCollect.setImageResource(R.drawable.icon_project_collect_yes);
        }else {
            civCollect.setImageResource(R.drawable.icon_project_collect);
        }
    }

    /**
     * Mirrors the page's load percentage, 0 to 100, onto the horizontal progress bar.
     */
    public class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progressBar.setProgress(newProgress);
        }
    }

    /**
     * Drives the progress bar and comment section from page load events and adds image click
     * handling once a page finishes.
     */
    public class ContentWebViewClient extends WebViewClient {

        /**
         * Returning true stops every navigation from inside the page, so links in the article load
         * nowhere.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        /**
         * After load, injects the image script, hides the progress bar and shows the comment
         * section.
         */
        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            injectImageClickScript(webView);
            progressBar.setVisibility(View.INVISIBLE);
            llComment.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Any SSL error cancels the load instead of proceeding.
         */
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            sslErrorHandler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        public final void injectImageClickScript(WebView webView) {
            // 收集img标签图片的地址并为图片设置点击事件
            String jsSetImg2Listener = "javascript:(setTimeout(function(){" +
                    "var objs = document.getElementsByTagName(\"img\");" +
                    "var imgurl='';" +
                    " for(var i=0;i<objs.length;i++)" +
                    "  {imgurl+=objs[i].src+'@:ztl:@';" +
                    "    objs[i].onclick=function()" +
                    "      {          window.imagelistener.openImage(imgurl, this.src);    }  }" +
                    "}, 1000))()";
            webView.loadUrl(jsSetImg2Listener);
        }
    }
}
