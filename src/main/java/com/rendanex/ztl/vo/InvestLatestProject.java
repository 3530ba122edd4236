/*
 * Holds one project record as plain mutable data: company identity, area, founding time, industry,
 * funding amount, turn and investors, project text and image URL, and two int counters. Every
 * field is public, and each getter and setter only reads or assigns it, with no validation. Unset
 * strings read null and both ints start at 0.
 */
package com.rendanex.ztl.vo;

//投资状态项目对象实体
public class InvestLatestProject {

    public String areaCode;
    public String companyCode;
    public String companyName;
    /**
     * Stored as text, so no date parsing or format check happens here; Investment holds its
     * foundingTime as a long instead.
     */
    public String foundingTime;
    public String industryCategory;
    /**
     * Kept as text, so no numeric parsing, rounding or unit handling takes place in this class.
     */
    public String investAmount;
    public String investTurn;
    /**
     * All investors are held in one String; nothing here splits it into separate names.
     */
    public String investors;
    public String legalPerson;
    public String projectCode;
    public String projectImageUrl;
    public String projectIntroduction;
    public String projectName;
    /**
     * Kept as text next to companyCode; this class neither links the two values nor checks them
     * against each other.
     */
    public String socialCreditCode;
    /**
     * Accepts any int. An object whose flag was never set reads 0.
     */
    public int vipFlag;
    /**
     * setVoteCount replaces the count outright. Nothing here increments it or rejects negative
     * values.
     */
    public int voteCount;

    public String getAreaCode() {
        return areaCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getFoundingTime() {
        return foundingTime;
    }

    public String getIndustryCategory() {
        return industryCategory;
    }

    public String getInvestAmount() {
        return investAmount;
    }

    public String getInvestTurn() {
        return investTurn;
    }

    public String getInvestors() {
        return investors;
    }

    public String getLegalPerson() {
        return legalPerson;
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

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setFoundingTime(String foundingTime) {
        this.foundingTime = foundingTime;
    }

    public void setIndustryCategory(String industryCategory) {
        this.industryCategory = industryCategory;
    }

    public void setInvestAmount(String investAmount) {
        this.investAmount = investAmount;
    }

    public void setInvestTurn(String investTurn) {
        this.investTurn = investTurn;
    }

    public void setInvestors(String investors) {
        this.investors = investors;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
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

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public void setVipFlag(int vipFlag) {
        this.vipFlag = vipFlag;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }
}
