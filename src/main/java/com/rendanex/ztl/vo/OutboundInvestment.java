/*
 * Carries one outward investment record as mutable data, with a getter and setter per field that
 * return or assign it unchanged. Amount, registered capital, shareholding ratio and occurred time
 * are all held as Strings, so any arithmetic, comparison or date handling needs parsing by the
 * caller. createTime is the only numeric field.
 */
package com.rendanex.ztl.vo;

/**
 * @description:对外投资
 */
public class OutboundInvestment {

    public String amount; //投资金额
    public String companyCode;//投资公司code
    public String companyLogoUrl;//投资公司logo
    public String companyName;//投资公司简称
    /**
     * createTime defaults to 0 when unset, while every String field here defaults to null.
     */
    public long createTime;//创建时间
    public String createUser;//创建人编号
    public String id;//id
    public String investTurn;//最新融资轮次
    /**
     * investmentNames is a single String rather than a list, and nothing in this class splits or
     * joins it.
     */
    public String investmentNames;
    public String occurredTime; //投资时间
    public String registeredCapital; //投资公司注册资金
    public String shareholdingRatio;//持股比例

    public String getAmount() {
        return amount;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyLogoUrl() {
        return companyLogoUrl;
    }

    public String getCompanyName() {
        return companyName;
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

    public String getInvestTurn() {
        return investTurn;
    }

    public String getInvestmentNames() {
        return investmentNames;
    }

    public String getOccurredTime() {
        return occurredTime;
    }

    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public String getShareholdingRatio() {
        return shareholdingRatio;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyLogoUrl(String companyLogoUrl) {
        this.companyLogoUrl = companyLogoUrl;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public void setInvestTurn(String investTurn) {
        this.investTurn = investTurn;
    }

    public void setInvestmentNames(String investmentNames) {
        this.investmentNames = investmentNames;
    }

    public void setOccurredTime(String occurredTime) {
        this.occurredTime = occurredTime;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public void setShareholdingRatio(String shareholdingRatio) {
        this.shareholdingRatio = shareholdingRatio;
    }
}
