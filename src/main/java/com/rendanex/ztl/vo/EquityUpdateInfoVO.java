/*
 * Carries two parallel sets of section data for one entry. Each of thirteen section types has a
 * list ending in 1 and a list ending in 2 with the same element type, and content1 and content2
 * hold text. The class treats each pair alike: it stores and returns references without copying,
 * checking or relating the two sides. So nothing ensures that both sides are set or that their
 * sizes match. title, type and viewType are separate labels stored alongside; type and viewType
 * are both ints that default to 0.
 */
package com.rendanex.ztl.vo;

import java.util.List;

/**
 * 企业刷新信息包装列表
 */

public class EquityUpdateInfoVO {

    /**
     * title is the only text label in this class. It has no project code or name, unlike
     * EquityInfoVO.
     */
    public String title;
    /**
     * type and viewType are independent fields. Setting one never changes the other, and neither
     * is checked against a fixed set of values.
     */
    public int type;

    /**
     * Every list below is null until it is set. An unset side (null) and an empty side are
     * different states, and callers have to test for each.
     */
    public List<CompanyHistoryChangeInfo> companyHistoryChangeInfoList1;
    public List<CompanyHistoryChangeInfo> companyHistoryChangeInfoList2;
    public List<CompanyFinancingHistoryInfo> companyFinancingHistoryInfoList1;
    public List<CompanyFinancingHistoryInfo> companyFinancingHistoryInfoList2;

    /**
     * Compared with EquityInfoVO, this class has lists for competitor, stockholder and team member
     * data. It has no list for projectInfoUpdateInfo, investEvent, interview, or the news, policy
     * and report sections, and it has no access flags at all.
     */
    public List<MainCustomer> mainCustomerList1;
    public List<MainCustomer> mainCustomerList2;

    public List<CompanyCompetitorInfo> companyCompetitorInfoList1;
    public List<CompanyCompetitorInfo> companyCompetitorInfoList2;
    public List<CompanyStockholderInfo> companyStockholderInfoList1;
    public List<CompanyStockholderInfo> companyStockholderInfoList2;
    public List<CompanyTeamMemberInfo> companyTeamMemberInfoList1;
    public List<CompanyTeamMemberInfo> companyTeamMemberInfoList2;

    public List<MainSupplier> mainSupplierList1;
    public List<MainSupplier> mainSupplierList2;

    /**
     * SupplyProject and SupplyOrder are kept in separate pairs. In EquityInfoVO each of these also
     * has its own access flag.
     */
    public List<SupplyProject> supplyProjectList1;
    public List<SupplyProject> supplyProjectList2;
    public List<SupplyOrder> supplyOrderList1;
    public List<SupplyOrder> supplyOrderList2;

    /**
     * The financial pairs use the same wrapper element types as EquityInfoVO's single lists. A
     * list taken from that class can be assigned to either side here without conversion.
     */
    public List<WrapperCompanyBalanceInfo> companyBalanceInfoList1;
    public List<WrapperCompanyBalanceInfo> companyBalanceInfoList2;
    public List<WrapperCompanyProfitInfo> companyProfitInfoList1;
    public List<WrapperCompanyProfitInfo> companyProfitInfoList2;
    public List<WrapperCompanyProfitAnalysisInfo> companyProfitAnalysisInfoList1;
    public List<WrapperCompanyProfitAnalysisInfo> companyProfitAnalysisInfoList2;
    public List<WrapperCompanyProfitForecastInfo> companyProfitForecastInfoList1;
    public List<WrapperCompanyProfitForecastInfo> companyProfitForecastInfoList2;

    public String content1;
    public String content2;

    public int viewType;

    /**
     * Getters return the stored list itself. A caller that edits it edits this object's data, and
     * an unset side comes back as null.
     */
    public List<CompanyHistoryChangeInfo> getCompanyHistoryChangeInfoList1() {
        return companyHistoryChangeInfoList1;
    }

    public List<CompanyHistoryChangeInfo> getCompanyHistoryChangeInfoList2() {
        return companyHistoryChangeInfoList2;
    }

    public List<CompanyFinancingHistoryInfo> getCompanyFinancingHistoryInfoList1() {
        return companyFinancingHistoryInfoList1;
    }

    public List<CompanyFinancingHistoryInfo> getCompanyFinancingHistoryInfoList2() {
        return companyFinancingHistoryInfoList2;
    }

