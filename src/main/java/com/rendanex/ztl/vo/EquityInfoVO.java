/*
 * Collects the detail data for one equity project in a mutable bean: identifying text, a set of
 * optional section objects and lists, and eleven int access flags. Every field is public and also
 * has a getter and setter that read or write it directly, so callers can use either route. Only
 * getContent adds behaviour, putting "无" in place of null or empty content. Nothing links a
 * section to its flag or checks one against the other. A freshly constructed instance has every
 * section null, fragment and type at 0, and every flag at 1.
 */
package com.rendanex.ztl.vo;

import android.text.TextUtils;

import java.util.List;

/**
 * 股权详情包装类
 */

public class EquityInfoVO {

    /**
     * These text fields start as null. Apart from content, their getters return that null
     * unchanged, so callers have to handle a missing value themselves.
     */
    public String projectCode;
    public String projectName;
    public String projectInfo;  //项目简介
    public String businessInfo;  //商业信息
    public String projectHead;  //项目负责人简介
    public String content;
    /**
     * fragment and type are plain ints that default to 0. This class only stores and returns them;
     * no method here reads them to pick a section.
     */
    public int fragment;
    public String title;
    public int type;
    //投资事件
    public InvestEvent investEvent;
    //采访
    public Interview interview;
    /**
     * Each section object starts as null and stays null until it is set. Its getter hands back the
     * same reference, so a change made through a returned object is seen by every other holder of
     * this instance.
     */
    public MainCustomer mainCustomer;
    public SimilarProject similarProject;
    public ResearchReportList researchReportList;
    public OutboundInvestment outboundInvestment;
    //政策梳理
    public PolicyList policyList;
    //相关新闻
    public RelatedNews relatedNews;
    //项目子图
    public List<ProjectSubImages> projectSubImagesList;
    //项目图标签
    public List<TagImage> imgTagsList;
    /**
     * tagName and tagString are stored apart from imgTagsList, and nothing in this class derives
     * one of them from another.
     */
    public String tagName;
    public String tagString;

    /**
     * Each access flag starts at 1 rather than the int default of 0, so a flag that was never
     * assigned reads 1. The class stores any int here without checking its range or giving meaning
     * to other numbers.
     */
    public int companyHistoryChangeAccessFlag = 1;              //企业工商变更
    public int companyFinancingHistoryInfoAccessFlag = 1;      //企业融资历史
    /**
     * The field comment ties this flag to main customers, but its name does not match the
     * mainCustomer field, so trace it by this exact name.
     */
    public int customerMarketingInfoAccessFlag = 1;             //企业主营客户
    /**
     * supplyProjectInfoAccessFlag and supplyOrderInfoAccessFlag are separate flags, matching the
     * separate supplyProject and supplyOrder fields.
     */
    public int supplyProjectInfoAccessFlag = 1;
    public int mainSupplierInfoAccessFlag = 1;                  //企业主要供应商
    public int supplyOrderInfoAccessFlag = 1;                   //供求信息
    public int companyBalanceInfoAccessFlag = 1;                //资产负债表
    /**
     * The profit, profit analysis and profit forecast flags have no field comment. By name they go
     * with companyProfitInfoList, companyProfitAnalysisInfoList and companyProfitForecastInfoList,
     * but nothing in the class ties them together.
     */
    public int companyProfitInfoAccessFlag = 1;
    public int companyProfitAnalysisInfoAccessFlag = 1;
    public int companyProfitForecastInfoAccessFlag = 1;
    /**
     * There is no flag here for companyCompetitorInfo, companyStockholderInfo,
     * companyTeamMemberInfo, or the sections from investEvent through imgTagsList. Code that gates
     * sections by flag finds nothing in this class for those.
     */
    public int projectInfoUpdateInfoAccessFlag = 1;

    /**
     * Section getters return the stored reference as is, with no null check and no default object,
     * so callers must test for null before using a section.
     */
    public Interview getInterview() {
        return interview;
    }

    public MainCustomer getMainCustomer() {
        return mainCustomer;
    }

    public SimilarProject getSimilarProject() {
        return similarProject;
    }

    public ResearchReportList getResearchReportList() {
        return researchReportList;
    }

