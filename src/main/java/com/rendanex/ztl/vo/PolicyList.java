/*
 * Holds one policy record as mutable data: title, brief introduction, department, province and
 * city, industry category, tags, dates, source and attachment links, and creation data. Each field
 * has a getter and setter that pass the value through unchanged. publishDate and effectiveDate are
 * Strings while createTime is a long, so comparing or sorting by date needs parsing outside this
 * class.
 */
package com.rendanex.ztl.vo;

public class PolicyList {

    public String attachmentTitle;
    public String attachmentUrl;
    /**
     * attachmentUrlOss is a field separate from attachmentUrl. Neither setter fills or checks the
     * other, so each must be set on its own.
     */
    public String attachmentUrlOss;
    public String briefIntroduction;
    public String city;
    public long createTime;
    public String createUser;
    public String department;
    public String effectiveDate;
    public String id;
    public String industryCategory;
    public String province;
    public String publishDate;
    /**
     * scrapyId is an int and defaults to 0 when never set, while the String id defaults to null.
     * An unset scrapyId therefore cannot be told apart from one explicitly set to 0.
     */
    public int scrapyId;
    /**
     * tags is one String rather than a list; nothing here splits it into separate tags.
     */
    public String tags;
    public String title;
    public String url;

    public String getAttachmentTitle() {
        return attachmentTitle;
    }

    public String getAttachmentUrl() {
        return attachmentUrl;
    }

    public String getAttachmentUrlOss() {
        return attachmentUrlOss;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public String getCity() {
        return city;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getDepartment() {
        return department;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getId() {
        return id;
    }

    public String getIndustryCategory() {
        return industryCategory;
    }

    public String getProvince() {
        return province;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public int getScrapyId() {
        return scrapyId;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setAttachmentTitle(String attachmentTitle) {
        this.attachmentTitle = attachmentTitle;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public void setAttachmentUrlOss(String attachmentUrlOss) {
        this.attachmentUrlOss = attachmentUrlOss;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndustryCategory(String industryCategory) {
        this.industryCategory = industryCategory;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public void setScrapyId(int scrapyId) {
        this.scrapyId = scrapyId;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
