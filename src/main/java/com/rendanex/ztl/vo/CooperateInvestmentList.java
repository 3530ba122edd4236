/*
 * Holds one list entry naming a company by code and name, with a frequency and a logo URL, all
 * public Strings with plain getters and setters.
 */
package com.rendanex.ztl.vo;

public class CooperateInvestmentList {
    //公司标识
    public String investmentCode;
    //公司名称
    public String companyName;
    //频次
    public String frequency;
    //公司logo
    public String companyLogoUrl;

    public String getCompanyLogoUrl() {
        return companyLogoUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Frequency is kept as text, so comparing or sorting by it is a string comparison: "10" sorts
     * before "9".
     */
    public String getFrequency() {
        return frequency;
    }

    public String getInvestmentCode() {
        return investmentCode;
    }

    public void setCompanyLogoUrl(String companyLogoUrl) {
        this.companyLogoUrl = companyLogoUrl;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setInvestmentCode(String investmentCode) {
        this.investmentCode = investmentCode;
    }
}
