/*
 * Holds one record of project and company fields as a mutable bean with no behavior of its own.
 * Every field is public and also has a getter and setter, so code may read or assign a field
 * either way with the same effect. Unset text fields stay null and unset int fields stay 0.
 */
package com.rendanex.ztl.vo;

/**
 * Has only the implicit no-argument constructor, so a new instance has every String null and every
 * int 0 until a setter or a direct assignment fills it.
 */
public class SimilarProject {

    public String projectCode;
    public String projectImageUrl;
    public String companyCode;
    public String socialCreditCode;
    public String projectName;
    public String companyName;
    public String industryCategory;
    /**
     * Status and flag values are plain ints with no range enforced here, so any int, including a
     * negative one, is stored as given. Because 0 is also what an unset field reads as, a reader
     * cannot tell an explicit 0 from a missing value.
     */
    public int stockTransferStatus;
    public int capitalIncreaseStatus;
    public int voteCount;
    public String projectIntroduction;
    public int vipFlag;
    public String legalPerson;
    /**
     * Kept as a String rather than a date type, so no parsing or format check happens here, and
     * the getter returns the text exactly as stored.
     */
    public String foundingTime;
    public String registeredAddress;
    public String areaCode;

    public String getAreaCode() {
        return areaCode;
    }

    public int getCapitalIncreaseStatus() {
        return capitalIncreaseStatus;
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

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public int getStockTransferStatus() {
        return stockTransferStatus;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    public int getVoteCount() {
        return voteCount;
    }

    /**
     * Each setter only assigns; it accepts null and does not trim, copy or validate, so the getter
     * later returns the same reference.
     */
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCapitalIncreaseStatus(int capitalIncreaseStatus) {
        this.capitalIncreaseStatus = capitalIncreaseStatus;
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

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public void setStockTransferStatus(int stockTransferStatus) {
        this.stockTransferStatus = stockTransferStatus;
    }

    public void setVipFlag(int vipFlag) {
        this.vipFlag = vipFlag;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }
}
