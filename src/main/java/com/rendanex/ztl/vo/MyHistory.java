/*
 * Record of one access request a member made for a project, with its type, the company and member
 * codes, a remark, the review result, reviewer and review end time, and the name and telephone to
 * show. Every field is public, and each getter and setter passes its value through with no checks.
 */
package com.rendanex.ztl.vo;

public class MyHistory {

    /**
     * 访问类型
     */
    public int accessType;

    /**
     * 主键
     */
    public String code;

    /**
     * 所属企业code
     */
    public String companyCode;

    /**
     * 创建时间
     */
    public long createTime;

    /**
     * 会员编码
     */
    public String memberCode;

    /**
     * 项目编码
     */
    public String projectCode;

    /**
     * 项目名称
     */
    public String projectName;

    /**
     * 备注
     */
    public String remark;

    /**
     * 审核完成时间
     */
    public long reviewEndTime;

    /**
     * 审核状态
     */
    public int reviewStatus;

    /**
     * 审核人
     */
    public String reviewUser;

    /**
     * 展示姓名
     */
    public String showName;

    /**
     * 展示电话
     */
    public String showTelephone;

    /**
     * Raw int type code; no values are defined in this class, and 0 is returned when never set.
     */
    public int getAccessType() {
        return accessType;
    }

    public String getCode() {
        return code;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * Long timestamp kept as given; nothing here orders it against reviewEndTime.
     */
    public long getCreateTime() {
        return createTime;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Defaults to 0 when never set, so a record without a finished review cannot be told from one
     * with a 0 timestamp by this field alone.
     */
    public long getReviewEndTime() {
        return reviewEndTime;
    }

    /**
     * Raw int; this class defines no status values and does not tie it to reviewEndTime.
     */
    public int getReviewStatus() {
        return reviewStatus;
    }

    public String getReviewUser() {
        return reviewUser;
    }

    public String getShowName() {
        return showName;
    }

    /**
     * Kept as a String, so leading zeros or a plus sign survive as entered.
     */
    public String getShowTelephone() {
        return showTelephone;
    }

    public void setAccessType(int accessType) {
        this.accessType = accessType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReviewEndTime(long reviewEndTime) {
        this.reviewEndTime = reviewEndTime;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setReviewUser(String reviewUser) {
        this.reviewUser = reviewUser;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setShowTelephone(String showTelephone) {
        this.showTelephone = showTelephone;
    }

    @Override
    public String toString() {
        // Prints all thirteen fields, including showName and showTelephone verbatim, so anything
        // that logs this object writes those values too.
        return "MyHistory{" +
                "accessType=" + accessType +
                ", code='" + code + '\'' +
                ", companyCode='" + companyCode + '\'' +
                ", createTime=" + createTime +
                ", memberCode='" + memberCode + '\'' +
                ", projectCode='" + projectCode + '\'' +
                ", projectName='" + projectName + '\'' +
                ", remark='" + remark + '\'' +
                ", reviewEndTime=" + reviewEndTime +
                ", reviewStatus=" + reviewStatus +
                ", reviewUser='" + reviewUser + '\'' +
                ", showName='" + showName + '\'' +
                ", showTelephone='" + showTelephone + '\'' +
                '}';
    }
}
