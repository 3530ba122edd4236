/*
 * Records one change to an integral balance: the amount, its type and source, the balance before
 * and after, a related code, a remark, and who created it and when. Fields are public with plain
 * accessors, and toString prints every field. No method checks that integralNumberAfter equals
 * integralNumberBefore plus or minus integralNumber.
 */
package com.rendanex.ztl.vo;

public class ScoreInfo {

    /**
     * integralNumber is an int while the before and after balances are longs, so a single change
     * is narrower than the totals it moves between.
     */
    public int integralNumber;
    /**
     * integralType, integralSource and type are raw ints whose meanings are not defined here.
     */
    public int integralType;
    public int integralSource;
    public String remark;
    public long integralNumberBefore;
    public long integralNumberAfter;
    public String relationCode;
    public int type;
    public long createTime;
    public String createUser;

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public int getIntegralNumber() {
        return integralNumber;
    }

    public long getIntegralNumberAfter() {
        return integralNumberAfter;
    }

    public long getIntegralNumberBefore() {
        return integralNumberBefore;
    }

    public int getIntegralSource() {
        return integralSource;
    }

    public int getIntegralType() {
        return integralType;
    }

    public String getRelationCode() {
        return relationCode;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setIntegralNumber(int integralNumber) {
        this.integralNumber = integralNumber;
    }

    public void setIntegralNumberAfter(long integralNumberAfter) {
        this.integralNumberAfter = integralNumberAfter;
    }

    public void setIntegralNumberBefore(long integralNumberBefore) {
        this.integralNumberBefore = integralNumberBefore;
    }

    public void setIntegralSource(int integralSource) {
        this.integralSource = integralSource;
    }

    public void setIntegralType(int integralType) {
        this.integralType = integralType;
    }

    public void setRelationCode(String relationCode) {
        this.relationCode = relationCode;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not; a null String still gets
        // the quotes, so an unset remark prints as remark='null'.
        return "ScoreInfo{" +
                "integralNumber=" + integralNumber +
                ", integralType=" + integralType +
                ", integralSource=" + integralSource +
                ", remark='" + remark + '\'' +
                ", integralNumberBefore=" + integralNumberBefore +
                ", integralNumberAfter=" + integralNumberAfter +
                ", relationCode='" + relationCode + '\'' +
                ", type=" + type +
                ", createTime=" + createTime +
                ", createUser='" + createUser + '\'' +
                '}';
    }
}
