/*
 * Pairs two CompanyProfitForecastInfo values as data0 and data1; the fields are public, so callers
 * may bypass the getters and setters, and both start null.
 */
package com.rendanex.ztl.vo;

public class WrapperCompanyProfitForecastInfo {
    public CompanyProfitForecastInfo data0;
    public CompanyProfitForecastInfo data1;

    public CompanyProfitForecastInfo getData0() {
        return data0;
    }

    public CompanyProfitForecastInfo getData1() {
        return data1;
    }

    public void setData0(CompanyProfitForecastInfo data0) {
        this.data0 = data0;
    }

    public void setData1(CompanyProfitForecastInfo data1) {
        this.data1 = data1;
    }
}
