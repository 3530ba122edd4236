/*
 * Shows the detail of one listing event. It asks an EventPresenter for the event whose id arrives
 * in the launching intent, then showListingEventInfo fills the title, date, four financing
 * figures, a collapsible description, the project card, the tag flow and the project summary. The
 * title bar has a back button and a share button. Share renders the scroll content, with the QR
 * code block shown for the moment, into a bitmap, saves it through MediaSaveUtils and passes both
 * to a ShareCallback. eventInfo stays null until the first result arrives, so the news and project
 * click handlers check it first.
 */
package com.rendanex.ztl.ui.activity.event;

import am.widget.shapeimageview.ShapeImageView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.WebViewActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;
import com.rendanex.ztl.ui.widget.popup.SharePopup;
import com.rendanex.ztl.vo.ListingEvent;
import com.rendanex.ztl.vo.ListingEventInfo;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.TagImage;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.EventPresenter;
import app.ui.helper.event.ListingEventPhotoCallback;
import app.ui.callback.ListingEventView;
import ui.flow.TagAdapter;
import ui.flow.TagFlowLayout2;
import app.util.ImageLoader;
import app.util.MediaSaveUtils;
import app.util.StatusBarUtils;
import app.util.TextFormatUtils;
import app.util.WeChatShareUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListingEventInfoActivity extends BaseActivity implements ListingEventView {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_title)
    public BaseTextView tvTitle;
    @BindView(R.id.tv_time)
    public BaseTextView tvTime;
    @BindView(R.id.tv_news)
    public BaseTextView tvNews;
    @BindView(R.id.tv_invest)
    public BaseTextView tvInvest;
    @BindView(R.id.tv_invest_amount)
    public BaseTextView tvInvestAmount;
    @BindView(R.id.tv_invest_radio)
    public BaseTextView tvInvestRadio;
    @BindView(R.id.tv_money)
    public BaseTextView tvMoney;
    @BindView(R.id.tv_company_desc)
    public BaseTextView tvCompanyDesc;
    @BindView(R.id.iv_more)
    public ImageView ivMore;
    @BindView(R.id.siv_head)
    public ShapeImageView sivHead;
    @BindView(R.id.tv_prj_title)
    public BaseTextView tvPrjTitle;
    @BindView(R.id.tv_prj_desc)
    public BaseTextView tvPrjDesc;
    @BindView(R.id.tfl_prj)
    public TagFlowLayout tflPrj;
    @BindView(R.id.rl_project)
    public RelativeLayout rlProject;
    @BindView(R.id.tv_project_desc)
    public BaseTextView tvProjectDesc;

    @BindView(R.id.ll_desc)
    public LinearLayout llDesc;
    @BindView(R.id.qr_code)
    public LinearLayout qrCode;

    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;

    /**
     * Created in initView and used by initData, so initView has to run before initData.
     */
    public EventPresenter presenter;
    /**
     * Last event received from the presenter; it is null until showListingEventInfo runs.
     */
    public ListingEventInfo eventInfo;
    /**
     * True while the company description shows all of its lines; false means it is capped at five
     * lines.
     */
    public boolean expanded = false;
    public SharePopup sharePopup;
    /**
     * Read by the share popup; when it is null, any popup button just dismisses the popup.
     */
    public Uri shareUri;

    @Override
    public int getLayoutId() {
        return R.layout.activity_listing_event_info;
    }

    @Override
    public void initView() {
        presenter = new EventPresenter();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("上市事件");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Both title bar buttons inflate the same header image layout and differ only in image and
        // placement. Passing titleBar with attachToRoot false gives the inflated view its layout
        // params without adding it yet.
        ClickImageView closeView = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        closeView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(closeView);
        // Each click handler is wrapped in DebounceClickListener so that rapid repeated taps are
        // filtered by that wrapper.
        closeView.setOnClickListener(new DebounceClickListener(v -> close()));

        ClickImageView shareView = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        shareView.setImageResource(R.drawable.icon_comment_share);
        titleBar.setRight0View(shareView);
        // Screenshots scrollView and hands the saved image to a ListingEventPhotoCallback built on
        // this activity.
        shareView.setOnClickListener(new DebounceClickListener(v -> shareScreenshot(scrollView, new ListingEventPhotoCallback(this))));

        setupSharePopup();

        // Opens the event's source link in WebViewActivity under the "url" extra. The tap does
        // nothing before the event loads or when the url is empty, which matches the link being
        // hidden in that case.
        tvNews.setOnClickListener(new DebounceClickListener(v -> {
            if (eventInfo != null && !TextUtils.isEmpty(eventInfo.getUrl())) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", eventInfo.getUrl());
                startIntentWithAnim(intent);
            }
        }));

        // Toggles between the full description, with no line cap, and a five-line cap, and flips
        // the arrow to match. Five must stay in step with the threshold in the pre-draw check in
        // showListingEventInfo.
        ivMore.setOnClickListener(new DebounceClickListener(v -> {
            expanded = !expanded;
            if (expanded) {
                tvCompanyDesc.setMaxLines(Integer.MAX_VALUE);
                ivMore.setImageResource(R.drawable.unfold_up_arrow);
            } else {
                tvCompanyDesc.setMaxLines(5);
                ivMore.setImageResource(R.drawable.unfold_down_arrow);
            }
        }));

        // Three outcomes: no event yet means nothing happens, an empty project code means a toast,
        // and otherwise the project is loaded by its code.
        rlProject.setOnClickListener(new DebounceClickListener(v -> {
            if (eventInfo == null) {
                return;
            }
            if (TextUtils.isEmpty(eventInfo.getProjectCode())) {
                showToast("该项目未入驻");
            } else {
                loadProjectInfo(eventInfo.getProjectCode());
            }
        }));

        // The event id comes from the "id" intent extra. The presenter is handed this activity as
        // its ListingEventView.
        String eventId = getIntent().getStringExtra("id");
        presenter.getListingEvent(eventId, this);
    }

    public final void setupSharePopup() {
        // Builds the share popup once, with the save option shown. Its listener depends on
        // shareUri rather than on a bitmap.
        sharePopup = new SharePopup(getContext());
        sharePopup.setSaveVisible(true);
        sharePopup.setOnShareClickListener(new SharePopup.OnShareClickListener() {
            @Override
            public void onClick(View v) {
                if (shareUri == null) {
                    sharePopup.dismiss();
                    return;
                }

                // The chosen action is picked from the id of the tapped popup view. Every branch
                // dismisses the popup before acting.
                switch (v.getId()) {
                    case R.id.tv_pengyou:
                        sharePopup.dismiss();
                        WeChatShareUtils.shareImageToSession(getContext(), shareUri);
                        break;
                    case R.id.tv_wechat:
                        sharePopup.dismiss();
                        WeChatShareUtils.shareImageToTimeline(getContext(), shareUri);
                        break;
                    case R.id.tv_save:
                        sharePopup.dismiss();
                        if (shareUri != null) {
                            ToastUtils.showShort("图片保存成功");
                        }
                        break;
                }
            }
        });
    }

    // Draws the whole scroll content (with the QR code shown) into a bitmap, saves it and hands it to the callback.
    public final void shareScreenshot(NestedScrollView contentView, ShareCallback shareCallback) {
        // Without a view there is nothing to draw, so it only logs and returns before any loading
        // indicator is shown.
        if (contentView == null) {
            Logger.d("view is null");
            return;
        }

        showLoading("");
        // The QR code block is shown first, and the capture waits for the next global layout so
        // that the measured heights include it.
        qrCode.setVisibility(View.VISIBLE);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself at once, so the capture runs once per share tap even
                // though layout passes repeat.
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                Logger.d("scrollview: " + scrollView.getChildCount());

                // The bitmap height is the sum of the children's heights rather than the scroll
                // view's own height, so content scrolled out of view is also captured. For
                // example, children 1200 and 300 pixels tall give a 1500-pixel bitmap.
                int height = 0;
                for (int i = 0; i < scrollView.getChildCount(); ++i) {
                    height += scrollView.getChildAt(i).getHeight();
                    // A new bitmap starts zeroed, which in RGB_565 is black, so the children are
                    // given white backgrounds to keep uncovered areas white in the picture.
                    scrollView.getChildAt(i).setBackgroundResource(R.color.white);
                }

                Logger.d("width: " + contentView.getWidth());
                Logger.d("height: " + height);
                Bitmap bitmap = Bitmap.createBitmap(contentView.getWidth(), height, Bitmap.Config.RGB_565);

                Canvas canvas = new Canvas(bitmap);
                // draw renders the full content into the canvas. Only after that is the QR code
                // hidden again, so it appears in the image but not on screen afterwards.
                contentView.draw(canvas);
                qrCode.setVisibility(View.GONE);

                // The bitmap is saved to the gallery inside an Observable. The resulting uri,
                // together with the in-memory bitmap, goes to the callback in onNext.
                subscribe(Observable.create(new ObservableOnSubscribe<Uri>() {
                    @Override
                    public void subscribe(ObservableEmitter<Uri> emitter) throws Exception {
                        emitter.onNext(MediaSaveUtils.saveBitmapToGallery(getContext(), bitmap, null));
                        emitter.onComplete();
                    }
                }), new Observer<Uri>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Uri uri) {
                        shareCallback.onImageSaved(bitmap, uri);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a save failure the loading dialog opened at the start is closed and a
                        // failure toast is shown. The success path leaves closing it to the
                        // callback.
                        dismissProgressDialog();
                        showToast("图片保存失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }
        });
    }

    @Override
    public void showListingEvents(Page<List<ListingEvent>> page) {

    }

    @Override
    public void showListingEventInfo(ListingEventInfo eventInfo) {
        // Stored before the views are filled, so the click handlers registered in initData can use
        // it from now on.
        this.eventInfo = eventInfo;

        tvTitle.setText(eventInfo.getEventTitle());
        // The listing date is shown as year.month.day, with four-digit year and two-digit month
        // and day, in the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        tvTime.setText(format.format(eventInfo.getListingDate()));

        if (TextUtils.isEmpty(eventInfo.getUrl())) {
            tvNews.setVisibility(View.INVISIBLE);
        } else {
            tvNews.setVisibility(View.VISIBLE);
        }

        // The four figures below follow one rule. An empty value shows the placeholder text in
        // black. A value equal to that placeholder is also shown in black. Any other value is
        // shown in the highlight color tab_bar_selected. For example, an empty investTurn gives
        // the black placeholder, while any non-empty, non-placeholder value is shown highlighted.
        if (TextUtils.isEmpty(eventInfo.getInvestTurn())) {
            tvInvest.setText("未透露");
            tvInvest.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        } else {
            if (!"未透露".equals(eventInfo.getInvestTurn())) {
                tvInvest.setText(eventInfo.getInvestTurn());
                tvInvest.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_bar_selected));
            } else {
                tvInvest.setText(eventInfo.getInvestTurn());
                tvInvest.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            }
        }

        if (TextUtils.isEmpty(eventInfo.getFinancingAmount())) {
            tvInvestAmount.setText("未透露");
            tvInvestAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        } else {
            if (!"未透露".equals(eventInfo.getFinancingAmount())) {
                // Only the amount goes through TextFormatUtils.formatCurrency; the other three
                // figures are shown as received.
                tvInvestAmount.setText(TextFormatUtils.formatCurrency(eventInfo.getFinancingAmount()));
                tvInvestAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_bar_selected));
            } else {
                tvInvestAmount.setText(eventInfo.getFinancingAmount());
                tvInvestAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            }
        }

        if (TextUtils.isEmpty(eventInfo.getShareRatio())) {
            tvInvestRadio.setText("未透露");
            tvInvestRadio.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        } else {
            if (!"未透露".equals(eventInfo.getShareRatio())) {
                tvInvestRadio.setText(eventInfo.getShareRatio());
                tvInvestRadio.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_bar_selected));
            } else {
                tvInvestRadio.setText(eventInfo.getShareRatio());
                tvInvestRadio.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            }
        }

        if (TextUtils.isEmpty(eventInfo.getValuation())) {
            tvMoney.setText("未透露");
            tvMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        } else {
            if (!"未透露".equals(eventInfo.getValuation())) {
                tvMoney.setText(eventInfo.getValuation());
                tvMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_bar_selected));
            } else {
                tvMoney.setText(eventInfo.getValuation());
                tvMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            }
        }

        tvCompanyDesc.setText(eventInfo.getEventContent());
        ImageLoader.loadProjectImage(getContext(), eventInfo.getProjectImageUrl(), sivHead);
        tvPrjTitle.setText(eventInfo.getProjectName());
        tvPrjDesc.setText(eventInfo.getSlogan());

        // The line count exists only after layout, so the check runs just before the next draw and
        // then decides whether the expand arrow is needed.
        tvCompanyDesc.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // More than five lines means the five-line cap hides text, so the arrow is shown.
                // Five lines or fewer hides it.
                if (tvCompanyDesc.getLayout().getLineCount() > 5) {
                    ivMore.setVisibility(View.VISIBLE);
                } else {
                    ivMore.setVisibility(View.GONE);
                }

                tvCompanyDesc.getViewTreeObserver().removeOnPreDrawListener(this);
                // The listener is removed so the check happens once. Returning false cancels this
                // one draw pass, and the next pass draws with the arrow in its final state.
                return false;
            }
        });

        // Tags are ordered industry, then sub-industry, both marked as system tags, then the
        // event's own tags, which are not. For example, an industry "A", an empty sub-industry and
        // tags {"x","y"} give three tags, of which only the first is a system tag.
        List<TagImage> tags = new ArrayList<>();
        if (!TextUtils.isEmpty(eventInfo.getIndustry())) {
            TagImage image = new TagImage();
            image.setName(eventInfo.getIndustry());
            image.setSystem(true);
            tags.add(image);
        }

        if (!TextUtils.isEmpty(eventInfo.getSubIndustry())) {
            TagImage image = new TagImage();
            image.setName(eventInfo.getSubIndustry());
            image.setSystem(true);
            tags.add(image);
        }

        if (eventInfo.getTags() != null) {
            for (int i = 0; i < eventInfo.getTags().length; ++i) {
                TagImage image = new TagImage();
                image.setName(eventInfo.getTags()[i]);
                image.setSystem(false);
                tags.add(image);
            }
        }

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Each tag becomes its own text view. System tags use the highlight color and
        // textview_tag_border; other tags use a fixed blue and textview_tag_border4.
        tflPrj.setAdapter(new TagAdapter<TagImage>(tags) {
            @Override
            public View getView(TagFlowLayout2 parent, int position, TagImage tag) {
                BaseTextView tv = (BaseTextView) inflater.inflate(R.layout.tv_flow_info_event, tflPrj, false);
                int backgroundDrawable;
                if (tag.isSystem()) {
                    tv.setTextColor(ContextCompat.getColor(getContext(), R.color.tab_bar_selected));
                    backgroundDrawable = R.drawable.textview_tag_border;
                } else {
                    tv.setTextColor(Color.parseColor("#5592F1"));
                    backgroundDrawable = R.drawable.textview_tag_border4;
                }

                tv.setBackgroundResource(backgroundDrawable);
                tv.setText(tag.getName());
                return tv;
            }
        });

        // Tag clicks are turned off, so the flow layout only displays the tags.
        tflPrj.setCanClick(false);
        // The project summary block appears only when there is a summary, so an empty one leaves
        // no blank section.
        if (TextUtils.isEmpty(eventInfo.getProjectSummary())) {
            llDesc.setVisibility(View.GONE);
        } else {
            llDesc.setVisibility(View.VISIBLE);
            tvProjectDesc.setText(eventInfo.getProjectSummary());
        }
    }

    /**
     * Receives the captured bitmap and the uri returned by the gallery save. It is called from
     * onNext, once the save has finished.
     */
    public interface ShareCallback {
        void onImageSaved(Bitmap bm, Uri uri);
    }
}
