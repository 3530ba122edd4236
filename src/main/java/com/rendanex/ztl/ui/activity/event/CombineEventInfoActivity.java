/*
 * Shows the details of one merged event. initData sets up a title bar with back and share buttons,
 * the share popup and the party list adapter, then asks EventPresenter for the event named by the
 * "id" intent extra. The presenter answers through showCombineEventInfo, which fills the title,
 * date, result project block, description and party rows. The eventInfo field is set only in that
 * callback, and the project row's click handler reads it. Sharing makes the qrCode block visible,
 * draws the scroll view content into a bitmap, hides the block again, saves the bitmap to the
 * gallery and hands the bitmap and its URI to a ShareCallback.
 */
package com.rendanex.ztl.ui.activity.event;

import am.widget.shapeimageview.ShapeImageView;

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
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.popup.SharePopup;
import com.rendanex.ztl.vo.CombineEvent;
import com.rendanex.ztl.vo.CombineEventInfo;
import com.rendanex.ztl.vo.Page;

import app.ui.base.BaseActivity;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.DebounceClickListener;
import app.api.EventPresenter;
import app.ui.helper.event.CombineEventPhotoCallback;
import app.ui.adapter.CombineEventPartyAdapter;
import app.ui.callback.CombineEventView;
import app.util.ImageLoader;
import app.util.MediaSaveUtils;
import app.util.StatusBarUtils;
import app.util.WeChatShareUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CombineEventInfoActivity extends BaseActivity implements CombineEventView {
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tv_title)
    public BaseTextView tvTitle;
    @BindView(R.id.tv_time)
    public BaseTextView tvTime;
    @BindView(R.id.tv_news)
    public BaseTextView tvNews;
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;
    @BindView(R.id.siv_head)
    public ShapeImageView sivHead;
    @BindView(R.id.tv_prj_title)
    public BaseTextView tvPrjTitle;
    @BindView(R.id.tv_prj_desc)
    public BaseTextView tvPrjDesc;
    @BindView(R.id.tv_prj_industry)
    public BaseTextView tvPrjIndustry;
    @BindView(R.id.rl_project)
    public RelativeLayout rlProject;
    @BindView(R.id.tv_project_desc)
    public BaseTextView tvProjectDesc;
    @BindView(R.id.ll_merger)
    public LinearLayout llMerger;
    @BindView(R.id.qr_code)
    public LinearLayout qrCode;
    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;

    /**
     * Created in initView and used by initData to request the event.
     */
    public EventPresenter presenter;
    /**
     * Read by the share popup: while it is null, every popup button only closes the popup.
     */
    public Uri shareImageUri;
    public SharePopup sharePopup;

    /**
     * The last event passed to showCombineEventInfo, null until that callback runs.
     */
    public CombineEventInfo eventInfo;

    public CombineEventPartyAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so showCombineEventInfo refills it in place
     * instead of setting a new list.
     */
    public List<CombineEventInfo.PartyList> partyList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_combine_event_info;
    }

    @Override
    public void initView() {
        presenter = new EventPresenter();
    }

    @Override
    public void initData() {
        StatusBarUtils.setStatusBarPadding(getContext(), titleBar);
        titleBar.setTitle("合并事件");


        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing titleBar as the parent with attachToRoot false resolves the layout params
        // against the bar, and setLeftView does the actual attaching.
        ClickImageView headerLeftView = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        headerLeftView.setImageResource(R.mipmap.nav_back);

        titleBar.setLeftView(headerLeftView);
        headerLeftView.setOnClickListener(new DebounceClickListener(v -> close()));

        // The share button reuses the back button's layout and only swaps the icon.
        ClickImageView headerRightView = (ClickImageView) inflater.inflate(R.layout.common_header_left_image, titleBar, false);
        headerRightView.setImageResource(R.drawable.icon_comment_share);
        titleBar.setRight0View(headerRightView);
        // Both the view captured and the callback are fixed here, and a new callback is created on
        // each debounced click.
        headerRightView.setOnClickListener(new DebounceClickListener(v -> shareScrollViewImage(scrollView, new CombineEventPhotoCallback(this))));

        initSharePopup();
        // Opens the result project only when its code is non-empty; otherwise a toast is shown
        // instead.
        rlProject.setOnClickListener(new DebounceClickListener(v -> {
            if (TextUtils.isEmpty(eventInfo.getResultProjectCode())){
                showToast("该项目暂未入驻");
            }else {
                loadProjectInfo(eventInfo.getResultProjectCode());
            }
        }));
        initAdapter();

        // getStringExtra returns null when the extra is absent, and that value is passed on to the
        // presenter unchanged.
        String id = getIntent().getStringExtra("id");

        presenter.getCombineEvent(id, this);
    }

    private void initSharePopup() {
        sharePopup = new SharePopup(getContext());
        sharePopup.setSaveVisible(true);
        sharePopup.setOnShareClickListener(new SharePopup.OnShareClickListener() {
            @Override
            public void onClick(View view) {
                // Without an image URI, no share or save action runs.
                if (shareImageUri == null) {
                    sharePopup.dismiss();
                    return;
                }

                // Every case dismisses the popup first. The two share cases send the same URI to
                // different share targets, while save writes nothing here and only confirms with a
                // toast.
                switch (view.getId()) {
                    case R.id.tv_wechat:
                        sharePopup.dismiss();
                        WeChatShareUtils.shareImageToTimeline(getContext(), shareImageUri);
                        break;
                    case R.id.tv_pengyou:
                        sharePopup.dismiss();
                        WeChatShareUtils.shareImageToSession(getContext(), shareImageUri);
                        break;
                    case R.id.tv_save:
                        sharePopup.dismiss();
                        if (shareImageUri != null) {
                            ToastUtils.showShort("图片保存成功");
                        }
                        break;
                }
            }
        });
    }

    private void initAdapter() {
        // Created once here and filled later in showCombineEventInfo.
        partyList = new ArrayList<>();
        adapter = new CombineEventPartyAdapter(getContext());
        recyclerView.setAdapter(adapter);

        adapter.setData(partyList);
        // The click position is looked up in partyList, the list given to setData, and a party
        // with an empty project code gets a toast instead of a project load.
        adapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) position -> {
            if (TextUtils.isEmpty(partyList.get(position).getProjectCode())){
                showToast("该项目暂未入驻");
            }else {
                loadProjectInfo(partyList.get(position).getProjectCode());
            }
        });
    }

    // Draws the whole scroll view content (with the QR code shown) into a bitmap and saves it.
    private void shareScrollViewImage(NestedScrollView view, ShareCallback callback) {
        // A null view only logs: no loading is shown and the callback is never called.
        if (view == null) {
            Logger.d("view is null", new Object[0]);
            return;
        }

        // Within this method only onError dismisses this progress dialog; the success path hands
        // off to the callback without closing it.
        showLoading("");

        // The block is made visible before waiting for layout, so its new size is measured by the
        // time the listener below runs and it appears in the capture.
        qrCode.setVisibility(View.VISIBLE);

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the capture runs only once, and later layouts, such as the one
                // after qrCode is hidden again, do not repeat it.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Logger.d("scrollview: " + scrollView.getChildCount(), new Object[0]);
                // The content height is the sum of the children's heights, not the scroll view's
                // own height, because the content can be taller than the screen; for example, one
                // 3200 px child in an 1800 px view gives a 3200 px tall bitmap. Children get a
                // white background because RGB_565 has no alpha, so transparent areas would keep
                // the bitmap's initial black.
                int h = 0;
                for (int i = 0; i < scrollView.getChildCount(); i++) {
                    h += scrollView.getChildAt(i).getHeight();
                    scrollView.getChildAt(i).setBackgroundResource(R.color.white);
                }
                Logger.d("width: " + view.getWidth(), new Object[0]);
                Logger.d("height: " + h, new Object[0]);
                // At 2 bytes per pixel, a 1080 × 3200 capture takes 1080 × 3200 × 2 = 6,912,000
                // bytes. A width or height of zero, as with no children, makes createBitmap throw.
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), h, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);

                // Hidden right after drawing, so the QR block shows only in the image and not on
                // screen.
                qrCode.setVisibility(View.GONE);

                // The gallery save is deferred into the Observable. An exception thrown by the
                // save, or a null URI passed to onNext, reaches onError instead of onNext.
                Observable<Uri> observable = Observable.create(emitter -> {
                    Uri uri = MediaSaveUtils.saveBitmapToGallery(getContext(), bitmap, null);
                    emitter.onNext(uri);

                    emitter.onComplete();
                });

                subscribe(observable, new Observer<Uri>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Uri uri) {
                        // Receives both the drawn bitmap and the URI returned by the gallery save.
                        callback.onImageReady(bitmap, uri);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the progress dialog is closed and a toast shown; the callback
                        // is not called.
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

    /**
     * Called once per successful capture, with the rendered bitmap and the URI it was saved under.
     */
    public interface ShareCallback {
        void onImageReady(Bitmap bitmap, Uri uri);
    }

    @Override
    public void showCombineEvents(Page<List<CombineEvent>> eventPage) {

    }

    @Override
    public void showCombineEventInfo(CombineEventInfo eventInfo) {
        // Stored so the project row's click handler can read the result project code.
        this.eventInfo = eventInfo;
        tvTitle.setText(eventInfo.getEventTitle());

        // Formats as a four-digit year, month and day separated by dots.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        tvTime.setText(sdf.format(eventInfo.getCombineDate()));

        // The news label is always hidden on this screen but keeps its space, because it is
        // INVISIBLE rather than GONE.
        tvNews.setVisibility(View.INVISIBLE);

        // With no result project name, the whole result block is removed and its image and texts
        // are not loaded.
        if (TextUtils.isEmpty(eventInfo.getResultProjectName())){
            llMerger.setVisibility(View.GONE);
        }else {
            llMerger.setVisibility(View.VISIBLE);

            ImageLoader.loadProjectImage(getContext(), eventInfo.getResultProjectImageUrl(), sivHead);
            tvPrjTitle.setText(eventInfo.getResultProjectName());
            tvPrjDesc.setText(eventInfo.getResultProjectIntroduction());
            // The sub-industry is appended after " - " only when it is non-empty, so industry A
            // with sub-industry B reads "A - B".
            String ind = eventInfo.getResultProjectIndustry();
            if (!TextUtils.isEmpty(eventInfo.getResultProjectSubIndustry())) {
                ind += " - " + eventInfo.getResultProjectSubIndustry();
            }
            tvPrjIndustry.setText(ind);
        }

        tvProjectDesc.setText(eventInfo.getEventContent());

        // A null party list leaves the rows already shown; a non-null list replaces them, and the
        // adapter is then told to redraw.
        if (eventInfo.getPartyList() != null) {
            partyList.clear();
            partyList.addAll(eventInfo.getPartyList());
            adapter.notifyDataSetChanged();
        }
    }
}
