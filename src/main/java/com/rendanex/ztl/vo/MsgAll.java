/*
 * Summary row for one conversation: codes, names, photo URLs and types for the current member and
 * the other party, the linked project, the last message text, unread count, push type, system flag
 * and update time. Every field is public with a plain getter and setter. Only the four project
 * getters turn a null field into an empty string; every other getter returns the stored value as
 * is, so callers must still guard the remaining strings against null.
 */
package com.rendanex.ztl.vo;

public class MsgAll {

    /**
     * Undocumented counter; it defaults to 0 and is left out of toString.
     */
    public int drugUpdateCount;

    /**
     * 最后一条消息内容
     */
    public String lastMsgContent;

    /**
     * 本人编码
     */
    public String myCode;

    /**
     * 本人头像
     */
    public String myProfilePhotoUrl;

    /**
     * 本人类型
     */
    public int myType;

    /**
     * 对方编码
     */
    public String oppositeCode;

    /**
     * 对方名称
     */
    public String oppositeName;

    /**
     * 对方头像
     */
    public String oppositeProfilePhotoUrl;

    /**
     * 对方类型
     */
    public int oppositeType;

    /**
     * 项目ID
     */
    public String projectCode;

    /**
     * 项目图片
     */
    public String projectImageUrl;

    /**
     * 项目简介
     */
    public String projectIntroduction;

    /**
     * 项目名称
     */
    public String projectName;

    /**
     * 推送类型
     */
    public int pushType;

    /**
     * 会话ID
     */
    public String sessionCode;

    /**
     * 系统标识
     */
    public int systemFlag;

    /**
     * 未读消息数
     */
    public int unreadCount;

    /**
     * 更新时间
     */
    public long updateTime;

    public int getDrugUpdateCount() {
        return drugUpdateCount;
    }

    public String getLastMsgContent() {
        return lastMsgContent;
    }

    public String getMyCode() {
        return myCode;
    }

    public String getMyProfilePhotoUrl() {
        return myProfilePhotoUrl;
    }

    public int getMyType() {
        return myType;
    }

    public String getOppositeCode() {
        return oppositeCode;
    }

    public String getOppositeName() {
        return oppositeName;
    }

    public String getOppositeProfilePhotoUrl() {
        return oppositeProfilePhotoUrl;
    }

    public int getOppositeType() {
        return oppositeType;
    }

    /**
     * Returns an empty string for null so callers can display or compare it without a null check;
     * the field itself still holds null.
     */
    public String getProjectCode() {
        return projectCode == null ? "" : projectCode;
    }

    /**
     * Same null-to-empty rule as getProjectCode, applied to the image URL.
     */
    public String getProjectImageUrl() {
        return projectImageUrl == null ? "" : projectImageUrl;
    }

    /**
     * Null becomes an empty string here as well.
     */
    public String getProjectIntroduction() {
        return projectIntroduction == null ? "" : projectIntroduction;
    }

    /**
     * Null becomes an empty string, so a missing name reads as blank.
     */
    public String getProjectName() {
        return projectName == null ? "" : projectName;
    }

    /**
     * Raw int with no mapping in this class; 0 when never set.
     */
    public int getPushType() {
        return pushType;
    }

    public String getSessionCode() {
        return sessionCode;
    }

    public int getSystemFlag() {
        return systemFlag;
    }

    /**
     * Stored exactly as given; nothing here bounds or resets it, so the caller decides when it
     * changes.
     */
    public int getUnreadCount() {
        return unreadCount;
    }

    /**
     * Kept as a long with no conversion; 0 means it was never set or was set to 0.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public void setDrugUpdateCount(int drugUpdateCount) {
        this.drugUpdateCount = drugUpdateCount;
    }

    public void setLastMsgContent(String lastMsgContent) {
        this.lastMsgContent = lastMsgContent;
    }

    public void setMyCode(String myCode) {
        this.myCode = myCode;
    }

    public void setMyProfilePhotoUrl(String myProfilePhotoUrl) {
        this.myProfilePhotoUrl = myProfilePhotoUrl;
    }

    public void setMyType(int myType) {
        this.myType = myType;
    }

    public void setOppositeCode(String oppositeCode) {
        this.oppositeCode = oppositeCode;
    }

    public void setOppositeName(String oppositeName) {
        this.oppositeName = oppositeName;
    }

    public void setOppositeProfilePhotoUrl(String oppositeProfilePhotoUrl) {
        this.oppositeProfilePhotoUrl = oppositeProfilePhotoUrl;
    }

    public void setOppositeType(int oppositeType) {
        this.oppositeType = oppositeType;
    }

    /**
     * Stores null as given; the empty-string substitution happens only on read.
     */
    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectImageUrl(String projectImageUrl) {
        this.projectImageUrl = projectImageUrl;
    }

    public void setProjectIntroduction(String projectIntroduction) {
        this.projectIntroduction = projectIntroduction;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setSessionCode(String sessionCode) {
        this.sessionCode = sessionCode;
    }

    public void setSystemFlag(int systemFlag) {
        this.systemFlag = systemFlag;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Lists eleven fields and leaves out drugUpdateCount, the four project fields, pushType
        // and updateTime, so those never appear in printed output.
        return "MsgAll{" +
                "lastMsgContent='" + lastMsgContent + '\'' +
                ", myCode='" + myCode + '\'' +
                ", myProfilePhotoUrl='" + myProfilePhotoUrl + '\'' +
                ", myType=" + myType +
                ", oppositeCode='" + oppositeCode + '\'' +
                ", oppositeProfilePhotoUrl='" + oppositeProfilePhotoUrl + '\'' +
                ", oppositeType=" + oppositeType +
                ", sessionCode='" + sessionCode + '\'' +
                ", systemFlag=" + systemFlag +
                ", unreadCount=" + unreadCount +
                ", oppositeName='" + oppositeName + '\'' +
                '}';
    }
}
