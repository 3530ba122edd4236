/*
 * Holds one order record keyed by an id and a company code, with a name, a counterpart company, a
 * date, a ratio and creation details, as a mutable bean whose accessors only read and assign
 * fields.
 */
package com.rendanex.ztl.vo;

public class SupplyOrder {
    public String id;
    /**
     * Only a String; no link to a company object is held or checked, so a mismatch with other
     * records goes unnoticed here.
     */
    public String companyCode;
    public String supplyOrderName;
    public String supplyOrderCompany;
    /**
     * Unlike the String dates in other records of this package, this date is a long, so it can be
     * compared or sorted directly; it reads 0 when unset.
     */
    public long supplyOrderDate;
    public double supplyOrderRatio;
    public String createUser;
    public long createTime;

    public String getCompanyCode() {
        return companyCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getId() {
        return id;
    }

    public String getSupplyOrderCompany() {
        return supplyOrderCompany;
    }

    public long getSupplyOrderDate() {
        return supplyOrderDate;
    }

    public String getSupplyOrderName() {
        return supplyOrderName;
    }

    public double getSupplyOrderRatio() {
        return supplyOrderRatio;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSupplyOrderCompany(String supplyOrderCompany) {
        this.supplyOrderCompany = supplyOrderCompany;
    }

    public void setSupplyOrderDate(long supplyOrderDate) {
        this.supplyOrderDate = supplyOrderDate;
    }

    public void setSupplyOrderName(String supplyOrderName) {
        this.supplyOrderName = supplyOrderName;
    }

    public void setSupplyOrderRatio(double supplyOrderRatio) {
        this.supplyOrderRatio = supplyOrderRatio;
    }
}
