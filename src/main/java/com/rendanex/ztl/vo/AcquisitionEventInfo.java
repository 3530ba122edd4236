/*
 * Holds the detail of one acquisition event as plain fields with getters, setters and a public
 * no-argument constructor, so a bean or JSON mapper can create and fill it. The acquirer and
 * merged sides have the same seven fields each (code, name, logo URL, slogan, industry,
 * sub-industry, share ratio), so a screen can fill both halves with the same code. Values are
 * stored and returned unchanged, with no parsing or checks.
 */
package com.rendanex.ztl.vo;

/**
 * Detail of one merger/acquisition event. url is the related news page and may be empty.
 */
public class AcquisitionEventInfo {

    /**
     * Title and body text of the event, stored as received.
     */
    public String eventTitle;
    public String eventContent;
    /**
     * Can also be null, since no default is assigned; check both cases before opening it.
     */
    public String url;
    /**
     * A primitive long, so a missing value reads as 0; this class does not state its unit.
     */
    public long mergeDate;
    /**
     * Amount as unparsed text; no unit is fixed by this class.
     */
    public String money;
    /**
     * Start of the acquirer block, which matches the merged block below field for field.
     */
    public String acquirerProjectCode;
    public String acquirerProjectName;
    public String acquirerProjectLogoUrl;
    public String acquirerProjectSlogan;
    public String acquirerIndustry;
    public String acquirerSubIndustry;
    /**
     * Text rather than a number; the same holds for mergedShareRatio.
     */
    public String acquirerShareRatio;
    public String mergedProjectCode;
    public String mergedProjectName;
    public String mergedProjectLogoUrl;
    public String mergedProjectSlogan;
    public String mergedIndustry;
    public String mergedSubIndustry;
    public String mergedShareRatio;

    /**
     * Leaves every String null and mergeDate 0 until filled.
     */
    public AcquisitionEventInfo() {
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public String getEventContent() {
        return eventContent;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    /**
     * Returns null when nothing was set.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getMergeDate() {
        return mergeDate;
    }

    public void setMergeDate(long mergeDate) {
        this.mergeDate = mergeDate;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAcquirerProjectCode() {
        return acquirerProjectCode;
    }

    public void setAcquirerProjectCode(String acquirerProjectCode) {
        this.acquirerProjectCode = acquirerProjectCode;
    }

    public String getAcquirerProjectName() {
        return acquirerProjectName;
    }

    public void setAcquirerProjectName(String acquirerProjectName) {
        this.acquirerProjectName = acquirerProjectName;
    }

    public String getAcquirerProjectLogoUrl() {
        return acquirerProjectLogoUrl;
    }

    public void setAcquirerProjectLogoUrl(String acquirerProjectLogoUrl) {
        this.acquirerProjectLogoUrl = acquirerProjectLogoUrl;
    }

    public String getAcquirerProjectSlogan() {
        return acquirerProjectSlogan;
    }

    public void setAcquirerProjectSlogan(String acquirerProjectSlogan) {
        this.acquirerProjectSlogan = acquirerProjectSlogan;
    }

    public String getAcquirerIndustry() {
        return acquirerIndustry;
    }

    public void setAcquirerIndustry(String acquirerIndustry) {
        this.acquirerIndustry = acquirerIndustry;
    }

    public String getAcquirerSubIndustry() {
        return acquirerSubIndustry;
    }

    public void setAcquirerSubIndustry(String acquirerSubIndustry) {
        this.acquirerSubIndustry = acquirerSubIndustry;
    }

    public String getAcquirerShareRatio() {
        return acquirerShareRatio;
    }

    public void setAcquirerShareRatio(String acquirerShareRatio) {
        this.acquirerShareRatio = acquirerShareRatio;
    }

    public String getMergedProjectCode() {
        return mergedProjectCode;
    }

    public void setMergedProjectCode(String mergedProjectCode) {
        this.mergedProjectCode = mergedProjectCode;
    }

    public String getMergedProjectName() {
        return mergedProjectName;
    }

    public void setMergedProjectName(String mergedProjectName) {
        this.mergedProjectName = mergedProjectName;
    }

    public String getMergedProjectLogoUrl() {
        return mergedProjectLogoUrl;
    }

    public void setMergedProjectLogoUrl(String mergedProjectLogoUrl) {
        this.mergedProjectLogoUrl = mergedProjectLogoUrl;
    }

    public String getMergedProjectSlogan() {
        return mergedProjectSlogan;
    }

    public void setMergedProjectSlogan(String mergedProjectSlogan) {
        this.mergedProjectSlogan = mergedProjectSlogan;
    }

    public String getMergedIndustry() {
        return mergedIndustry;
    }

    public void setMergedIndustry(String mergedIndustry) {
        this.mergedIndustry = mergedIndustry;
    }

    public String getMergedSubIndustry() {
        return mergedSubIndustry;
    }

    public void setMergedSubIndustry(String mergedSubIndustry) {
        this.mergedSubIndustry = mergedSubIndustry;
    }

    public String getMergedShareRatio() {
        return mergedShareRatio;
    }

    public void setMergedShareRatio(String mergedShareRatio) {
        this.mergedShareRatio = mergedShareRatio;
    }
}
