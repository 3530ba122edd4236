/*
 * Holds one record of income amounts with get and set pairs that store values unchanged.
 */
package com.rendanex.ztl.vo;

public class GameIOSIncome {
	/**
	 * A long that reads 0 until set.
	 */
	public long createTime;
	public String createUser;
	public String gameId;
	public String id;
	/**
	 * The three income fields are strings, unlike the long counts in GameIOSDownload, so they are
	 * not parsed, summed or checked here and read null until set.
	 */
	public String monthIncome;
	public String weekIncome;
	public String yesterdayIncome;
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
	public String getMonthIncome() {
		return monthIncome;
	}
	public String getWeekIncome() {
		return weekIncome;
	}
	public String getYesterdayIncome() {
		return yesterdayIncome;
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
	public void setMonthIncome(String monthIncome) {
		this.monthIncome = monthIncome;
	}
	public void setWeekIncome(String weekIncome) {
		this.weekIncome = weekIncome;
	}
	public void setYesterdayIncome(String yesterdayIncome) {
		this.yesterdayIncome = yesterdayIncome;
	}
	
}
