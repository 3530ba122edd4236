/*
 * Shows one investment institution's detail page. The data is a JSON record read from the cache
 * under the intent's "key" extra, and it fills the header, the contact rows, five capped lists and
 * two year-range charts. initView must run before initData, because it parses the record, sets
 * investmentCode, starts the favourite query and creates chartApi, and setInfo and the chart
 * requests all depend on those. setInfo binds the record and, only when the chart flag is 1,
 * builds the year pickers, which set up both charts and send the first industry and round
 * requests. Results come back through the view-interface callbacks, and the scroll listener fades
 * the title bar and swaps the light and dark icon sets.
 */
package com.rendanex.ztl.ui.activity.investor;

import am.widget.shapeimageview.ShapeImageView;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.activity.InformationErrorActivity;
import com.rendanex.ztl.ui.activity.WebViewActivity;
import com.rendanex.ztl.ui.activity.event.ExitEventInfoActivity;
import com.rendanex.ztl.ui.activity.event.InvestEventInfoActivity;
import com.rendanex.ztl.ui.activity.login.LoginActivity;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.CooperateInvestmentList;
import com.rendanex.ztl.vo.ExitEventList;
import com.rendanex.ztl.vo.IndustryChart;
import com.rendanex.ztl.vo.Invest;
import com.rendanex.ztl.vo.InvestEvent;
import com.rendanex.ztl.vo.InvestTurnChart;
import com.rendanex.ztl.vo.InvestmentNewsList;
import com.rendanex.ztl.vo.InvestmentShowInfo;
import com.rendanex.ztl.vo.InvestorList;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.Page;
import com.rendanex.ztl.vo.ProjectCategory;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import app.api.CollectPresenter;
import app.api.InvestApi;
import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.data.CacheRepository;
import app.data.UserSession;
import app.chart.CustomMarkerView;
import app.chart.DetailMarkerView;
import app.chart.LabelAxisFormatter;
import app.chart.RoundAxisFormatter;
import app.chart.ThousandsAxisFormatter;
import app.ui.adapter.CooperateInvestmentAdapter;
import app.ui.adapter.ExitEventListAdapter;
import app.ui.adapter.InvestEventAdapter2;
import app.ui.adapter.InvestmentNewsAdapter;
import app.ui.adapter.InvestorAdapter;
import app.ui.callback.BooleanStateView;
import app.ui.callback.InvestChartView;
import app.ui.callback.InvestListView;
import app.ui.callback.PlainView;
import app.core.main.ui.widget.picker.builder.TimePickerBuilder;
import app.core.main.ui.widget.picker.view.TimePicker;
import app.util.DensityUtils;
import app.util.ImageLoader;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投资机构详情
 */
public class InvestmentShowInfoActivity extends BaseActivity implements BooleanStateView, PlainView, InvestListView, InvestChartView, View.OnClickListener{

