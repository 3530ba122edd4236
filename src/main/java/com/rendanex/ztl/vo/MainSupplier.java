/*
 * Records one main supplier of a company with the same shape as MainCustomer: supplier name and
 * description, the company's code, the creator and the creation time. Fields are public and each
 * accessor passes one straight through, so nothing here rejects duplicate ids or blank names.
 */
package com.rendanex.ztl.vo;

public class MainSupplier {

    public String companyCode;
    /**
     * A raw long that reads 0 until set; any date formatting is left to the caller.
     */
    public long createTime;
    public String createUser;
    public String id;
    public String mainSupplierDescription;
    public String mainSupplierName;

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

    public String getMainSupplierDescription() {
        return mainSupplierDescription;
    }

    public String getMainSupplierName() {
        return mainSupplierName;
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

    public void setMainSupplierDescription(String mainSupplierDescription) {
        this.mainSupplierDescription = mainSupplierDescription;
    }

    public void setMainSupplierName(String mainSupplierName) {
        this.mainSupplierName = mainSupplierName;
    }
}
