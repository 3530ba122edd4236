/*
 * Shows what one submitted update changed in a company's project profile, as a list of sections
 * with the previous and the submitted values side by side. A sticky MessageEvent with command
 * "OPEN_HISTORY_INFO" carries a ProjectInfoUpdateInfo. handleData stores it, titles the screen
 * with its creation time and calls initRecyclerView. That method has buildUpdateList compare the
 * original and submitted DisplayProjectInfo field by field, keeping only the sections whose text
 * or list differs, and hands the result to an EquityUpdateAdapter. The activity registers with the
 * default EventBus in initData and unregisters in onDestroy, and updateInfo is the state shared
 * between the event handler and the list builder.
 */
package com.rendanex.ztl.ui.activity.equity;

import android.view.LayoutInflater;

import butterknife.BindView;

import com.rendanex.ztl.R;
import com.rendanex.ztl.ui.widget.ClickImageView;
import com.rendanex.ztl.ui.widget.TitleBar;
import com.rendanex.ztl.ui.widget.headrecyclerview.SuperRecyclerView;
import com.rendanex.ztl.vo.DisplayProjectInfo;
import com.rendanex.ztl.vo.EquityUpdateInfoVO;
import com.rendanex.ztl.vo.MessageEvent;
import com.rendanex.ztl.vo.ProjectInfoUpdateInfo;
import com.rendanex.ztl.vo.WrapperCompanyBalanceInfo;
import com.rendanex.ztl.vo.WrapperCompanyProfitAnalysisInfo;
import com.rendanex.ztl.vo.WrapperCompanyProfitForecastInfo;
import com.rendanex.ztl.vo.WrapperCompanyProfitInfo;

import app.ui.base.BaseActivity;
import app.ui.base.DebounceClickListener;
import app.ui.adapter.EquityUpdateAdapter;
import ui.recycler.decor.SpacingItemDecoration;
import app.util.DateUtils;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 更新历史查看
 */
public class EquityHistoryInfoActivity extends BaseActivity {
    /**
     * Filled in by EquityHistoryInfoActivity_ViewBinding. It holds the back button, and once an
     * update arrives it shows the formatted creation time as its title.
     */
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    /**
     * Also filled in by the view binding; initRecyclerView gives it spacing, an empty-state layout
     * and the adapter.
     */
    @BindView(R.id.recycler_view)
    public SuperRecyclerView recyclerView;

    /**
     * Changed sections from buildUpdateList, in the fixed order its comparisons run; replaced each
     * time initRecyclerView runs.
     */
    public List<EquityUpdateInfoVO> updateList;
    /**
     * Created anew in initRecyclerView and given updateList as its data.
     */
    public EquityUpdateAdapter adapter;
    /**
     * Payload of the last "OPEN_HISTORY_INFO" event. It is null until handleData runs, and
     * buildUpdateList reads both its original and its submitted content.
     */
    public ProjectInfoUpdateInfo updateInfo;

    @Override
    public int getLayoutId() {
        // Layout that must contain the title_bar and recycler_view ids the view binding looks up.
        return R.layout.activity_equity_history_info;
    }

    /**
     * Left empty; setup happens in initData and, once data arrives, in initRecyclerView.
     */
    @Override
    public void initView() {

    }

    /**
     * Registration comes first, and EventBus hands an already posted sticky event to handleData
     * within register(). So titleBar and recyclerView must already be bound when this runs, and in
     * MAIN mode on the main thread that delivery can happen before the status bar padding and back
     * button below are set up.
     */
    @Override
    public void initData() {
        // start receiving events
        EventBus.getDefault().register(this);
        getContext();
        StatusBarUtils.setStatusBarPadding(this, titleBar);
        getContext();
        //左边按钮
        ClickImageView iv = (ClickImageView) LayoutInflater.
                from(this).inflate(R.layout.common_header_left_image, titleBar, false);
        // The icon was inflated with titleBar as parent only for its layout params (attachToRoot
        // false), so it is not in the hierarchy until it is handed to setLeftView.
        iv.setImageResource(R.mipmap.nav_back);
        titleBar.setLeftView(iv);
        // Tapping the back icon calls close(), with the click passed through
        // DebounceClickListener.
        iv.setOnClickListener(new DebounceClickListener(v -> close()));
    }

