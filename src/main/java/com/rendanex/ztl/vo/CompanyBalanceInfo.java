/*
 * Carries one company's balance-sheet totals for one period, plus who created and last updated the
 * record and when. Every field is public, so code can read or write it directly as well as through
 * the getters and setters, which only copy values in and out. Nothing here computes or checks any
 * figure; each total is stored exactly as given.
 */
package com.rendanex.ztl.vo;

public class CompanyBalanceInfo {

    //公司编号
    public String companyCode;
    //日期
    public String specificYm;
    //流动资产合计
    public double totcurrasset;
    //非流动资产合并
    public double totalnoncassets;
    //资产总计
    public double totasset;
    //流动负债合并
    public double totalcurrliab;
    //非流动负债合并
    public double totalnoncliab;
    //负债合计
    public double totliab;
    //所有者权益合计
    public double righaggr;
    /**
     * This field has no label and is never combined with the other totals. Like every double
     * field, it reads 0.0 until set, so an unset value and a true zero look the same.
     */
    public double totliabsharequi;
    //创建时间
    public long createTime;
    //创建用户
    public String createUser;
    //更新时间
    public long updateTime;
    //更新用户
    public String updateUser;

    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * Returns a primitive long, so a record whose time was never set yields 0 rather than null.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public double getRighaggr() {
        return righaggr;
    }

    public String getSpecificYm() {
        return specificYm;
    }

    public double getTotalcurrliab() {
        return totalcurrliab;
    }

    public double getTotalnoncassets() {
        return totalnoncassets;
    }

    public double getTotalnoncliab() {
        return totalnoncliab;
    }

    public double getTotasset() {
        return totasset;
    }

    public double getTotcurrasset() {
        return totcurrasset;
    }

    public double getTotliab() {
        return totliab;
    }

    public double getTotliabsharequi() {
        return totliabsharequi;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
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

    public void setRighaggr(double righaggr) {
        this.righaggr = righaggr;
    }

    public void setSpecificYm(String specificYm) {
        this.specificYm = specificYm;
    }

    public void setTotalcurrliab(double totalcurrliab) {
        this.totalcurrliab = totalcurrliab;
    }

    public void setTotalnoncassets(double totalnoncassets) {
        this.totalnoncassets = totalnoncassets;
    }

    public void setTotalnoncliab(double totalnoncliab) {
        this.totalnoncliab = totalnoncliab;
    }

    /**
     * Sets only the grand total and does not add up totcurrasset and totalnoncassets. After
     * setTotcurrasset(100) and setTotalnoncassets(50), totasset still holds whatever was set last,
     * not 150.
     */
    public void setTotasset(double totasset) {
        this.totasset = totasset;
    }

    public void setTotcurrasset(double totcurrasset) {
        this.totcurrasset = totcurrasset;
    }

    public void setTotliab(double totliab) {
        this.totliab = totliab;
    }

    public void setTotliabsharequi(double totliabsharequi) {
        this.totliabsharequi = totliabsharequi;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order. String fields are wrapped in single quotes even
        // when null, so a missing companyCode prints as companyCode='null', the same as the text
        // "null".
        return "CompanyBalanceInfo{" +
                "companyCode='" + companyCode + '\'' +
                ", specificYm='" + specificYm + '\'' +
                ", totcurrasset=" + totcurrasset +
                ", totalnoncassets=" + totalnoncassets +
                ", totasset=" + totasset +
                ", totalcurrliab=" + totalcurrliab +
                ", totalnoncliab=" + totalnoncliab +
                ", totliab=" + totliab +
                ", righaggr=" + righaggr +
                ", totliabsharequi=" + totliabsharequi +
                ", createTime=" + createTime +
                ", createUser='" + createUser + '\'' +
                ", updateTime=" + updateTime +
                ", updateUser='" + updateUser + '\'' +
                '}';
    }
}
