/*
 * Holds a set of stored financial ratios for one company and period, keyed by an id and a company
 * code. Nothing here derives a ratio from other figures; each value is read and written exactly as
 * supplied.
 */
package com.rendanex.ztl.vo;

/**
 * With no toString override, logging an instance shows the class name and hash code, not these
 * ratios.
 */
public class CompanyProfitAnalysisInfo {
    //主键ID
    public String id;
    //公司编号
    public String companyCode;
    //特定年月
    public String specificYm;
    //毛利率(%)
    public double grossProfitRatio;
    //净资产收益率(%)
    public double returnEquityRatio;
    //资产负债率(%)
    public double assetLiabilityRatio;
    //存货周转率
    public double inventoryTurnoverRatio;

    public double getAssetLiabilityRatio() {
        return assetLiabilityRatio;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public double getGrossProfitRatio() {
        return grossProfitRatio;
    }

    public String getId() {
        return id;
    }

    public double getInventoryTurnoverRatio() {
        return inventoryTurnoverRatio;
    }

    public double getReturnEquityRatio() {
        return returnEquityRatio;
    }

    public String getSpecificYm() {
        return specificYm;
    }

    public void setAssetLiabilityRatio(double assetLiabilityRatio) {
        this.assetLiabilityRatio = assetLiabilityRatio;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setGrossProfitRatio(double grossProfitRatio) {
        this.grossProfitRatio = grossProfitRatio;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInventoryTurnoverRatio(double inventoryTurnoverRatio) {
        this.inventoryTurnoverRatio = inventoryTurnoverRatio;
    }

    public void setReturnEquityRatio(double returnEquityRatio) {
        this.returnEquityRatio = returnEquityRatio;
    }

    /**
     * The period is a plain String with no format check, so any text is accepted.
     */
    public void setSpecificYm(String specificYm) {
        this.specificYm = specificYm;
    }
}
