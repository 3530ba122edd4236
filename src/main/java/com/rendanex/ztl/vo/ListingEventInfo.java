/*
 * Holds the full detail of one listing event: the event's title and content, the project's
 * identity and description, financing figures, industry and tags. It repeats the summary fields of
 * ListingEvent and adds more. Neither class converts into the other here, so the two must be
 * filled separately. All values pass through the getters and setters unchanged, and the amount,
 * ratio and valuation stay Strings that are never parsed.
 */
package com.rendanex.ztl.vo;

public class ListingEventInfo {

    public String eventContent;
    public String eventTitle;
    public String financingAmount;//融资金额
    public String id;
    public String industry;//行业
    public String investTurn;//投资轮次
    public long listingDate;//上市日期(时间戳)

    public String projectCode;//项目code
    public String projectImageUrl;//项目logo
    public String projectName;//项目名称
    public String projectSummary;//简介
    /**
     * Stored as text and never parsed here, so any percent sign or other formatting stays part of
     * the value.
     */
    public String shareRatio;//股权占比
    public String slogan;//标语
    public String subIndustry;//细分领域
    public String url;
    public String valuation;//估值(市值)
    /**
     * Declared with C-style brackets, which Java treats the same as String[] tags. It is null
     * until set, not an empty array.
     */
    public String tags[];

    public String getEventContent() {
        return eventContent;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public String getFinancingAmount() {
        return financingAmount;
    }

    public String getId() {
        return id;
    }

    public String getIndustry() {
        return industry;
    }

    public String getInvestTurn() {
        return investTurn;
    }

    public long getListingDate() {
        return listingDate;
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

    public String getProjectSummary() {
        return projectSummary;
    }

    public String getShareRatio() {
        return shareRatio;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getSubIndustry() {
        return subIndustry;
    }

    /**
     * Returns the array itself, so writing into its elements changes this object's tags.
     */
    public String[] getTags() {
        return tags;
    }

    public String getUrl() {
        return url;
    }

    public String getValuation() {
        return valuation;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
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

    public void setInvestTurn(String investTurn) {
        this.investTurn = investTurn;
    }

    public void setListingDate(long listingDate) {
        this.listingDate = listingDate;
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

    public void setProjectSummary(String projectSummary) {
        this.projectSummary = projectSummary;
    }

    public void setShareRatio(String shareRatio) {
        this.shareRatio = shareRatio;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public void setSubIndustry(String subIndustry) {
        this.subIndustry = subIndustry;
    }

    /**
     * Keeps the caller's array without copying it, so later changes to that array appear here too.
     */
    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValuation(String valuation) {
        this.valuation = valuation;
    }
}
