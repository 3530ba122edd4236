/*
 * Shows one acquisition event, with its acquirer and acquired project side by side, and can turn
 * the whole scrolled page into a shareable image. initData wires the title bar, share popup and
 * click handlers, then asks EventPresenter for the event named by the "id" intent extra.
 * showAcquisitionEventInfo stores the result in eventInfo and fills the views, and the news and
 * project handlers read eventInfo afterwards. The share button renders the scroll view into a
 * bitmap, saves it and passes it to a photo callback, while the popup buttons act on shareUri,
 * which this class assigns only through the static setShareUri.
 */
package com.rendanex.ztl.ui.activity.event;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.WebViewActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.popup.SharePopup;
import com.rendanex.ztl.vo.AcquisitionEvent;
import com.rendanex.ztl.vo.AcquisitionEventInfo;
import com.rendanex.ztl.vo.Page;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.EventPresenter;
import app.ui.helper.event.AcquisitionEventPhotoCallback;
import app.util.StatusBarUtils;
import app.util.TextFormatUtils;
import app.util.MediaSaveUtils;
import app.util.WeChatShareUtils;
import app.util.ImageLoader;
import app.ui.callback.AcquisitionEventView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class AcquisitionEventInfoActivity extends BaseActivity implements AcquisitionEventView {

  @BindView(R.id.title_bar)
  public TitleBar titleBar;
  @BindView(R.id.tv_title)
  public BaseTextView tvTitle;
  @BindView(R.id.tv_time)
  public BaseTextView tvTime;
  @BindView(R.id.tv_news)
  public BaseTextView tvNews;
  @BindView(R.id.siv_head_1)
  public ShapeImageView sivHead1;
  @BindView(R.id.tv_prj_title_1)
  public BaseTextView tvPrjTitle1;
  @BindView(R.id.tv_prj_tag_1)
  public BaseTextView tvPrjTag1;
  @BindView(R.id.ll_title_1)
  public LinearLayout llTitle1;
  @BindView(R.id.tv_prj_desc_1)
  public BaseTextView tvPrjDesc1;
  @BindView(R.id.tv_prj_industry_1)
  public BaseTextView tvPrjIndustry1;
  @BindView(R.id.tv_amount_1)
  public BaseTextView tvAmount1;
  @BindView(R.id.tv_invest_radio_1)
  public BaseTextView tvInvestRadio1;
  @BindView(R.id.rl_project_1)
  public RelativeLayout rlProject1;
  @BindView(R.id.siv_head_2)
  public ShapeImageView sivHead2;
  @BindView(R.id.tv_prj_title_2)
  public BaseTextView tvPrjTitle2;
  @BindView(R.id.tv_prj_tag_2)
  public BaseTextView tvPrjTag2;
  @BindView(R.id.ll_title_2)
  public LinearLayout llTitle2;
  @BindView(R.id.tv_prj_desc_2)
  public BaseTextView tvPrjDesc2;
  @BindView(R.id.tv_prj_industry_2)
  public BaseTextView tvPrjIndustry2;
  @BindView(R.id.tv_invest_radio_2)
  public BaseTextView tvInvestRadio2;
  @BindView(R.id.rl_project_2)
  public RelativeLayout rlProject2;
  @BindView(R.id.tv_desc)
  public BaseTextView tvDesc;
  @BindView(R.id.qr_code)
  public LinearLayout qrCode;
  @BindView(R.id.scroll_view)
  public NestedScrollView scrollView;

  /**
   * Stays null until showAcquisitionEventInfo runs, so every click handler that reads it checks
   * for null first.
   */
  public AcquisitionEventInfo eventInfo;
  public EventPresenter presenter;
  public SharePopup sharePopup;
  /**
   * Uri of the saved share image. While it is null, every popup button only dismisses the popup.
   */
  public Uri shareUri;

  @Override
  public int getLayoutId() {
    return R.layout.activity_acquisition_event_info;
  }

  @Override
  public void initView() {
    // initData calls presenter.getAcquisitionEvent, so the presenter must already be created here
    // by then.
    presenter = new EventPresenter();
  }

  @Override
  public void initData() {
    StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
    titleBar.setTitle("收购事件");

    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    // Inflated against titleBar without attaching (false), so the layout params suit the title bar
    // and setLeftView does the actual adding.
    ClickImageView leftImage = (ClickImageView) layoutInflater
        .inflate(R.layout.common_header_left_image, titleBar, false);
    leftImage.setImageResource(R.mipmap.nav_back);
    titleBar.setLeftView(leftImage);
    leftImage.setOnClickListener(new DebounceClickListener(view -> close()));

    ClickImageView shareImage = (ClickImageView) layoutInflater
        .inflate(R.layout.common_header_left_image, titleBar, false);
    shareImage.setImageResource(R.drawable.icon_comment_share);
    titleBar.setRight0View(shareImage);
    shareImage.setOnClickListener(new DebounceClickListener(view -> {
      captureScrollView(scrollView, new AcquisitionEventPhotoCallback(this));
    }));

    initSharePopup();

    tvNews.setOnClickListener(new DebounceClickListener(view -> {
      if (null == eventInfo) {
        return;
      }
      Intent intent = new Intent(getContext(), WebViewActivity.class);
      intent.putExtra("url", eventInfo.getUrl());
      startIntentWithAnim(intent);
    }));

    // A project card opens its project only when the event carries that side's project code; with
    // no data yet or an empty code it shows a toast instead.
    rlProject1.setOnClickListener(new DebounceClickListener(view -> {
      if (eventInfo != null && !TextUtils.isEmpty(eventInfo.getAcquirerProjectCode())) {
        loadProjectInfo(eventInfo.getAcquirerProjectCode());
      } else {
        showToast("该项目暂未入驻");
      }
    }));

    rlProject2.setOnClickListener(new DebounceClickListener(view -> {
      if (eventInfo != null && !TextUtils.isEmpty(eventInfo.getMergedProjectCode())) {
        loadProjectInfo(eventInfo.getMergedProjectCode());
      } else {
        showToast("该项目暂未入驻");
      }
    }));

    // The activity passes itself as the AcquisitionEventView for the request.
    String eventId = getIntent().getStringExtra("id");
    presenter.getAcquisitionEvent(eventId, this);
  }

  public final void initSharePopup() {
    sharePopup = new SharePopup(getContext());
    sharePopup.setSaveVisible(true);
    sharePopup.setOnShareClickListener(new SharePopup.OnShareClickListener() {
      @Override
      public void onClick(View view) {
        if (shareUri == null) {
          sharePopup.dismiss();
          return;
        }
        switch (view.getId()) {
          // Save writes nothing itself and only confirms with a toast. The gallery write happens
          // earlier, in captureScrollView.
          case R.id.tv_save:
            sharePopup.dismiss();
            if (shareUri != null) {
              com.blankj.utilcode.util.ToastUtils.showShort("图片保存成功");
            }
            break;
          case R.id.tv_pengyou:
            sharePopup.dismiss();
            WeChatShareUtils.shareImageToTimeline(getContext(), shareUri);
            break;
          case R.id.tv_wechat:
            sharePopup.dismiss();
            WeChatShareUtils.shareImageToSession(getContext(), shareUri);
            break;
        }
      }
    });
  }

  // Renders the scroll view content (with the QR code shown) into a bitmap, saves it and hands it to the callback
  public final void captureScrollView(NestedScrollView view, ShareImageCallback callback) {
    if (view == null) {
      com.orhanobut.logger.Logger.d("view is null");
      return;
    }
    showLoading("");
    // The QR block is made visible so it appears in the capture; its size counts only after the
    // next layout pass, hence the listener.
    qrCode.setVisibility(View.VISIBLE);
    view.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            // Removed at once because onGlobalLayout fires on every later layout pass too,
            // including the one caused by hiding the QR block, which would start another capture.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            com.orhanobut.logger.Logger.d("scrollview: " + scrollView.getChildCount());
            // The height sums the scroll view's children, so the bitmap holds the full content
            // rather than the visible viewport. For example, one 2400 px child gives a 2400 px
            // tall bitmap. Children get a white background because RGB_565 has no alpha channel.
            int h = 0;

            for (int i = 0; i < scrollView.getChildCount(); i++) {
              h += scrollView.getChildAt(i).getHeight();
              scrollView.getChildAt(i).setBackgroundResource(R.color.white);
            }
            com.orhanobut.logger.Logger.d("width: " + view.getWidth());
            com.orhanobut.logger.Logger.d("height: " + h);

            // RGB_565 uses two bytes per pixel, so a 1080 x 2400 capture takes about 5.2 MB. A
            // zero width or zero total height makes createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), h, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            qrCode.setVisibility(View.GONE);

            // The bitmap is saved to the gallery inside the Observable passed to the base class's
            // subscribe. onNext hands the bitmap and its Uri to the callback, and onError
            // dismisses the progress dialog and shows a failure toast.
            subscribe(Observable.create(emitter -> {
              emitter.onNext(MediaSaveUtils.saveBitmapToGallery(getContext(), bitmap, null));
              emitter.onComplete();
            }), new Observer<Uri>() {
              @Override
              public void onComplete() {
              }

              @Override
              public void onNext(Uri uri) {
                callback.onImageReady(bitmap, uri);
              }

              @Override
              public void onSubscribe(Disposable disposable) {
              }

              @Override
              public void onError(Throwable t) {
                dismissProgressDialog();
                showToast("图片保存失败");
              }
            });
          }
        });
  }

  @Override
  public void showAcquisitionEvents(Page<List<AcquisitionEvent>> result) {

  }

  @Override
  public void showAcquisitionEventInfo(AcquisitionEventInfo data) {
    this.eventInfo = data;
    tvTitle.setText(eventInfo.getEventTitle());
    // Formats the date as four-digit year, month and day joined by dots, in the device locale.
    tvTime
        .setText(new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
            .format(eventInfo.getMergeDate()));

    // INVISIBLE rather than GONE keeps the news link's space in the layout when the event has no
    // URL.
    tvNews.setVisibility(TextUtils.isEmpty(eventInfo.getUrl()) ? View.INVISIBLE : View.VISIBLE);

    ImageLoader.loadProjectImage(getContext(), data.getAcquirerProjectLogoUrl(), sivHead1);
    // Empty names, amounts and share ratios all show the same placeholder text instead of a blank
    // field.
    if (TextUtils.isEmpty(data.getAcquirerProjectName())) {
      tvPrjTitle1.setText("未透露");
    } else {
      tvPrjTitle1.setText(data.getAcquirerProjectName());
    }
    tvPrjDesc1.setText(data.getAcquirerProjectSlogan());

    // Joins industry and sub-industry with a middle dot, so "Fintech" and "Payments" give "Fintech
    // · Payments". An empty sub-industry leaves the industry unchanged.
    String industry1 = data.getAcquirerIndustry();
    if (!TextUtils.isEmpty(data.getAcquirerSubIndustry())) {
      industry1 += " · " + data.getAcquirerSubIndustry();
    }
    tvPrjIndustry1.setText(industry1);
    // Only the acquirer side shows an amount; the acquired side has no amount view.
    if (TextUtils.isEmpty(data.getMoney())) {
      tvAmount1.setText("未透露");
    } else {
      tvAmount1.setText(
          TextFormatUtils.formatCurrency(data.getMoney()));
    }
    if (TextUtils.isEmpty(data.getAcquirerShareRatio())) {
      tvInvestRadio1.setText("未透露");
    } else {
      tvInvestRadio1.setText(data.getAcquirerShareRatio());
    }


    ImageLoader.loadProjectImage(getContext(), data.getMergedProjectLogoUrl(), sivHead2);
    if (TextUtils.isEmpty(data.getMergedProjectName())) {
      tvPrjTitle2.setText("未透露");
    } else {
      tvPrjTitle2.setText(data.getMergedProjectName());
    }
    tvPrjDesc2.setText(data.getMergedProjectSlogan());

    String industry2 = data.getMergedIndustry();
    if (!TextUtils.isEmpty(data.getMergedSubIndustry())) {
      industry2 += " · " + data.getMergedSubIndustry();
    }
    tvPrjIndustry2.setText(industry2);
    tvInvestRadio2
        .setText(TextUtils.isEmpty(data.getMergedShareRatio()) ? "未透露"
            : data.getMergedShareRatio());

    tvDesc.setText(data.getEventContent());
  }

  /**
   * These static accessors give code outside the activity access to shareUri and the popup.
   * setShareUri returns the value it stored.
   */
  public static Uri getShareUri(AcquisitionEventInfoActivity context) {
    return context.shareUri;
  }

  public static Uri setShareUri(AcquisitionEventInfoActivity context, Uri uri) {
    context.shareUri = uri;
    return context.shareUri;
  }

  public static SharePopup getSharePopup(AcquisitionEventInfoActivity context) {
    return context.sharePopup;
  }

  /**
   * Receives the rendered bitmap together with the Uri it was saved under.
   */
  public interface ShareImageCallback {

    void onImageReady(Bitmap bitmap, Uri uri);
  }
}
