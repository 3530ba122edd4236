/*
 * Carries one company record: string fields for names, codes, contact details and address, a long
 * foundingTime and an int voteCount, each behind a plain getter and setter. toString renders all
 * twelve fields in one line.
 */
package com.rendanex.ztl.vo;

/**
 * Describe: 药品转让公司
 */

public class TransferCompany {

    /**
     * The fields are public, so they can be read or written directly as well as through the
     * accessors. Neither path validates values.
     */
    public String companyName;
    /**
     * Stored as a bare long with no unit conversion here. toString prints the number as is.
     */
    public long foundingTime;
    public String industryCategory;
    public String legalPerson;
    public String mainBusiness;
    public String projectCode;
    public String projectImageUrl;
    public String projectName;
    public String registeredAddress;
    public String socialCreditCode;
    public String telephone;
    /**
     * Starts at 0 until set. setVoteCount stores any int unchanged.
     */
    public int voteCount;

    public String getCompanyName() {
        return companyName;
    }

    public long getFoundingTime() {
        return foundingTime;
    }

    public String getIndustryCategory() {
        return industryCategory;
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

    public String getProjectName() {
        return projectName;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public String getTelephone() {
        return telephone;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setFoundingTime(long foundingTime) {
        this.foundingTime = foundingTime;
    }

    public void setIndustryCategory(String industryCategory) {
        this.industryCategory = industryCategory;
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

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    @Override
    public String toString() {
        // Lists the fields in an order different from their declaration, starting with
        // projectCode. String values are wrapped in single quotes. An unset one prints as 'null',
        // because Java string concatenation turns null into that text, so it cannot be told apart
        // from a stored literal "null". foundingTime and voteCount are printed unquoted.
        return "TransferCompany{" +
                "projectCode='" + projectCode + '\'' +
                ", projectImageUrl='" + projectImageUrl + '\'' +
                ", projectName='" + projectName + '\'' +
                ", companyName='" + companyName + '\'' +
                ", socialCreditCode='" + socialCreditCode + '\'' +
                ", legalPerson='" + legalPerson + '\'' +
                ", telephone='" + telephone + '\'' +
                ", mainBusiness='" + mainBusiness + '\'' +
                ", foundingTime=" + foundingTime +
                ", industryCategory='" + industryCategory + '\'' +
                ", registeredAddress='" + registeredAddress + '\'' +
                ", voteCount=" + voteCount +
                '}';
    }
}
