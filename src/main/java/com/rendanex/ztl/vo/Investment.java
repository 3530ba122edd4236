/*
 * Holds one investor company profile as plain mutable data: identity and registration fields,
 * contact details, photo and logo URLs, investing category, turn, scope and history text, a member
 * count, and create and update fields. Every field is public, and each getter and setter only
 * reads or assigns it, with no checks. Time fields are longs that read 0 until set, while text
 * fields read null. toString builds a one-line description that leaves out the three fields
 * declared last.
 */
package com.rendanex.ztl.vo;

public class Investment {

    /**
     * Separate from the plain code field; nothing here derives one from the other or keeps them in
     * step.
     */
    public String investmentCode;
    public String companyName;
    public String socialCreditCode;
    public String legalPerson;
    public String telephone;
    public String profilePhotoUrl;
    /**
     * A long here, while InvestLatestProject stores foundingTime as a String. Moving a value
     * between the two needs a conversion outside this class.
     */
    public long foundingTime;
    public String companyPosition;
    public String investCategory;
    public String investTurn;
    public String code;
    /**
     * Any int is accepted and the default is 0; no set of allowed values is checked here.
     */
    public int companyNatureCode;
    /**
     * createTime and updateTime are independent. Calling other setters does not advance
     * updateTime, and no ordering between the two is enforced.
     */
    public long createTime;
    public String createUser;
    public long updateTime;
    public String updateUser;
    public String contact;
    public String investHistory;
    /**
     * A single String, not a list of InvestScope objects; this class does not parse or split it.
     */
    public String investScope;
    /**
     * Starts at 0 and accepts any int, including a negative one.
     */
    public int memberCount;
    public String companyLogoUrl;
    public String companyDescription;

    public String getCompanyDescription() {
        return companyDescription;
    }

    public void setCompanyDescription(String companyDescription) {
        this.companyDescription = companyDescription;
    }

    public String getCompanyLogoUrl() {
        return companyLogoUrl;
    }

    public void setCompanyLogoUrl(String companyLogoUrl) {
        this.companyLogoUrl = companyLogoUrl;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getInvestmentCode() {
        return investmentCode;
    }

    public void setInvestmentCode(String investmentCode) {
        this.investmentCode = investmentCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }

    public long getFoundingTime() {
        return foundingTime;
    }

    public void setFoundingTime(long foundingTime) {
        this.foundingTime = foundingTime;
    }

    public String getCompanyPosition() {
        return companyPosition;
    }

    public void setCompanyPosition(String companyPosition) {
        this.companyPosition = companyPosition;
    }

    public String getInvestCategory() {
        return investCategory;
    }

    public void setInvestCategory(String investCategory) {
        this.investCategory = investCategory;
    }

    public String getInvestTurn() {
        return investTurn;
    }

    public void setInvestTurn(String investTurn) {
        this.investTurn = investTurn;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getCompanyNatureCode() {
        return companyNatureCode;
    }

    public void setCompanyNatureCode(int companyNatureCode) {
        this.companyNatureCode = companyNatureCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getInvestHistory() {
        return investHistory;
    }

    public void setInvestHistory(String investHistory) {
        this.investHistory = investHistory;
    }

    public String getInvestScope() {
        return investScope;
    }

    public void setInvestScope(String investScope) {
        this.investScope = investScope;
    }

    @Override
    public String toString() {
        // Prints the first nineteen fields in declaration order and omits memberCount,
        // companyLogoUrl and companyDescription. A null string field shows in quotes, so an unset
        // telephone appears as telephone='null'.
        return "Investment{" +
                "investmentCode='" + investmentCode + '\'' +
                ", companyName='" + companyName + '\'' +
                ", socialCreditCode='" + socialCreditCode + '\'' +
                ", legalPerson='" + legalPerson + '\'' +
                ", telephone='" + telephone + '\'' +
                ", profilePhotoUrl='" + profilePhotoUrl + '\'' +
                ", foundingTime=" + foundingTime +
                ", companyPosition='" + companyPosition + '\'' +
                ", investCategory='" + investCategory + '\'' +
                ", investTurn='" + investTurn + '\'' +
                ", code='" + code + '\'' +
                ", companyNatureCode=" + companyNatureCode +
                ", createTime=" + createTime +
                ", createUser='" + createUser + '\'' +
                ", updateTime=" + updateTime +
                ", updateUser='" + updateUser + '\'' +
                ", contact='" + contact + '\'' +
                ", investHistory='" + investHistory + '\'' +
                ", investScope='" + investScope + '\'' +
                '}';
    }
}
