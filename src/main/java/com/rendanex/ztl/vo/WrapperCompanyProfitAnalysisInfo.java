/*
 * Pairs two CompanyProfitAnalysisInfo values as data0 and data1; the fields are public, so callers
 * may bypass the getters and setters, and both start null.
 */
package com.rendanex.ztl.vo;

public class WrapperCompanyProfitAnalysisInfo {
    public CompanyProfitAnalysisInfo data0;
    public CompanyProfitAnalysisInfo data1;

    public CompanyProfitAnalysisInfo getData0() {
        return data0;
    }

    public CompanyProfitAnalysisInfo getData1() {
        return data1;
    }

    public void setData0(CompanyProfitAnalysisInfo data0) {
        this.data0 = data0;
    }

    public void setData1(CompanyProfitAnalysisInfo data1) {
        this.data1 = data1;
    }
}