    /**
     * Builds the changed-section list from updateInfo and shows it. handleData calls it only after
     * setting updateInfo, because buildUpdateList dereferences that field. Each call creates a new
     * list and a new adapter.
     */
    public final void initRecyclerView() {
        getContext();
        // getDimension returns the qb_px_40 dimension in pixels as a float, which is truncated to
        // int for the spacing decoration.
        recyclerView.addItemDecoration(new SpacingItemDecoration((int) getResources().getDimension(R.dimen.qb_px_40), false, true));
        getContext();
        // The empty-state layout and its message are set up before the adapter; buildUpdateList
        // returns an empty list when no section differs.
        recyclerView.setEmptyView(this, R.layout.view_recycler_empty, "暂无历史信息");

        // Can be empty but not null, because buildUpdateList starts from a new ArrayList and
        // returns it.
        updateList = buildUpdateList();
        getContext();
        adapter = new EquityUpdateAdapter(this);
        adapter.setData(updateList);
        recyclerView.setAdapter(adapter);
        // Called after setAdapter so the recycler view draws the data passed through setData.
        adapter.notifyDataSetChanged();
    }

    /**
     * Compares updateInfo's original and submitted content one section at a time and adds an
     * EquityUpdateInfoVO only for sections that differ, so output order follows the order of the
     * checks below. Text sections use isSameText and carry both strings in content1/content2. List
     * sections and the four financial tables use isSameList; the tables are stored as pairs of
     * rows. viewType is 0 or 1 for text, 2 for plain lists and 3 to 6 for the tables; type equals
     * viewType for text and is 2 to 14, one per section, otherwise.
     */
    public final List<EquityUpdateInfoVO> buildUpdateList (){
        // Both DisplayProjectInfo values must be non-null, since every check below calls getters
        // on them.
        DisplayProjectInfo originalContent = updateInfo.getOriginalContent();
        DisplayProjectInfo submitContent = updateInfo.getSubmitContent();
        // A fresh list on each call, so a list returned earlier is never changed by a later call.
        List<EquityUpdateInfoVO> equityUpdateInfoVOList = new ArrayList<>();
        // The old value goes in content1 and the new one in content2. A null old value against an
        // empty new one counts as a change, because isSameText matches null only with null.
        if (!isSameText(originalContent.getCompanyDescription(),submitContent.getCompanyDescription())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setType(0);
            equityUpdateInfoVO.setViewType(0);
            equityUpdateInfoVO.setTitle("公司概况");
            equityUpdateInfoVO.setContent1(originalContent.getCompanyDescription());
            equityUpdateInfoVO.setContent2(submitContent.getCompanyDescription());
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        if (!isSameText(originalContent.getProjectSummary(), submitContent.getProjectSummary())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setType(0);
            equityUpdateInfoVO.setViewType(0);
            equityUpdateInfoVO.setTitle("项目概况");
            equityUpdateInfoVO.setContent1(originalContent.getProjectSummary());
            equityUpdateInfoVO.setContent2(submitContent.getProjectSummary());
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        // The old list goes in the ...List1 setter and the new one in ...List2. A null list
        // against an empty one counts as unchanged, and so does a list that was only reordered
        // (see isSameList).
        if (!isSameList(originalContent.getCompanyTeamMemberInfo(), submitContent.getCompanyTeamMemberInfo())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setViewType(2);
            equityUpdateInfoVO.setType(2);
            equityUpdateInfoVO.setTitle("核心团队");
            equityUpdateInfoVO.setCompanyTeamMemberInfoList1(originalContent.getCompanyTeamMemberInfo());
            equityUpdateInfoVO.setCompanyTeamMemberInfoList2(submitContent.getCompanyTeamMemberInfo());
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        // Same text comparison as above, but this section and the other type 1 sections carry
        // viewType 1 instead of 0.
        if (!isSameText(originalContent.getMainProduct(), submitContent.getMainProduct())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setType(1);
            equityUpdateInfoVO.setViewType(1);
            equityUpdateInfoVO.setTitle("主要产品");
            equityUpdateInfoVO.setContent1(originalContent.getMainProduct());
            equityUpdateInfoVO.setContent2(submitContent.getMainProduct());
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        if (!isSameList(originalContent.getCompanyStockholderInfo(), submitContent.getCompanyStockholderInfo())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setViewType(2);
            equityUpdateInfoVO.setType(3);
            equityUpdateInfoVO.setTitle("股东信息");
            equityUpdateInfoVO.setCompanyStockholderInfoList1(originalContent.getCompanyStockholderInfo());
            equityUpdateInfoVO.setCompanyStockholderInfoList2(submitContent.getCompanyStockholderInfo());
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        if (!isSameText(originalContent.getCompanyStructure(), submitContent.getCompanyStructure())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setType(1);
            equityUpdateInfoVO.setViewType(1);
            equityUpdateInfoVO.setTitle("公司架构");
            equityUpdateInfoVO.setContent1(originalContent.getCompanyStructure());
            equityUpdateInfoVO.setContent2(submitContent.getCompanyStructure());
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        if (!isSameText(originalContent.getBusinessMode(), submitContent.getBusinessMode())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setType(0);
            equityUpdateInfoVO.setViewType(0);
            equityUpdateInfoVO.setTitle("商业模式");
            equityUpdateInfoVO.setContent1(originalContent.getBusinessMode());
            equityUpdateInfoVO.setContent2(submitContent.getBusinessMode());
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        if (!isSameList(originalContent.getCompanyHistoryChangeInfo(), submitContent.getCompanyHistoryChangeInfo())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setViewType(2);
            equityUpdateInfoVO.setType(4);
            equityUpdateInfoVO.setTitle("历史沿革");
            equityUpdateInfoVO.setCompanyHistoryChangeInfoList1(originalContent.getCompanyHistoryChangeInfo());
            equityUpdateInfoVO.setCompanyHistoryChangeInfoList2(submitContent.getCompanyHistoryChangeInfo());
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        if (!isSameText(originalContent.getBusinessDescription(), submitContent.getBusinessDescription())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setType(0);
            equityUpdateInfoVO.setViewType(0);
            equityUpdateInfoVO.setTitle("业务概述");
            equityUpdateInfoVO.setContent1(originalContent.getBusinessDescription());
            equityUpdateInfoVO.setContent2(submitContent.getBusinessDescription());
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        if (!isSameText(originalContent.getMainBusiness(), submitContent.getMainBusiness())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setType(0);
            equityUpdateInfoVO.setViewType(0);
            equityUpdateInfoVO.setTitle("主营业务");
            equityUpdateInfoVO.setContent1(originalContent.getMainBusiness());
            equityUpdateInfoVO.setContent2(submitContent.getMainBusiness());
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        if (!isSameText(originalContent.getIndustryTrends(), submitContent.getIndustryTrends())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setType(1);
            equityUpdateInfoVO.setViewType(1);
            equityUpdateInfoVO.setTitle("行业及发展趋势");
            equityUpdateInfoVO.setContent1(originalContent.getIndustryTrends());
            equityUpdateInfoVO.setContent2(submitContent.getIndustryTrends());
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        if (!isSameText(originalContent.getMarketPosition(), submitContent.getMarketPosition())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setType(0);
            equityUpdateInfoVO.setViewType(0);
            equityUpdateInfoVO.setTitle("市场地位");
            equityUpdateInfoVO.setContent1(originalContent.getMarketPosition());
            equityUpdateInfoVO.setContent2(submitContent.getMarketPosition());
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        if (!isSameText(originalContent.getCoreCompetitiveness(), submitContent.getCoreCompetitiveness())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setType(0);
            equityUpdateInfoVO.setViewType(0);
            equityUpdateInfoVO.setTitle("核心竞争力");
            equityUpdateInfoVO.setContent1(originalContent.getCoreCompetitiveness());
            equityUpdateInfoVO.setContent2(submitContent.getCoreCompetitiveness());
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        if (!isSameList(originalContent.getCompanyCompetitorInfo(), submitContent.getCompanyCompetitorInfo())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setViewType(2);
            equityUpdateInfoVO.setType(5);
            equityUpdateInfoVO.setTitle("主要竞争对手");
            equityUpdateInfoVO.setCompanyCompetitorInfoList1(originalContent.getCompanyCompetitorInfo());
            equityUpdateInfoVO.setCompanyCompetitorInfoList2(submitContent.getCompanyCompetitorInfo());
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        if (!isSameText(originalContent.getFutureStrategy(), submitContent.getFutureStrategy())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setType(0);
            equityUpdateInfoVO.setViewType(0);
            equityUpdateInfoVO.setTitle("未来公司发展战略");
            equityUpdateInfoVO.setContent1(originalContent.getFutureStrategy());
            equityUpdateInfoVO.setContent2(submitContent.getFutureStrategy());
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        if (!isSameText(originalContent.getThreeYearsPlan(), submitContent.getThreeYearsPlan())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setType(0);
            equityUpdateInfoVO.setViewType(0);
            equityUpdateInfoVO.setTitle("未来三年计划");
            equityUpdateInfoVO.setContent1(originalContent.getThreeYearsPlan());
            equityUpdateInfoVO.setContent2(submitContent.getThreeYearsPlan());
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        // From here to the supplier orders, each list section gets its own type, 6 through 10, all
        // under viewType 2.
        if (!isSameList(originalContent.getCompanyFinancingHistoryInfo(), submitContent.getCompanyFinancingHistoryInfo())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setViewType(2);
            equityUpdateInfoVO.setType(6);
            equityUpdateInfoVO.setTitle("历史融资信息（由近及远）");
            equityUpdateInfoVO.setCompanyFinancingHistoryInfoList1(originalContent.getCompanyFinancingHistoryInfo());
            equityUpdateInfoVO.setCompanyFinancingHistoryInfoList2(submitContent.getCompanyFinancingHistoryInfo());
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        if (!isSameList(originalContent.getMainCustomer(), submitContent.getMainCustomer())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setViewType(2);
            equityUpdateInfoVO.setType(7);
            equityUpdateInfoVO.setTitle("客户及营销（非公开）");
            equityUpdateInfoVO.setMainCustomerList1(originalContent.getMainCustomer());
            equityUpdateInfoVO.setMainCustomerList2(submitContent.getMainCustomer());
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        if (!isSameList(originalContent.getSupplyProject(), submitContent.getSupplyProject())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setViewType(2);
            equityUpdateInfoVO.setType(8);
            equityUpdateInfoVO.setTitle("客户订单信息（非公开）");
            equityUpdateInfoVO.setSupplyProjectList1(originalContent.getSupplyProject());
            equityUpdateInfoVO.setSupplyProjectList2(submitContent.getSupplyProject());
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        if (!isSameList(originalContent.getMainSupplier(), submitContent.getMainSupplier())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setViewType(2);
            equityUpdateInfoVO.setType(9);
            equityUpdateInfoVO.setTitle("供应商信息");
            equityUpdateInfoVO.setMainSupplierList1(originalContent.getMainSupplier());
            equityUpdateInfoVO.setMainSupplierList2(submitContent.getMainSupplier());
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        if (!isSameList(originalContent.getSupplyOrder(), submitContent.getSupplyOrder())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setViewType(2);
            equityUpdateInfoVO.setType(10);
            equityUpdateInfoVO.setTitle("供应商订单（非公开）");
            equityUpdateInfoVO.setSupplyOrderList1(originalContent.getSupplyOrder());
            equityUpdateInfoVO.setSupplyOrderList2(submitContent.getSupplyOrder());
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        // Table sections are compared as whole lists but stored regrouped. Each side is split into
        // consecutive pairs wrapped in WrapperCompanyBalanceInfo: data0 takes the even index and
        // data1 the odd index after it.
        if (!isSameList(originalContent.getCompanyBalanceInfo(), submitContent.getCompanyBalanceInfo())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setViewType(3);
            equityUpdateInfoVO.setType(11);
            equityUpdateInfoVO.setTitle("资产负债表（单位：万元）");
            // Example: 5 rows r0..r4 give 3 wrappers, (r0,r1), (r2,r3) and (r4, data1 not set); 4
            // rows give 2 full wrappers, and an empty list gives none.
            List<WrapperCompanyBalanceInfo> companyBalanceInfoList1 = new ArrayList<>();
            for (int i = 0; i < originalContent.getCompanyBalanceInfo().size(); i++) {
                // Only even indices start a wrapper; each odd index is used as data1 of the
                // wrapper before it.
                if (i % 2 == 0) {
                    WrapperCompanyBalanceInfo wrapperCompanyBalanceInfo = new WrapperCompanyBalanceInfo();
                    wrapperCompanyBalanceInfo.setData0(originalContent.getCompanyBalanceInfo().get(i));
                    // Guards the last row of an odd-length list, where i + 1 would be past the
                    // end.
                    if ((i + 1) < originalContent.getCompanyBalanceInfo().size()) {
                        wrapperCompanyBalanceInfo.setData1(originalContent.getCompanyBalanceInfo().get(i + 1));
                    }
                    companyBalanceInfoList1.add(wrapperCompanyBalanceInfo);
                }
            }
            equityUpdateInfoVO.setCompanyBalanceInfoList1(companyBalanceInfoList1);

            // The submitted side is paired separately in the same way, so the two wrapper lists
            // can differ in length.
            List<WrapperCompanyBalanceInfo> companyBalanceInfoList2 = new ArrayList<>();
            for (int i = 0; i < submitContent.getCompanyBalanceInfo().size(); i++) {
                if (i % 2 == 0) {
                    WrapperCompanyBalanceInfo wrapperCompanyBalanceInfo = new WrapperCompanyBalanceInfo();
                    wrapperCompanyBalanceInfo.setData0(submitContent.getCompanyBalanceInfo().get(i));
                    if ((i + 1) < submitContent.getCompanyBalanceInfo().size()) {
                        wrapperCompanyBalanceInfo.setData1(submitContent.getCompanyBalanceInfo().get(i + 1));
                    }
                    companyBalanceInfoList2.add(wrapperCompanyBalanceInfo);
                }
            }
            equityUpdateInfoVO.setCompanyBalanceInfoList2(companyBalanceInfoList2);
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        // Same even/odd pairing as the balance sheet, with WrapperCompanyProfitInfo and viewType
        // 4.
        if (!isSameList(originalContent.getCompanyProfitInfo(), submitContent.getCompanyProfitInfo())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setViewType(4);
            equityUpdateInfoVO.setType(12);
            equityUpdateInfoVO.setTitle("收益情况（单位：万元）");
            List<WrapperCompanyProfitInfo> companyProfitInfoList1 = new ArrayList<>();
            for (int i = 0; i < originalContent.getCompanyProfitInfo().size(); i++) {
                if (i % 2 == 0) {
                    WrapperCompanyProfitInfo wrapperCompanyProfitInfo = new WrapperCompanyProfitInfo();
                    wrapperCompanyProfitInfo.setData0(originalContent.getCompanyProfitInfo().get(i));
                    if ((i + 1) < originalContent.getCompanyProfitInfo().size()) {
                        wrapperCompanyProfitInfo.setData1(originalContent.getCompanyProfitInfo().get(i + 1));
                    }
                    companyProfitInfoList1.add(wrapperCompanyProfitInfo);
                }
            }
            equityUpdateInfoVO.setCompanyProfitInfoList1(companyProfitInfoList1);

            List<WrapperCompanyProfitInfo> companyProfitInfoList2 = new ArrayList<>();
            for (int i = 0; i < submitContent.getCompanyProfitInfo().size(); i++) {
                if (i % 2 == 0) {
                    WrapperCompanyProfitInfo wrapperCompanyProfitInfo = new WrapperCompanyProfitInfo();
                    wrapperCompanyProfitInfo.setData0(submitContent.getCompanyProfitInfo().get(i));
                    if ((i + 1) < submitContent.getCompanyProfitInfo().size()) {
                        wrapperCompanyProfitInfo.setData1(submitContent.getCompanyProfitInfo().get(i + 1));
                    }
                    companyProfitInfoList2.add(wrapperCompanyProfitInfo);
                }
            }
            equityUpdateInfoVO.setCompanyProfitInfoList2(companyProfitInfoList2);
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        // Same pairing again, with WrapperCompanyProfitAnalysisInfo and viewType 5.
        if (!isSameList(originalContent.getCompanyProfitAnalysisInfo(), submitContent.getCompanyProfitAnalysisInfo())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setViewType(5);
            equityUpdateInfoVO.setType(13);
            equityUpdateInfoVO.setTitle("盈利能力分析");
            List<WrapperCompanyProfitAnalysisInfo> companyProfitAnalysisInfoList1 = new ArrayList<>();
            for (int i = 0; i < originalContent.getCompanyProfitAnalysisInfo().size(); i++) {
                if (i % 2 == 0) {
                    WrapperCompanyProfitAnalysisInfo wrapperCompanyProfitAnalysisInfo = new WrapperCompanyProfitAnalysisInfo();
                    wrapperCompanyProfitAnalysisInfo.setData0(originalContent.getCompanyProfitAnalysisInfo().get(i));
                    if ((i + 1) < originalContent.getCompanyProfitAnalysisInfo().size()) {
                        wrapperCompanyProfitAnalysisInfo.setData1(originalContent.getCompanyProfitAnalysisInfo().get(i + 1));
                    }
                    companyProfitAnalysisInfoList1.add(wrapperCompanyProfitAnalysisInfo);
                }
            }
            equityUpdateInfoVO.setCompanyProfitAnalysisInfoList1(companyProfitAnalysisInfoList1);

            List<WrapperCompanyProfitAnalysisInfo> companyProfitAnalysisInfoList2 = new ArrayList<>();
            for (int i = 0; i < submitContent.getCompanyProfitAnalysisInfo().size(); i++) {
                if (i % 2 == 0) {
                    WrapperCompanyProfitAnalysisInfo wrapperCompanyProfitAnalysisInfo = new WrapperCompanyProfitAnalysisInfo();
                    wrapperCompanyProfitAnalysisInfo.setData0(submitContent.getCompanyProfitAnalysisInfo().get(i));
                    if ((i + 1) < submitContent.getCompanyProfitAnalysisInfo().size()) {
                        wrapperCompanyProfitAnalysisInfo.setData1(submitContent.getCompanyProfitAnalysisInfo().get(i + 1));
                    }
                    companyProfitAnalysisInfoList2.add(wrapperCompanyProfitAnalysisInfo);
                }
            }
            equityUpdateInfoVO.setCompanyProfitAnalysisInfoList2(companyProfitAnalysisInfoList2);
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        // Last section checked: the same pairing with WrapperCompanyProfitForecastInfo and
        // viewType 6.
        if (!isSameList(originalContent.getCompanyProfitForecastInfo(), submitContent.getCompanyProfitForecastInfo())) {
            EquityUpdateInfoVO equityUpdateInfoVO = new EquityUpdateInfoVO();
            equityUpdateInfoVO.setViewType(6);
            equityUpdateInfoVO.setType(14);
            equityUpdateInfoVO.setTitle("盈利预测（单位：万元）");
            List<WrapperCompanyProfitForecastInfo> companyProfitForecastInfoList1 = new ArrayList<>();
            for (int i = 0; i < originalContent.getCompanyProfitForecastInfo().size(); i++) {
                if (i % 2 == 0) {
                    WrapperCompanyProfitForecastInfo wrapperCompanyProfitForecastInfo = new WrapperCompanyProfitForecastInfo();
                    wrapperCompanyProfitForecastInfo.setData0(originalContent.getCompanyProfitForecastInfo().get(i));
                    if ((i + 1) < originalContent.getCompanyProfitForecastInfo().size()) {
                        wrapperCompanyProfitForecastInfo.setData1(originalContent.getCompanyProfitForecastInfo().get(i + 1));
                    }
                    companyProfitForecastInfoList1.add(wrapperCompanyProfitForecastInfo);
                }
            }
            equityUpdateInfoVO.setCompanyProfitForecastInfoList1(companyProfitForecastInfoList1);

            List<WrapperCompanyProfitForecastInfo> companyProfitForecastInfoList2 = new ArrayList<>();
            for (int i = 0; i < submitContent.getCompanyProfitForecastInfo().size(); i++) {
                if (i % 2 == 0) {
                    WrapperCompanyProfitForecastInfo wrapperCompanyProfitForecastInfo = new WrapperCompanyProfitForecastInfo();
                    wrapperCompanyProfitForecastInfo.setData0(submitContent.getCompanyProfitForecastInfo().get(i));
                    if ((i + 1) < submitContent.getCompanyProfitForecastInfo().size()) {
                        wrapperCompanyProfitForecastInfo.setData1(submitContent.getCompanyProfitForecastInfo().get(i + 1));
                    }
                    companyProfitForecastInfoList2.add(wrapperCompanyProfitForecastInfo);
                }
            }
            equityUpdateInfoVO.setCompanyProfitForecastInfoList2(companyProfitForecastInfoList2);
            equityUpdateInfoVOList.add(equityUpdateInfoVO);
        }
        // Empty when no section changed.
        return equityUpdateInfoVOList;
    }
    /**
     * Two nulls match, but a null never matches a string, not even "". Otherwise String.equals
     * decides, so differences in case or whitespace count as changes. For example ("abc", null)
     * reaches equals(null) and returns false.
     */
    public final boolean isSameText(String str1, String str2) {
        if (null == str1 && null == str2) {
            return true;
        } else if (null == str1) {
            return false;
        } else {
            return str1.equals(str2);
        }
    }
   
    /**
     * Two lists match when they are the same object, when one is null and the other empty, or when
     * they have equal size and each element occurs equally often in both. Order is ignored,
     * so [a, b] and [b, a] match. Elements are compared with their equals(), so element classes
     * without their own equals() compare by identity.
     */
    public final <T> boolean isSameList(List<T> list1, List<T> list2) {
        // The same reference, including both null, matches at once.
        if (list1 == list2) {
            return true;
        }
        // A null list counts as equal to an empty one, in either argument order.
        if ((list1 == null && list2 != null && list2.size() == 0)||(list2 == null && list1 != null &&list1.size() == 0)){
            return true;
        }
        // a missing list only matches an empty one
        if (list1 == null || list2 == null) {
            return false;
        }
        // Lists of different sizes cannot hold the same elements the same number of times, so stop
        // early.
        if(list1.size() != list2.size()){
            return false;
        }
        // Rejects as soon as list2 holds an element not found in list1.
        if (!list1.containsAll(list2)) {
            return false;
        }
        // Each element of list1 must occur as often in list2, and with equal sizes this also rules
        // out extras in list2. Example: [a, a, b] vs [a, b, b] passes the size and containsAll
        // checks, but a occurs 2 times against 1, so the result is false. Each frequency call
        // scans a whole list, so n elements take about n² equals calls.
        for (T item : list1) {
            if (Collections.frequency(list1, item) != Collections.frequency(list2, item)) {
                return false;
            }
        }
        return true;
    }
    /**
     * Sticky, so the last posted event of this type reaches the activity even if it was posted
     * before registration. It is delivered on the main thread, where the handler touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true, priority = 0)
    public void handleData(MessageEvent messageEvent) {
        // Other commands are ignored. The payload is cast to ProjectInfoUpdateInfo, so an
        // "OPEN_HISTORY_INFO" event must carry one.
        if (messageEvent.getCmd().equals("OPEN_HISTORY_INFO")) {
            // Stored first because buildUpdateList reads this field and takes no parameter.
            updateInfo = (ProjectInfoUpdateInfo) messageEvent.getData();
            // Long.valueOf turns the creation time into a Long for DateUtils.formatDate, and the
            // formatted date becomes the screen title.
            titleBar.setTitle(DateUtils.formatDate(Long.valueOf(updateInfo.getCreateTime())));
            initRecyclerView();
        }
    }

    @Override
    public void onDestroy() {
        // The bus keeps a reference to each registered subscriber, so without the unregister below
        // the destroyed activity would stay reachable and could still receive events.
        super.onDestroy();
        // stop receiving events
        EventBus.getDefault().unregister(this);
    }
}
