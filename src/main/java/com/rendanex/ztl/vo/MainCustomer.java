/*
 * Records one main customer of a company: the customer's name and description, the owning
 * company's code, and who created the record and when. Each accessor reads or writes one public
 * field directly and no field is checked. createTime is a raw long left at 0 until set.
 */
package com.rendanex.ztl.vo;

public class MainCustomer {

    public String companyCode;
    /**
     * No unit is applied here; the value is stored and returned exactly as given.
     */
    public long createTime;
    public String createUser;
    public String id;
    public String mainCustomerDescription;
    public String mainCustomerName;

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

    public String getMainCustomerDescription() {
        return mainCustomerDescription;
    }

    public String getMainCustomerName() {
        return mainCustomerName;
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

    public void setMainCustomerDescription(String mainCustomerDescription) {
        this.mainCustomerDescription = mainCustomerDescription;
    }

    public void setMainCustomerName(String mainCustomerName) {
        this.mainCustomerName = mainCustomerName;
    }
}
