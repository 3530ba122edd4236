/*
 * Holds one record of rank numbers and text details with get and set pairs that store values
 * unchanged.
 */
package com.rendanex.ztl.vo;

public class GameCompanyGame {
	/**
	 * Ranks are ints that read 0 until set, so an unset rank cannot be told apart from a stored 0.
	 */
	public int bestSellRank;
	/**
	 * The change fields are stored, not computed; nothing here derives them from the rank values,
	 * so callers must set both.
	 */
	public int bestSellRankChange;
	public int freeChargeRank;
	public int freeChargeRankChange;
	public String gameType;
	public String id;
	public String logoUrl;
	public String name;
	/**
	 * Text, so no date parsing happens here and any format is kept.
	 */
	public String onBoardDate;

	public int getBestSellRank() {
		return bestSellRank;
	}

	public int getBestSellRankChange() {
		return bestSellRankChange;
	}

	public int getFreeChargeRank() {
		return freeChargeRank;
	}

	public int getFreeChargeRankChange() {
		return freeChargeRankChange;
	}

	public String getGameType() {
		return gameType;
	}

	public String getId() {
		return id;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public String getName() {
		return name;
	}

	public String getOnBoardDate() {
		return onBoardDate;
	}

	public void setBestSellRank(int bestSellRank) {
		this.bestSellRank = bestSellRank;
	}

	public void setBestSellRankChange(int bestSellRankChange) {
		this.bestSellRankChange = bestSellRankChange;
	}

	public void setFreeChargeRank(int freeChargeRank) {
		this.freeChargeRank = freeChargeRank;
	}

	public void setFreeChargeRankChange(int freeChargeRankChange) {
		this.freeChargeRankChange = freeChargeRankChange;
	}

	public void setGameType(String gameType) {
		this.gameType = gameType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOnBoardDate(String onBoardDate) {
		this.onBoardDate = onBoardDate;
	}

}
