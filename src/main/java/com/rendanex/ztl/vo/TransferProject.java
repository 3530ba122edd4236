/*
 * Holds the same twelve fields as TransferCompany, with identical names and types, each exposed
 * through a plain getter and setter. It has no toString override, so printing it gives Object's
 * default class name and hash form. Nothing here converts between it and TransferCompany.
 */
package com.rendanex.ztl.vo;

public class TransferProject {

    /**
     * The fields are public, so values can be set without the setters, and nothing validates them
     * on either path.
     */
    public String companyName;
    /**
     * A primitive long, so the zero default cannot be told apart from an explicit zero.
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
     * An int that starts at 0. setVoteCount stores any value, negatives included, unchanged.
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
}
