/*
 * Holds two CompanyBalanceInfo values as data0 and data1; the fields are public, so callers may
 * skip the accessors, and both start null.
 */
package com.rendanex.ztl.vo;

public class WrapperCompanyBalanceInfo {
    public CompanyBalanceInfo data0;
    public CompanyBalanceInfo data1;

    public CompanyBalanceInfo getData0() {
        return data0;
    }

    public CompanyBalanceInfo getData1() {
        return data1;
    }

    public void setData0(CompanyBalanceInfo data0) {
        this.data0 = data0;
    }

    public void setData1(CompanyBalanceInfo data1) {
        this.data1 = data1;
    }
}
