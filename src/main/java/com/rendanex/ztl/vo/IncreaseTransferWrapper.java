/*
 * Pairs an int type with two payload slots, one for a capital increase project and one for a stock
 * transfer, so one list can carry both kinds. Nothing here ties the type value to which slot is
 * filled. Readers must check the type and the slot themselves, and a slot that was never set stays
 * null.
 */
package com.rendanex.ztl.vo;

//增发转让实体类，用来区分是增发还是转让
public class IncreaseTransferWrapper {
    public int type;
    public CapitalIncreasePrjInfo capitalIncreasePrjInfo;
    public StockTransferInfo stockTransferInfo;

    public CapitalIncreasePrjInfo getCapitalIncreasePrjInfo() {
        return capitalIncreasePrjInfo;
    }

    public StockTransferInfo getStockTransferInfo() {
        return stockTransferInfo;
    }

    public int getType() {
        return type;
    }

    public void setCapitalIncreasePrjInfo(CapitalIncreasePrjInfo capitalIncreasePrjInfo) {
        this.capitalIncreasePrjInfo = capitalIncreasePrjInfo;
    }

    public void setStockTransferInfo(StockTransferInfo stockTransferInfo) {
        this.stockTransferInfo = stockTransferInfo;
    }

    public void setType(int type) {
        this.type = type;
    }
}
