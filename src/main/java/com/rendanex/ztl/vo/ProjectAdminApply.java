/*
 * Models one administrator application for a display project. It holds the applicant's identity
 * and contact details, business card and photo links, requested flags, the review outcome with
 * reviewer, remark and time, and creation data. Every field has a getter and setter that pass
 * values through with no validation, and toString dumps all of them. Nothing in the class sets or
 * advances the review fields, so reviewStatus, reviewUser and reviewTime agree only if the caller
 * sets them together.
 */
package com.rendanex.ztl.vo;

public class ProjectAdminApply {

    public String businessCardUrl;
    /**
     * id and code are separate Strings with separate setters, and nothing links them.
     * displayProjectCode holds the project reference as a String code, not as an object.
     */
    public String code;
    public String companyEmail;
    public String companyPosition;
    public long createTime;
    public String createUser;
    public String displayProjectCode;
    public String id;
    /**
     * mainFlag and msgManageFlag share their names and int type with the flags on ProjectAdmin,
     * but nothing here copies values between the two classes.
     */
    public int mainFlag;
    public String memberCode;
    public int msgManageFlag;
    public String profilePhotoUrl;
    public String remark;
    /**
     * reviewStatus and reviewTime both default to 0. An instance that was never reviewed therefore
     * looks the same as one whose values were explicitly set to 0.
     */
    public int reviewStatus;
    public long reviewTime;
    public String reviewUser;
    public String showName;
    public String showTelephone;
    public String wechatNum;

    public String getBusinessCardUrl() {
        return businessCardUrl;
    }

    public String getCode() {
        return code;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public String getCompanyPosition() {
        return companyPosition;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDisplayProjectCode() {
        return displayProjectCode;
    }

    public String getId() {
        return id;
    }

    public int getMainFlag() {
        return mainFlag;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public int getMsgManageFlag() {
        return msgManageFlag;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public String getRemark() {
        return remark;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public long getReviewTime() {
        return reviewTime;
    }

    public String getReviewUser() {
        return reviewUser;
    }

    public String getShowName() {
        return showName;
    }

    public String getShowTelephone() {
        return showTelephone;
    }

    public String getWechatNum() {
        return wechatNum;
    }

    public void setBusinessCardUrl(String businessCardUrl) {
        this.businessCardUrl = businessCardUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

    public void setCompanyPosition(String companyPosition) {
        this.companyPosition = companyPosition;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDisplayProjectCode(String displayProjectCode) {
        this.displayProjectCode = displayProjectCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMainFlag(int mainFlag) {
        this.mainFlag = mainFlag;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMsgManageFlag(int msgManageFlag) {
        this.msgManageFlag = msgManageFlag;
    }

    public void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setReviewTime(long reviewTime) {
        this.reviewTime = reviewTime;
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

    public void setWechatNum(String wechatNum) {
        this.wechatNum = wechatNum;
    }

    @Override
    public String toString() {
        // Prints all nineteen fields, starting with id and code rather than following declaration
        // order. String values are wrapped in quotes, so a null appears as 'null'.
        return "ProjectAdminApply{" +
                "id='" + id + '\'' +
                ", code='" + code + '\'' +
                ", displayProjectCode='" + displayProjectCode + '\'' +
                ", memberCode='" + memberCode + '\'' +
                ", showName='" + showName + '\'' +
                ", showTelephone='" + showTelephone + '\'' +
                ", companyPosition='" + companyPosition + '\'' +
                ", companyEmail='" + companyEmail + '\'' +
                ", wechatNum='" + wechatNum + '\'' +
                ", businessCardUrl='" + businessCardUrl + '\'' +
                ", mainFlag=" + mainFlag +
                ", msgManageFlag=" + msgManageFlag +
                ", reviewStatus=" + reviewStatus +
                ", reviewUser='" + reviewUser + '\'' +
                ", remark='" + remark + '\'' +
                ", reviewTime=" + reviewTime +
                ", createTime=" + createTime +
                ", createUser='" + createUser + '\'' +
                ", profilePhotoUrl='" + profilePhotoUrl + '\'' +
                '}';
    }
}
