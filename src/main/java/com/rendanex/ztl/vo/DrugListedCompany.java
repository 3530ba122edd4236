/*
 * Describes a listed company for display: stock identity, report period, counts of drugs under
 * research, research spending, market value and the latest price movement. Several figures exist
 * twice, once as text and once as a double, and nothing here keeps the two in step; every setter
 * only assigns its field. Fields are public, so code can bypass the accessors entirely.
 */
package com.rendanex.ztl.vo;

/**
 * 上市公司
 */
public class DrugListedCompany {

    /**
     * 股票代码
     */
    public String stockCode;

    /**
     * 股票市场
     */
    public int stockMarket;

    /**
     * 项目编码
     */
    public String projectCode;

    /**
     * 公司名称
     */
    public String projectName;

    /**
     * 报告期
     */
    public String reportPeriod;

    /**
     * 在研新药物数量
     */
    public int researchingNewDrugCount;

    /**
     * 在研仿制药物数量
     */
    public int researchingGenericDrugCount;

    /**
     * 在研药物数量
     */
    public int researchingDrugCount;

    /**
     * 研发投入占比
     */
    public String researchInputPercent;

    /**
     * 研发投入
     */
    public String researchInputValue;

    /**
     * 经营成本
     */
    public String operatingCostValue;

    /**
     * 研发人员数量
     */
    public int researcherCount;

    /**
     * 总市值
     */
    public String totalMarketValue;

    /**
     * 市值/研发投入
     */
    public double marketValueDivResearchInput;

    /**
     * 研发投入（数值）
     */
    public double researchInput;

    /**
     * 经营成本（数值）
     */
    public double operatingCost;

    /**
     * 当前股价 */
    public String currentPrice;

    /** 涨跌值 */
    public String upDownAmount;

    /** 涨跌幅 */
    public String upDownPercent;

    /** 涨跌标志 */
    public int upDownFlag;

    /** 新药占比 */
    public String newDrugPercent;

    public String getCurrentPrice() {
        return currentPrice;
    }

    /**
     * Returns the stored ratio as set; it is not recomputed from totalMarketValue or
     * researchInput, so whoever fills this object must set it after those inputs to keep it
     * consistent.
     */
    public double getMarketValueDivResearchInput() {
        return marketValueDivResearchInput;
    }

    public String getNewDrugPercent() {
        return newDrugPercent;
    }

    /**
     * The double form of operating cost, separate from getOperatingCostValue; a value of 0.0 may
     * mean either zero or never set, since the field has no other default.
     */
    public double getOperatingCost() {
        return operatingCost;
    }

    public String getOperatingCostValue() {
        return operatingCostValue;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getReportPeriod() {
        return reportPeriod;
    }

    /**
     * The double form of research spending, held apart from getResearchInputValue, which returns
     * text.
     */
    public double getResearchInput() {
        return researchInput;
    }

    /**
     * Returned as a string exactly as stored, with no formatting or parsing applied, so any
     * percent sign or decimal places come from whoever set it.
     */
    public String getResearchInputPercent() {
        return researchInputPercent;
    }

    public String getResearchInputValue() {
        return researchInputValue;
    }

    public int getResearcherCount() {
        return researcherCount;
    }

    /**
     * Stored independently of the new-drug and generic counts; nothing here checks that it equals
     * their sum.
     */
    public int getResearchingDrugCount() {
        return researchingDrugCount;
    }

    public int getResearchingGenericDrugCount() {
        return researchingGenericDrugCount;
    }

    public int getResearchingNewDrugCount() {
        return researchingNewDrugCount;
    }

    public String getStockCode() {
        return stockCode;
    }

    /**
     * The market is an int with no range check; unset, it reads as 0.
     */
    public int getStockMarket() {
        return stockMarket;
    }

    /**
     * Kept as text, so it cannot be used in arithmetic without parsing; the numeric ratio lives in
     * marketValueDivResearchInput.
     */
    public String getTotalMarketValue() {
        return totalMarketValue;
    }

    public String getUpDownAmount() {
        return upDownAmount;
    }

    /**
     * An int flag stored alongside upDownAmount and upDownPercent; the setters do not derive it
     * from either value, so all three must be set together.
     */
    public int getUpDownFlag() {
        return upDownFlag;
    }

    public String getUpDownPercent() {
        return upDownPercent;
    }

    public void setCurrentPrice(final String currentPrice) {
        this.currentPrice = currentPrice;
    }

    /**
     * Accepts any double, including NaN or Infinity, without validation.
     */
    public void setMarketValueDivResearchInput(final double marketValueDivResearchInput) {
        this.marketValueDivResearchInput = marketValueDivResearchInput;
    }

    /**
     * The new-drug share is held as text and is not derived from researchingNewDrugCount and
     * researchingDrugCount.
     */
    public void setNewDrugPercent(final String newDrugPercent) {
        this.newDrugPercent = newDrugPercent;
    }

    public void setOperatingCost(final double operatingCost) {
        this.operatingCost = operatingCost;
    }

    public void setOperatingCostValue(final String operatingCostValue) {
        this.operatingCostValue = operatingCostValue;
    }

    public void setProjectCode(final String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectName(final String projectName) {
        this.projectName = projectName;
    }

    public void setReportPeriod(final String reportPeriod) {
        this.reportPeriod = reportPeriod;
    }

    public void setResearchInput(final double researchInput) {
        this.researchInput = researchInput;
    }

    public void setResearchInputPercent(final String researchInputPercent) {
        this.researchInputPercent = researchInputPercent;
    }

    public void setResearchInputValue(final String researchInputValue) {
        this.researchInputValue = researchInputValue;
    }

    public void setResearcherCount(final int researcherCount) {
        this.researcherCount = researcherCount;
    }

    public void setResearchingDrugCount(final int researchingDrugCount) {
        this.researchingDrugCount = researchingDrugCount;
    }

    public void setResearchingGenericDrugCount(final int researchingGenericDrugCount) {
        this.researchingGenericDrugCount = researchingGenericDrugCount;
    }

    public void setResearchingNewDrugCount(final int researchingNewDrugCount) {
        this.researchingNewDrugCount = researchingNewDrugCount;
    }

    public void setStockCode(final String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockMarket(final int stockMarket) {
        this.stockMarket = stockMarket;
    }

    public void setTotalMarketValue(final String totalMarketValue) {
        this.totalMarketValue = totalMarketValue;
    }

    public void setUpDownAmount(final String upDownAmount) {
        this.upDownAmount = upDownAmount;
    }

    public void setUpDownFlag(final int upDownFlag) {
        this.upDownFlag = upDownFlag;
    }

    public void setUpDownPercent(final String upDownPercent) {
        this.upDownPercent = upDownPercent;
    }
}
