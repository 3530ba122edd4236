/*
 * Carries four text values and one int flag as a mutable bean with public fields and pass-through
 * accessors.
 */
package com.rendanex.ztl.vo;

public class StockInfoList {
    /**
     * Price, value, percent and amount are Strings, so they come back exactly as stored, with no
     * numeric parsing, rounding or sign handling.
     */
    public String currentPrice;
    public String marketValue;
    public String upDownPercent;
    public String upDownAmount;
    /**
     * A plain int with no range check; it reads 0 when unset.
     */
    public int upDownFlag;

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public String getUpDownAmount() {
        return upDownAmount;
    }

    public int getUpDownFlag() {
        return upDownFlag;
    }

    public String getUpDownPercent() {
        return upDownPercent;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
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
}
