/*
 * Shows one institution exit event and lets the user share it as an image. initData reads the
 * event id from the launching intent and asks EventPresenter for it, passing this activity as the
 * ExitEventView. showExitEventInfo fills the header texts, checks after layout whether the
 * description needs an expand arrow, and refills the party list behind the RecyclerView. The share
 * button draws the whole scroll view into a bitmap, with the QR-code block shown only for that
 * capture, saves it to the gallery and hands the bitmap and Uri to a callback; the share popup
 * reads imageUri.
 */
package com.rendanex.ztl.ui.activity.event;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.popup.SharePopup;
import com.rendanex.ztl.vo.ExitEvent;
import com.rendanex.ztl.vo.ExitEventInfo;
import com.rendanex.ztl.vo.Page;

import app.ui.base.BaseActivity;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.api.EventPresenter;
import app.ui.adapter.ExitEventPartyAdapter;
import app.ui.helper.event.ExitEventPhotoCallback;
import app.ui.callback.ExitEventView;
import app.util.DateUtils;
import app.util.MediaSaveUtils;
import app.util.WeChatShareUtils;
import app.util.StatusBarUtils;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构退出事件信息
 */
public class ExitEventInfoActivity extends BaseActivity implements ExitEventView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_title)
    public BaseTextView tvTitle;
    @BindView(R.id.tv_exit_type)
    public BaseTextView tvExitType;
    @BindView(R.id.tv_exit_time)
    public BaseTextView tvExitTime;
    @BindView(R.id.tv_company_desc)
    public BaseTextView tvCompanyDesc;
    @BindView(R.id.iv_more)
    public ImageView ivMore;

    @BindView(R.id.recycler_view_exit)
    public SuperRecyclerView recyclerViewExit;
    @BindView(R.id.qr_code)
    public LinearLayout qrCode;
    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;

    public EventPresenter presenter;
    /**
     * Same list instance handed to the adapter in initRecyclerView; item clicks index into it by
     * adapter position, so it must stay in step with what the adapter shows.
     */
    public List<ExitEventInfo.PartyList> partyList;
    public ExitEventPartyAdapter partyAdapter;

    /**
     * Whether the description currently shows all its lines; flipped by the arrow next to it.
     */
    public boolean expanded = false;
    /**
     * Read by the share popup; while it is null, every popup button only dismisses the popup.
     */
    public Uri imageUri;
    public SharePopup sharePopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exit_event_info;
    }

    @Override
    public void initData() {
        presenter = new EventPresenter();
        // A missing "id" extra yields null, which is passed on to the presenter unchanged.
        String id = getIntent().getStringExtra("id");
        presenter.getExitEvent(id, this);
    }

    @Override
    public void initView() {
        StatusBarUtils.initTitleBar(this, titleBar);
        titleBar.setTitle("退出事件");
        final View leftView = LayoutInflater.from(this).inflate(R.layout.common_header_left_image, titleBar, false);
        ClickImageView leftClickImageView = (ClickImageView) leftView;
        leftClickImageView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(leftClickImageView);
        leftClickImageView.setOnClickListener(new DebounceClickListener(v -> {
            close();
        }));

        // The share button is inflated from the same header image layout as the back button.
        ClickImageView rightClickImageView = (ClickImageView) LayoutInflater.from(this).inflate(R.layout.common_header_left_image, titleBar, false);
        rightClickImageView.setImageResource(R.drawable.icon_comment_share);
        titleBar.setRight0View(rightClickImageView);
        rightClickImageView.setOnClickListener(new DebounceClickListener(v -> {
            // Starts the capture-and-save flow; the callback receives the bitmap and its gallery
            // Uri.
            saveScrollViewAsImage(scrollView, new ExitEventPhotoCallback(ExitEventInfoActivity.this));
        }));

        initSharePopup();

        ivMore.setOnClickListener(new DebounceClickListener(v -> {
            // The assignment flips expanded before the test, so the branch follows the new state:
            // from false, the first tap sets true, lifts the line limit and shows the up arrow;
            // the next tap restores five lines and the down arrow.
            if(expanded = !expanded){
                tvCompanyDesc.setMaxLines(Integer.MAX_VALUE);
                ivMore.setImageResource(R.drawable.unfold_up_arrow);
            } else{
                // Five matches the threshold showExitEventInfo uses to decide whether this arrow
                // appears at all.
                tvCompanyDesc.setMaxLines(5);
                ivMore.setImageResource(R.drawable.unfold_down_arrow);
            }
        }));
        initRecyclerView();
    }

    /**
     * 初始化分享弹窗
     */
    public final void initSharePopup() {
        sharePopup = new SharePopup(this);
        sharePopup.setSaveVisible(true);
        sharePopup.setOnShareClickListener(new SharePopup.OnShareClickListener() {
            @Override
            public void onClick(View v) {
                // With no saved image there is nothing to send, so any button just closes the
                // popup.
                if(imageUri == null){
                    sharePopup.dismiss();
                    return;
                }
                int id = v.getId();
                if (id == R.id.tv_pengyou) {
                    sharePopup.dismiss();
                    WeChatShareUtils.shareImageToTimeline(ExitEventInfoActivity.this, imageUri);
                } else if (id == R.id.tv_wechat) {
                    sharePopup.dismiss();
                    WeChatShareUtils.shareImageToSession(ExitEventInfoActivity.this, imageUri);
                } else if (id == R.id.tv_save) {
                    sharePopup.dismiss();
                    if(imageUri != null){
                        com.blankj.utilcode.util.ToastUtils.showShort("图片保存成功");
                    }
                }
            }
        });
    }

    public final void initRecyclerView() {
        partyList = new ArrayList<>();
        recyclerViewExit.setNestedScrollingEnabled(false);
        partyAdapter = new ExitEventPartyAdapter(this);
        recyclerViewExit.setAdapter(partyAdapter);
        partyAdapter.setData(partyList);
        partyAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) position -> {
            // A party without a party code cannot be opened, so the user gets a toast instead.
            if (TextUtils.isEmpty(partyList.get(position).getPartyCode())) {
                showToast("该机构暂未入驻");
            } else {
                loadInvestmentInfo(partyList.get(position).getPartyCode());
            }
        });
    }

    @Override
    public void showExitEventInfo(ExitEventInfo bean) {
        tvTitle.setText(bean.getEventTitle());
        tvExitType.setText(bean.getExitType());
        tvExitTime.setText(DateUtils.formatDate(bean.getExitDate()));

        tvCompanyDesc.setText(bean.getEventContent());
        //若文本行数超过5则显示更多按钮
        tvCompanyDesc.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Layout layout = tvCompanyDesc.getLayout();
                int lines = layout.getLineCount();
                if (lines > 5) {
                    ivMore.setVisibility(View.VISIBLE);
                } else {
                    ivMore.setVisibility(View.GONE);
                }
                /**监听后移除*/
                tvCompanyDesc.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels this draw pass so the next frame uses the arrow's new
                // visibility; the listener is already removed, so this runs once per
                // showExitEventInfo call.
                return false;
            }
        });
        // A null party list keeps the entries already shown; otherwise the list is replaced, not
        // appended to.
        if(bean.getPartyList() != null){
            partyList.clear();
            partyList.addAll(bean.getPartyList());
            partyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取RecyclerView、NestedScrollView整个item的列表内容
     */
    public final void saveScrollViewAsImage(final NestedScrollView nestedScrollView, BitmapSaveCallback callback) {
        if (nestedScrollView == null) {
            com.orhanobut.logger.Logger.d("view is null");
            return;
        }

        // onError below dismisses this; on success, dismissing is left to the callback.
        showLoading("");
        final ViewTreeObserver vto = nestedScrollView.getViewTreeObserver();
        // Shown before waiting for layout so the measured heights and the drawing include it; it
        // is hidden again right after drawing.
        qrCode.setVisibility(View.VISIBLE);
        vto.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so later layout passes, including the one caused by hiding
                        // the QR block, do not trigger another capture.
                        nestedScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // 计算所有子项的高度
                        int height = 0;
                        com.orhanobut.logger.Logger.d("scrollview: " + scrollView.getChildCount());
                        // NestedScrollView holds one child, so this is the full content height,
                        // not the window: 3200 px of content in a 1900 px tall view gives a 3200
                        // px tall bitmap.
                        for (int i = 0; i < scrollView.getChildCount(); i++) {
                            height += scrollView.getChildAt(i).getHeight();
                            // RGB_565 has no alpha channel, so transparent areas get a white
                            // background before drawing.
                            scrollView.getChildAt(i).setBackgroundResource(
                                    R.color.white);
                        }
                        // 创建对应大小的bitmap
                        com.orhanobut.logger.Logger.d("width: " + nestedScrollView.getWidth());
                        com.orhanobut.logger.Logger.d("height: " + height);
                        // At two bytes per pixel, a 1080 by 3200 capture takes about 6.9 MB; a
                        // width or height of zero makes createBitmap throw.
                        final Bitmap bitmap = Bitmap.createBitmap(
                                nestedScrollView.getWidth(), height,
                                Bitmap.Config.RGB_565);
                        final Canvas canvas = new Canvas(bitmap);
                        nestedScrollView.draw(canvas);
                        qrCode.setVisibility(View.GONE);

                        // The gallery save runs inside an Observable; its Uri goes to the callback
                        // together with the bitmap, while a failure logs, dismisses the loading
                        // dialog and shows a toast.
                        subscribe(io.reactivex.Observable.create((ObservableOnSubscribe<Uri>) emitter -> {
                            emitter.onNext(MediaSaveUtils.saveBitmapToGallery(getContext(), bitmap, null));
                            emitter.onComplete();
                        }), new Observer<Uri>() {
                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable d) {

                            }

                            @Override
                            public void onNext(Uri respones) {
                                callback.onBitmapReady(bitmap, respones);
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissProgressDialog();
                                com.orhanobut.logger.Logger.e(e, "save image failed");
                                showToast("图片保存失败");
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }

                });
    }

    /**
     * Left empty: this screen shows a single event, so the list result of the shared view
     * interface is ignored.
     */
    @Override
    public void showExitEvents(Page<List<ExitEvent>> result) {

    }

    /**
     * Called once the capture has been saved, with the drawn bitmap and the gallery Uri it was
     * stored under.
     */
    public interface BitmapSaveCallback {
        void onBitmapReady(Bitmap bitmap, Uri uri);
    }
}
