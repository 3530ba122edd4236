package com.rendanex.ztl.vo;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One research report from the server, also stored in the local database when the user opens or
 * downloads it (the downloads list). publishTime is date text with "-" separators. The report may
 * be reachable through ossUrl, url or both.
 */
public class ResearchReportList {

    /**
     * Local row id assigned by the database on first insert, so a higher id is a later save. It is
     * never taken from the server's JSON.
     */
    @JSONField(deserialize = false)
    public Long id;
    public String title;
    public String publishTime;
    public String industryCategory;
    public String ossUrl;
    public String url;

    public ResearchReportList() {
    }

    /**
     * Argument order matches the column order read in ResearchReportListDao.readEntity.
     */
    public ResearchReportList(Long id, String title, String publishTime, String industryCategory,
            String ossUrl, String url) {
        this.id = id;
        this.title = title;
        this.publishTime = publishTime;
        this.industryCategory = industryCategory;
        this.ossUrl = ossUrl;
        this.url = url;
    }

    public Long getId() {
        return id;
    }

    @JSONField(deserialize = false)
    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getIndustryCategory() {
        return industryCategory;
    }

    public void setIndustryCategory(String industryCategory) {
        this.industryCategory = industryCategory;
    }

    public String getOssUrl() {
        return ossUrl;
    }

    public void setOssUrl(String ossUrl) {
        this.ossUrl = ossUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
