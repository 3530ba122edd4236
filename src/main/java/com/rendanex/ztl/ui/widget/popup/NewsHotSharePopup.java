/*
 * Shows a hot-news item as a full-screen page and lets the user send it to WeChat or WeChat
 * Moments, or save it to the gallery, as one tall image. Each setter writes the same value into a
 * visible view and into a copy inside scrollView, the part that gets captured. scrollView is
 * hidden whenever the popup is shown and becomes visible only when a share row is tapped. Sharing
 * shows a progress dialog, waits for the next layout pass, draws scrollView into a bitmap, saves
 * it to the gallery, and passes bitmap and Uri to the chosen callback.
 */
package com.rendanex.ztl.ui.widget.popup;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import app.ui.base.DebounceClickListener;
import app.ui.home.LoadingDialog;
import app.base.main.ui.widget.share.CircleShareCallback;
import app.base.main.ui.widget.share.SaveShareCallback;
import app.base.main.ui.widget.share.WechatShareCallback;
import app.util.MediaSaveUtils;
import app.util.StatusBarUtils;
import app.util.WeChatUtils;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.base.BaseTextView;

import androidx.core.text.HtmlCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

public class NewsHotSharePopup extends BasePopupWindow {
    public BaseTextView timeView;
    public BaseTextView timeShareView;
    public BaseTextView titleView;
    public BaseTextView titleShareView;
    public BaseTextView contentView;
    public BaseTextView contentShareView;

    public ScrollView scrollView;

    public ProgressDialog progressDialog;

    public NewsHotSharePopup(Context context) {
        super(context);
        setupViews();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_news_hot_share);
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleShareView.setText(title);
    }

    public void setContent(String content) {
        // Flag 0 is the legacy HTML mode. Each view gets its own Spanned built from the same
        // string.
        contentView.setText(HtmlCompat.fromHtml(content, 0));
        contentShareView.setText(HtmlCompat.fromHtml(content, 0));
    }

    /**
     * time is in epoch milliseconds; DateFormat.format accepts the boxed Long as a Number and
     * prints it to minute precision in the device's zone and locale.
     */
    public void setTime(long time) {
        timeView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(time));
        timeShareView.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(time));
    }

    /**
     * The capture runs in a one-shot global layout listener because the view was just switched to
     * VISIBLE and has no size until the next layout. The listener removes itself first, so later
     * layouts do not capture again. It draws view but measures the scrollView field; the callers
     * pass scrollView, so the two coincide.
     */
    public final void captureAndShare(ScrollView view, ShareCallback callback) {
        if (null == view) {
            Logger.d("view is null");
            return;
        }

        showProgressDialog();

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Bitmap tempBitmap;
                Logger.d("scrollview: " + scrollView.getChildCount());

                // Summing the children's heights covers the whole scrolled content rather than
                // just the visible window, and each child gets the share background before
                // drawing.
                int h = 0;

                for (int i = 0; i < scrollView.getChildCount(); i++) {
                    h += scrollView.getChildAt(i).getHeight();
                    scrollView.getChildAt(i).setBackgroundResource(R.drawable.bg_share_hot_news);
                }
                Logger.d(  "width: " + view.getWidth());
                Logger.d("height: " + h);
                // ARGB_8888 costs 4 bytes per pixel, so a 1080 by 4000 capture takes about 17 MB.
                tempBitmap = Bitmap.createBitmap(view.getWidth(), h, Bitmap.Config.ARGB_8888);
                Canvas tempCanvas = new Canvas(tempBitmap);
                view.draw(tempCanvas);
                Uri uri = MediaSaveUtils.saveBitmapToGallery(getContext(),tempBitmap, null);
                callback.onShared(tempBitmap, uri);
            }
        });
    }


    /**
     * Clears any progress dialog left from an earlier share and hides scrollView, so only the
     * visible copy shows until the next share tap.
     */
    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        dismissProgressDialog();
        scrollView.setVisibility(View.GONE);
    }

    public final void dismissProgressDialog() {
        if (null == progressDialog) {
            return;
        }

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Creates the dialog once and reuses it. Cancelable is re-applied on every call, and show is
     * skipped if the dialog is already up, so repeated taps do not stack dialogs.
     */
    public final void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(getContext(), R.style.CustomProgressDialog);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setCancelable(true);// 设置可以通过返回键取消
        progressDialog.setMessage("");
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public final void setupViews() {
        // Pads the root by the status bar height so the content starts below the status bar.
        StatusBarUtils.setStatusBarPadding(getContext(), findViewById(R.id.ll_root));

        timeView = findViewById(R.id.tv_time);
        timeShareView = findViewById(R.id.tv_time_share);

        titleView = findViewById(R.id.tv_title);
        titleShareView = findViewById(R.id.tv_title_share);

        contentView = findViewById(R.id.tv_content);
        contentShareView = findViewById(R.id.tv_content_share);

        View cancelView            = findViewById(R.id.btn_cancel);
        BaseTextView wechatView    = findViewById(R.id.tv_wechat);
        BaseTextView circleView    = findViewById(R.id.tv_circle);
        BaseTextView saveView      = findViewById(R.id.tv_save);

        scrollView = findViewById(R.id.scroll_view);

        cancelView.setOnClickListener(new DebounceClickListener(view -> {
            dismiss();
        }));
        wechatView.setOnClickListener(new DebounceClickListener(view -> {
            // WeChat and Moments both need the app; without it a toast appears and nothing is
            // captured. The save row skips this check.
            if (WeChatUtils.isWeChatNotInstalled(getContext())) {
                ToastUtils.showShort("请先安装微信");
                return;
            }

            scrollView.setVisibility(View.VISIBLE);
            captureAndShare(scrollView, new WechatShareCallback(this));
        }));
        circleView.setOnClickListener(new DebounceClickListener(view -> {
            if (WeChatUtils.isWeChatNotInstalled(getContext())) {
                ToastUtils.showShort("请先安装微信");
                return;
            }

            scrollView.setVisibility(View.VISIBLE);
            captureAndShare(scrollView, new CircleShareCallback(this));
        }));
        saveView.setOnClickListener(new DebounceClickListener(view -> {
            scrollView.setVisibility(View.VISIBLE);
            captureAndShare(scrollView, new SaveShareCallback(this));
        }));
    }


    public interface ShareCallback {
        void onShared(Bitmap bmp, Uri uri);
    }
}
