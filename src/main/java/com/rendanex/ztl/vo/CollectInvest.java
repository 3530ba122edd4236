/*
 * Plain holder filled through the no-argument constructor and setters, with no field checked or
 * derived. Readers must test favoriteType before using the investor-only or institution-only
 * fields.
 */
package com.rendanex.ztl.vo;

/**
 * One favourite in the investor collection: favoriteType 0 is an investor (realname, photo,
 * position, resumes), 1 is an investment institution (company fields, memberCount). code opens
 * the detail page of either.
 */
public class CollectInvest {

    /**
     * A new instance starts at 0, which reads as the investor kind. A value other than 0 or 1
     * matches neither group.
     */
    public int favoriteType;
    public String code;
    /**
     * realname, profilePhotoUrl, investmentPosition and resumes belong to favoriteType 0 and are
     * not among the institution fields.
     */
    public String realname;
    public String profilePhotoUrl;
    public String investmentPosition;
    public String resumes;
    /**
     * companyName, companyLogoUrl, companyDescription and memberCount belong to favoriteType 1.
     */
    public String companyName;
    public String companyLogoUrl;
    public String companyDescription;
    /**
     * The count is 0 both for an institution with no members and for one whose count was never
     * set.
     */
    public int memberCount;

    public CollectInvest() {
    }

    public int getFavoriteType() {
        return favoriteType;
    }

    public void setFavoriteType(int favoriteType) {
        this.favoriteType = favoriteType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getProfilePhotoUrl() {
        return profilePhotoUrl;
    }

    public void setProfilePhotoUrl(String profilePhotoUrl) {
        this.profilePhotoUrl = profilePhotoUrl;
    }

    public String getInvestmentPosition() {
        return investmentPosition;
    }

    public void setInvestmentPosition(String investmentPosition) {
        this.investmentPosition = investmentPosition;
    }

    public String getResumes() {
        return resumes;
    }

    public void setResumes(String resumes) {
        this.resumes = resumes;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyLogoUrl() {
        return companyLogoUrl;
    }

    public void setCompanyLogoUrl(String companyLogoUrl) {
        this.companyLogoUrl = companyLogoUrl;
    }

    public String getCompanyDescription() {
        return companyDescription;
    }

    public void setCompanyDescription(String companyDescription) {
        this.companyDescription = companyDescription;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }
}