    @BindView(R.id.iv_back)
    public ClickImageView ivBack;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.iv_menu)
    public ClickImageView ivMenu;

    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;

    @BindView(R.id.ll_title)
    public LinearLayout llTitle;

    @BindView(R.id.scroll_view)
    public NestedScrollView scrollView;

    @BindView(R.id.iv_header)
    public ImageView ivHeader;

    @BindView(R.id.iv_head)
    public ShapeImageView ivHead;

    @BindView(R.id.ll_top)
    public LinearLayout llTop;

    @BindView(R.id.ll_head)
    public RelativeLayout llHead;

    @BindView(R.id.tv_name)
    public TextView tvName;

    @BindView(R.id.tv_website)
    public TextView tvWebsite;

    @BindView(R.id.tv_manage_money)
    public TextView tvManageMoney;

    @BindView(R.id.tv_history_num)
    public TextView tvHistoryNum;

    @BindView(R.id.tv_info)
    public TextView tvInfo;

    @BindView(R.id.tv_more)
    public TextView tvMore;

    @BindView(R.id.ll_more)
    public LinearLayout llMore;

    @BindView(R.id.tv_wechat)
    public TextView tvWechat;

    @BindView(R.id.tv_phone)
    public TextView tvPhone;

    @BindView(R.id.tv_email)
    public TextView tvEmail;

    @BindView(R.id.tv_tab1)
    public TextView tvTab1;

    @BindView(R.id.ll_team)
    public LinearLayout llTeam;

    @BindView(R.id.tv_more_team)
    public TextView tvMoreTeam;

    @BindView(R.id.rv_team)
    public SuperRecyclerView recyclerViewTeam;

    /**
     * Backing list shared with teamAdapter. bindInfo clears it and refills it with at most three
     * members, so item-click positions index the same list the adapter shows.
     */
    public List<InvestorList> investorList;
    public InvestorAdapter teamAdapter;

    @BindView(R.id.ll_invest)
    public LinearLayout llInvest;

    @BindView(R.id.tv_more_invest)
    public TextView tvMoreInvest;

    @BindView(R.id.rv_invest)
    public SuperRecyclerView recyclerViewInvest;

    /**
     * Backing list for investAdapter, refilled by bindInfo with at most five events. Click
     * positions index into it.
     */
    public List<InvestEvent> investEvents;
    public InvestEventAdapter2 investAdapter;

    @BindView(R.id.ll_partner)
    public LinearLayout llPartner;

    @BindView(R.id.tv_more_partner)
    public TextView tvMorePartner;

    @BindView(R.id.rv_partner)
    public SuperRecyclerView recyclerViewPartner;

    /**
     * Backing list for partnerAdapter, capped at five by bindInfo.
     */
    public List<CooperateInvestmentList> partnerList;
    public CooperateInvestmentAdapter partnerAdapter;

    @BindView(R.id.ll_exit)
    public LinearLayout llExit;

    @BindView(R.id.tv_more_exit)
    public TextView tvMoreExit;

    @BindView(R.id.rv_exit)
    public SuperRecyclerView recyclerViewExit;

    /**
     * Backing list for exitAdapter, capped at five by bindInfo.
     */
    public List<ExitEventList> exitEvents;
    public ExitEventListAdapter exitAdapter;

    @BindView(R.id.ll_news)
    public LinearLayout llNews;

    @BindView(R.id.rv_news)
    public SuperRecyclerView recyclerViewNews;

    /**
     * Backing list for newsAdapter, capped at five by bindInfo. Clicks open each entry's URL.
     */
    public List<InvestmentNewsList> newsList;
    public InvestmentNewsAdapter newsAdapter;

    //==================按年统计行业分布===============
    @BindView(R.id.civ_wrong_1)
    public ClickImageView civWrong1;

    @BindView(R.id.ll_bar_chart)
    public LinearLayout llBarChart;

    @BindView(R.id.tv_bar_left)
    public TextView tvBarLeft;

    @BindView(R.id.tv_bar_right)
    public TextView tvBarRight;

    @BindView(R.id.bar_chart)
    public BarChart barChart;



    //=================按轮次统计历年投资数据===============
    @BindView(R.id.civ_wrong_2)
    public ClickImageView civWrong2;

    @BindView(R.id.ll_line_chart)
    public LinearLayout llLineChart;

    @BindView(R.id.tv_line_left)
    public TextView tvLineLeft;

    @BindView(R.id.tv_line_right)
    public TextView tvLineRight;

    @BindView(R.id.line_chart)
    public LineChart lineChart;

    /**
     * All six civ_wrong buttons are routed to onClick, which opens the same information-correction
     * screen whichever one is tapped.
     */
    @BindView(R.id.civ_wrong_3)
    public ClickImageView civWrong3;

    @BindView(R.id.civ_wrong_4)
    public ClickImageView civWrong4;

    @BindView(R.id.civ_wrong_5)
    public ClickImageView civWrong5;

    @BindView(R.id.civ_wrong_6)
    public ClickImageView civWrong6;

    /**
     * Sends favourite query, add and cancel calls. It reports back through showSubscribed,
     * showRefreshing or showEditable on this activity.
     */
    public CollectPresenter presenter;
    /**
     * Current favourite state. It decides whether a menu tap adds or cancels, and which menu icon
     * the scroll listener and callbacks pick.
     */
    public boolean collected;
    /**
     * Whether the description is fully expanded. Collapsed shows five lines, the same count
     * bindInfo uses to decide whether the toggle appears.
     */
    public boolean expanded = false;
    /**
     * Scroll distance in px at which the title bar becomes fully opaque. It is set from qb_px_300
     * in initScrollListener and divides every fade calculation, so it must be non-zero before the
     * first scroll event.
     */
    public int scrollThreshold = 0;
    /**
     * Base vertical translation of ivHeader. The scroll listener subtracts the clamped scroll from
     * it so the header image moves up with the content.
     */
    public int headerOffset = 0;
    /**
     * Last scroll position clamped to [0, scrollThreshold]. It drives the title alpha, the
     * background alpha, the header offset and the back-button brightness.
     */
    public int scrollY = 0;
    /**
     * Set to true once the scroll passes the threshold and back to false at the very top.
     * showSubscribed and the other callbacks read it to choose the dark or white icon variant.
     */
    public boolean titleDark = false; //滚动时标题显示灰色
    /**
     * Taken from the cached record. It keys the favourite calls and every chart request, and stays
     * null if the cache held no record.
     */
    public String investmentCode;
    public InvestmentShowInfo investInfo;
    public InvestApi chartApi;

    /**
     * These stay 0 until initPickers runs. The request methods leave out any year that is not
     * positive.
     */
    public int barStartYear, barEndYear, lineStartYear, lineEndYear;
    /**
     * These are built only in initPickers. The four year labels call show() on them, so they exist
     * only when the chart sections have been enabled by the flag.
     */
    public TimePicker barStartPicker, barEndPicker, lineStartPicker, lineEndPicker;

    @Override
    public int getLayoutId() {
        return R.layout.activity_investment_show_info;
    }

    @Override
    public void initView() {
        // Runs first so investmentCode is set before queryCollected uses it, and so investInfo is
        // ready for initData's setInfo call.
        loadInvestmentInfo();
        presenter = new CollectPresenter();
        // The result comes back through one of the BooleanStateView/PlainView callbacks, which set
        // collected and the menu icon.
        presenter.queryCollected(investmentCode, this);

        //初始化图表
        chartApi = new InvestApi();
    }

    @Override
    public void initData() {
        StatusBarUtils.setLightStatusBar(this, false);
        StatusBarUtils.setStatusBarPadding(this, llTitle);
        StatusBarUtils.setStatusBarPadding(this, rlTop);
        // The scroll listener also resets the title to transparent, so the bar starts invisible
        // over the header image.
        initScrollListener();
        ivBack.setOnClickListener(new DebounceClickListener(v->close()));

        //收藏点击
        ivMenu.setOnClickListener(new DebounceClickListener(v->{
            // Favourites need a login. A guest is sent to the login screen and no request is made.
            if(!UserSession.getInstance().isLoggedIn()){
                openActivity(LoginActivity.class);
                return;
            }

            // A tap toggles: when already favourited it cancels, otherwise it adds. The new state
            // arrives later through a callback, not here.
            if(collected) {
                presenter.cancelCollect(investmentCode, this);
            } else {
                // Adding needs the record's logo URL and name. Without a parsed record the tap
                // does nothing.
                if(investInfo == null)
                    return;

                // Request body for adding a favourite. The type is "1" and relationCode links the
                // favourite to this institution's code.
                Map<String, String> collects = new HashMap<>();
                collects.put("favoritesImageUrl", investInfo.getCompanyLogoUrl());
                collects.put("favoritesName", investInfo.getCompanyName());
                collects.put("favoritesType", "1");
                collects.put("relationCode", investmentCode);
                presenter.addCollect(collects, InvestmentShowInfoActivity.this);
            }
        }));

        tvMore.setOnClickListener(new DebounceClickListener(v->{
            // Flips between the full description and the five-line preview, switching the toggle
            // label to match.
            expanded = !expanded;
            if(expanded) {
                tvInfo.setMaxLines(Integer.MAX_VALUE);
                tvMore.setText("收起");
            } else {
                tvInfo.setMaxLines(5);
                tvMore.setText("展开");
            }
        }));

        tvWechat.setOnClickListener(new DebounceClickListener(v->{
            // A contact value containing the not-recorded marker is not copied. bindInfo also
            // greys such values.
            if(tvWechat.getText().toString().contains("暂未收录"))
                return;
            // Copies the shown text to the system clipboard as plain text and confirms with a
            // toast. The phone and email handlers below repeat this pattern.
            ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", tvWechat.getText());
            cm.setPrimaryClip(mClipData);
            showToast("复制成功！");
        }));

        tvPhone.setOnClickListener(new DebounceClickListener(v->{
            if(tvPhone.getText().toString().contains("暂未收录"))
                return;
            ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", tvPhone.getText());
            cm.setPrimaryClip(mClipData);
            showToast("复制成功！");
        }));

        tvEmail.setOnClickListener(new DebounceClickListener(v->{
            if(tvEmail.getText().toString().contains("暂未收录"))
                return;
            ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", tvEmail.getText());
            cm.setPrimaryClip(mClipData);
            showToast("复制成功！");
        }));

        tvMoreTeam.setOnClickListener(new DebounceClickListener(v->{
            // Starts the team list screen with the company name as its title. It then posts the
            // full investor list, not the three-item preview, as a sticky EventBus event so the
            // new screen can still receive it after it registers.
            Intent intent = new Intent(this, InvestorListActivity.class); //投资团队更多
            intent.putExtra("title", investInfo.getCompanyName());
            startIntentWithAnim(intent);
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MessageEvent("OPEN_INVESTOR_LIST", investInfo.getInvestorList()));
        }));

        tvMorePartner.setOnClickListener(new DebounceClickListener(v->{
            Intent intent = new Intent(this, InvestPartnerListActivity.class); //合作投资机构更多
            intent.putExtra("title", investInfo.getCompanyName());
            startIntentWithAnim(intent);
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MessageEvent("OPEN_INVEST_PARTNER_LIST", investInfo.getCooperateInvestmentList()));
        }));

        // Both the invest and exit "more" buttons open the same list screen and send both lists as
        // JSON strings in the order invest then exit. Only the event tag differs between them.
        tvMoreInvest.setOnClickListener(new DebounceClickListener(v->{
            Intent intent = new Intent(this, InvestmentEventListActivity.class); //投资事件更多
            intent.putExtra("title", investInfo.getCompanyName());
            startIntentWithAnim(intent);
            String i1 = JSON.toJSONString(investInfo.getInvestEventList());
            String i2 = JSON.toJSONString(investInfo.getExitEventList());
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MessageEvent("OPEN_INVEST_EVENT_LIST", new String[]{i1, i2}));
        }));

        tvMoreExit.setOnClickListener(new DebounceClickListener(v->{
            Intent intent = new Intent(this, InvestmentEventListActivity.class); //退出事件更多
            intent.putExtra("title", investInfo.getCompanyName());
            startIntentWithAnim(intent);
            String i1 = JSON.toJSONString(investInfo.getInvestEventList());
            String i2 = JSON.toJSONString(investInfo.getExitEventList());
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new MessageEvent("OPEN_INVEST_EXIT_LIST", new String[]{i1, i2}));
        }));

        //按年统计行业分布
        tvBarLeft.setOnClickListener(new DebounceClickListener(v->{
            // Opens the start-year picker for the industry chart. The picker's callback stores the
            // year and requests new bar data.
            barStartPicker.show();
        }));

        tvBarRight.setOnClickListener(new DebounceClickListener(v->{
            barEndPicker.show();
        }));

        tvLineLeft.setOnClickListener(new DebounceClickListener(v->{
            lineStartPicker.show();
        }));

        tvLineRight.setOnClickListener(new DebounceClickListener(v->{
            lineEndPicker.show();
        }));

        // A single onClick handles the six correction buttons by view id.
        civWrong1.setOnClickListener(this);
        civWrong2.setOnClickListener(this);
        civWrong3.setOnClickListener(this);
        civWrong4.setOnClickListener(this);
        civWrong5.setOnClickListener(this);
        civWrong6.setOnClickListener(this);

        // Must come before setInfo: bindInfo clears and fills the adapter-backed lists created
        // here.
        initRecyclerViews(); //投资团队 投资事件 合作投资机构 退出事件 新闻资讯
        // Binds the cached record and, when the chart flag allows, builds the pickers and charts.
        setInfo(investInfo);
    }

    //初始化按年统计行业分布的图表
    public final void initBarChart() {
        // Plain bar style: no shadow behind bars, values placed above bars, no description and no
        // grid background.
        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);

        //X轴
        LabelAxisFormatter formatter = new LabelAxisFormatter(barChart);
        // The LabelAxisFormatter attached here is cast back in setBarData to receive the industry
        // names, so this axis must keep that formatter type.
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //X轴显示底部
        xAxis.setDrawGridLines(false);
        // A granularity of 1 gives one label per whole x index, which matches the bar positions 0,
        // 1, 2 used in setBarData.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(formatter);
        xAxis.setTextColor(Color.parseColor("#C6C6C6"));
        // The px dimension is converted to dp before being passed as the axis text size.
        xAxis.setTextSize((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_24)));
        xAxis.setAxisLineColor(Color.parseColor("#EBEBEB"));
        xAxis.enableAxisLineDashedLine(getResources().getDimension(R.dimen.qb_px_6), getResources().getDimension(R.dimen.qb_px_6), 0f);
        xAxis.setAxisLineColor(Color.parseColor("#EBEBEB"));

        //左边Y轴
        ThousandsAxisFormatter leftFormatter = new ThousandsAxisFormatter();
        YAxis leftAxis = barChart.getAxisLeft();
        // Forces exactly seven evenly spaced labels on the left axis, which runs from the zero
        // minimum set below.
        leftAxis.setLabelCount(7, true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setValueFormatter(leftFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisMinimum(0f);
        leftAxis.enableGridDashedLine(getResources().getDimension(R.dimen.qb_px_6), getResources().getDimension(R.dimen.qb_px_6), 0f);
        leftAxis.setTextColor(Color.parseColor("#C6C6C6"));
        leftAxis.setTextSize((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_24)));
        leftAxis.setGridColor(Color.parseColor("#EBEBEB"));
        // Colour 0 is fully transparent, so the left axis line is hidden while its dashed grid
        // lines stay.
        leftAxis.setAxisLineColor(0);

        //右边Y轴
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        //底部图示标签
        barChart.getLegend().setEnabled(false);

        //标记
        MarkerView marker = new CustomMarkerView(this);
        // The marker must be bound to the chart to position itself when a bar is highlighted.
        marker.setChartView(barChart);
        barChart.setMarker(marker);

        // 不允许缩放
        barChart.setScaleEnabled(false);
        //底部偏移距离
        barChart.setExtraBottomOffset(5f);
        // Highlighting selects the whole bar, so the marker covers the full value.
        barChart.setHighlightFullBarEnabled(true);
    }

    //初始化 时间选择器
    public final void initPickers() {
        // setInfo calls this only for a non-null record with the chart flag at 1. This check still
        // guards direct calls.
        if(investInfo == null)
            return;

        // Only the first column of the picker is enabled. The callbacks read that value back as
        // the year.
        boolean[] type = new boolean[]{true, false, false, false, false, false};
        Calendar endCal = Calendar.getInstance();
        // Both chart ranges start from the latest year in which the institution had an investment
        // event.
        int latestYear = investInfo.getLatestInvestEventYear();
        endCal.set(Calendar.YEAR, latestYear);
        Calendar startCal = Calendar.getInstance();
        // The default range covers two years. With latest year Y, both charts start at Y-1 and end
        // at Y, and the labels show those two numbers.
        int startYear = latestYear - 1;
        startCal.set(Calendar.YEAR, startYear);
        lineStartYear = barStartYear = startYear;
        barEndYear = lineEndYear = latestYear;

        tvBarLeft.setText(barStartYear + "");
        tvBarRight.setText(barEndYear + "");
        tvLineLeft.setText(lineStartYear + "");
        tvLineRight.setText(lineEndYear + "");

        // Each picker callback stores its year, updates its label and re-requests only its own
        // chart. Start and end are sent as picked.
        TimePickerBuilder barStartBuilder = new TimePickerBuilder(this, (date, v) -> {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            barStartYear = cal.get(Calendar.YEAR);
            tvBarLeft.setText(barStartYear + "");

            requestBarData();
        });
        barStartBuilder.setCyclic(false);
        barStartBuilder.setType(type);
        // startCal is shared as the initial selection of both start pickers, and endCal of both
        // end pickers.
        barStartBuilder.setDate(startCal);
        barStartPicker = barStartBuilder.build();

        TimePickerBuilder barEndBuilder = new TimePickerBuilder(this, (date, v) -> {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            barEndYear = cal.get(Calendar.YEAR);
            tvBarRight.setText(barEndYear + "");

            requestBarData();
        });
        barEndBuilder.setCyclic(false);
        barEndBuilder.setType(type);
        barEndBuilder.setDate(endCal);
        barEndPicker = barEndBuilder.build();

        TimePickerBuilder lineStartBuilder = new TimePickerBuilder(this, (date, v) -> {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            lineStartYear = cal.get(Calendar.YEAR);
            tvLineLeft.setText(lineStartYear + "");

            requestLineData();
        });
        lineStartBuilder.setCyclic(false);
        lineStartBuilder.setType(type);
        lineStartBuilder.setDate(startCal);
        lineStartPicker = lineStartBuilder.build();

        TimePickerBuilder lineEndBuilder = new TimePickerBuilder(this, (date, v) -> {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            lineEndYear = cal.get(Calendar.YEAR);
            tvLineRight.setText(lineEndYear + "");

            requestLineData();
        });
        lineEndBuilder.setCyclic(false);
        lineEndBuilder.setType(type);
        lineEndBuilder.setDate(endCal);
        lineEndPicker = lineEndBuilder.build();

        // Both charts are configured before the first requests, so the axis formatters that
        // setBarData and setLineData cast back already exist when data arrives.
        initBarChart();
        initLineChart();

        // First loads for the default two-year range. Results arrive in showIndustryChart and
        // showInvestTurnChart.
        requestBarData();
        requestLineData();
    }

    //初始化 按轮次统计历年投资数据的图表
    public final void initLineChart() {
        // Line chart setup: white background, no description, touch on and no grid background.
        lineChart.setBackgroundColor(Color.WHITE);
        //无描述
        lineChart.getDescription().setEnabled(false);
        // 触摸
        lineChart.setTouchEnabled(true);
        lineChart.setDrawGridBackground(false); //背景是否用颜色绘制
        // Highlighted points show a DetailMarkerView inflated from custom_marker_view, bound to
        // this chart.
        MarkerView mv = new DetailMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        // 支持拖曳
        lineChart.setDragEnabled(true);
        // 不允许缩放
        lineChart.setScaleEnabled(false);
        // 如果禁用,扩展可以在x轴和y轴分别完成
        lineChart.setPinchZoom(true);

        //X轴
        XAxis xAxis = lineChart.getXAxis();
        // The X axis sits at the bottom and has no vertical grid lines.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //X轴显示底部
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        // An axis minimum of -0.5 keeps the first point, at x 0, half a step away from the left
        // edge instead of on it.
        xAxis.setAxisMinimum(-0.5f);
        // The RoundAxisFormatter attached here is cast back in setLineData to receive the round
        // names.
        RoundAxisFormatter xFormatter = new RoundAxisFormatter(lineChart);
        xAxis.setValueFormatter(xFormatter);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setTextColor(Color.parseColor("#C6C6C6"));
        xAxis.setTextSize((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_24)));
        xAxis.setAxisLineColor(Color.parseColor("#EBEBEB"));
        xAxis.enableAxisLineDashedLine(10f, 10f, 0f);

        //左边Y轴
        ThousandsAxisFormatter leftFormatter = new ThousandsAxisFormatter();
        YAxis leftAxis = lineChart.getAxisLeft();
        // Seven forced, evenly spaced labels, starting from zero.
        leftAxis.setLabelCount(7, true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setValueFormatter(leftFormatter);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves 15 percent headroom above the highest value so the top point and its icon are not
        // clipped.
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f); //从零开始
        leftAxis.enableGridDashedLine(getResources().getDimension(R.dimen.qb_px_6), getResources().getDimension(R.dimen.qb_px_6), 0f);
        leftAxis.setTextColor(Color.parseColor("#C6C6C6"));
        leftAxis.setTextSize((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_24)));
        leftAxis.setGridColor(Color.parseColor("#EBEBEB"));
        // A transparent axis line. Only the dashed grid shows.
        leftAxis.setAxisLineColor(0);

        //右边Y轴
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        // Plays a 1.5-second X animation on setup. setLineData runs its own shorter one when data
        // arrives.
        lineChart.animateX(1500);

        //底部图示标签
        lineChart.getLegend().setEnabled(false);

        lineChart.setExtraBottomOffset(10f); //底部偏移距离
    }

    public final void initRecyclerViews() {
        //禁用嵌套滚动
        recyclerViewTeam.setNestedScrollingEnabled(false);
        // With nested scrolling off, the five lists scroll with the outer NestedScrollView instead
        // of capturing the gesture.
        recyclerViewInvest.setNestedScrollingEnabled(false);
        recyclerViewPartner.setNestedScrollingEnabled(false);
        recyclerViewExit.setNestedScrollingEnabled(false);
        recyclerViewNews.setNestedScrollingEnabled(false);
        //投资团队
        investorList = new ArrayList<>();
        // Shows the shared empty layout when the list has no items. Each section's container is
        // also hidden by bindInfo when empty.
        recyclerViewTeam.setEmptyView(this, R.layout.view_recycler_empty1);
        teamAdapter = new InvestorAdapter(this);
        // The adapter is given the same list object that bindInfo later clears and refills, so
        // notifyDataSetChanged is enough to refresh it.
        teamAdapter.setData(investorList);
        recyclerViewTeam.setAdapter(teamAdapter);
        teamAdapter.notifyDataSetChanged();
        // A tapped team member's memberId is passed to loadInfo.
        teamAdapter.setOnItemClickListener(position-> loadInfo(investorList.get(position).getMemberId()));

        //投资事件
        investEvents = new ArrayList<>();
        recyclerViewInvest.setEmptyView(this, R.layout.view_recycler_empty1);
        investAdapter = new InvestEventAdapter2(this);
        investAdapter.setData(investEvents);
        recyclerViewInvest.setAdapter(investAdapter);
        investAdapter.notifyDataSetChanged();
        investAdapter.setOnItemClickListener(position-> {
            // An event without an id gets a toast instead of opening the detail screen.
            if(TextUtils.isEmpty(investEvents.get(position).getId())){
                showToast("暂无事件详情");
                return;
            }
            Intent intent = new Intent(this, InvestEventInfoActivity.class);
            intent.putExtra("id", investEvents.get(position).getId());
            startIntentWithAnim(intent);
        });//加载事件详情

        //合作投资机构
        partnerList = new ArrayList<>();
        recyclerViewPartner.setEmptyView(this, R.layout.view_recycler_empty1);
        partnerAdapter = new CooperateInvestmentAdapter(this);
        partnerAdapter.setData(partnerList);
        recyclerViewPartner.setAdapter(partnerAdapter);
        partnerAdapter.notifyDataSetChanged();
        partnerAdapter.setOnItemClickListener(position-> {
            // A partner without an investment code gets a toast. Otherwise the code is handed to
            // loadInvestmentInfo(String).
            if(TextUtils.isEmpty(partnerList.get(position).getInvestmentCode())){
                showToast("暂无详情");
                return;
            }
            loadInvestmentInfo(partnerList.get(position).getInvestmentCode());
        });

        //退出事件
        exitEvents = new ArrayList<>();
        recyclerViewExit.setEmptyView(this, R.layout.view_recycler_empty1);
        exitAdapter = new ExitEventListAdapter(this);
        exitAdapter.setData(exitEvents);
        recyclerViewExit.setAdapter(exitAdapter);
        exitAdapter.notifyDataSetChanged();
        exitAdapter.setOnItemClickListener(position-> {
            // Exit events are keyed by eventId. An empty id shows a toast and nothing opens.
            if(TextUtils.isEmpty(exitEvents.get(position).getEventId())){
                showToast("暂无详情");
                return;
            }
            Intent intent = new Intent(this, ExitEventInfoActivity.class);
            intent.putExtra("id", exitEvents.get(position).getEventId());
            startIntentWithAnim(intent);
        });

        //新闻资讯
        newsList = new ArrayList<>();
        recyclerViewNews.setEmptyView(this, R.layout.view_recycler_empty1);
        newsAdapter = new InvestmentNewsAdapter(this);
        newsAdapter.setData(newsList);
        recyclerViewNews.setAdapter(newsAdapter);
        newsAdapter.notifyDataSetChanged();
        newsAdapter.setOnItemClickListener(position-> {
            // A news item opens its URL in the in-app web view.
            Intent intent = new Intent(this, WebViewActivity.class); //浏览器
            intent.putExtra("url", newsList.get(position).getUrl());
            startIntentWithAnim(intent);
        });
    }

    //初始化控件滚动监听
    public final void initScrollListener() {
        // Places llTop below the header image. The margin subtracts the status-bar height from
        // qb_px_400; for example, 400 px minus a 60 px status bar gives a 340 px top margin.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llTop.getLayoutParams();
        int height = (int) getResources().getDimension(R.dimen.qb_px_400) - StatusBarUtils.getStatusBarHeight(this);
        layoutParams.setMargins(0, height, 0, 0);
        llTop.setLayoutParams(layoutParams);

        // The fade distance comes from qb_px_300. Scrolling this far makes the title bar fully
        // opaque.
        scrollThreshold = (int) getApplicationContext().getResources().getDimension(R.dimen.qb_px_300);
        llTitle.post(() -> {
            int titleViewHeight = llTitle.getHeight();
        });

        // The listener fades the title bar in and moves the header. At the top and past the
        // threshold it switches icon sets and status-bar style.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // The previous scroll position, local to this listener. Fading updates run while the
            // last position was under the threshold, so the first event after crossing it still
            // lands at full opacity.
            private int lastScrollY = 0;
            // White with its alpha byte cleared, so the computed alpha can be ORed into the top
            // byte.
            int titleColor = androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white) & 0x00ffffff;
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 上次位置未超过阈值或回到顶部时更新标题栏渐变
                if (lastScrollY < scrollThreshold || scrollY == 0) {
                    // Clamps to the threshold so all ratios stay in [0, 1].
                    scrollY = Math.min(scrollThreshold, scrollY);
                    InvestmentShowInfoActivity.this.scrollY = scrollY <= scrollThreshold ? scrollY : scrollThreshold;
                    // Title alpha is the scrolled fraction. For example, 150 px of a 300 px
                    // threshold gives 0.5.
                    tvTitle.setAlpha(InvestmentShowInfoActivity.this.scrollY * 1.0f / scrollThreshold);
                    // Alpha is computed as 255 × scrollY / threshold before the shift. For 150 of
                    // 300 that is 127, placed in the top byte over white, giving a
                    // half-transparent white bar.
                    int color = 255 * InvestmentShowInfoActivity.this.scrollY / scrollThreshold << 24 | titleColor;
                    llTitle.setBackgroundColor(color);
                    // The header moves up one pixel per scrolled pixel, until the clamp stops it
                    // at the threshold.
                    ivHeader.setTranslationY((float) headerOffset - InvestmentShowInfoActivity.this.scrollY);
                    // The sign of the brightness offset passed to the back button depends on which title
                    // style is current.
                    if (titleDark)
                        ivBack.applyBrightnessFilter(100.0f * InvestmentShowInfoActivity.this.scrollY / scrollThreshold);
                    else {
                        // At half the threshold the filter value is -50 in the light style and +50
                        // in the dark style.
                        ivBack.applyBrightnessFilter(-100.0f * InvestmentShowInfoActivity.this.scrollY / scrollThreshold);
                    }
                }
                // Back at the top, the white icons and the light status-bar style are restored,
                // and the favourite icon keeps its state.
                if (scrollY == 0) {
                    titleDark = false;
                    ivBack.setColorFilter(null);
                    ivBack.setImageResource(R.drawable.icon_shop_back);
                    if(collected)
                        ivMenu.setImageResource(R.drawable.icon_project_collect_yes_white);
                    else
                        ivMenu.setImageResource(R.drawable.icon_project_collect_no_white);
                    StatusBarUtils.setLightStatusBar(InvestmentShowInfoActivity.this, false);
                } else if (scrollY > scrollThreshold) {
                    // Past the threshold the bar is opaque white, so the dark back and favourite
                    // icons and a dark status-bar style are used.
                    titleDark = true;
                    ivBack.setColorFilter(null);
                    ivBack.setImageResource(R.mipmap.nav_back);

                    if(collected)
                        ivMenu.setImageResource(R.drawable.icon_project_collect_yes);
                    else
                        ivMenu.setImageResource(R.drawable.icon_project_collect);

                    StatusBarUtils.setLightStatusBar(InvestmentShowInfoActivity.this, true);
                }
                // Stores the raw, unclamped position, which decides whether the next event still
                // updates the fade.
                lastScrollY = scrollY;
            }
        });

        // The title starts invisible and the bar fully transparent, matching scroll position 0.
        tvTitle.setAlpha(0);
        llTitle.setBackgroundColor(0);
    }

    //绑定数据
    public final void bindInfo(){
        // Without a record nothing is bound and the lists keep their previous contents.
        if(investInfo == null)
            return;
        ImageLoader.loadDefaultImage(this, investInfo.getCompanyLogoUrl(), ivHead);
        tvTitle.setText(investInfo.getCompanyName());
        // The name gets the English name in parentheses when one exists. For example, "Alpha" and
        // "Beta" become "Alpha(Beta)".
        String name = investInfo.getCompanyName();
        if(!TextUtils.isEmpty(investInfo.getCompanyEnName())){
            int size = (int) getResources().getDimension(R.dimen.qb_px_28);
            name += ("(" + investInfo.getCompanyEnName() + ")");
            SpannableStringBuilder ssb = new SpannableStringBuilder(name);
            // Bold covers only the Chinese name, characters 0 to 5 in the example.
            ssb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, investInfo.getCompanyName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The smaller absolute size covers the parenthesised part, characters 5 to 11 in the
            // example.
            ssb.setSpan(new AbsoluteSizeSpan(size), investInfo.getCompanyName().length(), name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvName.setText(ssb);
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder(name);
            ssb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, investInfo.getCompanyName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvName.setText(ssb);
        }
        // An empty official site is shown as the no-homepage placeholder.
        tvWebsite.setText(TextUtils.isEmpty(investInfo.getCompanyOfficialSite())?"暂无主页":investInfo.getCompanyOfficialSite());
        tvManageMoney.setText(investInfo.getManageCapitalScale());
        tvHistoryNum.setText(investInfo.getInvestCount() + "");
        tvInfo.setText(investInfo.getCompanyDescription());

        // The description's line count is known only after layout, so the check waits for the next
        // pre-draw pass.
        ViewTreeObserver vto = tvInfo.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // More than five laid-out lines shows the expand toggle. Five or fewer hides it.
                if(tvInfo.getLayout().getLineCount() > 5){
                    llMore.setVisibility(View.VISIBLE);
                } else {
                    llMore.setVisibility(View.GONE);
                }
                // The listener removes itself so the check runs once per bindInfo. Returning false
                // skips only that single frame, and the next frame draws with the updated
                // visibility.
                tvInfo.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });

        // A value containing the not-recorded marker is greyed. The copy handlers also refuse to
        // copy it.
        if(!TextUtils.isEmpty(investInfo.getWeixin()) && investInfo.getWeixin().contains("暂未收录"))
            tvWechat.setTextColor(Color.parseColor("#666666"));
        tvWechat.setText(investInfo.getWeixin());

        if(!TextUtils.isEmpty(investInfo.getTelephone()) && investInfo.getTelephone().contains("暂未收录"))
            tvPhone.setTextColor(Color.parseColor("#666666"));
        tvPhone.setText(investInfo.getTelephone());

        if(!TextUtils.isEmpty(investInfo.getEmail()) && investInfo.getEmail().contains("暂未收录"))
            tvEmail.setTextColor(Color.parseColor("#666666"));
        tvEmail.setText(investInfo.getEmail());

        // The list is cleared before refilling so a repeated bind does not add duplicates.
        investorList.clear();
        // At most three team members are previewed. The full list goes to the "more" screen.
        for (int i = 0; i < investInfo.getInvestorList().size() && i < 3; i++) {
            investorList.add(investInfo.getInvestorList().get(i));
        }
        teamAdapter.notifyDataSetChanged();
        // An empty team hides the whole section, including its title and "more" button.
        if(investorList.size() > 0)
            llTeam.setVisibility(View.VISIBLE);
        else
            llTeam.setVisibility(View.GONE);

        investEvents.clear();
        // At most five invest events. The next three sections use the same cap and the same
        // hide-when-empty rule.
        for (int i = 0; i < investInfo.getInvestEventList().size() && i < 5; i++) {
            investEvents.add(investInfo.getInvestEventList().get(i));
        }
        investAdapter.notifyDataSetChanged();
        if(investEvents.size() > 0)
            llInvest.setVisibility(View.VISIBLE);
        else
            llInvest.setVisibility(View.GONE);

        partnerList.clear();
        for (int i = 0; i < investInfo.getCooperateInvestmentList().size() && i < 5; i++) {
            partnerList.add(investInfo.getCooperateInvestmentList().get(i));
        }
        partnerAdapter.notifyDataSetChanged();
        if(partnerList.size() > 0)
            llPartner.setVisibility(View.VISIBLE);
        else
            llPartner.setVisibility(View.GONE);

        exitEvents.clear();
        for (int i = 0; i < investInfo.getExitEventList().size() && i < 5; i++) {
            exitEvents.add(investInfo.getExitEventList().get(i));
        }
        exitAdapter.notifyDataSetChanged();
        if(exitEvents.size() > 0)
            llExit.setVisibility(View.VISIBLE);
        else
            llExit.setVisibility(View.GONE);

        newsList.clear();
        for (int i = 0; i < investInfo.getInvestmentNewsList().size() && i < 5; i++) {
            newsList.add(investInfo.getInvestmentNewsList().get(i));
        }
        newsAdapter.notifyDataSetChanged();
        if(newsList.size() > 0)
            llNews.setVisibility(View.VISIBLE);
        else
            llNews.setVisibility(View.GONE);
    }

    //设置行业分布的数据
    public final void setBarData(List<IndustryChart> list) {
        // Labels are indexed by bar position, so label i names the bar at x = i.
        String[] arr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i).getIndustry();
        }
        // This relies on initBarChart having installed a LabelAxisFormatter on the X axis.
        LabelAxisFormatter formatter = (LabelAxisFormatter)barChart.getXAxis().getValueFormatter();
        formatter.setLabels(arr);

        int count = list.size();
        // A factor of 0 is limited by the viewport to its minimum scale, so the next zoom starts
        // from the base scale instead of adding to the previous one.
        barChart.zoom(0f, 1f, 0f, 0f);
        // About 5.6 bars fit on screen. For example, 14 industries zoom to 2.5× and the rest are
        // reached by dragging.
        barChart.zoom(count / 5.6f, 1, 0, 0);

        ArrayList<com.github.mikephil.charting.data.BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // The x value is the list index and the y value is the industry count.
            entries.add(new com.github.mikephil.charting.data.BarEntry(i, list.get(i).getCount()));
        }
        com.github.mikephil.charting.data.BarDataSet set2;
        // After the first load the existing data set is reused: its values are replaced and the
        // chart is told that its data changed.
        if (barChart.getData() != null && ((com.github.mikephil.charting.data.BarData)barChart.getData()).getDataSetCount() > 0) {
            set2 = (com.github.mikephil.charting.data.BarDataSet)((com.github.mikephil.charting.data.BarData)barChart.getData()).getDataSetByIndex(0);
            set2.setValues(entries);
            ((com.github.mikephil.charting.data.BarData)barChart.getData()).notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // On the first load a data set is built with a gradient fill, a highlight colour and
            // no value text.
            set2 = new com.github.mikephil.charting.data.BarDataSet(entries, "");
            set2.setHighLightColor(Color.parseColor("#F2B3B3"));
            // A highlight alpha of 26 out of 255 gives a light overlay on the selected bar.
            set2.setHighLightAlpha(26);
            set2.setDrawIcons(false);
            set2.setDrawValues(false);
            int c = Color.parseColor("#FFD8D8");
            int c1 = Color.parseColor("#FA7575");
            List<com.github.mikephil.charting.model.GradientColor> c3 = new ArrayList<>();
            // One gradient from the light colour to the darker red, applied to every bar.
            c3.add(new com.github.mikephil.charting.model.GradientColor(c, c1));
            set2.setGradientColors(c3);

            ArrayList<com.github.mikephil.charting.interfaces.datasets.IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set2);
            com.github.mikephil.charting.data.BarData data = new com.github.mikephil.charting.data.BarData(dataSets);
            data.setValueTextSize(10f);
            // Each bar is 0.2 of one x unit wide, leaving gaps between neighbouring industries.
            data.setBarWidth(0.2f);
            barChart.setData(data);
        }

        // Highlights the bar at x 0 in data set 0 so the marker appears without a tap.
        barChart.highlightValue(0f, 0);
        barChart.animateY(1500);
    }

    //设置折线图的数据
    public final void setLineData(List<InvestTurnChart> list) {
        // Round names become X labels by index, just as in setBarData.
        String[] arr = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arr[i] = list.get(i).getInvest_turn();
        }
        // This relies on initLineChart having installed a RoundAxisFormatter on the X axis.
        RoundAxisFormatter formatter = (RoundAxisFormatter)lineChart.getXAxis().getValueFormatter();
        formatter.setRoundLabels(arr);

        int count = list.size();
        lineChart.zoom(0f, 1f, 0f, 0f);
        // Here about 5.9 points fit per screen width, so, for example, 12 rounds zoom to roughly
        // 2×.
        lineChart.zoom(count / 5.9f, 1, 0, 0);

        // 绘制曲线数据
        ArrayList<Entry> entries = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            // Each point carries an icon drawable. The data set enables icon drawing and sets the
            // circle radius to 0, so the icon marks the point.
            entries.add(new Entry(i, list.get(i).getCount(), getResources().getDrawable(R.drawable.icon_line_chart)));
        }
        ILineDataSet set2;

        // After the first load the values are replaced and the data set, the data and the chart
        // are notified, in that order.
        if (lineChart.getData() != null && ((LineData)lineChart.getData()).getDataSetCount() > 0) {
            set2 = ((LineData)lineChart.getData()).getDataSetByIndex(0);
            ((LineDataSet)set2).setValues(entries);
            ((LineDataSet) set2).notifyDataSetChanged();
            ((LineData)lineChart.getData()).notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // On the first load a dashed yellow line is created with no value labels and a filled
            // area below it.
            set2 = new LineDataSet(entries, "DataSet 1");

            ((LineDataSet)set2).setDrawIcons(true);
            ((LineDataSet)set2).setDrawValues(false);
            ((LineDataSet)set2).setColor(Color.parseColor("#F8E71C"));
            ((LineDataSet)set2).setCircleColor(Color.parseColor("#F8E71C"));

            ((LineDataSet)set2).setLineWidth((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_1)));
            ((LineDataSet)set2).setCircleRadius(0.0f);
            ((LineDataSet)set2).setDrawCircleHole(false);

            ((LineDataSet)set2).setFormLineWidth((float) DensityUtils.pxToDp(getResources().getDimension(R.dimen.qb_px_1)));
            ((LineDataSet)set2).setFormLineDashEffect(new DashPathEffect(new float[]{10f, 10f}, 0f));

            ((LineDataSet)set2).setFormSize(15f);
            ((LineDataSet)set2).setValueTextSize(9f);
            ((LineDataSet)set2).enableDashedLine(10, 5, 0f);
            ((LineDataSet)set2).setDrawFilled(true);
            ((LineDataSet)set2).setFillFormatter(new com.github.mikephil.charting.formatter.IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet lineDataSet, com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider dataProvider) {
                    // The fill reaches down to the left axis minimum, which initLineChart sets to
                    // 0.
                    return lineChart.getAxisLeft().getAxisMinimum();
                }
            });

            // From API 18 the area uses the fade_yellow gradient drawable. Older versions get a
            // flat yellow fill.
            if (com.github.mikephil.charting.utils.Utils.getSDKInt() >= 18) {
                Drawable drawable = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.fade_yellow); //渐变色
                ((LineDataSet)set2).setFillDrawable(drawable);
            } else {
                ((LineDataSet)set2).setFillColor(Color.parseColor("#F8E71C"));
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add((LineDataSet)set2);

            // Only one data set exists, so the index 0 used on reloads always finds it.
            LineData data = new LineData(dataSets);
            lineChart.setData(data);
        }

        // Highlights the point at x 0 so the detail marker shows at once, then animates the line
        // in.
        lineChart.highlightValue(0f, 0);
        lineChart.animateX(1000);
    }

    public final void requestBarData() {
        Map<String, String> map = new HashMap<>();
        map.put("investmentCode", investmentCode);
        // A year of 0, before the pickers have set one, is left out of the request.
        if(barStartYear > 0)
            map.put("start", barStartYear + "");
        if(barEndYear > 0)
            map.put("end", barEndYear + "");

        // The result arrives in showIndustryChart.
        chartApi.loadIndustryCharts(map, this);
    }

    public final void requestLineData() {
        Map<String, String> map = new HashMap<>();
        map.put("investmentCode", investmentCode);
        if(lineStartYear > 0)
            map.put("start", lineStartYear + "");
        if(lineEndYear > 0)
            map.put("end", lineEndYear + "");

        // The result arrives in showInvestTurnChart.
        chartApi.loadInvestTurnCharts(map, this);
    }

    //从缓存载入投资机构信息
    public final void loadInvestmentInfo(){
        // The previous screen passes a cache key, not the record itself. The JSON stored under
        // that key is parsed here.
        String key = getIntent().getStringExtra("key");
        investInfo = JSON.parseObject(CacheRepository.getInstance().loadJson(key), InvestmentShowInfo.class);
        // With no record, investmentCode stays null and later requests are sent without a usable
        // code.
        if(investInfo == null)
            return;

        investmentCode = investInfo.getInvestmentCode();
    }

    @Override
    public void showSubscribed(boolean subscribed) {
        // The result of queryCollected: it sets the favourite state and picks the icon variant
        // that fits the current title style.
        collected = subscribed;
        if (titleDark) {
            ivMenu.setImageResource(subscribed ? R.drawable.icon_project_collect_yes : R.drawable.icon_project_collect);
        } else {
            ivMenu.setImageResource(subscribed ? R.drawable.icon_project_collect_yes_white : R.drawable.icon_project_collect_no_white);
        }
    }

    /**
     * This screen shows no categories, so the callback does nothing.
     */
    @Override
    public void showProjectCategories(List<ProjectCategory> categories) {

    }

    @Override
    public void showRefreshing(boolean refreshing) {
        // The refreshing flag is treated here as the new favourite state, with the same icon
        // choice as showSubscribed.
        collected = refreshing;
        if (titleDark) {
            ivMenu.setImageResource(refreshing ? R.drawable.icon_project_collect_yes : R.drawable.icon_project_collect);
        } else {
            ivMenu.setImageResource(refreshing ? R.drawable.icon_project_collect_yes_white : R.drawable.icon_project_collect_no_white);
        }
    }

    @Override
    public void showEditable(boolean editable) {
        // Inverted mapping: editable false is treated as favourited and editable true as not
        // favourited.
        collected = !editable;
        if (titleDark) {
            ivMenu.setImageResource(!editable ? R.drawable.icon_project_collect_yes : R.drawable.icon_project_collect);
        } else {
            ivMenu.setImageResource(!editable ? R.drawable.icon_project_collect_yes_white : R.drawable.icon_project_collect_no_white);
        }
    }

    public void setInfo(InvestmentShowInfo info) {
        investInfo = info;
        // Binding runs first, so a null record leaves the views unchanged and returns before the
        // chart section is touched.
        bindInfo(); //渲染
        if(investInfo == null)
            return;

        // Only flag value 1 shows both charts and builds the pickers, which also sends the first
        // chart requests. Any other value hides both chart sections.
        if(investInfo.getInvestEventChartDataShowFlag() == 1){ //数据可以展示
            llBarChart.setVisibility(View.VISIBLE);
            llLineChart.setVisibility(View.VISIBLE);
            initPickers();
        } else {
            llBarChart.setVisibility(View.GONE);
            llLineChart.setVisibility(View.GONE);
        }
    }

    /**
     * This screen shows no invest pages, so the callback does nothing.
     */
    @Override
    public void showInvests(Page<List<Invest>> investList) {

    }

    @Override
    public void showIndustryChart(List<IndustryChart> list) {
        // Loads the industry counts into the bar chart and redraws it.
        setBarData(list);
        barChart.invalidate();
    }

    @Override
    public void showInvestTurnChart(List<InvestTurnChart> list) {
        // Loads the round counts into the line chart and redraws it.
        setLineData(list);
        lineChart.invalidate();
    }

    @Override
    public void onClick(View view) {
        // All six correction buttons share one branch.
        switch (view.getId()){
            case R.id.civ_wrong_1:
            case R.id.civ_wrong_2:
            case R.id.civ_wrong_3:
            case R.id.civ_wrong_4:
            case R.id.civ_wrong_5:
            case R.id.civ_wrong_6:
                // Reporting an error needs a login. A guest is sent to the login screen.
                if(!UserSession.getInstance().isLoggedIn()){
                    openActivity(LoginActivity.class);
                    return;
                }

                if(investInfo == null)
                    return;

                // Opens the correction screen with the institution's code, name, site and logo.
                // The content extra is an empty string.
                Intent intent = new Intent(this, InformationErrorActivity.class); //信息纠错
                intent.putExtra("objCode", investInfo.getInvestmentCode());
                intent.putExtra("objName", investInfo.getCompanyName());
                intent.putExtra("objDesc", investInfo.getCompanyOfficialSite());
                intent.putExtra("objUrl", investInfo.getCompanyLogoUrl());
                intent.putExtra("objContent", "");
                // errorType 2 is the value this screen sends to the correction screen.
                intent.putExtra("errorType", 2);
                startIntentWithAnim(intent);
                break;
            default:
                break;
        }
    }
}
