/*
 * Holds one stockholder entry, a name with two double amounts, as a mutable bean whose toString
 * prints all three fields.
 */
package com.rendanex.ztl.vo;

public class Stockholder {
    public String stockholderName;
    public double investCaption;
    /**
     * Both doubles default to 0.0, and no range or scale is enforced, so negative values, NaN or a
     * ratio on any scale are stored as given.
     */
    public double stockRatio;

    public double getInvestCaption() {
        return investCaption;
    }

    public double getStockRatio() {
        return stockRatio;
    }

    public String getStockholderName() {
        return stockholderName;
    }

    public void setInvestCaption(double investCaption) {
        this.investCaption = investCaption;
    }

    public void setStockRatio(double stockRatio) {
        this.stockRatio = stockRatio;
    }

    public void setStockholderName(String stockholderName) {
        this.stockholderName = stockholderName;
    }

    @Override
    public String toString() {
        return "Stockholder{" +
                "stockholderName='" + stockholderName + '\'' +
                ", investCaption=" + investCaption +
                ", stockRatio=" + stockRatio +
                '}';
    }
}
