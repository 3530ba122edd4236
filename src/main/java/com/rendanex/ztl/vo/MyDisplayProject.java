/*
 * Data holder for one project shown in the member's list: its code, cover image, name, company,
 * status, claim flag and claim review state, update time and the list of applications made on it.
 * Fields are public and the accessors pass values through untouched.
 */
package com.rendanex.ztl.vo;

import java.util.List;

public class MyDisplayProject {

    /**
     * 申请列表
     */
    public List<MyProjectApply> applyList;

    /**
     * 标识
     */
    public String code;

    /**
     * 是否有更新申请
     */
    public int hasUpdateApplying;

    /**
     *  项目封面
     */
    public String projectImageUrl;

    /**
     * 项目名称
     */
    public String projectName;

    /**
     * 状态
     */
    public int status;

    /**
     * 更新时间
     */
    public long updateTime;

    /**
     * 认领标识
     */
    public int claimFlag;

    /**
     * 认领审核状态
     */
    public int claimReviewStatus;

    /**
     * 公司名称
     */
    public String companyName;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object; it is null when never set.
     */
    public List<MyProjectApply> getApplyList() {
        return applyList;
    }

    public int getClaimFlag() {
        return claimFlag;
    }

    /**
     * Separate from claimFlag; both are ints that default to 0, so an unset state cannot be told
     * from a real 0.
     */
    public int getClaimReviewStatus() {
        return claimReviewStatus;
    }

    public String getCode() {
        return code;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * An int rather than a boolean; this class gives its values no meaning and it reads 0 until
     * set.
     */
    public int getHasUpdateApplying() {
        return hasUpdateApplying;
    }

    public String getProjectImageUrl() {
        return projectImageUrl;
    }

    public String getProjectName() {
        return projectName;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list are seen
     * here.
     */
    public void setApplyList(List<MyProjectApply> applyList) {
        this.applyList = applyList;
    }

    public void setClaimFlag(int claimFlag) {
        this.claimFlag = claimFlag;
    }

    public void setClaimReviewStatus(int claimReviewStatus) {
        this.claimReviewStatus = claimReviewStatus;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setHasUpdateApplying(int hasUpdateApplying) {
        this.hasUpdateApplying = hasUpdateApplying;
    }

    public void setProjectImageUrl(String projectImageUrl) {
        this.projectImageUrl = projectImageUrl;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public String toString() {
        // Prints applyList through the list's own toString, which for standard JDK lists renders
        // each MyProjectApply with its toString; a null list prints as null.
        return "MyDisplayProject{" +
                "applyList=" + applyList +
                ", code='" + code + '\'' +
                ", hasUpdateApplying=" + hasUpdateApplying +
                ", projectImageUrl='" + projectImageUrl + '\'' +
                ", projectName='" + projectName + '\'' +
                ", status=" + status +
                ", updateTime=" + updateTime +
                ", claimFlag=" + claimFlag +
                ", claimReviewStatus=" + claimReviewStatus +
                ", companyName='" + companyName + '\'' +
                '}';
    }
}
