/*
 * Carries the full profile of one investor: identity and contact details, investment preferences
 * both as raw values and as display names, and free-text history, scope and intro. It also links
 * the investor to an institution through its code and name. Getters and setters pass the public
 * fields through unchanged, except the two preference getters, which turn null or empty into an
 * empty string. toString covers most fields but leaves out joinFlag, investCategoryName and
 * investTurnName, so those never appear in its output.
 */
package com.rendanex.ztl.vo;

import android.text.TextUtils;

public class InvestorInfo {

    public String investorCode;
    public String realname;  //真实姓名
    public String telephone;  //手机号
    public int sex;  //枚举数字   0：男 1：女
    public String profilePhotoUrl;  //头像
    public String email;  //邮箱
    public String wechatNumber;  //微信号
    public String investCategory;   //投资领域
    public String investTurn;  //投资轮次
    public String investHistory;    //投资经历
    public String investScope;   //擅长领域及投资风格
    public String businessCardUrl;   //名片信息
    public String investmentCode;  // 所属机构code
    public String investmentName;    //所属机构名称
    public String investmentPosition;  //机构内职位
    public String resumes;  //简介
    /**
     * No encoding is defined for this flag here; as an int it reads 0 until set.
     */
    public int joinFlag;
    public String memberCode; //会员号

    /**
     * Separate from investCategory: setting one never updates the other, so callers that need both
     * must fill each. The same holds for investTurnName and investTurn.
     */
    public String investCategoryName;//投资领域名称
    public String investTurnName;  //投资轮次名称

    public String getBusinessCardUrl() {
        return businessCardUrl;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Unlike Investor.getInvestCategory, the fallback here is an empty string rather than
     * placeholder text, so a missing category shows as blank. Both null and "" give "".
     */
    public String getInvestCategory() {
        if (!TextUtils.isEmpty(investCategory)) {
            return investCategory;
        }
        return "";
    }

    /**
     * No fallback: this returns null when the name was never set, even if investCategory has a
     * value.
     */
    public String getInvestCategoryName() {
        return investCategoryName;
    }

    public String getInvestHistory() {
        return investHistory;
    }

    public String getInvestScope() {
        return investScope;
    }

    /**
     * Follows the same null-to-empty rule as getInvestCategory, so callers can concatenate or
     * compare the result without a null check.
     */
    public String getInvestTurn() {
        if (!TextUtils.isEmpty(investTurn)) {
            return investTurn;
        }
        return "";
    }

    /**
     * investTurnName has no such fallback and may still return null.
     */
    public String getInvestTurnName() {
        return investTurnName;
    }

    public String getInvestmentCode() {
        return investmentCode;
    }

    public String getInvestmentName() {
        return investmentName;
    }

    public String getInvestmentPosition() {
        return investmentPosition;
    }

    public String getInvestorCode() {
        return investorCode;
    }

    public int getJoinFlag() {
        return joinFlag;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public String getRealname() {
        return realname;
    }

    public String getResumes() {
        return resumes;
    }

    public int getSex() {
        return sex;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getWechatNumber() {
        return wechatNumber;
    }

    public void setBusinessCardUrl(String businessCardUrl) {
        this.businessCardUrl = businessCardUrl;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInvestCategory(String investCategory) {
        this.investCategory = investCategory;
    }

    public void setInvestCategoryName(String investCategoryName) {
        this.investCategoryName = investCategoryName;
    }

    public void setInvestHistory(String investHistory) {
        this.investHistory = investHistory;
    }

    public void setInvestScope(String investScope) {
        this.investScope = investScope;
    }

    public void setInvestTurn(String investTurn) {
        this.investTurn = investTurn;
    }

    public void setInvestTurnName(String investTurnName) {
        this.investTurnName = investTurnName;
    }

    public void setInvestmentCode(String investmentCode) {
        this.investmentCode = investmentCode;
    }

    public void setInvestmentName(String investmentName) {
        this.investmentName = investmentName;
    }

    public void setInvestmentPosition(String investmentPosition) {
        this.investmentPosition = investmentPosition;
    }

    public void setInvestorCode(String investorCode) {
        this.investorCode = investorCode;
    }

    public void setJoinFlag(int joinFlag) {
        this.joinFlag = joinFlag;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setResumes(String resumes) {
        this.resumes = resumes;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setWechatNumber(String wechatNumber) {
        this.wechatNumber = wechatNumber;
    }

    /**
     * Fields are printed raw, so investCategory prints as null here even though its getter returns
     * "".
     */
    @Override
    public String toString() {
        return "InvestorInfo{" +
                "investorCode='" + investorCode + '\'' +
                ", realname='" + realname + '\'' +
                ", telephone='" + telephone + '\'' +
                ", sex=" + sex +
                ", profilePhotoUrl='" + profilePhotoUrl + '\'' +
                ", email='" + email + '\'' +
                ", wechatNumber='" + wechatNumber + '\'' +
                ", investCategory='" + investCategory + '\'' +
                ", investTurn='" + investTurn + '\'' +
                ", investHistory='" + investHistory + '\'' +
                ", investScope='" + investScope + '\'' +
                ", businessCardUrl='" + businessCardUrl + '\'' +
                ", investmentCode='" + investmentCode + '\'' +
                ", investmentName='" + investmentName + '\'' +
                ", investmentPosition='" + investmentPosition + '\'' +
                ", resumes='" + resumes + '\'' +
                ", memberCode='" + memberCode + '\'' +
                '}';
    }
}
