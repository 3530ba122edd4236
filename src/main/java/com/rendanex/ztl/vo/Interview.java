/*
 * Summarises one video interview for a list: title, introduction, cover and video links, related
 * project code, publish time, and like and comment totals. likeCountAdd is the only method that
 * changes a value relative to its old one; every other method reads or overwrites a field.
 * InterviewInfo holds a list of these for its other interviews.
 */
package com.rendanex.ztl.vo;

public class Interview {
    public String id;
    public String title;//标题
    public String introduction;//简介
    public String coverUrl;//封面URL
    public String videoUrl;//视频URL
    public String relatedProjectCode;//相关项目code
    public long date;//发布时间
    public int likeCount;//点赞总数
    /**
     * The class never updates this together with likeCount, so a caller recording a like must set
     * both itself.
     */
    public int ilikeFlag;//当前用户是否点赞
    public int commentCount;//评论数量

    public int getCommentCount() {
        return commentCount;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public int getIlikeFlag() {
        return ilikeFlag;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getRelatedProjectCode() {
        return relatedProjectCode;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }


    /**
     * Adds count to the stored total rather than replacing it, so with likeCount 5 a call with -1
     * leaves 4; no check stops the total from going below 0 or overflowing past 2147483647.
     */
    public void likeCountAdd(int count) {
        likeCount+=count;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIlikeFlag(int ilikeFlag) {
        this.ilikeFlag = ilikeFlag;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setRelatedProjectCode(String relatedProjectCode) {
        this.relatedProjectCode = relatedProjectCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