    public List<MainCustomer> getMainCustomerList1() {
        return mainCustomerList1;
    }

    public List<MainCustomer> getMainCustomerList2() {
        return mainCustomerList2;
    }

    public List<CompanyCompetitorInfo> getCompanyCompetitorInfoList1() {
        return companyCompetitorInfoList1;
    }

    public List<CompanyCompetitorInfo> getCompanyCompetitorInfoList2() {
        return companyCompetitorInfoList2;
    }

    public List<CompanyStockholderInfo> getCompanyStockholderInfoList1() {
        return companyStockholderInfoList1;
    }

    public List<CompanyStockholderInfo> getCompanyStockholderInfoList2() {
        return companyStockholderInfoList2;
    }

    public List<CompanyTeamMemberInfo> getCompanyTeamMemberInfoList1() {
        return companyTeamMemberInfoList1;
    }

    public List<CompanyTeamMemberInfo> getCompanyTeamMemberInfoList2() {
        return companyTeamMemberInfoList2;
    }

    public List<MainSupplier> getMainSupplierList1() {
        return mainSupplierList1;
    }

    public List<MainSupplier> getMainSupplierList2() {
        return mainSupplierList2;
    }

    public List<SupplyProject> getSupplyProjectList1() {
        return supplyProjectList1;
    }

    public List<SupplyProject> getSupplyProjectList2() {
        return supplyProjectList2;
    }

    public List<SupplyOrder> getSupplyOrderList1() {
        return supplyOrderList1;
    }

    public List<SupplyOrder> getSupplyOrderList2() {
        return supplyOrderList2;
    }

    public List<WrapperCompanyBalanceInfo> getCompanyBalanceInfoList1() {
        return companyBalanceInfoList1;
    }

    public List<WrapperCompanyBalanceInfo> getCompanyBalanceInfoList2() {
        return companyBalanceInfoList2;
    }

    public List<WrapperCompanyProfitInfo> getCompanyProfitInfoList1() {
        return companyProfitInfoList1;
    }

    public List<WrapperCompanyProfitInfo> getCompanyProfitInfoList2() {
        return companyProfitInfoList2;
    }

    public List<WrapperCompanyProfitAnalysisInfo> getCompanyProfitAnalysisInfoList1() {
        return companyProfitAnalysisInfoList1;
    }

    public List<WrapperCompanyProfitAnalysisInfo> getCompanyProfitAnalysisInfoList2() {
        return companyProfitAnalysisInfoList2;
    }

    public List<WrapperCompanyProfitForecastInfo> getCompanyProfitForecastInfoList1() {
        return companyProfitForecastInfoList1;
    }

    public List<WrapperCompanyProfitForecastInfo> getCompanyProfitForecastInfoList2() {
        return companyProfitForecastInfoList2;
    }

    /**
     * content1 and content2 have no fallback and are returned exactly as stored, null or ""
     * included. This differs from EquityInfoVO.getContent, which turns both of those into "无".
     */
    public String getContent1() {
        return content1;
    }

    public String getContent2() {
        return content2;
    }

    /**
     * Each setter keeps the caller's list reference without copying and accepts null. It leaves
     * the other side of the pair untouched, so setting List1 never clears or resizes List2.
     */
    public void setCompanyHistoryChangeInfoList1(List<CompanyHistoryChangeInfo> companyHistoryChangeInfoList1) {
        this.companyHistoryChangeInfoList1 = companyHistoryChangeInfoList1;
    }

    public void setCompanyHistoryChangeInfoList2(List<CompanyHistoryChangeInfo> companyHistoryChangeInfoList2) {
        this.companyHistoryChangeInfoList2 = companyHistoryChangeInfoList2;
    }

    public void setCompanyFinancingHistoryInfoList1(List<CompanyFinancingHistoryInfo> companyFinancingHistoryInfoList1) {
        this.companyFinancingHistoryInfoList1 = companyFinancingHistoryInfoList1;
    }

    public void setCompanyFinancingHistoryInfoList2(List<CompanyFinancingHistoryInfo> companyFinancingHistoryInfoList2) {
        this.companyFinancingHistoryInfoList2 = companyFinancingHistoryInfoList2;
    }

    public void setMainCustomerList1(List<MainCustomer> mainCustomerList1) {
        this.mainCustomerList1 = mainCustomerList1;
    }

    public void setMainCustomerList2(List<MainCustomer> mainCustomerList2) {
        this.mainCustomerList2 = mainCustomerList2;
    }

