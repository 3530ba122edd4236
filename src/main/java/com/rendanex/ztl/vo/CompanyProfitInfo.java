/*
 * Holds one company's net profit and revenue for one period, keyed by an id and company code and
 * stamped with who created and last updated it. The class stores and returns values only. Nothing
 * computes or checks them, and toString renders every field for logging.
 */
package com.rendanex.ztl.vo;

public class CompanyProfitInfo {
    //主键id
    public String id;
    //公司编号
    public String companyCode;
    //特定年月
    public String specificYm;
    //净利润
    public double netprofit;
    //营业收入
    public double bizinco;
    //创建时间
    public long createTime;
    //创建用户
    public String createUser;
    //更新时间
    public long updateTime;
    //更新用户
    public String updateUser;

    /**
     * Revenue is stored apart from netprofit. No code here checks that net profit stays at or
     * below revenue, so any pair of doubles, including negatives, is accepted.
     */
    public double getBizinco() {
        return bizinco;
    }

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

    public double getNetprofit() {
        return netprofit;
    }

    public String getSpecificYm() {
        return specificYm;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setBizinco(double bizinco) {
        this.bizinco = bizinco;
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

    public void setNetprofit(double netprofit) {
        this.netprofit = netprofit;
    }

    public void setSpecificYm(String specificYm) {
        this.specificYm = specificYm;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order, with String values single-quoted, so a null id shows
        // as id='null'. Doubles print in Java's default form, for example 1.5E7 for fifteen
        // million.
        return "CompanyProfitInfo{" +
                "id='" + id + '\'' +
                ", companyCode='" + companyCode + '\'' +
                ", specificYm='" + specificYm + '\'' +
                ", netprofit=" + netprofit +
                ", bizinco=" + bizinco +
                ", createTime=" + createTime +
                ", createUser='" + createUser + '\'' +
                ", updateTime=" + updateTime +
                ", updateUser='" + updateUser + '\'' +
                '}';
    }
}
