/*
 * Data holder for one stock quote tied to a project, plus one UI-side selection flag. Values from
 * the source are kept as set, with price, change amount and change percent held as Strings.
 * isSelect is extra state that its owner sets and reads through setSelect and isSelect.
 */
package com.rendanex.ztl.vo;

/**
 * 说明：
 *      展示项目股票信息
 */
public class DrugCompanyStock {
    public String id;          // id
    public String projectCode;     // 项目码
    public String projectName;     // 项目名称
    public String stockCode;       // 股票代码
    /**
     * The raw and displayed stock codes are stored separately; this class does not derive one from
     * the other.
     */
    public String presentedStockCode;  // 展示用股票代码
    public String stockName;       // 股票名称
    public int stockMarket;        // 所属市场
    /**
     * Price and change values are text, so arithmetic or sorting on them needs parsing elsewhere.
     */
    public String currentPrice;    // 当前价格
    public String upDownAmount;    // 涨跌额
    /**
     * The direction of the change is a separate int code that is not checked against the sign of
     * upDownAmount.
     */
    public int upDownFlag;         // 涨跌标记
    /**
     * Subscription is held as a String while collection is an int; the two flags use different
     * types.
     */
    public String subscribeFlag;   // 是否已订阅
    public int collectFlag;        // 收藏标记

    /**
     * Starts false; the accessor pair is isSelect and setSelect.
     */
    public boolean isSelect;       // 是否选中

    public int getCollectFlag() {
        return collectFlag;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getId() {
        return id;
    }

    public String getPresentedStockCode() {
        return presentedStockCode;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getStockCode() {
        return stockCode;
    }

    public int getStockMarket() {
        return stockMarket;
    }

    public String getStockName() {
        return stockName;
    }

    public String getSubscribeFlag() {
        return subscribeFlag;
    }

    public String getUpDownAmount() {
        return upDownAmount;
    }

    public int getUpDownFlag() {
        return upDownFlag;
    }

    /**
     * Reads upDownPercent, which is declared at the end of the class.
     */
    public String getUpDownPercent() {
        return upDownPercent;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCollectFlag(int collectFlag) {
        this.collectFlag = collectFlag;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPresentedStockCode(String presentedStockCode) {
        this.presentedStockCode = presentedStockCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockMarket(int stockMarket) {
        this.stockMarket = stockMarket;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setSubscribeFlag(String subscribeFlag) {
        this.subscribeFlag = subscribeFlag;
    }

    public void setUpDownAmount(String upDownAmount) {
        this.upDownAmount = upDownAmount;
    }

    public void setUpDownFlag(int upDownFlag) {
        this.upDownFlag = upDownFlag;
    }

    public void setUpDownPercent(String upDownPercent) {
        this.upDownPercent = upDownPercent;
    }

    /**
     * Declared after the methods but part of the object state like every other field.
     */
    public String upDownPercent;   // 涨跌幅（百分比）
}
