/*
 * Holds the detail view of one interview: its introduction and transcript, cover and video links,
 * publish time, the related project's name, picture and texts, a three-level industry path with a
 * category, tags, like and comment totals, and a list of other interviews. It shares the like
 * fields and the likeCountAdd pattern of Interview and adds the video size, transcript and project
 * detail. Every field is public, and its accessor reads or writes it directly.
 */
package com.rendanex.ztl.vo;

import java.util.List;

public class InterviewInfo {
    public String id;
    public String title;//标题
    public String introduction;//简介
    public String manuscript;//稿子
    public String coverUrl;//封面URL

    public String videoUrl;//视频URL
    /**
     * Kept as text, so any unit is part of the string, and sizes cannot be compared or summed
     * without parsing.
     */
    public String videoSize;//视频大小
    /**
     * A long with no unit fixed here; it reads 0 until set.
     */
    public long date;//发布时间

    /**
     * Links this interview to a project by code. The project name, image and texts beside it are
     * stored values, not looked up, so they stay as set even if the code changes.
     */
    public String relatedProjectCode;
    public String projectName;//相关项目名称
    public String projectImageUrl;//项目图片的URL
    public String projectIntroduction;//项目介绍
    public String projectSummary;//项目摘要

    /**
     * Three separate name fields rather than a list; any level may be null, and no setter checks
     * that a second level has a first.
     */
    public String firstIndustryName;//一级行业名称
    public String secondIndustryName;//二级行业名称
    public String thirdIndustryName;//三级行业名称
    public String industryCategoryName;//分类名称

    /**
     * One String, so several tags, if any, share it with whatever separator the source uses.
     */
    public String tags;//标签

    public int likeCount;//点赞总数
    /**
     * No method here keeps this in step with likeCount.
     */
    public int ilikeFlag;//当前用户是否点赞
    public int commentCount;//评论数量

    /**
     * Uses the lighter Interview type for related items; it is null until set and is never filled
     * by this class.
     */
    public List<Interview> otherInterviewList;

    public int getCommentCount() {
        return commentCount;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getDate() {
        return date;
    }

    public String getFirstIndustryName() {
        return firstIndustryName;
    }

    public String getId() {
        return id;
    }

    public int getIlikeFlag() {
        return ilikeFlag;
    }

    public String getIndustryCategoryName() {
        return industryCategoryName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getManuscript() {
        return manuscript;
    }

    public List<Interview> getOtherInterviewList() {
        return otherInterviewList;
    }

    public String getProjectImageUrl() {
        return projectImageUrl;
    }

    public String getProjectIntroduction() {
        return projectIntroduction;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectSummary() {
        return projectSummary;
    }

    public String getRelatedProjectCode() {
        return relatedProjectCode;
    }

    public String getSecondIndustryName() {
        return secondIndustryName;
    }

    public String getTags() {
        return tags;
    }

    public String getThirdIndustryName() {
        return thirdIndustryName;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public String getVideoUrl() {
        return videoUrl;
    }


    /**
     * Adds count to likeCount instead of replacing it, so 10 plus -1 gives 9; no check prevents a
     * negative total or int overflow.
     */
    public void likeCountAdd(int count){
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

    public void setFirstIndustryName(String firstIndustryName) {
        this.firstIndustryName = firstIndustryName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIlikeFlag(int ilikeFlag) {
        this.ilikeFlag = ilikeFlag;
    }

    public void setIndustryCategoryName(String industryCategoryName) {
        this.industryCategoryName = industryCategoryName;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setManuscript(String manuscript) {
        this.manuscript = manuscript;
    }

    public void setOtherInterviewList(List<Interview> otherInterviewList) {
        this.otherInterviewList = otherInterviewList;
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

    public void setProjectSummary(String projectSummary) {
        this.projectSummary = projectSummary;
    }

    public void setRelatedProjectCode(String relatedProjectCode) {
        this.relatedProjectCode = relatedProjectCode;
    }

    public void setSecondIndustryName(String secondIndustryName) {
        this.secondIndustryName = secondIndustryName;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setThirdIndustryName(String thirdIndustryName) {
        this.thirdIndustryName = thirdIndustryName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
