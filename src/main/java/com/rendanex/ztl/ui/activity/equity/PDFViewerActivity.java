/*
 * Shows either a web page or a PDF in a WebView, with a title bar holding a back button and a
 * share button that starts hidden. initData reads the "pdfUrl" extra. A URL without ".pdf" is
 * loaded directly. Any other value goes through a storage-permission request and then openPdf,
 * which reuses a copy cached in the app's "pdf" storage directory or downloads one. In both cases
 * it then loads the bundled viewer.html asset with the file path as its query. pdfFile is the
 * shared state: once it is set, the share button copies that file to Downloads and offers it
 * through the system share chooser.
 */
package com.rendanex.ztl.ui.activity.equity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import app.ui.base.HttpRequestImpl;
import app.util.MediaSaveUtils;
import app.util.StatusBarUtils;
import app.util.StorageUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vector.update_app.HttpManager.FileCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.net.URLDecoder;

public class PDFViewerActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_viewer;
    }

    @Override
    public void initView() {

    }

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.web_view)
    public WebView webView;
    @BindView(R.id.progress_horizontal)
    public ProgressBar progressHorizontal;

    /**
     * Not bound by id: initData inflates it into the title bar's right slot, and it stays
     * INVISIBLE until openPdf has a file to share.
     */
    public ClickImageView shareView;

    /**
     * Null until openPdf finds the cached copy or the download completes; shareFile returns at
     * once while it is null.
     */
    public File pdfFile;

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);

        titleBar.setTitle("示例应用");
        //左1
        ClickImageView clickImageView = (ClickImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_header_left_image, titleBar, false);
        clickImageView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(clickImageView);
        // Steps back through WebView history first, so pages opened inside the viewer unwind one
        // at a time; the activity closes only when there is no history left.
        clickImageView.setOnClickListener(new DebounceClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                close();
            }
        }));

        // Reuses the left-button layout for the share icon, then places it in the right-hand slot.
        shareView = (ClickImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_header_left_image, titleBar, false);
        shareView.setVisibility(View.INVISIBLE);
        shareView.setImageResource(R.drawable.icon_comment_share);
        titleBar.setRight0View(shareView);
        shareView.setOnClickListener(new DebounceClickListener(v -> shareFile(pdfFile)));

        setupWebView();
        String pdfUrl = getIntent().getStringExtra("pdfUrl");
        if (!TextUtils.isEmpty(pdfUrl) && !pdfUrl.contains(".pdf")) {
            // Turns off the file-URL access that setupWebView grants for the local viewer page;
            // this branch never loads that page.
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.loadUrl(pdfUrl);
            return;
        }

        new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
            // From Android 10 (Q) on, the PDF opens whatever the grant result is; below Q a
            // refusal shows only the "permission not enabled" toast and nothing loads.
            if (granted || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                StorageUtils.createAppDirs();
                openPdf(pdfUrl);
            } else {
                showToast("权限未开启");
            }
        });
    }

    /**
     * Copies the WebView's 0–100 load progress into the horizontal bar.
     */
    public class PageChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            progressHorizontal.setProgress(newProgress);
        }
    }

    /**
     * Shows the progress bar when a page starts and hides it when the page finishes; a load error
     * also shows a toast.
     */
    public class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            progressHorizontal.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            progressHorizontal.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Keeps the default result, so the WebView loads links itself rather than handing them
            // to another app.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showToast("加载失败");
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Must run before any loadUrl so the clients and settings apply to the first page. Zoom works
     * by pinch with the built-in controls, but the on-screen zoom buttons are hidden.
     */
    public final void setupWebView() {
        webView.setWebChromeClient(new PageChromeClient());
        webView.setWebViewClient(new PageWebViewClient());

        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        // Lets a page loaded from a file URL read other file URLs, which is how the asset viewer
        // can reach the PDF path given in its query; universal access from file URLs stays off.
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * 分享pdf
     */
    public final void shareFile(File pdfFile) {
        if (pdfFile == null) {
            return;
        }

        showLoading("");
        // The copy into the public Downloads collection runs inside the observable; the observer
        // below turns the result into a share intent, a toast or an error toast.
        subscribe(Observable.create(
                (ObservableEmitter<Uri> emitter) -> {
                    Uri uri = MediaSaveUtils.savePdfToDownloads(getContext(), pdfFile, pdfFile.getName());

                    // RxJava refuses a null item, so a failed copy travels as the empty Uri.
                    emitter.onNext(uri == null ? Uri.EMPTY : uri);
                    emitter.onComplete();
                }),
                new Observer<Uri>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Uri uri) {
                        // Uri.EMPTY is the marker for a copy that returned null, so the loading
                        // dialog is dismissed and the "file resource empty" toast is shown instead
                        // of a share.
                        if (Uri.EMPTY.equals(uri)) {
                            dismissProgressDialog();
                            showToast("文件资源为空");
                        } else {
                            //调用系统的分享
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The stream is the Downloads Uri returned by MediaSaveUtils, typed as
                            // application/pdf so the chooser lists apps that take PDFs.
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            intent.setType("application/pdf");
                            Intent chooser = Intent.createChooser(intent, "分享");
                            startIntentWithAnim(chooser);
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception thrown by savePdfToDownloads inside the emitter arrives
                        // here rather than in onNext.
                        dismissProgressDialog();
                        showToast("分享失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    public final void openPdf(String pdfUrl) {
        try {
            // If decoding fails, the trace is printed and the raw URL is kept; whichever string
            // results is also the one that gets downloaded.
            pdfUrl = URLDecoder.decode(pdfUrl, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        String[] split = pdfUrl.split("/");
        String pdfName = split[split.length - 1];
        // Removes as many characters as the marker's length from the front of the segment, so this
        // gives the bare name only when the segment begins with the marker.
        if (pdfName.contains("download?fileName=")) {
            pdfName = pdfName.substring("download?fileName=".length());
        }

        if (pdfName.contains("?")) {
            pdfName = pdfName.split("\\?")[0];
        }

        if (!pdfName.contains(".pdf")) {
            pdfName = pdfName + ".pdf";
        }

        // The cache key is only the file name, so two URLs ending in the same name share one local
        // file.
        String pdfPath = StorageUtils.getExternalFilesDirPath(getContext(), "pdf") + File.separator + pdfName;
        File file = new File(pdfPath);
        if (file.exists()) {
            pdfFile = file;
            shareView.setVisibility(View.VISIBLE);
            // The viewer page receives the absolute path as its entire query string.
            webView.loadUrl("file:///android_asset/PDFView/viewer.html?" + file.getAbsolutePath());
        } else {
            // Downloads into the same directory under the same name, so the next open of this URL
            // hits the file.exists() branch.
            new HttpRequestImpl().download(pdfUrl, StorageUtils.getExternalFilesDirPath(getContext(), "pdf"), pdfName, new FileCallback() {
                @Override
                public void onBefore() {
                    // The dialog shown here is dismissed by whichever of onResponse or onError
                    // runs.
                    showLoading("加载中");
                }

                @Override
                public void onProgress(float v, long l) {
                }

                @Override
                public void onResponse(File file) {
                    pdfFile = file;
                    shareView.setVisibility(View.VISIBLE);
                    webView.loadUrl("file:///android_asset/PDFView/viewer.html?" + file.getAbsolutePath());

                    dismissProgressDialog();
                }

                @Override
                public void onError(String s) {
                    dismissProgressDialog();
                    showToast("加载失败，请重试!");
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the title back button: WebView history
        // first, then normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
