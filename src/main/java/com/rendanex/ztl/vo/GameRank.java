/*
 * Holds one game's place in a ranking: developer, logo, rank figures and score, plus a list of
 * stock entries held in a nested type. Each stock entry carries a quote, market value and creator
 * fields. All fields are public with plain accessors, and no value is derived or checked.
 */
package com.rendanex.ztl.vo;

import java.util.List;

public class GameRank {

	public String developer;

	public String developerId;

	public String id;

	public String logoUrl;

	/**
	 * The rank fields are ints that default to 0, so an unset rank reads the same as a stored 0.
	 */
	public int mainListRank;

	public String name;

	public int rank;

	public int rankChange;

	/**
	 * The list stays null until set; the setter stores the caller's reference, so outside changes
	 * show through.
	 */
	public List<RelatedStockCompanyList> relatedStockCompanyList;

	/**
	 * score is a double with no range check.
	 */
	public double score;

	public String getDeveloper() {
		return developer;
	}

	public String getDeveloperId() {
		return developerId;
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

	public List<RelatedStockCompanyList> getRelatedStockCompanyList() {
		return relatedStockCompanyList;
	}

	public double getScore() {
		return score;
	}

	public void setDeveloper(String developer) {
		this.developer = developer;
	}

	public void setDeveloperId(String developerId) {
		this.developerId = developerId;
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

	/**
	 * Elements are instances of a non-static inner class, so each must be made through a GameRank
	 * instance, as in outer.new RelatedStockCompanyList(), and keeps a hidden reference to the
	 * GameRank that made it.
	 */
	public void setRelatedStockCompanyList(List<RelatedStockCompanyList> relatedStockCompanyList) {
		this.relatedStockCompanyList = relatedStockCompanyList;
	}

	public void setScore(double score) {
		this.score = score;
	}

	/**
	 * 
	 * 游戏关联的股票
	 *
	 */
	public class RelatedStockCompanyList {
		//当前市值
		public double currentMarketValue;
		//股票id
		public String id;
		//股票名称
		public String stockName;
		//股票代码
		public String stockCode;
		//股票市场
		public int stockMarket;
		//股票名称全称
		public String fullName;
		//当前股价
		public double currentPrice;
		//股票涨跌幅(额)
		public double upDownAmount;
		//股票涨跌幅(%)
		public double upDownPercent;
		
		/**
		 * Creator and creation time are stored as given; createTime reads 0 until set.
		 */
		public long createTime;
		
		public String createUser;

		public long getCreateTime() {
			return createTime;
		}

		public void setCreateTime(long createTime) {
			this.createTime = createTime;
		}

		public String getCreateUser() {
			return createUser;
		}

		public void setCreateUser(String createUser) {
			this.createUser = createUser;
		}

		/**
		 * currentMarketValue is a double and is not computed from price.
		 */
		public double getCurrentMarketValue() {
			return currentMarketValue;
		}

		public void setCurrentMarketValue(double currentMarketValue) {
			this.currentMarketValue = currentMarketValue;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getStockName() {
			return stockName;
		}

		public void setStockName(String stockName) {
			this.stockName = stockName;
		}

		public String getStockCode() {
			return stockCode;
		}

		public void setStockCode(String stockCode) {
			this.stockCode = stockCode;
		}

		public int getStockMarket() {
			return stockMarket;
		}

		/**
		 * stockMarket is an int code whose values are not defined in this class.
		 */
		public void setStockMarket(int stockMarket) {
			this.stockMarket = stockMarket;
		}

		public String getFullName() {
			return fullName;
		}

		public void setFullName(String fullName) {
			this.fullName = fullName;
		}

		public double getCurrentPrice() {
			return currentPrice;
		}

		public void setCurrentPrice(double currentPrice) {
			this.currentPrice = currentPrice;
		}

		/**
		 * upDownAmount and upDownPercent are stored separately; nothing derives one from the other
		 * or from currentPrice, so either can be set alone.
		 */
		public double getUpDownAmount() {
			return upDownAmount;
		}

		public void setUpDownAmount(double upDownAmount) {
			this.upDownAmount = upDownAmount;
		}

		public double getUpDownPercent() {
			return upDownPercent;
		}

		public void setUpDownPercent(double upDownPercent) {
			this.upDownPercent = upDownPercent;
		}

	}

}
