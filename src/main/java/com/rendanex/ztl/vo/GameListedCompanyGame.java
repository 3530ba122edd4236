/*
 * Holds one game as listed under a company: its developer, logo, rank figures and income figures.
 * All fields are public with plain accessors, and no value is derived from another.
 */
package com.rendanex.ztl.vo;

public class GameListedCompanyGame {

	public double averageIncome;

	public String developer;

	public String developerId;

	/**
	 * earningRatio and averageIncome are doubles with no range check; an unset one reads 0.0.
	 */
	public double earningRatio;

	public String id;

	public String logoUrl;

	public int mainListRank;

	public String name;

	/**
	 * rank, mainListRank and rankChange are ints that default to 0, so an unset rank cannot be
	 * told apart from a stored 0.
	 */
	public int rank;

	public int rankChange;

	public double getAverageIncome() {
		return averageIncome;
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

	public String getLogoUrl() {
		return logoUrl;
	}

	public int getMainListRank() {
		return mainListRank;
	}

	public String getName() {
		return name;
	}

	public int getRank() {
		return rank;
	}

	public int getRankChange() {
		return rankChange;
	}

	public void setAverageIncome(double averageIncome) {
		this.averageIncome = averageIncome;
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

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public void setMainListRank(int mainListRank) {
		this.mainListRank = mainListRank;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public void setRankChange(int rankChange) {
		this.rankChange = rankChange;
	}

}
