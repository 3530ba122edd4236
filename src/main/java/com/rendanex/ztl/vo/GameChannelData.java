/*
 * Holds one record of counts and timestamps with get and set pairs that store values unchanged.
 */
package com.rendanex.ztl.vo;

public class GameChannelData {
	public long createTime;

	public String createUser;

	public String gameId;

	public String id;

	/**
	 * A long like createTime, so it reads 0 until set; no unit is applied here.
	 */
	public long markDate;

	/**
	 * newCount and totalCount are independent ints; nothing here keeps newCount at or below
	 * totalCount or rejects negatives.
	 */
	public int newCount;

	public int totalCount;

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

	public long getMarkDate() {
		return markDate;
	}

	public int getNewCount() {
		return newCount;
	}

	public int getTotalCount() {
		return totalCount;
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

	public void setMarkDate(long markDate) {
		this.markDate = markDate;
	}

	public void setNewCount(int newCount) {
		this.newCount = newCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

}
