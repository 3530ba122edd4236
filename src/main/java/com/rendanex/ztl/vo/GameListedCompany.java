/*
 * Describes a listed company as a flat bean: its stock quote and market value, its names and
 * related developers, three top counts and a list of hot-rank games. Values are only stored and
 * returned; nothing is computed or checked.
 */
package com.rendanex.ztl.vo;

import java.util.List;

public class GameListedCompany {

	public double currentPrice;

	public String fullName;

	/**
	 * The setter stores the caller's list reference itself, so later changes to that list show
	 * through this object, and the getter hands out the same reference.
	 */
	public List<String> hotRankGameList;

	public String id;

	/**
	 * marketValue is an int here, unlike the double in GameListedCompanyInfo and GameStockCompany,
	 * so it cannot hold a fraction and tops out near 2.1 billion.
	 */
	public int marketValue;

	public String name;

	/**
	 * relatedDevelopers is one String here, while GameListedCompanyInfo keeps a List<Object> under
	 * the same name.
	 */
	public String relatedDevelopers;

	public String stockCode;

	/**
	 * stockMarket is an int code whose values are not defined in this class.
	 */
	public int stockMarket;

	/**
	 * The three top counts are independent fields; nothing enforces top30Count <= top100Count <=
	 * top200Count.
	 */
	public int top100Count;

	public int top200Count;

	public int top30Count;

	public double upDownPercent;

	public double getCurrentPrice() {
		return currentPrice;
	}

	public String getFullName() {
		return fullName;
	}

	public List<String> getHotRankGameList() {
		return hotRankGameList;
	}

	public String getId() {
		return id;
	}

	public int getMarketValue() {
		return marketValue;
	}

	public String getName() {
		return name;
	}

	public String getRelatedDevelopers() {
		return relatedDevelopers;
	}

	public String getStockCode() {
		return stockCode;
	}

	public int getStockMarket() {
		return stockMarket;
	}

	public int getTop100Count() {
		return top100Count;
	}

	public int getTop200Count() {
		return top200Count;
	}

	public int getTop30Count() {
		return top30Count;
	}

	public double getUpDownPercent() {
		return upDownPercent;
	}

	public void setCurrentPrice(double currentPrice) {
		this.currentPrice = currentPrice;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setHotRankGameList(List<String> hotRankGameList) {
		this.hotRankGameList = hotRankGameList;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMarketValue(int marketValue) {
		this.marketValue = marketValue;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRelatedDevelopers(String relatedDevelopers) {
		this.relatedDevelopers = relatedDevelopers;
	}

	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}

	public void setStockMarket(int stockMarket) {
		this.stockMarket = stockMarket;
	}

	public void setTop100Count(int top100Count) {
		this.top100Count = top100Count;
	}

	public void setTop200Count(int top200Count) {
		this.top200Count = top200Count;
	}

	public void setTop30Count(int top30Count) {
		this.top30Count = top30Count;
	}

	public void setUpDownPercent(double upDownPercent) {
		this.upDownPercent = upDownPercent;
	}

}
