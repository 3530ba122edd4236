/*
 * Holds the data returned for one equity transfer entry: project, company and member identifiers,
 * proposed and real price, amount and ratio, an address, a resolution URL, a type code and
 * applicant details. Every field is public and has a getter and setter that just reads or assigns
 * it, and toString lists every field. Nothing is validated or derived, so proposed and real
 * figures are independent and no relation between amount, ratio and price is enforced.
 */
package com.rendanex.ztl.vo;

/**
 * 股权转让借口返回信息实体类
 */
public class StockTransferInfo {

    public String companyCode;
    public String companyName;
    /**
     * Stored separately from projectCode; nothing here derives one from the other, so both must be
     * set if both are needed.
     */
    public String displayProjectCode;
    public String memberCode;
    public String memberRealName;
    public String projectCode;
    public String projectImageUrl;
    public String projectName;
    /**
     * Prices and ratios are doubles, so binary floating point rounding applies; for example,
     * storing 0.1 + 0.2 reads back as 0.30000000000000004. Amounts are ints, capped at 2147483647,
     * and any caller arithmetic past that wraps around.
     */
    public double proposedPrice;
    public int proposedTransferAmount;
    public double proposedTransferRatio;
    public double realPrice;
    public String realStockTransferName;
    public int realTransferAmount;
    public double realTransferRatio;
    public String registeredAddress;
    public String stockholderResolutionUrl;
    /**
     * An int code with no allowed values enforced here; it reads 0 when unset.
     */
    public int type;
    public String applicantName;
    public String applicantPhotoUrl;

    public String getApplicantName() {
        return applicantName;
    }

    public String getApplicantPhotoUrl() {
        return applicantPhotoUrl;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDisplayProjectCode() {
        return displayProjectCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public String getMemberRealName() {
        return memberRealName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getProjectImageUrl() {
        return projectImageUrl;
    }

    public String getProjectName() {
        return projectName;
    }

    public double getProposedPrice() {
        return proposedPrice;
    }

    public int getProposedTransferAmount() {
        return proposedTransferAmount;
    }

    public double getProposedTransferRatio() {
        return proposedTransferRatio;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public String getRealStockTransferName() {
        return realStockTransferName;
    }

    public int getRealTransferAmount() {
        return realTransferAmount;
    }

    public double getRealTransferRatio() {
        return realTransferRatio;
    }

    public String getRegisteredAddress() {
        return registeredAddress;
    }

    public String getStockholderResolutionUrl() {
        return stockholderResolutionUrl;
    }

    public int getType() {
        return type;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setApplicantPhotoUrl(String applicantPhotoUrl) {
        this.applicantPhotoUrl = applicantPhotoUrl;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDisplayProjectCode(String displayProjectCode) {
        this.displayProjectCode = displayProjectCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMemberRealName(String memberRealName) {
        this.memberRealName = memberRealName;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setProjectImageUrl(String projectImageUrl) {
        this.projectImageUrl = projectImageUrl;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Accepts any double, including negative values, NaN and infinity, without a check.
     */
    public void setProposedPrice(double proposedPrice) {
        this.proposedPrice = proposedPrice;
    }

    /**
     * Stores the int as given; zero and negative amounts are kept, and 0 is also the unset value.
     */
    public void setProposedTransferAmount(int proposedTransferAmount) {
        this.proposedTransferAmount = proposedTransferAmount;
    }

    public void setProposedTransferRatio(double proposedTransferRatio) {
        this.proposedTransferRatio = proposedTransferRatio;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public void setRealStockTransferName(String realStockTransferName) {
        this.realStockTransferName = realStockTransferName;
    }

    public void setRealTransferAmount(int realTransferAmount) {
        this.realTransferAmount = realTransferAmount;
    }

    public void setRealTransferRatio(double realTransferRatio) {
        this.realTransferRatio = realTransferRatio;
    }

    public void setRegisteredAddress(String registeredAddress) {
        this.registeredAddress = registeredAddress;
    }

    /**
     * The URL text is kept unchanged; no format check or encoding is applied.
     */
    public void setStockholderResolutionUrl(String stockholderResolutionUrl) {
        this.stockholderResolutionUrl = stockholderResolutionUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Wraps each String field in single quotes and prints numbers bare, in declaration order.
        // A null String field appears as 'null', because string concatenation turns null into the
        // text null, and a proposedPrice of 12.5 prints as proposedPrice=12.5.
        return "StockTransferInfo{" +
                "companyCode='" + companyCode + '\'' +
                ", companyName='" + companyName + '\'' +
                ", displayProjectCode='" + displayProjectCode + '\'' +
                ", memberCode='" + memberCode + '\'' +
                ", memberRealName='" + memberRealName + '\'' +
                ", projectCode='" + projectCode + '\'' +
                ", projectImageUrl='" + projectImageUrl + '\'' +
                ", projectName='" + projectName + '\'' +
                ", proposedPrice=" + proposedPrice +
                ", proposedTransferAmount=" + proposedTransferAmount +
                ", proposedTransferRatio=" + proposedTransferRatio +
                ", realPrice=" + realPrice +
                ", realStockTransferName='" + realStockTransferName + '\'' +
                ", realTransferAmount=" + realTransferAmount +
                ", realTransferRatio=" + realTransferRatio +
                ", registeredAddress='" + registeredAddress + '\'' +
                ", stockholderResolutionUrl='" + stockholderResolutionUrl + '\'' +
                ", type=" + type +
                ", applicantName='" + applicantName + '\'' +
                ", applicantPhotoUrl='" + applicantPhotoUrl + '\'' +
                '}';
    }
}
