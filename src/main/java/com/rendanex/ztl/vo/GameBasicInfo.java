/*
 * Holds one record as public fields with get and set pairs that store and return values unchanged,
 * with no validation or derived values. Numeric fields start at Java's defaults, so score,
 * earningRatio and scoreCount read 0 until set, while every String field reads null.
 */
package com.rendanex.ztl.vo;

public class GameBasicInfo {

	public String appId;

	public String developer;

	public String developerId;

	/**
	 * A double, so fractional ratios are kept; unlike GameBasicStock, whose earningRatio starts at
	 * -1, this one starts at 0.
	 */
	public double earningRatio;

	public String id;

	public String introduction;

	public String logoUrl;

	public String name;

	/**
	 * Text, not a long timestamp like the createTime fields in other classes, so no date parsing
	 * or time-zone handling happens in this class.
	 */
	public String newestVersionDate;

	/**
	 * Price is text rather than a number, so any text supplied is kept as is and no comparison or
	 * arithmetic happens here.
	 */
	public String price;

	public double score;

	public int scoreCount;

	public String stockCompanyId;

	public String stockCompanyName;

	public String getAppId() {
		return appId;
	}

	public String getDeveloper() {
		return developer;
	}

	public String getDeveloperId() {
		return developerId;
	}

	public double getEarningRatio() {
		return earningRatio;
	}

	public String getId() {
		return id;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public String getName() {
		return name;
	}

	public String getNewestVersionDate() {
		return newestVersionDate;
	}

	public String getPrice() {
		return price;
	}

	public double getScore() {
		return score;
	}

	public int getScoreCount() {
		return scoreCount;
	}

	public String getStockCompanyId() {
		return stockCompanyId;
	}

	public String getStockCompanyName() {
		return stockCompanyName;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setDeveloper(String developer) {
		this.developer = developer;
	}

	public void setDeveloperId(String developerId) {
		this.developerId = developerId;
	}

	public void setEarningRatio(double earningRatio) {
		this.earningRatio = earningRatio;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNewestVersionDate(String newestVersionDate) {
		this.newestVersionDate = newestVersionDate;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public void setScoreCount(int scoreCount) {
		this.scoreCount = scoreCount;
	}

	public void setStockCompanyId(String stockCompanyId) {
		this.stockCompanyId = stockCompanyId;
	}

	public void setStockCompanyName(String stockCompanyName) {
		this.stockCompanyName = stockCompanyName;
	}

}
