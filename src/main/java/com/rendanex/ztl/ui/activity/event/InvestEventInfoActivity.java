/*
 * Shows the detail screen for one financing event. initData reads the "id" extra and asks
 * EventPresenter for the event details and the chart bars, with this activity passed as the view.
 * showInvestEventInfo fills the header, the status fields, the tag flow and the two lists, and
 * showInvestEventBars fills the bar chart. eventInfo and the two backing lists are state shared
 * between that rendering and the click handlers. The share icon draws the whole scroll content,
 * with the QR block shown, into one bitmap, saves it to the gallery and hands the result to a
 * BitmapSaveCallback.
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.WebViewActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.base.BaseTextView;
import com.rendanex.ztl.ui.widget.flowlayout.TagFlowLayout;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.ui.widget.popup.SharePopup;
import com.rendanex.ztl.vo.InvestEvent;
import com.rendanex.ztl.vo.InvestEventBar;
import com.rendanex.ztl.vo.InvestEventInfo;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.TagImage;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.api.EventPresenter;
import app.chart.CustomMarkerView;
import app.chart.LabelAxisFormatter;
import app.chart.ThousandsAxisFormatter;
import app.ui.helper.event.InvestEventPhotoCallback;
import app.ui.adapter.InvestEventParticipantAdapter;
import app.ui.adapter.SimilarInvestEventAdapter;
import app.ui.callback.InvestEventBarView;
import app.ui.callback.InvestEventView;
import ui.flow.TagAdapter;
import ui.flow.TagFlowLayout2;
import app.util.DensityUtils;
import app.util.ImageLoader;
import app.util.MediaSaveUtils;
import app.util.StatusBarUtils;
import app.util.TextFormatUtils;
import app.util.WeChatShareUtils;
import com.orhanobut.logger.Logger;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 融资事件详情
 */
public class InvestEventInfoActivity extends BaseActivity implements InvestEventView, InvestEventBarView {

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
    @BindView(R.id.tv_money)
    public BaseTextView tvMoney;
    @BindView(R.id.tv_invest_amount)
    public BaseTextView tvInvestAmount;
    @BindView(R.id.tv_invest_radio)
    public BaseTextView tvInvestRadio;
    @BindView(R.id.iv_more)
    public ImageView ivMore;
    @BindView(R.id.tv_company_desc)
    public BaseTextView tvCompanyDesc;
    @BindView(R.id.siv_head)
    public ShapeImageView sivHead;
    @BindView(R.id.tv_prj_title)
    public BaseTextView tvPrjTitle;
    @BindView(R.id.tv_prj_desc)
    public BaseTextView tvPrjDesc;
    @BindView(R.id.tfl_prj)
    public TagFlowLayout tflPrj;
    @BindView(R.id.tv_project_desc)
    public BaseTextView tvProjectDesc;
    @BindView(R.id.rl_project)
    public RelativeLayout rlProject;

