/*
 * Holds one project from the user's collection as a flat record with no logic, so each value is
 * exactly what was set.
 */
package com.rendanex.ztl.vo;

/**
 * One collected project. The int flags are 1 when set. registeredAddress is a comma-separated
 * province,city,district text.
 */
public class CollectProject {

    /**
     * projectCode identifies the project; projectName, projectImageUrl and companyName describe
     * it.
     */
    public String projectCode;
    public String projectName;
    public String projectImageUrl;
    public String companyName;
    /**
     * investTurn, investingTurn and investingAmount are kept as text, so amounts are not parsed or
     * summed here.
     */
    public String investTurn;
    public String investingTurn;
    public String investingAmount;
    public String industryCategory;
    /**
     * Split on commas to get the levels, so "A,B,C" gives province A, city B and district C.
     */
    public String registeredAddress;
    /**
     * Starts at 0 on a fresh instance.
     */
    public int voteCount;
    /**
     * vipFlag, excellentFlag and bpFlag follow the 1-when-set rule, so the default 0 reads as not
     * set.
     */
    public int vipFlag;
    public int excellentFlag;
    /**
     * capitalIncreaseStatus and stockTransferStatus are int flags under the same rule; a new
     * instance starts with both at 0.
     */
    public int capitalIncreaseStatus;
    public int stockTransferStatus;
    public int bpFlag;

    public CollectProject() {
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

    public String getProjectImageUrl() {
        return projectImageUrl;
    }

    public void setProjectImageUrl(String projectImageUrl) {
        this.projectImageUrl = projectImageUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getInvestTurn() {
        return investTurn;
    }

    public void setInvestTurn(String investTurn) {
        this.investTurn = investTurn;
    }

    public String getInvestingTurn() {
        return investingTurn;
    }

    public void setInvestingTurn(String investingTurn) {
        this.investingTurn = investingTurn;
    }

    public String getInvestingAmount() {
        return investingAmount;
    }

    public void setInvestingAmount(String investingAmount) {
        this.investingAmount = investingAmount;
    }

    public String getIndustryCategory() {
        return industryCategory;
    }

    public void setIndustryCategory(String industryCategory) {
        this.industryCategory = industryCategory;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    public void setVipFlag(int vipFlag) {
        this.vipFlag = vipFlag;
    }

    public int getExcellentFlag() {
        return excellentFlag;
    }

    public void setExcellentFlag(int excellentFlag) {
        this.excellentFlag = excellentFlag;
    }

    public int getCapitalIncreaseStatus() {
        return capitalIncreaseStatus;
    }

    public void setCapitalIncreaseStatus(int capitalIncreaseStatus) {
        this.capitalIncreaseStatus = capitalIncreaseStatus;
    }

    public int getStockTransferStatus() {
        return stockTransferStatus;
    }

    public void setStockTransferStatus(int stockTransferStatus) {
        this.stockTransferStatus = stockTransferStatus;
    }

    public int getBpFlag() {
        return bpFlag;
    }

    public void setBpFlag(int bpFlag) {
        this.bpFlag = bpFlag;
    }
}
