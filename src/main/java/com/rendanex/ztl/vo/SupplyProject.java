/*
 * Holds one supply record: an id, a company code, a name, a location, a date, an amount, a product
 * name, a completion flag and creation details. Fields are public with pass-through getters and
 * setters, and toString prints them all in declaration order.
 */
package com.rendanex.ztl.vo;

/*
     项目或课题的供货项目数据实体类
 */
public class SupplyProject {

    public String id;
    public String companyCode;
    public String supplyProjectName;
    public String supplyProjectLocation;
    /**
     * The date is a long while the amount on the next line is a String, so the amount is neither
     * parsed nor summable here and keeps whatever text was set.
     */
    public long supplyProjectDate;
    public String supplyProjectAmount;
    public String createUser;
    public long createTime;
    /**
     * An int flag with no allowed values enforced; it reads 0 when unset, so 0 cannot be told
     * apart from a missing value.
     */
    public int completeFlag;
    public String productName;

    public String getCompanyCode() {
        return companyCode;
    }

    public int getCompleteFlag() {
        return completeFlag;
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

    public String getProductName() {
        return productName;
    }

    public String getSupplyProjectAmount() {
        return supplyProjectAmount;
    }

    public long getSupplyProjectDate() {
        return supplyProjectDate;
    }

    public String getSupplyProjectLocation() {
        return supplyProjectLocation;
    }

    public String getSupplyProjectName() {
        return supplyProjectName;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompleteFlag(int completeFlag) {
        this.completeFlag = completeFlag;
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

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSupplyProjectAmount(String supplyProjectAmount) {
        this.supplyProjectAmount = supplyProjectAmount;
    }

    public void setSupplyProjectDate(long supplyProjectDate) {
        this.supplyProjectDate = supplyProjectDate;
    }

    public void setSupplyProjectLocation(String supplyProjectLocation) {
        this.supplyProjectLocation = supplyProjectLocation;
    }

    public void setSupplyProjectName(String supplyProjectName) {
        this.supplyProjectName = supplyProjectName;
    }

    @Override
    public String toString() {
        // Quotes each String field and prints numbers bare, so a null String shows as 'null'.
        // Longs print as plain digits, so a date of 1700000000000 appears unformatted as
        // supplyProjectDate=1700000000000.
        return "SupplyProject{" +
                "id='" + id + '\'' +
                ", companyCode='" + companyCode + '\'' +
                ", supplyProjectName='" + supplyProjectName + '\'' +
                ", supplyProjectLocation='" + supplyProjectLocation + '\'' +
                ", supplyProjectDate=" + supplyProjectDate +
                ", supplyProjectAmount='" + supplyProjectAmount + '\'' +
                ", createUser='" + createUser + '\'' +
                ", createTime=" + createTime +
                ", completeFlag=" + completeFlag +
                ", productName='" + productName + '\'' +
                '}';
    }
}
