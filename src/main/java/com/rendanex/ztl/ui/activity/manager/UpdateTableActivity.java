/*
 * Edits four tables of a project (CompanyBalanceInfo, CompanyProfitInfo, CompanyProfitAnalysisInfo
 * and CompanyProfitForecastInfo rows) that arrive through a sticky EventBus event, each shown in
 * its own horizontally scrolling RecyclerView. Registering in initData lets handleData accept
 * OPEN_UPDATE_PROJECT_INFO_TAB3, store projectInfo and have initAdapters copy the four lists. Each
 * add button opens an entry screen with its own request code, 5 to 8, and onActivityResult turns
 * the returned extras into a new row appended to the matching copy. Confirm writes all four copies
 * back and posts CLOSE_UPDATE_PROJECT_INFO_TAB3; cancel closes and leaves projectInfo as it was.
 */
package com.rendanex.ztl.ui.activity.manager;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.vo.CompanyBalanceInfo;
import com.rendanex.ztl.vo.CompanyProfitAnalysisInfo;
import com.rendanex.ztl.vo.CompanyProfitForecastInfo;
import com.rendanex.ztl.vo.CompanyProfitInfo;
import com.rendanex.ztl.vo.DisplayProjectInfo;
import com.rendanex.ztl.vo.MessageEvent;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.adapter.CompanyBalanceItem;
import app.ui.adapter.CompanyProfitAnalysisAdapter;
import app.ui.adapter.CompanyProfitForecastAdapter;
import app.ui.adapter.CompanyProfitAdapter;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 编辑表格
 */