    @BindView(R.id.bar_chart)
    public BarChart barChart;
    @BindView(R.id.ll_bar_chart)
    public LinearLayout llBarChart;
    @BindView(R.id.recycler_view_investors)
    public SuperRecyclerView recyclerViewInvestors;
    @BindView(R.id.ll_investor)
    public LinearLayout llInvestor;
    @BindView(R.id.recycler_view_similar)
    public SuperRecyclerView recyclerViewSimilar;
    @BindView(R.id.ll_similar)
    public LinearLayout llSimilar;

    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.qr_code)
    public LinearLayout qrCode;

    /**
     * Created in initView and first used in initData, so initView must run before initData or the
     * two requests hit a null presenter.
     */
    public EventPresenter eventPresenter;
    /**
     * Stays null until showInvestEventInfo runs; the news and project click handlers return early
     * or do nothing while it is null.
     */
    public InvestEventInfo eventInfo;
    /**
     * Backing list handed to investorAdapter in initRecyclerViews; showInvestEventInfo clears and
     * refills this same object, and the item click reads it by position.
     */
    public List<InvestEventInfo.Participant> participants;
    public InvestEventParticipantAdapter investorAdapter;
    public List<InvestEventInfo.SimilarPrjEvent> similarEvents;
    public SimilarInvestEventAdapter similarAdapter;

    /**
     * False means the description is collapsed; ivMore's click flips it and sets the max line
     * count to match.
     */
    public boolean isUnfold = false;   //是否展开描述

    /**
     * Read by the share popup; while it is null, any option just closes the popup and nothing is
     * shared.
     */
    public Uri shareUri;
    public SharePopup sharePopup;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invest_event_info;
    }

    @Override
    public void initView() {
        eventPresenter = new EventPresenter();
    }

    /**
     * 初始化柱状图
     */
    public final void initBarChart() {
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        //是否显示描述
        barChart.getDescription().setEnabled(false);
        // scaling can now only be done on x- and y-axis separately
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);

        // The same formatter instance is fetched back and cast in updateBarChart to receive the
        // labels, so initBarChart must run before any bar data arrives.
        LabelAxisFormatter formatter = new LabelAxisFormatter(barChart);
        //格式化x轴
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps x labels on whole numbers, which matches the integer x index
        // each BarEntry gets in updateBarChart.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(formatter);
        xAxis.setTextColor(Color.parseColor("#C6C6C6"));
        // The chart's setTextSize takes dp, so the pixel dimension is converted first.
        xAxis.setTextSize((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_24)));
        xAxis.setAxisLineColor(Color.parseColor("#EBEBEB"));
        // Dash and gap are both the 6 px dimension, with a phase of 0.
        xAxis.enableAxisLineDashedLine(getResources().getDimension(R.dimen.qb_px_6),
                getResources().getDimension(R.dimen.qb_px_6), 0);
        xAxis.setAxisLineColor(Color.parseColor("#EBEBEB"));


        //格式化y轴
        ThousandsAxisFormatter leftAxisFormatter = new ThousandsAxisFormatter();
        YAxis leftAxis = barChart.getAxisLeft();
        // Forces exactly seven evenly spaced y labels, counted from the fixed minimum of 0 below.
        leftAxis.setLabelCount(7, true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setValueFormatter(leftAxisFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(getResources().getDimension(R.dimen.qb_px_6),
                getResources().getDimension(R.dimen.qb_px_6), 0);
        leftAxis.setTextColor(Color.parseColor("#C6C6C6"));
        leftAxis.setTextSize((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_24)));
        leftAxis.setGridColor(Color.parseColor("#EBEBEB"));
        leftAxis.setAxisLineColor(0);

        barChart.getAxisRight().setEnabled(false);
        //设置比例图标示
        barChart.getLegend().setEnabled(false);

        //设置markerView
        MarkerView barMarkerView = new CustomMarkerView(InvestEventInfoActivity.this);
        // The marker is the popup shown over a highlighted bar; updateBarChart highlights the
        // first bar so it shows at once.
        barMarkerView.setChartView(barChart);
        barChart.setMarker(barMarkerView);

        // 不允许scale
        barChart.setScaleEnabled(false);
        // Adds 5 dp of bottom padding so the x labels are not clipped.
        barChart.setExtraBottomOffset(5);

        // A tap anywhere on a bar highlights the whole bar, not just one stacked part.
        barChart.setHighlightFullBarEnabled(true);

    }

    /**
     * Builds the share popup once, with the save option shown; its listener reads shareUri at
     * click time, not when the popup is built.
     */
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

                // Each branch dismisses the popup before acting, so it closes whichever option is
                // picked.
                switch (view.getId()) {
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

    @Override
    public void initData() {
        // Pads the title bar by the status bar height so the bar sits below it.
        StatusBarUtils.setStatusBarPadding(this, titleBar);

        titleBar.setTitle("融资事件");

        ClickImageView clickImageView = (ClickImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_header_left_image, titleBar, false);
        clickImageView.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(clickImageView);
        // The debounce wrapper keeps rapid repeat taps from running close more than once.
        clickImageView.setOnClickListener(new DebounceClickListener(view -> {
            close();
        }));

        ClickImageView rightImageView = (ClickImageView) LayoutInflater.from(getContext()).inflate(R.layout.common_header_left_image, titleBar, false);
        rightImageView.setImageResource(R.drawable.icon_comment_share);
        titleBar.setRight0View(rightImageView);
        // Renders the scroll content with the QR block into a bitmap and saves it;
        // InvestEventPhotoCallback receives the bitmap and the gallery Uri.
        rightImageView.setOnClickListener(new DebounceClickListener(view1 -> {
            //保存到本地
            captureScrollView(scrollView, new InvestEventPhotoCallback(this));

        }));

        initSharePopup();

        tvNews.setOnClickListener(new DebounceClickListener(v -> {
            // Opens the source article only when details have loaded and carry a URL; otherwise
            // the tap does nothing.
            if (eventInfo != null && !TextUtils.isEmpty(eventInfo.getUrl())) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", eventInfo.getUrl());
                startIntentWithAnim(intent);
            }
        }));


        //展开收起描述
        ivMore.setOnClickListener(new DebounceClickListener(v -> {
            isUnfold = !isUnfold;
            if (isUnfold) {  //修改后为展开状态
                tvCompanyDesc.setMaxLines(Integer.MAX_VALUE);
                ivMore.setImageResource(R.drawable.unfold_up_arrow);
            } else {
                // Five lines is the collapsed height, the same threshold the pre-draw check in
                // showInvestEventInfo uses to show the arrow.
                tvCompanyDesc.setMaxLines(5);
                ivMore.setImageResource(R.drawable.unfold_down_arrow);
            }
        }));
        rlProject.setOnClickListener(new DebounceClickListener(v -> {
            if (eventInfo == null) return;

            // An empty project code means the project is not listed, so a toast replaces
            // navigation.
            if (TextUtils.isEmpty(eventInfo.getProjectCode())) {
                showToast("该项目未入驻");
            } else {
                loadProjectInfo(eventInfo.getProjectCode());
            }
        }));

        // The chart and the lists must be set up before the requests below, because their results
        // write into the formatter, adapters and backing lists built here.
        initBarChart();

        initRecyclerViews();

        // The id extra is also what the similar-event click puts on the intent when it opens
        // another instance of this screen.
        String id = getIntent().getStringExtra("id");

        // Two separate requests with the same id; the details and the bars render on their own, in
        // whatever order they arrive.
        eventPresenter.getInvestEvent(id, this);
        eventPresenter.getInvestEventBars(id, this);

    }

    public final void initRecyclerViews() {
        participants = new ArrayList<>();
        // Nested scrolling is off so the lists scroll with the outer NestedScrollView and do not
        // scroll on their own.
        recyclerViewInvestors.setNestedScrollingEnabled(false);
        investorAdapter = new InvestEventParticipantAdapter(this);
        recyclerViewInvestors.setAdapter(investorAdapter);
        investorAdapter.setData(participants);
        investorAdapter.setOnItemClickListener(position -> {
            // An institution with an empty code has no profile, so a toast is shown instead of
            // loading one.
            if (TextUtils.isEmpty(participants.get(position).getCode())) {
                showToast("该机构暂未入驻");
            } else {
                loadInvestmentInfo(participants.get(position).getCode());
            }
        });

        similarEvents = new ArrayList<>();
        recyclerViewSimilar.setNestedScrollingEnabled(false);
        similarAdapter = new SimilarInvestEventAdapter(this);
        recyclerViewSimilar.setAdapter(similarAdapter);
        similarAdapter.setData(similarEvents);
        similarAdapter.setOnItemClickListener(position -> {
            // A similar event with an empty id has no detail page; otherwise a new instance of
            // this screen opens with that id.
            if (TextUtils.isEmpty(similarEvents.get(position).getId())) {
                //暂无事件详情
                showToast("暂无事件详情");
            } else {
                Intent intent = new Intent(getContext(), InvestEventInfoActivity.class);
                intent.putExtra("id", similarEvents.get(position).getId());
                startIntentWithAnim(intent);
            }
        });
    }

    /**
     * Has no body here; this screen renders a single event and does not use the list callback.
     */
    @Override
    public void showInvestEvents(Page<List<InvestEvent>> investEventPage) {

    }

    @Override
    public void showInvestEventInfo(InvestEventInfo info) {
        eventInfo = info;
        tvTitle.setText(info.getEventTitle());
        // Formats the invest date as a four-digit year, two-digit month and two-digit day joined
        // by dots, in the device locale.
        tvTime.setText(new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
                .format(info.getInvestDate()));
        // INVISIBLE, not GONE, so the news link keeps its space in the layout when there is no
        // URL.
        if (TextUtils.isEmpty(info.getUrl())) {
            tvNews.setVisibility(View.INVISIBLE);
        } else {
            tvNews.setVisibility(View.VISIBLE);
        }


        //轮次
        if (TextUtils.isEmpty(info.getInvestTurn())) {
            // All four status fields follow one rule: an empty value shows "未透露" (not disclosed)
            // in black, the literal "未透露" also stays black, and any other value uses the highlight
            // color.
            tvInvest.setText("未透露");
            //colorBlack
            tvInvest.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else if ("未透露".equals(info.getInvestTurn())) {
            tvInvest.setText(info.getInvestTurn());
            tvInvest.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else {
            tvInvest.setText(info.getInvestTurn());
            tvInvest.setTextColor(ContextCompat.getColor(this, R.color.tab_bar_selected));
        }

        //投资金额
        if (TextUtils.isEmpty(info.getInvestAmount())) {
            tvInvestAmount.setText("未透露");
            //colorBlack
            tvInvestAmount.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else if ("未透露".equals(info.getInvestAmount())) {
            tvInvestAmount.setText(info.getInvestAmount());
            tvInvestAmount.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else {
            // Only the amount goes through formatCurrency; turn, ratio and valuation are shown as
            // received.
            tvInvestAmount.setText(TextFormatUtils.formatCurrency(info.getInvestAmount()));
            tvInvestAmount.setTextColor(ContextCompat.getColor(this, R.color.tab_bar_selected));
        }

        //投资比例
        if (TextUtils.isEmpty(info.getShareRatio())) {
            tvInvestRadio.setText("未透露");
            //colorBlack
            tvInvestRadio.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else if ("未透露".equals(info.getShareRatio())) {
            tvInvestRadio.setText(info.getShareRatio());
            tvInvestRadio.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else {
            tvInvestRadio.setText(info.getShareRatio());
            tvInvestRadio.setTextColor(ContextCompat.getColor(this, R.color.tab_bar_selected));
        }

        //估值
        if (TextUtils.isEmpty(info.getValuation())) {
            tvMoney.setText("未透露");
            //colorBlack
            tvMoney.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else if ("未透露".equals(info.getValuation())) {
            tvMoney.setText(info.getValuation());
            tvMoney.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else {
            tvMoney.setText(info.getValuation());
            tvMoney.setTextColor(ContextCompat.getColor(this, R.color.tab_bar_selected));
        }

        //描述
        tvCompanyDesc.setText(info.getEventContent());
        // Line count is only known once the text has been laid out, so it is checked just before
        // the next draw instead of right after setText.
        tvCompanyDesc.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                //当行数大于5行，可以点击下拉查看更多，否则不显示下拉
                int lineCount = tvCompanyDesc.getLayout().getLineCount();
                // For example, a 7-line description shows the fold arrow and a 5-line one hides
                // it, since 5 lines already fit when collapsed.
                if (lineCount > 5) {  //行数太少不需要展示收起图标
                    ivMore.setVisibility(View.VISIBLE);
                } else {
                    ivMore.setVisibility(View.GONE);
                }
                // Removing the listener makes the check run once per call to showInvestEventInfo;
                // returning false cancels this frame so the next one draws with the arrow's new
                // visibility.
                tvCompanyDesc.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });

        //项目简介
        ImageLoader.loadProjectImage(this, info.getProjectImageUrl(), sivHead);
        tvPrjTitle.setText(info.getProjectName());
        tvPrjDesc.setText(info.getProjectIntroduction());

        // Builds the chips in order: industry, then sub-industry (both system tags, when not
        // empty), then each free tag. For example, an industry, an empty sub-industry and two tags
        // give three chips, one of them a system chip.
        List<TagImage> tagImages = new ArrayList<>();
        TagImage tagImage;

        if (!TextUtils.isEmpty(info.getIndustry())) {
            tagImage = new TagImage();
            tagImage.setName(info.getIndustry());
            tagImage.setSystem(true);
            tagImages.add(tagImage);
        }

        if (!TextUtils.isEmpty(info.getSubIndustry())) {
            tagImage = new TagImage();
            tagImage.setName(info.getSubIndustry());
            tagImage.setSystem(true);
            tagImages.add(tagImage);
        }

        if (info.getTags() != null) {
            for (int i = 0; i < info.getTags().length; i++) {
                tagImage = new TagImage();
                tagImage.setName(info.getTags()[i]);
                tagImage.setSystem(false);
                tagImages.add(tagImage);
            }
        }

        final LayoutInflater layoutInflater = LayoutInflater.from(this);
        tflPrj.setAdapter(new TagAdapter<TagImage>(tagImages) {
            @Override
            public View getView(TagFlowLayout2 tagFlowLayout, int i, TagImage tagImage) {
                BaseTextView tv = (BaseTextView) layoutInflater.inflate(R.layout.tv_flow_info_event, tflPrj, false);
                // System tags get the highlight color and the first border drawable; free tags get
                // a fixed blue and the second border drawable.
                if (tagImage.isSystem()) {
                    tv.setTextColor(ContextCompat.getColor(InvestEventInfoActivity.this, R.color.tab_bar_selected));
                    tv.setBackgroundResource(R.drawable.textview_tag_border);
                } else {
                    tv.setTextColor(Color.parseColor("#5592F1"));
                    tv.setBackgroundResource(R.drawable.textview_tag_border4);
                }
                tv.setText(tagImage.getName());
                return tv;
            }
        });
        // The tags are display-only, so tapping them is turned off.
        tflPrj.setCanClick(false);

        //项目介绍
        tvProjectDesc.setText(info.getProjectSummary());


        //投/融资机构
        if (info.getParticipantList() != null) {
            // The section shows only when the list has entries. A null list hides it and leaves
            // the previous backing list unchanged, while an empty list hides it and clears that
            // list.
            if (info.getParticipantList().size() > 0) {
                llInvestor.setVisibility(View.VISIBLE);
            } else {
                llInvestor.setVisibility(View.GONE);
            }
            // The list is refilled in place because the adapter and the item click both hold this
            // same object.
            participants.clear();
            participants.addAll(info.getParticipantList());
            investorAdapter.notifyDataSetChanged();
        } else {
            llInvestor.setVisibility(View.GONE);
        }

        //类似融资项目
        if (info.getSimilarPrjEventList() != null) {
            // Same rule as the institutions section: null hides it, empty hides it and clears,
            // non-empty shows it and replaces the entries.
            if (info.getSimilarPrjEventList().size() > 0) {
                llSimilar.setVisibility(View.VISIBLE);
            } else {
                llSimilar.setVisibility(View.GONE);
            }
            similarEvents.clear();
            similarEvents.addAll(info.getSimilarPrjEventList());
            similarAdapter.notifyDataSetChanged();
        } else {
            llSimilar.setVisibility(View.GONE);
        }


    }

    @Override
    public void showInvestEventBars(List<InvestEventBar> resources) {
        // A null or empty result leaves the chart section's visibility unchanged and draws
        // nothing.
        if (resources != null && resources.size() > 0) {
            llBarChart.setVisibility(View.VISIBLE);

            updateBarChart(resources);

            // Redraws the chart after the data and zoom have changed.
            barChart.invalidate();
        }
    }

    public final void updateBarChart(List<InvestEventBar> datas) {
        int count;

        // Label i belongs to the bar at x = i, so the labels array and the entries below must
        // share the same order.
        String[] labels = new String[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            labels[i] = datas.get(i).getxValue();
        }
        LabelAxisFormatter labelAxisFormatter = (LabelAxisFormatter) barChart.
                getXAxis().getValueFormatter();
        labelAxisFormatter.setLabels(labels);

        count = datas.size();
        // The viewport clamps a zero factor to its minimum horizontal scale, which resets any
        // earlier zoom before the next call applies a new one.
        barChart.zoom(0f, 1.0f, 0f,
                0);
        // Scales so about 5.5 bars fit on screen: 11 bars give a factor of 2.0. With fewer than
        // about 6 bars the factor falls below 1 and is clamped the same way, so no zoom is
        // applied.
        barChart.zoom(count / 5.5f, 1f, 0f, 0);

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            values.add(new BarEntry(i, datas.get(i).getyValue()));
        }

        BarDataSet set1;

        // On a later load the existing first dataset is reused and only its values are swapped;
        // the styling in the else branch runs only on the first load.
        if (barChart.getData() != null &&
                ((BarData) barChart.getData()).getDataSetCount() > 0) {
            set1 = (BarDataSet) ((BarData) barChart.getData()).getDataSetByIndex(0);
            set1.setValues(values);
            ((BarData) barChart.getData()).notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            set1 = new BarDataSet(values, "");
            set1.setHighLightColor(Color.parseColor("#F2B3B3"));
            // An alpha of 26 out of 255 gives a faint highlight over the selected bar.
            set1.setHighLightAlpha(26);
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            int colour1 = Color.parseColor("#FFD8D8");
            int colour2 = Color.parseColor("#FA7575");
            List<GradientColor> gradientColors = new ArrayList<>();
            gradientColors.add(new GradientColor(colour1, colour2));
            // Each bar is filled with a gradient between the two colors above.
            set1.setGradientColors(gradientColors);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);

            data.setValueTextSize(10f);
            // Bars sit one x unit apart, so a width of 0.2 leaves most of each slot as space
            // between bars.
            data.setBarWidth(0.2f);
            barChart.setData(data);
        }
        // Highlights the bar at x = 0 in dataset 0, so the marker opens on the first bar right
        // after loading.
        barChart.highlightValue(0f, 0);
        // Grows the bars vertically over 1500 ms.
        barChart.animateY(1500);
    }

    /**
     * Shows the QR block, waits for the layout pass that includes it, draws the full content into
     * a bitmap, hides the block again and saves the bitmap away from this listener.
     */
    public final void captureScrollView(NestedScrollView scrollView, BitmapSaveCallback saveCallback) {
        // A null view returns here, before the loading dialog is shown, so no dialog is left open.
        if (scrollView == null) {
            Logger.d("view is null");
            return;
        }
        showLoading("");
        // Made visible before the layout listener is registered so the next layout pass measures
        // it into the content height.
        qrCode.setVisibility(View.VISIBLE);
        final NestedScrollView finalScrollView = scrollView;
        finalScrollView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so that later layouts, such as the one caused by hiding
                        // the QR block again, do not capture a second time.
                        finalScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        int h = 0;
                        Logger.d("scrollview: " + InvestEventInfoActivity.this.scrollView.getChildCount());
                        // Sums the children's heights to get the full scrolled content height, not
                        // just the visible viewport; this reads the scrollView field, which is the
                        // same object initData passes in.
                        for (int i = 0; i < InvestEventInfoActivity.this.scrollView.getChildCount(); i++) {
                            h += InvestEventInfoActivity.this.scrollView.getChildAt(i).getHeight();
                            // The RGB_565 bitmap has no alpha and starts black, so the children
                            // get a white background to keep transparent areas white in the image.
                            InvestEventInfoActivity.this.scrollView.getChildAt(i).setBackgroundResource(R.color.white);
                        }
                        Logger.d("width: " + finalScrollView.getWidth());
                        Logger.d("height: " + h);
                        // 创建对应大小的bitmap
                        final Bitmap bitmap = Bitmap.createBitmap(finalScrollView.getWidth(), h,
                                Bitmap.Config.RGB_565);
                        final Canvas canvas = new Canvas(bitmap);
                        // Drawing the scroll view itself paints all of its children into the
                        // bitmap at their full height.
                        finalScrollView.draw(canvas);
                        // Hidden again right after drawing, so the QR block appears only in the
                        // saved image.
                        qrCode.setVisibility(View.GONE);

                        subscribe(
                                Observable.create(emitter -> {
                                    // The gallery Uri is emitted to onNext; an exception thrown
                                    // while saving reaches onError.
                                    Uri shareUri = MediaSaveUtils.saveBitmapToGallery(getContext(), bitmap, null);
                                    emitter.onNext(shareUri);
                                    emitter.onComplete();
                                }),
                                new Observer<Uri>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(Uri uri) {
                                        // Passes both the bitmap and the saved Uri on; closing the
                                        // loading dialog on success is left to the callback, since
                                        // only the error path closes it here.
                                        saveCallback.onSaved(bitmap, uri);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // On failure the dialog opened in captureScrollView is
                                        // closed and a toast reports that saving failed.
                                        dismissProgressDialog();
                                        showToast("图片保存失败");
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                }
                        );
                    }
                });

    }

    /**
     * Receives the captured bitmap and its gallery Uri from captureScrollView's onNext, once per
     * successful save.
     */
    public interface BitmapSaveCallback {
        void onSaved(Bitmap bitmap, Uri uri);
    }

}
