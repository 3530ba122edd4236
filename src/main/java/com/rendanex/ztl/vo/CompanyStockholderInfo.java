/*
 * Describes one shareholder of a company: the company code, shareholder name, capital contributed
 * and ownership ratio. It extends Stockholder and overrides its accessors so they read and write
 * the fields declared here.
 */
package com.rendanex.ztl.vo;

public class CompanyStockholderInfo extends Stockholder {
    //公司编码
    public String companyCode;
    //股东名称
    public String stockholderName;
    //出资金额
    public double investCaption;
    //持股比例
    public double stockRatio;

    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * Because these overrides use this class's own fields, a caller holding a Stockholder
     * reference still gets these values through the getters.
     */
    @Override
    public double getInvestCaption() {
        return investCaption;
    }

    @Override
    public double getStockRatio() {
        return stockRatio;
    }

    @Override
    public String getStockholderName() {
        return stockholderName;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    @Override
    public void setInvestCaption(double investCaption) {
        this.investCaption = investCaption;
    }

    @Override
    public void setStockRatio(double stockRatio) {
        this.stockRatio = stockRatio;
    }

    @Override
    public void setStockholderName(String stockholderName) {
        this.stockholderName = stockholderName;
    }

    @Override
    public String toString() {
        // Prints only the four fields declared in this class.
        return "CompanyStockholderInfo{" +
                "companyCode='" + companyCode + '\'' +
                ", stockholderName='" + stockholderName + '\'' +
                ", investCaption=" + investCaption +
                ", stockRatio=" + stockRatio +
                '}';
    }
}