public class UpdateTableActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @BindView(R.id.tv_add_table_1)
    public TextView tvAddTable1;

    @BindView(R.id.recycler_view_1)
    public RecyclerView recyclerView1;

    @BindView(R.id.tv_add_table_2)
    public TextView tvAddTable2;

    @BindView(R.id.recycler_view_2)
    public RecyclerView recyclerView2;

    @BindView(R.id.tv_add_table_3)
    public TextView tvAddTable3;

    @BindView(R.id.recycler_view_3)
    public RecyclerView recyclerView3;

    @BindView(R.id.tv_add_table_4)
    public TextView tvAddTable4;

    @BindView(R.id.recycler_view_4)
    public RecyclerView recyclerView4;

    /**
     * Set only by handleData; saveAndClose replaces its lists with the working copies below.
     */
    public DisplayProjectInfo projectInfo;

    /**
     * Working copies built in initAdapters; onActivityResult appends to them, and nothing reaches
     * projectInfo until saveAndClose.
     */
    public List<CompanyBalanceInfo> balances;

    /**
     * Adapter for recyclerView1, fed from balances.
     */
    public CompanyBalanceItem balanceAdapter;

    public List<CompanyProfitInfo> profits;

    public CompanyProfitAdapter profitAdapter;

    public List<CompanyProfitAnalysisInfo> profitAnalyses;

    public CompanyProfitAnalysisAdapter profitAnalysisAdapter;

    public List<CompanyProfitForecastInfo> forecasts;

    public CompanyProfitForecastAdapter forecastAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_table;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // A pending sticky OPEN_UPDATE_PROJECT_INFO_TAB3 event can be handed to handleData during
        // this call on the main thread, so the tables may be filled before the header below is
        // built.
        EventBus.getDefault().register(this);
        StatusBarUtils.setDefaultStatusBar(this, titleBar);
        titleBar.setTitle("投融资信息");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        TextView tvLeft = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        tvLeft.setText("取消");
        // One ColorStateList serves both header buttons.
        ColorStateList csl = (ColorStateList) getResources().getColorStateList(R.color.item_textview_update);
        tvLeft.setTextColor(csl);
        titleBar.setLeft30View(tvLeft);
        tvLeft.setOnClickListener(new DebounceClickListener(view -> {
            close();
        }));
        TextView tvRight = (TextView) inflater.inflate(R.layout.common_header_right_text, titleBar, false);
        tvRight.setText("确定");
        tvRight.setTextColor(csl);
        titleBar.setRightView(tvRight);
        tvRight.setOnClickListener(new DebounceClickListener(view -> {
            saveAndClose();
        }));

        // Each add button uses a distinct request code, 5 to 8, which onActivityResult maps back
        // to the table the new row belongs in; reusing a code would put rows in the wrong list.
        tvAddTable1.setOnClickListener(new DebounceClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(this, SaveCompanyBalanceInfoActivity.class);
            startActivityWithAnim(intent, 5);
        }));

        tvAddTable2.setOnClickListener(new DebounceClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(this, SaveCompanyProfitInfoActivity.class);
            startActivityWithAnim(intent, 6);
        }));

        tvAddTable3.setOnClickListener(new DebounceClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(this, SaveCompanyProfitAnalysisInfoActivity.class);
            startActivityWithAnim(intent, 7);
        }));

        tvAddTable4.setOnClickListener(new DebounceClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(this, SaveCompanyProfitForecastInfoActivity.class);
            startActivityWithAnim(intent, 8);
        }));
    }

    /**
     * Copies the four lists out of projectInfo into fresh ArrayLists, left empty when the project
     * has none, then gives each RecyclerView its own horizontal LinearLayoutManager, item animator
     * and adapter. Because these are copies, the screen can add rows freely while projectInfo
     * keeps its original lists until confirm, so a cancel needs no rollback.
     */
    public final void initAdapters() {
        balances = new ArrayList<>();
        if (projectInfo.getCompanyBalanceInfo() != null) {
            balances.addAll(projectInfo.getCompanyBalanceInfo());
        }
        profits = new ArrayList<>();
        if (projectInfo.getCompanyProfitInfo() != null) {
            profits.addAll(projectInfo.getCompanyProfitInfo());
        }
        profitAnalyses = new ArrayList<>();
        if (projectInfo.getCompanyProfitAnalysisInfo() != null) {
            profitAnalyses.addAll(projectInfo.getCompanyProfitAnalysisInfo());
        }
        forecasts = new ArrayList<>();
        if (projectInfo.getCompanyProfitForecastInfo() != null) {
            forecasts.addAll(projectInfo.getCompanyProfitForecastInfo());
        }
        // Each list needs its own layout manager, because a LinearLayoutManager can be attached to
        // only one RecyclerView at a time.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        // Horizontal orientation lays the rows side by side, so rows beyond the screen width
        // scroll sideways.
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        balanceAdapter = new CompanyBalanceItem(this);
        recyclerView1.setLayoutManager(linearLayoutManager1);
        //设置局部刷新动画
        recyclerView1.setItemAnimator(new DefaultItemAnimator());
        recyclerView1.setAdapter(balanceAdapter);
        balanceAdapter.setData(balances);
        balanceAdapter.notifyDataSetChanged();

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        profitAdapter = new CompanyProfitAdapter(this);
        recyclerView2.setLayoutManager(linearLayoutManager2);
        //设置局部刷新动画
        recyclerView2.setItemAnimator(new DefaultItemAnimator());
        recyclerView2.setAdapter(profitAdapter);
        profitAdapter.setData(profits);
        profitAdapter.notifyDataSetChanged();

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        profitAnalysisAdapter = new CompanyProfitAnalysisAdapter(this);
        recyclerView3.setLayoutManager(linearLayoutManager3);
        //设置局部刷新动画
        recyclerView3.setItemAnimator(new DefaultItemAnimator());
        recyclerView3.setAdapter(profitAnalysisAdapter);
        profitAnalysisAdapter.setData(profitAnalyses);
        profitAnalysisAdapter.notifyDataSetChanged();

        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(this);
        linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        forecastAdapter = new CompanyProfitForecastAdapter(this);
        recyclerView4.setLayoutManager(linearLayoutManager4);
        //设置局部刷新动画
        recyclerView4.setItemAnimator(new DefaultItemAnimator());
        recyclerView4.setAdapter(forecastAdapter);
        forecastAdapter.setData(forecasts);
        forecastAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces each of projectInfo's four lists with its working copy, skipping a list only when
     * initAdapters never created it, then posts CLOSE_UPDATE_PROJECT_INFO_TAB3 carrying the same
     * project object and closes.
     */
    public final void saveAndClose() {
        if (balances != null) {
            projectInfo.setCompanyBalanceInfo(balances);
        }
        if (profits != null) {
            projectInfo.setCompanyProfitInfo(profits);
        }
        if (profitAnalyses != null) {
            projectInfo.setCompanyProfitAnalysisInfo(profitAnalyses);
        }
        if (forecasts != null) {
            projectInfo.setCompanyProfitForecastInfo(forecasts);
        }
        EventBus.getDefault().post(new MessageEvent("CLOSE_UPDATE_PROJECT_INFO_TAB3", projectInfo));
        close();
    }

    /**
     * 接收访问传递过来的数据
     *
     * @param messageEvent 消息Event 封装
     */
    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent messageEvent) {
        // Other MessageEvent commands, such as the TAB1 events of the team screen, fall through
        // untouched.
        if (messageEvent.getCmd().equals("OPEN_UPDATE_PROJECT_INFO_TAB3")) {
            projectInfo = (DisplayProjectInfo) messageEvent.getData();
            initAdapters();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from cancelled entry screens are dropped before any request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The four checks are separate ifs, but each code is distinct, so at most one branch runs
        // per result.
        if (requestCode == 5 && data != null) {
            CompanyBalanceInfo info = new CompanyBalanceInfo();
            // "time" is stored through setSpecificYm and is null when the extra is absent.
            info.setSpecificYm(data.getStringExtra("time"));
            // The balance screen returns eight numbers as value1 to value8 in a fixed order; a
            // missing extra defaults to 0, so a result with no "value3" stores 0.0 through
            // setTotasset.
            info.setTotcurrasset(data.getDoubleExtra("value1", 0));
            info.setTotalnoncassets(data.getDoubleExtra("value2", 0));
            info.setTotasset(data.getDoubleExtra("value3", 0));
            info.setTotalcurrliab(data.getDoubleExtra("value4", 0));
            info.setTotalnoncliab(data.getDoubleExtra("value5", 0));
            info.setTotliab(data.getDoubleExtra("value6", 0));
            info.setRighaggr(data.getDoubleExtra("value7", 0));
            info.setTotliabsharequi(data.getDoubleExtra("value8", 0));
            balances.add(info);
            balanceAdapter.notifyDataSetChanged();
        }
        if (requestCode == 6 && data != null) {
            CompanyProfitInfo info = new CompanyProfitInfo();
            info.setSpecificYm(data.getStringExtra("time"));
            // Profit rows carry only two numbers, value1 and value2.
            info.setBizinco(data.getDoubleExtra("value1", 0));
            info.setNetprofit(data.getDoubleExtra("value2", 0));
            profits.add(info);
            profitAdapter.notifyDataSetChanged();
        }
        if (requestCode == 7 && data != null) {
            CompanyProfitAnalysisInfo info = new CompanyProfitAnalysisInfo();
            info.setSpecificYm(data.getStringExtra("time"));
            // Here value1 to value4 feed different setters than in the balance branch, so the
            // meaning of each key depends on which entry screen sent it.
            info.setGrossProfitRatio(data.getDoubleExtra("value1", 0));
            info.setAssetLiabilityRatio(data.getDoubleExtra("value2", 0));
            info.setReturnEquityRatio(data.getDoubleExtra("value3", 0));
            info.setInventoryTurnoverRatio(data.getDoubleExtra("value4", 0));
            profitAnalyses.add(info);
            profitAnalysisAdapter.notifyDataSetChanged();
        }
        if (requestCode == 8 && data != null) {
            CompanyProfitForecastInfo info = new CompanyProfitForecastInfo();
            info.setSpecificYm(data.getStringExtra("time"));
            info.setTaxableIncome(data.getDoubleExtra("value1", 0));
            info.setIncomeTax(data.getDoubleExtra("value2", 0));
            info.setNetProfit(data.getDoubleExtra("value3", 0));
            info.setGrossProfitRatio(data.getDoubleExtra("value4", 0));
            info.setTotalExpense(data.getDoubleExtra("value5", 0));
            info.setOperatingRevenue(data.getDoubleExtra("value6", 0));
            // value7 is read as a string, unlike the numeric value1 to value6, and is null when
            // absent.
            info.setRevenueComposition(data.getStringExtra("value7"));
            forecasts.add(info);
            forecastAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops holding this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
