/*
 * Describes one investment institution: its code, name, description, logo, founding time, phone
 * and how many projects it took part in. Plain public fields with accessors that pass values
 * through unchanged.
 */
package com.rendanex.ztl.vo;

public class IndustryInvestment {
    public String investmentCode;//机构ID
    public String companyDescription;//说明
    public String companyLogoUrl;//投资机构的logoURL
    public String companyName;//公司名称
    /**
     * A long with no unit set by this class; a record that was never set reads 0.
     */
    public long foundingTime;//成立时间
    /**
     * Held as a String, so leading zeros and symbols such as + or - are kept.
     */
    public String telephone;//联系方式
    /**
     * Defaults to 0; the class never derives it from any list and only stores what a caller sets.
     */
    public int investCount;//投资机构参与项目数量

    public String getCompanyDescription() {
        return companyDescription;
    }

    public String getCompanyLogoUrl() {
        return companyLogoUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public long getFoundingTime() {
        return foundingTime;
    }

    public int getInvestCount() {
        return investCount;
    }

    public String getInvestmentCode() {
        return investmentCode;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setCompanyDescription(String companyDescription) {
        this.companyDescription = companyDescription;
    }

    public void setCompanyLogoUrl(String companyLogoUrl) {
        this.companyLogoUrl = companyLogoUrl;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setFoundingTime(long foundingTime) {
        this.foundingTime = foundingTime;
    }

    public void setInvestCount(int investCount) {
        this.investCount = investCount;
    }

    public void setInvestmentCode(String investmentCode) {
        this.investmentCode = investmentCode;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
