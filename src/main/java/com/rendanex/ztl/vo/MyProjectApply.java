/*
 * One application entry, as held in the applyList of MyDisplayProject and MyIncreaseProject: its
 * code, type, review status, remark, operation time and the applicant's name and photo URL. Fields
 * are public and each getter and setter passes its value through unchanged.
 */
package com.rendanex.ztl.vo;

public class MyProjectApply {

    /**
     * 申请类型
     */
    public int applyType;

    /**
     * 申请标识
     */
    public String code;

    /**
     * 操作时间
     */
    public long operationTime;

    /**
     * 申请备注
     */
    public String remark;

    /**
     * 审核状态
     */
    public int reviewStatus;

    /**
     * 申请人名称
     */
    public String applicantName;

    /**
     * 申请人头像
     */
    public String applicantPhotoUrl;

    public String getApplicantName() {
        return applicantName;
    }

    public String getApplicantPhotoUrl() {
        return applicantPhotoUrl;
    }

    /**
     * Raw int; this class assigns no meaning to its values, and it reads 0 when never set.
     */
    public int getApplyType() {
        return applyType;
    }

    public String getCode() {
        return code;
    }

    /**
     * Stored as a long with no conversion; nothing here ties it to reviewStatus.
     */
    public long getOperationTime() {
        return operationTime;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Raw int, independent of applyType; no transitions between values are enforced.
     */
    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setApplicantPhotoUrl(String applicantPhotoUrl) {
        this.applicantPhotoUrl = applicantPhotoUrl;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    @Override
    public String toString() {
        // Prints all seven fields in declaration order; nulls show as the word null.
        return "MyProjectApply{" +
                "applyType=" + applyType +
                ", code='" + code + '\'' +
                ", operationTime=" + operationTime +
                ", remark='" + remark + '\'' +
                ", reviewStatus=" + reviewStatus +
                ", applicantName='" + applicantName + '\'' +
                ", applicantPhotoUrl='" + applicantPhotoUrl + '\'' +
                '}';
    }
}
