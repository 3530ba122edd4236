/*
 * Holds two CompanyProfitInfo values as data0 and data1; the fields are public, so callers may
 * skip the accessors, and both start null.
 */
package com.rendanex.ztl.vo;

public class WrapperCompanyProfitInfo {
    public CompanyProfitInfo data0;
    public CompanyProfitInfo data1;


    public CompanyProfitInfo getData0() {
        return data0;
    }

    public CompanyProfitInfo getData1() {
        return data1;
    }

    public void setData0(CompanyProfitInfo data0) {
        this.data0 = data0;
    }

    public void setData1(CompanyProfitInfo data1) {
        this.data1 = data1;
    }
}