    public OutboundInvestment getOutboundInvestment() {
        return outboundInvestment;
    }

    public PolicyList getPolicyList() {
        return policyList;
    }

    public RelatedNews getRelatedNews() { return relatedNews; }

    /**
     * Returns the list object itself, possibly null. Adding to or removing from it changes what
     * this instance holds.
     */
    public List<ProjectSubImages> getProjectSubImagesList() { return projectSubImagesList; }

    public List<TagImage> getImgTagsList() { return imgTagsList;  }

    public void setRelatedNews(RelatedNews relatedNews) { this.relatedNews = relatedNews; }

    /**
     * Keeps the caller's list reference without copying, so later edits the caller makes to that
     * list show through this object.
     */
    public void setProjectSubImagesList(List<ProjectSubImages> projectSubImagesList) { this.projectSubImagesList = projectSubImagesList; }

    public void setImgTagsList(List<TagImage> imgTagsList) { this.imgTagsList = imgTagsList; }

    /**
     * The fields from here to companyProfitAnalysisInfoList are declared after methods that use
     * them, which Java allows. Like the earlier sections, they start as null.
     */
    public CompanyHistoryChangeInfo companyHistoryChangeInfo;                   //工商变更
    public CompanyFinancingHistoryInfo companyFinancingHistoryInfo;             //融资历史
    //竞争力分析
    public CompanyCompetitorInfo companyCompetitorInfo;
    public CompanyStockholderInfo companyStockholderInfo;
    public CompanyTeamMemberInfo companyTeamMemberInfo;
    public MainSupplier mainSupplier;                                           //主要供应商
    //供求信息
    public SupplyProject supplyProject;
    /**
     * companyProfitForecastInfoList sits among single-object fields but is a list. Like the three
     * lists at the end of this block, it holds wrapper objects rather than one object per section.
     */
    public List<WrapperCompanyProfitForecastInfo> companyProfitForecastInfoList;
    public ProjectInfoUpdateInfo projectInfoUpdateInfo;                         //刷新简介
    public SupplyOrder supplyOrder;

    public List<WrapperCompanyBalanceInfo> companyBalanceInfoList;              //资产负债表
    public List<WrapperCompanyProfitInfo> companyProfitInfoList;
    public List<WrapperCompanyProfitAnalysisInfo> companyProfitAnalysisInfoList;


    public CompanyHistoryChangeInfo getCompanyHistoryChangeInfo() {
        return companyHistoryChangeInfo;
    }

    public CompanyFinancingHistoryInfo getCompanyFinancingHistoryInfo() {
        return companyFinancingHistoryInfo;
    }

    public CompanyCompetitorInfo getCompanyCompetitorInfo() {
        return companyCompetitorInfo;
    }

    public CompanyStockholderInfo getCompanyStockholderInfo() {
        return companyStockholderInfo;
    }

    public CompanyTeamMemberInfo getCompanyTeamMemberInfo() {
        return companyTeamMemberInfo;
    }

    public MainSupplier getMainSupplier() {
        return mainSupplier;
    }

    public SupplyProject getSupplyProject() {
        return supplyProject;
    }

    public List<WrapperCompanyBalanceInfo> getCompanyBalanceInfoList() {
        return companyBalanceInfoList;
    }

    public List<WrapperCompanyProfitInfo> getCompanyProfitInfoList() {
        return companyProfitInfoList;
    }

    public List<WrapperCompanyProfitAnalysisInfo> getCompanyProfitAnalysisInfoList() {
        return companyProfitAnalysisInfoList;
    }

    public List<WrapperCompanyProfitForecastInfo> getCompanyProfitForecastInfoList() {
        return companyProfitForecastInfoList;
    }

    //简介
    public ProjectInfoUpdateInfo getProjectInfoUpdateInfo() {
        return projectInfoUpdateInfo;
    }

    //供求信息
    public SupplyOrder getSupplyOrder() {
        return supplyOrder;
    }

    /**
     * Each setter replaces the whole section object. It does not merge with the previous value, it
     * accepts null, and it never touches the matching access flag.
     */
    public void setCompanyHistoryChangeInfo(CompanyHistoryChangeInfo companyHistoryChangeInfo) {
        this.companyHistoryChangeInfo = companyHistoryChangeInfo;
    }

