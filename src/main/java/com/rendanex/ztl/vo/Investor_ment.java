/*
 * Combines an investor's personal fields with those of the company they belong to (name, code,
 * position, logo, founding time, credit code) in one flat record. Every accessor is a direct read
 * or write of the matching public field, with no fallback values. So, unlike
 * Investor.getInvestCategory, a missing category comes back as null. Unset numbers, sex and
 * foundingTime, stay 0.
 */
package com.rendanex.ztl.vo;

public class Investor_ment {

    public String investorCode;//投资人号
    public String realname;//真实姓名
    public String telephone;//手机号

    public int sex;//性别

    public String profilePhotoUrl;//头像路径
    public String email;//电子邮箱
    public String wechatNumber;//微信号

    public String investCategory;//投资领域
    public String investTurn;//投资轮次

    public String companyPosition;//职位
    public String companyName;//公司名称
    public String investmentCode;//公司code
    /**
     * Stored as a raw long with no unit conversion. A 0 here can mean either unset or a value that
     * was actually given as 0.
     */
    public long foundingTime;//成立时间
    public String companyLogoUrl;//公司logo
    /**
     * Kept as a String, so any leading zeros or letters in the code are preserved exactly as
     * given.
     */
    public String socialCreditCode;//社会信用编码

    public String getCompanyLogoUrl() {
        return companyLogoUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyPosition() {
        return companyPosition;
    }

    public String getEmail() {
        return email;
    }

    public long getFoundingTime() {
        return foundingTime;
    }

    /**
     * Returns the raw field, null included, so display code must supply its own fallback.
     */
    public String getInvestCategory() {
        return investCategory;
    }

    public String getInvestTurn() {
        return investTurn;
    }

    public String getInvestmentCode() {
        return investmentCode;
    }

    public String getInvestorCode() {
        return investorCode;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public String getRealname() {
        return realname;
    }

    public int getSex() {
        return sex;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    /**
     * Returned exactly as stored; no format or length check is applied on either set or get.
     */
    public String getTelephone() {
        return telephone;
    }

    public String getWechatNumber() {
        return wechatNumber;
    }

    public void setCompanyLogoUrl(String companyLogoUrl) {
        this.companyLogoUrl = companyLogoUrl;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyPosition(String companyPosition) {
        this.companyPosition = companyPosition;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFoundingTime(long foundingTime) {
        this.foundingTime = foundingTime;
    }

    public void setInvestCategory(String investCategory) {
        this.investCategory = investCategory;
    }

    public void setInvestTurn(String investTurn) {
        this.investTurn = investTurn;
    }

    public void setInvestmentCode(String investmentCode) {
        this.investmentCode = investmentCode;
    }

    public void setInvestorCode(String investorCode) {
        this.investorCode = investorCode;
    }

    public void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setWechatNumber(String wechatNumber) {
        this.wechatNumber = wechatNumber;
    }
}
