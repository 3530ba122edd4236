/*
 * Holds a compact stock quote for a company: name, code, market code, price, market value and
 * change. It has no id or creator fields; each value is a public field with a plain getter and
 * setter.
 */
package com.rendanex.ztl.vo;

public class GameStockCompany {

	public String name;

	public String stockCode;

	/**
	 * stockMarket is an int code whose values are not defined in this class.
	 */
	public int stockMarket;

	public double currentPrice;

	public double marketValue;

	/**
	 * All three figures are doubles with no range check; unset ones read 0.0.
	 */
	public double upDownPercent;
	public String getName() {
		return name;
	}

	public String getStockCode() {
		return stockCode;
	}

	public int getStockMarket() {
		return stockMarket;
	}

	public double getCurrentPrice() {
		return currentPrice;
	}

	public double getMarketValue() {
		return marketValue;
	}

	public double getUpDownPercent() {
		return upDownPercent;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}

	public void setStockMarket(int stockMarket) {
		this.stockMarket = stockMarket;
	}

	public void setCurrentPrice(double currentPrice) {
		this.currentPrice = currentPrice;
	}

	public void setMarketValue(double marketValue) {
		this.marketValue = marketValue;
	}

	public void setUpDownPercent(double upDownPercent) {
		this.upDownPercent = upDownPercent;
	}

}