    public void setCompanyFinancingHistoryInfo(CompanyFinancingHistoryInfo companyFinancingHistoryInfo) {
        this.companyFinancingHistoryInfo = companyFinancingHistoryInfo;
    }

    public void setCompanyCompetitorInfo(CompanyCompetitorInfo companyCompetitorInfo) {
        this.companyCompetitorInfo = companyCompetitorInfo;
    }

    public void setCompanyStockholderInfo(CompanyStockholderInfo companyStockholderInfo) {
        this.companyStockholderInfo = companyStockholderInfo;
    }

    public void setCompanyTeamMemberInfo(CompanyTeamMemberInfo companyTeamMemberInfo) {
        this.companyTeamMemberInfo = companyTeamMemberInfo;
    }

    public void setMainSupplier(MainSupplier mainSupplier) {
        this.mainSupplier = mainSupplier;
    }

    public void setSupplyProject(SupplyProject supplyProject) {
        this.supplyProject = supplyProject;
    }

    /**
     * The financial lists may be set to null or to an empty list. No getter here puts an empty
     * list in place of null, unlike getContent does for text.
     */
    public void setCompanyBalanceInfoList(List<WrapperCompanyBalanceInfo> companyBalanceInfoList) {
        this.companyBalanceInfoList = companyBalanceInfoList;
    }

    public void setCompanyProfitInfoList(List<WrapperCompanyProfitInfo> companyProfitInfoList) {
        this.companyProfitInfoList = companyProfitInfoList;
    }

    public void setCompanyProfitAnalysisInfoList(List<WrapperCompanyProfitAnalysisInfo> companyProfitAnalysisInfoList) {
        this.companyProfitAnalysisInfoList = companyProfitAnalysisInfoList;
    }

    public void setCompanyProfitForecastInfoList(List<WrapperCompanyProfitForecastInfo> companyProfitForecastInfoList) {
        this.companyProfitForecastInfoList = companyProfitForecastInfoList;
    }

    /**
     * 企业简介
     *
     * @param projectInfoUpdateInfo
     */
    public void setProjectInfoUpdateInfo(ProjectInfoUpdateInfo projectInfoUpdateInfo) {
        this.projectInfoUpdateInfo = projectInfoUpdateInfo;
    }

    /**
     * 供求信息
     *
     * @param supplyOrder
     */
    public void setSupplyOrder(SupplyOrder supplyOrder) {
        this.supplyOrder = supplyOrder;
    }

    /**
     * 主要客户
     *
     * @param mainCustomer
     */
    public void setMainCustomer(MainCustomer mainCustomer) {
        this.mainCustomer = mainCustomer;
    }

    public String getProjectInfo() {
        return projectInfo;
    }

    public void setProjectInfo(String projectInfo) {
        this.projectInfo = projectInfo;
    }

    public String getBusinessInfo() { return businessInfo;  }

    public void setBusinessInfo(String businessInfo) { this.businessInfo = businessInfo; }

    public String getProjectHead() { return projectHead; }

    public void setProjectHead(String projectHead) { this.projectHead = projectHead; }

    /**
     * Returns "无" whenever TextUtils.isEmpty(content) is true, which covers both null and a
     * zero-length string. For example, content = "" gives "无", while content = " " is not empty
     * and comes back as the single space. Reading the public content field directly skips this
     * default and can still yield null or "".
     */
    public String getContent() {
        if (TextUtils.isEmpty(content)) {
            return "无";
        }
        return content;
    }

    /**
     * Stores the value as given, null included. The "无" substitution happens only on read, so the
     * field itself keeps the empty value.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public int getFragment() {
        return fragment;
    }

    public void setFragment(int fragment) {
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagString() {
        return tagString;
    }

    public void setTagString(String tagString) {
        this.tagString = tagString;
    }

    /**
     * Flag accessors pass the int through unchanged, with no mapping to a boolean and no link to
     * the section object they sit beside.
     */
    public int getCompanyHistoryChangeAccessFlag() {
        return companyHistoryChangeAccessFlag;
    }

    public void setCompanyHistoryChangeAccessFlag(int companyHistoryChangeAccessFlag) {
        this.companyHistoryChangeAccessFlag = companyHistoryChangeAccessFlag;
    }

