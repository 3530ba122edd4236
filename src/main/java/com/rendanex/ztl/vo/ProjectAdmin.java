/*
 * Holds one project administrator entry: member code, real name, telephone, profile photo, join
 * date and two int flags. Each field has a plain getter and setter, and toString is provided for
 * debugging.
 */
package com.rendanex.ztl.vo;

public class ProjectAdmin {
    public String memberCode;
    public String realname;
    public String telephone;
    /**
     * joinDate is a long and defaults to 0 when it is never set.
     */
    public long joinDate;
    /**
     * mainFlag and msgManageFlag are ints that default to 0. This class gives no meaning to
     * particular values and accepts any int.
     */
    public int mainFlag;
    public int msgManageFlag;
    public String profilePhotoUrl;

    public long getJoinDate() {
        return joinDate;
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

    public String getRealname() {
        return realname;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setJoinDate(long joinDate) {
        this.joinDate = joinDate;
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

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    @Override
    public String toString() {
        // Lists all seven fields in declaration order. String values are quoted, so a null prints
        // as 'null', and the telephone number appears in full.
        return "ProjectAdmin{" +
                "memberCode='" + memberCode + '\'' +
                ", realname='" + realname + '\'' +
                ", telephone='" + telephone + '\'' +
                ", joinDate=" + joinDate +
                ", mainFlag=" + mainFlag +
                ", msgManageFlag=" + msgManageFlag +
                ", profilePhotoUrl='" + profilePhotoUrl + '\'' +
                '}';
    }
}
