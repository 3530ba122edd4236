/*
 * Holds one row of an acquisition event list as plain fields, each with a getter and setter, and a
 * public no-argument constructor, so a bean or JSON mapper can create and fill it. Nothing is
 * computed or checked here; every value is stored and returned as given.
 */
package com.rendanex.ztl.vo;

/**
 * One merger/acquisition event in a list: the acquiring project and the acquired one.
 * mergeDate is a millisecond timestamp.
 */
public class AcquisitionEvent {

    public String id;
    /**
     * Free text; no set of allowed values is enforced here.
     */
    public String status;
    /**
     * A primitive long, so it reads as 0 when never set.
     */
    public long mergeDate;
    /**
     * The acquirer fields describe the buying project; the merged fields that follow describe the
     * project taken over and add slogan, industry, sub-industry and share ratio, which the
     * acquirer side does not have here.
     */
    public String acquirerProjectCode;
    public String acquirerProjectName;
    public String acquirerProjectLogoUrl;
    public String mergedProjectCode;
    public String mergedProjectName;
    public String mergedProjectLogoUrl;
    public String mergedProjectSlogan;
    public String mergedIndustry;
    public String mergedSubIndustry;
    /**
     * Text rather than a number; any parsing or percent formatting is up to the caller.
     */
    public String mergedShareRatio;
    /**
     * Amount as unparsed text; no unit is fixed by this class.
     */
    public String money;

    /**
     * Leaves every String null and mergeDate 0 until the setters or a mapper fill them.
     */
    public AcquisitionEvent() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Milliseconds, ready for java.util.Date or a date formatter.
     */
    public long getMergeDate() {
        return mergeDate;
    }

    public void setMergeDate(long mergeDate) {
        this.mergeDate = mergeDate;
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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
