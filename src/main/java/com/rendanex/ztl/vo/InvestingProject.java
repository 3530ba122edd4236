/*
 * Holds one project record as plain mutable data: company identity, legal person, main business,
 * registered address, industry, funding amount and turn, project text and image URL, and two int
 * counters. Every field is public, and each getter and setter only reads or assigns it. It shares
 * most fields with InvestLatestProject but adds mainBusiness and registeredAddress and lacks
 * foundingTime and investors. The two types are separate, and nothing here converts one into the
 * other.
 */
package com.rendanex.ztl.vo;

//投资中项目对象实体

public class InvestingProject {

    public String areaCode;//区号
    /**
     * Kept alongside socialCreditCode; this class neither links the two nor checks them.
     */
    public String companyCode;
    public String companyName;//公司名称
    public String industryCategory;//行业品类
    /**
     * Text only, so amounts are not parsed, compared or normalised here.
     */
    public String investAmount;//投资金额
    public String investTurn;//投资轮次
    public String legalPerson;//法人
    public String mainBusiness;//主营
    public String projectCode;//项目CODE
    public String projectImageUrl;//项目名画
    public String projectIntroduction;//项目简介
    public String projectName;//项目名称
    public String registeredAddress;//注册地址
    public String socialCreditCode;//社会信用Code
    /**
     * Accepts any int and reads 0 until set.
     */
    public int vipFlag;
    /**
     * setVoteCount overwrites the value. No increment or lower bound exists in this class.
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

    public String getIndustryCategory() {
        return industryCategory;
    }

    public String getInvestAmount() {
        return investAmount;
    }

    public String getInvestTurn() {
        return investTurn;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public String getMainBusiness() {
        return mainBusiness;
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

    public String getRegisteredAddress() {
        return registeredAddress;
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

    public void setIndustryCategory(String industryCategory) {
        this.industryCategory = industryCategory;
    }

    public void setInvestAmount(String investAmount) {
        this.investAmount = investAmount;
    }

    public void setInvestTurn(String investTurn) {
        this.investTurn = investTurn;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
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

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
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
