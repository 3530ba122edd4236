/*
 * Holds the full form of a news article: the metadata found in News plus the body text in
 * newsContent and an author field. Every field has a getter and a setter, and toString prints all
 * thirteen. Here newsCategoryList is a List<String>, while in News it is a List<NewsCategory>.
 * Because of this, one list cannot be assigned to the other. The class does no parsing; even the
 * comma-joined image field stays a single string.
 */
package com.rendanex.ztl.vo;

import java.util.List;

public class NewsDetail {
    public String code;                      //资讯号
    public String newsTitle;                 //资讯标题
    public String newsAuthor;                //资讯作者
    public String sourceName;                //来源名称
    public String sourceUrl;                 //来源网址
    public String newsTag;                   //资讯标签
    public String newsCategory;              //资讯类别
    /**
     * Holds plain strings, not NewsCategory objects. This differs from News.newsCategoryList, so
     * copying between the two needs a conversion step.
     */
    public List<String> newsCategoryList;    //多个资讯类别
    public String newsDescription;           //资讯简介
    /**
     * The full body text, held as one string. Nothing limits its size.
     */
    public String newsContent;               //资讯内容
    public int sort;                         //排序
    /**
     * Stays joined. For example, "a.jpg,b.jpg" is stored and returned as one string. A reader must
     * split on the comma to get the two URLs, because no method here does it.
     */
    public String newsImageUrl;              //资讯配图地址，多个以逗号分隔
    public long occurredTime;                //资讯时间

    public String getCode() {
        return code;
    }

    public String getNewsAuthor() {
        return newsAuthor;
    }

    public String getNewsCategory() {
        return newsCategory;
    }

    public List<String> getNewsCategoryList() {
        return newsCategoryList;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public String getNewsDescription() {
        return newsDescription;
    }

    /**
     * Returns the raw comma-joined string, unchanged.
     */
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

    public void setNewsAuthor(String newsAuthor) {
        this.newsAuthor = newsAuthor;
    }

    public void setNewsCategory(String newsCategory) {
        this.newsCategory = newsCategory;
    }

    public void setNewsCategoryList(List<String> newsCategoryList) {
        this.newsCategoryList = newsCategoryList;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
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
        // Includes newsContent in full, so the output can be as long as the whole article body.
        return "NewsDetail{" +
                "code='" + code + '\'' +
                ", newsTitle='" + newsTitle + '\'' +
                ", newsAuthor='" + newsAuthor + '\'' +
                ", sourceName='" + sourceName + '\'' +
                ", sourceUrl='" + sourceUrl + '\'' +
                ", newsTag='" + newsTag + '\'' +
                ", newsCategory='" + newsCategory + '\'' +
                ", newsCategoryList=" + newsCategoryList +
                ", newsDescription='" + newsDescription + '\'' +
                ", newsContent='" + newsContent + '\'' +
                ", sort=" + sort +
                ", newsImageUrl='" + newsImageUrl + '\'' +
                ", occurredTime=" + occurredTime +
                '}';
    }
}
