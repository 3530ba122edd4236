/*
 * Represents one comment on an interview, with its author, text, time, like and dislike totals,
 * and a list of child comments. A thread therefore forms a tree in which each child is another
 * InterviewComment. parentId and children both describe that tree but are set separately, and
 * nothing here keeps them consistent.
 */
package com.rendanex.ztl.vo;

import java.util.List;

public class InterviewComment {
    public String id;
    public String parentId;//父评论ID
    public String userName;
    public String content;
    public long createTime;
    public String profilePhotoUrl;
    public int likeCount;//点赞总数
    public int unLikeCount;//点踩总数
    public int ilikeFlag;
    public String interviewId;
    /**
     * Holds nested replies; it stays null until set, and the class never adds to it, so code that
     * builds a thread must create and fill the list.
     */
    public List<InterviewComment> children;

    /**
     * Adds count to unLikeCount, so 2 plus 1 gives 3; a negative count subtracts, and no lower
     * bound or overflow check applies.
     */
    public void disLikeCountAdd(int count){
        unLikeCount+=count;
    }

    public List<InterviewComment> getChildren() {
        return children;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getIlikeFlag() {
        return ilikeFlag;
    }

    public String getInterviewId() {
        return interviewId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getParentId() {
        return parentId;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public int getUnLikeCount() {
        return unLikeCount;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Follows the same delta pattern for likeCount. The two counters change independently, so
     * switching from a dislike to a like needs one call on each.
     */
    public void likeCountAdd(int count){
        likeCount+=count;
    }

    public void setChildren(List<InterviewComment> children) {
        this.children = children;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIlikeFlag(int ilikeFlag) {
        this.ilikeFlag = ilikeFlag;
    }

    public void setInterviewId(String interviewId) {
        this.interviewId = interviewId;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }

    public void setUnLikeCount(int unLikeCount) {
        this.unLikeCount = unLikeCount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