    public void setCompanyCompetitorInfoList1(List<CompanyCompetitorInfo> companyCompetitorInfoList1) {
        this.companyCompetitorInfoList1 = companyCompetitorInfoList1;
    }

    public void setCompanyCompetitorInfoList2(List<CompanyCompetitorInfo> companyCompetitorInfoList2) {
        this.companyCompetitorInfoList2 = companyCompetitorInfoList2;
    }

    public void setCompanyStockholderInfoList1(List<CompanyStockholderInfo> companyStockholderInfoList1) {
        this.companyStockholderInfoList1 = companyStockholderInfoList1;
    }

    public void setCompanyStockholderInfoList2(List<CompanyStockholderInfo> companyStockholderInfoList2) {
        this.companyStockholderInfoList2 = companyStockholderInfoList2;
    }

    public void setCompanyTeamMemberInfoList1(List<CompanyTeamMemberInfo> companyTeamMemberInfoList1) {
        this.companyTeamMemberInfoList1 = companyTeamMemberInfoList1;
    }

    public void setCompanyTeamMemberInfoList2(List<CompanyTeamMemberInfo> companyTeamMemberInfoList2) {
        this.companyTeamMemberInfoList2 = companyTeamMemberInfoList2;
    }

    public void setMainSupplierList1(List<MainSupplier> mainSupplierList1) {
        this.mainSupplierList1 = mainSupplierList1;
    }

    public void setMainSupplierList2(List<MainSupplier> mainSupplierList2) {
        this.mainSupplierList2 = mainSupplierList2;
    }

    public void setSupplyProjectList1(List<SupplyProject> supplyProjectList1) {
        this.supplyProjectList1 = supplyProjectList1;
    }

    public void setSupplyProjectList2(List<SupplyProject> supplyProjectList2) {
        this.supplyProjectList2 = supplyProjectList2;
    }

    public void setSupplyOrderList1(List<SupplyOrder> supplyOrderList1) {
        this.supplyOrderList1 = supplyOrderList1;
    }

    public void setSupplyOrderList2(List<SupplyOrder> supplyOrderList2) {
        this.supplyOrderList2 = supplyOrderList2;
    }

    /**
     * Passing the same list object to both the 1 and 2 setters makes the two sides share one list.
     * An edit through either getter then shows on both.
     */
    public void setCompanyBalanceInfoList1(List<WrapperCompanyBalanceInfo> companyBalanceInfoList1) {
        this.companyBalanceInfoList1 = companyBalanceInfoList1;
    }

    public void setCompanyBalanceInfoList2(List<WrapperCompanyBalanceInfo> companyBalanceInfoList2) {
        this.companyBalanceInfoList2 = companyBalanceInfoList2;
    }

    public void setCompanyProfitInfoList1(List<WrapperCompanyProfitInfo> companyProfitInfoList1) {
        this.companyProfitInfoList1 = companyProfitInfoList1;
    }

    public void setCompanyProfitInfoList2(List<WrapperCompanyProfitInfo> companyProfitInfoList2) {
        this.companyProfitInfoList2 = companyProfitInfoList2;
    }

    public void setCompanyProfitAnalysisInfoList1(List<WrapperCompanyProfitAnalysisInfo> companyProfitAnalysisInfoList1) {
        this.companyProfitAnalysisInfoList1 = companyProfitAnalysisInfoList1;
    }

    public void setCompanyProfitAnalysisInfoList2(List<WrapperCompanyProfitAnalysisInfo> companyProfitAnalysisInfoList2) {
        this.companyProfitAnalysisInfoList2 = companyProfitAnalysisInfoList2;
    }

    public void setCompanyProfitForecastInfoList1(List<WrapperCompanyProfitForecastInfo> companyProfitForecastInfoList1) {
        this.companyProfitForecastInfoList1 = companyProfitForecastInfoList1;
    }

    public void setCompanyProfitForecastInfoList2(List<WrapperCompanyProfitForecastInfo> companyProfitForecastInfoList2) {
        this.companyProfitForecastInfoList2 = companyProfitForecastInfoList2;
    }

    /**
     * Stores the text as given. No default is applied here or on read.
     */
    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    /**
     * The title, type and viewType accessors only read and write their fields. Nothing in this
     * class derives viewType from type or from which lists are filled.
     */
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

    public int getViewType() {
        return viewType;
    }

    /**
     * Stores any int, including zero and negatives, with no range check.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