    public int getCompanyFinancingHistoryInfoAccessFlag() {
        return companyFinancingHistoryInfoAccessFlag;
    }

    public void setCompanyFinancingHistoryInfoAccessFlag(int companyFinancingHistoryInfoAccessFlag) {
        this.companyFinancingHistoryInfoAccessFlag = companyFinancingHistoryInfoAccessFlag;
    }

    public int getCustomerMarketingInfoAccessFlag() {
        return customerMarketingInfoAccessFlag;
    }

    public void setCustomerMarketingInfoAccessFlag(int customerMarketingInfoAccessFlag) {
        this.customerMarketingInfoAccessFlag = customerMarketingInfoAccessFlag;
    }

    public int getSupplyProjectInfoAccessFlag() {
        return supplyProjectInfoAccessFlag;
    }

    public void setSupplyProjectInfoAccessFlag(int supplyProjectInfoAccessFlag) {
        this.supplyProjectInfoAccessFlag = supplyProjectInfoAccessFlag;
    }

    public int getMainSupplierInfoAccessFlag() {
        return mainSupplierInfoAccessFlag;
    }

    public void setMainSupplierInfoAccessFlag(int mainSupplierInfoAccessFlag) {
        this.mainSupplierInfoAccessFlag = mainSupplierInfoAccessFlag;
    }

    public int getSupplyOrderInfoAccessFlag() {
        return supplyOrderInfoAccessFlag;
    }

    public void setSupplyOrderInfoAccessFlag(int supplyOrderInfoAccessFlag) {
        this.supplyOrderInfoAccessFlag = supplyOrderInfoAccessFlag;
    }

    public int getCompanyBalanceInfoAccessFlag() {
        return companyBalanceInfoAccessFlag;
    }

    public void setCompanyBalanceInfoAccessFlag(int companyBalanceInfoAccessFlag) {
        this.companyBalanceInfoAccessFlag = companyBalanceInfoAccessFlag;
    }

    public int getCompanyProfitInfoAccessFlag() {
        return companyProfitInfoAccessFlag;
    }

    public void setCompanyProfitInfoAccessFlag(int companyProfitInfoAccessFlag) {
        this.companyProfitInfoAccessFlag = companyProfitInfoAccessFlag;
    }

    public int getCompanyProfitAnalysisInfoAccessFlag() {
        return companyProfitAnalysisInfoAccessFlag;
    }

    public void setCompanyProfitAnalysisInfoAccessFlag(int companyProfitAnalysisInfoAccessFlag) {
        this.companyProfitAnalysisInfoAccessFlag = companyProfitAnalysisInfoAccessFlag;
    }

    public int getCompanyProfitForecastInfoAccessFlag() {
        return companyProfitForecastInfoAccessFlag;
    }

    public void setCompanyProfitForecastInfoAccessFlag(int companyProfitForecastInfoAccessFlag) {
        this.companyProfitForecastInfoAccessFlag = companyProfitForecastInfoAccessFlag;
    }

    public int getProjectInfoUpdateInfoAccessFlag() {
        return projectInfoUpdateInfoAccessFlag;
    }

    public void setProjectInfoUpdateInfoAccessFlag(int projectInfoUpdateInfoAccessFlag) {
        this.projectInfoUpdateInfoAccessFlag = projectInfoUpdateInfoAccessFlag;
    }

    /**
     * investEvent has no access flag. Its getter returns null until this setter is called.
     */
    public InvestEvent getInvestEvent() { return investEvent;  }

    public void setInvestEvent(InvestEvent investEvent) { this.investEvent = investEvent;   }

    /**
     * These setters replace the reference outright. Passing null clears that section again, and
     * later getters return null.
     */
    public void setInterview(Interview interview) {
        this.interview = interview;
    }

    public void setSimilarProject(SimilarProject similarProject) {
        this.similarProject = similarProject;
    }

    public void setResearchReportList(ResearchReportList researchReportList) {
        this.researchReportList = researchReportList;
    }

    public void setOutboundInvestment(OutboundInvestment outboundInvestment) {
        this.outboundInvestment = outboundInvestment;
    }

    public void setPolicyList(PolicyList policyList) {
        this.policyList = policyList;
    }
}
