/*
 * Holds one record of download counts with get and set pairs that store values unchanged; no check
 * rejects negative values.
 */
package com.rendanex.ztl.vo;

public class GameIOSDownload {
	public long createTime;
	public String createUser;
	public String gameId;
	public String id;
	/**
	 * All three amounts are longs, unlike the int monthAmount and yesterdayAmount in
	 * GameAndroidDownload; each reads 0 until set and none is derived from another.
	 */
	public long monthAmount;
	public long weekAmount;
	public long yesterdayAmount;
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
	public long getMonthAmount() {
		return monthAmount;
	}
	public long getWeekAmount() {
		return weekAmount;
	}
	public long getYesterdayAmount() {
		return yesterdayAmount;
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
	public void setMonthAmount(long monthAmount) {
		this.monthAmount = monthAmount;
	}
	public void setWeekAmount(long weekAmount) {
		this.weekAmount = weekAmount;
	}
	public void setYesterdayAmount(long yesterdayAmount) {
		this.yesterdayAmount = yesterdayAmount;
	}
	
}
