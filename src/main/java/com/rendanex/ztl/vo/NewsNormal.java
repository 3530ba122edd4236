/*
 * Holds one news item as plain mutable data: identity, category, tag, title, image, description,
 * source, ordering, an enabled flag and timestamps. Each getter returns its field and each setter
 * assigns it, with no checks or conversion. The fields are public, so callers can also read or
 * write them without the accessors. Nothing here keeps newsCategory and newsCategoryList in step,
 * so either can be set alone.
 */
package com.rendanex.ztl.vo;

import java.util.List;

public class NewsNormal {
    public String code;
    public String newsCategory;

    /**
     * The setter stores the caller's list reference rather than copying it, so later changes to
     * that list show through this object, and the getter returns that same list.
     */
    public List<String> newsCategoryList;
    public String newsTag;
    public String newsTitle;
    public String newsImageUrl;
    public String newsDescription;
    /**
     * sort and enabled are plain ints that default to 0 and take any value; neither is
     * range-checked here.
     */
    public int sort;
    public int enabled;
    public String sourceUrl;
    public String sourceName;
    /**
     * occurredTime and createTime are longs that default to 0 when they are never set.
     */
    public long occurredTime;
    public long createTime;
    public String createUser;


    public String getCode() {
        return code;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCreateUser() {
        return createUser;
    }

    public int getEnabled() {
        return enabled;
    }

    public String getNewsCategory() {
        return newsCategory;
    }

    public List<String> getNewsCategoryList() {
        return newsCategoryList;
    }

    public String getNewsDescription() {
        return newsDescription;
    }

    public String getNewsImageUrl() {
        return newsImageUrl;
    }

    public String getNewsTag() {
        return newsTag;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public long getOccurredTime() {
        return occurredTime;
    }

    public int getSort() {
        return sort;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setNewsCategory(String newsCategory) {
        this.newsCategory = newsCategory;
    }

    public void setNewsCategoryList(List<String> newsCategoryList) {
        this.newsCategoryList = newsCategoryList;
    }

    public void setNewsDescription(String newsDescription) {
        this.newsDescription = newsDescription;
    }

    public void setNewsImageUrl(String newsImageUrl) {
        this.newsImageUrl = newsImageUrl;
    }

    public void setNewsTag(String newsTag) {
        this.newsTag = newsTag;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void setOccurredTime(long occurredTime) {
        this.occurredTime = occurredTime;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    @Override
    public String toString() {
        // Builds a debug string from all fourteen fields. String fields are wrapped in single
        // quotes, so a null prints as 'null'. The list prints through its own toString, or as null
        // when unset.
        return "NewsNormal{" +
                "code='" + code + '\'' +
                ", newsCategory='" + newsCategory + '\'' +
                ", newsCategoryList=" + newsCategoryList +
                ", newsTag='" + newsTag + '\'' +
                ", newsTitle='" + newsTitle + '\'' +
                ", newsImageUrl='" + newsImageUrl + '\'' +
                ", newsDescription='" + newsDescription + '\'' +
                ", sort=" + sort +
                ", enabled=" + enabled +
                ", sourceUrl='" + sourceUrl + '\'' +
                ", sourceName='" + sourceName + '\'' +
                ", occurredTime=" + occurredTime +
                ", createTime=" + createTime +
                ", createUser='" + createUser + '\'' +
                '}';
    }
}
