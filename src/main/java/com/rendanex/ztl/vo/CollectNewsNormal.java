/*
 * Holds one news item the user collected. Each field is set on its own through setters, and none
 * is derived from another.
 */
package com.rendanex.ztl.vo;

/**
 * One collected news item; createTime is a millisecond timestamp.
 */
public class CollectNewsNormal {

    /**
     * Identifies the news item; the other fields describe it.
     */
    public String code;
    public String newsTitle;
    public String newsCategory;
    public String newsImageUrl;
    public String sourceName;
    /**
     * Kept as long because a millisecond timestamp exceeds the int range; an unset value stays 0,
     * which is the epoch start.
     */
    public long createTime;

    public CollectNewsNormal() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsCategory() {
        return newsCategory;
    }

    public void setNewsCategory(String newsCategory) {
        this.newsCategory = newsCategory;
    }

    public String getNewsImageUrl() {
        return newsImageUrl;
    }

    public void setNewsImageUrl(String newsImageUrl) {
        this.newsImageUrl = newsImageUrl;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
