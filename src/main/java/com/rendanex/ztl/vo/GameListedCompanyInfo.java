/*
 * Holds a company's profile as shown in a detail view: names, logo, stock code and market, price,
 * change and market value, plus related developers. Every field is public with a plain getter and
 * setter and no checks.
 */
package com.rendanex.ztl.vo;

import java.util.List;

public class GameListedCompanyInfo {

	public String fullName;

	public String id;

	public String logoUrl;

	/**
	 * marketValue is a double here, where GameListedCompany uses an int.
	 */
	public double marketValue;

	public String name;

	/**
	 * The element type is Object, so callers must check and cast each element; the setter keeps
	 * the caller's list reference.
	 */
	public List<Object> relatedDevelopers;

	public String stockCode;

	/**
	 * stockMarket is an int code whose values are not defined in this class.
	 */
	public int stockMarket;

	/**
	 * Price is named stockPrice here, where other stock holders call it currentPrice.
	 */
	public double stockPrice;

	public double upDownPercent;

	public String getFullName() {
		return fullName;
	}

	public String getId() {
		return id;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public double getMarketValue() {
		return marketValue;
	}

	public String getName() {
		return name;
	}

	public List<Object> getRelatedDevelopers() {
		return relatedDevelopers;
	}

	public String getStockCode() {
		return stockCode;
	}

	public int getStockMarket() {
		return stockMarket;
	}

	public double getStockPrice() {
		return stockPrice;
	}

	public double getUpDownPercent() {
		return upDownPercent;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public void setMarketValue(double marketValue) {
		this.marketValue = marketValue;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRelatedDevelopers(List<Object> relatedDevelopers) {
		this.relatedDevelopers = relatedDevelopers;
	}

	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}

	public void setStockMarket(int stockMarket) {
		this.stockMarket = stockMarket;
	}

	public void setStockPrice(double stockPrice) {
		this.stockPrice = stockPrice;
	}

	public void setUpDownPercent(double upDownPercent) {
		this.upDownPercent = upDownPercent;
	}

}
