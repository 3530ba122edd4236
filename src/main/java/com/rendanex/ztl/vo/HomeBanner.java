/*
 * Holds one home banner or activity entry: a type code, a time window, a code, a name, link,
 * content, two images and the creator and creation time. Every field is public with plain
 * accessors, and no value is checked.
 */
package com.rendanex.ztl.vo;

public class HomeBanner {

	/**
	 * type is an int code whose values are not defined in this class.
	 */
	public int type;

	/**
	 * beginTime and endTime are longs with no unit fixed here; nothing checks that beginTime <=
	 * endTime, and any filtering by the window happens in callers.
	 */
	public long beginTime;

	public long endTime;

	public String code;

	public String activityName;

	public String activityUrl;

	/**
	 * There are two image fields, activityImage and appActivityImage, and each is set on its own.
	 */
	public String activityImage;

	public String activityContent;

	public String appActivityImage;

	public String createUser;

	/**
	 * createTime reads 0 until set.
	 */
	public long createTime;

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(long beginTime) {
		this.beginTime = beginTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getActivityName() {
		return activityName;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public String getActivityUrl() {
		return activityUrl;
	}

	public void setActivityUrl(String activityUrl) {
		this.activityUrl = activityUrl;
	}

	public String getActivityImage() {
		return activityImage;
	}

	public void setActivityImage(String activityImage) {
		this.activityImage = activityImage;
	}

	public String getActivityContent() {
		return activityContent;
	}

	public void setActivityContent(String activityContent) {
		this.activityContent = activityContent;
	}

	public String getAppActivityImage() {
		return appActivityImage;
	}

	public void setAppActivityImage(String appActivityImage) {
		this.appActivityImage = appActivityImage;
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

	
}
