/*
 * Holds four text fields tying a company name and an investment code to a position and a business
 * card URL. The accessors only read or assign them, with no checks.
 */
package com.rendanex.ztl.vo;

public class InvestmentInfo {

    public String businessCardUrl;
    public String companyName;
    /**
     * Held as text and not checked against any Investment record here.
     */
    public String investmentCode;
    public String investmentPosition;

    public String getBusinessCardUrl() {
        return businessCardUrl;
    }

    public void setBusinessCardUrl(String businessCardUrl) {
        this.businessCardUrl = businessCardUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getInvestmentCode() {
        return investmentCode;
    }

    public void setInvestmentCode(String investmentCode) {
        this.investmentCode = investmentCode;
    }

    public String getInvestmentPosition() {
        return investmentPosition;
    }

    public void setInvestmentPosition(String investmentPosition) {
        this.investmentPosition = investmentPosition;
    }

    @Override
    public String toString() {
        // Lists all four fields in declaration order. An unset one shows as 'null' inside the
        // quotes, the same as a stored "null" string.
        return "InvestmentInfo{" +
                "businessCardUrl='" + businessCardUrl + '\'' +
                ", companyName='" + companyName + '\'' +
                ", investmentCode='" + investmentCode + '\'' +
                ", investmentPosition='" + investmentPosition + '\'' +
                '}';
    }
}
