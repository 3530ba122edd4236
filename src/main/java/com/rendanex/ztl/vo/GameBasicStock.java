/*
 * Holds one record of numeric price fields and text identifiers, with get and set pairs that store
 * values unchanged.
 */
package com.rendanex.ztl.vo;

public class GameBasicStock {
	public double currentPrice;
	/**
	 * Starts at -1 rather than 0, so an object whose setter was never called reports -1; every
	 * other double here starts at 0.0.
	 */
	public double earningRatio = -1;
	public String id;
	public double marketValue;
	public String stockCode;
	public String stockName;
	/**
	 * upDownAmount and upDownPercent are stored independently; neither is computed from
	 * currentPrice, so keeping them consistent is left to whoever sets them.
	 */
	public double upDownAmount;
	public double upDownPercent;
	public double getCurrentPrice() {
		return currentPrice;
	}
	public double getEarningRatio() {
		return earningRatio;
	}
	public String getId() {
		return id;
	}
	public double getMarketValue() {
		return marketValue;
	}
	public String getStockCode() {
		return stockCode;
	}
	public String getStockName() {
		return stockName;
	}
	public double getUpDownAmount() {
		return upDownAmount;
	}
	public double getUpDownPercent() {
		return upDownPercent;
	}
	public void setCurrentPrice(double currentPrice) {
		this.currentPrice = currentPrice;
	}
	public void setEarningRatio(double earningRatio) {
		this.earningRatio = earningRatio;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMarketValue(double marketValue) {
		this.marketValue = marketValue;
	}
	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}
	public void setStockName(String stockName) {
		this.stockName = stockName;
	}
	public void setUpDownAmount(double upDownAmount) {
		this.upDownAmount = upDownAmount;
	}
	public void setUpDownPercent(double upDownPercent) {
		this.upDownPercent = upDownPercent;
	}
}
