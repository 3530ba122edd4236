/*
 * Holds one record of download counts with plain get and set pairs; the setters store values
 * without checks, so negative or inconsistent counts are kept as given.
 */
package com.rendanex.ztl.vo;

public class GameAndroidDownload {
	public String androidMarket;
	public long createTime;
	public String createUser;
	public String gameId;
	public String id;
	/**
	 * monthAmount and yesterdayAmount are ints, capping them at 2,147,483,647, while totalAmount
	 * is a long; passing a long into either int setter needs an explicit cast, which wraps larger
	 * values.
	 */
	public int monthAmount;
	public long totalAmount;
	public int yesterdayAmount;
	public String getAndroidMarket() {
		return androidMarket;
	}
	public long getCreateTime() {
		return createTime;
	}
	public String getCreateUser() {
		return createUser;
	}
	public String getGameId() {
		return gameId;
	}
	public String getId() {
		return id;
	}
	public int getMonthAmount() {
		return monthAmount;
	}
	public long getTotalAmount() {
		return totalAmount;
	}
	public int getYesterdayAmount() {
		return yesterdayAmount;
	}
	public void setAndroidMarket(String androidMarket) {
		this.androidMarket = androidMarket;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	public void setGameId(String gameId) {
		this.gameId = gameId;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMonthAmount(int monthAmount) {
		this.monthAmount = monthAmount;
	}
	public void setTotalAmount(long totalAmount) {
		this.totalAmount = totalAmount;
	}
	public void setYesterdayAmount(int yesterdayAmount) {
		this.yesterdayAmount = yesterdayAmount;
	}
}
