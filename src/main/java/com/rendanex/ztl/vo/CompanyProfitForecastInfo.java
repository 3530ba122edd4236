/*
 * Holds one profit forecast row for a company and period: taxable income, income tax, net profit,
 * gross margin, total expense, revenue and a text breakdown of revenue, plus creation and update
 * stamps. All values are stored independently, and no method derives one from another. Public
 * fields and plain accessors move data in and out, and toString renders every field for logging.
 */
package com.rendanex.ztl.vo;

public class CompanyProfitForecastInfo {
    //主键ID
    public String id;
    //公司code
    public String companyCode;
    //特定年月
    public String specificYm;
    //应纳税所得额
    public double taxableIncome;
    //净利润
    public double netProfit;
    //毛利率
    public double grossProfitRatio;
    //总费用
    public double totalExpense;
    //主营业务收入
    public double operatingRevenue;
    //收入构成
    public String revenueComposition;
    //创建时间
    public long createTime;
    //创建用户
    public String createUser;
    //所得税
    public double incomeTax;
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
     * A separate stored value, not computed from operatingRevenue and totalExpense; both may be
     * 0.0 while this ratio is not.
     */
    public double getGrossProfitRatio() {
        return grossProfitRatio;
    }

    public String getId() {
        return id;
    }

    /**
     * Not tied to taxableIncome or netProfit. Calling setTaxableIncome(1000) leaves incomeTax and
     * netProfit at their earlier values.
     */
    public double getIncomeTax() {
        return incomeTax;
    }

    public double getNetProfit() {
        return netProfit;
    }

    public double getOperatingRevenue() {
        return operatingRevenue;
    }

    /**
     * Returned as stored text; this class neither parses it nor relates it to operatingRevenue.
     */
    public String getRevenueComposition() {
        return revenueComposition;
    }

    public String getSpecificYm() {
        return specificYm;
    }

    public double getTaxableIncome() {
        return taxableIncome;
    }

    public double getTotalExpense() {
        return totalExpense;
    }

    /**
     * Like createTime, a primitive long that reads 0 until set, so an unset stamp can't be told
     * from a stored zero.
     */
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

    public void setGrossProfitRatio(double grossProfitRatio) {
        this.grossProfitRatio = grossProfitRatio;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIncomeTax(double incomeTax) {
        this.incomeTax = incomeTax;
    }

    public void setNetProfit(double netProfit) {
        this.netProfit = netProfit;
    }

    public void setOperatingRevenue(double operatingRevenue) {
        this.operatingRevenue = operatingRevenue;
    }

    public void setRevenueComposition(String revenueComposition) {
        this.revenueComposition = revenueComposition;
    }

    public void setSpecificYm(String specificYm) {
        this.specificYm = specificYm;
    }

    public void setTaxableIncome(double taxableIncome) {
        this.taxableIncome = taxableIncome;
    }

    public void setTotalExpense(double totalExpense) {
        this.totalExpense = totalExpense;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order, so incomeTax appears between createUser and
        // updateTime. String fields are single-quoted even when null, giving
        // revenueComposition='null' for a missing breakdown.
        return "CompanyProfitForecastInfo{" +
                "id='" + id + '\'' +
                ", companyCode='" + companyCode + '\'' +
                ", specificYm='" + specificYm + '\'' +
                ", taxableIncome=" + taxableIncome +
                ", netProfit=" + netProfit +
                ", grossProfitRatio=" + grossProfitRatio +
                ", totalExpense=" + totalExpense +
                ", operatingRevenue=" + operatingRevenue +
                ", revenueComposition='" + revenueComposition + '\'' +
                ", createTime=" + createTime +
                ", createUser='" + createUser + '\'' +
                ", incomeTax=" + incomeTax +
                ", updateTime=" + updateTime +
                ", updateUser='" + updateUser + '\'' +
                '}';
    }
}
