/*
 * Holds the detail of one investment institution as plain data: scalar profile fields plus five
 * lists of related records. Each value is a public field and also has a getter/setter pair that
 * reads or writes that same field with no checks or conversion. Code can use either the fields or
 * the accessors and both see the same value. Nothing is computed here; the object is filled by
 * whoever builds it. Fields that are never set keep Java defaults: null for strings and lists, 0
 * for the numbers.
 */
package com.rendanex.ztl.vo;

import java.util.List;

public class InvestmentShowInfo {

    public String companyDescription;//公司简介
    public String companyEnName;//投资机构英文简称
    public String companyLogoUrl;//LOGO
    public String companyName;//投资机构中文名称
    public String companyOfficialSite;//公司官网

    public String email;//邮箱
    /**
     * When unset, this int defaults to 0, which the flag's own encoding reads as not followed. A
     * missing value therefore looks the same as an explicit "not followed".
     */
    public int favorFlag;//用户是否关注该机构0未关注1已关注
    /**
     * Stored as a raw long with no unit conversion here, so readers must format it themselves. An
     * unset value also reads 0, which cannot be told apart from a real 0.
     */
    public long foundingTime;//成立时间
    public String id;
    public String investCategory;//投资领域
    public int investCount;//机构投资次数
    /**
     * Follows the same default rule as favorFlag: when left unset it is 0, so the trend chart
     * would be treated as hidden.
     */
    public int investEventChartDataShowFlag;//投资趋势图显示标识0不显示,1显示
    public String investTurn;//投资轮次
    public String investmentCode;//投资机构code
    /**
     * A plain year number rather than a timestamp; it reads 0 if never set.
     */
    public int latestInvestEventYear;//最新一次投资年度
    public String manageCapitalScale;//管理资本规模
    public String telephone;//主要联系人电话
    public String weixin;//微信

    /**
     * Each of these five lists is null when not supplied. No accessor substitutes an empty list,
     * so code that iterates them needs its own null check.
     */
    public List<CooperateInvestmentList> cooperateInvestmentList;//合作机构列表
    public List<ExitEventList> exitEventList;//机构退出列表
    public List<InvestEvent> investEventList;//机构投资案例
    public List<InvestmentNewsList> investmentNewsList;//动态列表
    public List<InvestorList> investorList;    //投资人列表

    public String getCompanyDescription() {
        return companyDescription;
    }

    public String getCompanyEnName() {
        return companyEnName;
    }

    public String getCompanyLogoUrl() {
        return companyLogoUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyOfficialSite() {
        return companyOfficialSite;
    }

    /**
     * Returns the stored list reference itself, so adding or removing items through the result
     * also changes this object's list.
     */
    public List<CooperateInvestmentList> getCooperateInvestmentList() {
        return cooperateInvestmentList;
    }

    public String getEmail() {
        return email;
    }

    public List<ExitEventList> getExitEventList() {
        return exitEventList;
    }

    public int getFavorFlag() {
        return favorFlag;
    }

    public long getFoundingTime() {
        return foundingTime;
    }

    public String getId() {
        return id;
    }

    public String getInvestCategory() {
        return investCategory;
    }

    public int getInvestCount() {
        return investCount;
    }

    public int getInvestEventChartDataShowFlag() {
        return investEventChartDataShowFlag;
    }

    public List<InvestEvent> getInvestEventList() {
        return investEventList;
    }

    public String getInvestTurn() {
        return investTurn;
    }

    public String getInvestmentCode() {
        return investmentCode;
    }

    public List<InvestmentNewsList> getInvestmentNewsList() {
        return investmentNewsList;
    }

    public List<InvestorList> getInvestorList() {
        return investorList;
    }

    public int getLatestInvestEventYear() {
        return latestInvestEventYear;
    }

    public String getManageCapitalScale() {
        return manageCapitalScale;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setCompanyDescription(String companyDescription) {
        this.companyDescription = companyDescription;
    }

    public void setCompanyEnName(String companyEnName) {
        this.companyEnName = companyEnName;
    }

    public void setCompanyLogoUrl(String companyLogoUrl) {
        this.companyLogoUrl = companyLogoUrl;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyOfficialSite(String companyOfficialSite) {
        this.companyOfficialSite = companyOfficialSite;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show up here too.
     */
    public void setCooperateInvestmentList(List<CooperateInvestmentList> cooperateInvestmentList) {
        this.cooperateInvestmentList = cooperateInvestmentList;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExitEventList(List<ExitEventList> exitEventList) {
        this.exitEventList = exitEventList;
    }

    public void setFavorFlag(int favorFlag) {
        this.favorFlag = favorFlag;
    }

    public void setFoundingTime(long foundingTime) {
        this.foundingTime = foundingTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvestCategory(String investCategory) {
        this.investCategory = investCategory;
    }

    public void setInvestCount(int investCount) {
        this.investCount = investCount;
    }

    public void setInvestEventChartDataShowFlag(int investEventChartDataShowFlag) {
        this.investEventChartDataShowFlag = investEventChartDataShowFlag;
    }

    public void setInvestEventList(List<InvestEvent> investEventList) {
        this.investEventList = investEventList;
    }

    public void setInvestTurn(String investTurn) {
        this.investTurn = investTurn;
    }

    public void setInvestmentCode(String investmentCode) {
        this.investmentCode = investmentCode;
    }

    public void setInvestmentNewsList(List<InvestmentNewsList> investmentNewsList) {
        this.investmentNewsList = investmentNewsList;
    }

    public void setInvestorList(List<InvestorList> investorList) {
        this.investorList = investorList;
    }

    public void setLatestInvestEventYear(int latestInvestEventYear) {
        this.latestInvestEventYear = latestInvestEventYear;
    }

    public void setManageCapitalScale(String manageCapitalScale) {
        this.manageCapitalScale = manageCapitalScale;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
}
