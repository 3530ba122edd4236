/*
 * Holds ad-material figures for one media platform and one game: new and total material counts, a
 * new-share value, a type code and the creator and creation time. All fields are public with plain
 * accessors, and none is computed from the others.
 */
package com.rendanex.ztl.vo;

public class GamePlatformData {

	/**
	 * Record key, null until set.
	 */
	public String id;
	//媒体名称
	public String platformName;
	//新增广告素材数
	public int newAdvertiseCount;
	//素材总数
	public int totalAdvertiseCount;
	//新增数量占比
	public String newAdvertisePercent;
	
	/**
	 * These accessors sit among the field declarations; in Java field order does not matter, so
	 * gameId below is a normal field.
	 */
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	//游戏id
	public String gameId;

	/**
	 * Creator and creation time are stored as given; createTime reads 0 until set.
	 */
	public String createUser;

	public long createTime;

	/**
	 * 媒体类型
	 */
	public int type;

	public String getPlatformName() {
		return platformName;
	}

	public void setPlatformName(String platformName) {
		this.platformName = platformName;
	}

	public int getNewAdvertiseCount() {
		return newAdvertiseCount;
	}

	public void setNewAdvertiseCount(int newAdvertiseCount) {
		this.newAdvertiseCount = newAdvertiseCount;
	}

	public int getTotalAdvertiseCount() {
		return totalAdvertiseCount;
	}

	public void setTotalAdvertiseCount(int totalAdvertiseCount) {
		this.totalAdvertiseCount = totalAdvertiseCount;
	}

	/**
	 * The share is text and is not computed here; with 5 new of 20 total the caller decides how to
	 * write a quarter, and nothing checks that newAdvertiseCount does not exceed
	 * totalAdvertiseCount.
	 */
	public String getNewAdvertisePercent() {
		return newAdvertisePercent;
	}

	public void setNewAdvertisePercent(String newAdvertisePercent) {
		this.newAdvertisePercent = newAdvertisePercent;
	}

	public String getGameId() {
		return gameId;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	/**
	 * type is an int code whose values are not defined in this class; it reads 0 until set.
	 */
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	

}
