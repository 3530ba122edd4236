/*
 * Records one financing event for a company: when it happened, the round, the amount, the
 * investors and a report link, plus creation and update stamps. The class only stores values. Its
 * getters and setters copy them in and out of public fields, and toString dumps them for logging.
 */
package com.rendanex.ztl.vo;

public class CompanyFinancingHistoryInfo {
    //序号
    public String id;
    //公司编码
    public String companyCode;
    //发生时间
    public long occurredTime;
    //融资轮次
    public String investTurn;
    //融资金额
    public String investAmount;
    //投资人
    public String investor;
    //报告链接
    public String reportLink;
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

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    /**
     * The id is a String, so ordering by it compares text: "10" sorts before "9".
     */
    public String getId() {
        return id;
    }

    /**
     * The amount is kept as free text, not a number, so summing or sorting amounts needs parsing
     * by the caller; any text passes through unchanged.
     */
    public String getInvestAmount() {
        return investAmount;
    }

    public String getInvestTurn() {
        return investTurn;
    }

    public String getInvestor() {
        return investor;
    }

    /**
     * A primitive long: an event whose time was never set reports 0, which sorts before every
     * positive time.
     */
    public long getOccurredTime() {
        return occurredTime;
    }

    public String getReportLink() {
        return reportLink;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setInvestAmount(String investAmount) {
        this.investAmount = investAmount;
    }

    public void setInvestTurn(String investTurn) {
        this.investTurn = investTurn;
    }

    public void setInvestor(String investor) {
        this.investor = investor;
    }

    public void setOccurredTime(long occurredTime) {
        this.occurredTime = occurredTime;
    }

    public void setReportLink(String reportLink) {
        this.reportLink = reportLink;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    @Override
    public String toString() {
        // Fields appear in alphabetical order, not declaration order. String values are
        // single-quoted even when null (id='null'), while occurredTime and the two stamps print as
        // bare numbers.
        return "CompanyFinancingHistoryInfo{" +
                "companyCode='" + companyCode + '\'' +
                ", createTime=" + createTime +
                ", createUser='" + createUser + '\'' +
                ", id='" + id + '\'' +
                ", investAmount='" + investAmount + '\'' +
                ", investTurn='" + investTurn + '\'' +
                ", investor='" + investor + '\'' +
                ", occurredTime=" + occurredTime +
                ", reportLink='" + reportLink + '\'' +
                ", updateTime=" + updateTime +
                ", updateUser='" + updateUser + '\'' +
                '}';
    }
}
