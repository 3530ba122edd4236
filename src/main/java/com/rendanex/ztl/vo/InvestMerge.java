/*
 * Holds one merge record as plain mutable data: the acquiring project's name, several fields on
 * the merged project and its company, a money amount, a holding ratio, an industry, and create
 * fields. Every field is public, and each getter and setter only reads or assigns it, with no
 * checks.
 */
package com.rendanex.ztl.vo;

public class InvestMerge {

    /**
     * Only a name is kept for the acquiring side, while the merged side also has code, company,
     * logo URL and slogan fields.
     */
    public String acquirerProjectName;
    /**
     * A primitive long that reads 0 until set. setMergeTime never changes it.
     */
    public long createTime;
    public String createUser;
    public String id;
    public String industry;
    /**
     * Also a long starting at 0. It is set independently of createTime, and no ordering between
     * the two is enforced.
     */
    public long mergeTime;
    public String mergedCompanyName;
    public String mergedProjectCode;
    public String mergedProjectLogoUrl;
    public String mergedProjectName;
    public String mergedProjectSlogan;
    /**
     * Stored as text, so any string, including an empty one, is kept without parsing or unit
     * handling.
     */
    public String money;
    /**
     * Stored as text with no parsing or range check, so the value is kept exactly as given.
     */
    public String shareHoldRatio;

    public String getAcquirerProjectName() {
        return acquirerProjectName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getId() {
        return id;
    }

    public String getIndustry() {
        return industry;
    }

    public long getMergeTime() {
        return mergeTime;
    }

    public String getMergedCompanyName() {
        return mergedCompanyName;
    }

    public String getMergedProjectCode() {
        return mergedProjectCode;
    }

    public String getMergedProjectLogoUrl() {
        return mergedProjectLogoUrl;
    }

    public String getMergedProjectName() {
        return mergedProjectName;
    }

    public String getMergedProjectSlogan() {
        return mergedProjectSlogan;
    }

    public String getMoney() {
        return money;
    }

    public String getShareHoldRatio() {
        return shareHoldRatio;
    }

    public void setAcquirerProjectName(String acquirerProjectName) {
        this.acquirerProjectName = acquirerProjectName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setMergeTime(long mergeTime) {
        this.mergeTime = mergeTime;
    }

    public void setMergedCompanyName(String mergedCompanyName) {
        this.mergedCompanyName = mergedCompanyName;
    }

    public void setMergedProjectCode(String mergedProjectCode) {
        this.mergedProjectCode = mergedProjectCode;
    }

    public void setMergedProjectLogoUrl(String mergedProjectLogoUrl) {
        this.mergedProjectLogoUrl = mergedProjectLogoUrl;
    }

    public void setMergedProjectName(String mergedProjectName) {
        this.mergedProjectName = mergedProjectName;
    }

    public void setMergedProjectSlogan(String mergedProjectSlogan) {
        this.mergedProjectSlogan = mergedProjectSlogan;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setShareHoldRatio(String shareHoldRatio) {
        this.shareHoldRatio = shareHoldRatio;
    }
}
