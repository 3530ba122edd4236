/*
 * Summarises one listing event for a list view: project name, logo, industry, amounts and date.
 * Money figures are kept as Strings, so any units or formatting arrive already in the text and
 * nothing here parses them. Accessors pass the public fields through unchanged.
 */
package com.rendanex.ztl.vo;

public class ListingEvent {

    public String financingAmount;//融资金额
    public String id;
    public String industry;//行业
    /**
     * A raw long that reads 0 until set. It is stored the same way as
     * ListingEventInfo.listingDate, and neither class converts it.
     */
    public long listingDate;//IPO日期
    public String projectImageUrl;//项目logo
    public String projectName;
    public String valuation;//市值

    public String getFinancingAmount() {
        return financingAmount;
    }

    public String getId() {
        return id;
    }

    public String getIndustry() {
        return industry;
    }

    public long getListingDate() {
        return listingDate;
    }

    public String getProjectImageUrl() {
        return projectImageUrl;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getValuation() {
        return valuation;
    }

    public void setFinancingAmount(String financingAmount) {
        this.financingAmount = financingAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setListingDate(long listingDate) {
        this.listingDate = listingDate;
    }

    public void setProjectImageUrl(String projectImageUrl) {
        this.projectImageUrl = projectImageUrl;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setValuation(String valuation) {
        this.valuation = valuation;
    }
}
