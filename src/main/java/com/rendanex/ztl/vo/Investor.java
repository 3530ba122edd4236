/*
 * Describes one investor person through contact, profile and investment-preference text fields.
 * Accessors read and write the public fields directly, with one exception: getInvestCategory
 * replaces a null or empty category with fixed placeholder text, so display code gets a non-empty
 * string. toString lists every field with its raw value, so it shows null where that getter would
 * show the placeholder.
 */
package com.rendanex.ztl.vo;

import android.text.TextUtils;

public class Investor {

    public String investorCode;//投资人号
    public String realname;//真实姓名
    public String telephone;//手机号

    /**
     * Plain int with no encoding defined in this class; it reads 0 when unset.
     */
    public int sex;//性别

    public String profilePhotoUrl;//头像路径
    public String email;//电子邮箱
    public String wechatNumber;//微信号

    public String investCategory;//投资领域
    public String investTurn;//投资轮次
    public String investmentPosition;//投资机构职位名称

    public String companyName;//公司名称

    public String getCompanyName() {
        return companyName;
    }

    public String getEmail() {
        return email;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either one falls through to the
     * placeholder. A value made of a single space is not empty and is returned as is.
     */
    public String getInvestCategory() {

        if (!TextUtils.isEmpty(investCategory)) {
            return investCategory;
        }
        return "暂无";
    }

    public String getInvestTurn() {
        return investTurn;
    }

    public String getInvestmentPosition() {
        return investmentPosition;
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

    public String getTelephone() {
        return telephone;
    }

    public String getWechatNumber() {
        return wechatNumber;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Stores the value unchanged, so the placeholder is only substituted on read and never written
     * into the field.
     */
    public void setInvestCategory(String investCategory) {
        this.investCategory = investCategory;
    }

    public void setInvestTurn(String investTurn) {
        this.investTurn = investTurn;
    }

    public void setInvestmentPosition(String investmentPosition) {
        this.investmentPosition = investmentPosition;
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

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setWechatNumber(String wechatNumber) {
        this.wechatNumber = wechatNumber;
    }

    /**
     * Built by string concatenation, so a null field appears as the word null inside the quotes,
     * for example realname='null'.
     */
    @Override
    public String toString() {
        return "Investor{" +
                "investorCode='" + investorCode + '\'' +
                ", realname='" + realname + '\'' +
                ", telephone='" + telephone + '\'' +
                ", sex=" + sex +
                ", profilePhotoUrl='" + profilePhotoUrl + '\'' +
                ", email='" + email + '\'' +
                ", wechatNumber='" + wechatNumber + '\'' +
                ", investCategory='" + investCategory + '\'' +
                ", investTurn='" + investTurn + '\'' +
                ", investmentPosition='" + investmentPosition + '\'' +
                ", companyName='" + companyName + '\'' +
                '}';
    }
}
