/*
 * Holds one snapshot of a game's App Store rating: a score and a per-star count for all versions
 * and for the current version, tied to a game by gameId and stamped with a creator and a creation
 * time. Every field is public and also has a plain getter and setter, so callers may read or write
 * it either way. Nothing here validates, derives or links any value to another; whoever fills the
 * object must keep the counts consistent.
 */
package com.rendanex.ztl.vo;

/**
 * There is no constructor, so every long count starts at 0 and every String at null until a setter
 * or a direct field write changes it.
 */
public class GameIOSScore {
	
	/**
	 * Record key, stored as text and null until set.
	 */
	public String id;
	//全部版本评分
	public String allVersionScore;
	//当前版本评分
	public String currentVersionScore;
	//全部版本五星数
	public long allVersionFivestar;
	//全部版本四星数
	public long allVersionFourstar;
	//全部版本三星数
	public long allVersionThreestar;
	//全部版本二星数
	public long allVersionTwostar;
	//全部版本一星数
	public long allVersionOnestar;
	//全部版本总星数
	public long allVersionTotalStarCount;
	//当前版本五星数
	public long currentVersionFivestar;
	//当前版本四星数
	public long currentVersionFourstar;
	//当前版本三星数
	public long currentVersionThreestar;
	//当前版本二星数
	public long currentVersionTwostar;
	//当前版本一星数
	public long currentVersionOnestar;
	//当前版本总星数
	public long currentVersionTotalStarCount;
	//游戏id
	public String gameId;

	/**
	 * createTime is a bare long with no unit fixed here; an object that was never stamped reads 0.
	 */
	public long createTime;

	/**
	 * Creator is kept only as text, with no link to any user object.
	 */
	public String createUser;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Both scores are Strings, so they pass through as text; a caller that needs to compare or
	 * average them must parse them and handle null or non-numeric values itself.
	 */
	public String getAllVersionScore() {
		return allVersionScore;
	}

	public void setAllVersionScore(String allVersionScore) {
		this.allVersionScore = allVersionScore;
	}

	public String getCurrentVersionScore() {
		return currentVersionScore;
	}

	public void setCurrentVersionScore(String currentVersionScore) {
		this.currentVersionScore = currentVersionScore;
	}

	public long getAllVersionFivestar() {
		return allVersionFivestar;
	}

	public void setAllVersionFivestar(long allVersionFivestar) {
		this.allVersionFivestar = allVersionFivestar;
	}

	public long getAllVersionFourstar() {
		return allVersionFourstar;
	}

	public void setAllVersionFourstar(long allVersionFourstar) {
		this.allVersionFourstar = allVersionFourstar;
	}

	public long getAllVersionThreestar() {
		return allVersionThreestar;
	}

	public void setAllVersionThreestar(long allVersionThreestar) {
		this.allVersionThreestar = allVersionThreestar;
	}

	public long getAllVersionTwostar() {
		return allVersionTwostar;
	}

	public void setAllVersionTwostar(long allVersionTwostar) {
		this.allVersionTwostar = allVersionTwostar;
	}

	public long getAllVersionOnestar() {
		return allVersionOnestar;
	}

	public void setAllVersionOnestar(long allVersionOnestar) {
		this.allVersionOnestar = allVersionOnestar;
	}

	/**
	 * The total is stored on its own, not summed from the five star fields, so nothing keeps it
	 * equal to their sum; counts of 10, 5, 3, 1 and 1 give a consistent total of 20, but the
	 * setter accepts any value.
	 */
	public long getAllVersionTotalStarCount() {
		return allVersionTotalStarCount;
	}

	public void setAllVersionTotalStarCount(long allVersionTotalStarCount) {
		this.allVersionTotalStarCount = allVersionTotalStarCount;
	}

	public long getCurrentVersionFivestar() {
		return currentVersionFivestar;
	}

	public void setCurrentVersionFivestar(long currentVersionFivestar) {
		this.currentVersionFivestar = currentVersionFivestar;
	}

	public long getCurrentVersionFourstar() {
		return currentVersionFourstar;
	}

	public void setCurrentVersionFourstar(long currentVersionFourstar) {
		this.currentVersionFourstar = currentVersionFourstar;
	}

	public long getCurrentVersionThreestar() {
		return currentVersionThreestar;
	}

	public void setCurrentVersionThreestar(long currentVersionThreestar) {
		this.currentVersionThreestar = currentVersionThreestar;
	}

	public long getCurrentVersionTwostar() {
		return currentVersionTwostar;
	}

	public void setCurrentVersionTwostar(long currentVersionTwostar) {
		this.currentVersionTwostar = currentVersionTwostar;
	}

	public long getCurrentVersionOnestar() {
		return currentVersionOnestar;
	}

	public void setCurrentVersionOnestar(long currentVersionOnestar) {
		this.currentVersionOnestar = currentVersionOnestar;
	}

	/**
	 * The current-version total has the same rule: it is not checked against the five
	 * current-version star counts.
	 */
	public long getCurrentVersionTotalStarCount() {
		return currentVersionTotalStarCount;
	}

	public void setCurrentVersionTotalStarCount(long currentVersionTotalStarCount) {
		this.currentVersionTotalStarCount = currentVersionTotalStarCount;
	}

	/**
	 * gameId is the only link to a game; this class holds no reference to a game object.
	 */
	public String getGameId() {
		return gameId;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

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
	
}
