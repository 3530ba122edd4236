/*
 * Holds one queue record as a mutable bean: an id, a parent id, a queue number and its change
 * date, enter and leave dates, a type and a tag, plus who created it and when. Fields are public
 * and mirrored by plain getters and setters that neither check nor convert values.
 */
package com.rendanex.ztl.vo;

public class SpecialReviewQueueList {
    public String id;
    /**
     * The queue number and all the dates are Strings, so any ordering or arithmetic on them needs
     * parsing by the caller; nothing here converts them.
     */
    public String currentQueueNumber;
    public String currentQueueNumChangeDate;
    /**
     * Only a String; no link to a parent object is held or checked here.
     */
    public String parentId;
    public String enterDate;
    public String leaveDate;
    public String reviewQueueType;
    public String reviewQueueTypeTag;
    public String createUser;
    /**
     * The only numeric field, a long that reads 0 when never set, which cannot be told apart from
     * an explicit zero.
     */
    public long createTime;

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getCurrentQueueNumChangeDate() {
        return currentQueueNumChangeDate;
    }

    public String getCurrentQueueNumber() {
        return currentQueueNumber;
    }

    public String getEnterDate() {
        return enterDate;
    }

    public String getId() {
        return id;
    }

    public String getLeaveDate() {
        return leaveDate;
    }

    public String getParentId() {
        return parentId;
    }

    public String getReviewQueueType() {
        return reviewQueueType;
    }

    public String getReviewQueueTypeTag() {
        return reviewQueueTypeTag;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setCurrentQueueNumChangeDate(String currentQueueNumChangeDate) {
        this.currentQueueNumChangeDate = currentQueueNumChangeDate;
    }

    public void setCurrentQueueNumber(String currentQueueNumber) {
        this.currentQueueNumber = currentQueueNumber;
    }

    public void setEnterDate(String enterDate) {
        this.enterDate = enterDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeaveDate(String leaveDate) {
        this.leaveDate = leaveDate;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setReviewQueueType(String reviewQueueType) {
        this.reviewQueueType = reviewQueueType;
    }

    public void setReviewQueueTypeTag(String reviewQueueTypeTag) {
        this.reviewQueueTypeTag = reviewQueueTypeTag;
    }
}
