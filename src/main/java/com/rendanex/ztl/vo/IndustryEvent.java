/*
 * Carries one investment event in an industry listing: which project and company, who invested,
 * how much, when, in what round and in which industry. Fields are public, and their accessors add
 * no checks.
 */
package com.rendanex.ztl.vo;

public class IndustryEvent {
    public String id;//详情ID
    public String projectCode;//项目code
    public String projectImageUrl;//项目图片
    public String projectName;//项目名称
    public String companyName;//公司名称
    /**
     * A single String, not a list, so several investors, if present, share one value in whatever
     * format the source uses.
     */
    public String investors;
    /**
     * Kept as text rather than a number, so no arithmetic or ordering by amount is possible
     * without parsing it first.
     */
    public String investAmount;//投资金额
    /**
     * A long with no unit fixed by this class; an event that was never set reads 0.
     */
    public long investDate;//投资时间
    public String projectIntroduction;
    /**
     * Free text; no set of allowed rounds is enforced here.
     */
    public String investTurn;//轮数
    public String industry;//行业

    public String getCompanyName() {
        return companyName;
    }

    public String getId() {
        return id;
    }

    public String getIndustry() {
        return industry;
    }

    public String getInvestAmount() {
        return investAmount;
    }

    public long getInvestDate() {
        return investDate;
    }

    public String getInvestTurn() {
        return investTurn;
    }

    public String getInvestors() {
        return investors;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectImageUrl() {
        return projectImageUrl;
    }

    public String getProjectIntroduction() {
        return projectIntroduction;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setInvestAmount(String investAmount) {
        this.investAmount = investAmount;
    }

    public void setInvestDate(long investDate) {
        this.investDate = investDate;
    }

    public void setInvestTurn(String investTurn) {
        this.investTurn = investTurn;
    }

    public void setInvestors(String investors) {
        this.investors = investors;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectImageUrl(String projectImageUrl) {
        this.projectImageUrl = projectImageUrl;
    }

    public void setProjectIntroduction(String projectIntroduction) {
        this.projectIntroduction = projectIntroduction;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
