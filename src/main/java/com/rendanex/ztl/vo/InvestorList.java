/*
 * Holds one row of an investor list: name, photo, position, short intro, member id and a join
 * flag. Each is a public field with a getter and setter that pass it through unchanged. joinFlag
 * is the only non-string field and reads 0 until set; memberId is kept as text and is never
 * parsed.
 */
package com.rendanex.ztl.vo;

public class InvestorList {

    public String investmentPosition;
    public int joinFlag;
    public String memberId;
    public String profilePhotoUrl;
    public String realname;
    public String resumes;

    public String getInvestmentPosition() {
        return investmentPosition;
    }

    public int getJoinFlag() {
        return joinFlag;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public String getRealname() {
        return realname;
    }

    public String getResumes() {
        return resumes;
    }

    public void setInvestmentPosition(String investmentPosition) {
        this.investmentPosition = investmentPosition;
    }

    public void setJoinFlag(int joinFlag) {
        this.joinFlag = joinFlag;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setResumes(String resumes) {
        this.resumes = resumes;
    }
}
