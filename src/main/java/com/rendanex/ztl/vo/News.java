/*
 * Carries one news item. Its fields fall into two groups. The first group runs from code to
 * createUser; each of these has a getter and a setter and is printed by toString. The second group
 * runs from title to endTime. These have no accessors, so code can only read or write them through
 * the public fields, and toString leaves them out. No method derives a value or checks a field.
 */
package com.rendanex.ztl.vo;

import java.util.List;

/**
 * 资讯信息
 */
public class News {
    public String code;                      //唯一标识
    public String newsCategory;              //分类Code
    /**
     * Kept alongside the single newsCategory string. Nothing here keeps the two in step, so one
     * can be set without the other.
     */
    public List<NewsCategory> newsCategoryList; //资讯的分类
    public String newsTag;                   //标签
    public String newsTitle;                 //主题
    public String newsImageUrl;              //图片链接
    public String newsDescription;           //摘要
    /**
     * A plain int with no bounds. Two items can hold the same value.
     */
    public int sort;                         //排序
    /**
     * Stored as an int rather than a boolean. Values other than 1 and 0 are accepted unchanged.
     */
    public int enabled;                      //是否有效:1有效，0无效
    public String sourceUrl;                 //来源链接
    public String sourceName;                //来源网站名称
    public long occurredTime;                //业务发生时间

    public long createTime;                  //创建时间
    public String createUser;                //创建用户

    /**
     * From here on, each field is reachable only as a public field. None of them has a getter or
     * setter, and none appears in toString.
     */
    public String title;                     //标题
    public long publishDate;                 //发布日期
    public int reading;                      //阅读量
    public int status;                       //状态：1：有效
    public int type;                         //发布至
    public String url;                       //链接
    public String siteUrl;                   //网址
    public String source;                    //来源网站名称

    /**
     * These four fields have the same names and types as fields in NewsBanner, but the class never
     * reads or sets them.
     */
    public String showName;
    public String showImg;
    public long beginTime;
    public long endTime;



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

    public List<NewsCategory> getNewsCategoryList() {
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

    public void setNewsCategoryList(List<NewsCategory> newsCategoryList) {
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
        // Prints the fourteen accessor-backed fields, in declaration order. newsCategoryList is
        // printed through each NewsCategory's toString.
        return "News{" +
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
