/*
 * Holds one record with plain get and set pairs that store values unchanged, mixing long fields
 * (commentAmount, createTime) with text fields.
 */
package com.rendanex.ztl.vo;

public class GameAndroidScore {
	public String applicationMarket;
	/**
	 * averageScore and yesterdayIncreasement are strings, so they are not parsed or range-checked
	 * here; a caller comparing or summing them must parse them first, and an empty string stays
	 * empty.
	 */
	public String averageScore;
	/**
	 * A long that reads 0 until set, which cannot be told apart from a stored count of zero.
	 */
	public long commentAmount;
	public long createTime;
	public String createUser;
	public String gameId;
	public String id;
	public String yesterdayIncreasement;
	public String getApplicationMarket() {
		return applicationMarket;
	}
	public String getAverageScore() {
		return averageScore;
	}
	public long getCommentAmount() {
		return commentAmount;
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
	public String getYesterdayIncreasement() {
		return yesterdayIncreasement;
	}
	public void setApplicationMarket(String applicationMarket) {
		this.applicationMarket = applicationMarket;
	}
	public void setAverageScore(String averageScore) {
		this.averageScore = averageScore;
	}
	public void setCommentAmount(long commentAmount) {
		this.commentAmount = commentAmount;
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
	public void setYesterdayIncreasement(String yesterdayIncreasement) {
		this.yesterdayIncreasement = yesterdayIncreasement;
	}
	
	
}
