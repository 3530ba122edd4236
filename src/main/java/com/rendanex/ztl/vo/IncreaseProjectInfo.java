/*
 * Holds one listing entry for a project offering shares: display text, city, company, share count
 * and ratio, planned funding amount and a vote count. Every field is public, and each getter or
 * setter reads or writes that same field, so both paths see the same value. No setter checks its
 * input, so nulls, negatives and any ratio pass through unchanged.
 */
package com.rendanex.ztl.vo;

public class IncreaseProjectInfo {
    public String projectCode;//项目Code
    public String projectImageUrl;//项目头像
    public String projectName;//项目名称
    public String registeredAddress;//所在城市
    public String companyName;//公司名称
    /**
     * An int, so it cannot hold a share count above 2147483647 or part of a share.
     */
    public int proposedTransferAmount;//转让股数（股）
    /**
     * Stored as given; the code fixes no scale, so it does not say whether a quarter arrives as
     * 0.25 or as 25.
     */
    public double proposedTransferRatio;//转让占比
    public String planContent;
    public String investTurn;

    public String getCompanyName() {
        return companyName;
    }

    public String getInvestTurn() {
        return investTurn;
    }

    public String getPlanContent() {
        return planContent;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectImageUrl() {
        return projectImageUrl;
    }

    public String getProjectName() {
        return projectName;
    }

    public double getProposedFinancedAmount() {
        return proposedFinancedAmount;
    }

    public int getProposedTransferAmount() {
        return proposedTransferAmount;
    }

    public double getProposedTransferRatio() {
        return proposedTransferRatio;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setInvestTurn(String investTurn) {
        this.investTurn = investTurn;
    }

    public void setPlanContent(String planContent) {
        this.planContent = planContent;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectImageUrl(String projectImageUrl) {
        this.projectImageUrl = projectImageUrl;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProposedFinancedAmount(double proposedFinancedAmount) {
        this.proposedFinancedAmount = proposedFinancedAmount;
    }

    public void setProposedTransferAmount(int proposedTransferAmount) {
        this.proposedTransferAmount = proposedTransferAmount;
    }

    public void setProposedTransferRatio(double proposedTransferRatio) {
        this.proposedTransferRatio = proposedTransferRatio;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    /**
     * Declared after the accessors that use them, which Java allows; they start at 0.0 and 0 until
     * something sets them.
     */
    public double proposedFinancedAmount;//拟融资金额
    public int voteCount;//（投票数）

}
